/*
 * Plays a match video full-screen in the embedded YouTube player, or hands a Facebook stream off
 * to another app, and layers match overlays, a rotating tournament sponsor banner and a promoted
 * tip link on top of it. onCreate reads the launching Intent's extras into fields, chooses
 * Facebook or YouTube playback, and asks the server for the match type, which decides whether the
 * overlay settings button appears. Each overlay menu item sends one API request, and that
 * request's callback fills and reveals its own panel; setOverlayVisible hides all of them again.
 * Sponsor logos cycle through a Handler-posted runnable, and their ids are collected so that
 * leaving by back press first reports impressions and then calls finishWithResult, which returns
 * the video id and last playback second. The tip link goes through handleNewsFeedAction, which
 * maps a feed sub-type to a destination screen and then records the click.
 */
package com.norvirex.norvirex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationActivity
import com.norvirex.norvirex.association.ClubsActivityKt
import com.norvirex.norvirex.booking.AddCommentatorActivityKt
import com.norvirex.norvirex.booking.AddScorerActivityKt
import com.norvirex.norvirex.booking.AddUmpireActivityKt
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt
import com.norvirex.norvirex.booking.RegisterGroundActivityKt
import com.norvirex.norvirex.booking.RegisterShopActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.login.ReferAndEarnActivityKt
import com.norvirex.norvirex.model.CricketTips
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.InningBattingDetail
import com.norvirex.norvirex.model.InningBowlingDetail
import com.norvirex.norvirex.model.MainNewsFeed
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.PartnershipModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerSection
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.premium.PremiumFeatureActivity
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt
import com.norvirex.norvirex.scorecard.FallOfWicketsAdapterAdapter
import com.norvirex.norvirex.scorecard.OverlayBattingAdapter
import com.norvirex.norvirex.scorecard.OverlayBowlingAdapter
import com.norvirex.norvirex.scorecard.OverlayItemAdapter
import com.norvirex.norvirex.scorecard.OverlayMatchSummaryBattingAdapter
import com.norvirex.norvirex.scorecard.OverlayMatchSummaryBowlingAdapter
import com.norvirex.norvirex.scorecard.OverlayPlayingXiAdapter
import com.norvirex.norvirex.scorecard.PartnershipAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.VideoStreamsFragment
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.norvirex.norvirex.user.LimitedOfferListActivityKt
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.l8.a2
import com.microsoft.clarity.model.OverlayOption
import com.microsoft.clarity.o7.j4
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

class VideoYouTubePlayerActivity : BaseActivity() {
    /**
     * Inflated in onCreate before any other member touches a view. Every loader callback writes
     * into it, so it must be set before listeners() or setOverlayVisible run.
     */
    lateinit var binding: j4
    /**
     * Set to true by loadPlayerMatchScore just before its request goes out. It is a public var, so
     * code outside this class can read or reset it.
     */
    var isPlayerScoreVisible = false
    /**
     * Overlay menu rows, filled lazily by setupOverlayItems the first time the settings list is
     * opened. The item-click handler in setupListeners indexes this list by adapter position, so
     * the list and the adapter must keep the same order and contents.
     */
    var overlayItems: ArrayList<a2> = ArrayList()
    private var overlayItemAdapter: OverlayItemAdapter? = null
    /**
     * Match id from the match_id extra. It stays 0 when that extra is absent, and loadMatchType
     * and every overlay request are still sent with it.
     */
    private var matchId = 0
    private var isLive = false
    /**
     * Starts at 0 and is resolved in onCreate, from the signed-in user's profile or, for guests,
     * from the pref_city_id preference. The news listing branches pass it on.
     */
    private var cityId = 0
    /**
     * Id handed to the YouTube player and returned by finishWithResult. It is replaced from the
     * extra_video_id extra or by selectStream, and it is set to an empty string when a Facebook
     * stream is chosen.
     */
    private var videoId: String? = "imw4MyTvIEU"
    /**
     * Alternative streams from the extra_video_ids extra. A non-empty list reveals the streams
     * button, and selectStream and playStreamVideo index into it.
     */
    private var streams = arrayListOf<StreamDetails>()
    /**
     * Facebook page path. When v.l2 returns false for it in onCreate, the activity opens Facebook
     * instead of starting the YouTube player.
     */
    private var facebookUrl: String? = ""
    /**
     * Playback position in seconds. It is seeded from the video_seek_seconds extra and overwritten
     * by onCurrentSecond while the video plays. Every loadVideo call starts from it, and
     * finishWithResult returns it to the caller.
     */
    private var videoSeconds = 0f
    /**
     * Last state reported by onStateChange, null until the first report. selectStream compares it
     * with UNKNOWN; because null is not UNKNOWN, before any report only youTubePlayer being
     * non-null decides whether the running player is reused.
     */
    private var playerState: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState? = null
    /**
     * Assigned in onReady. Until then, selectStream initialises the player view again through
     * playStreamVideo instead of calling loadVideo.
     */
    private var youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null

    /**
     * Kept by applyLiveStream, which replaces these adapters only when it has rows to show. An
     * empty response therefore leaves the previous rows on screen.
     */
    var battingAdapter: OverlayBattingAdapter? = null
    private var bowlingAdapter: OverlayBowlingAdapter? = null
    private var fallOfWicketsAdapter: FallOfWicketsAdapterAdapter? = null

    //url promotion
    private var newsFeed: MainNewsFeed? = null
    /**
     * Tip payload that updateTip takes from newsFeed. onTipActionClick acts only when both this
     * and newsFeed are non-null.
     */
    private var cricketTips: CricketTips? = null

    //sponsor and ads
    private var tournamentId = 0
    /**
     * Ground id sent together with tournamentId in the sponsor request. That request is made only
     * when tournamentId is positive, and tournamentId is also sent with the impression report.
     */
    private var groundId = 0
    /**
     * Sponsors in server order. sponsorIndex points at the one on screen, and rotateSponsor wraps
     * it back to 0 after the last one.
     */
    var sponsors = ArrayList<SponsorModel>()
    private var sponsorIndex = 0
    /**
     * A new Handler is created by every showSponsor call. onDestroy removes sponsorRunnable only
     * from the Handler created last.
     */
    private var handler: Handler? = null

    // Track shown & clicked ad IDs
    private val shownSponsorIds = HashSet<Int>()
    /**
     * Both id sets are HashSets, so a sponsor counts once no matter how often the rotation shows
     * it. sendSponsorImpressions joins each set into a comma-separated string, and a non-empty set
     * makes onBackPressed send the report before leaving.
     */
    private val clickedAdIds = HashSet<Int>()

    /**
     * Order matters here. The binding is inflated before any view is touched, and the stream,
     * sponsor, tip and score-link extras are read before playback starts. loadMatchType and
     * setupListeners run after the try block, so they still run if reading the video extras
     * throws. They also still run after openFacebook has already called finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remove notification bar
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = j4.c(layoutInflater)
        setContentView(binding.b())
        // Hides the overlay container D and all eight overlay panels, so nothing is shown until an
        // overlay item is picked.
        setOverlayVisible(false)

        // Wires the b, p and r buttons now. Their handlers read videoId, facebookUrl and matchId
        // at tap time, so values set further down still apply.
        listeners()

        if (intent != null && intent.hasExtra("extra_video_ids")) {
            streams = intent.extras!!.getParcelableArrayList<StreamDetails>("extra_video_ids")!!
            // The streams button is shown only for a non-empty list; an empty list leaves it with
            // its layout visibility.
            if (streams.size > 0) {
                binding.s.visibility = View.VISIBLE
                binding.s.setOnClickListener { onStreamsClick(it) }
            }
        }

        if (intent != null && intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id", 0)
            groundId = intent.getIntExtra("extra_ground_id", 0)
            // Sponsor loading needs a positive tournament id. A 0 or missing id skips the request,
            // so no banner appears and no impressions are collected.
            if (tournamentId > 0) {
                loadTournamentSponsors()
            }
        }

        if (intent != null && intent.hasExtra("extra_news_feed_data")) {
            newsFeed = intent.extras!!.getParcelable("extra_news_feed_data")
            // updateTip runs only when the parcelable is present. Otherwise the tip view keeps its
            // layout state and onTipActionClick does nothing.
            newsFeed?.let {
                updateTip()
            }
        }

        if (intent != null && intent.hasExtra("extra_show_score_link")) {
            // The score link is shown only when the boolean is true. An extra that is present but
            // false leaves the link as laid out.
            if (intent.extras!!.getBoolean("extra_show_score_link")) {
                binding.p.visibility = View.VISIBLE
            }
        }

        try {
            if (intent != null && intent.hasExtra("match_id")) {
                matchId = intent.extras!!.getInt("match_id")
                // A status of Completed, compared ignoring case, overrides extra_is_live, so
                // isLive ends up false even if the caller passed true.
                isLive = intent.extras!!.getBoolean("extra_is_live")
                if (intent.hasExtra("extra_video_status")) {
                    if (intent.extras!!.getString("extra_video_status", "").equals("Completed", true))
                        isLive = false
                }
            }

            if (intent != null && intent.hasExtra("extra_video_id")) {
                videoId = intent.getStringExtra("extra_video_id")
                // The seek position arrives as a String defaulting to "0". Unless v.l2 returns
                // true for it, toFloat parses it; for example, "75.5" gives 75.5f. A non-numeric
                // value throws NumberFormatException. The surrounding catch swallows it, which
                // skips the Facebook/YouTube choice and the city lookup below.
                val sec = intent.extras!!.getString("video_seek_seconds", "0")
                if (!v.l2(sec)) {
                    videoSeconds = sec.toFloat()
                }
            }

            if (intent != null && intent.hasExtra("extra_facebook_video_url")) {
                facebookUrl = intent.getStringExtra("extra_facebook_video_url")
            }

            com.microsoft.clarity.xl.e.b("Video second$videoSeconds")
            // A Facebook path takes priority: openFacebook launches it and finishes, and in that
            // case the YouTube player is not initialised.
            if (!v.l2(facebookUrl)) {
                openFacebook()
            } else {
                playStreamVideo()
            }

            // cityId is always 0 at this point, so the condition reduces to the guest check. A
            // signed-in user's profile city wins, while a guest gets the stored pref_city_id
            // value.
            cityId = if (cityId == 0 && !NorviRex.getInstance().isGuestUser)
                NorviRex.getInstance().currentUser.cityId
            else
                com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m).g("pref_city_id")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // loadMatchType decides whether the overlay settings button q is shown. setupListeners
        // then wires q, the overlay menu and the close targets.
        loadMatchType(matchId)
        setupListeners()
    }

    /**
     * Picks the tip payload by feed item type: 13 uses cricketTips and 16 uses cricketVideo. Any
     * other type leaves cricketTips null and the V view untouched. When the chosen payload has
     * action text, that text is shown underlined; when v.l2 returns true for it, V is hidden.
     */
    private fun updateTip() {
        if (newsFeed?.itemType == 13) {
            cricketTips = newsFeed?.cricketTips
            if (!v.l2(cricketTips?.actionText))
                binding.V.text = cricketTips?.actionText

        } else if (newsFeed?.itemType == 16) {
            cricketTips = newsFeed?.cricketVideo
            if (!v.l2(cricketTips?.actionText))
                binding.V.text = cricketTips?.actionText

        }

        com.microsoft.clarity.xl.e.b("get feed fdata")
        cricketTips?.let {
            if (!v.l2(it.actionText)) {
                binding.V.visibility = View.VISIBLE
                // ORing in UNDERLINE_TEXT_FLAG keeps the existing paint flags, and applying it
                // again has no further effect.
                binding.V.paintFlags = binding.V.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.V.text = cricketTips!!.actionText
            } else {
                binding.V.visibility = View.GONE
            }
        }
    }

