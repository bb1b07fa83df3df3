package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.o7.t6
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

class UpcomingMatchInfoActivityKt : BaseActivity2(), u0, f1 {


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == RESULT_OK) {
            if (requestCode == MATCH_SCORE_REQUEST_CODE) {
                // intent is dereferenced with !! here, so a RESULT_OK from the match score request
                // must carry an intent; the child asks this screen to close too by setting
                // isFinishActivity, and the same intent is passed up as this screen's result.
                if (intent!!.hasExtra("isFinishActivity") && intent.extras!!.getBoolean("isFinishActivity", false)) {
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // Without that flag the child returned normally, so the match info is reloaded
                    // to reflect any change made there.
                    loadUpcomingMatchInfo()
                }
            } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {

                // The camera permission request code returns either a theme selection or a
                // streaming start request; an intent with neither extra is ignored.
                if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                    val intentTheme = Intent(this, ScoreTickerThemeSelectionActivityKt::class.java)
                    intentTheme.putExtra("match_id", matchId)
                    intentTheme.putExtra("afterPaymentScreen", 1)
                    startActivity(intentTheme)
                    v.e(this, true)
                } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
                    // The flag is set before the optional extras are read, so it records the
                    // request even when launchStreamingApp is not called below.
                    isStreamingStartRequested = true
                    if (intent.hasExtra("extra_transaction_id")) {
                        // A missing extras bundle falls back to 0 rather than keeping the previous
                        // value.
                        transactionId = intent.extras?.getInt("extra_transaction_id") ?: 0
                    }
                    if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                        livePurchasedPlanInning = intent.extras?.getInt("extra_streaming_purchased_plan_inning") ?: 0
                    }

                    if (intent.hasExtra("extra_mobile_stream_theme")) {
                        mobileStreamTheme = intent.extras!!.getParcelable("extra_mobile_stream_theme")
                    }

                    // Streaming starts only when the extra is present and true; present but false
                    // only stores the transaction, plan inning and theme values.
                    if (intent.extras?.getBoolean("extra_is_start_streaming") == true) {
                        launchStreamingApp()
                    }
                }
            } else {
                // Every other request code is forwarded to activityResultHandler, and dropped when
                // it is null.
                activityResultHandler?.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onBackPressed() {
        // While ad ids are pending, back only sends the impressions and does not set a result
        // here, so the screen is not closed on this path.
        if (adSponsorIds.isNotEmpty() || clickedAdIds.isNotEmpty()) {
            sendAdSponsorImpression()
        } else {
            if (v.y2(this)) {
                // Splash is started first when v.y2 reports true, before this screen is closed.
                startActivity(Intent(this, SplashActivity::class.java))
            }
            // no pending ad impressions to send
            setResult(RESULT_OK)
            v.P(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = t6.c(layoutInflater)
        setContentView(binding.b())

        setSupportActionBar(binding.U)
        binding.U.visibility = View.VISIBLE
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        setTitle("Team A vs Team B")

        binding.R.layoutManager = LinearLayoutManager(this)
        binding.R.isNestedScrollingEnabled = false

        binding.P.layoutManager = LinearLayoutManager(this)
        binding.P.isNestedScrollingEnabled = false

        binding.Q.layoutManager = LinearLayoutManager(this)
        binding.Q.isNestedScrollingEnabled = false

        binding.N.setOnClickListener { onFirstTabClick(this, it) }
        binding.O.setOnClickListener { onSecondTabClick(this, it) }
        binding.b.setOnClickListener { showOptionsMenu(this, it) }
        // Status is set before matchId is read, so the view has a state before any load completes.
        toggleMatchStatus(true, "")

        // A missing extra leaves matchId at -1, which is passed on unchanged to either load path.
        matchId = intent.getIntExtra("matchId", -1)
        // A launch from a notification resolves the match type first instead of loading the info
        // directly.
        if (intent.hasExtra("from_notification") && intent.extras?.getBoolean("from_notification", false) == true) {

            loadMatchType(matchId, false, false)
        } else {
            loadUpcomingMatchInfo()
        }
        binding.w.visibility = View.GONE
        binding.r.visibility = View.GONE

        setClickListeners()

        val yourAppConfig = NorviRex.getInstance().yourAppConfig
        // The insights view is shown only for a logged-in pro user when the config enables
        // insights; with insights enabled but no pro login its visibility stays as inflated.
        if (yourAppConfig != null && yourAppConfig.isHavingInsights == 1) {
            if (!NorviRex.getInstance().isUserLoggedOut &&
                    NorviRex.getInstance().currentUser.getIsPro() == 1) {
                binding.t.visibility = View.VISIBLE
            }
        } else
            binding.t.visibility = View.GONE

        binding.b0.visibility = View.VISIBLE
        if (NorviRex.getInstance().isUserLoggedOut) {
            binding.c0.text = getString(R.string.guest_info_match_title)
            binding.c.text = getString(R.string.lets_start)
            binding.c
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.c0.text = getString(R.string.want_to_win_match)
            binding.c.text = getString(R.string.view_insights)
            binding.c
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0)
        }

        binding.u.c.visibility = View.GONE
        binding.u.d.visibility = View.GONE

        binding.s.b.setOnClickListener { openFacebookPage(this, it) }

        // Log the upcoming match profile visit event
        try {
            // The analytics failure is only printed so that screen creation continues.
            val firebaseAnalytics = q.a(this)
            firebaseAnalytics.b("upcoming_match_profile_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_upcoming, menu)
        val itemMoreOption = menu.findItem(R.id.action_tournament)
        val itemDelete = menu.findItem(R.id.action_delete)
        val homeTeamWalkoverOptionItem = menu.findItem(R.id.action_walkover)
        val awayTeamWalkoverOptionItem = menu.findItem(R.id.action_abandon)
        val itemAddRound = menu.findItem(R.id.action_add_rounds)
        val itemShareMatchSummary = menu.findItem(R.id.action_share)
        val norvirexStreamOptionItem = menu.findItem(R.id.action_stream)
        val cameraOptionItem = menu.findItem(R.id.action_camera)
        val bonusPoint = menu.findItem(R.id.action_bonus_point)
        val delayOption = menu.findItem(R.id.action_delay)
        val actionStumps = menu.findItem(R.id.action_stumps)

        cameraOptionItem.isVisible = (cameraEnabled)
        // share match summary
        itemShareMatchSummary.isVisible = (matchType != 3)

        // streaming option
        norvirexStreamOptionItem.isVisible = isAdLoaded && com.microsoft.clarity.z6.g.m(this)

        // Both arguments are literals, so this compares "1" with "0" ignoring case, and the next
        // branch compares "1" with "1".
        if (com.microsoft.clarity.up.t.r("1", "0", true)) {
            itemDelete.isVisible = (deleteEnabled)
            // walkover and abandon options follow the visibility of binding.b
            homeTeamWalkoverOptionItem.isVisible =
                binding.b.visibility == View.VISIBLE
            awayTeamWalkoverOptionItem.isVisible =
                binding.b.visibility == View.VISIBLE
            // Stumps is offered only in the second inning.
            actionStumps.isVisible = binding.b.visibility == View.VISIBLE && matchInning == 2

            delayOption.isVisible = (binding.b.visibility == View.VISIBLE)
            bonusPoint.isVisible = (bonusPointEnabled)
            norvirexStreamOptionItem.isVisible = true

            // Adding rounds needs a tournament; tournamentId of 0 or less hides it.
            if (tournamentId > 0) {
                itemAddRound.isVisible = (addRoundsEnabled)
            } else {
                itemAddRound.isVisible = false
            }
        } else if (com.microsoft.clarity.up.t.r("1", "1", true) &&
                NorviRex.getInstance().yourAppConfig != null) {

            val yourAppConfig = NorviRex.getInstance().yourAppConfig
            val havingScoring = yourAppConfig?.isHavingScoring
            if (havingScoring != null && havingScoring == 1) {
                itemDelete.isVisible = (deleteEnabled)
                homeTeamWalkoverOptionItem.isVisible =
                    binding.b.visibility == View.VISIBLE
                awayTeamWalkoverOptionItem.isVisible =
                    binding.b.visibility == View.VISIBLE
                bonusPoint.isVisible = (bonusPointEnabled)
                actionStumps.isVisible =
                    binding.b.visibility == View.VISIBLE && matchInning == 2
                delayOption.isVisible =
                    (binding.b.visibility == View.VISIBLE)
            } else {
                // Scoring disabled in config hides the whole tournament menu entry.
                itemMoreOption!!.isVisible = false
            }
        } else {
            itemMoreOption!!.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The pending delayed runnable and all other messages are removed so they cannot run after
        // destroy.
        handler?.removeCallbacks(delayedRunnable)
        handler?.removeCallbacksAndMessages(null)

        // Save the last viewed ad page for this tournament
        if (binding.p.visibility == View.VISIBLE && isPremiumSponsor) {
            val prefs = r.f(this, com.microsoft.clarity.z6.b.m)!!
            prefs.p("tournament_ad_current_page-$tournamentId", adPageIndex)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_delete -> v.E3(this, getString(R.string.delete_match_title),
                    getString(R.string.alert_msg_confirmed_delete_live_match), "", true, 1,
                    getString(R.string.btn_delete), getString(R.string.btn_cancel), View.OnClickListener { onStartLiveClick(this, it) }, false)

            R.id.action_stream -> startLiveStreaming()

            R.id.action_add_rounds -> {

                val intent = Intent(this, MapRoundsGroupsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("matchId", matchId)
                intent.putExtra("tournament_round_id", tournamentRoundId)
                startActivityForResult(intent, MATCH_SCORE_REQUEST_CODE)
            }

            R.id.action_tournament -> {

                val intent = Intent(this, TournamentMatchesActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("tournamentId", tournamentId)
                startActivity(intent)
                v.e(this, true)
            }

            R.id.action_walkover -> showEndMatchDialog()
            R.id.action_abandon ->  showAbandonMatchDialog()
            R.id.action_share -> {

                binding.h.visibility = View.VISIBLE
                val mainLooper = Looper.getMainLooper()
                // The 700 ms delay lets binding.h become visible before the summary is shared.
                Handler(mainLooper).postDelayed({ shareMatchSummary(this) }, 700)
            }

            R.id.action_bonus_point -> fetchTeamPoints()
            R.id.action_camera -> startPolling()
            R.id.action_delay -> showMatchDelayDialog()
            R.id.action_stumps -> pauseInning(getString(R.string.opt_event_stumps), "")
        }

        // Each handled item still falls through to the superclass, which receives the same item.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        try {
            super.onPause()
            com.microsoft.clarity.xl.e.b("onPause")
            // The callback is unregistered on pause, so broadcasts stop reaching this screen while
            // it is paused.
            com.microsoft.clarity.l1.a.b(this).e(callback)

            // When either service is running, match events stay subscribed; otherwise the match
            // client is disconnected.
            if (v.F2(this, FloatingViewService::class.java) ||
                    v.F2(this, MatchScoreNotificationService::class.java)) {
                NorviRex.getInstance().subscribeMatchEvent()
            } else {
                NorviRex.getInstance().disconnectMatchClient(false)
            }

        } catch (e: Exception) {
            // Any failure during pause, including in super.onPause, is only printed.
            e.printStackTrace()
        }
    }

}
