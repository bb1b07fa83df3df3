/*
 * Handles an n response by passing "err" plus the error to e.b and stopping, or else passing the
 * response's JSON object text to e.f; a JSONException there is only printed.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e

import org.json.JSONException

class LogResponseCallback : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("err $error")
            return
        }
        try {
            e.f(response!!.jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
