/*
 * Passes an error to e.b with an err prefix and returns; otherwise passes the response JSON as
 * text to e.f.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import org.json.JSONException

/**
 * Callback that logs API responses
 */
class ResponseLogCallback : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        errorResponse?.let {
            e.b("err $it")
            return
        }

        try {
            // With a null response or body, Kotlin's toString on null yields the text "null",
            // which is passed on.
            e.f(baseResponse?.jsonObject.toString())
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }
}
