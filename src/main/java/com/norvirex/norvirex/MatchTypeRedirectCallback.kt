/*
 * Turns a match-type lookup response into navigation from GlobalSearchActivityV1. The response
 * data is cast to a Gson JsonObject, copied into an org.json JSONObject, and its integer "type"
 * picks one of three screen pairs, with isPro choosing the insights screen of each pair. Every
 * launch carries matchId as an extra and is followed by v.e(activity, true). An error response or
 * a JSON failure starts nothing.
 */
package com.norvirex.norvirex

import android.content.Intent

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

import org.json.JSONException
import org.json.JSONObject

/**
 * isPro, activity and matchId are fixed at construction, so the callback keeps a reference to the
 * activity until the response arrives.
 */
class MatchTypeRedirectCallback(private val isPro: Boolean, private val activity: GlobalSearchActivityV1, private val matchId: Int) : n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("err $error")
            return
        }
        val jsonObject = response!!.data as JsonObject
        e.b("JSON match Type$jsonObject")
        try {
            val jsonObj = JSONObject(jsonObject.toString())
            // getInt throws JSONException when "type" is absent or not numeric; the catch below
            // prints it and no screen opens.
            val matchType = jsonObj.getInt("type")

            NorviRex.getInstance().currentUser

            // Only types 1, 2 and 3 have a branch; any other value falls through and nothing
            // opens. For example, type 2 with isPro false opens UpcomingMatchInfoActivityKt with
            // matchId and from_notification set.
            when (matchType) {
                1 -> {

                    if (isPro) {
                        val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                        intent.putExtra("match_id", matchId)
                        // All three pro branches set pro_from_tag to the same PRO_LANDING_SEARCH
                        // value.
                        intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")

                        activity.startActivity(intent)
                        v.e(activity, true)
                    } else {
                        val intent = Intent(activity, ScoreBoardActivity::class.java)
                        // Types 1 and 3 both open ScoreBoardActivity for non-pro users and differ
                        // only in showHeroes, which is false here and true under type 3.
                        intent.putExtra("showHeroes", false)
                        intent.putExtra("fromMatch", true)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_from_notification", true)
                        activity.startActivity(intent)
                        v.e(activity, true)
                    }
                }
                2 -> {
                    if (isPro) {
                        val intent = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                        activity.startActivity(intent)
                        v.e(activity, true)
                    } else {
                        val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                        // This branch puts the id under matchId and the flag under
                        // from_notification, unlike the match_id and extra_from_notification keys
                        // of the other branches, so each key must stay matched to what its target
                        // reads.
                        intent.putExtra("matchId", matchId)
                        intent.putExtra("from_notification", true)
                        activity.startActivity(intent)
                        v.e(activity, true)
                    }
                }
                3 -> {
                    if (isPro) {
                        val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")

                        activity.startActivity(intent)
                        v.e(activity, true)
                    } else {
                        val intent = Intent(activity, ScoreBoardActivity::class.java)
                        intent.putExtra("showHeroes", true)
                        intent.putExtra("fromMatch", true)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_from_notification", true)

                        activity.startActivity(intent)
                        v.e(activity, true)

                    }

                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
