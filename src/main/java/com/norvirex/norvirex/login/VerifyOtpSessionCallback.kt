/*
 * Handles the reply to mobile code verification with the same steps as VerifyOtpCallback. The one
 * difference in order is that newUser is set from is_new before the user row is inserted. Errors
 * only pass the server message to g.A. On success, new users get their id added to my_player_ids
 * and go to navigateAfterVerification, and existing users go through syncMetaDataAndProceed.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.n7.f0
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

/**
 * Callback for the mobile OTP verification request.
 */
class VerifyOtpSessionCallback(
    private val dialog: Dialog,
    private val activity: MobileVerificationActivity
) : n() {

    override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            val errorMsg = errorResponse.message
            g.A(activity, errorMsg)
        } else {
            e.b("verify otp response: %s", response)
            val jsonObject = response!!.data as JsonObject
            // Added to the data object before User.fromJson reads it.
            jsonObject.addProperty("access_token", response.accessToken)

            NorviRex.getInstance().saveCurrentUser(response.data as JsonObject)

            val user = User.fromJson(jsonObject)
            val responseObj = response.jsonObject
            activity.newUser = responseObj.optBoolean("is_new")
            NorviRex.database.insert(f0.a,
                arrayOf(user.contentValue))

            v.Q2(activity)
            if (activity.newUser) {
                val mMyPlayerIds = r.f(activity,
                    b.m).k("my_player_ids")
                // Each entry of the comma-separated ids is compared as a whole id.
                if (!mMyPlayerIds.split(",").contains(user.userId.toString())) {
                    // Example: stored "12,40" and user 4 become "12,40,4", because "4" matches no
                    // whole entry. An empty stored value becomes just "4".
                    val userId = if (mMyPlayerIds.equals("", true)) user.userId.toString()
                        else mMyPlayerIds + "," + user.userId
                    r.f(activity,
                        b.m)
                        .r("my_player_ids", userId)
                }
                // New users skip the metadata sync and are sent to ProfileActivity by
                // navigateAfterVerification.
                activity.navigateAfterVerification(activity.progressDialog)
            } else {
                activity.syncMetaDataAndProceed()
            }
        }
    }
}