    /**
     * Must run after binding exists. The overlay menu handler relies on overlayItems having been
     * built by setupOverlayItems, which happens only when q is first opened.
     */
    private fun setupListeners() {
        binding.V.setOnClickListener { onTipActionClick(it) }
        binding.I.setOnClickListener { onPlayClick(it) }
        // q toggles the settings list E. E's own click forwards to q, so tapping the open list
        // closes it again.
        binding.q.setOnClickListener { onOverlaySettingClick(binding, this@VideoYouTubePlayerActivity, it) }
        binding.E.setOnClickListener { onOverlaySettingCallClick(binding, it) }

        binding.O.addOnItemTouchListener(object : OnItemClickListener() {
            // On each item tap, the overlay container is shown and the settings list is closed
            // before the request goes out. The chosen panel becomes visible only when its response
            // arrives. Names are matched against string resources ignoring case, so a label that
            // matches none of them opens only the empty container.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                setOverlayVisible(true)
                binding.E.visibility = View.GONE
                binding.q.setImageResource(R.drawable.ic_setting_36)

                // position comes from the adapter and indexes overlayItems directly, so the list
                // must match what the adapter shows.
                val item = overlayItems[position]
                val itemName = item.a()
                when {
                    itemName.equals(getString(R.string.match_preview), true) -> {
                        loadMatchPreview()
                    }

                    itemName.equals(getString(R.string.match_summary), true) -> {
                        loadLiveSummary()
                    }

                    itemName.equals(getString(R.string.batting_scorecard), true) -> {
                        loadMiniScore(true)
                    }

                    itemName.equals(getString(R.string.bowling_scorecard), true) -> {
                        loadMiniScore(false)
                    }

                    itemName.equals(getString(R.string.partnership), true) -> {
                        loadPartnership()
                    }
                    itemName.equals(getString(R.string.playing_xi), true) -> {
                        loadMatchPlayers()
                    }
                    itemName.equals(getString(R.string.striker_batsman_career), true) -> {
                        // Career queries pass a role code, sb or nsb, plus a BATSMAN or BOWLER
                        // flag. The bowler entry sends sb together with the BOWLER flag.
                        loadPlayerCareer("sb", true)
                    }
                    itemName.equals(getString(R.string.non_striker_batsman_career), true) -> {
                        loadPlayerCareer("nsb", true)
                    }
                    itemName.equals(getString(R.string.striker_batsman_score), true) -> {
                        // Match-score entries use the same sb/nsb codes, but they go through
                        // loadPlayerMatchScore and its own callback.
                        loadPlayerMatchScore("sb")
                    }
                    itemName.equals(getString(R.string.non_striker_batsman_score), true) -> {
                        loadPlayerMatchScore("nsb")
                    }
                    itemName.equals(getString(R.string.bowler_career), true) -> {
                        loadPlayerCareer("sb", false)
                    }
                }
                // Records the tapped label as an analytics event. A failure there is only logged,
                // so the overlay request has already been sent regardless.
                try {
                    com.microsoft.clarity.b7.q.a(this@VideoYouTubePlayerActivity)
                        .b("overlay_setting_item_click", "itemName", itemName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }
        })

        // Tapping the container or any of the listed panels hides the whole overlay, including
        // whichever panel is open.
        binding.D.setOnClickListener { setOverlayVisible(false) }
        binding.k.setOnClickListener { setOverlayVisible(false) }
        binding.f.setOnClickListener { setOverlayVisible(false) }
        binding.h.setOnClickListener { setOverlayVisible(false) }
        binding.g.setOnClickListener { setOverlayVisible(false) }
        binding.j.setOnClickListener { setOverlayVisible(false) }
        binding.d.setOnClickListener { setOverlayVisible(false) }
        binding.e.setOnClickListener { setOverlayVisible(false) }
        binding.i.setOnClickListener { setOverlayVisible(false) }
    }

    /**
     * Showing only reveals the container D; each loader makes its own panel visible. Hiding
     * collapses D and all eight panels, so the next item starts from a clean slate.
     */
    private fun setOverlayVisible(visible: Boolean) {
        binding.D.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            binding.z.visibility = View.GONE
            binding.H.visibility = View.GONE
            binding.w.visibility = View.GONE
            binding.A.visibility = View.GONE
            binding.G.visibility = View.GONE
            binding.u.visibility = View.GONE
            binding.v.visibility = View.GONE
            binding.F.visibility = View.GONE
        }
    }

    /**
     * Builds the ten menu rows. onOverlaySettingClick calls this only while overlayItems is empty,
     * which keeps rows from being appended twice. Each row gets a label, a seconds value from
     * preferences defaulting to 4, and a second resource string. The four batsman rows share the
     * key_batsman_score_second setting, and the bowler row reads key_player_of_the_match_second.
     */
    private fun setupOverlayItems() {
        val pref = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)

        overlayItems.add(a2(getString(R.string.match_summary), pref.h("key_match_summary_second", 4), getString(R.string.res_match_summary)))
        overlayItems.add(a2(getString(R.string.batting_scorecard), pref.h("key_batting_scorecard_second", 4), getString(R.string.res_batting_scorecard)))
        overlayItems.add(a2(getString(R.string.bowling_scorecard), pref.h("key_bowling_scorecard_second", 4), getString(R.string.res_bowling_scorecard)))
        overlayItems.add(a2(getString(R.string.partnership), pref.h("key_partnership_second", 4), getString(R.string.res_partnership)))
        overlayItems.add(a2(getString(R.string.playing_xi), pref.h("key_playing_xi_second", 4), getString(R.string.res_playing_xi)))
        overlayItems.add(a2(getString(R.string.striker_batsman_career), pref.h("key_batsman_score_second", 4), getString(R.string.res_striker_batsman_career)))
        overlayItems.add(a2(getString(R.string.non_striker_batsman_career), pref.h("key_batsman_score_second", 4), getString(R.string.res_non_striker_batsman_career)))
        overlayItems.add(a2(getString(R.string.striker_batsman_score), pref.h("key_batsman_score_second", 4), getString(R.string.res_striker_batsman_career)))
        overlayItems.add(a2(getString(R.string.non_striker_batsman_score), pref.h("key_batsman_score_second", 4), getString(R.string.res_non_striker_batsman_career)))
        overlayItems.add(a2(getString(R.string.bowler_career), pref.h("key_player_of_the_match_second", 4), getString(R.string.res_bowler_profile)))

