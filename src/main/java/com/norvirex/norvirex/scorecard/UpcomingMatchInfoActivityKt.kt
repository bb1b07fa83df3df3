/*
 * Shows the details of a match that hasn't started yet, plus the actions around it: starting it,
 * ending it as a walkover or as abandoned, streaming it, sharing it and reporting sponsor ads.
 * onCreate calls loadUpcomingMatchInfo, whose callback passes the details JSON to
 * populateMatchInfo. For logged-in users it then asks checkCanStartMatch, fetchMatchSettings and,
 * for type 2 matches, checkMediaButton which actions to offer, and invalidateOptionsMenu makes
 * onCreateOptionsMenu read the resulting flags again. populateMatchInfo itself starts the
 * head-to-head, officials and sponsor requests. Sponsor banners and insight statements each cycle
 * through Runnables posted on a shared handler, and on back press the sponsor ids shown or clicked
 * are reported before the screen closes, while live match messages arrive as local broadcasts that
 * are only received between onResume and onPause.
 */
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
import com.norvirex.norvirex.api.request.CheckUserTokenRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.onboarding.LoginActivity
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import org.json.JSONObject
import java.util.Locale
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import android.content.ComponentName
import android.content.DialogInterface
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.request.SetMatchEndRequest
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.matches.MatchDelayDialogFragment
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import androidx.appcompat.app.AlertDialog
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.request.MatchPauseRequest
import com.google.gson.JsonArray
import org.json.JSONArray
import org.json.JSONException
import com.norvirex.norvirex.model.PremiumFeaturesSettings
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.microsoft.clarity.b7.f1 as ScoreUpdateListener
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.e8.u0 as SponsorAdListener
import com.microsoft.clarity.showcase.PermissionRequester
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import com.microsoft.clarity.utils.AppUtils
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.norvirex.android.view.CheckBox
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.google.gson.reflect.TypeToken
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.z6.r
import android.content.IntentFilter
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed

/**
 * Most state lives in fields that populateMatchInfo and the API callbacks fill in, and every view
 * comes from the t6 binding, so onCreate must assign binding before any other method or callback
 * touches a view.
 */
class UpcomingMatchInfoActivityKt : BaseActivity2(), u0, f1 {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, and
     * the API callbacks, the broadcast receiver and the menu code all read it.
     */
    lateinit var binding: t6
    /**
     * Starts as streaming_paid_transaction_id from the details and is replaced by
     * extra_transaction_id when the streaming options screen returns; launchStreamingApp passes it
     * on.
     */
    private var transactionId = 0
    private var playerId = 0
    /**
     * Same lifecycle as transactionId, read from live_streaming_purchased_plan_inning or from the
     * returned extra_streaming_purchased_plan_inning, and forwarded to the streaming app.
     */
    private var livePurchasedPlanInning = 0
    private var dialog: Dialog? = null
    /**
     * Set only through setLiveEnabled from the checkMediaButton result, and read by
     * onCreateOptionsMenu as the visibility of action_camera.
     */
    private var cameraEnabled = false
    /**
     * True when the details have has_player == 1; onInsightsClicked2 opens the insights screen
     * only then and shows error_empty_teams otherwise.
     */
    private var hasPlayer = false
    private var bannerImageLoader: com.microsoft.clarity.l9.a? = null
    private var isSponsorAnimating = false
    private var apiRotationEnabled = false
    /**
     * Index into sponsors of the banner currently shown. showNextSponsor wraps it back to 0,
     * setupSponsorAds restores a saved value for premium sponsors, and onDestroy saves it again.
     */
    private var adPageIndex: Int = 0
    /**
     * Shared by setRichText, which creates it only if it is null, and showSponsorBanner, which
     * makes a new Handler on every call; onDestroy removes callbacks only from whichever Handler
     * is stored last.
     */
    private var handler: Handler? = null
    private var totalSponsors = 0
    private var countDownTimer: MatchCountDownTimer? = null
    /**
     * Holds the showcase object built in showSettingsShowcase. D() is called on the previous one
     * before it is replaced, and releasePlayer also calls D() on it.
     */
    private var analyticsTracker: com.microsoft.clarity.v6.b? = null
    /**
     * The toolbar's action_settings view; onShowcaseClick compares the clicked view's id with this
     * one's before showing the showcase again.
     */
    private var actionSettingsView: View? = null
    /**
     * 0 means no team has been picked in the end-match dialog. selectTeamOne and selectTeamTwo set
     * it to team1Id or team2Id, and submitWinner refuses to send while it is still 0.
     */
    private var winnerTeamId = 0
    private var insightStartTime = 0
    private var gson: Gson? = null
    /**
     * commentCount is the size of insightList when updateInsightsCards last ran, and commentIndex
     * is the position of the insight on screen; advanceSlide wraps the index when it reaches the
     * count.
     */
    private var commentCount = 0
    private var commentIndex = 0
    private var isAdSponsorView = false
    /**
     * Created in loadAdBanner the first time the banner ad is requested; later calls only make
     * binding.A0.c visible again.
     */
    private var preferenceHelper: com.microsoft.clarity.c7.a? = null
    /**
     * team1Id and team2Id are the ids of team_a and team_b from the details, and the end-match
     * dialog submits one of them as the winner.
     */
    private var team1Id: Int = 0
    /**
     * Updated on each onCurrentSecond callback and sent to the full-screen player, then read back
     * from its result so the inline player resumes at that position.
     */
    private var videoSeekSeconds = 0f
    private var team2Id: Int = 0
    /**
     * Set in onReady. The result launcher uses it with !!, and it can only be launched from the
     * player UI that onReady builds, after this assignment.
     */
    private var videoPlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null
    private var tournamentRoundId: Int = 0
    /**
     * Filled from extra_mobile_stream_theme when the streaming options screen returns;
     * launchStreamingApp forwards it unchanged.
     */
    private var mobileStreamTheme: MobileStreamTheme? = null
    private var isAdShown = false
    /**
     * True when the details have is_enable_tournament_streaming == 1. updateStreamView, the
     * action_stream menu item and the extra_is_official extra sent to the streaming app all read
     * it.
     */
    private var adLoaded = false
    private var deleteEnabled = false
    /**
     * addRoundsEnabled is set by setInningsBreak and bonusPointEnabled by setTossDone;
     * onCreateOptionsMenu reads them for the add-rounds and bonus-point items.
     */
    private var addRoundsEnabled: Boolean = false
    private var bonusPointEnabled: Boolean = false
    /**
     * Set by setMatchStarted; while it is true, openGate hides binding.b, whose click runs
     * startMatch.
     */
    private var isRefreshing = false
    private var isPaused = false
    private val maxInsightsCount = 3
    /**
     * Also used as the request code in startLiveStreaming. Its value 8 equals
     * REQUEST_CODE_CAMERA_PERMISSION, so that screen's result is handled by that branch of
     * onActivityResult.
     */
    private val autoSlideDelaySeconds = 8
    /**
     * Backing list for MatchOfficialsAdapter. Both loaders clear it before refilling it, so a
     * reload replaces entries instead of appending to them.
     */
    private val matchOfficials = ArrayList<MatchOfficials>()
    /**
     * Guards setupOfficialsList so that the RecyclerView gets only one touch listener, however
     * many times the officials are reloaded.
     */
    private var officialsListenerAdded = false
    /**
     * -1 until onCreate reads the matchId extra; populateMatchInfo later overwrites it with
     * match_id from the response, or with 0 when that key is absent.
     */
    var matchId: Int = -1
    /**
     * A value of 0 or less means no tournament. Every tournament-only path here checks
     * tournamentId > 0.
     */
    private var tournamentId: Int = -1
    /**
     * Only assigned in setupSponsorAds (premium loads pass 0). onInsightsClick needs it above 0,
     * and the impression and visit reports send it when there is no tournament.
     */
    private var cityId = -1
    private var groundId = -1
    private var matchFormat: String? = ""
    /**
     * Holds the start time formatted as dd-MMM-yy hh:mm aa; it becomes part of the streaming title
     * in launchStreamingApp and bindStreamingService.
     */
    private var firstTeamName: String? = ""
    private var imageUrl: String? = ""
    /**
     * The raw start_datetime string as received, before any formatting.
     */
    private var matchResult: String? = ""
    /**
     * Parsed from streaming_details. updateStreamView only uses entry 0, and selectStream picks an
     * entry by index.
     */
    private var streamDetails = ArrayList<StreamDetails>()
    /**
     * Nullable: setSelectedIds stores whatever it is given, including null from a quick-insights
     * response with no statements, and toggleInsightCards treats null and empty alike.
     */
    private var insightList: ArrayList<String>? = ArrayList()
    /**
     * Set to "<team A> vs <team B>" in populateMatchInfo and used in the streaming title,
     * description and hashtags.
     */
    private var matchTitle: String? = ""
    /**
     * Despite the name, populateMatchInfo stores team B's logo path here, and matchDate below
     * receives team A's; showEndMatchDialog reads both back for its team images.
     */
    private var matchSummary: String? = ""
    private var teamBName: String? = ""
    /**
     * "<overs> overs" for a one-innings match, for example "20 overs", or the two_inning string
     * otherwise; it is appended to binding.m0 and to the streaming title.
     */
    private var oversText: String = "0"
    private var groundName: String? = ""
    /**
     * tiny_share_url from the details; when v.l2 is false for it, it opens the streaming
     * description.
     */
    private var bitlyLink: String? = ""
    private var tournamentRoundName: String? = ""
    private var matchDate: String = ""
    /**
     * setupSponsorAds appends to this list without clearing it first, so each call adds to
     * whatever an earlier call left.
     */
    private var sponsors = ArrayList<SponsorModel>()
    /**
     * Ids of the sponsors whose banner was shown. Because it is a set, a banner shown on many
     * rotations appears once in the impression report.
     */
    private val adSponsorIds = HashSet<Int>()
    /**
     * Ids of tapped sponsor banners, added by onSponsorClick and sent as add_clicked_ids when
     * leaving.
     */
    private val clickedAdIds = HashSet<Int>()
    /**
     * share_message from the details, used as the share text with the captured image.
     */
    private var shareMessage = ""
    private var streamingUrl: String? = ""
    private var facebookUrl: String? = ""
    /**
     * Posted 7 s ahead by setRichText. advanceSlide then calls setRichText, which posts it again,
     * so insights keep rotating until the handler's callbacks are removed in onDestroy.
     */
    private var hideAdRunnable: Runnable? = Runnable {
        advanceSlide(this)
    }
    /**
     * The same listener is given to the showcase both for tvShowCaseLanguage and for the target
     * view's id; onShowcaseClick acts only on the first.
     */
    private val onActionClickListener = com.microsoft.clarity.v6.a { viewId, view ->
        onShowcaseClick(viewId, view)

    }

