/*
 * Handles the reply to PopupDialogFragment.resendOtp. It first passes the progress dialog to v.b2,
 * then logs and calls v.T3 with the error message and 1, or with the response's "message" and 2.
 * In both cases it leaves the dialog open.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class ResendOtpCallback(private val dialog: Dialog,private val fragment:PopupDialogFragment) :
    n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("resendOtpViaEmail err $errorResponse")
            v.T3(fragment.activity, errorResponse.message, 1, false)
        } else {
            val jsonObject = baseResponse?.jsonObject
            e.b("resendOtpViaEmail JSON $jsonObject")
            v.T3(fragment.activity, jsonObject?.optString("message"), 2, false)

        }
    }
}
