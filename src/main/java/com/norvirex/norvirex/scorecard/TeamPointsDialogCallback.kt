/*
 * Handles the teams points response. After v.b2, a successful body is parsed as JSON and passed as
 * a string to a new BonusPointsDialogFragment. That dialog is shown on the activity's fragment
 * manager. Errors only go to e.b.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class TeamPointsDialogCallback(private var dialog: Dialog, private var activity: UpcomingMatchInfoActivityKt) : n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err $errorResponse")
            return
        }

        try {
            val jsonObject = JSONObject(baseResponse!!.data.toString())
            e.b("get_match_teams_points $jsonObject")

            // The fragment cannot be cancelled and uses STYLE_NO_TITLE. A theme of 0 keeps the
            // default theme for that style.
            val bonusPointsDialog = BonusPointsDialogFragment.FACTORY.create()
            bonusPointsDialog.isCancelable = false
            bonusPointsDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            // The JSON is re-serialised into the json_data argument, so it survives fragment
            // re-creation with the arguments bundle.
            args.putString("json_data", jsonObject.toString())
            bonusPointsDialog.arguments = args
            val ft = activity.supportFragmentManager
            bonusPointsDialog.show(ft, "Dialog Fragment")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
