/*
 * Applies the match settings response to UpcomingMatchInfoActivityKt. Five integer flags are
 * turned into booleans on the activity. Then the options menu is invalidated, openGate runs, and a
 * streaming label is filled in.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class MatchSettingsCallback(private var dialog: Dialog, private var activity: UpcomingMatchInfoActivityKt) : n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            // An error response is dropped after v.b2, with no message shown.
            return
        }

        try {
            val jsonObject = JSONObject(baseResponse!!.data.toString())
            e.b("get_match_settings $jsonObject")
            // Each setter gets true only when its field is exactly 1; optInt returns 0 for a
            // missing or non-numeric field, so that flag becomes false.
            activity.setStreamingEnabled(jsonObject.optInt("is_delete_match") == 1)
            activity.setLiveEnabled(jsonObject.optInt("is_upload_match_media") == 1)
            activity.setInningsBreak(jsonObject.optInt("is_match_map_into_tournament_round_or_group") == 1)
            activity.setTossDone(jsonObject.optInt("is_bonus_point") == 1)
            activity.setMatchStarted(jsonObject.optInt("is_enable_for_payment") == 1)

            // This asks the system to rebuild the options menu so that items depend on the flags
            // just set, and it runs before openGate.
            activity.invalidateOptionsMenu()
            activity.openGate()
            val binding1 = activity.binding
            // Shows start_streaming_text, or an empty string when the field is absent.
            binding1.s.c.text = jsonObject.optString("start_streaming_text")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