    /**
     * Launched by the full-screen button in setupYouTubePlayer. On RESULT_OK the returned video id
     * and position are loaded into the inline player; a result without extras throws on the !!
     * calls.
     */
    private var activityResultLanucher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            // here use to get result from activity
            if (result.resultCode == Activity.RESULT_OK) {
                streamingUrl = result.data!!.extras!!.getString("extra_video_id")
                videoSeekSeconds = result.data!!.extras!!.getFloat("video_seek_seconds")

                videoPlayer!!.loadVideo(streamingUrl!!, videoSeekSeconds)
                binding.u.e.wrapContent()

            }

        }

    /**
     * Sponsor rotation step. delayedRunnable holds this same instance, which lets onDestroy remove
     * it by reference.
     */
    private var commentNextTime: Runnable? = Runnable {
        showNextSponsor()
    }

    /**
     * Registered in onResume and unregistered in onPause. Only messages whose topic starts with
     * the app's match event prefix are passed to setCallback.
     */
    private val callback = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")

            topic?.let { tp ->
                if (tp.startsWith(NorviRex.getInstance().matchEventTopicPrefix)) {
                    // message!! throws if a matching topic arrives without extra_mqtt_msg.
                    setCallback(message!!)
                }
            }
        }
    }

    /**
     * Button handler for the dialog from showMatchLiveDialog. Only btnAction opens
     * ScoreBoardActivity as a live match, and finish removes this screen from the back stack.
     */
    private fun openScoreboard(view: View) {
        if (view.id == R.id.btnAction) {
            val intent = Intent(this, ScoreBoardActivity::class.java)
            intent.putExtra("isLiveMatch", true)
            intent.putExtra("showHeroes", false)
            intent.putExtra("match_id", matchId)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The showcase's language text releases the showcase through releasePlayer and shows it again
     * on the settings view; clicks with any other id do nothing.
     */
    private fun onShowcaseClick(viewId: Int, view: View) {
        if (viewId == R.id.tvShowCaseLanguage) {
            v.n3(this)
            releasePlayer()
            if (view.id == actionSettingsView!!.id) {
                showSettingsShowcase(view)
            }
        }
    }

    /**
     * Runs when binding.x0, the tournament name label, is tapped; the id comes from the same
     * details response.
     */
    private fun openTointMatches(it: Int) {
        val intent1 = Intent(this, TournamentMatchesActivity::class.java)
        intent1.putExtra("match_id", matchId)
        intent1.putExtra("tournamentId", it)
        startActivity(intent1)
        v.e(this, true)
    }


    /**
     * Runs 800 ms after showSettingsHelp posts it. The toolbar's action_settings view is stored
     * for onShowcaseClick before the showcase is attached to it.
     */
    private fun bindActionSettings() {
        val viewRoot: View = binding.U.findViewById(R.id.action_settings)
        actionSettingsView = viewRoot
        showSettingsShowcase(viewRoot)
    }

    /**
     * Tap on binding.Y, the ground and city label. It opens ground insights only when the app
     * config has isHavingInsights 1, the user is logged in and pro, and cityId > 0; otherwise the
     * tap does nothing.
     */
    private fun onInsightsClick(view: View) {
        if (NorviRex.getInstance().getAppConfig() != null) {
            val havingInsights = NorviRex.getInstance().getAppConfig().isHavingInsights
            if (havingInsights != null && havingInsights == 1 && !NorviRex.getInstance().isUserLoggedOut()
                && NorviRex.getInstance().getCurrentUser().getIsPro() == 1 && cityId > 0
            ) {
                openGroundInsights()
            }
        }
    }

    /**
     * Swaps binding.f out and binding.e in, prepares binding.T's switcher, then shows the insight
     * at commentIndex. setRichText schedules the following ones.
     */
    private fun updateInsightsCards() {
        // Also returns for guests, so a guest with insights never leaves the fallback cards shown
        // by toggleInsightCards.
        if (isFinishing || NorviRex.getInstance().isUserLoggedOut())
            return

        if (binding.f.visibility != View.GONE)
            animateView(binding.f, R.anim.view_slide_out, false)
        if (binding.e.visibility != View.VISIBLE)
            animateView(binding.e, R.anim.view_slide_in, true)

        setupAnimatedViews()

        // commentIndex isn't reset here, so it must still be below the new size; otherwise the get
        // below throws IndexOutOfBoundsException.
        commentCount = insightList?.size ?: 0
        insightList?.let { insights ->
            insights[commentIndex]?.let { setRichText(it) }
        }
    }

    /**
     * Records the click, then chooses by v.l2 on the sponsor's fields. When v.l2 holds for both
     * redirectionType and description, the siteUrl is opened (if v.l2 is false for it) and the
     * method returns. In the other cases SponsorDialogFragment shows the whole list starting at
     * adPageIndex.
     */
    private fun onSponsorClick(
        sponsorTournamentId: Int,
        sponsorCityId: Int,
        isPremium: Boolean,
        view: View
    ) {
        // The listener is only set when sponsors is non-empty, and adPageIndex is kept inside its
        // range by setupSponsorAds and showNextSponsor.
        val page = sponsors[adPageIndex]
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
                    loadMatchType(page.redirectionId.toInt(), false, true)
                }
                return
            }
        } else if (v.l2(page.description)) {
            if (!v.l2(page.siteUrl)) {
                // A visit report is sent before the site opens, using the same endpoint as the
                // impression report but with type visit or premium-visit.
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
        // The dialog receives the full list and the current position, not only the tapped sponsor,
        // plus the tournament, city and premium flag given to setupSponsorAds.
        args.putParcelableArrayList("sponsor_list", sponsors)
        args.putInt("position", adPageIndex)
        args.putInt("tournament_id", sponsorTournamentId)
        args.putInt("extra_match_city_id", sponsorCityId)
        args.putBoolean("is_extra_premium", isPremium)
        sponsorDialog.setArguments(args)
        sponsorDialog.show(ft, "fragment_alert")
    }

    /**
     * Advances with wrap-around: with 3 sponsors the index runs 0, 1, 2, 0. sponsors.size goes in
     * as showSponsorBanner's tournamentType, so only a one-sponsor list takes the direct image
     * path, and that list never rotates.
     */
    private fun showNextSponsor() {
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

    /**
     * The positive button of the abandon dialog. When v.l2 holds for the typed reason, the dialog
     * stays open with msg_match_abandon; otherwise the match ends as Abandoned with the reason and
     * no winner id.
     */
    private fun submitAbandonReason(
        edtReason: EditText,
        it: androidx.appcompat.app.AlertDialog,
        view: View
    ) {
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

    /**
     * The tapped card becomes the winner and the other card is reset; the two cards are passed in
     * by the listeners in showEndMatchDialog.
     */
    private fun selectTeamOne(
        view: View,
        llTeamTwoVal: View,
        it: View
    ) {
        winnerTeamId = team1Id
        highlightSelectedCard(view)
        deselectOfficialCard(llTeamTwoVal)
    }

    private fun dismissWinnerDialog(it: androidx.appcompat.app.AlertDialog, view: View) {
        it.dismiss()
    }

    /**
     * Sends Resulted with the walkover_result string as the reason and the winner id as text, for
     * example "57" for team id 57.
     */
    private fun submitWinner(it: androidx.appcompat.app.AlertDialog, wonBy: String, view: View) {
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

    /**
     * View factory for binding.T's text switcher; each call inflates a new raw_text_view_item, so
     * each switcher child gets its own view.
     */
    private fun createRawTextView(): View {
        val view1 = LayoutInflater.from(this).inflate(R.layout.raw_text_view_item, null)
        return view1
    }

    private fun onFirstTabClick(it: View) {
        openTeamPlayers(0)
    }

    /**
     * Mirror of selectTeamOne for team B: team2Id is stored, this card is highlighted and team A's
     * card is reset.
     */
    private fun selectTeamTwo(
        view: View,
        llTeamOneVal: View,
        it: View
    ) {
        winnerTeamId = team2Id
        highlightSelectedCard(view)
        deselectOfficialCard(llTeamOneVal)
    }

    /**
     * binding.e, the insight card, forwards its taps to binding.c's click handler,
     * onInsightsClicked2.
     */
    private fun performBindingClick() {
        binding.c.callOnClick()
    }

    /**
     * Runs 700 ms after action_share makes binding.h visible. If capturing fails,
     * captureViewBitmap returns null and the sheet gets a null bitmap; binding.h is hidden again
     * either by addWatermark or by the catch here.
     */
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

    /**
     * Confirm handler of the delete dialog from action_delete; only the btnAction button deletes
     * the match.
     */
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

    /**
     * facebookUrl holds a path that is appended to the Facebook host. When v.l2 holds for it, the
     * tap starts the streaming setup instead.
     */
    private fun openFacebookPage(it: View) {
        if (!v.l2(facebookUrl)) {
            val uri = Uri.parse("https://www.facebook.com$facebookUrl")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            startLiveStreaming()
        }
    }

    /**
     * Runs 2 s after onResume. It connects the match client for matchId when it isn't connected,
     * and otherwise only subscribes; onPause either keeps the subscription or disconnects.
     */
    private fun refreshMatchData() {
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

    private var teamAName: String? = null

    private var matchType: Int = 0

    private var liveUrl: String? = null

    private var isHostDeleted: Boolean = false

    private var isInsightsEnable = true

    /**
     * Asks the server whether this user may start the match. On success binding.b is shown and
     * binding.p and binding.A0.c hidden; any error hides binding.b, and error code 20124 also
     * shows the server's message with an OK button that does nothing else.
     */
    fun checkCanStartMatch() {
        val object1 = CheckUserTokenRequest(matchId.toString(), tournamentId)
        val call = NorviRex.apiService.checkUserCanStartMatch(
            v.m4(
                this@UpcomingMatchInfoActivityKt
            ), NorviRex.getInstance().accessToken2, object1
        )
        a.b("check-user-can-start-match", call, object : n() {
            public override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    if (error.code == 20124) {
                        val mhandler = object : View.OnClickListener {
                            override fun onClick(view: View?) {}
                        }
                        g.J(
                            this@UpcomingMatchInfoActivityKt,
                            "",
                            error.getMessage(),
                            getString(R.string.btn_ok).uppercase(Locale.getDefault()),
                            mhandler
                        )
                    }
                    // Every error hides binding.b, not only the 20124 case above.
                    hasError()
                    return
                }
                try {
                    e.b("check-user-can-start-match" + response!!.getData())
                    // loadAdBanner only shows a banner while binding.b and binding.p are both
                    // gone, so showing binding.b here rules it out.
                    binding.b.visibility = View.VISIBLE
                    binding.p.visibility = View.GONE
                    binding.A0.c.visibility = View.GONE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    // The check failed, so this user can't start the match: the start button stays hidden.
    fun hasError() {
        binding.b.visibility = View.GONE
    }

    // A guest can't start or score the match, so the start button is hidden.
    fun setupGuestUserViews() {
        binding.b.visibility = View.GONE
    }

    // After the match settings are read: a match already started can't be started again.
    fun openGate() {
        if (isRefreshing) {
            binding.b.visibility = View.GONE
        }
    }

    /**
     * Hides the inline player container binding.u and relabels binding.s as a watch button;
     * tapping it runs openFacebookPage.
     */
    fun showWatchStreamButton() {
        binding.u.b().visibility = View.GONE
        binding.s.b().visibility = View.VISIBLE
        binding.s.b.setText(R.string.watch)
        binding.s.c.setText(R.string.watch_match_stream_on_facebook)
    }

    /**
     * Only requested for type 2 matches. An error turns the camera item off; success turns it on
     * and rebuilds the menu. JSONObject(data) throws JSONException if the data isn't an object,
     * before setLiveEnabled runs.
     */
    fun checkMediaButton() {
        val user = CheckUserTokenRequest(matchId.toString() + "", 0)
        val call = NorviRex.apiService.checkMediaButton(
            v.m4(
                this@UpcomingMatchInfoActivityKt
            ), NorviRex.getInstance().accessToken2, user
        )
        a.b(
            "check_media_button",
            call,
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        setLiveEnabled(false)
                    } else {
                        val data =
                            response!!.getData().toString()
                        e.b("check_media_button " + JSONObject(data))
                        setLiveEnabled(true)
                        invalidateOptionsMenu()
                    }
                }
            })
    }

    companion object {
        /**
         * MATCH_SCORE_REQUEST_CODE is used for the add-rounds screen and
         * REQUEST_CODE_CAMERA_PERMISSION for the streaming and theme screens; onActivityResult
         * branches on these two values.
         */
        private const val MATCH_SCORE_REQUEST_CODE = 1
        private const val REQUEST_CODE_CAMERA_PERMISSION = 8

        /**
         * Tap on binding.c. Guests are sent to login, and when v.A2 is false
         * alert_no_internet_found is shown. Without players error_empty_teams is shown. A pro user
         * whose isValidDevice isn't 1 sees InsightsAlertFragment, and every other user, pro or
         * not, opens UpcomingMatchInsightsActivityKt.
         */
        private fun onInsightsClicked2(kt: UpcomingMatchInfoActivityKt, view: View) {
            if (NorviRex.getInstance().isUserLoggedOut()) {
                kt.startActivity(
                    Intent(
                        kt,
                        LoginActivity::class.java
                    )
                )
                v.e(kt, true)
            } else if (!v.A2(kt)) {
                val message = kt.getString(R.string.alert_no_internet_found)
                g.H(kt, message)
            } else {
                if (kt.hasPlayer) {
                    val user = NorviRex.getInstance().getCurrentUser()
                    // user!! throws if a logged-in state has no current user.
                    if (user!!.isPro == 1) {
                        if (user.isValidDevice == 1) {
                            kt.startActivity(
                                Intent(
                                    kt,
                                    UpcomingMatchInsightsActivityKt::class.java
                                )
                                    .putExtra("pro_from_tag", UpcomingMatchInfoActivityKt::class.java.simpleName)
                                    .putExtra("match_id", kt.matchId)
                            )
                        } else {
                            val fm = kt.supportFragmentManager
                            val insightsFragment = InsightsAlertFragment.newInstance()
                            insightsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            insightsFragment.setCancelable(true)
                            insightsFragment.show(fm, "fragment_alert")
                        }
                    } else {
                        kt.startActivity(
                            Intent(
                                kt,
                                UpcomingMatchInsightsActivityKt::class.java
                            )
                                .putExtra("pro_from_tag", UpcomingMatchInfoActivityKt::class.java.simpleName)
                                .putExtra("match_id", kt.matchId)
                        )
                    }
                } else {
                    val message = kt.getString(R.string.error_empty_teams)
                    g.H(kt, message)
                }
            }
        }

        // Shows the next insight, wrapping back to the first one
        private fun advanceSlide(kt: UpcomingMatchInfoActivityKt) {
            // The index only wraps when it equals commentCount exactly, so commentCount must match
            // the list size that updateInsightsCards recorded.
            kt.commentIndex++
            if (kt.commentIndex == kt.commentCount) {
                kt.commentIndex = 0
            }
            if (kt.insightList != null) {
                // get throws IndexOutOfBoundsException if insightList was replaced by a shorter
                // list after commentCount was taken.
                val insight = kt.insightList!!.get(kt.commentIndex)
                if (insight != null) {
                    kt.setRichText(insight)
                }
            }
        }

        /**
         * binding.d's taps are forwarded to binding.c, so both run onInsightsClicked2.
         */
        private fun triggerHiddenButton(kt: UpcomingMatchInfoActivityKt, view: View) {
            kt.binding.c.callOnClick()
        }
    }

    var overs: Int = -1

    /**
     * Set from match_inning. 1 gives the overs-based layout in populateMatchInfo, 2 enables the
     * stumps item and makes startLiveStreaming send 52 as overs, and other values get the
     * two_inning labels.
     */
    var matchInning: Int = -1

    /**
     * True when the details have is_streaming_paid_by_user == 1.
     */
    var flagY = false

    //this will be used to register for activity result
    lateinit var activityLauncher: ActivityResultLauncher<Intent>


    /**
     * Holds is_video_analyst from the details, and flagZ is true when that value is above 0.
     */
    var pendingCountA: Int = 0

    /**
     * Team A's name, set in populateMatchInfo. As a lateinit, reading it in launchStreamingApp,
     * showEndMatchDialog or openTeamPlayers before the details load throws.
     */
    lateinit var matchTitle2: String

    /**
     * Set only when the tournament category is PREMIUM and a tournament id is present.
     */
    var isPremiumTournament: Boolean = false


    var flagZ: Boolean = false

    /**
     * Assigned in onReady together with videoPlayer. refreshAdImage, its only reader, runs right
     * after that assignment.
     */
    lateinit var imageLoader: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer


    /** The match details last loaded, from which the match is started. */
    var matchInfo: JSONObject? = null

    /**
     * The start action: the match of the loaded details goes to the pre-toss settings
     * (MatchSettingsActivityKt with "match"), which lead on to the toss.
     */
    fun startMatch() {
        // Does nothing until populateMatchInfo has stored the details, even though binding.b's
        // click is wired earlier in onCreate.
        val info = matchInfo ?: return
        val match = com.norvirex.norvirex.model.Match()
        match.pkMatchId = matchId
        // A missing team object gives 0 for the id and null for the name, so the settings screen
        // gets an empty side instead of an exception here.
        match.fkATeamID = info.optJSONObject("team_a")?.optInt("id") ?: 0
        match.teamAName = info.optJSONObject("team_a")?.optString("name")
        match.fkBTeamID = info.optJSONObject("team_b")?.optInt("id") ?: 0
        match.teamBName = info.optJSONObject("team_b")?.optString("name")
        match.overs = info.optString("overs")
        match.balls = info.optInt("balls")
        match.matchType = info.optString("match_type")
        match.ballType = info.optString("ball_type")
        match.inning = info.optInt("match_inning")
        // The match always starts at innings 1 from this screen; info's match_inning only gives
        // the number of innings.
        match.currentInning = 1
        // groundId, tournamentId and tournamentRoundId come from fields that populateMatchInfo set
        // from the same response.
        match.fkGroundId = groundId
        match.fkCityId = info.optInt("city_id")
        match.matchDateTime = info.optString("start_datetime")
        match.fkTournamentId = tournamentId
        match.fkTournamentRoundID = tournamentRoundId
        match.type = info.optInt("type")
        val intent = Intent(this, MatchSettingsActivityKt::class.java)
        intent.putExtra("match", match)
        intent.putExtra("match_id", matchId)
        // optInt returns 0 when overs isn't a whole number, for example "20.3", while match.overs
        // above keeps the raw string.
        intent.putExtra("match_overs", info.optInt("overs"))
        intent.putExtra("match_type", match.matchType)
        startActivity(intent)
        v.e(this, true)
    }

    // Fills the screen from the match details JSON.
    fun populateMatchInfo(jsonObject: JSONObject) {
        // Kept for startMatch, which rebuilds a match object from this same JSON.
        matchInfo = jsonObject
        // Replaces the status state that onCreate starts in, showing binding.J and hiding
        // binding.M.
        toggleMatchStatus(false, "")
        // Must be set before updateStreamView below, which reads adLoaded to pick its branch.
        adLoaded = jsonObject.optInt("is_enable_tournament_streaming") == 1
        flagY = jsonObject.optInt("is_streaming_paid_by_user") == 1
        transactionId = jsonObject.optInt("streaming_paid_transaction_id")
        livePurchasedPlanInning = jsonObject.optInt("live_streaming_purchased_plan_inning")
        shareMessage = jsonObject.optString("share_message")

        pendingCountA = jsonObject.optInt("is_video_analyst")
        // Any positive is_video_analyst count makes flagZ true.
        flagZ = pendingCountA > 0


        // Store the streaming details
        gson = Gson()
        val streamingArray = jsonObject.optJSONArray("streaming_details")
        // streamDetails is only replaced when the array has at least one entry, so a reload with
        // an empty array keeps the earlier streams.
        if (streamingArray != null && streamingArray.length() > 0) {
            streamDetails.clear()
            for (i in 0 until streamingArray.length()) {
                val streamingObj = streamingArray.getJSONObject(i).toString()
                streamDetails.add(
                    gson!!.fromJson(
                        streamingObj,
                        StreamDetails::class.java
                    )
                )
            }
        }



        matchInning = jsonObject.optInt("match_inning")
        // Overwrites the id from the launching intent, and gives 0 when match_id is missing from
        // the response.
        matchId = jsonObject.optInt("match_id")
        updateStreamView()

        // Only type 2 matches can show the insights views binding.t and binding.b0, and then only
        // when the config has isHavingInsights 1 and the user is logged in and pro.
        if (jsonObject.optInt("type") == 2) {
            if (!"1".equals("0", ignoreCase = true)) {
                if (NorviRex.getInstance().yourAppConfig == null) {
                    binding.t.visibility = View.GONE
                    binding.b0.visibility = View.GONE
                } else {
                    val havingInsights: Int? =
                        NorviRex.getInstance().yourAppConfig.isHavingInsights
                    if (havingInsights == null || havingInsights != 1 || NorviRex.getInstance().isUserLoggedOut ||
                        NorviRex.getInstance().currentUser.isPro != 1
                    ) {
                        binding.t.visibility = View.GONE
                        binding.b0.visibility = View.GONE
                    } else {
                        binding.t.visibility = View.VISIBLE
                        binding.b0.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.t.visibility = View.VISIBLE
                binding.b0.visibility = View.VISIBLE
            }
        } else {
            binding.t.visibility = View.GONE
            binding.b0.visibility = View.GONE
        }
        tournamentId = jsonObject.optInt("tournament_id")
        groundId = jsonObject.optInt("ground_id")
        // optJSONObject gives null for a missing team_a or team_b, and the first use of teamA or
        // teamB below then throws NullPointerException.
        val teamA = jsonObject.optJSONObject("team_a")
        val teamB = jsonObject.optJSONObject("team_b")

        // Head-to-head stats are only requested when g.d holds for this screen.
        if (g.d(this)) {
            loadHeadToHeadStats(
                teamA.optInt("id"),
                teamB.optInt("id")
            )
        }



        matchTitle2 = teamA.optString("name")
        teamBName = teamB.optString("name")
        // matchDate receives team A's logo path and matchSummary team B's, whatever their names
        // say.
        matchDate = teamA.optString("logo")
        matchSummary = teamB.optString("logo")

        // Replaces the placeholder title that onCreate set.
        title = "$matchTitle2 vs $teamBName"
        matchTitle = "$matchTitle2 vs $teamBName"

        team1Id = teamA.optInt("id")
        team2Id = teamB.optInt("id")

        tournamentRoundId = jsonObject.optInt("tournament_round_id");

        hasPlayer = (jsonObject.optInt("has_player") == 1)


        // When v.l2 holds for the logo path both of team A's image views get the placeholder;
        // otherwise both load the logo under team_logo/ at size "s".
        if (v.l2(matchDate)) {
            binding.n.setImageResource(R.drawable.ic_placeholder_player)
            binding.l.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            v.q3(
                this,
                matchDate,
                binding.n,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
            v.q3(
                this,
                matchDate,
                binding.l,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
        }
        binding.r0.text = teamA.optString("name")
        binding.n0.text = teamA.optString("name")
        if (v.l2(matchSummary)) {
            binding.o.setImageResource(R.drawable.ic_placeholder_player)
            binding.m.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            v.q3(
                this,
                matchSummary,
                binding.o,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
            v.q3(
                this,
                matchSummary,
                binding.m,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
        }

        binding.s0.text = teamB.optString("name")
        binding.o0.text = teamB.optString("name")
        // With a tournament name, binding.f0 shows " <round>", or "-" when v.l2 holds for the
        // round, and binding.x0 becomes a semibold link to the tournament's matches. Without one,
        // both labels read individual_match and binding.B is hidden.
        tournamentRoundName = jsonObject.optString("tournament_round_name")
        if (!v.l2(jsonObject.optString("tournament_name"))) {
            var stringMatchType = ""
            if (v.l2(tournamentRoundName)) {
                stringMatchType = "-"
            } else {
                stringMatchType = " " + tournamentRoundName
            }
            binding.f0.text = stringMatchType

            binding.x0.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.right_arrow, 0);
            binding.x0.text = jsonObject.optString("tournament_name")
            binding.p0.text = jsonObject.optString("tournament_name")
            v.v3(
                this,
                binding.x0,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            binding.x0.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.win_team
                )
            )
            // The id is captured now, so the click listener opens the tournament from this
            // response even if tournamentId changes later.
            val tId = jsonObject.optInt("tournament_id");
            binding.x0.setOnClickListener { view ->
                openTointMatches(tId)
            };

        } else {
            binding.x0.text = getString(R.string.individual_match)
            binding.p0.text = getString(R.string.individual_match)
            binding.B.visibility = View.GONE
        }
        // matchFormat copies whatever binding.x0 ends up showing: the tournament name or
        // individual_match.
        matchFormat = binding.x0.text.toString()
        matchType = jsonObject.optInt("type");

        // For example overs "20" gives oversText "20 overs" and binding.i0 "20". Any other inning
        // count shows two_inning and hides binding.A.
        if (matchInning == 1) {
            oversText = jsonObject.optString("overs") + " overs"
            binding.i0.text = jsonObject.optString("overs") + ""
            binding.g0.text = jsonObject.optString("match_type")
        } else {
            oversText = getString(R.string.two_inning)
            binding.g0.text = getString(R.string.two_inning)
            binding.m0.text = getString(R.string.two_inning)
            binding.A.visibility = View.GONE
        }
        matchResult = jsonObject.optString("start_datetime")
        // Converts start_datetime from the server's ISO-style pattern to the short display form;
        // binding.k0 below gets the long weekday form of the same value.
        firstTeamName =
            v.n(
                jsonObject.optString("start_datetime"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MMM-yy hh:mm aa"
            )
        binding.X.text = firstTeamName
        binding.k0.text = v.n(
            jsonObject.optString("start_datetime"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "EEEE  |  dd MMMM yyyy | hh:mm aa"
        )

        // When v.f2 or v.D2 holds for match_type, the insights views are hidden, and v.f2 also
        // hides binding.A.
        if (v.f2(jsonObject.optString("match_type")) ||
            v.D2(jsonObject.optString("match_type"))
        ) {
            binding.t.visibility = View.GONE
            binding.b0.visibility = View.GONE
            if (v.f2(jsonObject.optString("match_type")))
                binding.A.visibility = View.GONE
        }
        // This overwrites the two_inning text set on binding.m0 above. For example "Limited Overs"
        // with binding.A visible and "20 overs" gives "Limited Overs, 20 overs", while a hidden
        // binding.A leaves only the match type.
        binding.m0.text =
            jsonObject.optString("match_type") + (if (binding.A.visibility == View.VISIBLE) ", $oversText" else "")
        // A non-empty match_category_name replaces the match type or two_inning text shown in
        // binding.g0.
        if (jsonObject.optString("match_category_name").isNotEmpty()) {
            binding.g0.text =
                jsonObject.optString("match_category_name").trim()
        }
        // When v.l2 is false for win_by, binding.u0 shows it under the result label; otherwise the
        // whole binding.D block is hidden.
        if (!v.l2(jsonObject.optString("win_by"))) {
            binding.u0.text = jsonObject.optString("win_by").trim()
            binding.v0.text = getString(R.string.result)
        } else {
            binding.D.visibility = View.GONE
        }
        binding.Y.text =
            "${jsonObject.optString("ground_name")}, ${jsonObject.optString("city_name")}"

        binding.l0.text =    "${jsonObject.optString("ground_name")}, ${jsonObject.optString("city_name")}"

        binding.Y.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            v.w3(R.drawable.insight_icon, this),
            null
        );
        binding.V.text = jsonObject.optString("ball_type")
        // Ball types other than these three leave binding.i as it was.
        when (jsonObject.optString("ball_type")) {
            "LEATHER" -> binding.i.setImageResource(R.drawable.leather_ball_stats)
            "TENNIS" -> binding.i.setImageResource(R.drawable.tennis_ball_stats)
            "OTHER" -> binding.i.setImageResource(R.drawable.other_ball_stats)
        }

        // Type 1 matches fetch their officials from the server; other types use match_official
        // from this response, and an empty or missing array leaves binding.x as the layout set it.
        if (jsonObject.optInt("type") == 1) {
            fetchMatchOfficials(jsonObject.optInt("match_id"))
        } else {
            val officialsArray = jsonObject.optJSONArray("match_official")
            if (officialsArray != null && officialsArray.length() > 0) {
                // The list is cleared first, so a reload replaces the earlier officials.
                matchOfficials.clear()
                for (i in 0 until officialsArray.length()) {
                    matchOfficials.add(MatchOfficials(officialsArray.optJSONObject(i)))
                }
                setupOfficialsList()
            }
        }
        val category = jsonObject.optString("tournament_category")

        // Premium tournaments load their own sponsor list with local caching; everything else goes
        // to fetchAdsForTournament with the city.
        if (!TextUtils.isEmpty(category) && tournamentId > 0 && category.equals("PREMIUM", ignoreCase = true)) {
            isPremiumTournament = true
            loadTournamentSponsors(tournamentId)
        } else {
            fetchAdsForTournament(tournamentId, jsonObject.optInt("city_id"))
        }

        // Kept for the streaming description and the ground insights screen.
        bitlyLink = jsonObject.optString("tiny_share_url")
        groundName = jsonObject.optString("ground_name")
        if ("1".equals("0", ignoreCase = true)) {
            binding.v.visibility = View.VISIBLE
            binding.d0.text = matchId.toString()
        }
        // Shows the settings showcase on the first visit only.
        showSettingsHelp()

    }

    var teamId: Int = 0

    /**
     * Set by setupSponsorAds. It picks premium-impression over impression in the report and
     * decides whether onDestroy saves the current ad page.
     */
    var isPremiumSponsor: Boolean = false

    // Reports the shown and clicked sponsor ads, then leaves the screen
    fun sendAdSponsorImpression() {
        val jsonObject = JsonObject()
        // Ids are joined with commas in the set's iteration order, so ids 4 and 9 give "4,9" or
        // "9,4", and an empty set gives an empty string.
        val list = ArrayList(adSponsorIds)
        var adIds = ""
        for (i in list.indices) {
            adIds = if (i == 0) {
                list[i].toString()
            } else {
                "$adIds,${list[i]}"
            }
        }

        val list1 = ArrayList(clickedAdIds)
        // This local string shadows the clickedAdIds field; the loop reads list1, which was copied
        // from the field above.
        var clickedAdIds = ""
        for (i in list1.indices) {
            clickedAdIds = if (i == 0) {
                list1[i].toString()
            } else {
                "$clickedAdIds,${list1[i]}"
            }
        }

        jsonObject.addProperty("ad_sponsor_id", adIds)
        jsonObject.addProperty("add_clicked_ids", clickedAdIds)

        // Premium reports always send the tournament id. Others send the tournament id when it is
        // above 0 and cityId otherwise.
        if (isPremiumSponsor) {
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("type", "premium-impression")
        } else {
            if (tournamentId > 0) {
                jsonObject.addProperty("tournament_id", tournamentId)
            } else {
                jsonObject.addProperty("city_id", cityId)
            }
            jsonObject.addProperty("type", "impression")
        }

        com.microsoft.clarity.xl.e.a(jsonObject.toString())
        com.microsoft.clarity.d7.a.b("setAdSponsorImpression",
            NorviRex.apiService.setAdSponsorImpression(
                v.m4(this@UpcomingMatchInfoActivityKt),
                NorviRex.getInstance().accessToken2, jsonObject
            ), object : com.microsoft.clarity.d7.n() {
                // Errors are only logged, so the screen closes either way. When v.y2 holds
                // SplashActivity is started first, then RESULT_OK is set and v.P runs, the same
                // ending as onBackPressed's other branch.
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null)
                        com.microsoft.clarity.xl.e.b("setAdSponsorImpression err $error")
                    if (v.y2(this@UpcomingMatchInfoActivityKt))
                        startActivity(
                            Intent(
                                this@UpcomingMatchInfoActivityKt,
                                SplashActivity::class.java
                            )
                        )
                    setResult(Activity.RESULT_OK)
                    v.P(this@UpcomingMatchInfoActivityKt)
                }
            })
    }

    var isRefreshed: Boolean = false

    /**
     * Used when launchStreamingApp can't start the streaming app by intent. It binds to the
     * returned service intent with BIND_AUTO_CREATE, stores the wrapped binder through
     * setSponsorAdapter and calls its o method with the match id, user details, title and
     * description.
     */
    fun bindStreamingService() {
        val service: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                setSponsorAdapter(com.microsoft.clarity.l9.a.a_2.S(service))
                try {
                    val userDetails: User? = NorviRex.getInstance().currentUser
                    com.microsoft.clarity.xl.e.b("youtube id $matchId, ${userDetails!!.userId}, ${userDetails.name}, ${getString(R.string.match_streaming_title, matchTitle, firstTeamName + " " + oversText, tournamentName)}")
                    com.microsoft.clarity.xl.e.b("youtube id ${getSponsorAdapter()!!.o(matchId, userDetails.userId, userDetails.name, userDetails.accessToken, getString(R.string.match_streaming_title, matchTitle, firstTeamName + " " + oversText, tournamentName), getString(R.string.match_streaming_desc, title, tournamentName), v.m4(this@UpcomingMatchInfoActivityKt))}")
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // The stored wrapper is dropped when the service disconnects, so getSponsorAdapter
                // returns null afterwards.
                setSponsorAdapter(null)
            }
        }
        val intent = com.microsoft.clarity.l9.b.a()
        // When bindService returns false, something_wrong is shown and no connection callback will
        // arrive.
        val isConnected = bindService(intent, service, BIND_AUTO_CREATE)
        if (!isConnected) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.something_wrong))
        }
        com.microsoft.clarity.xl.e.b("Connection initiated: $isConnected")
    }

    /**
     * With no insights, binding.b0 stays visible, binding.e slides out and binding.f slides in.
     * With insights, updateInsightsCards runs 2 s later and swaps them the other way.
     */
    fun toggleInsightCards() {
        if (insightList == null || insightList?.isEmpty() == true) {
            binding.b0.visibility = View.VISIBLE
            if (binding.e.visibility != View.GONE)
                animateView(binding.e, R.anim.view_slide_out, false)
            if (binding.f.visibility != View.VISIBLE)
                animateView(binding.f, R.anim.view_slide_in, true)
        } else
            Handler().postDelayed({ updateInsightsCards() }, 2000)

    }

    /**
     * Opens MatchDelayDialogFragment without a title bar; action_delay triggers it.
     */
    fun showMatchDelayDialog() {
        val matchDelayDialogFragment: MatchDelayDialogFragment =
            MatchDelayDialogFragment.newInstance()
        matchDelayDialogFragment.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            0
        )
        matchDelayDialogFragment.show(supportFragmentManager, "fragment_alert")
    }

    /**
     * With at least one stream, both branches show the player and take the first stream: a
     * Facebook URL leads to the watch button, otherwise its streaming URL is kept for the player.
     * The branches only differ with no streams, where the second one (g.m holds and adLoaded is
     * true) hides the player and shows binding.s.
     */
    fun updateStreamView() {
        if (!"1".equals("0", ignoreCase = true) &&
            (!com.microsoft.clarity.z6.g.m(this@UpcomingMatchInfoActivityKt) || !adLoaded)
        ) {
            if (streamDetails.size > 0) {
                binding.u.b().visibility = View.VISIBLE
                binding.s.b().visibility = View.GONE
                // setupYouTubePlayer is called before streamingUrl is set below; the video is
                // loaded from that field in onReady, not here.
                setupYouTubePlayer()
                if (!v.l2(streamDetails[0].facebookUrl)) {
                    facebookUrl = streamDetails[0].facebookUrl
                    streamingUrl = ""
                    showWatchStreamButton()
                } else {
                    streamingUrl = streamDetails[0].streamingUrl
                    facebookUrl = ""
                }
            }
        } else {
            if (streamDetails.size > 0) {
                binding.u.b().visibility = View.VISIBLE
                binding.s.b().visibility = View.GONE
                setupYouTubePlayer()
                if (!v.l2(streamDetails[0].facebookUrl)) {
                    facebookUrl = streamDetails[0].facebookUrl
                    streamingUrl = ""
                    showWatchStreamButton()
                } else {
                    streamingUrl = streamDetails[0].streamingUrl
                    facebookUrl = ""
                }
            } else {
                binding.u.b().visibility = View.GONE
                binding.s.b().visibility = View.VISIBLE
            }
        }
    }

    /**
     * The progress dialog and this activity go to DeleteMatchCallback, which handles the response.
     */
    fun deleteMatch() {
        val dialog = v.O3(this, true)
        val checkUserTokenRequest = CheckUserTokenRequest(matchId.toString() + "", tournamentId)
        com.microsoft.clarity.d7.a.b("delete_match",
            NorviRex.apiService.deleteMatch(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                checkUserTokenRequest
            ), DeleteMatchCallback(dialog, this)
        )
    }

    /**
     * Callers pass a status ("Abandoned" or "Resulted") as homeRuns, a reason as awayRuns and the
     * winner id, or null, as t, and SetMatchEndRequest takes them in that order after the match
     * id.
     */
    fun setMatchEnd(homeRuns: String, awayRuns: String, t: String?) {
        val dialog = v.O3(this, true)
        val setMatchEndRequest =
            SetMatchEndRequest(matchId.toString(), homeRuns, awayRuns, t)
        com.microsoft.clarity.d7.a.b("set_match_end",
            NorviRex.apiService.setMatchEnd(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                setMatchEndRequest
            ), DeleteCheckCallback(dialog, this)
        )
    }

    /**
     * Undoes highlightSelectedCard: white background, check mark and tint hidden, and elevation
     * back from 10 to 4. Any view that isn't a CardView throws ClassCastException.
     */
    fun deselectOfficialCard(view1: View) {
        val cardView = view1 as CardView
        cardView.setCardBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        view1.findViewById<View>(R.id.imgSelected).setVisibility(View.GONE)
        view1.findViewById<View>(R.id.cvSelectedBackground).setVisibility(View.GONE)
        cardView.cardElevation = 4f
    }

    /**
     * Builds a new adapter on each call from the current matchOfficials, and shows binding.x only
     * when the list has entries.
     */
    fun setupOfficialsList() {
        if (matchOfficials.size > 0) {
            binding.x.visibility = View.VISIBLE
            val matchOfficialsAdapter =
                MatchOfficialsAdapter(R.layout.raw_match_official, matchOfficials, this)
            binding.R.adapter = matchOfficialsAdapter
        } else binding.x.visibility = View.GONE

        // The listener is added once, so a reload does not handle each tap twice.
        if (officialsListenerAdded) return
        officialsListenerAdded = true
        // Child clicks on tvRate open the review dialog, and plain row clicks open the official's
        // service profile.
        binding.R.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Both handlers check for a non-empty adapter and a position of at least 0 before
                // casting the row to MatchOfficials.
                if (adapter != null && adapter.data.size>0) {
                    if (position >= 0) {
                        when (view?.id) {
                            R.id.tvRate -> {
                                // Logged-in users get a WriteReviewFromScorecardFragment that
                                // can't be cancelled, holding the tapped official; guests get
                                // please_login_msg.
                                if (!NorviRex.getInstance().isUserLoggedOut) {
                                    val entityObject=adapter.data[position] as MatchOfficials
                                    val fragment = WriteReviewFromScorecardFragment.newInstance("")
                                    val bundle = Bundle()
                                    bundle.putParcelable("extra_popup_data", entityObject)
                                    bundle.putString("dialog_title", getString(R.string.rate_and_review))
                                    bundle.putBoolean("is_tournament_edit", false)
                                    fragment.arguments = bundle
                                    fragment.isCancelable = false
                                    fragment.show(
                                        this@UpcomingMatchInfoActivityKt.supportFragmentManager,
                                        "fragment_alert"
                                    )
                                } else
                                    com.microsoft.clarity.z6.g.H(
                                        this@UpcomingMatchInfoActivityKt,
                                        resources.getString(
                                            R.string.please_login_msg
                                        )
                                    )
                            }
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (adapter != null && adapter.data.size > 0) {
                    if (position >= 0) {
                        com.microsoft.clarity.xl.e.a((adapter.data[position] as MatchOfficials).matchServiceId.toString())
                        // Officials without a service profile only get an info dialog
                        if (v.l2(
                                (adapter.data[position] as MatchOfficials).serviceId.toString()
                            ) || (adapter.data[position] as MatchOfficials).serviceId == 0
                        ) {

                            if ("1".equals("0", ignoreCase = true)) {
                                val listener = DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            dialog.dismiss()
                                        }
                                    }
                                }

                                if((adapter.data[position] as MatchOfficials).matchServiceId==6) {
                                    v.B3(
                                        this@UpcomingMatchInfoActivityKt,
                                        getString(R.string.match_officials),
                                        getString(
                                            R.string.msg_no_service_profile_referee, (adapter.data[position] as MatchOfficials).name
                                        ), "OK", "", listener, true
                                    )
                                } else {
                                    v.B3(
                                        this@UpcomingMatchInfoActivityKt,
                                        getString(R.string.match_officials),
                                        getString(
                                            R.string.msg_no_service_profile, (adapter.data[position] as MatchOfficials).name, (adapter.data[position] as MatchOfficials).name
                                        ), "OK", "", listener, true
                                    )

                                }
                            }
                            // Officials without a service id never reach the profile screen; the
                            // return stops here.
                            return
                        }
                        // ServicesProfileActivity opens with the official's serviceId as
                        // ecosystemId.
                        startActivity(
                            Intent(
                                this@UpcomingMatchInfoActivityKt,
                                ServicesProfileActivity::class.java
                            ).putExtra("ecosystemId", (adapter.data[position] as MatchOfficials).serviceId)
                        )
                    }
                }
            }
        })
    }

    /**
     * For logged-in users, each call posts hideAdRunnable 7 s ahead, and that runs advanceSlide
     * and comes back here, so the slides loop. Guests only ever see the first insight.
     */
    fun setRichText(text: String?) {
        if (handler == null) {
            handler = Handler()
        }
        val userLoggedOut = NorviRex.getInstance().isUserLoggedOut
        if (!userLoggedOut) {
            handler?.postDelayed(hideAdRunnable, 7000)
        }

        // Html.fromHtml uses the compact mode on API 24 and newer and the single-argument form
        // before that.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
        binding.H.playAnimation()
        binding.T.setText(result)
    }

    /**
     * Shows the settings showcase once. keySettingHelp is saved as true as soon as the showcase is
     * scheduled, so a screen closed within the 800 ms never shows it again.
     */
    private fun showSettingsHelp() {
        val pref = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
        if (pref.d("keySettingHelp", false)) {
            return
        }
        try {
            val mainHandler = Handler()
            mainHandler.postDelayed({
                bindActionSettings()
            }, 800)
            val pref1 = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
            pref1.n("keySettingHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a pause event for the innings; action_stumps passes the stumps label with an empty
     * status. Both arguments are unwrapped with !!, so a null throws before the request is sent.
     */
    fun pauseInning(ingId: String?, inningsStatus: String?) {
        val request = MatchPauseRequest(matchId.toString(), ingId, inningsStatus)
        com.microsoft.clarity.xl.e.b("request $request")

        val progressDialog = com.microsoft.clarity.z6.v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "set_pause_inning", NorviRex.apiService.setPauseInning(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance()
                    .accessToken2, request
            ), MatchEventUpdateCallback(progressDialog, this, ingId!!, inningsStatus!!)
        )
    }

    /**
     * Draws v into an ARGB_8888 bitmap of its current size and adds the watermark. A null view
     * gives null through addWatermark, and a view of width or height 0 makes createBitmap throw,
     * which returns null here.
     */
    fun captureViewBitmap(v: View?): Bitmap? {
        try {
            var b: Bitmap? = null
            if (null != v) {
                b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                v.draw(Canvas(b))
            }
            return addWatermark(b)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private var sponsorAdsActive = false

    /**
     * Appends the sponsors whose is_deleted is 0, picks the starting page and shows the first
     * banner. For tournament ads the saved page is clamped to the last index: with 3 sponsors and
     * a saved page of 5, adPageIndex becomes 2.
     */
    private fun setupSponsorAds(scores: JSONArray, tid: Int, isTournamentAds: Boolean, cityId: Int) {
        this.isPremiumSponsor = isTournamentAds
        this.cityId = cityId

        for (i in 0 until scores.length()) {
            val obj = scores.optJSONObject(i)
            if (null != obj && obj.optInt("is_deleted") == 0) {
                val sponsorModel = SponsorModel(obj)
                sponsors.add(sponsorModel)
            }
        }

        if (isTournamentAds) {
            val pref = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
            this.adPageIndex = pref.g("tournament_ad_current_page-" + tid)
            if (adPageIndex > (sponsors.size - 1)) adPageIndex = (sponsors.size - 1)
        } else {
            this.adPageIndex = 0
        }

        // With no sponsors the clamp above gives -1; either way this check hides binding.p and no
        // rotation starts.
        if (sponsors.size <= 0 || this.adPageIndex >= sponsors.size) {
            sponsorAdsActive = false
            binding.p.visibility = View.GONE
            return
        }

        // The listener captures this call's tournament id, city and premium flag for the sponsor
        // dialog.
        binding.C0.b.setOnClickListener {
            onSponsorClick(tid, cityId, isTournamentAds, it)
        }

        resetState()
        binding.p.visibility = View.VISIBLE
        // As in showNextSponsor, the list size goes in as tournamentType, so a single sponsor is
        // loaded directly and a longer list fades in.
        showSponsorBanner(sponsors.size, isTournamentAds, sponsors, sponsors[adPageIndex])
    }

    /**
     * Default ads for a tournament (tid) or a city, where -1 stands for none. An error hides
     * binding.p; a non-empty array sets them up as non-premium ads.
     */
    fun fetchDefaultSponsors(tid: Int, cityId: Int) {
        com.microsoft.clarity.d7.a.b(
            "getDefaultAdsSponsorsList", NorviRex.apiService.getDefaultAdsSponsorsList(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2,
                tid,
                cityId
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getDefaultAdsSponsorsList err $err")
                        setRefreshing(false)
                        val data = binding.p
                        data.visibility = View.GONE
                        invalidateOptionsMenu()
                        return
                    }
                    try {
                        val scores = baseResponse!!.jsonArray
                        if (scores != null && scores.length() > 0) {
                            com.microsoft.clarity.xl.e.b("getDefaultAdsSponsorsList $scores")
                            setupSponsorAds(scores, tid, false, cityId)
                            setRefreshing(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun fetchAdsForTournament(tournamentId: Int, cityId: Int) {
        // Sponsor ads are requested only when this flag equals "0"
        if (!"1".equals("0", true)) {
            return
        }

        if (tournamentId > 0) {
            this.tournamentId = tournamentId
            invalidateOptionsMenu()
            fetchDefaultSponsors(tournamentId, if (cityId <= 0) -1 else cityId)
        } else if (cityId > 0) {
            fetchDefaultSponsors(-1, cityId)
        }
    }

    /**
     * The negative button only dismisses the dialog; the positive one goes through
     * submitAbandonReason, which requires a reason.
     */
    private fun showAbandonMatchDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.raw_dialog_abandon_match, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCancelable(true)
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        val message = dialogView.findViewById<TextView>(R.id.tvDesc)
        val edtReason = dialogView.findViewById<EditText>(R.id.edtReason)
        title.text = getString(R.string.mnu_abandon)
        message.text = getString(R.string.msg_match_abandon)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener {
            dismissDialog(dialog, it)
        }
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)
        btnPositive.setOnClickListener {
            submitAbandonReason(edtReason, dialog, it)
        }
        dialog.show()
    }

    /**
     * Loads streamingUrl into the player at the last known position; it runs from onReady, right
     * after imageLoader is set.
     */
    private fun refreshAdImage() {
        val imageLoader = this.imageLoader
        if (null != imageLoader) {
            val streamingUrl = this.streamingUrl
            if (streamingUrl != null) {
                imageLoader.loadVideo(streamingUrl, videoSeekSeconds)
            }
        }
    }

    // Stacks the logo above the captured bitmap and the website link below it
    fun addWatermark(src: Bitmap?): Bitmap? {
        // A null capture hides binding.h and returns null, which shareMatchSummary passes on to
        // the share sheet.
        if (null == src) {
            binding.h.visibility = View.GONE
            return null
        }

        var dest: Bitmap? = null
        try {
            val crichereosLogo = BitmapFactory.decodeResource(
                resources, R.drawable.norvirex_logo
            )
            // An 80 px strip as wide as the capture holds the website_link text, centred at half
            // the width with its baseline at y 30.
            val bmpWatermarkHeader =
                Bitmap.createBitmap(src.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWatermarkHeader = Canvas(bmpWatermarkHeader)
            val fontSourcesProRegular = getString(R.string.font_sourcesans_pro_regular)
            val headerText = createTextPaint(
                R.color.black, 40F, fontSourcesProRegular
            )
            val headerString = getString(R.string.website_link)
            val xPos = (canvasWatermarkHeader.width / 2)
            val yPos = 30f
            canvasWatermarkHeader.drawText(headerString, xPos.toFloat(), yPos, headerText)
            // Height = capture + logo + strip + 10. For a 100 px logo and a 600 px capture the
            // canvas is 790 px tall.
            dest = Bitmap.createBitmap(
                src.width,
                src.height + crichereosLogo.height + bmpWatermarkHeader.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val cs = Canvas(dest)

            cs.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))

            // The logo sits centred 10 px from the top. The subtraction runs in integers before
            // conversion, so a 1081 px capture and a 300 px logo give x = 540 - 150 = 390.
            cs.drawBitmap(
                crichereosLogo, (src.width / 2) - (crichereosLogo.width / 2).toFloat(), 10f, null
            )
            // The capture starts 20 px below the top of the logo's height; with a 100 px logo it
            // spans y 120 to 720 in the example above.
            cs.drawBitmap(src, 0f, (crichereosLogo.height + 20).toFloat(), null)
            // The strip starts 35 px below the logo and capture heights combined, which is y 735
            // in the example, so the text baseline lands at 765.
            cs.drawBitmap(
                bmpWatermarkHeader,
                0f,
                (crichereosLogo.height + src.height + 35).toFloat(),
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Runs whether drawing succeeds or throws, so binding.h, made visible only for the
            // capture, is always hidden again.
            binding.h.visibility = View.GONE
        }
        return dest
    }

    /**
     * Align.CENTER makes drawText's x the middle of the text, which is why addWatermark passes
     * half the width. The font is loaded from assets on every call, and a missing asset throws.
     */
    fun createTextPaint(txtColor: Int, textSize: Float, typefaceName: String): Paint {
        val tp = Typeface.createFromAsset(assets, typefaceName)
        val mPaint = Paint()
        mPaint.color = androidx.core.content.ContextCompat.getColor(this, txtColor)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.typeface = tp
        mPaint.textSize = textSize
        return mPaint
    }

    /**
     * Loads both teams' points for action_bonus_point; TeamPointsDialogCallback receives the
     * progress dialog and this activity.
     */
    private fun fetchTeamPoints() {
        val progressDialog = com.microsoft.clarity.z6.v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "get_match_teams_points", NorviRex.apiService.getMatchTeamsPoints(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2, matchId
            ), TeamPointsDialogCallback(progressDialog, this)
        )
    }

    /**
     * Replaces any earlier showcase, then attaches a new one with the settings title, help and
     * language texts to the given view; any exception is only printed.
     */
    private fun showSettingsShowcase(view: View?) {
        if (view == null) {
            return
        }
        try {
            if (analyticsTracker != null) {
                analyticsTracker!!.D()
            }

            analyticsTracker = com.microsoft.clarity.v6.b(
                this,
                view
            )
            analyticsTracker!!.L(0)
                .M(com.microsoft.clarity.z6.v.H0(this, R.string.settings_title))
                .G(com.microsoft.clarity.z6.v.H0(this, R.string.settings_help))
                .J(com.microsoft.clarity.z6.v.H0(this, R.string.guide_language))
                .u(
                    R.id.tvShowCaseLanguage,
                    onActionClickListener
                )
                .H(view.id, onActionClickListener)
                .C(true)
                .B(true)
            analyticsTracker!!.N()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the tournament id, then asks for the match settings; MatchSettingsCallback gets the
     * progress dialog and this activity.
     */
    private fun fetchMatchSettings(tournamentId: Int) {
        this.tournamentId = tournamentId
        val progressDialog = com.microsoft.clarity.z6.v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "get_match_settings", NorviRex.apiService.getMatchSettings(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2, this.tournamentId, matchId
            ), MatchSettingsCallback(progressDialog, this)
        )
    }

    /**
     * true shows binding.M with the status in binding.z0 and hides binding.J and binding.K. false
     * only swaps binding.J and binding.M back, leaving binding.K and binding.z0 as they were.
     */
    private fun toggleMatchStatus(isLive: Boolean, status: String?) {
        if (isLive) {
            binding.J.visibility = View.GONE
            binding.M.visibility = View.VISIBLE
            binding.K.visibility = View.GONE
            binding.z0.visibility = View.VISIBLE
            binding.z0.text = status
        } else {
            binding.J.visibility = View.VISIBLE
            binding.M.visibility = View.GONE
        }
    }

    /**
     * Used for type 1 matches. An error is only logged and the earlier list stays.
     */
    private fun fetchMatchOfficials(matchId: Int) {
        com.microsoft.clarity.d7.a.b(
            "getMatchOfficial", NorviRex.apiService.getMatchOfficial(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2, matchId
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        return
                    }
                    // The data is cast to JsonArray, and any other shape throws
                    // ClassCastException, which the JSONException catch below doesn't handle.
                    val data = baseResponse!!.data as JsonArray
                    com.microsoft.clarity.xl.e.b("getMatchOfficial JSON $data")
                    try {
                        // The list is cleared before the length check, so an empty response
                        // empties matchOfficials without setupOfficialsList rebuilding the
                        // adapter.
                        matchOfficials.clear()
                        val scores = JSONArray(data.toString())
                        if (scores.length() > 0) {
                            for (i in 0 until scores.length()) {
                                val obj = scores.optJSONObject(i)
                                val officials = MatchOfficials(obj)
                                matchOfficials.add(officials)
                            }
                            setupOfficialsList()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private var isAdVisible = false

    /**
     * The same object as commentNextTime. It must stay declared after that field, because property
     * initialisers run in source order and !! would throw on a null.
     */
    private val delayedRunnable: Runnable = commentNextTime!!

    private var matchInfoHelper: MatchInfoHelper? = null

    private var permissionRequester: PermissionRequester? = null

    private var currentPosition = 0

    private var isDataChanged = false

    private var teamAId = 0

    private var teamBId = 0

    /**
     * Schedules the next rotation and shows sponsorModel. The delay is the current sponsor's
     * timeInterval in seconds, or 5 s when that is 0 or less: 8 gives 8000 ms, 0 gives 5000. Only
     * lists of two or more rotate, and the shown id joins adSponsorIds.
     */
    fun showSponsorBanner(
        tournamentType: Int,
        isFirst: Boolean,
        sponsorArr: ArrayList<SponsorModel>,
        sponsorModel: SponsorModel?
    ) {
        // A fresh Handler on every call. Anything posted on the earlier one, including
        // setRichText's insight slide, stays on that earlier handler.
        handler = Handler()

        if (sponsorArr.size > 1) {
            handler!!.postDelayed(
                delayedRunnable,
                (if (sponsorArr[adPageIndex].timeInterval > 0) sponsorArr[adPageIndex].timeInterval * 1000 else 5000).toLong()
            )
        }

        sponsorModel?.let { item ->
            if (binding.viewBanner.ivBannerView.visibility == View.GONE)
                binding.viewBanner.ivBannerView.visibility = View.VISIBLE

            // Set image or play animation
            if (tournamentType == 1) {
                // tournamentType 1 loads the banner image straight into the view; every other
                // value fades the new banner in with animateSponsorImage.
                AppUtils.loadImage(
                    this,
                    item.banner,
                    binding.viewBanner.ivBannerView,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            } else {
                animateSponsorImage(binding.viewBanner.ivBannerView, item)
            }

            adSponsorIds.add(item.sponsorId)
        }
    }

    /**
     * Errors hide both layoutHeadToHead and layoutEmptyStats. On success the names, logos and
     * match count are filled in, the stats go to TeamHeadToHeadAdapterKt, and the paywall shows
     * only when the premium setting is 1 and the user isn't a logged-in pro.
     */
    fun loadHeadToHeadStats(teamAId: Int, teamBId: Int) {

        val call = NorviRex.apiService.getHeadToHeadStats(
            AppUtils.getRequestTag(this),
            NorviRex.getInstance().accessToken2, teamAId, teamBId
        )
        ApiClient.execute(
            "getTeamHeadToHeadStats",
            call,
            object : ApiCallback() {
                override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        AppLogger.logDebug("getTeamHeadToHeadStats err $err")

                        binding.layoutHeadToHead.visibility = View.GONE
                        binding.layoutEmptyStats.visibility = View.GONE
                        return
                    }
                    try {
                        AppLogger.logDebug("getTeamHeadToHeadStats " + response?.jsonObject.toString())
                        val quickInsightsStatement =
                            Gson().fromJson(
                                response?.jsonObject.toString(),
                                QuickInsightsStatementModel::class.java
                            )

                        binding.tvTeamAName.text = quickInsightsStatement.matchInfo?.teamAName
                        binding.tvTeamBName.text = quickInsightsStatement.matchInfo?.teamBName
                        // A null totalMatches prints as "null Matches", because toString on a null
                        // Int? gives "null".
                        binding.tvMatchesCount.text =
                            quickInsightsStatement.matchInfo?.totalMatches.toString() + " Matches"

                        if (AppUtils.isEmptyString(quickInsightsStatement.matchInfo?.teamALogo)) {
                            binding.ivTeamA.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            AppUtils.loadImage(
                                this@UpcomingMatchInfoActivityKt,
                                quickInsightsStatement.matchInfo?.teamALogo,
                                binding.ivTeamA,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "s",
                                "team_logo/"
                            )

                        }

                        if (AppUtils.isEmptyString(quickInsightsStatement.matchInfo?.teamBLogo)) {
                            binding.ivTeamB.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            AppUtils.loadImage(
                                this@UpcomingMatchInfoActivityKt,
                                quickInsightsStatement.matchInfo?.teamBLogo,
                                binding.ivTeamB,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "s",
                                "team_logo/"
                            )

                        }

                        // A null teamHeadToHeadStats throws here, and the catch below leaves the
                        // paywall and both layouts as they were.
                        val adapter =
                            TeamHeadToHeadAdapterKt(quickInsightsStatement.teamHeadToHeadStats!!)
                        binding.rvHeadToHead.adapter = adapter

                        val premiumFeaturesSettings: PremiumFeaturesSettings? =
                            NorviRex.getInstance().premiumFeaturesSettings

                        val teamHeadToHeadInsightsBehindPaywall =
                            NorviRex.getInstance().premiumFeaturesSettings?.isTeamHeadToHeadInsightsBehindPaywall()

                        if (premiumFeaturesSettings == null || teamHeadToHeadInsightsBehindPaywall == null || !(teamHeadToHeadInsightsBehindPaywall == 1)) {
                            binding.layoutPaywall.visibility = View.GONE
                        } else {
                            if (!NorviRex.getInstance()
                                    .isUserLoggedOut && NorviRex.getInstance().currentUser.isPro == 1
                            ) {
                                binding.layoutPaywall.visibility = View.GONE
                            } else {
                                binding.layoutPaywall.visibility = View.VISIBLE
                            }
                        }

                        // Both layouts follow the same test, so both are shown when stats exist
                        // and both are hidden when the list is empty.
                        binding.layoutHeadToHead.visibility =
                            if (quickInsightsStatement.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.layoutEmptyStats.visibility =
                            if (quickInsightsStatement.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })

    }

    /**
     * Guests get please_login_msg. Others open LiveStreamingOptionSelectionActivityKt, whose
     * result comes back under request code 8.
     */
    fun startLiveStreaming() {
        if (NorviRex.getInstance().isUserLoggedOut) {
            DialogUtils.showDialogMessage(this@UpcomingMatchInfoActivityKt, getString(R.string.please_login_msg))
            return
        }
        val intent =
            Intent(
                this@UpcomingMatchInfoActivityKt,
                LiveStreamingOptionSelectionActivityKt::class.java
            )
        intent.putExtra("match_id", matchId)
        // 52 is sent when matchInning is 2; otherwise binding.etOvers is parsed, and empty or
        // non-numeric text throws NumberFormatException.
        intent.putExtra(
            "overs",
            if (matchInning == 2) 52 else binding.etOvers.text.toString()
                .toInt()
        )
        intent.putExtra("current_inning", 1)
        intent.putExtra("isFromSource", "UPCOMING_MATCH_INFO")
        startActivityForResult(intent, autoSlideDelaySeconds)
    }

    /**
     * Premium tournament sponsors, with a local copy per tournament. The request carries the
     * serverdatetime saved from the previous response, or null when nothing is saved yet.
     */
    fun loadTournamentSponsors(tournamentId: Int) {
        val lastDownloadDateTime = PreferenceManager.getInstance(
            this,
            Constants.PREFERENCE_NAME
        )!!.getLong("tournament_ad_date_time-" + tournamentId, 0)

        val call = NorviRex.apiService.getTournamentSponsors(
            AppUtils.getRequestTag(this),
            NorviRex.getInstance().accessToken2, tournamentId,
            if (lastDownloadDateTime > 0) lastDownloadDateTime else null
        )
        ApiClient.execute("get-tournament-sponsor-detail", call, object : ApiCallback() {
            override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    AppLogger.logDebug("getTournamentSponsorsList err $err")
                    setRefreshing(false)
                    binding.layoutSponsors.visibility = View.GONE
                    invalidateOptionsMenu()
                    return
                }
                try {
                    val jObject = response!!.jsonObject
                    if (jObject != null) {
                        AppLogger.logDebug("getTournamentSponsorsList $jObject")

                        // optLong gives 0 when serverdatetime is absent, and a stored 0 makes the
                        // next request send null again.
                        val serverDateTime = jObject.optLong("serverdatetime")
                        PreferenceManager.getInstance(
                            this@UpcomingMatchInfoActivityKt,
                            Constants.PREFERENCE_NAME
                        )!!.putLong(
                            "tournament_ad_date_time-" + tournamentId,
                            serverDateTime
                        )

                        val oldData = PreferenceManager.getInstance(
                            this@UpcomingMatchInfoActivityKt,
                            Constants.PREFERENCE_NAME
                        )!!.getString("tournament_ad_data-" + tournamentId)

                        AppLogger.logDebug("oldData $oldData")
                        // A response without ad_sponsors is treated as an empty array.
                        val sponsorArray = jObject.optJSONArray("ad_sponsors") ?: JSONArray()

                        // When nothing has been stored for this tournament, or an empty array was
                        // stored, the received array (an empty one when none came) is saved and
                        // shown as is.
                        if (AppUtils.isEmptyString(oldData) || JSONArray(oldData).length() == 0) {
                            // Nothing stored yet: save the received sponsors as they are
                            PreferenceManager.getInstance(
                                this@UpcomingMatchInfoActivityKt,
                                Constants.PREFERENCE_NAME
                            )!!.putString(
                                "tournament_ad_data-" + tournamentId,
                                sponsorArray.toString()
                            )

                            setupSponsorAds(
                                sponsorArray,
                                tournamentId, true, 0
                            )
                        } else {
                            // Merge with the stored sponsors: all received sponsors are kept and
                            // stored ones are added when no received sponsor has the same id

                            var mergedData = JSONArray()

                            if (sponsorArray != null && sponsorArray.length() > 0) {

                                // Example: stored sponsors with ids 1, 2 and 3 and received ones
                                // with 2 and 4 merge to 2, 4, 1, 3. Received sponsors come first
                                // in their order, then stored ones not received, and the received
                                // copy of id 2 replaces the stored one.
                                val oldDataArray = JSONArray(oldData)
                                val temp = JSONArray()

                                for (i in 0 until sponsorArray.length()) {
                                    val element = sponsorArray.getJSONObject(i)
                                    val sponsorId = element.optInt(
                                        "tournament_sponsor_id"
                                    )

                                    // Check if a matching element exists in the stored data
                                    var matchFound = false
                                    for (j in 0 until oldDataArray.length()) {
                                        val oldElem = oldDataArray.getJSONObject(j)
                                        val oldSeasonSponsorId = oldElem.optInt(
                                            "tournament_sponsor_id"
                                        )

                                        if (sponsorId == oldSeasonSponsorId) {
                                            temp.put(element)
                                            matchFound = true
                                            break
                                        }
                                    }

                                    // If no matching object was found in the stored data, add to temp
                                    if (!matchFound) {
                                        temp.put(element)
                                    }
                                }

                                for (i in 0 until temp.length()) {
                                    mergedData.put(temp.getJSONObject(i))
                                }

                                // Add stored sponsors that are not among the received ones
                                for (i in 0 until oldDataArray.length()) {
                                    val oldJsonObject = oldDataArray.optJSONObject(i)
                                    var exists = false
                                    for (j in 0 until temp.length()) {
                                        val newJsonObject = temp.optJSONObject(j)
                                        if (oldJsonObject.optInt("tournament_sponsor_id")
                                            == newJsonObject.optInt("tournament_sponsor_id")
                                        ) {
                                            exists = true
                                            break
                                        }
                                    }
                                    if (!exists) {
                                        mergedData.put(oldJsonObject)
                                    }
                                }

                                // Save the merged sponsors to preferences
                                PreferenceManager.getInstance(
                                    this@UpcomingMatchInfoActivityKt,
                                    Constants.PREFERENCE_NAME
                                )!!.putString(
                                    "tournament_ad_data-" + tournamentId,
                                    mergedData.toString()
                                )

                            } else {
                                // No new sponsors received: use the stored data
                                mergedData = JSONArray(oldData)

                                PreferenceManager.getInstance(
                                    this@UpcomingMatchInfoActivityKt,
                                    Constants.PREFERENCE_NAME
                                )!!.putString(
                                    "tournament_ad_data-" + tournamentId,
                                    mergedData.toString()
                                )

                            }

                            // The merged list is shown as premium with city 0, so setupSponsorAds
                            // restores this tournament's saved page.
                            setupSponsorAds(mergedData, tournamentId, true, 0)
                        }
                    }
                } catch (e: JSONException) {
                    // JSONArray(oldData) throws for stored text that isn't a JSON array, and that
                    // lands here, with no sponsors shown.
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Converts the org.json object to a Gson JsonObject through its string form for the request;
     * BonusPointCallback handles the response with the progress dialog.
     */
    fun submitBonusPoints(jsonObj: JSONObject) {
        AppLogger.logJson(jsonObj)
        val jsonObject = Gson().fromJson(jsonObj.toString(), JsonObject::class.java)

        val dialog = AppUtils.showProgressDialog(this@UpcomingMatchInfoActivityKt, true)
        val call = NorviRex.apiService.submitBonusPoint(
            AppUtils.getRequestTag(this@UpcomingMatchInfoActivityKt),
            NorviRex.getInstance().accessToken2, jsonObject
        )

        ApiClient.execute(
            "submit_bonus_point_match",
            call,
            BonusPointCallback(dialog, this@UpcomingMatchInfoActivityKt)
        )
    }

    var flag = false

    var pendingCount = 0

    private var index = 0

    /**
     * Called from onCreate and after the add-rounds screen returns. The progress dialog is kept in
     * the dialog field so the callback can close it.
     */
    fun loadUpcomingMatchInfo() {
        dialog = v.O3(this, true)
        var apiCallTask = NorviRex.apiService.getUpcomingMatchInfo(v.m4(this), NorviRex.getInstance().getAccessToken(), matchId)
        com.microsoft.clarity.d7.a.b("getUpcomingMatchInfo", apiCallTask, object : com.microsoft.clarity.d7.n() {
            override fun a(errorResponse: ErrorResponse?, resObj: BaseResponse?) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err $errorResponse")

                    // When g.o holds for the error it goes to v.G3. Otherwise its message appears
                    // in the status view and the dialog is closed.
                    if (g.o(this@UpcomingMatchInfoActivityKt, errorResponse)) {
                        v.G3(this@UpcomingMatchInfoActivityKt, errorResponse, true)
                    } else {
                        val message = errorResponse.getMessage()
                        toggleMatchStatus(true, message)

                        v.b2(dialog)
                    }
                } else {
                    // This local matchType shadows the field; populateMatchInfo has already set
                    // the field from the same JSON.
                    var matchType = 0
                    try {
                        val jsonElement = resObj!!.getData()
                        val resArray = jsonElement as JsonObject

                        com.microsoft.clarity.xl.e.b("getUpcomingMatchInfo $resArray")
                        val jsonObject = JSONObject(resArray.toString())
                        populateMatchInfo(jsonObject)

                        matchType = jsonObject.optInt("type")
                        val gson = Gson()
                        val type = object : TypeToken<ArrayList<String>>() {}.getType()

                        val array = jsonObject.optJSONArray("insight_statements")

                        if (array != null) {
                            // The insight statements from the details are stored first; for pro
                            // users loadQuickInsights below replaces them.
                            val insightList = gson.fromJson<ArrayList<String>>(array.toString(), type)
                            setSelectedIds(insightList)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Runs even if parsing above threw JSONException, so the dialog always closes
                    // on a successful response.
                    v.b2(dialog)
                    // Logged-in users go through the start check and match settings, and type 2
                    // matches also get the camera check; guests have binding.b hidden.
                    if (NorviRex.getInstance().currentUser != null) {
                        checkCanStartMatch()

                        val yourAppConfig = NorviRex.getInstance().yourAppConfig
                        val isHavingScoring: Int? =
                            yourAppConfig?.isHavingScoring

                        if ("1".equals("1", true) && NorviRex.getInstance().yourAppConfig != null && isHavingScoring == 1) {

                            fetchMatchSettings(tournamentId)
                            if (matchType == 2)
                                checkMediaButton()

                        } else {
                            fetchMatchSettings(tournamentId)
                            if (matchType == 2)
                                checkMediaButton()
                        }
                    } else {
                        setupGuestUserViews()
                    }
                    // Pro users fetch quick insights, which end in toggleInsightCards; everyone
                    // else goes straight to toggleInsightCards with the statements from the
                    // details.
                    if (!NorviRex.getInstance().isUserLoggedOut && NorviRex.getInstance().currentUser.getIsPro() == 1) {
                        loadQuickInsights()
                    } else {
                        toggleInsightCards()
                    }

                    invalidateOptionsMenu()
                }
            }
        })
    }

    /**
     * Switches to the stream at position, which must be a valid index into streamDetails, or get
     * throws.
     */
    fun selectStream(position: Int) {
        // Streams without a Facebook link are played from their streaming URL
        if (v.l2(streamDetails[position].facebookUrl)) {
            streamingUrl = streamDetails[position].streamingUrl
            facebookUrl = ""
            setupYouTubePlayer()
        } else {
            facebookUrl = streamDetails[position].facebookUrl
            streamingUrl = ""
            showWatchStreamButton()
        }
    }

    /**
     * An error hides binding.e and shows the fallback cards. Success replaces insightList with the
     * statements, possibly null, before toggleInsightCards decides which cards to show.
     */
    fun loadQuickInsights() {

        val apiCallTask = NorviRex.apiService.getUpcomingMatchQuickInsights(v.m4(this), NorviRex.getInstance().getAccessToken(), matchId)
        com.microsoft.clarity.d7.a.b("getUpcomingMatchQuickInsights", apiCallTask, object : com.microsoft.clarity.d7.n() {
            override fun a(errorResponse: ErrorResponse?, resObj: BaseResponse?) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err $errorResponse")
                    binding.e.visibility = View.GONE
                    toggleInsightCards()
                } else {
                    val gson = Gson()
                    val jsonElement = resObj?.getData()
                    val resArray = jsonElement as JsonObject
                    com.microsoft.clarity.xl.e.b("getUpcomingMatchQuickInsights $resArray")
                    val quickInsightsStatementModel = gson.fromJson(resArray.toString(), QuickInsightsStatementModel::class.java)
                    setSelectedIds(quickInsightsStatementModel?.statements)
                    toggleInsightCards()
                }
            }

        })
    }

    /**
     * position carries a match id: onCreate passes matchId for notification opens and the sponsor
     * path passes a redirection id. MatchTypeRedirectCallback handles the result.
     */
    fun loadMatchType(position: Int, isStreaming: Boolean, isRouteFromList: Boolean) {

        val apiCallTask = NorviRex.apiService.getMatchType(v.m4(this), NorviRex.getInstance().getAccessToken(), position)
        com.microsoft.clarity.d7.a.b("get_match_type", apiCallTask, MatchTypeRedirectCallback(isStreaming, this, position, isRouteFromList))
    }


    /**
     * Reports one sponsor visit. Premium sponsors always include the tournament id; others send
     * the tournament id when it is above 0 and cityId otherwise.
     */
    fun trackSponsorVisit(response: SponsorModel) {
        val jsonObject = JsonObject()
        if (isPremiumSponsor) {
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("ad_sponsor_id", response.getSponsorId())

            jsonObject.addProperty("type", "premium-visit")
        } else {
            if (tournamentId > 0) jsonObject.addProperty("tournament_id", tournamentId) else jsonObject.addProperty("city_id", cityId)
            jsonObject.addProperty("ad_sponsor_id", response.getSponsorId())

            jsonObject.addProperty("type", "visit")
        }

        com.microsoft.clarity.xl.e.a(jsonObject.toString())
        // The same endpoint as the impression report, distinguished by the type field;
        // SponsorsListCallback handles the response.
        val apiCallTask = NorviRex.apiService.setAdSponsorImpression(v.m4(this), NorviRex.getInstance().getAccessToken(), jsonObject)
        com.microsoft.clarity.d7.a.b("get-tournament-sponsor-detail", apiCallTask, SponsorsListCallback())
    }


    /**
     * Guests see please_login_msg. Pro users on a valid device open GroundInsightsActivityKt for
     * groundId, pro users on any other device get InsightsAlertFragment, and non-pro users are
     * sent to GoProActivityKt for this ground.
     */
    fun openGroundInsights() {
        if (NorviRex.getInstance().isUserLoggedOut) {
            val message = getString(R.string.please_login_msg)
            g.H(this@UpcomingMatchInfoActivityKt, message)
        } else {
            val user = NorviRex.getInstance().currentUser
            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() == 1) {
                    val insightActivity = Intent(this@UpcomingMatchInfoActivityKt, GroundInsightsActivityKt::class.java)
                    insightActivity.putExtra("extra_ground_id", groundId)
                    insightActivity.putExtra("extra_ground_name", groundName)
                    insightActivity.putExtra("pro_from_tag", "UpcomingMatchInfoActivityKt")
                    startActivity(insightActivity)
                    v.e(this@UpcomingMatchInfoActivityKt, true)
                } else {
                    val alertFragment = InsightsAlertFragment.newInstance()
                    alertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    alertFragment.setCancelable(true)
                    alertFragment.show(supportFragmentManager, "fragment_alert")
                }
            } else {
                val goProIntent = Intent(this@UpcomingMatchInfoActivityKt, GoProActivityKt::class.java)
                goProIntent.putExtra("pro_from_tag", "GROUND_INSIGHTS_PRO")
                goProIntent.putExtra("isProFromType", "GROUND")
                goProIntent.putExtra("isProFromTypeId", groundId)
                startActivity(goProIntent)
                v.e(this@UpcomingMatchInfoActivityKt, true)
            }
        }
    }

    /**
     * Reuses the end-match layout with the reason field and the drawn checkbox hidden. Two cards
     * show the team names and logos, tapping one highlights it and resets the other, and the
     * positive button submits with walkover_result as the reason.
     */
    fun showEndMatchDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater: LayoutInflater = this@UpcomingMatchInfoActivityKt.getLayoutInflater()
        val dialogView: View = inflater.inflate(R.layout.raw_dialog_end_match, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.setCancelable(true)

        val tvEndMatchTitle = dialogView.findViewById(R.id.tvTitle) as TextView
        val etReason = dialogView.findViewById(R.id.edtReason) as EditText

        val cbMatchDrawn = dialogView.findViewById(R.id.cbMatchDrawn) as CheckBox

        // winnerTeamId isn't cleared here, so reopening the dialog keeps the earlier choice while
        // both cards start unhighlighted.
        etReason.setVisibility(View.GONE)
        cbMatchDrawn.setChecked(false)
        cbMatchDrawn.setVisibility(View.GONE)

        tvEndMatchTitle.setText("" + getString(R.string.title_select_won_team))


        val viewTeam1 = dialogView.findViewById<View>(R.id.viewBatsman1);
        val viewTeam2 = dialogView.findViewById<View>(R.id.viewBatsman2);

        val strResonForTermination = getString(R.string.walkover_result)


        viewTeam1.setOnClickListener(View.OnClickListener { view -> selectTeamOne(viewTeam1, viewTeam2, view) })
        viewTeam2.setOnClickListener(View.OnClickListener { view -> selectTeamTwo(viewTeam2, viewTeam1, view) })

        val ivImageTeam1 = viewTeam1.findViewById<ImageView>(R.id.imgPlayer)
        val ivImageTeam2 = viewTeam2.findViewById<ImageView>(R.id.imgPlayer)
        val tvTeam1 = viewTeam1.findViewById<TextView>(R.id.tvPlayerName)
        val tvTeam2 = viewTeam2.findViewById<TextView>(R.id.tvPlayerName)

        tvTeam1.setText(matchTitle2)
        tvTeam2.setText(teamBName)

        // The logos come from matchDate (team A) and matchSummary (team B) and load at size "m".
        v.q3(this, matchDate, ivImageTeam1, false, false, -1, false, null, "m", "team_logo/")
        v.q3(this, matchSummary, ivImageTeam2, false, false, -1, false, null, "m", "team_logo/")

        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        btnNegative.setVisibility(View.VISIBLE)
        btnNegative.setOnClickListener(View.OnClickListener { view -> dismissWinnerDialog(alertDialog, view) })

        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)
        btnPositive.setOnClickListener(View.OnClickListener { view -> submitWinner(alertDialog, strResonForTermination, view) })

        alertDialog.show()
    }

    /**
     * Shows the banner ad only when g.e holds, binding.b and binding.p are both gone, and the ads
     * settings have admobBannerUpcomingMatch 1. After the first load, later calls only make
     * binding.A0.c visible.
     */
    fun loadAdBanner() {

        if (!g.e(this)) {
            return
        } else {
            if (binding.b.getVisibility() == View.GONE) {
                if (binding.p.getVisibility() == View.GONE) {
                    if (NorviRex.getInstance().appAdsSettings != null) {
                        val admobAndroidScoreboardBanner = NorviRex.getInstance().appAdsSettings.getAdmobBannerUpcomingMatch()
                        if (admobAndroidScoreboardBanner == null || admobAndroidScoreboardBanner != 1) {
                        } else {
                            if (isAdShown) {
                                binding.A0.c.setVisibility(View.VISIBLE)
                            } else {
                                preferenceHelper = com.microsoft.clarity.c7.a(this, binding.A0.e, "REMOVE_ADS_UPCOMING_MATCH")
                                preferenceHelper?.s(this@UpcomingMatchInfoActivityKt, binding.A0.d, binding.A0.c, binding.A0.b, getString(R.string.admob_banner_upcoming_match), EmptyAdListener())
                            }
                            isAdShown = true
                        }
                    }
                }
            }
        }
    }

    /**
     * From the second call on, setFactory throws because the switcher already has its children;
     * the catch then skips the animation setters, which keep the values from the first call.
     */
    fun setupAnimatedViews() {
        try {
            binding.T.setFactory {
                createRawTextView()
            }
            binding.T.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.view_face_in))
            binding.T.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.view_face_out))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Loads the two animation files into binding.H and binding.I. Failures are ignored, so
            // the views may stay empty.
            v.s3(this, binding.H, "https://media.sports-app.example/android_resources/insights.json")
            v.s3(this, binding.I, "https://media.sports-app.example/android_resources/tap.json")
        } catch (e: Exception) {

        }
    }

    /**
     * Only a type 1 match shows the live dialog, and its button leads to openScoreboard.
     */
    fun showMatchLiveDialog() {
        com.microsoft.clarity.xl.e.b("matchType $matchType")
        if (matchType == 1) {
            val listener = View.OnClickListener { view -> openScoreboard(view) }
            v.E3(this, getString(R.string.match_is_live_now), getString(R.string.match_is_live_msg_score_board), "", false, 4, getString(R.string.btn_ok), "", listener, false)
        }
    }

    /**
     * Forwards to pauseInning with the event as the innings id and desc as the status.
     */
    fun logEvent(event: String, desc: String) {
        pauseInning(event, desc)
    }


    /**
     * Only RESULT_OK results are handled. MATCH_SCORE_REQUEST_CODE either finishes this screen,
     * passing the result back, or reloads the details. Code 8 either opens the theme picker, whose
     * result returns here again, or records the streaming choice. Other codes go to
     * activityResultHandler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == RESULT_OK) {
            if (requestCode == MATCH_SCORE_REQUEST_CODE) {
                // intent!! throws if the add-rounds screen returns RESULT_OK without data.
                if (intent!!.hasExtra("isFinishActivity") && intent.extras!!.getBoolean("isFinishActivity", false)) {
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    loadUpcomingMatchInfo()
                }
            } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {

                // The theme picker opens with afterPaymentScreen 1 under the same request code, so
                // its result comes back through this branch.
                if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                    val intentTheme = Intent(this, ScoreTickerThemeSelectionActivityKt::class.java)
                    intentTheme.putExtra("match_id", matchId)
                    intentTheme.putExtra("afterPaymentScreen", 1)
                    startActivityForResult(intentTheme, REQUEST_CODE_CAMERA_PERMISSION)
                    v.e(this, true)
                } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
                    streamingEnabled = true
                    if (intent.hasExtra("extra_transaction_id")) {
                        transactionId = intent.extras?.getInt("extra_transaction_id") ?: 0
                    }
                    if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                        livePurchasedPlanInning = intent.extras?.getInt("extra_streaming_purchased_plan_inning") ?: 0
                    }

                    if (intent.hasExtra("extra_mobile_stream_theme")) {
                        mobileStreamTheme = intent.extras!!.getParcelable("extra_mobile_stream_theme")
                    }

                    // The transaction, plan and theme are stored first, so launchStreamingApp
                    // sends the values just returned.
                    if (intent.extras?.getBoolean("extra_is_start_streaming") == true) {
                        launchStreamingApp()
                    }
                }
            } else {
                activityResultHandler?.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * When any banner was shown or clicked, leaving waits for the impression report, whose
     * callback does the same closing steps as the else branch.
     */
    override fun onBackPressed() {
        if (adSponsorIds.isNotEmpty() || clickedAdIds.isNotEmpty()) {
            sendAdSponsorImpression()
        } else {
            if (v.y2(this)) {
                startActivity(Intent(this, SplashActivity::class.java))
            }
            // no pending ad impressions to send
            setResult(RESULT_OK)
            v.P(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before anything below, since every later line and every callback
        // reads views through it.
        binding = t6.c(layoutInflater)
        setContentView(binding.b())

        setSupportActionBar(binding.U)
        binding.U.visibility = View.VISIBLE
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        // A placeholder title until populateMatchInfo sets "<team A> vs <team B>".
        setTitle("Team A vs Team B")

        binding.R.layoutManager = LinearLayoutManager(this)
        binding.R.isNestedScrollingEnabled = false

        binding.P.layoutManager = LinearLayoutManager(this)
        binding.P.isNestedScrollingEnabled = false

        binding.Q.layoutManager = LinearLayoutManager(this)
        binding.Q.isNestedScrollingEnabled = false

        binding.N.setOnClickListener { onFirstTabClick(it) }
        binding.O.setOnClickListener { onSecondTabClick(it) }
        binding.b.setOnClickListener { startMatch() }
        // Starts in the status state with an empty status; populateMatchInfo switches back, and a
        // failed load shows the server's message here.
        toggleMatchStatus(true, "")

        // -1 when the extra is missing; populateMatchInfo later overwrites it with the response's
        // match_id.
        matchId = intent.getIntExtra("matchId", -1)
        // Notification opens resolve the match type first through loadMatchType instead of loading
        // the details directly.
        if (intent.hasExtra("from_notification") && intent.extras?.getBoolean("from_notification", false) == true) {

            loadMatchType(matchId, false, false)
        } else {
            loadUpcomingMatchInfo()
        }
        binding.w.visibility = View.GONE
        binding.r.visibility = View.GONE

        setClickListeners()

        // binding.t shows for logged-in pro users when the config has insights, and is hidden when
        // it doesn't; populateMatchInfo decides again once the details arrive.
        val yourAppConfig = NorviRex.getInstance().yourAppConfig
        if (yourAppConfig != null && yourAppConfig.isHavingInsights == 1) {
            if (!NorviRex.getInstance().isUserLoggedOut &&
                    NorviRex.getInstance().currentUser.getIsPro() == 1) {
                binding.t.visibility = View.VISIBLE
            }
        } else
            binding.t.visibility = View.GONE

        binding.b0.visibility = View.VISIBLE
        // Guests and logged-in users see different texts on binding.c0 and binding.c, and only
        // logged-in users get the insight icon on binding.c.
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

        binding.s.b.setOnClickListener { openFacebookPage(it) }

        // Log the upcoming match profile visit event
        try {
            // Logs upcoming_match_profile_visit; any failure is only printed, so it can't stop
            // onCreate.
            val firebaseAnalytics = q.a(this)
            firebaseAnalytics.b("upcoming_match_profile_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilt after each invalidateOptionsMenu. Camera follows cameraEnabled, share hides for type
     * 3, and stream needs adLoaded and g.m. When the config has isHavingScoring 1, delete,
     * walkover, abandon, stumps, delay and bonus follow their flags and binding.b; otherwise
     * action_tournament is hidden, and unset items keep their XML visibility.
     */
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
        norvirexStreamOptionItem.isVisible = adLoaded && com.microsoft.clarity.z6.g.m(this)

        if ("1".equals("0", ignoreCase = true)) {
            itemDelete.isVisible = (deleteEnabled)
            // walkover and abandon options follow the visibility of binding.b
            homeTeamWalkoverOptionItem.isVisible =
                binding.b.visibility == View.VISIBLE
            awayTeamWalkoverOptionItem.isVisible =
                binding.b.visibility == View.VISIBLE
            actionStumps.isVisible = binding.b.visibility == View.VISIBLE && matchInning == 2

            delayOption.isVisible = (binding.b.visibility == View.VISIBLE)
            bonusPoint.isVisible = (bonusPointEnabled)
            norvirexStreamOptionItem.isVisible = true

            if (tournamentId > 0) {
                itemAddRound.isVisible = (addRoundsEnabled)
            } else {
                itemAddRound.isVisible = false
            }
        } else if ("1".equals("1", ignoreCase = true) &&
                NorviRex.getInstance().yourAppConfig != null) {

            val yourAppConfig = NorviRex.getInstance().yourAppConfig
            val havingScoring = yourAppConfig?.isHavingScoring
            // Walkover, abandon and delay are offered only while binding.b is visible, and stumps
            // also needs a two-innings match.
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
                itemMoreOption!!.isVisible = false
            }
        } else {
            itemMoreOption!!.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Removes the rotation Runnable and every pending post on the current handler, then saves the
     * ad page for a visible premium banner so setupSponsorAds can resume from it.
     */
    override fun onDestroy() {
        super.onDestroy()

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
            // The toolbar's up arrow goes through onBackPressed, so it also sends pending sponsor
            // impressions.
            android.R.id.home -> onBackPressed()

            R.id.action_delete -> v.E3(this, getString(R.string.delete_match_title),
                    getString(R.string.alert_msg_confirmed_delete_live_match), "", true, 1,
                    getString(R.string.btn_delete), getString(R.string.btn_cancel), View.OnClickListener { onStartLiveClick(it) }, false)

            R.id.action_stream -> startLiveStreaming()

            R.id.action_add_rounds -> {

                val intent = Intent(this, MapRoundsGroupsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("matchId", matchId)
                intent.putExtra("tournament_round_id", tournamentRoundId)
                // Started for a result, so onActivityResult can reload the details or finish when
                // the rounds screen returns.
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

                // binding.h is made visible 700 ms before the capture; addWatermark hides it again
                // when done.
                binding.h.visibility = View.VISIBLE
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).postDelayed({ shareMatchSummary() }, 700)
            }

            R.id.action_bonus_point -> fetchTeamPoints()
            R.id.action_camera -> startPolling()
            R.id.action_delay -> showMatchDelayDialog()
            // Stumps is sent as a pause with the stumps label and an empty status.
            R.id.action_stumps -> pauseInning(getString(R.string.opt_event_stumps), "")
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops receiving match broadcasts. When v.F2 holds for FloatingViewService or
     * MatchScoreNotificationService the client stays subscribed; otherwise it is disconnected.
     */
    override fun onPause() {
        try {
            super.onPause()
            com.microsoft.clarity.xl.e.b("onPause")
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(callback)

            if (v.F2(this, FloatingViewService::class.java) ||
                    v.F2(this, MatchScoreNotificationService::class.java)) {
                NorviRex.getInstance().subscribeMatchEvent()
            } else {
                NorviRex.getInstance().disconnectMatchClient(false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set by setRefreshing from the sponsor loaders: false after an error, true after sponsors
     * load.
     */
    var swipeRefreshing: Boolean = false

    /**
     * Read for the streaming title, description and hashtags; when v.l2 holds for it, the
     * tournament parts are left out.
     */
    var tournamentName: String = ""

    private var streamingEnabled: Boolean = false

    /**
     * Created by startPolling. It receives results with unknown request codes and saves and
     * restores its own state with the activity.
     */
    var activityResultHandler: MatchMediaUploader? = null

    /**
     * setupYouTubePlayer shows the official or unofficial notice only when this list has entries;
     * streamDetails holds the parsed streams.
     */
    lateinit var streamList: ArrayList<StreamDetails>

    /**
     * Kotlin runs property initialisers and init blocks in source order, so this block runs after
     * every field declared above it; streamList is the only one here without an initialiser.
     */
    init {
        insightList = ArrayList()
        streamList = ArrayList()
        matchResult = ""
        bitlyLink = ""
    }

    override fun onResume() {
        try {
            super.onResume()
            com.microsoft.clarity.xl.e.b("onResume")

            // Registered for the same action that the receiver filters by topic, and paired with
            // the unregister in onPause.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(
                callback,
                IntentFilter("intent_filter_mqtt_data")
            )

            // The 2 s delay is posted on a new main Handler and isn't removed in onPause.
            Handler().postDelayed({ refreshMatchData() }, 2000L)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Passes the tags of this screen's requests to a.a before super.onStop.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getUpcomingMatchInfo")
        com.microsoft.clarity.d7.a.a("delete_match")
        com.microsoft.clarity.d7.a.a("check_user_can_delete")
        com.microsoft.clarity.d7.a.a("check-scorer-can-map-match-to-tournament-group-or-round")
        com.microsoft.clarity.d7.a.a("getTeamHeadToHeadStats")
        com.microsoft.clarity.d7.a.a("get-tournament-sponsor-detail")
        com.microsoft.clarity.d7.a.a("getDefaultAdsSponsorsList")
        com.microsoft.clarity.d7.a.a("check_media_button")
        super.onStop()
    }

    // Reads the match type from the MQTT payload; ignored once the type is already 1
    fun setCallback(callback: String) {
        if (matchType == 1) return
        // getInt throws JSONException for a payload without type or one that isn't JSON, inside
        // the receiver's onReceive.
        matchType = JSONObject(callback).getInt("type")
        // A type of 1 stored here also makes later messages return early at the check above.
        showMatchLiveDialog()
    }

    /**
     * When v.j reports the streaming package, an explicit SEND intent carries the match, user,
     * title, description, device id and payment extras. Any exception while building or starting
     * it falls back to bindStreamingService. Otherwise the store page from
     * app_playstore_streaming_url opens.
     */
    fun launchStreamingApp() {
        val isStreamingAppInstalled = v.j("com.norvirex.streaming", this)
        if (isStreamingAppInstalled) {
            try {
                val currentUser = NorviRex.getInstance().getCurrentUser()
                val intent = Intent("android.intent.action.SEND")
                intent.setPackage("com.norvirex.streaming")
                intent.putExtra("matchId", matchId)
                intent.putExtra("userId", currentUser.userId)
                intent.putExtra("userName", currentUser.name)
                intent.putExtra("accessToken", currentUser.accessToken)
                intent.putExtra(
                    "matchName",
                    getString(R.string.match_streaming_title, matchTitle, "$firstTeamName $oversText", tournamentName)
                )
                // Joined from optional parts: the link, the round, the teams, the tournament, a
                // fixed paragraph, then hashtags with spaces removed, so "Team One" becomes
                // "TeamOne" and round "Final" adds " #Final".
                intent.putExtra(
                    "matchDesc",
                    (if (v.l2(bitlyLink)) "" else getString(R.string.scorecard_link_video, bitlyLink)) +
                        (if (v.l2(tournamentRoundName)) "" else getString(R.string.round_name_video, tournamentRoundName)) +
                        getString(R.string.teams_video, matchTitle) +
                        (if (v.l2(tournamentName)) "" else getString(R.string.tournament_video, tournamentName)) +
                        getString(R.string.second_para_video) +
                        getString(
                            R.string.hastag_text_video,
                            matchTitle2.replace(" ", ""),
                            teamBName!!.replace(" ", ""),
                            groundName!!.replace(" ", "")
                        ) +
                        (if (v.l2(tournamentName)) "" else "#${tournamentName.replace(" ", "")}") +
                        (if (v.l2(tournamentRoundName)) "" else " #${tournamentRoundName!!.replace(" ", "")}")
                )
                intent.putExtra("udid", v.m4(this))
                // 1 when the details enabled tournament streaming, 0 otherwise.
                intent.putExtra("extra_is_official", if (adLoaded) 1 else 0)
                intent.putExtra("extra_transaction_id", transactionId)
                intent.putExtra("current_inning", 1)
                intent.putExtra("extra_streaming_purchased_plan_inning", livePurchasedPlanInning)
                intent.putExtra("extra_mobile_stream_theme", mobileStreamTheme)
                startActivity(intent)
            } catch (error: Exception) {
                bindStreamingService()
            }
        } else {
            startActivity(
                Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.app_playstore_streaming_url)))
            )
        }
    }

    /**
     * The banner fades out over 1000 ms after a 150 ms delay, then SponsorBannerAnimationListener
     * puts in the sponsor's banner and fades it in with the same timing, about 2.3 s in total.
     */
    fun animateSponsorImage(imageView: ImageView, sponsorModel: SponsorModel) {
        // Both fades last 1000 ms after a 150 ms offset; fadeIn starts from the listener on
        // fadeOut, not from here.
        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeOut.duration = 1000L
        fadeOut.startOffset = 150L
        try {
            // The next sponsor's banner is put in as the old one fades out, then faded in.
            fadeOut.setAnimationListener(SponsorBannerAnimationListener(imageView, fadeIn, this, sponsorModel))
        } catch (ignored: Exception) {
        }

        fadeIn.duration = 1000L
        fadeIn.startOffset = 150L
        try {
            fadeIn.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                }
            )
        } catch (ignored: Exception) {
        }

        imageView.startAnimation(fadeOut)
    }

    /**
     * position 0 opens team A's players and 1 team B's, with both names passed for the tabs.
     */
    fun openTeamPlayers(team: Int) {
        startActivity(
            Intent(this, MatchTeamPlayerActivity::class.java)
                .putExtra("match_id", matchId)
                .putExtra("team_A", matchTitle2)
                .putExtra("team_B", teamBName)
                .putExtra("position", team)
        )
    }

    /**
     * A view being shown becomes visible when its animation starts, and a view being hidden only
     * goes gone when its animation ends, so it stays on screen while sliding out.
     */
    fun animateView(view: View, animationId: Int, showView: Boolean) {
        val anim = AnimationUtils.loadAnimation(this, animationId)
        anim.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(arg0: Animation) {
                }

                override fun onAnimationStart(arg0: Animation) {
                    if (showView) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(arg0: Animation) {
                    if (!showView) view.visibility = View.GONE
                }
            }
        )
        view.startAnimation(anim)
    }

    /**
     * Initialises the inline player on each call; updateStreamView and selectStream both call it.
     * The official/unofficial notice only appears when streamList has entries.
     */
    fun setupYouTubePlayer() {
        if (streamList.size > 0) {
            com.microsoft.clarity.z6.g.G(
                this,
                "",
                getString(if (streamList[0].isOfficial() == 1) R.string.msg_official_stream else R.string.msg_unofficial_stream)
            )
        }
        binding.layLiveStreamView.youTubePlayerView.setVisibility(View.VISIBLE)

        // controls(0) turns off the player's own controls; the custom UI controller built in
        // onReady replaces them.
        val youYubePlayerOption = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions.Builder().controls(0).build()

        binding.layLiveStreamView.youTubePlayerView.initialize(
            object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
                    super.onReady(youTubePlayer)

                    // The player is kept so later code can control it (and reload it when the
                    // full-screen player returns); it is non-null from this point, which is why
                    // the controller uses !!.
                    imageLoader = youTubePlayer
                    videoPlayer = youTubePlayer
                    val defaultPlayerUiController =
                        com.microsoft.clarity.dm.g(binding.layLiveStreamView.youTubePlayerView, imageLoader!!)
                    defaultPlayerUiController.E(true)
                    defaultPlayerUiController.H(true)
                    defaultPlayerUiController.J(false)

                    // The full-screen button sends the current video, Facebook URL and position,
                    // and its result comes back through activityResultLanucher.
                    defaultPlayerUiController.C(
                        View.OnClickListener {
                            binding.layLiveStreamView.youTubePlayerView.wrapContent()
                            val intent = Intent(this@UpcomingMatchInfoActivityKt, VideoYouTubePlayerActivity::class.java)
                            intent.putExtra("extra_video_id", streamingUrl)
                            intent.putExtra("extra_facebook_video_url", facebookUrl)
                            intent.putExtra("extra_video_status", "")
                            intent.putExtra("video_seek_seconds", videoSeekSeconds.toString())
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("extra_is_live", true)
                            intent.putExtra("tournament_id", tournamentId)
                            intent.putExtra("extra_ground_id", groundId)
                            activityResultLanucher.launch(intent)
                        }
                    )

                    // The controller's view becomes the player's UI before the video loads through
                    // refreshAdImage.
                    binding.layLiveStreamView.youTubePlayerView.setCustomPlayerUi(defaultPlayerUiController.v())
                    refreshAdImage()
                }

                // Keeps the latest playback position for the full-screen handover.
                override fun onCurrentSecond(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                    videoSeekSeconds = second
                }

                override fun onError(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, error: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError) {

                    super.onError(youTubePlayer, error)
                    if (error != com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError.UNKNOWN) {
                    } else {
                    }
                }
            }, youYubePlayerOption
        )

        // The player view follows this activity's lifecycle; each call adds the observer again.
        lifecycle.addObserver(binding.layLiveStreamView.youTubePlayerView)
    }

    /**
     * Opened by action_camera. The uploader is created once with matchId and reused, so its state
     * lasts across dialogs.
     */
    fun startPolling() {
        if (activityResultHandler != null) {
            activityResultHandler!!.showPhotoOrVideoDialog()
        } else {
            activityResultHandler = MatchMediaUploader(this, matchId, false)
            activityResultHandler!!.showPhotoOrVideoDialog()
        }
    }

    /**
     * Returns the service wrapper that bindStreamingService stores on connect and clears on
     * disconnect.
     */
    fun getSponsorAdapter(): com.microsoft.clarity.l9.a? = bannerImageLoader

    fun setSponsorAdapter(sponsorAdapter: com.microsoft.clarity.l9.a?) {
        bannerImageLoader = sponsorAdapter
    }

    /**
     * Replaces insightList without touching commentIndex; commentCount is only recomputed when
     * updateInsightsCards runs.
     */
    fun setSelectedIds(selectedIds: ArrayList<String>?) {
        insightList = selectedIds
    }

    /**
     * binding.c and binding.d both open insights, binding.e forwards to binding.c, and binding.Y
     * opens ground insights.
     */
    fun setClickListeners() {
        binding.c.setOnClickListener { onInsightsClicked2(this, it) }
        binding.d.setOnClickListener { triggerHiddenButton(this, it) }

        binding.e.setOnClickListener { performBindingClick() }
        binding.Y.setOnClickListener { onInsightsClick(it) }
    }

    /**
     * The selected look: green background, check mark and tint shown, elevation 10;
     * deselectOfficialCard reverses it.
     */
    fun highlightSelectedCard(view: View?) {
        val cardView = view as CardView
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.green_background_color))
        cardView.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        cardView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    /**
     * setTossDone, setMatchStarted and setInningsBreak store into bonusPointEnabled, isRefreshing
     * and addRoundsEnabled, which the menu and openGate read.
     */
    fun setTossDone(tossDone: Boolean) {
        bonusPointEnabled = tossDone
    }

    fun setMatchStarted(matchStarted: Boolean) {
        isRefreshing = matchStarted
    }

    fun resetState() {
    }

    fun setInningsBreak(inningsBreak: Boolean) {
        addRoundsEnabled = inningsBreak
    }

    fun setStreamingEnabled(streamingEnabled: Boolean) {
        this.streamingEnabled = streamingEnabled
    }

    /**
     * Called with the checkMediaButton result; invalidateOptionsMenu must follow for the camera
     * item to change.
     */
    fun setLiveEnabled(liveEnabled: Boolean) {
        cameraEnabled = liveEnabled
    }

    /**
     * Calls D() on the current showcase object, if any; onShowcaseClick uses it before showing the
     * showcase again.
     */
    fun releasePlayer() {
        analyticsTracker?.D()
    }

    override fun e0() {
    }

    override fun c2() {
    }

    /**
     * Lets other code set the view that onShowcaseClick compares against.
     */
    fun setItemSetting(settingsView: View?) {
        actionSettingsView = settingsView
    }

    override fun b2(adIndex: Int, match: NewsFeed.Match?, matchItem: MultipleMatchItem?) {
    }

    /**
     * Only saves when the uploader exists at that moment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityResultHandler?.saveState(outState)
    }

    /**
     * After recreation activityResultHandler is null until startPolling runs, so the saved state
     * is not restored here in that case.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        activityResultHandler?.restoreState(savedInstanceState)
    }

    /**
     * Stores the sponsor loaders' result flag in swipeRefreshing.
     */
    fun setRefreshing(refreshing: Boolean) {
        swipeRefreshing = refreshing
    }
}
