package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirex.android.view.Button
import com.norvirex.android.view.CheckBox
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class UpcomingMatchInfoActivityKt : BaseActivity2(), u0, f1 {
    var dialog: Dialog? = null
    private var preferenceHelper: com.microsoft.clarity.c7.a? = null
    private var matchId = 0
    private var groundId = 0
    private var groundName: String? = null
    private var tournamentId = 0
    private var cityId = 0
    private var streamingUrl: String? = "";
    private var facebookUrl: String? = "";
    private var tournamentRoundId = 0;
    private var matchType = 0;
    private var isAdShown = false
    private var adLoaded = false
    private lateinit var binding: com.microsoft.clarity.o7.t6

    private var matchTitle2: String? = null
    private var teamBName: String? = null
    private var matchDate: String? = null
    private var matchSummary: String? = null

    val matchOfficials = ArrayList<MatchOfficials>()
    var flag = false
    var isPremiumSponsor = false
    var bannerImageLoader: com.microsoft.clarity.l9.a? = null
    private var streamDetails = ArrayList<StreamDetails>()
    var pendingCount = 0
    val callback = MatchInfoCallback()
    private var insightList = arrayListOf<String>()
    private var overs = 0
    private var index = 0

    /**
     * The progress dialog is shown before the request and dismissed on the plain-error and success
     * paths.
     */
    fun loadUpcomingMatchInfo() {
        dialog = v.O3(this, true)
        var apiCallTask = NorviRex.apiService.getUpcomingMatchInfo(v.m4(this), NorviRex.getInstance().getAccessToken(), matchId)
        com.microsoft.clarity.d7.a.b("getUpcomingMatchInfo", apiCallTask, object : com.microsoft.clarity.d7.n() {
            override fun a(errorResponse: ErrorResponse?, resObj: BaseResponse?) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err $errorResponse")

                    // Errors that g.o recognises are handed to v.G3. Other errors report their
                    // message through forwardUpdateState.
                    if (g.o(this@UpcomingMatchInfoActivityKt, errorResponse)) {
                        v.G3(this@UpcomingMatchInfoActivityKt, errorResponse, true)
                    } else {
                        val message = errorResponse.getMessage()
                        forwardUpdateState(true, message)

                        v.b2(dialog)
                    }
                } else {
                    // This local is separate from the matchType field, so the type-2 checks below
                    // use only the value just read from the response, and the field keeps its old
                    // value.
                    var matchType = 0
                    try {
                        val jsonElement = resObj!!.getData()
                        val resArray = jsonElement as JsonObject

                        com.microsoft.clarity.xl.e.b("getUpcomingMatchInfo $resArray")
                        val jsonObject = JSONObject(resArray.toString())
                        populateMatchInfo(jsonObject)

                        // optInt yields 0 when "type" is absent, which matches none of the type
                        // checks.
                        matchType = jsonObject.optInt("type")
                        val gson = Gson()
                        val type = object : TypeToken<ArrayList<String>>() {}.getType()

                        // optJSONArray returns null when the key is missing or is not an array, so
                        // selection is skipped rather than cleared.
                        val array = jsonObject.optJSONArray("insight_statements")

                        if (array != null) {
                            // This local list shadows the insightList field, so the field is not
                            // filled here and the parsed statements go only to setSelectedIds.
                            val insightList = gson.fromJson<ArrayList<String>>(array.toString(), type)
                            setSelectedIds(insightList)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The progress dialog is dismissed even when parsing threw a JSONException, so
                    // a malformed response never leaves it on screen.
                    v.b2(dialog)
                    // Guests get a separate view setup, and match settings are fetched only for
                    // logged-in users.
                    if (NorviRex.getInstance().currentUser != null) {
                        setupLoggedInUserViews()

                        val yourAppConfig = NorviRex.getInstance().yourAppConfig
                        val isHavingScoring: Int? =
                            yourAppConfig?.isHavingScoring

                        if ("1".equals("1", true) && NorviRex.getInstance().yourAppConfig != null && isHavingScoring == 1) {

                            fetchMatchSettings(tournamentId)
                            if (matchType == 2)
                                showTypeTwoMatchOptions()

                        } else {
                            fetchMatchSettings(tournamentId)
                            if (matchType == 2)
                                showTypeTwoMatchOptions()
                        }
                    } else {
                        setupGuestUserViews()
                    }
                    // Both paths reach continueAfterQuickInsights exactly once, because
                    // loadQuickInsights calls it after both success and error.
                    if (!NorviRex.getInstance().isUserLoggedOut && NorviRex.getInstance().currentUser.getIsPro() == 1) {
                        loadQuickInsights()
                    } else {
                        continueAfterQuickInsights()
                    }

                    // The options menu is rebuilt after the response because its items depend on
                    // the loaded match and user state.
                    invalidateOptionsMenu()
                }
            }
        })
    }

    /**
     * Exactly one of the two URLs is kept non-empty, so later playback code can tell which source
     * was chosen.
     */
    fun selectStream(position: Int) {
        // Streams without a Facebook link are played from their streaming URL
        if (v.l2(streamDetails[position].facebookUrl)) {
            streamingUrl = streamDetails[position].streamingUrl
            facebookUrl = ""
            openStreamingUrl()
        } else {
            facebookUrl = streamDetails[position].facebookUrl
            streamingUrl = ""
            showWatchStreamButton()
        }
    }

    fun loadQuickInsights() {

        val apiCallTask = NorviRex.apiService.getUpcomingMatchQuickInsights(v.m4(this), NorviRex.getInstance().getAccessToken(), matchId)
        com.microsoft.clarity.d7.a.b("getUpcomingMatchQuickInsights", apiCallTask, object : com.microsoft.clarity.d7.n() {
            override fun a(errorResponse: ErrorResponse?, resObj: BaseResponse?) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err $errorResponse")
                    // On failure the insights area is hidden instead of showing stale or empty
                    // statements, and the flow still continues.
                    binding.e.visibility = View.GONE
                    continueAfterQuickInsights()
                } else {
                    val gson = Gson()
                    val jsonElement = resObj?.getData()
                    val resArray = jsonElement as JsonObject
                    com.microsoft.clarity.xl.e.b("getUpcomingMatchQuickInsights $resArray")
                    val quickInsightsStatementModel = gson.fromJson(resArray.toString(), QuickInsightsStatementModel::class.java)
                    // The model and its statements may be null here, so setSelectedIds is reached
                    // with whatever the parse produced.
                    setSelectedIds(quickInsightsStatementModel?.statements)
                    continueAfterQuickInsights()
                }
            }

        })
    }

    fun loadMatchType(position: Int, isStreaming: Boolean, isRouteFromList: Boolean) {

        val apiCallTask = NorviRex.apiService.getMatchType(v.m4(this), NorviRex.getInstance().getAccessToken(), position)
        // The callback receives the id and both flags so it can decide where to redirect once the
        // type is known.
        com.microsoft.clarity.d7.a.b("get_match_type", apiCallTask, MatchTypeRedirectCallback(isStreaming, this, position, isRouteFromList))
    }


    /**
     * Premium sponsors are always reported against the tournament. Others use tournament_id when
     * it is positive, otherwise city_id, and the request type differs ("premium-visit" vs
     * "visit").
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

        com.microsoft.clarity.xl.e.a(jsonObject)
        val apiCallTask = NorviRex.apiService.getTournamentSponsorDetail(v.m4(this), NorviRex.getInstance().getAccessToken(), jsonObject)
        com.microsoft.clarity.d7.a.b("get-tournament-sponsor-detail", apiCallTask, SponsorsListCallback())
    }


    /**
     * Checks run in order: logged-out users get a login message, non-pro users are sent to the
     * upgrade screen with the ground id, and pro users open ground insights only on a valid
     * device, otherwise an alert is shown.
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
                    // The alert can be dismissed by the user and is shown under the tag
                    // "fragment_alert".
                    val alertFragment = InsightsAlertFragment.newInstance()
                    alertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    alertFragment.setCancelable(true)
                    alertFragment.show(supportFragmentManager, "fragment_alert")
                }
            } else {
                val goProIntent = Intent(this@UpcomingMatchInfoActivityKt, GoProActivityKt::class.java)
                // These extras tell the upgrade screen that the request came from ground insights
                // for this ground.
                goProIntent.putExtra("pro_from_tag", "GROUND_INSIGHTS_PRO")
                goProIntent.putExtra("isProFromType", "GROUND")
                goProIntent.putExtra("isProFromTypeId", groundId)
                startActivity(goProIntent)
                v.e(this@UpcomingMatchInfoActivityKt, true)
            }
        }
    }

    /**
     * This reuses the end-match layout to pick a winning team. The reason field and the drawn
     * checkbox are hidden and unchecked, and the positive button submits with the walkover result
     * text as the reason.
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

        etReason.setVisibility(View.GONE)
        cbMatchDrawn.setChecked(false)
        cbMatchDrawn.setVisibility(View.GONE)

        tvEndMatchTitle.setText("" + getString(R.string.title_select_won_team))


        val viewTeam1 = dialogView.findViewById<View>(R.id.viewBatsman1);
        val viewTeam2 = dialogView.findViewById<View>(R.id.viewBatsman2);

        val strResonForTermination = getString(R.string.walkover_result)


        // Each listener receives both team views so the clicked one can be selected and the other
        // cleared.
        viewTeam1.setOnClickListener(View.OnClickListener { view -> selectTeamOne(viewTeam1, viewTeam2, view) })
        viewTeam2.setOnClickListener(View.OnClickListener { view -> selectTeamTwo(viewTeam2, viewTeam1, view) })

        val ivImageTeam1 = viewTeam1.findViewById<ImageView>(R.id.imgPlayer)
        val ivImageTeam2 = viewTeam2.findViewById<ImageView>(R.id.imgPlayer)
        val tvTeam1 = viewTeam1.findViewById<TextView>(R.id.tvPlayerName)
        val tvTeam2 = viewTeam2.findViewById<TextView>(R.id.tvPlayerName)

        tvTeam1.setText(matchTitle2)
        tvTeam2.setText(teamBName)

        // Each team image is loaded into the matching slot in the "team_logo/" folder with size
        // "m".
        v.q3(this, matchDate, ivImageTeam1, false, false, -1, false, null, "m", "team_logo/")
        v.q3(this, matchSummary, ivImageTeam2, false, false, -1, false, null, "m", "team_logo/")

        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        btnNegative.setVisibility(View.VISIBLE)
        btnNegative.setOnClickListener(View.OnClickListener { view -> dismissWinnerDialog(alertDialog, view) })

        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)
        btnPositive.setOnClickListener(View.OnClickListener { view -> submitWinnerResult(alertDialog, strResonForTermination, view) })

        alertDialog.show()
    }

    /**
     * The banner loads only when g.e passes, views b and p are both gone, and the upcoming-match
     * banner setting equals exactly 1. A null or any other value shows nothing.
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
                            // After the first load, later calls just make the existing container
                            // visible again instead of requesting a new ad.
                            if (isAdShown) {
                                binding.A0.c.setVisibility(View.VISIBLE)
                            } else {
                                preferenceHelper = com.microsoft.clarity.c7.a(this, binding.A0.e, "REMOVE_ADS_UPCOMING_MATCH")
                                preferenceHelper?.s(this@UpcomingMatchInfoActivityKt, binding.A0.d, binding.A0.c, binding.A0.b, getString(R.string.admob_banner_upcoming_match), EmptyAdListener())
                            }
                            // This is set after either branch, so the load request is made at most
                            // once per activity instance.
                            isAdShown = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures in switcher or animation setup are caught so the screen still opens without these
     * effects.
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

        // Errors while loading the two animation resources are ignored, and the views stay empty.
        try {
            v.s3(this, binding.H, "https://media.sports-app.example/android_resources/insights.json")
            v.s3(this, binding.I, "https://media.sports-app.example/android_resources/tap.json")
        } catch (e: Exception) {

        }
    }

    /**
     * This uses the matchType field, not the value parsed in loadUpcomingMatchInfo. Only type 1
     * shows the dialog, and its button opens the scoreboard.
     */
    fun showMatchLiveDialog() {
        com.microsoft.clarity.xl.e.b("matchType $matchType")
        if (matchType == 1) {
            val listener = View.OnClickListener { view -> openScoreboard(view) }
            v.E3(this, getString(R.string.match_is_live_now), getString(R.string.match_is_live_msg_score_board), "", false, 4, getString(R.string.btn_ok), "", listener, false)
        }
    }

    /**
     * Logging here goes straight to pauseInning with the same arguments.
     */
    fun logEvent(event: String, desc: String) {
        pauseInning(event, desc)
    }
}
