package com.norvirex.norvirex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.FeedActionListener, g1 {

    // ═══════════════════════════════════════════════════════════════════════════════
    // REGION: Properties
    // ═══════════════════════════════════════════════════════════════════════════════
    private var binding: v6? = null
    private var searchTeamAdapter: SearchTeamAdapter? = null
    var query: String = ""
    private var category: String = ""
    private var keyword = ""
    private var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    private var bookCoachAdapter: BookCoachAdapter? = null
    private var associationAdapter: AssociationAdapter? = null

    private var loading: Boolean = false
    private var loaded: Boolean = false
    private var loadingMore: Boolean = false

    private var tournaments = ArrayList<TournamentModel>()
    private var streamProviders = ArrayList<StreamProviderModel>()
    fun captureShareImage(view: View): Bitmap? {
        try {
            // Bitmap.createBitmap throws when the view has not been laid out yet and width or
            // height is zero. The catch below then returns null, so callers must handle a missing
            // image.
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view.draw(canvas)


            // The text strip is 80px tall, independent of the font size. Its height is added to
            // the result height, so changing it shifts the final layout.
            val websiteTextLayer = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(websiteTextLayer)
            val textTypeFace: Typeface =
                Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))
            val textPaint = Paint()
            // If the fragment is detached, the paint keeps its default color instead of failing.
            activity?.let { context ->
                textPaint.color = com.microsoft.clarity.h0.b.c(context, R.color.black_text)
            }
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = textTypeFace
            textPaint.textSize = 40f

            // With center alignment, the x value is the horizontal midpoint of the strip. The y
            // value of 30f is the text baseline, not its top.
            canvas2.drawText(getString(R.string.website_link), (canvas2.width / 2).toFloat(), 30f, textPaint)


            // Output height is the sum of the three layers. With a 1080x1920 view, a 200px-high
            // logo and the 80px text strip, the result is 1080x2200, and the layers sit at y=10,
            // y=220 and y=2150.
            val result = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logo.height + websiteTextLayer.height,
                Bitmap.Config.ARGB_8888
            )

            val finalCanvas = Canvas(result)
            // The background is filled before any layer is drawn. Transparent areas around the
            // narrower logo and the text strip then show white.
            finalCanvas.drawColor(com.microsoft.clarity.h0.b.c(requireActivity(), R.color.white))
            // The logo is centered over the captured view's width. For example, 1080/2 - 200/2
            // puts its left edge at 440.
            finalCanvas.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
            // The captured view starts 20px below the logo: the 10px top offset plus a 10px gap.
            // Change the logo offset and this one must move with it.
            finalCanvas.drawBitmap(bitmap, 0f, logo.height.toFloat() + 20, null)
            finalCanvas.drawBitmap(
                websiteTextLayer,
                0f,
                logo.height.toFloat() + bitmap.height + 30,
                null
            )

            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        /**
         * The query is set directly on the instance rather than through arguments. It is not
         * restored if the system recreates the fragment.
         */
        fun newInstance(query: String): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            fragment.query = query
            return fragment
        }
    }

    fun showFollowTournamentDialog(name: String) {
        v.b(
            activity, R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, name),
            getString(R.string.sure), getString(R.string.not_now)
        ) {
            onNudgeDialogClick(it)
        }
    }

    fun showTeamVerification(team: Team?, showVerifyByEmail: Boolean) {
        team?.let { tem ->
            val progressDialog = v.O3(activity, true)
            // Only the first 100 players, from offset 0, are fetched for verification. Larger
            // rosters reach the dialog truncated.
            com.microsoft.clarity.d7.a.b("getTeamPlayer",
                NorviRex.apiService.getTeamPlayer(
                    v.m4(activity),
                    NorviRex.getInstance().getAccessToken(), tem.pk_teamID.toString(), 0, 100
                ),
                object : n() {
                    override fun a(error: ErrorResponse?, baseRespose: BaseResponse?) {
                        // Results that arrive after the fragment is detached are dropped.
                        // Otherwise getString and activity access would fail.
                        if (!isAdded) return
                        v.b2(progressDialog)
                        if (error != null) {
                            com.microsoft.clarity.xl.e.b("getTeamPlayer err $error")
                            com.microsoft.clarity.z6.g.H(
                                activity,
                                getString(R.string.no_team_players)
                            )
                        } else {
                            // A non-array data payload throws a ClassCastException here, outside
                            // the JSONException catch below.
                            val jsonArr = baseRespose?.data as JsonArray
                            try {
                                com.microsoft.clarity.xl.e.b("getTeamPlayer $jsonArr")
                                val teamPlayersList = ArrayList<Player>()
                                val jsonArray = JSONArray(jsonArr.toString())
                                // Each array element becomes one Player. A malformed element
                                // aborts the whole list and no dialog is shown.
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    val player = Player(jsonObject, false)
                                    teamPlayersList.add(player)
                                }

                                val ft: FragmentTransaction? =
                                    activity?.supportFragmentManager?.beginTransaction()
                                val prev = activity?.supportFragmentManager?.findFragmentByTag(
                                    getString(
                                        R.string.verify
                                    )
                                )
                                // An existing dialog under the same tag is removed before a new
                                // one is shown, so repeated taps do not stack verification
                                // dialogs.
                                if (prev != null && ft != null) ft.remove(prev)
                                // The removal is added to the back stack, so Back reverses it
                                // along with the dialog.
                                ft?.g(null)

                                // Create and show the dialog.
                                val newFragment: TeamVerificationFragment =
                                    TeamVerificationFragment.newInstance(tem, teamPlayersList, showVerifyByEmail)

                                newFragment.setStyle(
                                    DialogFragment.STYLE_NO_TITLE,
                                    0
                                )
                                activity?.supportFragmentManager?.let {
                                    newFragment.show(
                                        it,
                                        getString(R.string.verify)
                                    )
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }


                    }
                })
        }
    }

    fun loadPlayerTeams(player: Player?) {
        player?.let {
            val progressDialog = v.O3(activity, true)
            com.microsoft.clarity.d7.a.b("getPlayerTeams",
                NorviRex.apiService.getPlayerTeams(
                    v.m4(activity),
                    NorviRex.getInstance().getAccessToken(),
                    it.pkPlayerId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                PlayerTeamsCallback(progressDialog, this, player)
            )
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // REGION: Search API Call
    // ═══════════════════════════════════════════════════════════════════════════════

    fun performGlobalSearch(name: Long?, page: Long?, showProgress: Boolean) {
        // Any earlier empty or error state is cleared before each request, including load-more
        // pages.
        updateEmptyState(false, "")

        if (showProgress) {
            binding?.m?.visibility = View.VISIBLE
        }

        // loaded stays false until a response arrives. loading marks a request in flight for the
        // load-more logic.
        loaded = false
        loading = true

        val observable: Call<JsonObject>?
        // Insights search without a keyword uses the per-type list endpoints
        if (category.equals("cricInsights") && keyword.isNullOrEmpty()) {
            // Only query codes 2, 4, 1, 3 and 8 have insights list endpoints. For any other code
            // the request is skipped.
            observable = when {
                query.equals("2") -> NorviRex.apiService.getInsightsPlayers(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("4") -> NorviRex.apiService.getInsightsMatches(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("1") -> NorviRex.apiService.getInsightsTeams(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("3") -> NorviRex.apiService.getInsightsTournaments(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("8") -> NorviRex.apiService.getInsightsGrounds(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                else -> null
            }
        } else {
            observable = NorviRex.apiService.globalSearchAll(
                v.m4(activity),
                NorviRex.getInstance().getAccessToken(), keyword, query, name, page
            )
        }
        // When no endpoint applies, the method returns with loading still true and the progress
        // bar left as set above.
        if (observable == null) return

        com.microsoft.clarity.d7.a.b("globalSearchAll", observable, object : n() {

            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) return
                // Safe access to progress bar
                try {
                    binding?.m?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (err != null) {
                    com.microsoft.clarity.xl.e.b("globalSearchAll ${err.message}")
                    // An error counts as a completed load, and loadingMore is reset so another
                    // page can be requested.
                    loaded = true
                    loadingMore = false

                    // A progress-shown call is a first-page load and shows the full error state. A
                    // silent call is a page fetch and only refreshes the existing list.
                    if (showProgress) {
                        showErrorState(true, err.message)
                    } else {
                        refreshData()
                    }
                } else {
                    // The raw response is kept before parsing, so it survives parse failures
                    // below.
                    lastResponse = baseResponse
                    com.microsoft.clarity.xl.e.b("globalSearchAll $baseResponse")
                    try {
                        // A response without an array leaves the list unchanged and does not
                        // reveal the panel.
                        baseResponse?.jsonArray?.let { jsonArr ->
                            if ((activity as GlobalSearchActivityV1).getPanelVisibility() == View.GONE) {
                                (activity as GlobalSearchActivityV1).setPanelVisibility(View.VISIBLE)
                            }
                            when {
                                query.equals("2") -> showPlayers(jsonArr, showProgress)

                                query.equals("1") -> showTeams(jsonArr, showProgress)

                                query.equals("3") ->
                                    loadTournaments(jsonArr, showProgress, isTrending = false)

                                query.equals("4") ->
                                    showMatches(jsonArr, showProgress)

                                query.equals("5") ->
                                    loadFeeds(jsonArr, showProgress)

                                // Codes 6, 11 and 12 share one result renderer, and codes 14 and
                                // 15 both render associations.
                                query.equals("6") || query.equals("11") || query.equals("12") ->
                                    displayResults(jsonArr, showProgress)

                                query.equals("7") ->
                                    showCoaches(jsonArr, showProgress)

                                query.equals("8") ->
                                    loadBookGrounds(jsonArr, showProgress)

                                query.equals("9") ->
                                    showShops(jsonArr, showProgress)

                                query.equals("10") ->
                                    showTournamentOrganizers(jsonArr, showProgress)

                                query.equals("13") ->
                                    loadStreamProviders(jsonArr, showProgress)

                                query.equals("14") ->
                                    loadAssociations(jsonArr, showProgress)

                                query.equals("15") ->
                                    loadAssociations(jsonArr, showProgress)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun openSearchResult(id: Int, name: String) {
        // Logged-out users get no navigation at all, not even the upgrade screen.
        if (NorviRex.getInstance().isUserLoggedOut) return
        val currentUser = NorviRex.getInstance().currentUser
        if (currentUser.isPro == 1) {
            // valid device
            if (currentUser.isValidDevice == 1) {
                if (query.equals("2")) {
                    val i3 = Intent(activity, PlayerInsighsActivity::class.java)
                    i3.putExtra("playerId", id)
                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    startActivity(i3)
                    v.e(activity, true)
                } else if (query.equals("4")) {
                    // Match insights first look up the match type, because live, upcoming and past
                    // matches open different screens.
                    openMatchDetail(id, true /*showInsights*/)
                } else if (query.equals("1")) {
                    val i3 = Intent(activity, TeamInsighsActivity::class.java)
                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    i3.putExtra("teamId", id.toString())
                    startActivity(i3)
                    v.e(activity, true)
                } else if (query.equals("3")) {
                    val i3 = Intent(activity, TournamentInsightsActivityKt::class.java)
                    i3.putExtra("tournament_id", id)
                    i3.putExtra("title", name)
                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    startActivity(i3)
                    v.e(activity, true)
                } else if (query.equals("8")) {
                    val groundInsightsIntent =
                        Intent(activity, GroundInsightsActivityKt::class.java)
                    groundInsightsIntent.putExtra("extra_ground_id", id)
                    groundInsightsIntent.putExtra("extra_ground_name", name)
                    groundInsightsIntent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    startActivity(groundInsightsIntent)
                    v.e(activity, true)
                }

            } else {
                // device error alert
                val fragmentManager = childFragmentManager
                val alertFragment =
                    InsightsAlertFragment.newInstance()
                alertFragment.setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    0
                )
                alertFragment.isCancelable = true
                alertFragment.show(fragmentManager, "fragment_alert")
            }

        } else {
            // user not pro
            val i = Intent(activity, GoProActivityKt::class.java)
            i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")

            // Codes with no type here, such as ground code 8, still send the id without
            // isProFromType.
            if (query.equals("2")) { // player
                i.putExtra("isProFromType", "player")
            } else if (query.equals("1")) { // team
                i.putExtra("isProFromType", "team")
            } else if (query.equals("4")) { // match
                i.putExtra("isProFromType", "match")
            } else if (query.equals("3")) { // tournament
                i.putExtra("isProFromType", "tournament")
            }
            i.putExtra("isProFromTypeId", id)
            startActivity(i)
            v.e(activity, true)
        }
    }

    /**
     * Open ScoreBoard/Past match insight
     */
    fun openMatchDetail(matchID: Int, showInsights: Boolean) {
        com.microsoft.clarity.d7.a.b("get_match_type",
            NorviRex.apiService.getMatchType(
                v.m4(activity),
                NorviRex.getInstance().getAccessToken(), matchID
            ),
            object : n() {
                override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                    } else {
                        // A missing response body throws here. JSON parse errors are caught below,
                        // but this is not.
                        val jsonObj = baseResponse!!.data as JsonObject
                        com.microsoft.clarity.xl.e.b("JSON match Type$jsonObj")
                        try {
                            val matchTypeObj = JSONObject(jsonObj.toString())
                            // A missing "type" key throws JSONException, and nothing is opened.
                            val matchType = matchTypeObj.getInt("type")
                            NorviRex.getInstance().getCurrentUser()
                            /*
                                    * type 1 => live match
                                    * type 2 => upcoming match
                                    * type 3 => past match
                                    * */
                            when (matchType) {
                                1 -> {
                                    if (showInsights) {
                                        val i3 = Intent(
                                            activity,
                                            LiveMatchInsightsActivityKt::class.java
                                        )
                                        i3.putExtra("match_id", matchID)
                                        i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                        startActivity(i3)
                                        v.e(activity, true)
                                    } else {
                                        val i3 = Intent(
                                            activity,
                                            ScoreBoardActivity::class.java
                                        )
                                        // Live scoreboards open without the heroes view, while
                                        // past matches open with it.
                                        i3.putExtra("showHeroes", false)
                                        i3.putExtra("fromMatch", true)
                                        i3.putExtra("match_id", matchID)
                                        i3.putExtra("extra_from_notification", true)
                                        startActivity(i3)
                                        v.e(activity, true)
                                    }
                                }

                                2 -> if (showInsights) {
                                    val i3 = Intent(
                                        activity,
                                        UpcomingMatchInsightsActivityKt::class.java
                                    )
                                    i3.putExtra("match_id", matchID)
                                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(i3)
                                    v.e(activity, true)
                                } else {
                                    val i = Intent(
                                        activity,
                                        UpcomingMatchInfoActivityKt::class.java
                                    )
                                    // This screen takes "matchId" and "from_notification", not the
                                    // "match_id" and "extra_from_notification" keys used by the
                                    // scoreboard.
                                    i.putExtra("matchId", matchID)
                                    i.putExtra("from_notification", true)
                                    startActivity(i)
                                    v.e(activity, true)
                                }

                                3 -> if (showInsights) {
                                    val i3 = Intent(
                                        activity,
                                        PastMatchInsightActivityKT::class.java
                                    )
                                    i3.putExtra("match_id", matchID)
                                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(i3)
                                    v.e(activity, true)
                                } else {
                                    val i3 = Intent(
                                        activity,
                                        ScoreBoardActivity::class.java
                                    )
                                    i3.putExtra("showHeroes", true)
                                    i3.putExtra("fromMatch", true)
                                    i3.putExtra("match_id", matchID)
                                    i3.putExtra("extra_from_notification", true)
                                    startActivity(i3)
                                    v.e(activity, true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }
}
