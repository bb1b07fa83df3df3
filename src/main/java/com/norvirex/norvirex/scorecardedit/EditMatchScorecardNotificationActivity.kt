/*
 * Shows the list of changes made to a match scorecard, fetched for the match id passed in the
 * starting intent. onCreate sets up the views and calls loadChangesLog, whose result reaches
 * ChangesLogCallback. That callback fills the message text, appends each change to states and
 * attaches a StatesAdapter over that list. The view bound to binding.c opens the full scorecard
 * and closes this screen, while back and home finish it after possibly starting SplashActivity.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.y0
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class EditMatchScorecardNotificationActivity : BaseActivity() {
    lateinit var binding: y0
    var matchId = 0
    var states = arrayListOf<StatesModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = y0.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setElevation(0F)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_review_changes)

        // A missing extra or a missing bundle both leave matchId at 0, and that 0 is then sent in
        // the request and in the scorecard intent.
        matchId = intent.extras?.getInt("match_id") ?: 0

        binding.e.layoutManager = LinearLayoutManager(this)
        binding.e.isNestedScrollingEnabled = false

        binding.c.setOnClickListener {
            openScorecard(this, it)
        }

        loadChangesLog()
    }


    /**
     * Nested rather than inner, so it holds the activity explicitly to reach its binding and its
     * states list.
     */
    class ChangesLogCallback(
        private val dialog: Dialog,
        private val activity: EditMatchScorecardNotificationActivity
    ) : n() {
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            // On any error the screen closes without showing changes; the dialog has already been
            // passed to v.b2 on both paths.
            if (error != null) {
                e.b("err $error")
                activity.finish()
                return
            }
            val jsonObject: JsonObject = response!!.data as JsonObject
            e.b("get_changes_log_data $jsonObject")

            try {
                // The Gson object is re-parsed through its string form so org.json's opt methods
                // can read it. An absent key gives an empty string, and an absent change array
                // gives null.
                val jsonObj = JSONObject(jsonObject.toString())
                activity.binding.f.text = Html.fromHtml(jsonObj.optString("message"))
                val array = jsonObj.optJSONArray("change");
                // An empty or absent change array leaves the list without an adapter. If
                // getJSONObject throws midway, the entries added so far stay in states but no
                // adapter is attached.
                if (array != null && array.length() > 0) {
                    for (i in 0 until array.length()) {
                        activity.states.add(
                            StatesModel().apply {
                                title = array.getJSONObject(i).optString("title")
                                value = array.getJSONObject(i).optString("detail")
                            }
                        )
                    }

                    val adapter = StatesAdapter(
                        activity,
                        R.layout.raw_post_match_edit_change,
                        activity.states
                    )
                    activity.binding.e.adapter = adapter
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun loadChangesLog() {
        val dialog = v.O3(this, true)

        // The request carries v.m4(this), the second access token and matchId, and is passed along
        // with the callback under the tag get_changes_log_data.
        com.microsoft.clarity.d7.a.b(
            "get_changes_log_data",
            NorviRex.apiService.getChangesLogData(
                v.m4(
                    this
                ), NorviRex.getInstance().getAccessToken2(), matchId
            ),
            ChangesLogCallback(dialog, this)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // When v.y2 returns true, SplashActivity is started before this screen finishes;
                // onBackPressed follows the same rule.
                if (v.y2(this)) {
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                }
                finish()
            }
        }
        // Runs for every item, and for home it runs after finish.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (v.y2(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    companion object {
        /**
         * Launches the scoreboard for this activity's matchId with showHeroes, fromMatch and
         * extra_from_notification all true. It then calls v.e and finishes, so this screen is not
         * returned to.
         */
        fun openScorecard(activity: EditMatchScorecardNotificationActivity, view: View) {
            val i = Intent(activity, ScoreBoardActivity::class.java)
            i.putExtra("showHeroes", true)
            i.putExtra("fromMatch", true)
            i.putExtra("match_id", activity.matchId)
            i.putExtra("extra_from_notification", true)
            activity.startActivity(i)
            v.e(activity, true)
            activity.finish()
        }
    }
}
