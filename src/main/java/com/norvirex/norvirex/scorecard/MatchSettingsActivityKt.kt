/*
 * Lets a user edit a match's scoring settings, fill them from the server or from a JSON string
 * passed in the intent, and save them again. onCreate inflates binding, then initViews reads the
 * intent extras, sets every click handler and fills the controls, either from
 * extra_match_settings_data or through loadMatchSettings. The step buttons change counter fields
 * such as wideRuns and noBallRuns and copy each value into a text view; the save callbacks later
 * read these fields and the binding. Saving goes through a confirmation dialog to
 * submitMatchSettings or submitPairSettings, which post to the server when matchId is above 0 and
 * otherwise return the JSON to the caller. Bluetooth permission checks come before the device
 * picker opens, and a local broadcast receiver, registered from onResume to onPause, updates the
 * connected-device label.
 */
package com.norvirex.norvirex.scorecard

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.b2
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class MatchSettingsActivityKt : BaseActivity2() {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * that carry this value.
     */
    private val bluetoothRequestCode: Int = 1
    /**
     * Registered in a field initializer, so the launcher exists before the activity is started, as
     * the Activity Result API requires; each result goes to onBluetoothDeviceResult.
     */
    private val bluetoothResultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        onBluetoothDeviceResult(it)
    }
    /**
     * Handles intent_filter_bluetooth_data broadcasts while the activity is resumed; only a true
     * extra_bluetooth_connection_status updates the label, and a false or missing extra is
     * ignored.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connected = intent.getBooleanExtra("extra_bluetooth_connection_status", false)

            if (connected) {
                showConnectedDevice()

                try {
                    // Reports the connection with matchId as text; a failure here is printed and
                    // does not undo the label update above.
                    com.microsoft.clarity.b7.q.a(this@MatchSettingsActivityKt).b("led_screen_connected", "matchId", "$matchId")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * The save callbacks append it to every preference key, so each match keeps its own stored
     * values; only initViews sets it.
     */
    var matchId = -1
        private set
    /**
     * Stays empty unless the intent carries match_type; initViews passes it to the v helpers whose
     * results choose which sections are hidden, and onSaveChangesConfirmed uses it to pick the
     * submit path.
     */
    var matchType = ""
        private set
    /**
     * These defaults show until loadMatchSettings or the intent JSON replaces them; resetSettings
     * sets only wideRuns and noBallRuns back to 1 and leaves the pair counters alone.
     */
    var runsGained = 0
    var runsLost = 5
    var penalisedWickets = 0
    var noBallRuns = 1
    var wideRuns = 1
    /**
     * Holds -1 only until initViews runs; after that, a missing match_overs extra gives 0, and
     * showOversPicker turns any value at or below 0 into 50.
     */
    private var matchOvers = -1
    /**
     * Set when a BLUETOOTH_SCAN grant is reported and never cleared in this class, so later
     * permission results can open the picker because of it.
     */
    private var scanPermissionGranted: Boolean = false
    /**
     * Assigned in onCreate before initViews; because it is lateinit, any earlier access throws.
     * Both save callbacks also read its controls.
     */
    lateinit var binding: b2

    /**
     * Only RESULT_OK with data goes on: it shows a connecting label with the returned name and
     * starts the connection. A cancelled pick changes nothing.
     */
    private fun onBluetoothDeviceResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && result.data != null) {
            com.microsoft.clarity.xl.e.b("Bluetooth result success")
            val deviceName = result.data?.extras?.getString("extra_device_name")
            val deviceAddress = result.data?.extras?.getString("extra_device_Address")

            // This label only says connecting; bluetoothReceiver replaces it with the connected
            // text when a connection broadcast arrives.
            binding.G.text = getString(R.string.connecting_to, deviceName)
            binding.G.visibility = View.VISIBLE
            NorviRex.getInstance().connectBluetoothDevice(deviceName, deviceAddress)
        }
    }

    /**
     * Asks for confirmation before saving. The message depends on whether binding.c is hidden, and
     * both dialogs send the button click to onSaveChangesConfirmed. onBackPressed also arrives
     * here by clicking binding.b.
     */
    fun onSaveChangesClick(view: View?) {
        val listener = View.OnClickListener {
            onSaveChangesConfirmed(it)
        }
        // binding.c is set to GONE only in initViews, when the intent has the match extra, so only
        // that case gets the pair-cricket message.
        if(binding.c.visibility == View.GONE) {
            v.E3(
                this, getString(R.string.title_save_changes),
                getString(R.string.msg_save_changes_pair_cricket), "",
                true, 3, getString(R.string.btn_yes),
                getString(R.string.btn_no), listener, false
            )
        } else {
            v.E3(
                this, getString(R.string.title_save_changes),
                getString(R.string.msg_save_changes), "",
                true, 3, getString(R.string.btn_yes),
                getString(R.string.btn_no), listener, false
            )
        }
    }

    /**
     * Saving happens only for a click on the view with id btnAction; any other id, or a null view,
     * leaves the screen unchanged.
     */
    private fun onSaveChangesConfirmed(view: View?) {
        if (view?.id == R.id.btnAction) {
            // submitMatchSettings runs only when binding.c is visible and v.D2 returns false for
            // matchType; a hidden binding.c or a true v.D2 uses submitPairSettings, whose callback
            // also stores the pair values.
            if (binding.c.visibility != View.GONE && !v.D2(matchType)) {
                submitMatchSettings()
            } else {
                submitPairSettings()
            }
        }
    }

    /**
     * Each decrement stops at 0, and increments have no upper limit. The text view always mirrors
     * the field, so the submit methods, which read the text, send the same number.
     */
    fun decrementRunsLost(view: View?) {
        if (runsLost > 0) runsLost--
        binding.K.text = runsLost.toString()
    }

    fun incrementRunsLost(view: View?) {
        runsLost++
        binding.K.text = runsLost.toString()
    }

    /**
     * At 0 the label reads All instead of 0, but penalisedWickets stays 0, and that 0 is what
     * submitPairSettings sends.
     */
    fun decrementPenalisedWickets(view: View?) {
        if (penalisedWickets > 0) penalisedWickets--
        binding.I.text =
            if (penalisedWickets == 0) "All" else penalisedWickets.toString()
    }

    /**
     * Incrementing from 0 replaces All with 1.
     */
    fun incrementPenalisedWickets(view: View?) {
        penalisedWickets++
        binding.I.text = penalisedWickets.toString()
    }

    /**
     * Passes the current text of binding.L and the match's overs to the dialog; with matchOvers at
     * 0 or -1 the dialog receives 50.
     */
    fun showOversPicker(view: View?) {
        val dialog = PowerPlayOversDialog.newInstance()
        val args = Bundle()
        args.putString("overs", binding.L.text.toString())
        args.putInt("match_overs", if (matchOvers <= 0) 50 else matchOvers)
        dialog.arguments = args
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Opens the picker only when both Bluetooth permissions are already held. Otherwise
     * checkBluetoothPermissions has made the request, and onRequestPermissionsResult opens the
     * picker after the user answers.
     */
    fun onConnectDeviceClick(view: View?) {
        if (checkBluetoothPermissions()) {
            val intent = Intent(this, BluetoothDeviceSelectActivity::class.java)
            bluetoothResultLauncher.launch(intent)
        }
    }

    /**
     * Reset is also confirmed first; only the btnAction click in onResetConfirmed performs it.
     */
    fun onResetClick(view: View?) {
        val listener = View.OnClickListener {
            onResetConfirmed(it)
        }
        v.E3(
            this, getString(R.string.title_reset_settings),
            getString(R.string.msg_reset_setting), "",
            true, 3, getString(R.string.btn_yes),
            getString(R.string.btn_no), listener, false
        )
    }

    private fun onResetConfirmed(view: View?) {
        if (view?.id == R.id.btnAction) {
            resetSettings()
        }
    }

    fun decrementWideRuns(view: View?) {
        if (wideRuns > 0) wideRuns--
        binding.M.text = wideRuns.toString()
    }

    fun incrementWideRuns(view: View?) {
        wideRuns++
        binding.M.text = wideRuns.toString()
    }

    fun decrementNoBallRuns(view: View?) {
        if (noBallRuns > 0) noBallRuns--
        binding.H.text = noBallRuns.toString()
    }

    fun incrementNoBallRuns(view: View?) {
        noBallRuns++
        binding.H.text = noBallRuns.toString()
    }

    fun decrementRunsGained(view: View?) {
        if (runsGained > 0) runsGained--
        binding.J.text = runsGained.toString()
    }

    fun incrementRunsGained(view: View?) {
        runsGained++
        binding.J.text = runsGained.toString()
    }

    /**
     * From SDK level S upward, it gathers whichever of BLUETOOTH_CONNECT and BLUETOOTH_SCAN is
     * missing, requests them in one call and returns false. Below S, or when both are granted, it
     * returns true at once.
     */
    fun checkBluetoothPermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bluetoothConnectPermission =
                androidx.core.content.ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            val bluetoothScanPermission =
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
            val permissionRequestList = mutableListOf<String>()
            if (bluetoothConnectPermission != PackageManager.PERMISSION_GRANTED) {
                permissionRequestList.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            if (bluetoothScanPermission != PackageManager.PERMISSION_GRANTED) {
                permissionRequestList.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (permissionRequestList.isNotEmpty()) {
                // Returns false while the request is still open; the next step happens in
                // onRequestPermissionsResult under bluetoothRequestCode.
                requestPermissions(permissionRequestList.toTypedArray(), bluetoothRequestCode)
                return false
            }
        }
        return true
    }

    /**
     * Fetches the saved settings for matchId and fills the controls; initViews calls it only when
     * the intent carries no non-empty settings JSON.
     */
    private fun loadMatchSettings() {
        if (matchId == -1) return

        val call = NorviRex.apiService.getMatchScoringSettings(
            v.m4(this),
            NorviRex.getInstance().accessToken2, matchId
        )
        // The progress dialog is closed on the error path and after parsing, before any highlight
        // animation starts.
        val progress = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "get-match-scoring-settings",
            call,
            object : com.microsoft.clarity.d7.n() {
                // On error the message is shown and every control keeps its current value.
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        com.microsoft.clarity.z6.g.A(this@MatchSettingsActivityKt, error.message)
                        com.microsoft.clarity.xl.e.b("err $error")
                        v.b2(progress)
                        return
                    }

                    // optInt and optString return 0 and an empty string for missing keys, so a
                    // missing flag unchecks its box and missing run counts set the counter to 0.
                    val jsonObject = response!!.jsonObject
                    com.microsoft.clarity.xl.e.b("get match settings $jsonObject")
                    try {
                        binding.D.isChecked =
                            jsonObject.optInt("wagon_wheel_disable_dot_ball") == 1

                        binding.C.isChecked =
                            jsonObject.optInt("wagon_wheel_disable_small_runs") == 1

                        binding.E.isChecked =
                            jsonObject.optInt("wides_legal_delivery") == 1

                        binding.y.isChecked =
                            jsonObject.optInt("no_balls_legal_delivery") == 1

                        noBallRuns = jsonObject.optInt("no_balls_runs")
                        binding.H.text = noBallRuns.toString()

                        wideRuns = jsonObject.optInt("wides_runs")
                        binding.M.text = wideRuns.toString()

                        val oversValue = jsonObject.optString("wide_no_balls_ignore_for_these_overs")
                        binding.L.text = oversValue

                        binding.A.isChecked = jsonObject.optInt("disable_shot_selection") == 1

                        // Load Wide/No-Ball checkbox rules
                        val wideNoBallRules = jsonObject.optString("wide_no_balls_ignore_rules")
                        // The rules are a comma-joined list, with a hyphen for none, in the format
                        // buildWideNoBallRules sends. For example, wides_runs,no_balls_runs checks
                        // e and g and unchecks d and f, while a hyphen leaves all four boxes as
                        // they were.
                        if (!v.l2(wideNoBallRules) && wideNoBallRules != "-") {
                            val rules = wideNoBallRules.split(",")
                            binding.d.isChecked = rules.contains("wides_legal_delivery")
                            binding.e.isChecked = rules.contains("wides_runs")
                            binding.f.isChecked = rules.contains("no_balls_legal_delivery")
                            binding.g.isChecked = rules.contains("no_balls_runs")
                        }

                        // Pair settings are loaded for pair matches, or when the reset button is hidden
                        if (v.D2(matchType) || binding.c.visibility == View.GONE) {
                            // These key spellings, runs_loos_per_wicket_pair included, must stay
                            // the same as in submitPairSettings.
                            penalisedWickets = jsonObject.optInt("penalised_wickets_per_player_pair")

                            runsLost = jsonObject.optInt("runs_loos_per_wicket_pair")
                            runsGained = jsonObject.optInt("runs_gained_per_wicket_pair")
                            // With 0 penalised wickets the label keeps whatever text it already
                            // had.
                            if (penalisedWickets > 0) {
                                binding.I.text = penalisedWickets.toString()
                            }
                            binding.J.text = runsGained.toString()
                            binding.K.text = runsLost.toString()

                            binding.h.setText(
                                jsonObject.optString(
                                    "innings_score_start_from_pair"
                                )
                            )
                            binding.z.isChecked =
                                jsonObject.optInt("same_pair_allow_in_same_innings_pair") == 1

                            binding.x.isChecked =
                                jsonObject.optInt("enable_bonus_runs") == 1

                            // In this branch binding.c is visible only when v.D2 returned true,
                            // and then u is shown too; initViews already showed u when binding.c
                            // was hidden.
                            if (binding.c.visibility == View.VISIBLE) binding.u.visibility =
                                View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    v.b2(progress)

                    // extra_setting_type chooses which controls flash: SETTING_WD flashes v,
                    // SETTING_NB flashes t, SETTING_WW flashes D, C and A, and any other value
                    // flashes nothing. This runs only after a server load, so the JSON-extra path
                    // in initViews never flashes anything.
                    if (intent.hasExtra("extra_setting_type")) {
                        val settingType = intent.extras?.getString("extra_setting_type")
                        com.microsoft.clarity.xl.e.b("settingType $settingType")
                        if (settingType?.equals("SETTING_WD")!!) {
                            animateBackground(binding.v)
                        } else if (settingType?.equals("SETTING_NB")!!) {
                            animateBackground(binding.t)
                        } else if (settingType?.equals("SETTING_WW")!!) {
                            animateBackground(binding.D)
                            animateBackground(binding.C)
                            animateBackground(binding.A)
                        }
                    }
                }
            })
    }

    /**
     * Builds the rule string from the four boxes in the fixed order d, e, f, g. For example, with
     * e and g checked it returns wides_runs,no_balls_runs. Both submit methods and both save
     * callbacks call it.
     */
    fun buildWideNoBallRules(): String {
        val rulesList = mutableListOf<String>()
        if (binding.d.isChecked) rulesList.add("wides_legal_delivery")
        if (binding.e.isChecked) rulesList.add("wides_runs")
        if (binding.f.isChecked) rulesList.add("no_balls_legal_delivery")
        if (binding.g.isChecked) rulesList.add("no_balls_runs")

        if (rulesList.isEmpty()) {
            // With no box checked it returns a hyphen instead of an empty string, and the loaders
            // skip that value.
            return "-"
        } else {
            return rulesList.joinToString(",")
        }
    }

    /**
     * Fades the background from orange_dark to white over 5000 ms; each frame sets the colour, so
     * the view ends white whatever background it had before.
     */
    private fun animateBackground(view: View) {
        val colorFrom = androidx.core.content.ContextCompat.getColor(this, R.color.orange_dark)
        val colorTo = androidx.core.content.ContextCompat.getColor(this, R.color.white)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = 5000
        colorAnimation.addUpdateListener(BackgroundColorListener(view))
        colorAnimation.start()
    }

    /**
     * Runs once from onCreate after binding is set: it reads the intent, sets every click handler
     * and decides where the first values come from.
     */
    fun initViews() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A missing extra leaves matchId at -1, so loadMatchSettings skips the request;
        // saves then return data to the caller because -1 is not above 0.
        matchId = intent.extras?.getInt("match_id", -1) ?: -1
        // A missing match_overs gives 0, which showOversPicker turns into 50.
        matchOvers = intent.extras?.getInt("match_overs") ?: 0
        title = getString(R.string.mnu_match_settings)

        // The match extra switches the screen to the pre-toss flow: binding.c is hidden, u is
        // shown and binding.b gets a new label. Later, that hidden binding.c selects the
        // pair-cricket dialog, the pair submit path and the move to TossActivity in
        // SettingsSaveAndNextCallback.
        if (intent.hasExtra("match")) {
            binding.c.visibility = View.GONE
            binding.u.visibility = View.VISIBLE
            binding.b.setText(R.string.btn_next_toss)
            if (intent.hasExtra("match_type")) matchType =
                intent.extras?.getString("match_type", "") ?: ""
        } else if (intent.hasExtra("match_type")) {
            matchType = intent.extras?.getString("match_type", "") ?: ""
        }

        // s is hidden when v.f2 or v.G2 returns true for matchType, and w when v.i2 or v.D2 does;
        // when v.l2 returns true for matchType, neither is hidden.
        if (!v.l2(matchType) && (v.f2(matchType) || v.G2(
                matchType
            ))
        ) binding.s.visibility = View.GONE

        if (!v.l2(matchType) && (v.i2(matchType) || v.D2(
                matchType
            ))
        )
            binding.w.visibility = View.GONE

        // Each pair of step buttons drives one counter: q/r set wide runs, i/j no-ball runs, m/n
        // runs gained, o/p runs lost and k/l penalised wickets.
        binding.b.setOnClickListener { v -> onSaveChangesClick(v) }
        binding.c.setOnClickListener { v -> onResetClick(v) }
        binding.q.setOnClickListener { v -> decrementWideRuns(v) }
        binding.r.setOnClickListener { v -> incrementWideRuns(v) }
        binding.i.setOnClickListener { v -> decrementNoBallRuns(v) }
        binding.j.setOnClickListener { v -> incrementNoBallRuns(v) }
        binding.m.setOnClickListener { v -> decrementRunsGained(v) }
        binding.n.setOnClickListener { v -> incrementRunsGained(v) }
        binding.o.setOnClickListener { v -> decrementRunsLost(v) }
        binding.p.setOnClickListener { v -> incrementRunsLost(v) }
        binding.k.setOnClickListener { v -> decrementPenalisedWickets(v) }
        binding.l.setOnClickListener { v -> incrementPenalisedWickets(v) }
        binding.L.setOnClickListener { v -> showOversPicker(v) }
        binding.F.setOnClickListener { v -> onConnectDeviceClick(v) }

        // A non-empty extra_match_settings_data, the same JSON the submit methods return when
        // matchId is not above 0, fills the controls without a request; otherwise
        // loadMatchSettings is called.
        val data = intent.extras?.getString("extra_match_settings_data")
        if (intent.hasExtra("extra_match_settings_data") && !data.isNullOrEmpty()) {
            // Only the general keys are read here; pair keys such as runs_gained_per_wicket_pair
            // are not read, so those counters keep their field defaults.
            val jsonObject = JSONObject(data)

            // Load default values from json
            binding.D.isChecked =
                jsonObject.optInt("wagon_wheel_disable_dot_ball") == 1
            binding.C.isChecked =
                jsonObject.optInt("wagon_wheel_disable_small_runs") == 1

            binding.E.isChecked =
                jsonObject.optInt("wides_legal_delivery") == 1
            binding.y.isChecked =
                jsonObject.optInt("no_balls_legal_delivery") == 1

            // As in loadMatchSettings, a missing key gives 0.
            noBallRuns = jsonObject.optInt("no_balls_runs")
            binding.H.text = noBallRuns.toString()

            wideRuns = jsonObject.optInt("wides_runs")
            binding.M.text = wideRuns.toString()

            val wideNoBallTextOvers =
                jsonObject.optString("wide_no_balls_ignore_for_these_overs")
            binding.A.isChecked = jsonObject.optInt("disable_shot_selection") == 1
            binding.L.text = wideNoBallTextOvers

            // Load preselected checkbox rules
            val wideNoBallRules = jsonObject.optString("wide_no_balls_ignore_rules")
            if (!v.l2(wideNoBallRules) && wideNoBallRules != "-") {
                val rules = wideNoBallRules.split(",")
                binding.d.isChecked = rules.contains("wides_legal_delivery")
                binding.e.isChecked = rules.contains("wides_runs")
                binding.f.isChecked = rules.contains("no_balls_legal_delivery")
                binding.g.isChecked = rules.contains("no_balls_runs")
            }
        } else {
            loadMatchSettings()
        }

        // When NorviRex.bluetoothDeviceName passes the v.l2 check, the label is filled at once
        // without waiting for a broadcast.
        if (!v.l2(NorviRex.bluetoothDeviceName)) {
            showConnectedDevice()
        }
    }

    /**
     * Clears the five checkboxes and the overs and sets wide and no-ball runs to 1; the d to g
     * rule boxes are not touched, so the saved rule string still reflects them.
     */
    private fun resetSettings() {
        binding.D.isChecked = false
        binding.C.isChecked = false
        binding.E.isChecked = false
        binding.y.isChecked = false
        binding.A.isChecked = false
        wideRuns = 1
        noBallRuns = 1
        binding.H.text = noBallRuns.toString()
        binding.M.text = wideRuns.toString()
        binding.L.text = ""
        // Saves at once, so a confirmed reset either posts to the server or, without a positive
        // matchId, finishes the screen with the reset JSON.
        submitMatchSettings()
    }

    /**
     * binding must be assigned before initViews, which reads its views and sets their handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = b2.c(layoutInflater)
        setContentView(binding.b())
        initViews()
    }

    /**
     * The home arrow goes through onBackPressed, and so through the save dialog, before the
     * default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Matches the registration in onResume, so broadcasts are handled only while the screen is in
     * the foreground; any exception is printed and swallowed.
     */
    override fun onPause() {
        try {
            super.onPause()
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(bluetoothReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs each granted permission and records a BLUETOOTH_SCAN grant; the picker then opens if
     * scan is held, from this result or an earlier grant.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == bluetoothRequestCode) {
            // An empty grantResults skips the loop, but the check below still runs against the
            // current permission state.
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.BLUETOOTH_CONNECT) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            com.microsoft.clarity.xl.e.a("bluetoothConnectPermissionGranted")
                        }
                    } else if (permissions[i] == Manifest.permission.BLUETOOTH_SCAN) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            com.microsoft.clarity.xl.e.c("msg", "READ granted")
                            this.scanPermissionGranted = true
                        }
                    }
                }
            }

            if (scanPermissionGranted || androidx.core.content.ContextCompat.checkSelfPermission(
                    this, Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(this, BluetoothDeviceSelectActivity::class.java)
                bluetoothResultLauncher.launch(intent)
            }
        }
    }

    /**
     * Pairs with onPause; LocalBroadcastManager delivers only broadcasts sent inside this app's
     * process.
     */
    override fun onResume() {
        try {
            super.onResume()
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(
                bluetoothReceiver,
                IntentFilter("intent_filter_bluetooth_data")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from initViews and bluetoothReceiver; the name comes from NorviRex, not from the
     * broadcast.
     */
    private fun showConnectedDevice() {
        binding.G.text =
            getString(R.string.connected_to, NorviRex.bluetoothDeviceName)
        binding.G.visibility = View.VISIBLE
    }

    /**
     * The assignment title = … in initViews arrives here. It wraps the title in a SpannableString
     * with the roboto_slab_regular font object over its whole length, sets it on the action bar
     * and passes the same text to v.M; without an action bar the default setTitle runs.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val titleString = SpannableString(title)
            titleString.setSpan(
                androidx.core.content.res.ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.setTitle(titleString)
            v.M(
                titleString.toString(),
                supportActionBar,
                this@MatchSettingsActivityKt
            )
        } else super.setTitle(title)
    }

    /**
     * Only changes the label; both submit methods and the save callbacks read binding.L when
     * saving, so nothing else needs updating.
     */
    fun setOvers(selectedOvers: String) {
        binding.L.text = selectedOvers
    }

    /**
     * Sends only the general settings. Checkboxes go as 1 or 0, while run counts and overs go as
     * label text; for example, wides at 2 is sent as the string 2.
     */
    private fun submitMatchSettings() {
        val saveObject = JsonObject()
        saveObject.addProperty("wagon_wheel_disable_dot_ball", if (binding.D.isChecked) 1 else 0)
        saveObject.addProperty("wagon_wheel_disable_small_runs", if (binding.C.isChecked) 1 else 0)
        saveObject.addProperty("wides_legal_delivery", if (binding.E.isChecked) 1 else 0)
        saveObject.addProperty("wides_runs", binding.M.text.toString())
        saveObject.addProperty("no_balls_legal_delivery", if (binding.y.isChecked) 1 else 0)
        saveObject.addProperty("no_balls_runs", binding.H.text.toString())
        saveObject.addProperty("wide_no_balls_ignore_for_these_overs", binding.L.text.toString())
        saveObject.addProperty("wide_no_balls_ignore_rules", buildWideNoBallRules())
        saveObject.addProperty("disable_shot_selection", if (binding.A.isChecked) 1 else 0)
        // Posting needs a positive matchId; on success SettingsSaveCallback stores the values
        // locally and finishes the screen.
        if (matchId > 0) {
            com.microsoft.clarity.xl.e.b("match settings request $saveObject")
            val call = NorviRex.apiService.setMatchScoringSettings(
                v.m4(this), NorviRex.getInstance().accessToken2,
                matchId, saveObject
            )
            val progress = v.O3(this, true)
            com.microsoft.clarity.d7.a.b(
                "set-match-scoring-settings",
                call,
                SettingsSaveCallback(progress, this)
            )
        } else {
            // No match id yet: pass the settings back as a json string
            setResult(RESULT_OK, Intent().apply {
                putExtra("extra_match_settings_data", saveObject.toString())
            })
            finish()
        }
    }

    /**
     * Sends the general keys plus the pair keys. penalisedWickets comes from the field as a
     * number, while the other counters come from label text, so a label reading All still sends 0.
     */
    private fun submitPairSettings() {
        val saveObject = JsonObject()
        saveObject.addProperty("wagon_wheel_disable_dot_ball", if (binding.D.isChecked) 1 else 0)
        saveObject.addProperty("wagon_wheel_disable_small_runs", if (binding.C.isChecked) 1 else 0)
        saveObject.addProperty("wides_legal_delivery", if (binding.E.isChecked) 1 else 0)
        saveObject.addProperty("wides_runs", binding.M.text.toString())
        saveObject.addProperty("no_balls_legal_delivery", if (binding.y.isChecked) 1 else 0)
        saveObject.addProperty("no_balls_runs", binding.H.text.toString())
        saveObject.addProperty("runs_gained_per_wicket_pair", binding.J.text.toString())
        saveObject.addProperty("runs_loos_per_wicket_pair", binding.K.text.toString())
        saveObject.addProperty("penalised_wickets_per_player_pair", penalisedWickets)
        saveObject.addProperty("innings_score_start_from_pair", binding.h.text.toString())
        saveObject.addProperty("same_pair_allow_in_same_innings_pair", if (binding.z.isChecked) 1 else 0)
        saveObject.addProperty("enable_bonus_runs", if (binding.x.isChecked) 1 else 0)
        saveObject.addProperty("wide_no_balls_ignore_for_these_overs", binding.L.text.toString())
        saveObject.addProperty("wide_no_balls_ignore_rules", buildWideNoBallRules())
        saveObject.addProperty("disable_shot_selection", if (binding.A.isChecked) 1 else 0)
        com.microsoft.clarity.xl.e.b("match settings $saveObject")
        // On success SettingsSaveAndNextCallback also stores the pair values and may open
        // TossActivity.
        if (matchId > 0) {
            val call = NorviRex.apiService.setMatchScoringSettings(
                v.m4(this), NorviRex.getInstance().accessToken2,
                matchId, saveObject
            )
            val progress = v.O3(this, true)
            com.microsoft.clarity.d7.a.b(
                "set-match-scoring-settings", call, SettingsSaveAndNextCallback(progress, this)
            )
        } else {
            // No match id yet: pass the settings back as a json string
            setResult(RESULT_OK, Intent().apply {
                putExtra("extra_match_settings_data", saveObject.toString())
            })
            finish()
        }
    }

    /**
     * Back is sent to binding.b's click, so it opens the save confirmation instead of finishing
     * the activity here.
     */
    override fun onBackPressed() {
        binding.b.callOnClick()
    }
}
