/*
 * Handles the server's reply to the pair-settings save. On success it copies the screen's values
 * into per-match preferences, then either opens TossActivity with the activity's original extras
 * or returns RESULT_OK to the caller, and finishes the activity either way. It reads the
 * activity's fields and binding when the reply arrives, so those must still hold the values that
 * were sent.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.TossActivity
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException

class SettingsSaveAndNextCallback(private val progress: Dialog?, private val activity: MatchSettingsActivityKt) : com.microsoft.clarity.d7.n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        // An error is shown and stops the saving and the navigation below.
        if (error != null) {
            com.microsoft.clarity.z6.g.A(activity, error.message)
            com.microsoft.clarity.xl.e.b("err $error")
            v.b2(progress)
            return
        }
        // Every key ends in a hyphen and matchId; for example, match 42 stores
        // pref_no_ball_runs-42, so different matches do not overwrite each other.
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

            // Run counts come from the activity fields, which the step buttons keep equal to the
            // label text that was sent.
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p("pref_no_ball_runs-" + activity.matchId, activity.noBallRuns)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p("pref_wide_ball_runs-" + activity.matchId, activity.wideRuns)

            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p("kay_run_gain-" + activity.matchId, activity.runsGained)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p("kay_run_loose-" + activity.matchId, activity.runsLost)
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p(
                    "kay_penalise_per_wicket-" + activity.matchId,
                    activity.penalisedWickets
                )
            // The innings start score is parsed from the text of h; when v.l2 returns true for
            // that text, 0 is stored.
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .p(
                    "kay_start_inning_run-" + activity.matchId,
                    if (v.l2(activity.binding.h.text.toString())) 0 else activity.binding.h.text.toString()
                        .toInt()
                )
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n(
                    "kay_same_pair_allow_in_same_inning-" + activity.matchId,
                    activity.binding.z.isChecked
                )
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n(
                    "pref_key_enable_bonus_runs-" + activity.matchId,
                    activity.binding.x.isChecked
                )
            // The overs text is trimmed here, while SettingsSaveCallback stores it untrimmed.
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .r(
                    "key_wide_no_ball_ingnor_these_overs-" + activity.matchId,
                    activity.binding.L.text.toString().trim())
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .r(
                    "key_wide_no_balls_ignore_rules-" + activity.matchId,
                    activity.buildWideNoBallRules()
                )
            r.f(activity, com.microsoft.clarity.z6.b.m)!!
                .n(
                    "pref_key_desable_shot_selection-" + activity.matchId,
                    activity.binding.A.isChecked
                )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        v.b2(progress)

        // A hidden binding.c marks the pre-toss flow set up in initViews, and all of the
        // activity's extras, match included, go on to TossActivity; otherwise the caller just gets
        // RESULT_OK with no data.
        if (activity.binding.c.visibility == View.GONE) {
            val intent = Intent(activity, TossActivity::class.java)
            val extras = activity.intent.extras
            intent.putExtras(extras!!)
            activity.startActivity(intent)
            v.e(activity, true)
        } else {
            activity.setResult(Activity.RESULT_OK)
        }

        // Both branches close the settings screen.
        activity.finish()
    }
}
