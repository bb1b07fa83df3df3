package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.PremiumFeaturesSettings
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.f1 as ScoreUpdateListener
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.e8.u0 as SponsorAdListener
import com.microsoft.clarity.databinding.UpcomingMatchInfoBinding
import com.microsoft.clarity.showcase.PermissionRequester
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import com.microsoft.clarity.utils.AppUtils
import java.util.ArrayList
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UpcomingMatchInfoActivityKt : BaseActivity2(),
    SponsorAdListener, ScoreUpdateListener {
    //ads
    private var adPageIndex = 0
    private val adSponsorIds = HashSet<Int>()
    private var isAdVisible = false
    private var adLoaded = false
    private val autoSlideDelaySeconds: Int

    private lateinit var delayedRunnable: Runnable
    private var handler: Handler? = null
    private var groundName: String? = null
    private var teamAName: String? = null
    private var teamBName: String? = null

    private lateinit var binding: UpcomingMatchInfoBinding
    private var matchInfoHelper: MatchInfoHelper? = null
    private var permissionRequester: PermissionRequester? = null
    private var currentPosition = 0
    private var isDataChanged = false
    private val matchOfficials = ArrayList<MatchOfficials>()
    private var matchId = 0
    private var teamAId = 0
    private var teamBId = 0
    private var tournamentId = 0

    fun showSponsorBanner(
        tournamentType: Int,
        isFirst: Boolean,
        sponsorArr: ArrayList<SponsorModel>,
        sponsorModel: SponsorModel?
    ) {
        // A new Handler is created on every call, and delayedRunnable is posted to that new
        // instance.
        handler = Handler()

        // The auto-slide is scheduled only when there are at least two sponsors. With one or none,
        // the banner stays on whatever this call shows.
        if (sponsorArr.size > 1) {
            handler!!.postDelayed(
                delayedRunnable,
                (if (sponsorArr[adPageIndex].timeInterval > 0) sponsorArr[adPageIndex].timeInterval * 1000 else 5000).toLong()
            )
        }

        // A null sponsorModel leaves the banner view untouched, though the slide timer above may
        // still be scheduled.
        sponsorModel?.let { item ->
            if (binding.viewBanner.ivBannerView.visibility == View.GONE)
                binding.viewBanner.ivBannerView.visibility = View.VISIBLE

            // Set image or play animation
            if (tournamentType == 1) {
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

            // The id of each sponsor shown is recorded. Because this is a HashSet, showing the
            // same sponsor again adds nothing.
            adSponsorIds.add(item.sponsorId)
        }
    }

    var hasPlayer = false
    var dialog: Dialog? = null
    /**
     * The results only change views. Nothing is stored for later calls.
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
                    // On error, both the head-to-head layout and the empty-stats layout are
                    // hidden.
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
                        binding.tvMatchesCount.text =
                            quickInsightsStatement.matchInfo?.totalMatches.toString() + " Matches"

                        // An empty logo falls back to the placeholder drawable instead of loading
                        // a remote image.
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

                        // A null teamHeadToHeadStats throws here. The generic catch below handles
                        // it, and the visibility lines after this point are then skipped.
                        val adapter =
                            TeamHeadToHeadAdapterKt(quickInsightsStatement.teamHeadToHeadStats!!)
                        binding.rvHeadToHead.adapter = adapter

                        val premiumFeaturesSettings: PremiumFeaturesSettings? =
                            NorviRex.getInstance().premiumFeaturesSettings

                        val teamHeadToHeadInsightsBehindPaywall =
                            NorviRex.getInstance().premiumFeaturesSettings?.isTeamHeadToHeadInsightsBehindPaywall()

                        // The paywall appears only when the setting exists and equals 1. Any other
                        // value, or a missing setting, hides it.
                        if (premiumFeaturesSettings == null || teamHeadToHeadInsightsBehindPaywall == null || !(teamHeadToHeadInsightsBehindPaywall == 1)) {
                            binding.layoutPaywall.visibility = View.GONE
                        } else {
                            // Even behind the paywall, a logged-in user with isPro equal to 1 does
                            // not see it.
                            if (!NorviRex.getInstance()
                                    .isUserLoggedOut && NorviRex.getInstance().currentUser.isPro == 1
                            ) {
                                binding.layoutPaywall.visibility = View.GONE
                            } else {
                                binding.layoutPaywall.visibility = View.VISIBLE
                            }
                        }

                        // Both layouts use the same condition, so they are either both shown or
                        // both hidden.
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

    private var matchInning = 0

    fun startLiveStreaming() {
        // Logged-out users only see the login message, and no activity is started.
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
        intent.putExtra(
            "overs",
            if (matchInning == 2) 52 else binding.etOvers.text.toString()
                .toInt()
        )
        // The inning is always sent as 1, whatever matchInning holds.
        intent.putExtra("current_inning", 1)
        intent.putExtra("isFromSource", "UPCOMING_MATCH_INFO")
        // autoSlideDelaySeconds is used as the request code, so the result comes back under that
        // value.
        startActivityForResult(intent, autoSlideDelaySeconds)
    }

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
                    // On error, refreshing is stopped, the sponsor section is hidden and the
                    // options menu is rebuilt.
                    setRefreshing(false)
                    binding.layoutSponsors.visibility = View.GONE
                    invalidateOptionsMenu()
                    return
                }
                try {
                    val jObject = response!!.jsonObject
                    if (jObject != null) {
                        AppLogger.logDebug("getTournamentSponsorsList $jObject")

                        // If "serverdatetime" is missing, optLong gives 0, and the next request
                        // sends null again.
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
                        val sponsorArray = jObject.optJSONArray("ad_sponsors")

                        // When nothing has been stored for this tournament, or an empty array was
                        // stored, the received array is saved and shown as is.
                        if (AppUtils.isEmptyString(oldData) || JSONArray(oldData).length() == 0) {
                            // Nothing stored yet: save the received sponsors as they are
                            PreferenceManager.getInstance(
                                this@UpcomingMatchInfoActivityKt,
                                Constants.PREFERENCE_NAME
                            )!!.putString(
                                "tournament_ad_data-" + tournamentId,
                                sponsorArray!!.toString()
                            )

                            forwardScoresArray(
                                sponsorArray,
                                tournamentId, true, 0
                            )
                        } else {
                            // Merge with the stored sponsors: all received sponsors are kept and
                            // stored ones are added when no received sponsor has the same id

                            var mergedData = JSONArray()

                            if (sponsorArray != null && sponsorArray.length() > 0) {

                                val oldDataArray = JSONArray(oldData)
                                val temp = JSONArray()

                                // Every received element ends up in temp in its received order,
                                // whether or not its id also exists in the stored data. So temp
                                // always mirrors sponsorArray.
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
                                        // optInt returns 0 when "tournament_sponsor_id" is absent,
                                        // so entries without an id are treated as the same
                                        // sponsor.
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

                            // Both branches pass the saved list on with the same flag and a start
                            // index of 0, so what is shown always matches what was just stored.
                            forwardScoresArray(mergedData, tournamentId, true, 0)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun submitBonusPoints(jsonObj: JSONObject) {
        AppLogger.logJson(jsonObj)
        // The org.json object is converted to a Gson JsonObject because the API call takes the
        // Gson type.
        val jsonObject = Gson().fromJson(jsonObj.toString(), JsonObject::class.java)

        // The progress dialog is handed to BonusPointCallback, which receives it together with the
        // activity.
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

    /**
     * This callback forwards unchanged to the activity's own showSponsorBanner, so both paths
     * share one banner and timer state.
     */
    private val callback = object : MatchInfoCallback {
        override fun showSponsorBanner(
            tournamentType: Int,
            isFirst: Boolean,
            sponsorArr: ArrayList<SponsorModel>,
            sponsorModel: SponsorModel?
        ) {
            this@UpcomingMatchInfoActivityKt.showSponsorBanner(
                tournamentType,
                isFirst,
                sponsorArr,
                sponsorModel
            )
        }
    }

}
