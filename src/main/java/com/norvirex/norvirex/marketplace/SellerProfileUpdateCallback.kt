/*
 * Handles the reply to the profile save. v.b2 gets the dialog first, and an error only shows its
 * message, leaving the form open for another try. On success the server's "message" is shown and
 * the form's values plus cityId are copied into sellerProfile. That profile is returned as
 * RESULT_OK under "seller_info", so the caller sees the typed values rather than anything from the
 * response.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class SellerProfileUpdateCallback(private val dialog: Dialog, private val activity: EditSellerProfileActivityKt) : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            g.A(activity, error.message)
            return
        }

        val jsonObject = response!!.data as JsonObject
        e.b("JSON $jsonObject")
        try {
            val obj = JSONObject(jsonObject.toString())
            v.T3(activity, obj.optString("message"), 2, false)
            if (activity.sellerProfile != null) {
                val returnIntent = Intent()
                activity.sellerProfile?.name = activity.binding.f.text.toString()
                activity.sellerProfile?.cityId = activity.cityId
                activity.sellerProfile?.cityName = activity.binding.d.text.toString()
                activity.sellerProfile?.email = activity.binding.c.text.toString()
                activity.sellerProfile?.mobile = activity.binding.e.text.toString()
                activity.sellerProfile?.website = activity.binding.h.text.toString()
                returnIntent.putExtra("seller_info", activity.sellerProfile)
                activity.setResult(Activity.RESULT_OK, returnIntent)
            }
            // Runs even when no profile is set, but is skipped if the response data fails to parse
            // as JSON, since the exception is caught below.
            activity.finish()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
