/*
 * Handles the bonus point submission response for UpcomingMatchInfoActivityKt. v.b2 receives the
 * dialog first on every path. An error passes its message to g.A and stops there. Otherwise the
 * response data is parsed as JSON and its message field goes to g.G with an empty first string.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class BonusPointCallback(private var dialog: Dialog, private var activity: UpcomingMatchInfoActivityKt) : n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err $errorResponse")
            g.A(activity, errorResponse.message)
            return
        }

        try {
            val jsonObject = JSONObject(baseResponse!!.data.toString())
            e.b("submit_bonus_point_match $jsonObject")
            // optString gives an empty string when message is absent, so g.G still runs; only data
            // that does not parse reaches the catch.
            g.G(activity, "", jsonObject.optString("message"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
