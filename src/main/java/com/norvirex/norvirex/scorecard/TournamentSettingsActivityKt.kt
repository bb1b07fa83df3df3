/*
 * Lets a user view and edit one tournament's scoring settings. On creation it reads the intent
 * extras and shows or hides sections by match type. It then attaches the click handlers and
 * fetches the current settings from the server into the views. Steppers keep run and wicket counts
 * in fields and copy each new value into a text view, while checkable views hold the on/off rules
 * directly. Saving, whether confirmed from the dialog or started by a reset, builds a JSON request
 * from what the views currently show and posts it. Only a successful reply sets RESULT_OK and
 * closes the screen.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.d4
import org.json.JSONException

class TournamentSettingsActivityKt : BaseActivity2() {
    /**
     * Stays -1 until setupViews runs, then holds the tournament_id extra or 0 when it is absent;
     * every load and save request is sent with it.
     */
    private var tournamentId:Int = -1
    /**
     * Filled from the match_overs extra in setupViews, where any value above 0 makes s visible.
     */
    private var matchOvers:Int = -1
    /**
     * Stays empty unless the match_type extra is present, and each match-type test below first
     * passes it to l2.
     */
    private var matchType:String = ""
    /**
     * Both run counts start at 1, the same values resetSettings restores; a successful load
     * overwrites them.
     */
    private var widesRuns:Int = 1
    private var noBallsRuns:Int = 1
    /**
     * The pair-match counters are sent only when D2 accepts matchType.
     */
    private var runsGainedPerWicketPair:Int = 0
    private var runsLoosePerWicketPair:Int = 5
    /**
     * A value of 0 is shown as "All" by decrementPenalisedWickets and is never shown as a number.
     */
    private var penalisedWicketsPerPlayerPair:Int = 0


    /**
     * Assigned in onCreate before setupViews runs, so no handler may touch it earlier.
     */
    private lateinit var binding: d4

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The field must be set before setupViews, which reads it and starts the network load.
        val binding = d4.c(layoutInflater)
        this.binding = binding
        setContentView(binding.b())
        setupViews()
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // The font span covers the whole title, from 0 to its length.
            val s = SpannableString(title)
            s.setSpan(androidx.core.content.res.ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.setTitle(s)
            com.microsoft.clarity.z6.v.M(s.toString(), supportActionBar, this)
        } else {
            // Without an action bar the plain, unstyled title goes to the superclass.
            super.setTitle(title)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                com.microsoft.clarity.z6.v.P(this)
            }
        }
        // Home also falls through to super, so the return value is always the superclass's.
        return super.onOptionsItemSelected(item)
    }

    fun showSaveChangesDialog(v: View) {

        // The listener passes the clicked view on, so onSaveChangesConfirmed can tell which button
        // was pressed.
        val listener: View.OnClickListener = View.OnClickListener {
            onSaveChangesConfirmed(it)
        }
        if (binding.c.visibility == View.GONE) {
            com.microsoft.clarity.z6.v.E3(this@TournamentSettingsActivityKt, getString(R.string.title_save_changes), getString(R.string.msg_save_changesp_tournament), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), listener, false)
        } else {
            com.microsoft.clarity.z6.v.E3(this@TournamentSettingsActivityKt, getString(R.string.title_save_changes), getString(R.string.msg_save_changesp_tournament), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), listener, false)
        }

    }

    fun onSaveChangesConfirmed(v: View) {
        // Only a click on btnAction saves; a view with any other id does nothing.
        if (v.id == R.id.btnAction) {
            saveSettings()
        }
    }

    fun decrementRunsLoosePerWicketPair(view: View) {
        // The count has a floor of 0 and cannot go negative. The text is rewritten even when
        // nothing changed, so a click at 0 still shows 0.
        if (runsLoosePerWicketPair > 0) {
            runsLoosePerWicketPair--
        }

        binding.I.text = runsLoosePerWicketPair.toString()
    }

    fun incrementRunsLoosePerWicketPair(view: View) {
        // There is no upper bound: every click adds one.
        runsLoosePerWicketPair++
        binding.I.text = runsLoosePerWicketPair.toString()
    }

    fun decrementPenalisedWickets(view: View) {
        if (penalisedWicketsPerPlayerPair > 0) {
            penalisedWicketsPerPlayerPair--
        }

        // 0 is shown as "All", not "0". For example, going from 1 to 0 shows All, and a further
        // click keeps All.
        binding.G.text = if (penalisedWicketsPerPlayerPair == 0) {
            "All"
        } else {
            penalisedWicketsPerPlayerPair.toString()
        }
    }

    fun incrementPenalisedWickets(view: View) {
        // The plain number is always shown, so going from 0 to 1 replaces All with 1.
        penalisedWicketsPerPlayerPair++
        binding.G.text = penalisedWicketsPerPlayerPair.toString()
    }

    fun showOversPicker(view: View) {
        val oversPickerDialog = PowerPlayOversDialog.newInstance()
        val args = Bundle()
        val pref = com.microsoft.clarity.z6.r.f(this@TournamentSettingsActivityKt, com.microsoft.clarity.z6.b.m)
        // The preference key has the tournament id appended after an underscore. When nothing is
        // stored, the value defaults to "50".
        val savedOvers = pref.l(com.microsoft.clarity.z6.b.u + "_" + tournamentId, "50")
        args.putString("overs", binding.J.text.toString())
        // A stored "20" gives 20, and a stored "" gives 50. This local value is the one sent to
        // the dialog, not the field of the same name.
        var matchOvers = if (savedOvers.isEmpty()) 50 else savedOvers.toInt()

        args.putInt("match_overs", matchOvers)
        oversPickerDialog.arguments = args
        oversPickerDialog.show(supportFragmentManager, oversPickerDialog.tag)
    }

    fun showResetSettingsDialog(v: View) {

        val listener: View.OnClickListener = View.OnClickListener {
            onResetSettingsConfirmed(it)
        }
        // Same confirm dialog as the save flow, with the reset title and message.
        com.microsoft.clarity.z6.v.E3(this@TournamentSettingsActivityKt, getString(R.string.title_reset_settings), getString(R.string.msg_reset_setting), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), listener, false)

    }

    fun onResetSettingsConfirmed(v: View) {
        // Only btnAction triggers the reset, which also saves right away.
        if (v.id == R.id.btnAction) {
            resetSettings()
        }
    }

    fun decrementWidesRuns(view: View) {
        // The floor is 0; every click writes the value back into K.
        if (widesRuns > 0) {
            widesRuns--
        }

        binding.K.text = widesRuns.toString()
    }

    fun incrementWidesRuns(view: View) {
        widesRuns++
        binding.K.text = widesRuns.toString()
    }

    fun decrementNoBallsRuns(view: View) {
        // Same floor of 0 as wides; the value is shown in F, which saveSettings later reads.
        if (noBallsRuns > 0) {
            noBallsRuns--
        }

        binding.F.text = noBallsRuns.toString()
    }

    fun incrementNoBallsRuns(view: View) {
        noBallsRuns++
        binding.F.text = noBallsRuns.toString()
    }

    fun decrementRunsGainedPerWicketPair(view: View) {
        // The floor is 0; the value is shown in H, which saveSettings sends for pair matches.
        if (runsGainedPerWicketPair > 0) {
            runsGainedPerWicketPair--
        }

        binding.H.text = runsGainedPerWicketPair.toString()
    }

    fun incrementRunsGainedPerWicketPair(view: View) {
        runsGainedPerWicketPair++
        binding.H.text = runsGainedPerWicketPair.toString()
    }

    /**
     * Builds a comma-separated list from four checked views in a fixed order. With e and g checked
     * it gives "wides_runs,no_balls_runs", and with none checked it gives "-".
     * loadTournamentSettings splits this same format, so the names must match in both places.
     */
    private fun getIgnoreRulesString(): String {
        var ignoreRulesString = ""
        if (binding.d.isChecked) {
            ignoreRulesString = "wides_legal_delivery"
        }
        if (binding.e.isChecked) {
            ignoreRulesString = if (ignoreRulesString.isEmpty()) {
                "wides_runs"
            } else {
                "$ignoreRulesString,wides_runs"
            }
        }

        if (binding.f.isChecked) {
            ignoreRulesString = if (ignoreRulesString.isEmpty()) {
                "no_balls_legal_delivery"
            } else {
                "$ignoreRulesString,no_balls_legal_delivery"
            }
        }

        if (binding.g.isChecked) {
            ignoreRulesString = if (ignoreRulesString.isEmpty()) {
                "no_balls_runs"
            } else {
                "$ignoreRulesString,no_balls_runs"
            }
        }

        // "-" stands for no rules, and the load step treats a "-" value as empty.
        if (ignoreRulesString.isEmpty()) {
            ignoreRulesString = "-"
        }

        return ignoreRulesString
    }

    /**
     * Fetches the saved settings and copies them into the views and counter fields. On error the
     * message is shown and no view changes. On success each flag is checked only when its value is
     * 1.
     */
    private fun loadTournamentSettings() {

        val apiInterface = NorviRex.apiClient
        val call = apiInterface.getTournamentScoringSettings(com.microsoft.clarity.z6.v.m4(this), NorviRex.getInstance().accessToken2, tournamentId)
        val pd = com.microsoft.clarity.z6.v.O3(this@TournamentSettingsActivityKt, true)
        com.microsoft.clarity.d7.a.b("get-tournament-scoring-settings", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {

                if (error != null) {
                    com.microsoft.clarity.z6.g.A(this@TournamentSettingsActivityKt, error.message)
                    com.microsoft.clarity.xl.e.b("err $error")
                    com.microsoft.clarity.z6.v.b2(pd)

                } else {
                    val json = baseResponse!!.getJsonObject()
                    com.microsoft.clarity.xl.e.b("get tournament settings $json")
                    try {
                        // optInt returns 0 for a missing key, so a missing flag leaves its view
                        // unchecked.
                        binding.D.isChecked = json.optInt("wagon_wheel_disable_dot_ball") == 1
                        binding.C.isChecked = json.optInt("wagon_wheel_disable_small_runs") == 1
                        binding.E.isChecked = json.optInt("wides_legal_delivery") == 1
                        binding.y.isChecked = json.optInt("no_balls_legal_delivery") == 1
                        binding.A.isChecked = json.optInt("disable_shot_selection") == 1

                        // A missing run count becomes 0, not the field's starting value of 1, and
                        // that 0 is written into the view.
                        noBallsRuns = json.optInt("no_balls_runs")
                        binding.F.text = noBallsRuns.toString()
                        widesRuns = json.optInt("wides_runs")
                        binding.K.text = widesRuns.toString()
                        val ignoreOversString = json.optString("wide_no_balls_ignore_for_these_overs")
                        // A "-" value, or one that l2 accepts, leaves J's current text in place.
                        if (!com.microsoft.clarity.z6.v.l2(ignoreOversString) && ignoreOversString != "-") {
                            binding.J.text = ignoreOversString
                        }
                        val ignoreRulesString = json.optString("wide_no_balls_ignore_rules")

                        if (!com.microsoft.clarity.z6.v.l2(ignoreRulesString) && ignoreRulesString != "-") {
                            // Each view is set on its own. For example, "wides_runs,no_balls_runs"
                            // checks e and g and unchecks d and f.
                            val list = ignoreRulesString.split(",")
                            binding.d.isChecked = list.contains("wides_legal_delivery")
                            binding.e.isChecked = list.contains("wides_runs")
                            binding.f.isChecked = list.contains("no_balls_legal_delivery")
                            binding.g.isChecked = list.contains("no_balls_runs")
                        }

                        penalisedWicketsPerPlayerPair = json.optInt("penalised_wickets_per_player_pair")
                        runsLoosePerWicketPair = json.optInt("runs_loos_per_wicket_pair")
                        runsGainedPerWicketPair = json.optInt("runs_gained_per_wicket_pair")

                        // At 0, G keeps whatever text it already had instead of showing a number.
                        if (penalisedWicketsPerPlayerPair > 0) {
                            binding.G.text = penalisedWicketsPerPlayerPair.toString()
                        }
                        binding.H.text = runsGainedPerWicketPair.toString()
                        binding.I.text = runsLoosePerWicketPair.toString()

                        binding.h.setText(json.optString("innings_score_start_from_pair"))
                        binding.z.isChecked = json.optInt("same_pair_allow_in_same_innings_pair") == 1
                        binding.x.isChecked = json.optInt("enable_bonus_runs") == 1
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs whether or not the block above threw a JSONException.
                    com.microsoft.clarity.z6.v.b2(pd)

                    // Highlight the section the caller asked to show
                    if (intent.hasExtra("extra_setting_type")) {
                        val extras = intent.extras
                        val settingType = extras?.getString("extra_setting_type")
                        com.microsoft.clarity.xl.e.b("settingType $settingType")
                        // Only these three values are matched; any other leaves every view
                        // unflashed.
                        if (settingType?.equals("SETTING_WD")!!) {
                            flashBackground(binding.v)
                        } else if (settingType?.equals("SETTING_NB")!!) {
                            flashBackground(binding.t)
                        } else if (settingType?.equals("SETTING_WW")!!) {
                            flashBackground(binding.D)
                        }
                    }
                }


            }
        })
    }

    private fun flashBackground(view: View?) {
        val colorOrange = androidx.core.content.ContextCompat.getColor(this@TournamentSettingsActivityKt, R.color.orange_dark)
        val colorWhite = androidx.core.content.ContextCompat.getColor(this@TournamentSettingsActivityKt, R.color.white)
        // Blends from orange_dark to white in ARGB space, so the view ends white whatever its
        // background was before.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorOrange, colorWhite)
        colorAnimation.duration = 5000 // milliseconds

        // The view's background is set on every frame for the whole 5000 ms.
        colorAnimation.addUpdateListener { animator -> view!!.setBackgroundColor(animator.animatedValue as Int) }

        colorAnimation.start()
    }

    private fun setupViews() {
        // The order of steps matters: the extras must be read before the visibility checks and
        // before loadTournamentSettings, which sends tournamentId.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val extras = intent.extras
        // Bundle.getInt returns 0 for a missing key, so an absent id and a null bundle both give
        // 0.
        tournamentId = extras?.getInt("tournament_id") ?: 0
        val extras1 = intent.extras
        matchOvers = extras1?.getInt("match_overs") ?: 0

        setTitle(getString(R.string.menu_setting))
        // s is shown for a positive match_overs, but the check just below can hide it again when
        // f2 or G2 accepts matchType.
        if (matchOvers > 0) {
            binding.s.visibility = View.VISIBLE
        }

        if (intent.hasExtra("match_type")) {
            val extras2 = intent.extras
            matchType = extras2?.getString("match_type", "") ?: ""
        }

        com.microsoft.clarity.xl.e.b("matchType $matchType")

        if (!com.microsoft.clarity.z6.v.l2(matchType) && (com.microsoft.clarity.z6.v.f2(matchType) || com.microsoft.clarity.z6.v.G2(matchType))) {
            binding.s.visibility = View.GONE
        }

        // w is hidden when i2 or D2 accepts matchType.
        if (!com.microsoft.clarity.z6.v.l2(matchType) && (com.microsoft.clarity.z6.v.i2(matchType) || com.microsoft.clarity.z6.v.D2(matchType))) {
            binding.w.visibility = View.GONE
        }

        if (!com.microsoft.clarity.z6.v.l2(matchType) && (com.microsoft.clarity.z6.v.D2(matchType))) {
            // u is shown only under the same D2 test that saveSettings uses to add the pair-match
            // keys.
            binding.u.visibility = View.VISIBLE
        }

        // Save and reset buttons
        binding.b.setOnClickListener { showSaveChangesDialog(it) }
        binding.c.setOnClickListener { showResetSettingsDialog(it) }

        // Wides and no balls run steppers
        binding.q.setOnClickListener { decrementWidesRuns(it) }
        binding.r.setOnClickListener { incrementWidesRuns(it) }
        binding.i.setOnClickListener { decrementNoBallsRuns(it) }
        binding.j.setOnClickListener { incrementNoBallsRuns(it) }

        // Pair match steppers
        binding.m.setOnClickListener { decrementRunsGainedPerWicketPair(it) }
        binding.n.setOnClickListener { incrementRunsGainedPerWicketPair(it) }

        binding.o.setOnClickListener { decrementRunsLoosePerWicketPair(it) }
        binding.p.setOnClickListener { incrementRunsLoosePerWicketPair(it) }

        binding.k.setOnClickListener { decrementPenalisedWickets(it) }
        binding.l.setOnClickListener { incrementPenalisedWickets(it) }

        binding.J.setOnClickListener { showOversPicker(it) }

        // Runs last, once every listener is attached, so the loaded values land in views that are
        // already wired.
        loadTournamentSettings()

    }

    private fun resetSettings() {
        // Unchecks nine views and restores both run counts to 1. x, the pair-match counters and
        // the h text keep their current values and go into the save request as they are.
        binding.D.isChecked = false
        binding.C.isChecked = false
        binding.E.isChecked = false
        binding.y.isChecked = false
        binding.d.isChecked = false
        binding.e.isChecked = false
        binding.f.isChecked = false
        binding.g.isChecked = false
        binding.A.isChecked = false

        widesRuns = 1
        noBallsRuns = 1

        binding.F.text = noBallsRuns.toString()
        binding.K.text = widesRuns.toString()
        // With J empty, the saved overs value becomes the empty string.
        binding.J.text = ""

        saveSettings()
    }

    fun setOvers(selectedOvers: String) {
        // This text is what saveSettings sends as wide_no_balls_ignore_for_these_overs.
        binding.J.text = selectedOvers
    }

    private fun saveSettings() {

        // Most entries are read from the views rather than the fields, so the request matches what
        // is on screen. The run counts go as strings taken from K and F.
        val requestObject = JsonObject()
        requestObject.addProperty("wagon_wheel_disable_dot_ball", if (binding.D.isChecked) 1 else 0)
        requestObject.addProperty("wagon_wheel_disable_small_runs", if (binding.C.isChecked) 1 else 0)
        requestObject.addProperty("wides_legal_delivery", if (binding.E.isChecked) 1 else 0)
        requestObject.addProperty("wides_runs", binding.K.text.toString())
        requestObject.addProperty("wide_no_balls_ignore_for_these_overs", binding.J.text.toString())
        requestObject.addProperty("no_balls_legal_delivery", if (binding.y.isChecked) 1 else 0)
        requestObject.addProperty("no_balls_runs", binding.F.text.toString())
        requestObject.addProperty("wide_no_balls_ignore_rules", getIgnoreRulesString())
        requestObject.addProperty("disable_shot_selection", if (binding.A.isChecked) 1 else 0)
        requestObject.addProperty("enable_bonus_runs", if (binding.x.isChecked) 1 else 0)

        // Pair-match keys are added only when l2 rejects matchType and D2 accepts it. Penalised
        // wickets come from the field as a number, not from G's text.
        if (!com.microsoft.clarity.z6.v.l2(matchType) && (com.microsoft.clarity.z6.v.D2(matchType))) {
            requestObject.addProperty("runs_gained_per_wicket_pair", binding.H.text.toString())
            requestObject.addProperty("runs_loos_per_wicket_pair", binding.I.text.toString())
            requestObject.addProperty("penalised_wickets_per_player_pair", penalisedWicketsPerPlayerPair)
            requestObject.addProperty("innings_score_start_from_pair", binding.h.text.toString())
            requestObject.addProperty("same_pair_allow_in_same_innings_pair", if (binding.z.isChecked) 1 else 0)
        }

        com.microsoft.clarity.xl.e.b("match settings request $requestObject")
        val apiInterface = NorviRex.apiClient
        val call = apiInterface.setMatchScoringSettings(com.microsoft.clarity.z6.v.m4(this), NorviRex.getInstance().accessToken2, tournamentId, requestObject)
        val pd = com.microsoft.clarity.z6.v.O3(this@TournamentSettingsActivityKt, true)
        com.microsoft.clarity.d7.a.b("set-match-scoring-settings", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {

                // On error the activity stays open and no result is set.
                if (error != null) {
                    com.microsoft.clarity.z6.g.A(this@TournamentSettingsActivityKt, error.message)
                    com.microsoft.clarity.xl.e.b("err $error")
                    com.microsoft.clarity.z6.v.b2(pd)
                    return
                }

                // The screen closes only when the request succeeded
                com.microsoft.clarity.xl.e.b("set tournament settings $requestObject")

                com.microsoft.clarity.z6.v.b2(pd)
                // The result is set before finish so it reaches the activity that started this
                // one.
                setResult(Activity.RESULT_OK)
                finish()


            }
        })
    }

}
