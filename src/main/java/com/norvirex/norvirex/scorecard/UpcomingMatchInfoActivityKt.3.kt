package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.google.gson.Gson
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.o7.t6
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONObject
import java.util.HashSet

/**
 * Screen for a match that has not started yet; populateMatchInfo fills it from the match details
 * JSON.
 */
class UpcomingMatchInfoActivityKt : BaseActivity2(), u0,   f1 {

    lateinit var binding: t6

    lateinit var matchTitle: String
    lateinit var shareMessage: String
    lateinit var matchResult: String
    lateinit var firstTeamName: String

    lateinit var matchSummary: String
    var overs: Int = -1
    var groundId: Int = -1

    var gson: Gson? = null
    var streamDetails = ArrayList<StreamDetails>()
    var matchInning: Int = -1
    var matchId: Int = -1
    var dialog: Dialog? = null

    var flagY = false

    var hasPlayer: Boolean = true

    lateinit var oversText: String
    var matchType: Int = -1
    lateinit var sponsors: ArrayList<SponsorModel>

    //this will be used to register for activity result
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    var transactionId: Int = 0
    var livePurchasedPlanInning: Int = 0
    var mobileStreamTheme: MobileStreamTheme? = null
    val clickedAdIds = HashSet<Int>()


    var pendingCountA: Int = 0
    var team2Id: Int = -1
    lateinit var matchTitle2: String

    lateinit var bitlyLink: String


    var tournamentId: Int = 0

    var tournamentRoundId: Int = 0

    lateinit var groundName: String

    lateinit var teamBName: String

    lateinit var matchFormat: String
    lateinit var tournamentRoundName: String
    var isPremiumTournament: Boolean = false
    var cityId: Int = -1
    lateinit var matchDate: String


    var flagZ: Boolean = false
    var videoSeekSeconds = 0f

    lateinit var imageLoader: com.microsoft.clarity.yl.f
    var adLoaded = false
    val matchOfficials = ArrayList<MatchOfficials>()


