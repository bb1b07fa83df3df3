package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.tournament.SponsorDialogFragment
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.Gson
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.e8.v0
import com.microsoft.clarity.o7.t6
import com.microsoft.clarity.z6.v
import java.util.ArrayList
import java.util.HashSet

class UpcomingMatchInfoActivityKt : BaseActivity2(), u0, f1 {
    private lateinit var binding: t6
    private var transactionId = 0
    private var playerId = 0
    private var livePurchasedPlanInning = 0
    private var dialog: Dialog? = null
    private var cameraEnabled = false
    private var hasPlayer = false
    private var bannerImageLoader: com.microsoft.clarity.l9.a? = null
    private var isSponsorAnimating = false
    private var apiRotationEnabled = false
    private var adPageIndex: Int = 0
    private var handler: Handler? = null
    private var totalSponsors = 0
    private var countDownTimer: MatchCountDownTimer? = null
    private var analyticsTracker: com.microsoft.clarity.v6.b? = null
    private var actionSettingsView: View? = null
    private var winnerTeamId = 0
    private var insightStartTime = 0
    private var gson: Gson? = null
    private var commentCount = 0
    private var commentIndex = 0
    private var isAdSponsorView = false
    private var preferenceHelper: com.microsoft.clarity.c7.a? = null
    private var team1Id: Int = 0
    private var videoSeekSeconds = 0f
    private var team2Id: Int = 0
    private var videoPlayer: com.microsoft.clarity.yl.f? = null
    private var tournamentRoundId: Int = 0
    private var mobileStreamTheme: MobileStreamTheme? = null
    private var isAdShown = false
    private var adLoaded = false
    private var deleteEnabled = false
    private var addRoundsEnabled: Boolean = false
    private var bonusPointEnabled: Boolean = false
    private var isRefreshing = false
    private var isPaused = false
    private val maxInsightsCount = 3
    private val autoSlideDelaySeconds = 8
    private val matchOfficials = ArrayList<MatchOfficials>()
    private var matchId: Int = -1
    private var tournamentId: Int = -1
    private var cityId = -1
    private var groundId = -1
    private var matchFormat: String? = ""
    private var firstTeamName: String? = ""
    private var imageUrl: String? = ""
    private var matchResult: String? = ""
    private var streamDetails = ArrayList<StreamDetails>()
    private var insightList: ArrayList<String>? = ArrayList()
    private var matchTitle: String? = ""
    private var matchSummary: String? = ""
    private var teamBName: String? = ""
    private var oversText: String = "0"
    private var groundName: String? = ""
    private var bitlyLink: String? = ""
    private var tournamentRoundName: String? = ""
    private var matchDate: String = ""
    private var sponsors = ArrayList<SponsorModel>()
    private val adSponsorIds = HashSet<Int>()
    private val clickedAdIds = HashSet<Int>()
    private var shareMessage = ""
    private var streamingUrl: String? = ""
    private var facebookUrl: String? = ""
    private var hideAdRunnable: Runnable? = Runnable {
        advanceSlide()
    }
    private val onActionClickListener = com.microsoft.clarity.v6.a { viewId, view ->
        onShowcaseClick(viewId, view)

    }

    private var activityResultLanucher =
        registerForActivityResult(com.microsoft.clarity.h.c()) { result ->
            // here use to get result from activity
            if (result.resultCode == Activity.RESULT_OK) {
                // Both extras are read with non-null assertions, so an OK result without the video
                // id extras crashes; the seek position is kept so playback resumes at the same
                // point.
                streamingUrl = result.data!!.extras!!.getString("extra_video_id")
                videoSeekSeconds = result.data!!.extras!!.getFloat("video_seek_seconds")

                // Playback restarts with the returned video id and seek offset; this assumes the
                // player was created before the launched screen returned.
                videoPlayer!!.d(streamingUrl!!, videoSeekSeconds)
                binding.u.e.h()

            }

        }

    private var commentNextTime: Runnable? = Runnable {
        showNextSponsor()
    }

    private val callback = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")

