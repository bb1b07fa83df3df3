/*
 * Handles the reply to an email update. On success it copies the email typed into the activity's
 * binding.i onto the User, saves the user's JSON through NorviRex, and passes the user's
 * ContentValues to the database helper. On error it only passes the message to e.b.
 */
package com.norvirex.norvirex.insights

import android.content.ContentValues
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

class EmailUpdateCallback(user: User, activity: MakePaymentActivityKt) : n() {
    val user: User = user
    val activity: MakePaymentActivityKt = activity

    override fun a(er: ErrorResponse?, bs: BaseResponse?) {
        if (er!=null) {
            e.b("err $er")
        } else {
            // When er is null, bs must be non-null and its data must be a Gson JsonObject.
            // Otherwise the !! or the cast throws, and neither is caught by the JSONException
            // handler below.
            val jobj = bs!!.data as JsonObject

            e.b("JSON $jobj")
            try {
                // Throws if the response body is not valid JSON
                JSONObject(jobj.toString())
                val binding = activity.binding
                // The email is read from the field when the reply arrives, not when the request
                // was sent. It is set before toJson and contentValue, so both carry the new value.
                user.email = binding.i.text.toString()
                NorviRex.getInstance().saveCurrentUser(user.toJson())
                NorviRex.getInstance().databaseHelper.x2(f0.a, arrayOf<ContentValues?>(user.contentValue))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