    // Fills the screen from the match details JSON.
    fun populateMatchInfo(jsonObject: JSONObject) {
        toggleMatchStatus(false, "")
        adLoaded = jsonObject.optInt("is_enable_tournament_streaming") == 1
        flagY = jsonObject.optInt("is_streaming_paid_by_user") == 1
        transactionId = jsonObject.optInt("streaming_paid_transaction_id")
        livePurchasedPlanInning = jsonObject.optInt("live_streaming_purchased_plan_inning")
        shareMessage = jsonObject.optString("share_message")

        // A positive "is_video_analyst" value sets flagZ; the raw count stays in pendingCountA.
        pendingCountA = jsonObject.optInt("is_video_analyst")
        flagZ = pendingCountA > 0


        // Store the streaming details
        gson = Gson()
        val streamingArray = jsonObject.optJSONArray("streaming_details")
        // The old stream list is cleared only when the new array has entries. A missing or empty
        // "streaming_details" keeps the previous details.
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
        matchId = jsonObject.optInt("match_id")
        // updateStreamView must come after matchInning, matchId and streamDetails are set above,
        // because it runs before the rest of the screen is filled.
        updateStreamView()

        // The insight views t and b0 are shown only for type 2 matches, when the app config
        // exists, isHavingInsights() is 1, a user is logged in and that user has isPro 1.
        if (jsonObject.optInt("type") == 2) {
            // This compares two fixed strings, so the test is always true and the else branch
            // below never runs.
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
        val teamA = jsonObject.optJSONObject("team_a")
        val teamB = jsonObject.optJSONObject("team_b")

        // teamA and teamB come from optJSONObject and are used without a null check, so a response
        // missing "team_a" or "team_b" throws here or a few lines below.
        if (g.d(this)) {
            loadHeadToHeadStats(
                teamA.optInt("id"),
                teamB.optInt("id")
            )
        }



        matchTitle2 = teamA.optString("name")
        teamBName = teamB.optString("name")
        // matchDate holds team A's logo path, not a date. It decides between the placeholder and
        // loading the logo into binding.n and binding.l.
        matchDate = teamA.optString("logo")
        // matchSummary holds team B's logo path. It feeds binding.o and binding.m the same way.
        matchSummary = teamB.optString("logo")

        title = "$matchTitle2 vs $teamBName"
        matchTitle = "$matchTitle2 vs $teamBName"

        // overs holds team A's id, not an over count.
        overs = teamA.optInt("id")
        team2Id = teamB.optInt("id")

        tournamentRoundId = jsonObject.optInt("tournament_round_id");

        hasPlayer = (jsonObject.optInt("has_player") == 1)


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
        tournamentRoundName = jsonObject.optString("tournament_round_name")
        if (!v.l2(jsonObject.optString("tournament_name"))) {
            // An empty round name shows "-". Otherwise the round name gets a leading space.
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
            // The id is captured now so the click opens this tournament even if tournamentId
            // changes later.
            val tId = jsonObject.optInt("tournament_id");
            binding.x0.setOnClickListener { view ->
                openTournamentMatches(
                    this,
                    tId,
                    view
                )
            };

        } else {
            binding.x0.text = getString(R.string.individual_match)
            binding.p0.text = getString(R.string.individual_match)
            binding.B.visibility = View.GONE
        }
        // matchFormat copies x0's text, so it is either the tournament name or the
        // individual-match label.
        matchFormat = binding.x0.text.toString()
        matchType = jsonObject.optInt("type");

        // A one-innings match shows its overs count. Any other inning value uses the two-innings
        // label and hides the overs row A.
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
        // matchResult keeps the raw start time. firstTeamName keeps it reformatted, for example
        // "2024-03-05T14:30:00" becomes "05-Mar-24 02:30 PM".
        matchResult = jsonObject.optString("start_datetime")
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

        // This runs after the type check above and can hide t and b0 again for match types v.f2 or
        // v.D2 accept. v.f2 also hides the overs row A.
        if (v.f2(jsonObject.optString("match_type")) ||
            v.D2(jsonObject.optString("match_type"))
        ) {
            binding.t.visibility = View.GONE
            binding.b0.visibility = View.GONE
            if (v.f2(jsonObject.optString("match_type")))
                binding.A.visibility = View.GONE
        }
        // This must run after every change to A's visibility. With overs 20 and A visible, it
        // reads "<match_type>, 20 overs"; if A is hidden, the overs part is left out. It also
        // replaces the two-innings text set above.
        binding.m0.text =
            jsonObject.optString("match_type") + (if (binding.A.visibility == View.VISIBLE) ", $oversText" else "")
        // A non-empty category name replaces the g0 text set by either innings branch.
        if (jsonObject.optString("match_category_name").isNotEmpty()) {
            binding.g0.text =
                jsonObject.optString("match_category_name").trim()
        }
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
        // A ball type outside these three values leaves binding.i's image unchanged.
        when (jsonObject.optString("ball_type")) {
            "LEATHER" -> binding.i.setImageResource(R.drawable.leather_ball_stats)
            "TENNIS" -> binding.i.setImageResource(R.drawable.tennis_ball_stats)
            "OTHER" -> binding.i.setImageResource(R.drawable.other_ball_stats)
        }

        // Type 1 matches fetch their officials separately. Other types read them from
        // "match_official".
        if (jsonObject.optInt("type") == 1) {
            fetchMatchOfficials(jsonObject.optInt("match_id"))
        } else {
            val officialsArray = jsonObject.optJSONArray("match_official")
            if (officialsArray != null && officialsArray.length() > 0) {
                for (i in 0 until officialsArray.length()) {
                    // Officials are appended without clearing, so calling this method again adds
                    // them twice.
                    matchOfficials.add(MatchOfficials(officialsArray.optJSONObject(i)))
                }
                setupOfficialsList()
            }
        }
        val category = jsonObject.optString("tournament_category")

        // Sponsors are loaded only for a positive tournament id with category "PREMIUM", in any
        // letter case. Everything else, including individual matches with id 0, requests ads by
        // tournament and city instead.
        if (!TextUtils.isEmpty(category) && tournamentId > 0 && category.equals("PREMIUM", ignoreCase = true)) {
            isPremiumTournament = true
            loadTournamentSponsors(tournamentId)
        } else {
            fetchAdsForTournament(tournamentId, jsonObject.optInt("city_id"))
        }

        bitlyLink = jsonObject.optString("tiny_share_url")
        groundName = jsonObject.optString("ground_name")
        // This compares two fixed strings, so it is always false; binding.v is never shown and
        // binding.d0 never gets the match id.
        if ("1".equals("0", ignoreCase = true)) {
            binding.v.visibility = View.VISIBLE
            binding.d0.text = matchId.toString()
        }
        showSettingsHelp()

    }

}