            // Only messages whose topic starts with the match-event prefix are forwarded; other
            // topics and a missing topic are ignored, while the message itself may still be null.
            topic?.let { tp ->
                if (tp.startsWith(NorviRex.getInstance().matchEventTopicPrefix)) {
                    forwardMatchUpdate(message)
                }
            }
        }
    }

    private fun openScoreboard(view: View) {
        if (view.id == R.id.btnAction) {
            val intent = Intent(this, ScoreBoardActivity::class.java)
            intent.putExtra("isLiveMatch", true)
            intent.putExtra("showHeroes", false)
            intent.putExtra("match_id", matchId)
            startActivity(intent)
            // This screen is finished after opening the live scoreboard, so going back does not
            // return to the upcoming-match view.
            finish()
        }
    }

    private fun onShowcaseClick(viewId: Int, view: View) {
        if (viewId == R.id.tvShowCaseLanguage) {
            v.n3(this)
            releasePlayer()
            // actionSettingsView is asserted non-null, so this click path requires
            // bindActionSettings to have run first.
            if (view.id == actionSettingsView!!.id) {
                showSettingsShowcase(view)
            }
        }
    }

    private fun openTointMatches(it: Int) {
        val intent1 = Intent(this, TournamentMatchesActivity::class.java)
        intent1.putExtra("match_id", matchId)
        intent1.putExtra("tournamentId", it)
        startActivity(intent1)
        v.e(this, true)
    }


    private fun bindActionSettings() {
        val viewRoot: View = binding.U.findViewById(R.id.action_settings)
        actionSettingsView = viewRoot
        showSettingsShowcase(viewRoot)
    }

    private fun onInsightsClick(view: View) {
        // Insights open only when the config flag equals 1, the user is logged in and pro, and a
        // positive city id is known; a missing config skips everything.
        if (NorviRex.getInstance().getAppConfig() != null) {
            val havingInsights = NorviRex.getInstance().getAppConfig().isHavingInsights
            if (havingInsights != null && havingInsights == 1 && !NorviRex.getInstance().isUserLoggedOut()
                && NorviRex.getInstance().getCurrentUser().getIsPro() == 1 && cityId > 0
            ) {
                openInsights()
            }
        }
    }

    private fun updateInsightsCards() {
        // Nothing is animated after the screen starts finishing or once the user is logged out.
        if (isFinishing || NorviRex.getInstance().isUserLoggedOut())
            return

        if (binding.f.visibility != View.GONE)
            animateView(binding.f, R.anim.view_slide_out, false)
        if (binding.e.visibility != View.VISIBLE)
            animateView(binding.e, R.anim.view_slide_in, true)

        setupAnimatedViews()

        // commentCount is refreshed from the current list on every call; commentIndex is not
        // reset, so it must already be below the new size or the lookup throws.
        commentCount = insightList?.size ?: 0
        insightList?.let { insights ->
            insights[commentIndex]?.let { setRichText(it) }
        }
    }

    private fun onSponsorClick(
        sponsorTournamentId: Int,
        sponsorCityId: Int,
        isPremium: Boolean,
        view: View
    ) {
        // adPageIndex must be a valid index into sponsors at click time; an empty list or a stale
        // index throws here before anything is recorded.
        val page = sponsors[adPageIndex]
        // The sponsor is recorded as clicked before any redirection decision, so it is counted
        // even when no page or dialog ends up opening.
        clickedAdIds.add(page.sponsorId)

        // Determine whether a redirection exists
        if (!v.l2(page.redirectionType)) {
            // Direct redirection is switched off, so this branch never runs
            if ("1".equals("0", ignoreCase = true)) {
                val intent = v.F0(this, page.redirectionType, page.redirectionId)
                com.microsoft.clarity.xl.e.a("null intent " + (intent == null))
                if (intent != null) {
                    startActivity(intent)
                } else if (page.redirectionType.equals("specific_match", ignoreCase = true)
                    && !v.l2(page.redirectionId) && TextUtils.isDigitsOnly(page.redirectionId)
                ) {
                    openMatch(page.redirectionId.toInt(), false, true)
                }
                return
            }
        } else if (v.l2(page.description)) {
            if (!v.l2(page.siteUrl)) {
                trackSponsorVisit(page)
                v.V2(this, page.siteUrl)
            }
            return
        }
        // Otherwise open the sponsor dialog
        com.microsoft.clarity.xl.e.b("PAGE DETAIL $adPageIndex")
        val ft = supportFragmentManager
        val sponsorDialog = SponsorDialogFragment.newInstance()
        sponsorDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putParcelableArrayList("sponsor_list", sponsors)
        args.putInt("position", adPageIndex)
        args.putInt("tournament_id", sponsorTournamentId)
        args.putInt("extra_match_city_id", sponsorCityId)
        args.putBoolean("is_extra_premium", isPremium)
        sponsorDialog.setArguments(args)
        sponsorDialog.show(ft, "fragment_alert")
    }

    private fun showNextSponsor() {
        // Wraps to the first sponsor after the last, e.g. with 3 sponsors the index runs 0, 1, 2,
        // 0. An empty sponsors list still fails on the lookup below.
        adPageIndex++
        if (adPageIndex >= sponsors.size) adPageIndex = 0

        showSponsorBanner(
            sponsors.size,
            apiRotationEnabled,
            sponsors,
            sponsors[adPageIndex]
        )
    }

    private fun dismissDialog(it: androidx.appcompat.app.AlertDialog, view: View) {
        it.dismiss()
    }

    private fun submitAbandonReason(
        edtReason: EditText,
        it: androidx.appcompat.app.AlertDialog,
        view: View
    ) {
        // An empty reason keeps the dialog open and shows a toast; only a non-empty reason ends
        // the match as abandoned.
        if (!v.l2(edtReason.text!!.toString())) {
            it.dismiss()
            setMatchEnd("Abandoned", edtReason.text!!.toString(), null)
        } else {
            v.T3(
                this,
                getString(R.string.msg_match_abandon),
                Toast.LENGTH_LONG,
                false
            )
        }
    }

    private fun selectTeamOne(
        view: View,
        llTeamTwoVal: View,
        it: View
    ) {
        // Picking one team clears the other card, so at most one winner is highlighted.
        winnerTeamId = team1Id
        highlightSelectedCard(view)
        deselectOfficialCard(llTeamTwoVal)
    }

    private fun dismissWinnerDialog(it: androidx.appcompat.app.AlertDialog, view: View) {
        it.dismiss()
    }

    private fun submitWinner(it: androidx.appcompat.app.AlertDialog, wonBy: String, view: View) {
        // Zero means no team card was chosen yet, so the dialog stays open until one of the team
        // ids is selected.
        if (winnerTeamId != 0) {
            it.dismiss()
            setMatchEnd("Resulted", wonBy, winnerTeamId.toString())
        } else {
            v.T3(
                this,
                getString(R.string.select_win_team),
                Toast.LENGTH_LONG,
                false
            )
        }
    }

    private fun createRawTextView(): View {
        val view1 = LayoutInflater.from(this).inflate(R.layout.raw_text_view_item, null)
        return view1
    }

    private fun onFirstTabClick(it: View) {
        openTeamPlayers(0)
    }

    private fun selectTeamTwo(
        view: View,
        llTeamOneVal: View,
        it: View
    ) {
        winnerTeamId = team2Id
        highlightSelectedCard(view)
        deselectOfficialCard(llTeamOneVal)
    }

    private fun performBindingClick() {
        binding.c.callOnClick()
    }

    private fun shareMatchSummary() {
        try {
            // Capture the view and get the bitmap
            val bitmap = captureViewBitmap(binding.h)
            val shareDialog = ShareBottomSheetFragment.newInstance(bitmap)

            val data = Bundle()
            data.putString("extra_share_type", "text/plain")
            data.putString("dialog_title", "Share via")
            data.putString("extra_share_text", shareMessage)
            data.putBoolean("extra_is_share", true)
            data.putString("extra_share_content_type", "upcoming")
            data.putString("extra_share_content_name", "upcoming")
            shareDialog!!.arguments = data
            shareDialog.show(supportFragmentManager, shareDialog.tag)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.h.visibility = View.GONE
        }
    }

    private fun onStartLiveClick(it: View) {
        if (it.id == R.id.btnAction) {
            deleteMatch()
        }
    }

    private fun onSecondTabClick(it: View) {
        openTeamPlayers(1)
    }

    private fun showOptionsMenu(it: View) {
        val bottomSheetMatchOptions = v0(this, layoutInflater, this)
        bottomSheetMatchOptions.J(false)
        bottomSheetMatchOptions.v(matchId, tournamentId, tournamentRoundId)
    }

    private fun openFacebookPage(it: View) {
        if (!v.l2(facebookUrl)) {
            // facebookUrl is appended as a path to the Facebook host, so it is expected to start
            // with a slash; without it, live streaming starts instead.
            val uri = Uri.parse("https://www.facebook.com$facebookUrl")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            startLiveStreaming()
        }
    }

    private fun refreshMatchData() {
        // A fresh connection is opened when none exists; an existing one is only resubscribed to
        // the insight and event topics.
        if (!NorviRex.getInstance().isMatchConnected()) {
            NorviRex.getInstance().connectMatchClient(
                NorviRex.ConnectionType.MATCH,
                matchId,
                false,
                0
            )
        } else {
            NorviRex.getInstance().subscribeMatchInsightsAndEvents(0)
        }
    }
}
