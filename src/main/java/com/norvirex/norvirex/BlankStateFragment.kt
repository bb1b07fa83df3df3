/*
 * Shows an empty-state screen whose message, button labels and language-specific help videos are
 * fetched from the server for the current screenType, and routes button taps to the host activity
 * or parent fragment. After the view is created, setupViews wires the listeners and
 * loadBlankStateData sends the request. Its callback parses the data into blankStateData, picks
 * the video that matches the saved guide language, and bindBlankState fills the spinner, text and
 * buttons before setupYouTubePlayer starts the embedded player. The player arrives later in
 * onReady, so a video is loaded either there or in the spinner listener, whichever runs once the
 * player exists. selectedLanguageVideo, isMuted and seekSeconds are shared by the spinner, the
 * mute toggle, the player callbacks and the full-screen launch, and screenType must be set before
 * the view is created.
 */
package com.norvirex.norvirex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.matches.TeamProfileActivity
import com.norvirex.norvirex.model.BlankStateData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.TournamentGroupsActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesFragment
import com.norvirex.norvirex.tournament.TournamentOnboardingActivityKt
import com.norvirex.norvirex.tournament.TournamentTeamFragment
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.google.gson.Gson
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.k5
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class BlankStateFragment : Fragment() {
    /**
     * Set by newInstance as a plain property rather than through arguments, so onSaveInstanceState
     * and onCreate carry it across recreation. The click handlers compare it ignoring case, and a
     * type they do not list does nothing.
     */
    var screenType: String? = null
    /**
     * Null until the blank-state request succeeds; the spinner listener, bindBlankState and
     * onReady read it with !!, so they depend on the response having arrived first.
     */
    var blankStateData: BlankStateData? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks that
     * arrive late do nothing once the view is gone.
     */
    private var binding: k5? = null

    /**
     * Assigned only in the player's onReady callback, so it stays null while the embedded player
     * loads; a null value also tells setupYouTubePlayer to initialize the view.
     */
    private var youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null
    /**
     * Updated on every onCurrentSecond tick and passed to the full-screen activity as a string, so
     * playback there can resume near the same point.
     */
    var seekSeconds: Float = 0.0f
    var customPlayerUi: com.microsoft.clarity.dm.g? = null
    /**
     * The video last chosen in the spinner; it is null until the spinner reports a selection, and
     * in that case onReady falls back to the first video.
     */
    private var selectedLanguageVideo: BlankStateData.LanguageVideo? = null
    /**
     * Index of the video whose language matches the saved guide language; it stays 0 when none
     * matches, so the first video is selected.
     */
    var selectedIndex = 0
    /**
     * Starts muted; every volume call maps it to 0 when muted and to 70 otherwise.
     */
    private var isMuted: Boolean = true

    companion object {
        /**
         * Keeps screenType out of the arguments bundle; the saved instance state carries it
         * instead.
         */
        fun newInstance(screenType: String) =
            BlankStateFragment().apply { this.screenType = screenType }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change or process death the system recreates the fragment with its
        // no-argument constructor, which leaves screenType null, so it is read back from the saved
        // bundle; a value already set by newInstance wins.
        if (screenType == null) screenType = savedInstanceState?.getString("screen_type")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putString("screen_type", screenType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so that later callbacks can reach the views; whatever b() returns
        // becomes the fragment's view.
        binding = k5.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references releases the destroyed view, and the null player makes the
        // next setupYouTubePlayer call initialize a fresh one.
        binding = null
        youTubePlayer = null
        customPlayerUi = null
    }

    override fun onPause() {
        super.onPause()
        com.microsoft.clarity.xl.e.b("onPause screenType $screenType")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Listeners are attached before the request starts, so the spinner listener already exists
        // when bindBlankState sets the selection.
        loadBlankStateData()
    }

    fun setupViews() {
        // Starts hidden; clicks on it flip the mute state.
        binding?.e?.visibility = View.GONE
        binding?.e?.setOnClickListener {
            toggleMute(it)
        }
        binding?.g?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The position indexes the same list that bindBlankState hands to the spinner
                // adapter, so spinner rows and language videos line up.
                selectedLanguageVideo = blankStateData!!.getLanguageVideos()!![position]
                // The load is skipped while the player is still initializing; onReady then loads
                // whatever selection this listener stored.
                youTubePlayer?.loadVideo(
                    selectedLanguageVideo!!.getVideoId()!!,
                    selectedLanguageVideo!!.getVideoStartTime()!!.toFloat()
                )?.also {
                    // Reapplies the mute state to the newly loaded video; for example, isMuted
                    // true gives volume 0.
                    youTubePlayer?.setVolume(if (isMuted) 0 else 70)
                }

                // Any exception from the q call is printed and swallowed, so it cannot interrupt
                // the selection handling.
                try {
                    q.a(activity).b(
                        "change_language_blank_state",
                        "language",
                        selectedLanguageVideo?.getLanguageName(),
                        "screen_name",
                        screenType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        binding?.b?.setOnClickListener {
            onPrimaryButtonClick(it)
        }
        binding?.c?.setOnClickListener {
            onSecondaryButtonClick(it)
        }
    }

    /**
     * Each known screenType either starts a screen or delegates to the host. For MATCHES and
     * UPCOMING_MATCHES, the scheduleMatch and addMatch calls are swapped compared with the primary
     * button.
     */
    private fun onSecondaryButtonClick(view: View?) {
        if (screenType.equals("MY_MATCHES", true)) {
            val intent = Intent(activity, ExploreHomeActivityKt::class.java)
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
            startActivity(intent)
            v.e(activity, true)

            try {
                q.a(activity)
                    .b("view_all_matches", "source", getString(R.string.blank_state))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (screenType.equals("MY_TOURNAMENTS", true)) {

            val intent = Intent(activity, ExploreHomeActivityKt::class.java)
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT)
            intent.putExtra("extra_is_show_open_tournament", true)

            startActivity(intent)
            v.e(activity, true)

            try {
                q.a(activity)
                    .b("view_all_tournament", "source", getString(R.string.blank_state))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (screenType.equals("MATCHES", true)) {
            // Delegates only when the parent fragment is a TournamentMatchesFragment; otherwise
            // the click is ignored.
            if (parentFragment is TournamentMatchesFragment) {
                (parentFragment as TournamentMatchesFragment).scheduleMatch()
            }
        } else if (screenType.equals("UPCOMING_MATCHES", true)) {
            if (parentFragment is TournamentMatchesFragment) {
                (parentFragment as TournamentMatchesFragment).addMatch()
            }
        } else if (screenType.equals("MY_TEAM", true)) {
            // Here the host activity, not the parent fragment, must be a TeamProfileActivity.
            if (activity is TeamProfileActivity) {
                (activity as TeamProfileActivity).openAddPlayerViaLink()
            }
        } else if (screenType.equals("MY_TOURNAMENT_TEAMS", true)) {
            if (parentFragment is TournamentTeamFragment) {
                (parentFragment as TournamentTeamFragment).addTeams()
            }
        }
    }

    /**
     * MY_MATCHES, MY_TOURNAMENTS and MY_FOLLOWING_MATCHES first require a logged-in user; a
     * logged-out user gets the login message passed to g.H and the method returns. The other types
     * act without that check.
     */
    private fun onPrimaryButtonClick(view: View?) {
        if (screenType.equals("MY_MATCHES", true)) {
            if (NorviRex.getInstance().isUserLoggedOut()) {
                com.microsoft.clarity.z6.g.H(
                    activity, getString(R.string.please_login_msg)
                )
                return
            }
            // Only a NewsFeedActivity host handles the create action; in any other host the click
            // does nothing.
            if (activity is NewsFeedActivity) {
                (activity as NewsFeedActivity?)!!.onCreateClick()
                try {
                    q.a(activity).b(
                        "start_match_mycricket",
                        "userid",
                        "" + NorviRex.getInstance().currentUser.userId,
                        "screenname",
                        "mymatches",
                        "source",
                        getString(R.string.blank_state)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (screenType.equals("MY_TOURNAMENTS", true)) {
            if (NorviRex.getInstance().isUserLoggedOut()) {
                com.microsoft.clarity.z6.g.H(
                    activity, getString(R.string.please_login_msg)
                )
                return
            }
            // The q call is made before onboarding starts, and a failure in it is only printed.
            try {
                q.a(activity).b("register_tournament", "source", getString(R.string.blank_state))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(
                Intent(
                    activity, TournamentOnboardingActivityKt::class.java
                )
            )
            v.e(activity, true)
        } else if (screenType.equals("POINTS_TABLE", true)) {
            val intent = Intent(activity, TournamentGroupsActivityKt::class.java)
            // Falls back to 0 when the arguments bundle has no tournament_id.
            intent.putExtra("tournament_id", arguments?.getInt("tournament_id", 0))
            startActivity(intent)
        } else if (screenType.equals("MATCHES", true)) {
            if (parentFragment is TournamentMatchesFragment) {
                (parentFragment as TournamentMatchesFragment).addMatch()
            }
        } else if (screenType.equals("UPCOMING_MATCHES", true)) {
            if (parentFragment is TournamentMatchesFragment) {
                (parentFragment as TournamentMatchesFragment).scheduleMatch()
            }
        } else if (screenType.equals("MY_TOURNAMENT_TEAMS", true)) {
            shareTournamentPin()
        } else if (screenType.equals("OPPONENT_TEAMS", true)) {
            // Same create action as MY_MATCHES, but with no login check and a shorter set of q
            // parameters.
            if (activity is NewsFeedActivity) {
                (activity as NewsFeedActivity?)!!.onCreateClick()
                try {
                    q.a(activity).b(
                        "start_match_mycricket",
                        "userid",
                        "" + NorviRex.getInstance().currentUser.userId,
                        "screenname",
                        "myteams"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (screenType.equals("MY_TEAMS", true)) {
            if (parentFragment is MyTeamsFragment) {
                (parentFragment as MyTeamsFragment).showCreateTeam()
            }
        } else if (screenType.equals("MY_TEAM", true)) {
            if (activity is TeamProfileActivity) {
                (activity as TeamProfileActivity).openAddPlayer()
            }
        } else if (screenType.equals("MY_FOLLOWING_MATCHES", true)) {
            if (NorviRex.getInstance().isUserLoggedOut()) {
                com.microsoft.clarity.z6.g.H(
                    activity, getString(R.string.please_login_msg)
                )
                return
            }
            val intent = Intent(activity, ConnectionsActivityKt::class.java)
            intent.putExtra("isFromSource", "Following Matches")
            startActivity(intent)
            // Applies the custom enter and exit animations to this transition, whereas the other
            // navigation branches call v.e.
            activity?.overridePendingTransition(
                R.anim.activity_start_in, R.anim.activity_start_out
            )

        }
    }

    /**
     * Requests share text for the tournament id from the arguments (0 by default) in the saved
     * guide language. The success path builds the message and passes it to v.c4 along with the
     * current activity.
     */
    fun shareTournamentPin() {
        val tournamentId = arguments?.getInt("tournament_id", 0)
        val languageCode = r.f(
            activity, com.microsoft.clarity.z6.b.m
        ).k("pref_key_app_guide_language")
        com.microsoft.clarity.d7.a.b(
            "getTournamentSharePin", NorviRex.apiService.getTournamentSharePin(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                tournamentId!!,
                languageCode
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; returning early
                    // keeps getString and activity from being used without a host.
                    if (!isAdded) return
                    // An error is only logged, and nothing else happens.
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b(" checkGroundLatLong err $err")
                    } else {
                        // Only JSONException is caught here; any other exception from this block
                        // propagates.
                        try {
                            val json: JSONObject
                            // The data payload is turned back into text with toString and then
                            // parsed as a JSON object.
                            val orderJson = response!!.getData().toString()
                            json = JSONObject(orderJson)
                            com.microsoft.clarity.xl.e.b("checkGroundLatLong $json")

                            // optString returns an empty string for a missing key, so a response
                            // without share_text still yields a message that starts with a space
                            // and two newlines.
                            var shareMsg = json.optString("share_text") + " \n\n"

                            // The help-video line is added only when help_video is non-empty; for
                            // example, share_text "Join now" with no help_video gives "Join now"
                            // followed by a space and two newlines.
                            shareMsg += if (json.optString("help_video")
                                    .isNullOrEmpty()
                            ) "" else getString(
                                R.string.share_youtube_video,
                                json.optString("help_video")
                            )

                            try {
                                q.a(activity)
                                    .b(
                                        "tournament_share_pin_whatsapp",
                                        "source",
                                        getString(R.string.blank_state),
                                        "tournament_id",
                                        tournamentId.toString()
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            v.c4(
                                activity, null, shareMsg
                            )

                        } catch (e: JSONException) {
                            e.printStackTrace()

                        }
                    }
                }
            })
    }

    /**
     * Fetches the blank-state content for screenType and, on success, stores it, finds the
     * matching language index and binds the views. No request is made when v.l2 is true for
     * screenType.
     */
    fun loadBlankStateData() {
        if (v.l2(screenType)) return
        com.microsoft.clarity.d7.a.b("get-blank-state-data", NorviRex.apiService.getBlankStateData(
            v.m4(activity),
            NorviRex.getInstance().accessToken2, screenType
        ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    // Guards against a response that arrives after the fragment has left its host.
                    if (!isAdded) return
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        // On error, f and d are hidden and h shows the error message; the spinner
                        // and player are never set up.
                        binding?.f?.visibility = View.GONE
                        binding?.d?.visibility = View.GONE
                        binding?.h?.text = err.message
                        return
                    }

                    // A null response with no error leaves the screen unbound.
                    if (response != null) {
                        val gson = Gson()
                        val json = response.getJsonObject()
                        com.microsoft.clarity.xl.e.b("Blank state Data $json")
                        // Gson parses the JSON text into a new BlankStateData, replacing any
                        // earlier data.
                        blankStateData = gson.fromJson(
                            json.toString(),
                            BlankStateData::class.java
                        )

                        // Read from the same preference key that shareTournamentPin uses, so both
                        // follow the same guide language.
                        val selectedLan = r.f(
                            context,
                            com.microsoft.clarity.z6.b.m
                        ).k("pref_key_app_guide_language")
                        com.microsoft.clarity.xl.e.b("selectedLan $selectedLan")
                        // Preselect the video in the user's app guide language
                        for (i in 0 until blankStateData?.getLanguageVideos()?.size!!) {
                            val languageVideo = blankStateData!!.getLanguageVideos()!![i]!!
                            // The comparison ignores case, so a stored "en" matches a video
                            // language "EN"; the break makes the first match win.
                            if (languageVideo.getVideoLang().equals(selectedLan, true)) {
                                selectedIndex = i
                                break
                            }
                        }
                        bindBlankState()
                    }
                }
            })
    }

    /**
     * Fills the spinner with the language videos, sets the message, and shows each button only
     * when its label is present, then starts the player. setSelection(selectedIndex) leads the
     * spinner listener to store that video and, if the player is ready, load it.
     */
    private fun bindBlankState() {
        val spinnerAdapter = com.microsoft.clarity.z6.o(
            activity, R.layout.raw_spinner_item_chart,
            android.R.id.text1, blankStateData?.getLanguageVideos()
        )
        spinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding?.apply {
            g.adapter = spinnerAdapter
            g.setSelection(selectedIndex)
            h.text = blankStateData?.getMessage()
            // Buttons are never hidden here; a button whose label fails this check keeps the
            // visibility it already had.
            if (!com.microsoft.clarity.z6.v.l2(blankStateData?.getPrimaryButtonText())) {
                b.visibility = View.VISIBLE
                b.text = blankStateData?.getPrimaryButtonText()
            }
            if (!com.microsoft.clarity.z6.v.l2(blankStateData?.getSecondaryButtonText())) {
                c.visibility = View.VISIBLE
                c.text = blankStateData?.getSecondaryButtonText()
            }

        }
        setupYouTubePlayer()
    }


    /**
     * Initializes the embedded player once per view with controls(0), so the IFrame player shows
     * no native YouTube controls, and attaches a custom UI that is built once the player is ready.
     */
    fun setupYouTubePlayer() {
        val options = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions.Builder().controls(0).build()
        // Skipping this when a player exists avoids initializing the same view again;
        // onDestroyView resets the field, so a new view gets a fresh player.
        if (youTubePlayer == null) {
            binding?.j?.initialize(object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
                    super.onReady(youTubePlayer)

                    // Stored on the fragment so the spinner listener, the mute toggle and
                    // pausePlayer can reach the player.
                    this@BlankStateFragment.youTubePlayer = youTubePlayer
                    customPlayerUi = com.microsoft.clarity.dm.g(
                        binding?.j!!,
                        this@BlankStateFragment.youTubePlayer!!
                    )
                    customPlayerUi!!.E(true)
                    customPlayerUi!!.H(true)
                    customPlayerUi!!.J(true)
                    customPlayerUi!!.G(true)
                    customPlayerUi!!.I(true)
                    customPlayerUi!!.D("")
                    customPlayerUi!!.F(false)
                    // The lambda passed to C forwards its view to onFullScreenClick.
                    customPlayerUi!!.C { onFullScreenClick(it) }
                    binding?.j?.setCustomPlayerUi(customPlayerUi!!.v())

                    // Load the selected language video, falling back to the first one
                    if (this@BlankStateFragment.youTubePlayer != null) {
                        // The spinner listener usually runs before the player is ready, so its
                        // stored selection is used; if it has not run yet, the first video is
                        // loaded.
                        if (selectedLanguageVideo == null) {
                            selectedLanguageVideo = blankStateData!!.getLanguageVideos()!![0]
                        }
                        (this@BlankStateFragment.youTubePlayer)!!.loadVideo(
                            selectedLanguageVideo!!.getVideoId()!!,
                            selectedLanguageVideo!!.getVideoStartTime()!!.toFloat()
                        ).also {
                            // Volume follows isMuted, so by default the first load starts silent.
                            this@BlankStateFragment.youTubePlayer!!.setVolume(if (isMuted) 0 else 70)
                        }
                    }
                }

                override fun onError(
                    youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer,
                    error: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
                ) {
                    super.onError(youTubePlayer, error)
                }

                override fun onCurrentSecond(
                    youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer,
                    second: Float
                ) {
                    super.onCurrentSecond(youTubePlayer, second)
                    // Keeps the latest position for handing to the full-screen player.
                    seekSeconds = second
                }

                // Opens VideoYouTubePlayerActivity with the current video id and position, but
                // only when the player view's height is not MATCH_PARENT; for example, at 42.5
                // seconds the seek extra is the string "42.5".
                private fun onFullScreenClick(view: View) {
                    if (!(binding?.j?.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
                        try {
                            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                            intent.putExtra(
                                "extra_video_id",
                                selectedLanguageVideo!!.getVideoId()
                            )
                            intent.putExtra("video_seek_seconds", seekSeconds.toString())
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    com.microsoft.clarity.xl.e.b("is full screen ${(binding?.j?.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT)}")
                }
            }, options)
        }
        // Registers the player view with the view lifecycle on every call, including when the
        // player already exists.
        binding?.j?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    /**
     * Flips isMuted, swaps the icon on e, and applies volume 0 or 70 to a ready player. Before the
     * player exists only the flag and the icon change, and onReady applies the flag later.
     */
    private fun toggleMute(view: View) {
        isMuted = !isMuted
        binding?.e?.setImageResource(
            if (isMuted) R.drawable.ic_mute_icon else R.drawable.ic_unmute_icon
        )
        youTubePlayer?.setVolume(if (isMuted) 0 else 70)
    }

    /**
     * Pauses the current video when the player is ready; otherwise the call does nothing.
     */
    fun pausePlayer() {
        youTubePlayer?.pause()
    }
}
