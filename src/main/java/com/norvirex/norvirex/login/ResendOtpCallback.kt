/*
 * Handles the reply to a code resend. Any error re-enables the resend link, and code 17004 also
 * shows the server message in tvError. Success disables the link, restarts the countdown and fills
 * in any 5-digit code found in the reply message.
 */
package com.norvirex.norvirex.login

import android.app.ProgressDialog
import android.view.View
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Callback for Resend OTP API call.
 */
class ResendOtpCallback(
    private val dialog: ProgressDialog,
    private val activity: MobileVerificationActivity
) : n() {

    override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        val tvError = activity.findViewById<TextView>(R.id.tvError)
        // Hiding tvError first clears a message left by an earlier 17004 failure on every reply.
        tvError.visibility = View.GONE

        if (errorResponse != null) {
            if (errorResponse.code == 17004) {
                activity.binding.c.isEnabled = false
                tvError.visibility = View.VISIBLE
                tvError.text = errorResponse.message
                activity.setResendLinkState(true)
            } else {
                activity.setResendLinkState(true)
            }
        } else {
            activity.setResendLinkState(false)
            NorviRex.getInstance().startOtpTimer(activity.countryCode)
            e.b("verify otp response: %s", response)
            val jsonObject = response!!.data as JsonObject
            // The message is given to v.N with the pattern \d{5}. A non-null result written into
            // binding.f has 5 characters, so the activity's watcher starts verifyOtp.
            val otp = v.N(jsonObject.get("message").asString, "\\d{5}")
            if (otp != null) {
                activity.binding.f.setText(otp)
            }
        }
    }
}
