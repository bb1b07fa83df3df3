/*
 * Handles the reply to the alternate e-mail update request. On success it copies the activity's
 * e-mail field into the user, saves that user as the current user and bulk-inserts its content
 * values under f0.a. On error it only passes the error text to e.b and leaves the user unchanged.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.n7.f0
import com.microsoft.clarity.xl.e
import org.json.JSONException
import org.json.JSONObject

class AlternateEmailUpdateCallback(private val user: User, private val activity: MakePaymentAlternatePaymentActivityKt) : n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("err $error")
            return
        }
        // With no error, a null response or data that is not a JsonObject throws here before the
        // try block.
        val json = response!!.data as JsonObject
        e.b("JSON $json")
        try {
            // Parsing only validates the response before the e-mail is stored
            JSONObject(json.toString())
            // The address is the field's text at the moment the reply is handled, not at the
            // moment the request was sent.
            user.email = activity.binding.i.text.toString()
            NorviRex.getInstance().saveCurrentUser(user.toJson())
            NorviRex.getInstance().databaseHelper.bulkInsert(f0.a,
                arrayOf(user.getContentValue()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
