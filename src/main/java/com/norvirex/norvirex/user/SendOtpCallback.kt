/*
 * Handles the reply to PopupDialogFragment.sendEmailOtp. On error it only reports the message,
 * leaving the mode-1 dialog open so the address can be edited. On success it stores the typed
 * address as the current user's email, opens a non-cancelable mode-2 dialog for that address and
 * dismisses the mode-1 dialog.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class SendOtpCallback(private val dialog: Dialog,private val fragment:PopupDialogFragment) :
    n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("sendUserEmailOTP err $errorResponse")
            v.T3(fragment.activity, errorResponse.message, 1, false)
        } else {
            val jsonObject = baseResponse?.jsonObject
            e.b("sendUserEmailOTP JSON $jsonObject")
            v.T3(fragment.activity, jsonObject?.optString("message"), 2, false)
            fragment.user = NorviRex.getInstance().currentUser
            fragment.user?.email = fragment.binding?.i?.text.toString()
            NorviRex.getInstance().saveCurrentUser(fragment.user?.toJson())
            // The mode-2 dialog takes its address from field i of the mode-1 binding, the same
            // text saved as the user's email above.
            val dialog = PopupDialogFragment.getInstance(2, fragment.binding?.i?.text.toString())
            dialog.isCancelable = false
            fragment.activity?.supportFragmentManager?.let { dialog.show(it, "fragment_alert") }
            fragment.dismiss()
        }
    }
}
