/*
 * Handles the reply to the first code request. On error the server message goes to g.A. On success
 * the activity gets is_new, a label of country code and number, any 5-digit code from the message,
 * a delayed resend enable and the switch to code entry. The handler lives in the companion object,
 * so every instance shares it, and each success first removes whatever an earlier success left
 * pending.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Callback for Sign In OTP API call.
 */
class SignInOtpCallback(
    private val dialog: Dialog,
    private val activity: MobileVerificationActivity
) : n() {

    override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)

        if (errorResponse != null) {
            e.b("sign in response: %s", errorResponse.code)
            val errorMsg = errorResponse.message
            g.A(activity, errorMsg)
        } else {
            e.b("sign in response: %s", response)
            val jsonObject = response!!.data as JsonObject
            try {
                // Re-parsed as org.json so optBoolean can read is_new, which gives false when the
                // key is missing.
                val responseObj = JSONObject(jsonObject.toString())
                activity.newUser = responseObj.optBoolean("is_new")
                // Example: country code +44 and number 7000000000 give the label "+44 7000000000".
                activity.binding.y.text = String.format(Locale.getDefault(),
                    "%s %s", activity.countryCode, activity.mobileNumber)
                val otp = v.N(jsonObject.get("message").asString, "\\d{5}")
                if (otp != null) {
                    // Filling 5 characters here starts verifyOtp through the watcher, but the view
                    // has not yet switched to code entry at this point.
                    activity.binding.f.setText(otp)
                }

                // Enables resend after 65 seconds regardless of the timer broadcast, and is skipped
                // if the activity has finished.
                resendHandler.removeCallbacksAndMessages(null)
                // The weak reference lets a closed activity be collected while the post is
                // pending. A null from get() then skips the call.
                val activityRef = WeakReference(activity)
                resendHandler.postDelayed({
                    val target = activityRef.get()
                    if (target != null && !target.isFinishing) {
                        enableResendLink(target)
                    }
                }, 65000)

                activity.showOtpEntryView()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val resendHandler = Handler(Looper.getMainLooper())

        private fun enableResendLink(activity: MobileVerificationActivity) {
            activity.setResendLinkState(true)
        }
    }
}
