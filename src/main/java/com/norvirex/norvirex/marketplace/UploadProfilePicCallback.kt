/*
 * Handles the reply to a profile picture upload started from the seller profile. The dialog is
 * passed to v.b2 first, whatever the outcome. An error passes error.message to g.A, and a success
 * reads response.data as a Gson JsonObject.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import org.json.JSONException

class UploadProfilePicCallback(
    private val dialog: Dialog,
    private val activity: SellerProfileActivityKt
) : n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            g.A(activity, error.message)
        } else {
            // This throws ClassCastException if data is not a JsonObject, and NullPointerException
            // if response is null.
            val resObj = response!!.data as JsonObject
            e.b("uploadPlayerProfilePic $resObj")
            try {
                NorviRex.getInstance().currentUser
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
