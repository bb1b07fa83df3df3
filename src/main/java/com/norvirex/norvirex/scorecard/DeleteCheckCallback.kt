/*
 * Handles the check on whether the match can be deleted. After v.b2 on the dialog, an error goes
 * only to e.b. A body that parses as JSON sets RESULT_OK on the activity, and then v.P runs.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class DeleteCheckCallback(private var dialog: Dialog, private var activity: UpcomingMatchInfoActivityKt) : n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err $errorResponse")
            return
        }

        try {
            // A null response makes the safe call yield the text null, which JSONObject rejects
            // with JSONException, so no result is set.
            val jsonObject = JSONObject(baseResponse?.data.toString())
            e.b("checkUserCanDeleteMatch $jsonObject")
            activity.setResult(Activity.RESULT_OK)
            v.P(activity)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
