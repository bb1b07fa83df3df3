/*
 * Handles the sign-in reply sent when linking is skipped. On success it adds access_token to the
 * data, saves the user through NorviRex, inserts the user's content values at f0.a and sets
 * newUser from is_new. New users have their id added to the my_player_ids preference and go
 * straight to navigateAfterVerification. Existing users go through syncMetaDataAndProceed. Errors
 * only pass the server message to g.A.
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
 * Callback for the sign-in request sent when linking the mobile number is skipped.
 */
class VerifyOtpCallback(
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
            NorviRex.database.insert(f0.a,
                arrayOf(user.contentValue))

            val responseObj = response.jsonObject
            // Read from response.jsonObject, not from the data object above.
            activity.newUser = responseObj.optBoolean("is_new")
            v.Q2(activity)

            if (activity.newUser) {
                val mMyPlayerIds = r.f(activity,
                    b.m).k("my_player_ids")
                // my_player_ids is a comma-separated list; each entry is compared as a whole id.
                if (!mMyPlayerIds.split(",").contains(user.userId.toString())) {
                    // Example: stored "12,40" and user 7 become "12,40,7". An empty stored value
                    // becomes "7" with no leading comma.
                    val userId = if (mMyPlayerIds.equals("", true)) user.userId.toString()
                        else mMyPlayerIds + "," + user.userId
                    r.f(activity,
                        b.m)
                        .r("my_player_ids", userId)
                }
                activity.navigateAfterVerification(activity.progressDialog)
            } else {
                activity.syncMetaDataAndProceed()
            }
        }
    }
}