        // The adapter receives the same list instance, so adapter positions map one-to-one onto
        // overlayItems.
        overlayItemAdapter = OverlayItemAdapter(this@VideoYouTubePlayerActivity, overlayItems as List<OverlayOption>)
        binding.O.adapter = overlayItemAdapter
    }


    /**
     * When any impression is recorded, the activity waits for the report request to complete
     * before leaving. When none is recorded, it returns at once.
     */
    override fun onBackPressed() {
        if (shownSponsorIds.isNotEmpty() || clickedAdIds.isNotEmpty()) {
            sendSponsorImpressions()
        } else {
            finishWithResult()
        }
    }

    /**
     * Joins each id set into a comma-separated string; for example, shown ids {4, 9} give "4,9"
     * and an empty set gives "". HashSet iteration order is not defined, so the order within the
     * string can vary between runs.
     */
    private fun sendSponsorImpressions() {
        val jsonObject = JsonObject().apply {
            var str = ""
            for (i in 0 until shownSponsorIds.toList().size) {
                if (i == 0) {
                    str += shownSponsorIds.toList()[i]
                } else {
                    str += "," + shownSponsorIds.toList()[i]
                }
            }


            var clickStr = ""
            for (i in 0 until clickedAdIds.toList().size) {
                if (i == 0) {
                    clickStr += clickedAdIds.toList()[i]
                } else {
                    clickStr += "," + clickedAdIds.toList()[i]
                }
            }

            // Sent keys: ad_sponsor_id carries shown ids, add_clicked_ids carries clicked ids, and
            // the tournament id and the fixed type premium-impression complete the body.
            addProperty("ad_sponsor_id", str)
            addProperty("add_clicked_ids", clickStr)
            addProperty("tournament_id", tournamentId)
            addProperty("type", "premium-impression")
        }
        com.microsoft.clarity.xl.e.a(jsonObject)
        com.microsoft.clarity.d7.a.b(
            "get_match_player_all",
            NorviRex.apiService.addPremiumImpression(v.m4(this), NorviRex.getInstance().accessToken, jsonObject),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getSponsorsList err $err")
                    }
                    // Called on success and on error alike, so a failed report still lets the
                    // activity close.
                    finishWithResult()
                }
            }
        )
    }

    /**
     * Returns videoId and the current videoSeconds as RESULT_OK extras. The seek value is written
     * here as a Float, while onCreate reads the incoming extra as a String, so a receiver must use
     * the float getter.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("extra_video_id", videoId)
        intent.putExtra("video_seek_seconds", videoSeconds)

        setResult(RESULT_OK, intent)

        // Finish the activity
        finish()
    }

    /**
     * Fetches the match summary for matchId and fills panel A with the tournament name and the
     * summary text. For each of the first two score_data entries, it adds a team header plus at
     * most three batting and three bowling rows. An error, or a response without a JSON body,
     * returns before the panel is shown.
     */
    private fun loadLiveSummary() {
        com.microsoft.clarity.d7.a.b(
            "getLiveStreamingMatchSummary",
            NorviRex.apiService.getLiveStreamingMatchSummary(v.m4(this), NorviRex.getInstance().accessToken, matchId),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getLiveStreamingMatchSummary err $err")
                        return
                    }
                    try {
                        val jsonObject = response?.getJsonObject()
                        if (jsonObject == null) {
                            return
                        }
                        com.microsoft.clarity.xl.e.b("getLiveStreamingMatchSummary $jsonObject")
                        // match_type is read once here, and v.f2 receives it for every
                        // balls-or-overs choice in this panel.
                        val matchType = jsonObject.optString("match_type")
                        binding.A.visibility = View.VISIBLE
                        binding.M0.text = jsonObject.optString("tournament_name")
                        val summaryJsonObject = jsonObject.optJSONObject("match_summary")
                        if (summaryJsonObject != null) {
                            binding.N0.text = summaryJsonObject.optString("summary")
                            binding.N0.visibility = if (summaryJsonObject.optString("summary").isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                        val scoreArray = jsonObject.optJSONArray("score_data")
                        var scoreObjectTeamA: JSONObject? = null
                        val inningScoreBatDetailList = ArrayList<InningBattingDetail>()
                        var inningScoreBowlDetailList = ArrayList<InningBowlingDetail>()

                        val inningScoreBatDetailList1 = ArrayList<InningBattingDetail>()
                        var inningScoreBowlDetailList1 = ArrayList<InningBowlingDetail>()
                        // The first score_data entry fills the G0 to I0 header; for example,
                        // total_run 120 and total_wicket 4 display as "120-4". v.f2 on matchType
                        // selects either a BALLS label with balls_played or an OVERS label with
                        // overs_played.
                        if (scoreArray != null && scoreArray.length() > 0) {
                            scoreObjectTeamA = scoreArray.optJSONObject(0)
                            if (scoreObjectTeamA != null) {
                                binding.G0.text = scoreObjectTeamA.optString("team_name")

                                binding.H0.text = if (v.f2(matchType))
                                    "BALLS ${scoreObjectTeamA.optString("balls_played")}"
                                else
                                    "OVERS ${scoreObjectTeamA.optString("overs_played")}"

                                binding.I0.text =
                                    "${scoreObjectTeamA.optString("total_run")}-${
                                        scoreObjectTeamA.optString(
                                            "total_wicket"
                                        )
                                    }"
                                val batScoreCardArr =
                                    scoreObjectTeamA.optJSONArray("player_score_data")
                                val bowlScoreCardArr = scoreObjectTeamA.optJSONArray("player_bowl_data")
                                if (batScoreCardArr != null) {
                                    // This batting loop has no catch of its own, so a row that is
                                    // not an object throws to the outer catch and ends the whole
                                    // update. The bowling loops catch per row instead.
                                    for (i in 0 until batScoreCardArr.length()) {
                                        val batScoreObject = batScoreCardArr.getJSONObject(i)
                                        val detail = InningBattingDetail()
                                        detail.plyearId = batScoreObject.optInt("player_id")
                                        detail.matchId = batScoreObject.optInt("match_id")
                                        detail.teamId = batScoreObject.optInt("team_id")
                                        detail.playerName = batScoreObject.optString("player_name")
                                        detail.totalRun = batScoreObject.optInt("runs")
                                        detail.totalBall = batScoreObject.optInt("balls")
                                        // The detail is built before the index check, so the loop
                                        // keeps indices 0, 1 and 2 and stops at 3. An array of
                                        // five players yields three rows.
                                        if (i > 2)
                                            break
                                        inningScoreBatDetailList.add(detail)
                                    }
                                }
                                // Bowling rows follow the same three-row cap. A row that is not an
                                // object is skipped by its own catch, and the loop continues.
                                if (bowlScoreCardArr != null) {
                                    for (j in 0 until bowlScoreCardArr.length()) {
                                        try {
                                            val json_data = bowlScoreCardArr.getJSONObject(j)
                                            val detail = InningBowlingDetail()

                                            detail.plyearId = json_data.optInt("player_id")
                                            detail.matchId = json_data.optInt("match_id")
                                            detail.teamId = json_data.optInt("team_id")
                                            detail.playerName = json_data.optString("player_name")
                                            detail.totalRun = json_data.optInt("runs")
                                            detail.totalWkt = json_data.optInt("wickets", 0)
                                            // totalOver holds balls or overs depending on the same
                                            // v.f2 test, while totalBalls always holds the balls
                                            // value.
                                            detail.totalOver = if (v.f2(matchType))
                                                json_data.optString("balls")
                                            else
                                                json_data.optString("overs")
                                            detail.totalBalls = json_data.optString("balls")
                                            if (j > 2)
                                                break
                                            inningScoreBowlDetailList.add(detail)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }

                        // The second entry fills the J0 to L0 header and the second pair of lists,
                        // with the same three-row cap.
                        if (scoreArray != null && scoreArray.length() > 1) {
                            scoreObjectTeamA = scoreArray.optJSONObject(1)
                            if (scoreObjectTeamA != null) {
                                binding.J0.text = scoreObjectTeamA.optString("team_name")
                                binding.K0.text = if (v.f2(matchType))
                                    "BALLS ${scoreObjectTeamA.optString("balls_played")}"
                                else
                                    "OVERS ${scoreObjectTeamA.optString("overs_played")}"

                                binding.L0.text =
                                    "${scoreObjectTeamA.optString("total_run")}-${
                                        scoreObjectTeamA.optString(
                                            "total_wicket"
                                        )
                                    }"

                                val batScoreCardArr =
                                    scoreObjectTeamA.optJSONArray("player_score_data")
                                val bowlScoreCardArr = scoreObjectTeamA.optJSONArray("player_bowl_data")
                                if (batScoreCardArr != null) {
                                    for (i in 0 until batScoreCardArr.length()) {
                                        val batScoreObject = batScoreCardArr.getJSONObject(i)
                                        val detail = InningBattingDetail()
                                        detail.plyearId = batScoreObject.optInt("player_id")
                                        detail.matchId = batScoreObject.optInt("match_id")
                                        detail.teamId = batScoreObject.optInt("team_id")
                                        detail.playerName = batScoreObject.optString("player_name")
                                        detail.totalRun = batScoreObject.optInt("runs")
                                        detail.totalBall = batScoreObject.optInt("balls")

                                        if (i > 2)
                                            break
                                        inningScoreBatDetailList1.add(detail)
                                    }
                                }
                                if (bowlScoreCardArr != null) {
                                    for (j in 0 until bowlScoreCardArr.length()) {
                                        try {
                                            val json_data = bowlScoreCardArr.getJSONObject(j)
                                            val detail = InningBowlingDetail()

                                            detail.plyearId = json_data.optInt("player_id")
                                            detail.matchId = json_data.optInt("match_id")
                                            detail.teamId = json_data.optInt("team_id")
                                            detail.playerName = json_data.optString("player_name")
                                            detail.totalRun = json_data.optInt("runs")
                                            detail.totalWkt = json_data.optInt("wickets", 0)
                                            detail.totalOver = if (v.f2(matchType))
                                                json_data.optString("balls")
                                            else
                                                json_data.optString("overs")

                                            detail.totalBalls = json_data.optString("balls")

                                            if (j > 2)
                                                break
                                            inningScoreBowlDetailList1.add(detail)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }

                        // Section B pairs the first entry's batting rows with the second entry's
                        // bowling rows. Section C pairs the second entry's batting with the first
                        // entry's bowling. Each section is shown only when its batting list has
                        // rows, and an empty bowling list hides just its own table.
                        if (inningScoreBatDetailList.isNotEmpty()) {
                            binding.B.visibility = View.VISIBLE
                            if (inningScoreBatDetailList.size > 0) {
                                binding.R.visibility = View.VISIBLE
                                binding.R.adapter = OverlayMatchSummaryBattingAdapter(
                                    R.layout.raw_overlay_match_summary,
                                    inningScoreBatDetailList
                                )
                            } else {
                                binding.R.visibility = View.GONE
                            }

                            if (inningScoreBowlDetailList1.size > 0) {
                                binding.U.visibility = View.VISIBLE
                                binding.U.adapter = OverlayMatchSummaryBowlingAdapter(
                                    R.layout.raw_overlay_match_summary,
                                    inningScoreBowlDetailList1
                                )
                            } else {
                                binding.U.visibility = View.GONE
                            }
                        } else {
                            binding.B.visibility = View.GONE
                        }

                        if (inningScoreBatDetailList1.isNotEmpty()) {
                            binding.C.visibility = View.VISIBLE
                            if (inningScoreBatDetailList1.size > 0) {
                                binding.T.visibility = View.VISIBLE
                                binding.T.adapter = OverlayMatchSummaryBattingAdapter(
                                    R.layout.raw_overlay_match_summary, inningScoreBatDetailList1
                                )
                            } else {
                                binding.T.visibility = View.GONE
                            }

                            if (inningScoreBowlDetailList.size > 0) {
                                binding.S.visibility = View.VISIBLE
                                binding.S.adapter = OverlayMatchSummaryBowlingAdapter(
                                    R.layout.raw_overlay_match_summary, inningScoreBowlDetailList
                                )
                            } else {
                                binding.S.visibility = View.GONE
                            }
                        } else {
                            binding.C.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Reads type from the response data: 1 shows the overlay settings button q, 2 and 3 hide it,
     * and any other value leaves q as laid out. An error response returns early, also leaving q
     * unchanged.
     */
    private fun loadMatchType(matchId: Int) {
        val call = NorviRex.apiService.getMatchType(
            v.m4(this), NorviRex.getInstance().accessToken, matchId
        )
        com.microsoft.clarity.d7.a.b("get_match_type", call, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("err $err")
                    return
                }
                com.microsoft.clarity.xl.e.b(response.toString())
                // The Gson data object is reparsed with org.json through its string form. getInt
                // therefore throws JSONException when type is missing; that exception is caught
                // and leaves q unchanged.
                val jsonObject = response!!.data as JsonObject
                com.microsoft.clarity.xl.e.b("getMatchType  $jsonObject")
                try {
                    val data = JSONObject(jsonObject.toString())
                    val type = data.getInt("type")
                    when (type) {
                        1 -> {
                            binding.q.visibility = View.VISIBLE
                        }

                        2 -> {
                            binding.q.visibility = View.GONE
                        }

                        3 -> {
                            binding.q.visibility = View.GONE
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Parses the raw response string, which must hold a data object with team_a and team_b. It
     * looks for the inning whose number equals current_inning, which defaults to 0 when absent.
     * The team owning that inning supplies its batting, bowling, yet-to-bat and fall-of-wicket
     * arrays from the first scorecard entry, and those arrays fill the J, K and L tables and the
     * summary labels. A JSONException, such as a missing data or team object, aborts the whole
     * update and leaves earlier values in place.
     */
    private fun applyLiveStream(result: String) {
        try {
            com.microsoft.clarity.xl.e.b("Live Video Stream")
            val jsonObject = JSONObject(result)
            val liveData = jsonObject.getJSONObject("data")
            val teamAObject = liveData.getJSONObject("team_a")
            val teamBObject = liveData.getJSONObject("team_b")
            val teamAName = teamAObject.optString("name")
            val teamBName = teamBObject.optString("name")
            val matchType: String = liveData.optString("match_type")
            val currentInning = liveData.optInt("current_inning")
            val teamATeamInningArr: JSONArray? = teamAObject.optJSONArray("innings")
            val teamBTeamInningArr: JSONArray? = teamBObject.optJSONArray("innings")
            val teamAScoreCardArr: JSONArray? = teamAObject.optJSONArray("scorecard")
            val teamBScoreCardArr: JSONArray? = teamBObject.optJSONArray("scorecard")

            var detail: MatchInning? = null

            var arr: JSONArray? = null
            var arr1: JSONArray? = null
            var playingArr: JSONArray? = null
            var fallOfWinkArr: JSONArray? = null
            var isTeamA = 0

            val list: MutableList<MatchInning> = ArrayList()
            var list1: MutableList<MatchInning> = ArrayList()

            // Team A's innings are scanned first, and a match sets isTeamA and stops that scan.
            // Team B is scanned afterwards, so if both teams list an inning with that number, team
            // B's detail and arrays replace team A's while isTeamA stays 1.
            if (teamATeamInningArr != null && teamATeamInningArr.length() > 0) {
                for (i in 0 until teamATeamInningArr.length()) {
                    val inningObject = teamATeamInningArr.getJSONObject(i)
                    val d = MatchInning(
                        inningObject,
                        ""
                    )

                    d.teamA = teamAName
                    d.currentInning = currentInning
                    list.add(d)
                    if (currentInning == d.inning) {
                        // Only the first scorecard entry is read, and the !! expects a scorecard
                        // array whenever the current inning is found for this team.
                        detail = d
                        isTeamA = 1
                        //check team
                        arr = teamAScoreCardArr!!.getJSONObject(0).optJSONArray("batting")
                        arr1 = teamAScoreCardArr.getJSONObject(0).optJSONArray("bowling")
                        playingArr = teamAScoreCardArr.getJSONObject(0).optJSONArray("to_be_bat")
                        fallOfWinkArr =
                            teamAScoreCardArr.getJSONObject(0).optJSONObject("fall_of_wicket")
                                .optJSONArray("data")

                        break
                    }
                }
            }

            if (teamBTeamInningArr != null && teamBTeamInningArr.length() > 0) {
                for (i in 0 until teamBTeamInningArr.length()) {
                    val inningObject = teamBTeamInningArr.getJSONObject(i)
                    val d = MatchInning(
                        inningObject,
                        ""
                    )

                    d.teamB = teamBName
                    d.currentInning = currentInning
                    list1.add(d)

                    if (currentInning == d.inning) {
                        detail = d
                        //check team
                        arr = teamBScoreCardArr!!.getJSONObject(0).optJSONArray("batting")
                        arr1 = teamBScoreCardArr.getJSONObject(0).optJSONArray("bowling")
                        playingArr = teamBScoreCardArr.getJSONObject(0).optJSONArray("to_be_bat")
                        fallOfWinkArr =
                            teamBScoreCardArr.getJSONObject(0).optJSONObject("fall_of_wicket")
                                .optJSONArray("data")
                        break
                    }
                }
            }

            // The team whose inning matched is labelled in Y0 and the other in Z0. When no inning
            // matched, isTeamA is 0 and team B is put first.
            if (isTeamA == 1) {
                binding.Y0.text = teamAName
                binding.Z0.text = teamBName
            } else {
                binding.Y0.text = teamBName
                binding.Z0.text = teamAName
            }

            if (detail != null) {
                binding.v0.text = detail.totalExtra.toString()
                binding.V0.text = detail.scoreSummary.toString()
                // When v.f2 returns true for matchType, both count captions switch to the balls
                // label and show ballsPlayed; otherwise both show overPlayed.
                if (v.f2(matchType)) {
                    binding.t0.text = getString(R.string.balls_label)
                    binding.u0.text = getString(R.string.balls_label)

                    binding.O0.text = detail.ballsPlayed.toString()
                    binding.P0.text = detail.ballsPlayed.toString()
                } else {
                    binding.O0.text = detail.overPlayed
                    binding.P0.text = detail.overPlayed
                }

                binding.w0.text = detail.totalExtra.toString()
                binding.W0.text = detail.scoreSummary.toString()
                //inningTitle
                when (detail.inning) {
                    1 -> {
                        binding.y0.text = getString(R.string.first_inning)
                        binding.z0.text = getString(R.string.first_inning)
                    }

                    2 -> {
                        binding.z0.text = getString(R.string.second_inning)
                    }

                    3 -> {
                        binding.z0.text = getString(R.string.third_inning)
                    }

                    4 -> {
                        binding.z0.text = getString(R.string.fourth_inning)
                    }
                }
            }

            val battingList = ArrayList<InningBattingDetail>()
            val bowlingList = ArrayList<InningBowlingDetail>()
            val fallOfWinkList = ArrayList<InningBowlingDetail>()

            // Players who batted come from the matched scorecard's batting array. A row that is
            // not an object is skipped by the per-row catch.
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    try {
                        val json_data = arr.getJSONObject(i)
                        val detail = InningBattingDetail()
                        detail.plyearId = json_data.optInt("player_id")
                        detail.playerName = json_data.optString("name")
                        detail.outType = json_data.optString("how_to_out")
                        detail.totalRun = json_data.optInt("runs")
                        detail.totalBall = json_data.optInt("balls")
                        detail.fourRun = json_data.optInt("4s")
                        detail.sixRun = json_data.optInt("6s")
                        detail.minutes = json_data.optInt("minutes")

                        battingList.add(detail)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Players yet to bat are appended after those who batted. They get an empty out type
            // and -1 in every numeric field, which sets them apart from real zero scores.
            if (playingArr != null) {
                for (i in 0 until playingArr.length()) {
                    try {
                        val json_data = playingArr.getJSONObject(i)
                        val detail = InningBattingDetail()
                        detail.plyearId = json_data.optInt("player_id")
                        detail.playerName = json_data.optString("name")
                        detail.outType = ""
                        detail.totalRun = -1
                        detail.totalBall = -1
                        detail.fourRun = -1
                        detail.sixRun = -1
                        detail.minutes = -1
                        battingList.add(detail)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Each table's adapter is replaced only when rows exist; otherwise the adapter already
            // shown stays in place.
            if (battingList.size > 0) {
                battingAdapter = OverlayBattingAdapter(
                    R.layout.raw_scorecard_batting, battingList, this
                )
                binding.J.adapter = battingAdapter
            }

            if (arr1 != null) {
                for (i in 0 until arr1.length()) {
                    try {
                        val json_data = arr1.getJSONObject(i)
                        val detail = InningBowlingDetail()
                        detail.plyearId = json_data.optInt("player_id")
                        detail.playerName = json_data.optString("name")
                        detail.totalRun = json_data.optInt("runs")
                        detail.totalWkt = json_data.optInt("wickets", 0)
                        detail.totalOver = json_data.optString("overs")
                        detail.maiden = json_data.optInt("maidens")
                        bowlingList.add(detail)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            if (bowlingList.size > 0) {
                bowlingAdapter = OverlayBowlingAdapter(
                    R.layout.raw_scorecard_bowling, bowlingList, this
                )
                binding.K.adapter = bowlingAdapter
            }

            com.microsoft.clarity.xl.e.b("Fall of Wickets $fallOfWinkArr")

            // Fall-of-wicket rows reuse InningBowlingDetail: playerName holds the dismissed
            // player, totalRun the run value, totalWkt the wicket value and totalOver the over.
            if (fallOfWinkArr != null) {
                for (i in 0 until fallOfWinkArr.length()) {
                    try {
                        val json_data = fallOfWinkArr.getJSONObject(i)
                        val detail = InningBowlingDetail()
                        detail.playerName = json_data.optString("dismiss_player_name")
                        detail.totalRun = json_data.optInt("run")
                        detail.totalWkt = json_data.optInt("wicket")
                        detail.totalOver = json_data.optString("over")
                        fallOfWinkList.add(detail)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            if (fallOfWinkList.size > 0) {
                fallOfWicketsAdapter = FallOfWicketsAdapterAdapter(
                    R.layout.raw_fall_of_wickets, fallOfWinkList, this
                )
                binding.L.adapter = fallOfWicketsAdapter
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fills panel z with the tournament name, the ground and city, a format line, and both team
     * names and logos. When v.l2 returns true for tournament_name, the individual-match string is
     * shown instead.
     */
    private fun loadMatchPreview() {
        com.microsoft.clarity.d7.a.b(
            "getUpcomingMatchInfo",
            NorviRex.apiService.getUpcomingMatchInfo(v.m4(this), NorviRex.getInstance().accessToken, matchId),
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        return
                    }
                    try {
                        val jsonObject = response!!.getJsonObject()
                        if (jsonObject != null) {
                            com.microsoft.clarity.xl.e.b("getUpcomingMatchInfo$jsonObject")
                            binding.z.visibility = View.VISIBLE
                            if (!v.l2(jsonObject.optString("tournament_name"))) {
                                binding.F0.text = jsonObject.optString("tournament_name")
                            } else {
                                binding.F0.text = getString(R.string.individual_match)
                            }
                            binding.B0.text =
                                jsonObject.optString("ground_name") + ", " + jsonObject.optString("city_name")
                            // An overs value of "-1" is shown as Test Match; anything else is the
                            // value plus OVERS, so "20" becomes "20 OVERS". The line then reads
                            // "<round> | 20 OVERS | START AT <time>" when a round name exists, or
                            // "20 OVERS | START AT <time>" without one. The time is v.n's result,
                            // uppercased.
                            val overs = if (jsonObject.optString("overs").equals("-1", true)) {
                                "Test Match"
                            } else {
                                jsonObject.optString("overs") + " OVERS"
                            }
                            if (!v.l2(jsonObject.optString("tournament_round_name"))) {
                                val startTime = v.n(
                                    jsonObject.optString("start_datetime"),
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "hh:mm aa"
                                ).uppercase(Locale.getDefault())
                                binding.C0.text =
                                    jsonObject.optString("tournament_round_name") + " | " + overs + " | START AT " + startTime
                            } else {
                                val startTime = v.n(
                                    jsonObject.optString("start_datetime"),
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "hh:mm aa"
                                ).uppercase(Locale.getDefault())
                                binding.C0.text = "$overs | START AT $startTime"
                            }

                            // A missing team falls back to an empty object, so its name is blank
                            // and its logo shows the placeholder.
                            val teamA = jsonObject.optJSONObject("team_a") ?: JSONObject()
                            binding.D0.text = teamA.optString("name")
                            // When v.l2 returns true for a logo, the player placeholder is shown.
                            // Otherwise the logo is loaded through v.q3 with the team_logo/
                            // prefix. A missing team object gives a blank name and the
                            // placeholder.
                            if (v.l2(teamA.optString("logo"))) {
                                binding.n.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                v.q3(
                                    this@VideoYouTubePlayerActivity, teamA.optString("logo"), binding.n,
                                    true, true, -1, false, null, "s", "team_logo/"
                                )
                            }

                            val teamB = jsonObject.optJSONObject("team_b") ?: JSONObject()
                            binding.E0.text = teamB.optString("name")
                            if (v.l2(teamB.optString("logo"))) {
                                binding.o.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                v.q3(
                                    this@VideoYouTubePlayerActivity, teamB.optString("logo"), binding.o,
                                    true, true, -1, false, null, "s", "team_logo/"
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Requests career data for the role given by playerType and a BATSMAN or BOWLER flag, then
     * fills panel u. The same eight value views and six caption views serve both roles. For
     * example, k0 holds Runs for a batsman and Wickets for a bowler, and l0 holds the strike rate
     * or the three-wicket count.
     */
    private fun loadPlayerCareer(playerType: String, isBatsman: Boolean) {
        com.microsoft.clarity.d7.a.b(
            "getPlayerCareerData",
            NorviRex.apiService.getPlayerCareerData(
                v.m4(this), NorviRex.getInstance().accessToken, matchId, playerType,
                if (isBatsman) "BATSMAN" else "BOWLER"
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getPlayerCareerData err $err")
                        return
                    }
                    try {
                        val jsonObject = response!!.getJsonObject()
                        if (jsonObject != null) {
                            com.microsoft.clarity.xl.e.b("getPlayerCareerData$jsonObject")
                            val profileData = jsonObject.optJSONObject("profile_data")
                            // The name, the batting hand or bowling style, and the photo are
                            // filled whenever profile_data is present, even if the panel is hidden
                            // below.
                            if (profileData != null) {
                                binding.i0.text = profileData.optString("name")
                                binding.j0.text =
                                    profileData.optString(if (isBatsman) "batting_hand" else "bowling_style")
                                if (v.l2(profileData.optString("profile_photo"))) {
                                    binding.l.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    v.q3(
                                        this@VideoYouTubePlayerActivity, profileData.optString("profile_photo"),
                                        binding.l, true, true, -1, false, null, "m", "user_profile/"
                                    )
                                }
                            }
                            if (isBatsman) {
                                val statistics = jsonObject.optJSONObject("statistics")
                                if (statistics != null) {
                                    // The panel is shown only when both the statistics and profile
                                    // objects are non-empty. Otherwise it is hidden together with
                                    // the whole overlay, although the values below are still
                                    // written. A missing statistics object skips this block and
                                    // leaves u as it was.
                                    if (statistics.toString() != "{}" && profileData != null && profileData.toString() != "{}") {
                                        binding.u.visibility = View.VISIBLE
                                    } else {
                                        binding.u.visibility = View.GONE
                                        setOverlayVisible(false)
                                    }
                                    binding.h0.text = statistics.optString("Matches")
                                    binding.g0.text = statistics.optString("Innings")
                                    binding.k0.text = statistics.optString("Runs")
                                    binding.e0.text = statistics.optString("Highest Runs")
                                    binding.c0.text = statistics.optString("Avg")
                                    binding.l0.text = statistics.optString("SR")
                                    binding.d0.text = statistics.optString("50s")
                                    binding.f0.text = statistics.optString("100s")
                                    binding.a0.text = getString(R.string.runs)
                                    binding.Y.text = getString(R.string.highest_runs)
                                    binding.W.text = getString(R.string.average)
                                    binding.b0.text = getString(R.string.strike_rate)
                                    binding.X.text = getString(R.string.leaderboard_fifty)
                                    binding.Z.text = getString(R.string.leaderboard_hundred)
                                }
                            } else {
                                val statistics = jsonObject.optJSONObject("bowl_statistics")
                                if (statistics != null) {
                                    if (statistics.toString() != "{}" && profileData != null && profileData.toString() != "{}") {
                                        binding.u.visibility = View.VISIBLE
                                    } else {
                                        binding.u.visibility = View.GONE
                                        setOverlayVisible(false)
                                    }
                                    binding.h0.text = statistics.optString("Matches")
                                    binding.g0.text = statistics.optString("Innings")
                                    binding.k0.text = statistics.optString("Wickets")
                                    binding.e0.text = statistics.optString("Economy")
                                    binding.c0.text = statistics.optString("Avg")
                                    binding.l0.text = statistics.optString("3 Wickets")
                                    binding.d0.text = statistics.optString("5 Wickets")
                                    binding.f0.text = statistics.optString("Best Bowling")
                                    binding.a0.text = getString(R.string.title_wickets)
                                    binding.Y.text = getString(R.string.economy)
                                    binding.W.text = getString(R.string.average)
                                    binding.b0.text = getString(R.string.three_wickets)
                                    binding.X.text = getString(R.string.five_wickets)
                                    binding.Z.text = getString(R.string.best_bowling)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * The striker's ("sb") or non-striker's ("nsb") score in this match, shown in the score panel.
     */
    private fun loadPlayerMatchScore(playerType: String) {
        // The flag is raised before the request. PlayerScoreCallback receives the role code and
        // this activity.
        isPlayerScoreVisible = true
        com.microsoft.clarity.d7.a.b(
            "getPlayerMatchScoreData",
            NorviRex.apiService.getPlayerMatchScoreData(v.m4(this), NorviRex.getInstance().accessToken, matchId),
            PlayerScoreCallback(playerType, this)
        )
    }

    /**
     * Splits each team's squad, then shows the playing lists in P and Q under panel G together
     * with the tournament and team names.
     */
    private fun loadMatchPlayers() {
        com.microsoft.clarity.d7.a.b(
            "get_match_player_all",
            NorviRex.apiService.getMatchPlayerAll(
                v.m4(this),
                NorviRex.getInstance().accessToken,
                matchId.toString()
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    try {
                        com.microsoft.clarity.xl.e.b("getMatchPlayers SQUAD  $jsonObject")
                        val dataResult = JSONObject(jsonObject.toString())
                        val squadTeamAArr = dataResult.optJSONArray("team_a_squad")
                        val squadTeamBArr = dataResult.optJSONArray("team_b_squad")
                        val squadTeamA: MutableList<Player> = ArrayList()
                        val squadSubTeamA: MutableList<PlayerSection> = ArrayList()
                        val squadTeamB: MutableList<Player> = ArrayList()
                        val squadSubTeamB: MutableList<PlayerSection> = ArrayList()
                        if (squadTeamAArr != null) {
                            for (i in 0 until squadTeamAArr.length()) {
                                val `object` = Player()
                                `object`.setSquadData(squadTeamAArr.getJSONObject(i))
                                // A player counts as playing only when isInSquad is exactly 1 and
                                // the substitute flag is false. Everyone else, including an
                                // in-squad substitute, is wrapped in a PlayerSection.
                                if (`object`.isInSquad == 1 && !`object`.isSubstitute) {
                                    squadTeamA.add(`object`)
                                } else {
                                    squadSubTeamA.add(
                                        PlayerSection(
                                            `object`
                                        )
                                    )
                                }
                            }
                        }
                        if (squadTeamBArr != null) {
                            for (i in 0 until squadTeamBArr.length()) {
                                val `object` = Player()
                                `object`.setSquadData(squadTeamBArr.getJSONObject(i))
                                if (`object`.isInSquad == 1 && !`object`.isSubstitute) {
                                    squadTeamB.add(`object`)
                                } else {
                                    squadSubTeamB.add(
                                        PlayerSection(
                                            `object`
                                        )
                                    )
                                }
                            }
                        }

                        // Panel G is shown before the names are filled. The tournament label falls
                        // back to the individual-match string when v.l2 returns true for it.
                        binding.G.visibility = View.VISIBLE

                        if (!v.l2(dataResult.optString("tournament_name"))) {
                            binding.U0.text = dataResult.optString("tournament_name")
                        } else {
                            binding.U0.text = getString(R.string.individual_match)
                        }
                        binding.S0.text = dataResult.optString("team_a_name")
                        binding.T0.text = dataResult.optString("team_b_name")

                        val teamAXI = OverlayPlayingXiAdapter(
                            R.layout.raw_player_score_overlay_xi,
                            squadTeamA
                        )
                        binding.P.adapter = teamAXI

                        val teamBXI = OverlayPlayingXiAdapter(
                            R.layout.raw_player_score_overlay_xi,
                            squadTeamB
                        )
                        binding.Q.adapter = teamBXI
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Both scorecard items use this one request. applyLiveStream fills all batting, bowling and
     * fall-of-wicket tables, and the flag only decides which panel is shown: H for batting or w
     * for bowling.
     */
    private fun loadMiniScore(isBattingScore: Boolean) {
        com.microsoft.clarity.d7.a.b(
            "get_mini_score",
            NorviRex.apiService.getMiniScore(v.m4(this), NorviRex.getInstance().accessToken, matchId),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        return
                    }
                    val jsonObject = response!!.data as JsonObject

                    com.microsoft.clarity.xl.e.b("jsonObject $jsonObject")
                    try {
                        val object1 = JSONObject(jsonObject.toString())
                        // applyLiveStream parses the string form of the whole response, not the
                        // data object, and looks up data inside that string itself.
                        applyLiveStream(response.toString())
                        if (isBattingScore) {
                            binding.H.visibility = View.VISIBLE
                        } else {
                            binding.w.visibility = View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Requests partnerships for matchId with -1 as the last argument, then fills panel F with the
     * partnership list in N, the innings title, the team name and the matching team's score line.
     * The three arrays are read with getJSONArray, so a missing one throws JSONException after F
     * is already visible, and the remaining labels stay as they were.
     */
    fun loadPartnership() {
        com.microsoft.clarity.d7.a.b(
            "getPartnershipData",
            NorviRex.apiService.getPartnershipData(
                v.m4(this), NorviRex.getInstance().accessToken, matchId, -1
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getPartnershipData err $err")
                        return
                    }
                    try {
                        val jsonObject = response?.getJsonObject() ?: return
                        com.microsoft.clarity.xl.e.b("getPartnershipData $jsonObject")
                        val matchType = jsonObject.optString("match_type")
                        binding.F.visibility = View.VISIBLE
                        val partnershipModelList = ArrayList<PartnershipModel>()
                        val nextBattingPlayer = ArrayList<PartnershipModel>()
                        val partnershipArr = jsonObject.getJSONArray("partnership_data")
                        val scoreDataArr = jsonObject.getJSONArray("score_data")
                        val remainingSquadArr = jsonObject.getJSONArray("remaining_squad")
                        val inningNumber: Int
                        var teamId = 0
                        var teamName = ""
                        // Partnership rows are mapped by field name with Gson, whereas
                        // remaining_squad rows go through the PartnershipModel JSONObject
                        // constructor.
                        val gson = Gson()
                        for (i in 0 until partnershipArr.length()) {
                            val `object` = partnershipArr.getJSONObject(i)
                            val partnershipModel: PartnershipModel =
                                gson.fromJson(`object`.toString(), PartnershipModel::class.java)
                            partnershipModelList.add(partnershipModel)
                        }
                        // Team, inning and team name come from the first partnership row. With no
                        // rows, teamId stays 0, teamName stays empty and inningNumber is 0, which
                        // matches none of the title cases below.
                        if (partnershipModelList.size > 0) {
                            teamId = partnershipModelList[0].teamId!!
                            inningNumber = partnershipModelList[0].inning!!
                            teamName = partnershipModelList[0].teamName.toString()
                        } else {
                            inningNumber = 0
                        }
                        for (i in 0 until remainingSquadArr.length()) {
                            val `object` = remainingSquadArr.getJSONObject(i)
                            val partnershipModel = PartnershipModel(`object`)
                            nextBattingPlayer.add(partnershipModel)
                        }
                        var scoreObject: JSONObject? = null
                        // Keeps the score entry whose team_id equals teamId. When none matches,
                        // scoreObject ends null and the score labels keep their earlier text.
                        for (i in 0 until scoreDataArr.length()) {
                            scoreObject = scoreDataArr.getJSONObject(i)
                            if (teamId == scoreObject.optInt("team_id")) {
                                break
                            } else {
                                scoreObject = null
                            }
                        }


                        val partnershipAdapter = PartnershipAdapter(
                            this@VideoYouTubePlayerActivity,
                            partnershipModelList
                        )

                        binding.N.adapter = partnershipAdapter
                        if (scoreObject != null) {
                            binding.x0.text = scoreObject.optInt("total_extra").toString()
                            binding.Q0.text = if (v.f2(matchType))
                                scoreObject.optInt("balls_played").toString()
                            else
                                scoreObject.optString("overs_played")

                            binding.R0.text =
                                if (v.f2(matchType)) getString(R.string.balls_label) else getString(
                                    R.string.overs
                                )

                            // The score is written as runs/wickets; for example, total_run 156 and
                            // total_wicket 3 give "156/3". R0 shows the balls or overs caption
                            // chosen by v.f2.
                            binding.X0.text =
                                scoreObject.optInt("total_run")
                                    .toString() + "/" + scoreObject.optInt("total_wicket")
                                    .toString()
                        }

                        binding.a1.text = teamName
                        when (inningNumber) {
                            1 -> {
                                binding.A0.text = getString(R.string.first_inning)
                            }

                            2 -> {
                                binding.A0.text = getString(R.string.second_inning)
                            }

                            3 -> {
                                binding.A0.text = getString(R.string.third_inning)
                            }

                            4 -> {
                                binding.A0.text = getString(R.string.fourth_inning)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Loads the sponsor list for tournamentId and groundId, builds a SponsorModel for each object
     * entry, and starts the rotation when at least one sponsor was added. Entries that are not
     * objects are skipped.
     */
    private fun loadTournamentSponsors() {
        val call = NorviRex.apiService.getTournamentSponsorDetail(
            v.m4(this), NorviRex.getInstance().accessToken, tournamentId, groundId
        )

        com.microsoft.clarity.d7.a.b(
            "get-tournament-sponsor-detail", call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getSponsorsList err $err")
                        return
                    }

                    try {
                        val sponsorArr = response!!.getJsonArray()
                        if (sponsorArr != null) {
                            com.microsoft.clarity.xl.e.b("getSponsorsList $sponsorArr")
                            for (i in 0 until sponsorArr.length()) {
                                val json = sponsorArr.optJSONObject(i)
                                if (json != null) {
                                    val sponsorModel = SponsorModel(json)
                                    // Each logo is loaded into m as it is parsed, so the last
                                    // entry's logo shows until setupSponsors displays the first
                                    // one.
                                    v.q3(
                                        this@VideoYouTubePlayerActivity,
                                        sponsorModel.logo, binding.m, false, false, -1, false, null, "", ""
                                    )
                                    sponsors.add(sponsorModel)
                                }
                            }

                            if (sponsors.size > 0) {
                                setupSponsors(tournamentId, true, 0)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Resets the rotation to the first sponsor and shows it, or hides the banner m when the list
     * is empty.
     */
    private fun setupSponsors(matchId: Int, isLive: Boolean, playerId: Int) {
        binding.m.visibility = View.VISIBLE
        sponsorIndex = 0

        // Start the loop for sponsors

        if (sponsors.size > 0 && sponsorIndex < sponsors.size) {
            binding.m.visibility = View.VISIBLE
            val count = sponsors.size
            val imageList = sponsors
            val sponsorModel = sponsors[sponsorIndex]
            showSponsor(count, imageList, sponsorModel)
        } else {
            binding.m.visibility = View.GONE
        }
    }

    /**
     * Held in one field so that the instance posted by showSponsor is the same one onDestroy
     * removes.
     */
    private val sponsorRunnable = Runnable {
        rotateSponsor()
    }

    /**
     * Removing the pending rotation keeps it from running against this activity's views after
     * destruction.
     */
    override fun onDestroy() {
        handler?.removeCallbacks(sponsorRunnable)
        super.onDestroy()
    }

    // Rotate between sponsors
    private fun rotateSponsor() {
        // Advances the index and wraps after the last sponsor, so with three sponsors the sequence
        // is 0, 1, 2, 0. showSponsor then schedules the next step.
        if (sponsorIndex < sponsors.size - 1) {
            sponsorIndex++
        } else {
            sponsorIndex = 0 // Loop back to the first sponsor
        }
        val count = sponsors.size
        val imageList = sponsors
        val sponsorModel = sponsors[sponsorIndex]
        showSponsor(count, imageList, sponsorModel)
    }

    // Show sponsor image
    private fun showSponsor(
        count: Int, imageList: ArrayList<SponsorModel>, sponsorModel: SponsorModel?
    ) {
        // When more than one sponsor exists, posts the next rotation. A single sponsor is shown
        // once and does not rotate. The delay is the current sponsor's timeInterval in seconds (3
        // gives 3000 ms), or 5000 ms when timeInterval is 0 or less.
        handler = Handler()

        if (imageList.size > 1) {
            handler?.postDelayed(
                sponsorRunnable,
                if (imageList[sponsorIndex].timeInterval > 0) (imageList[sponsorIndex].timeInterval * 1000).toLong() else 5000L
            )
        }
        sponsorModel?.let {
            if (binding.m.visibility == View.GONE) {
                binding.m.visibility = View.VISIBLE
            }
            // A lone sponsor's logo loads directly; with several sponsors, animateSponsor fades
            // between them.
            if (count == 1) {
                v.q3(this@VideoYouTubePlayerActivity, it.logo, binding.m, false, false, -1, false, null, "", "")
            } else {
                animateSponsor(binding.m, it)
            }

            // Track sponsor impression
            shownSponsorIds.add(it.sponsorId)
        }
    }

    //animate sponsor
    private fun animateSponsor(view: ImageView, sponsorModel: SponsorModel) {
        // Create the fade out animation
        val fadeOut: Animation = AlphaAnimation(1f, 0f)
        // Create the fade in animation
        val fadeIn: Animation = AlphaAnimation(0f, 1f)
        // The fade-out waits 300 ms and lasts 150 ms. Its end listener loads the new logo and
        // starts the fade-in with the same timing, so one swap takes about 900 ms.
        fadeOut.duration = 150
        fadeOut.startOffset = 300
        try {
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    v.q3(this@VideoYouTubePlayerActivity, sponsorModel.logo, view, false, false, -1, false, null, "", "")

                    // Start the fade in animation
                    view.startAnimation(fadeIn)
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {
                }
            })
        } catch (e: Exception) {

        }

        // Set the duration of the fade in animation
        fadeIn.duration = 150
        fadeIn.startOffset = 300

        //set Listener
        try {
            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {

                }
            })
        } catch (e: Exception) {

        }

        // Start the fade out animation
        view.startAnimation(fadeOut)
    }


    /**
     * A stream without a Facebook URL becomes the YouTube videoId and resumes at videoSeconds,
     * either in the running player or by initialising one. A stream with a Facebook URL clears
     * videoId and opens Facebook, which finishes this activity. position must be a valid index
     * into streams.
     */
    fun selectStream(position: Int) {
        // A null or empty facebookUrl on the stream selects YouTube playback.
        if (streams[position].facebookUrl.isNullOrEmpty()) {
            videoId = streams[position].streamingUrl
            facebookUrl = ""
            if (playerState != com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.UNKNOWN && youTubePlayer != null) {
                com.microsoft.clarity.xl.e.b("videoId $videoId And $videoSeconds")
                // loadVideo swaps the video in the running player and passes the current
                // videoSeconds, so the new stream starts from the same second as the old one.
                youTubePlayer!!.loadVideo(videoId!!, videoSeconds)
            } else {
                playStreamVideo()
            }
        } else {
            facebookUrl = streams[position].facebookUrl
            videoId = ""
            openFacebook()
        }
    }

    /**
     * Opens the Facebook page built from facebookUrl in whatever app handles the view Intent, then
     * finishes without setting a result.
     */
    private fun openFacebook() {
        val uri = Uri.parse("https://www.facebook.com/$facebookUrl")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        finish()
    }

    /**
     * Shows the official or unofficial stream notice, initialises the player view c1 with a custom
     * UI, and starts playback in onReady at videoId and videoSeconds. selectStream calls it again
     * while no player has been reported ready.
     */
    private fun playStreamVideo() {
        // The notice appears only when a stream list was passed, and only the first stream's
        // isOfficial value decides which message is shown.
        if (streams.size > 0)
            com.microsoft.clarity.z6.g.G(
                this, "",
                getString(
                    if (streams[0].isOfficial == 1) R.string.msg_official_stream else R.string.msg_unofficial_stream
                )
            )
        binding.c1.visibility = View.VISIBLE
        binding.c1.wrapContent()
        // controls(0) turns off the IFrame player's own controls, so the custom UI set in onReady
        // is the only control surface.
        val options = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions.Builder().controls(0).build()
        binding.c1.initialize(object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
            override fun onReady(player: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
                super.onReady(player)
                youTubePlayer = player

                // The controller needs the ready player instance, so it is built here. Its C hook
                // receives onFullScreenClick, and its v() view becomes the player's custom UI.
                val playerUiController = com.microsoft.clarity.dm.g(binding.c1, youTubePlayer!!)
                playerUiController.E(true)
                playerUiController.H(true)
                playerUiController.J(false)
                playerUiController.C { onFullScreenClick(it) }
                binding.c1.setCustomPlayerUi(playerUiController.v())


                // Starts at videoSeconds, so a seek position from the Intent or from a previous
                // stream carries over.
                youTubePlayer?.loadVideo(videoId!!, videoSeconds)
            }

            override fun onCurrentSecond(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                // Tracks the current position so finishWithResult and selectStream can resume from
                // it.
                videoSeconds = second
            }

            override fun onError(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, error: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                com.microsoft.clarity.xl.e.b("youTubePlayer onError ${error.name}")
                if (error == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER) {
                    binding.I.visibility = View.VISIBLE

                    binding.I.callOnClick()
                }


            }

            override fun onStateChange(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, state: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                com.microsoft.clarity.xl.e.b("state $state")
                playerState = state
                // At ENDED the activity finishes with no transition. It calls finish rather than
                // finishWithResult, so the caller receives RESULT_CANCELED with no extras.
                if (state == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.ENDED) {
                    overridePendingTransition(0, 0)
                    finish()
                }
            }

            // The full-screen button leaves the player and returns videoId and the current
            // position to the caller.
            private fun onFullScreenClick(view: View) {
                finishWithResult()
                com.microsoft.clarity.xl.e.b("Full screen ${binding.c1.layoutParams.height == android.view.ViewGroup.LayoutParams.MATCH_PARENT}")
            }

        }, options)
        // Registering c1 as a lifecycle observer lets the player view follow the activity's
        // lifecycle.
        lifecycle.addObserver(binding.c1)
    }

    /**
     * Tries the YouTube app scheme first. When no app handles it, the ActivityNotFoundException
     * falls back to the web watch page. A null id is inserted as the text null.
     */
    private fun openYoutube(id: String?) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:$id")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=$id")
                )
            )
        }
    }

    /**
     * Maps dataSubType, compared ignoring case, to a destination: premium types, ecosystem
     * listings, registrations, profile and stats screens, news, associations and others. Anything
     * unmatched goes to handleNewsLink with redirectUrl. Several destinations require a signed-in
     * user and show the login message to guests instead.
     */
    private fun handleNewsFeedAction(
        dataSubType: String,
        redirectUrl: String,
        feedItem: MainNewsFeed
    ) {
        if (dataSubType.equals("POWER_PROMOTE", true)) {
            startPremium("POWER_PROMOTE")
        } else if (dataSubType.equals("SUPER_SPONSOR", true)) {
            startPremium("SUPER_SPONSOR")
        } else if (dataSubType.equals("WHITE_LABEL_APP", true)) {
            startPremium("WHITE_LABEL_APP")
        } else if (dataSubType.equals("YOUR_NEWS", true)) {
            startPremium("YOUR_NEWS")
        } else if (dataSubType.equals("LIVE_STREAMING", true)) {
            startPremium("LIVE_STREAMING")
        } else if (dataSubType.equals("SCORE_TICKER", true)) {
            startPremium("SCORE_TICKER")
        } else if (dataSubType.equals("EMBED_CODE", true)) {
            startPremium("EMBED_CODE")
        } else if (dataSubType.equals("TOURNAMENT_PLUS", true)) {
            startPremium("TOURNAMENT_PLUS")
        } else if (dataSubType.equals("INVITE_WIN", true)) {
            startActivity(Intent(this, ReferAndEarnActivityKt::class.java))
            v.e(this, true)
        } else if (dataSubType.equals("RATE_APP", true)) {
            showRateUs()
        } else if (dataSubType.equals("GROUND", true)) {
            startEcosystem("GROUND")
        } else if (dataSubType.equals("ACADEMY", true)) {
            startEcosystem("ACADEMY")
        } else if (dataSubType.equals("SERVICES", true)) {
            startActivity(
                Intent(
                    this@VideoYouTubePlayerActivity,
                    NewsFeedActivity::class.java
                ).apply {
                    putExtra("extra_parent_position", 4)
                    // NEW_TASK combined with CLEAR_TASK clears the existing task, so
                    // NewsFeedActivity starts as the new root, opened on parent position 4.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            v.e(this, true)
        } else if (dataSubType.equals("SHOP", true)) {
            startEcosystemNoFinish("SHOP")
        } else if (dataSubType.equals("SCORER", true)) {
            startEcosystemNoFinish("SCORER")
        } else if (dataSubType.equals("UMPIRE", true)) {
            startEcosystemNoFinish("UMPIRE")
        } else if (dataSubType.equals("COMMENTATOR", true)) {
            startEcosystemNoFinish("COMMENTATOR")
        } else if (dataSubType.equals("ORGANIZER", true)) {
            // The ORGANIZER sub-type is passed on as ORGANISER.
            startEcosystemNoFinish("ORGANISER")
        } else if (dataSubType.equals("LIVE_STREAM_PROVIDER", true)) {
            startEcosystemNoFinish("LIVE_STREAM_PROVIDER")
        } else if (dataSubType.contains("OTHER_SERVICE_PROVIDER")) {
            startActivity(
                Intent(this, EcosystemListingActivityKt::class.java).putExtra(
                    "ecosystemType", dataSubType.split("#".toRegex()).toTypedArray()[1]
                )
            )
        } else if (dataSubType.equals("CONTACT_US", true)) {
            startActivity(
                Intent(this, ContactUsActivity::class.java)
                    .putExtra("extra_contact_type", "HOME")
            )
            v.e(this, true)
        } else if (dataSubType.equals("CHALLENGE_MATCH", true)) {
            startActivity(Intent(this, ArrangeMatchActivityKt::class.java))
            v.e(this, true)
        } else if (dataSubType.equals("MARKETPLACE", true)) {
            startActivity(
                Intent(this@VideoYouTubePlayerActivity, NewsFeedActivity::class.java).putExtra(
                    "extra_parent_position", 3
                )
            )
            v.e(this, true)
        } else if (dataSubType.equals("LOOKING_FOR", true)) {
            startActivity(
                Intent(
                    this@VideoYouTubePlayerActivity,
                    ExploreHomeActivityKt::class.java
                ).apply {
                    putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING)
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
            v.e(this, true)
        } else if (dataSubType.equals("LIVE_CONTESTS", true)) {
            startActivity(
                Intent(
                    this@VideoYouTubePlayerActivity,
                    LiveContentsLandingActivity::class.java
                )
            )
            v.e(this, true)
        } else if (dataSubType.equals("MONTHLY_SCORER_CONTESTS", true)) {
            startActivity(
                Intent(
                    this@VideoYouTubePlayerActivity,
                    MonthlyScorerContestActivity::class.java
                )
            )
            v.e(this, true)
        } else if (dataSubType.equals("SCORER_LEADERBOARD", true)) {
            startActivity(
                Intent(
                    this@VideoYouTubePlayerActivity,
                    ScorerLeaderBoardActivityKt::class.java
                )
            )
            v.e(this, true)
        } else if (dataSubType.equals("UPDATE_PROFILE", true)) {
            // nothing to open for this type here
        } else if (dataSubType.equals("CRICINSIGHT_ANNOUNCEMENT", true)) {
            // Both announcement sub-types open the same store listing through a plain view Intent.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")
                )
            )
        } else if (dataSubType.equals("WAGON_WHEEL_ANNOUNCEMENT", true)) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")
                )
            )
        } else if (dataSubType.equals("UPGRADE_PRO", true)) {
            v.Y1(this, "", "", true, false)
        } else if (dataSubType.equals("REGISTER_GROUND", true)) {
            startRegistration(RegisterGroundActivityKt::class.java)
        } else if (dataSubType.equals("REGISTER_ACADEMY", true)) {
            startRegistration(RegisterAcademyActivityKt::class.java)
        } else if (dataSubType.equals("REGISTER_SHOP", true)) {
            startRegistration(RegisterShopActivityKt::class.java)
        } else if (dataSubType.equals("REGISTER_UMPIRE", true)) {
            startRegistration(AddUmpireActivityKt::class.java)
        } else if (dataSubType.equals("REGISTER_SCORER", true)) {
            startRegistration(AddScorerActivityKt::class.java)
        } else if (dataSubType.equals("REGISTER_COMMENTATOR", true)) {
            startRegistration(AddCommentatorActivityKt::class.java)
        } else if (dataSubType.equals("FIND_FRIENDS", true)) {
            // FIND_FRIENDS and MY_PROFILE open only for signed-in users; guests get the login
            // message.
            if (!NorviRex.getInstance().isGuestUser) {
                startActivity(Intent(this, ConnectionsActivityKt::class.java).apply {
                    putExtra("isFromSource", "Feed")
                })
                v.e(this, true)
            } else {
                com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
            }
        } else if (dataSubType.equals("MY_PROFILE", true)) {
            if (!NorviRex.getInstance().isGuestUser) {
                startActivity(
                    Intent(this, UserProfileActivityKt::class.java)
                        .putExtra("myProfile", true)
                        .putExtra("edit", true)
                        .putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                )
                v.e(this, true)
            } else {
                com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
            }
        } else if (dataSubType.equals("MY_STATS", true)) {
            startPlayerProfile(1)
        } else if (dataSubType.equals("MY_AWARDS", true)) {
            startPlayerProfile(2)
        } else if (dataSubType.equals("MY_BADGES", true)) {
            startPlayerProfile(3)
        } else if (dataSubType.equals("MY_CRICKET_PROFILE", true)) {
            startPlayerProfile(null)
        } else if (dataSubType.equals("POLLS", true)) {
            startQuizPoll(false)
        } else if (dataSubType.equals("QUIZZES", true)) {
            startQuizPoll(true)
        } else if (dataSubType.equals("MY_PERFORMANCE", true)) {
            // MY_PERFORMANCE checks guest status first. Signed-in users open the insights screen
            // for their own userId, tagged with NewsFeedActivity's simple name.
            if (NorviRex.getInstance().isGuestUser) {
                com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
            } else {
                startActivity(
                    Intent(
                        this@VideoYouTubePlayerActivity,
                        PlayerInsighsActivity::class.java
                    ).apply {
                        putExtra(
                            "pro_from_tag",
                            NewsFeedActivity::class.java.simpleName
                        )
                        putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                    }
                )
                v.e(this, true)
            }
        } else if (dataSubType.equals("LOCAL_NEWS", true)) {
            // LOCAL_NEWS passes position 0 and INTERNATIONAL_NEWS passes position 1, both with the
            // cityId resolved in onCreate.
            startActivity(Intent(this, NewsListingActivity::class.java).apply {
                putExtra("cityId", cityId)
                putExtra("position", 0)
            })
            v.e(this, true)
        } else if (dataSubType.equals("INTERNATIONAL_NEWS", true)) {
            startActivity(Intent(this, NewsListingActivity::class.java).apply {
                putExtra("cityId", cityId)
                putExtra("position", 1)
            })
            v.e(this, true)
        } else if (dataSubType.equals("FAQS", true)) {
            openWebViewDirect(com.microsoft.clarity.d7.q.j, R.string.help_faq)
        } else if (dataSubType.equals("MY_MATCHES", true)) {
            startNewsFeedChild(0)
        } else if (dataSubType.equals("MY_TOURNAMENTS", true)) {
            startNewsFeedChild(1)
        } else if (dataSubType.equals("MY_TEAMS", true)) {
            if (NorviRex.getInstance().isGuestUser) {
                com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
            } else {
                startNewsFeedChild(2)
            }
        } else if (dataSubType.equals("PREMIUM_FEATURE_LISTING", true)) {
            startActivity(Intent(this, PremiumFeatureLandingActivity::class.java))
            v.e(this, true)
        } else if (dataSubType.equals("STATE_ASSOCIATION", true)) {
            // Association sub-types map to positions 0 to 3 in the order state, district, ICC and
            // other.
            startAssociation(0)
        } else if (dataSubType.equals("DISTRICT_ASSOCIATION", true)) {
            startAssociation(1)
        } else if (dataSubType.equals("ICC_ASSOCIATION", true)) {
            startAssociation(2)
        } else if (dataSubType.equals("OTHER_ASSOCIATION", true)) {
            startAssociation(3)
        } else if (dataSubType.equals("CLUBS", true)) {
            startActivity(
                Intent(
                    this, ClubsActivityKt::class.java
                ).putExtra("position", 2)
            )
            v.e(this, true)
        } else if (dataSubType.equals("DAILY_TOP_PERFORMER", true)) {
            startActivity(
                Intent(
                    this,
                    DailyTopPerformersActivityKt::class.java
                )
            )
            v.e(this, true)
        } else if (dataSubType.equals("CRICINSIGHT_VIDEO", true)) {
            startActivity(
                Intent(
                    this,
                    InsightsHelpVideosActivityKt::class.java
                )
            )
            v.e(this, true)
        } else if (dataSubType.equals("LIMITED_OFFERS", true)) {
            if (NorviRex.getInstance().isGuestUser) {
                com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
            } else {
                // Pro users (isPro equal to 1) go to the pro landing screen flagged as a limited
                // offer; all other signed-in users go to the offer list.
                if (NorviRex.getInstance().currentUser.isPro == 1) {
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java).apply {
                        putExtra(
                            "pro_from_tag",
                            "LIMITED_OFFER_CLICK"
                        )
                        putExtra("is_limited_offer", true)
                        putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                    })
                    v.e(this, true)
                } else {
                    startActivity(
                        Intent(
                            this,
                            LimitedOfferListActivityKt::class.java
                        ).apply {
                            putExtra("isFromSource", "youtube video redirection")
                        }
                    )
                    v.e(this, true)
                }
            }
        } else if (dataSubType.equals("DRESSING_ROOM", true)) {
            if (NorviRex.getInstance().isGuestUser) {
                com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
            } else {
                // Reads the stored dressing-room config JSON. It acts only when v.l2 returns false
                // for that JSON, Gson parses it, and the side menu passes the checks below.
                val dressingConfig = com.microsoft.clarity.z6.r.f(
                    this,
                    com.microsoft.clarity.z6.b.m
                ).k("key_pref_dressing_room_config_data")

                if (!v.l2(dressingConfig)) {
                    val data: DressingRoomConfig? =
                        Gson().fromJson(dressingConfig, DressingRoomConfig::class.java)
                    // isEnable is converted with toInt and must equal 1. A null side menu or flag
                    // makes the comparison false, so nothing opens.
                    if (data != null && data.sideMenu?.isEnable?.toInt() == 1 && !v.l2(data.sideMenu?.redirectionUrl)) {
                        v.Y2(
                            this,
                            v.v0(data.sideMenu?.redirectionUrl)
                        )
                    }
                }
            }
        } else if (dataSubType.equals("CH_LEADER_BOARD", true)) {
            startActivity(
                Intent(
                    this@VideoYouTubePlayerActivity,
                    GlobalLeaderBoardActivityKt::class.java
                )
            )
            v.e(this, true)
        } else if (dataSubType.equals("CRICKET_TIPS", true)) {
            openWebViewDirect(com.microsoft.clarity.d7.q.m, R.string.cricket_tips)
        } else {
            // Anything unmatched, including an empty sub-type, is treated by handleNewsLink as a
            // link or a phone number.
            handleNewsLink(redirectUrl, feedItem)
        }

        // Click reporting runs after every branch, including guest rejections. Item type 30 always
        // reports the click, while types 13 and 16 report it only for the sponsered sub-type.
        feedItem.let {
            if (it.itemType == 30) {
                sendFeedCallback(
                    it.id, "NEWS_FEED_CLICK", it
                )
            } else if (it.itemType == 13 || it.itemType == 16) {
                // subType is compared, ignoring case, against the spelling sponsered exactly as
                // written.
                if (feedItem.subType.equals("sponsered", true)) {
                    sendFeedCallback(
                        it.id, "NEWS_FEED_CLICK", it
                    )
                }
            }
        }
    }

    /**
     * Does nothing when v.l2 returns true for url. Text containing http or www is opened as a
     * link. Anything else is taken as a phone number and confirmed in a dialog before the dialer
     * opens.
     */
    private fun handleNewsLink(url: String, mainNewsFeed: MainNewsFeed) {
        if (!v.l2(url)) {
            // A store link is recognised by containing play.google anywhere in the text and opens
            // through a plain view Intent; other links go through openLink.
            if (url.contains("http") || url.contains("www")) {
                if (url.contains("play.google")) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    openLink(url)
                }
            } else {
                val listener = View.OnClickListener { view: View ->
                    when (view.id) {
                        R.id.btnCancel -> {
                            // For item type 30, the answer is reported as FEED_CALL_NO or
                            // FEED_CALL_YES; on confirm this happens before the dialer starts.
                            if (mainNewsFeed.itemType == 30) {
                                sendFeedCallback(
                                    mainNewsFeed.id, "FEED_CALL_NO", mainNewsFeed
                                )
                            }
                        }

                        R.id.btnAction -> {
                            if (mainNewsFeed.itemType == 30) {
                                sendFeedCallback(
                                    mainNewsFeed.id, "FEED_CALL_YES", mainNewsFeed
                                )
                            }
                            try {
                                // ACTION_DIAL opens the dialer with the number filled in. A device
                                // with no dialer lands in the catch and shows the not-supported
                                // message.
                                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$url"))
                                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(callIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                com.microsoft.clarity.z6.g.A(
                                    this@VideoYouTubePlayerActivity,
                                    getString(R.string.error_device_not_supported)
                                )
                            }
                        }
                    }
                }
                v.E3(
                    this, getString(R.string.call_now),
                    getString(R.string.title_call_person), "", true,
                    3, getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel), listener, false
                )
            }
        }
    }

    /**
     * Turns the action into three 0/1 flags. NEWS_FEED_CLICK sets is_clicked, FEED_CALL_YES sets
     * is_called, NEWS_FEED_VIEW sets is_viewed, and FEED_CALL_NO sends all three as 0.
     */
    private fun sendFeedCallback(id: String, action: String, feed: MainNewsFeed) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("is_viewed", if (action.equals("NEWS_FEED_VIEW", true)) 1 else 0)
        jsonObject.addProperty("is_clicked", if (action.equals("NEWS_FEED_CLICK", true)) 1 else 0)
        jsonObject.addProperty("is_called", if (action.equals("FEED_CALL_YES", true)) 1 else 0)
        com.microsoft.clarity.xl.e.b("request $jsonObject")
        postFeedAction(jsonObject)
    }

    /**
     * Fire-and-forget: an error is logged, and nothing else reacts to the outcome.
     */
    private fun postFeedAction(jsonObject: JsonObject) {
        com.microsoft.clarity.d7.a.b(
            "set-news-feed-view-and-click",
            NorviRex.apiService.setNewsFeedViewAndClick(v.m4(this), NorviRex.getInstance().accessToken, jsonObject),
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("set-news-feed-view-and-click err $err")
                    }
                }
            }
        )
    }

    /**
     * Skipped once the activity is finishing. The dialog is non-cancelable, so back presses and
     * outside taps do not dismiss it.
     */
    private fun showRateUs() {
        if (!isFinishing) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragment = RateNorvirexFragment.newInstance("")
            fragment.arguments = Bundle()
            fragment.isCancelable = false
            fragment.show(fragmentManager, "fragment_alert")
        }
    }

    /**
     * Opens the premium feature screen for the given type, then calls v.e(this, true), as most
     * navigation helpers here do.
     */
    private fun startPremium(type: String) {
        startActivity(Intent(this, PremiumFeatureActivity::class.java).apply {
            putExtra("PREMIUM_FEATURE_TYPE", type)
        })
        v.e(this, true)
    }

    private fun startEcosystem(type: String) {
        startActivity(Intent(this, EcosystemListingActivityKt::class.java).putExtra("ecosystemType", type))
        v.e(this, true)
    }

    /**
     * Same destination as startEcosystem, but without the v.e(this, true) call that follows it
     * there.
     */
    fun startEcosystemNoFinish(type: String) {
        startActivity(Intent(this, EcosystemListingActivityKt::class.java).putExtra("ecosystemType", type))
    }

    /**
     * Guests get the login message instead of the registration screen.
     */
    private fun startRegistration(targetClass: Class<*>) {
        if (!NorviRex.getInstance().isGuestUser) {
            startActivity(Intent(this, targetClass))
            v.e(this, true)
        } else {
            com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
        }
    }

    /**
     * The position extra is added only for a non-null type. MY_CRICKET_PROFILE passes null, so
     * that screen opens without a position.
     */
    private fun startPlayerProfile(type: Int?) {
        if (!NorviRex.getInstance().isGuestUser) {
            startActivity(Intent(this, PlayerProfileActivity::class.java).apply {
                putExtra(
                    "myProfile",
                    true
                )
                putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                type?.let { putExtra("position", type) }
            })
            v.e(this, true)
        } else {
            com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
        }
    }

    private fun startQuizPoll(isQuiz: Boolean) {
        if (NorviRex.getInstance().isGuestUser) {
            com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
        } else {
            startActivity(Intent(this, AllQuizPollActivityKt::class.java).apply {
                putExtra("extra_is_quiz", isQuiz)
            })
            v.e(this, true)
        }
    }

    /**
     * Opens NewsFeedActivity as the root of a fresh task on parent position 2 with the given child
     * index: 0 from MY_MATCHES, 1 from MY_TOURNAMENTS and 2 from MY_TEAMS.
     */
    private fun startNewsFeedChild(childId: Int) {
        startActivity(Intent(this, NewsFeedActivity::class.java).apply {
            putExtra("extra_parent_position", 2)
            putExtra("child_position", childId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        v.e(this, true)
    }

    fun startAssociation(position: Int) {
        startActivity(Intent(this, AssociationActivity::class.java).putExtra("position", position))
        v.e(this, true)
    }

    /**
     * When v.l2 returns false for videoId, shares it through the share_youtube_video text.
     * Otherwise it opens the Facebook page if facebookUrl passes the same check, and with neither
     * it does nothing.
     */
    private fun onShareClick(it: View) {
        if (!v.l2(videoId)) {
            val title =
                "${getString(R.string.share_youtube_video, videoId)} ${getString(R.string.share_via_app)}"
            v.y3(this, title)
        } else if (!v.l2(facebookUrl)) {
            val uri = Uri.parse("https://www.facebook.com/$facebookUrl")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * cricketTips is set only by updateTip, and only for item types 13 and 16, so other feed items
     * leave this tap without effect.
     */
    private fun onTipActionClick(it: View) {
        if (newsFeed != null && cricketTips != null) {
            handleNewsFeedAction(newsFeed!!.dataSubType, cricketTips!!.redirectUrl, newsFeed!!)
        }
    }

    private fun onPlayClick(it: View) {
        openYoutube(videoId)
    }

    /**
     * Opens the scoreboard for the current matchId. The button is made visible only when
     * extra_show_score_link was true.
     */
    private fun onScoreLinkClick(it: View) {
        val intent = Intent(this, ScoreBoardActivity::class.java).apply {
            putExtra("showHeroes", false)
            putExtra("fromMatch", true)
            putExtra("match_id", matchId)
            putExtra("extra_from_notification", true)
        }
        startActivity(intent)
    }

    /**
     * Shows the stream list as an untitled dialog fragment, using the verify string resource as
     * its tag.
     */
    private fun onStreamsClick(it: View) {
        val fragment = VideoStreamsFragment.newInstance(streams)
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        fragment.show(supportFragmentManager, getString(R.string.verify))
    }

    /**
     * Wired in onCreate before the extras are read. Each handler reads videoId, facebookUrl or
     * matchId only when tapped.
     */
    private fun listeners() {
        binding.b.setOnClickListener {
            openYoutube(videoId)
        }

        binding.p.setOnClickListener {
            onScoreLinkClick(it)
        }

        binding.r.setOnClickListener {
            onShareClick(it)
        }
    }

    /**
     * Toggles the settings list E and swaps q's icon between settings and close. The menu rows are
     * built on the first opening only. The analytics event is sent on every tap, and a failure in
     * it is only logged.
     */
    private fun onOverlaySettingClick(
        binding: j4,
        act: VideoYouTubePlayerActivity,
        it: View
    ) {
        // show/hide settings view
        if (binding.E.visibility == View.VISIBLE) {
            binding.E.visibility = View.GONE
            binding.q.setImageResource(R.drawable.ic_setting_36)
        } else {
            binding.E.visibility = View.VISIBLE
            binding.q.setImageResource(R.drawable.ic_close_48)

            if (overlayItems.size == 0)
                setupOverlayItems()
        }
        try {
            com.microsoft.clarity.b7.q.a(act).b("overlay_setting_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwarding to q means a tap on the open list E runs the same toggle and closes it.
     */
    private fun onOverlaySettingCallClick(binding: j4, it: View) {
        binding.q.callOnClick()
    }

}
