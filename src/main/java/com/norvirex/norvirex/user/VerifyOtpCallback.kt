/*
 * Handles the reply to PopupDialogFragment.verifyOtp. An error is only reported, so the user can
 * retype the code. On success it updates the host screen and writes the verified address into the
 * saved current user and into databaseHelper2.x2. It then closes an EditUserProfileActivityKt host
 * with RESULT_OK, records an event and dismisses the dialog.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.n7.f0
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class VerifyOtpCallback(private val dialog: Dialog, private val fragment:PopupDialogFragment) :
    n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("verifyUserEmailOtp err $errorResponse")
            v.T3(fragment.activity, errorResponse.message, 1, false)
        } else {
            val jsonObject = baseResponse?.jsonObject
            e.b("verifyUserEmailOtp JSON $jsonObject")
            v.T3(fragment.activity, jsonObject?.optString("message"), 2, false)
            // Only NewsFeedActivity and UserProfileActivityKt hosts get a view change; any other
            // host goes straight to the stored-user update.
            if(fragment.activity is NewsFeedActivity){
                (fragment.activity as NewsFeedActivity).hideEmptyView()
            }else if(fragment.activity is UserProfileActivityKt){
                (fragment.activity as UserProfileActivityKt).binding?.b0?.visibility=View.GONE
                (fragment.activity as UserProfileActivityKt).binding?.H0?.text = fragment.email
            }
            val userInfo = NorviRex.getInstance().currentUser
            // The address comes from fragment.email, the argument the mode-2 dialog was built
            // with, not from any text field.
            userInfo.email = fragment.email
            NorviRex.getInstance().saveCurrentUser(userInfo.toJson())
            NorviRex.getInstance().databaseHelper2.x2(
                f0.a,
                arrayOf(userInfo.contentValue)
            )

            // Setting RESULT_OK before finish lets the screen that started
            // EditUserProfileActivityKt see that the verification succeeded.
            if(fragment.activity is EditUserProfileActivityKt) {
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
            }

            // Any exception from the q.a(...).b call is printed and swallowed, so the dismissal
            // below still runs.
            try {
                q.a(fragment.activity).apply {
                    b(
                        "verify_email_complete",
                        "email_id",
                        fragment.email,
                        "email_user_id",
                        userInfo.userId.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            fragment.dismiss()
        }
    }
}
