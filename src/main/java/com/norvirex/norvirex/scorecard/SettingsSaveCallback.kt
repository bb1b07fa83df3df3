/*
 * Finishes a successful general-settings save by storing the values in preferences under keys that
 * end with matchId, then returning RESULT_OK with no data and finishing the activity. It reads the
 * activity's fields and binding when the reply arrives, not the JSON that was sent.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException

class SettingsSaveCallback(private val progress: Dialog?, private val activity: MatchSettingsActivityKt) : com.microsoft.clarity.d7.n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        // An error is shown, closes the progress dialog and returns, so the local values are not saved and
        // the screen stays open.
        if (error != null) {
            com.microsoft.clarity.z6.g.A(activity, error.message)
            com.microsoft.clarity.xl.e.b("err $error")
            v.b2(progress)
            return
        }
        // Only the general keys are written here. They use the same names as in
        // SettingsSaveAndNextCallback, so the most recent save of either kind decides their stored
        // values, and pair keys are left untouched.
        try {
            // Save preferences
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n("waagon_eneble_small_runs-" + activity.matchId, activity.binding.C.isChecked)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n("waagon_eneble_dot_ball-" + activity.matchId, activity.binding.D.isChecked)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n("pref_wide_ball_legal_ball-" + activity.matchId, activity.binding.E.isChecked)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n("pref_no_ball_legal_ball-" + activity.matchId, activity.binding.y.isChecked)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p("pref_no_ball_runs-" + activity.matchId, activity.noBallRuns)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p("pref_wide_ball_runs-" + activity.matchId, activity.wideRuns)
            // Stored without trimming, unlike the pair flow.
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .r("key_wide_no_ball_ingnor_these_overs-" + activity.matchId, activity.binding.L.text.toString())
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .r("key_wide_no_balls_ignore_rules-" + activity.matchId, activity.buildWideNoBallRules())
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n("pref_key_desable_shot_selection-" + activity.matchId, activity.binding.A.isChecked)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        v.b2(progress)

        // On success this always goes back to the caller and never opens the toss screen.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
