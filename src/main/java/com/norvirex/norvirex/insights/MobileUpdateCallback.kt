package com.norvirex.norvirex.insights

import android.content.ContentValues
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.n7.f0
import com.microsoft.clarity.xl.e
import org.json.JSONException

/**
 * Handles the mobile-update response the same way as the email callback, but never casts bs.data,
 * so a null bs only logs "null".
 */
class MobileUpdateCallback(user: User, activity: MakePaymentActivityKt) : n() {
    val user: User = user
    val activity: MakePaymentActivityKt = activity
    private val submittedMobile: String = activity.binding.j.text.toString()

    override fun a(er: ErrorResponse?, bs: BaseResponse?) {
        if (er!=null) {
            e.b("err $er")
        } else {
            e.b("JSON ${bs?.jsonObject}")
            try {
                val binding = activity.binding
                // The number is read from the input field when the callback is created at submission, then written
                // to saved prefs and the database in that order.
                user.mobile = submittedMobile
                NorviRex.getInstance().saveCurrentUser(user.toJson())
                NorviRex.getInstance().databaseHelper.x2(f0.a, arrayOf<ContentValues?>(user.contentValue))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
