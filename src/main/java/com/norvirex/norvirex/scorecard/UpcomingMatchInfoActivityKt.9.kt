package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.google.gson.Gson
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.o7.t6
import com.microsoft.clarity.z6.v
import org.json.JSONObject

class UpcomingMatchInfoActivityKt : BaseActivity2(), u0, f1 {
    var streamingUrl: String = ""
    var facebookUrl: String = ""
    var firstTeamName: String = ""
    var teamBName: String = ""
    var groundName: String = ""
    var imageLoader: com.microsoft.clarity.yl.f? = null
    var videoSeekSeconds: Float = 0f
    var oversText: String = ""
    var gson: Gson? = null
    private var isRefreshing: Boolean = false
    var swipeRefreshing: Boolean = false
    var dialog: Dialog? = null
    var analyticsTracker: com.microsoft.clarity.v6.b? = null
    val matchOfficials = ArrayList<MatchOfficials>()
    var tournamentName: String = ""
    var livePurchasedPlanInning: Int = 0
    var mobileStreamTheme: MobileStreamTheme? = null
    var bonusPointEnabled: Boolean = false
    var cameraEnabled: Boolean = false
    private var streamingEnabled: Boolean = false
    var addRoundsEnabled: Boolean = false
    var matchTitle: String = ""
    var tournamentRoundName: String = ""
    var matchTitle2: String = ""
    var actionSettingsView: View? = null
    var adLoaded: Boolean = false
    var transactionId: Int = 0
    var matchId: Int = 0
    var tournamentId: Int = 0
    var groundId: Int = 0
    var matchType: Int = 0
    var bannerImageLoader: com.microsoft.clarity.l9.a? = null
    var cityId: Int = 0
    lateinit var insightList: ArrayList<String>
    var adPageIndex: Int = 0
    lateinit var matchResult: String
    var activityResultHandler: MatchMediaUploader? = null
    var bitlyLink: String = ""
    lateinit var binding: t6
    lateinit var streamList: ArrayList<StreamDetails>
    lateinit var activityLauncher: androidx.activity.result.ActivityResultLauncher<Intent>

