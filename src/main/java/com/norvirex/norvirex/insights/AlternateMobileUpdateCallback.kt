/*
 * Handles the reply to the alternate mobile update request. On success it stores the captured
 * number in the user, saves the user as current and bulk-inserts its content values under f0.a. On
 * error it passes the error text to e.b and stores nothing.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.n7.f0
import com.microsoft.clarity.xl.e
import org.json.JSONException

class AlternateMobileUpdateCallback(private val user: User, private val activity: MakePaymentAlternatePaymentActivityKt) : n() {
    /**
     * Read once at construction, so later edits to the field cannot change what is stored.
     */
    private val submittedMobile = activity.binding.j.text.toString()

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("err $error")
            return
        }
        // The body is only logged. Success depends solely on a null error, so a null response
        // still reaches the save below.
        e.b("JSON " + response?.jsonObject)
        try {
            // The number is the one read from the input field when the request was sent.
            user.mobile = submittedMobile
            NorviRex.getInstance().saveCurrentUser(user.toJson())
            NorviRex.getInstance().databaseHelper.bulkInsert(f0.a,
                arrayOf(user.getContentValue()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
