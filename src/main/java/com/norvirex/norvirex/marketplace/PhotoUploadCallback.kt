/*
 * Handles the reply to the photo upload. The dialog goes to v.b2 first on every path. An error
 * only shows its message. On success the returned "url" is written into the activity's
 * sellerProfile, which leaves the screen only when onBackPressed returns it.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class PhotoUploadCallback(private val dialog: Dialog, private val activity: EditSellerProfileActivityKt) : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            g.A(activity, error.message)
            return
        }

        val jsonObject = response!!.data as JsonObject
        e.b("uploadPlayerProfilePic $jsonObject")
        try {
            val obj = JSONObject(jsonObject.toString())
            if (activity.sellerProfile != null) {
                activity.sellerProfile?.profilePhoto = obj.optString("url")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