    // Receives match updates pushed over MQTT
    val callback: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without a "data" string extra are ignored rather than parsed.
            val data = intent?.getStringExtra("data") ?: return
            setCallback(data)
        }
    }

    init {
        insightList = ArrayList()
        streamList = ArrayList()
        matchResult = ""
        bitlyLink = ""
    }

    override fun onResume() {
        // Any exception thrown during resume, including from super.onResume, is caught and
        // printed, so a failed registration or scheduling never crashes the screen but also leaves
        // no visible error.
        try {
            super.onResume()
            com.microsoft.clarity.xl.e.b("onResume")

            // The receiver is registered on every resume with no matching unregister here, so each
            // resume adds another registration of the same callback unless it is removed
            // elsewhere.
            com.microsoft.clarity.l1.a.b(this).c(
                callback,
                IntentFilter("intent_filter_mqtt_data")
            )

            // The 2000 ms delay runs the refresh after onResume has returned and the receiver is
            // registered; the Handler is created on the main thread, so the refresh runs there
            // too.
            Handler().postDelayed({ refreshMatchData() }, 2000L)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onStop() {
        // These pending requests are cancelled by tag before stopping so their responses do not
        // arrive after the screen is no longer visible.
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
        // Once the type is 1 further payloads are dropped, so the live dialog is shown at most
        // once per transition into type 1; a later payload with another type never overrides it.
        if (matchType == 1) return
        // The payload must be a JSON object with an integer "type"; malformed JSON or a missing
        // key throws JSONException out of the receiver.
        matchType = JSONObject(callback).getInt("type")
        showMatchLiveDialog()
    }

    fun launchStreamingApp() {
        // Without the streaming package the user is sent to its store page instead; with it, match
        // and user details are handed over in a SEND intent.
        val isStreamingAppInstalled = v.j("com.norvirex.streaming", this)
        if (isStreamingAppInstalled) {
            try {
                val currentUser = NorviRex.getInstance().getCurrentUser()
                val intent = Intent("android.intent.action.SEND")
                intent.setPackage("com.norvirex.streaming")
                intent.putExtra("matchId", matchId)
                // The user's access token is passed as an extra, so the streaming package receives
                // the session credentials directly.
                intent.putExtra("userId", currentUser.userId)
                intent.putExtra("userName", currentUser.name)
                intent.putExtra("accessToken", currentUser.accessToken)
                intent.putExtra(
                    "matchName",
                    getString(R.string.match_streaming_title, matchTitle, "$firstTeamName $oversText", tournamentName)
                )
                // Each optional part (link, round, tournament, their hashtags) is left out when
                // its text is blank, so the description never carries empty labels.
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
                            teamBName.replace(" ", ""),
                            groundName.replace(" ", "")
                        ) +
                        (if (v.l2(tournamentName)) "" else "#${tournamentName.replace(" ", "")}") +
                        (if (v.l2(tournamentRoundName)) "" else " #${tournamentRoundName.replace(" ", "")}")
                )
                intent.putExtra("udid", v.m4(this))
                // The official flag is sent as 1 or 0 rather than a boolean, taken from adLoaded.
                intent.putExtra("extra_is_official", if (adLoaded) 1 else 0)
                intent.putExtra("extra_transaction_id", transactionId)
                // The inning is always sent as 1 from this screen.
                intent.putExtra("current_inning", 1)
                intent.putExtra("extra_streaming_purchased_plan_inning", livePurchasedPlanInning)
                intent.putExtra("extra_mobile_stream_theme", mobileStreamTheme)
                startActivity(intent)
            } catch (error: Exception) {
                // If building or starting the intent fails, the flow falls back to
                // bindStreamingService.
                bindStreamingService()
            }
        } else {
            startActivity(
                Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.app_playstore_streaming_url)))
            )
        }
    }

    /**
     * The banner fades out over 1000 ms after a 150 ms delay, then the listener fades it back in
     * with the same timing, about 2.3 s in total; the sponsor argument is not used.
     */
    fun animateSponsorImage(imageView: ImageView, sponsorModel: SponsorModel) {
        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeOut.duration = 1000L
        fadeOut.startOffset = 150L
        try {
            fadeOut.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            // Fade the banner back in
                            fadeIn.reset()
                            imageView.startAnimation(fadeIn)
                        } catch (ignored: Exception) {
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                }
            )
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

    fun openTeamPlayers(team: Int) {
        startActivity(
            Intent(this, MatchTeamPlayerActivity::class.java)
                .putExtra("match_id", matchId)
                .putExtra("team_A", matchTitle2)
                .putExtra("team_B", teamBName)
                .putExtra("position", team)
        )
    }

    fun animateView(view: View, animationId: Int, showView: Boolean) {
        val anim = AnimationUtils.loadAnimation(this, animationId)
        anim.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(arg0: Animation) {
                }

                override fun onAnimationStart(arg0: Animation) {
                    // Showing makes the view visible at the start so the animation is seen; hiding
                    // waits for the end so the view disappears only after it has played.
                    if (showView) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(arg0: Animation) {
                    if (!showView) view.visibility = View.GONE
                }
            }
        )
        view.startAnimation(anim)
    }

    fun setupYouTubePlayer() {
        // The official or unofficial notice is chosen from the first stream only, and is skipped
        // when the list is empty.
        if (streamList.size > 0) {
            com.microsoft.clarity.z6.g.G(
                this,
                "",
                getString(if (streamList[0].isOfficial() == 1) R.string.msg_official_stream else R.string.msg_unofficial_stream)
            )
        }
        binding.layLiveStreamView.youTubePlayerView.setVisibility(View.VISIBLE)

        val youYubePlayerOption = com.microsoft.clarity.am.a.a_2().d(0).c()

        binding.layLiveStreamView.youTubePlayerView.initialize(
            object : com.microsoft.clarity.zl.a() {
                override fun e(youTubePlayer: com.microsoft.clarity.yl.f) {
                    super.e(youTubePlayer)

                    // The player is kept so later code can control it; it is non-null from this
                    // point, which is why the controller uses !!.
                    imageLoader = youTubePlayer
                    val defaultPlayerUiController =
                        com.microsoft.clarity.dm.g(binding.layLiveStreamView.youTubePlayerView, imageLoader!!)
                    defaultPlayerUiController.E(true)
                    defaultPlayerUiController.H(true)
                    defaultPlayerUiController.J(false)

                    defaultPlayerUiController.C(
                        View.OnClickListener {
                            // The inline player is paused or released before opening the
                            // full-screen player, which continues from the last reported second.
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
                            activityLauncher.launch(intent)
                        }
                    )

                    binding.layLiveStreamView.youTubePlayerView.setCustomPlayerUi(defaultPlayerUiController.v())
                    refreshAdImage()
                }

                override fun f(youTubePlayer: com.microsoft.clarity.yl.f, second: Float) {
                    super.f(youTubePlayer, second)
                    // The current second is recorded on every progress callback so the full-screen
                    // player can resume at the same point.
                    videoSeekSeconds = second
                }

                override fun g(youTubePlayer: com.microsoft.clarity.yl.f, error: com.microsoft.clarity.yl.c) {

                    super.g(youTubePlayer, error)
                    if (error != com.microsoft.clarity.yl.c.UNKNOWN) {
                    } else {
                    }
                }
            }, youYubePlayerOption.a()
        )

        // Registering the view as a lifecycle observer ties player release to the activity
        // lifecycle.
        lifecycle.addObserver(binding.layLiveStreamView.youTubePlayerView)
    }

    /**
     * The uploader is created once and reused, so later calls show the dialog from the same
     * instance and keep its state.
     */
    fun startPolling() {
        if (activityResultHandler != null) {
            activityResultHandler!!.showPhotoOrVideoDialog()
        } else {
            // The uploader is created with this match id and false, and is the instance whose
            // state is saved and restored below.
            activityResultHandler = MatchMediaUploader(this, matchId, false)
            activityResultHandler!!.showPhotoOrVideoDialog()
        }
    }

    fun getSponsorAdapter(): com.microsoft.clarity.l9.a? = bannerImageLoader

    fun setSponsorAdapter(sponsorAdapter: com.microsoft.clarity.l9.a?) {
        bannerImageLoader = sponsorAdapter
    }

    fun setSelectedIds(selectedIds: ArrayList<String>) {
        insightList = selectedIds
    }

    fun setClickListeners() {
        binding.c.setOnClickListener { onInsightsClicked2(it) }
        binding.d.setOnClickListener { triggerHiddenButton(it) }

        binding.e.setOnClickListener { performBindingClick(it) }
        binding.Y.setOnClickListener { onInsightsClicked(it) }
    }

    fun highlightSelectedCard(view: View?) {
        // The view must be a CardView; any other type throws ClassCastException.
        val cardView = view as CardView
        cardView.setCardBackgroundColor(com.microsoft.clarity.h0.b.c(this, R.color.green_background_color))
        cardView.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        cardView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    fun setTossDone(tossDone: Boolean) {
        bonusPointEnabled = tossDone
    }

    fun setMatchStarted(matchStarted: Boolean) {
        // The match-started flag is stored in isRefreshing; the toss flag in bonusPointEnabled,
        // innings break in addRoundsEnabled and live in cameraEnabled follow the same pattern.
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

    fun setLiveEnabled(liveEnabled: Boolean) {
        cameraEnabled = liveEnabled
    }

    fun releasePlayer() {
        analyticsTracker?.D()
    }

    override fun e0() {
    }

    override fun c2() {
    }

    fun setItemSetting(settingsView: View?) {
        actionSettingsView = settingsView
    }

    override fun b2(adIndex: Int, match: NewsFeed.Match?, matchItem: MultipleMatchItem?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uploader state is saved only when the uploader exists; if it was never created, nothing
        // is stored.
        activityResultHandler?.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring only reaches an uploader that already exists at this point; if none was
        // created yet, the saved uploader state is not applied.
        activityResultHandler?.restoreState(savedInstanceState)
    }

    fun setRefreshing(refreshing: Boolean) {
        swipeRefreshing = refreshing
    }
}
