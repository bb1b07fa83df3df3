/*
 * Handles the delete match response. v.b2 always runs on the dialog first. An error's message goes
 * to g.A. On success, the response message goes to v.T3. AssociationMainActivity is then launched
 * in a fresh task, and v.e runs on the current activity.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class DeleteMatchCallback(private var dialog: Dialog, private var activity: UpcomingMatchInfoActivityKt) : n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err $errorResponse")
            g.A(activity, errorResponse.message)
            return
        }

        try {
            val jsonObject = JSONObject(baseResponse!!.data.toString())
            e.b("deleteMatch $jsonObject")
            v.T3(activity, jsonObject.optString("message"), 2, false)

            val mainActivity = Intent(activity, AssociationMainActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK empties the existing task, so
            // AssociationMainActivity starts as its only activity and back cannot return to the
            // deleted match's screens.
            mainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(mainActivity)
            v.e(activity, true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
