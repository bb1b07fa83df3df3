/*
 * Routes the user to a screen chosen by the match type in the response. Type 1, 2 or 3 picks a
 * branch, and isPro picks between insights screens and the scoreboard or match info screens.
 * keepCurrentActivity decides whether the current activity is finished, kept, or reused through
 * loadUpcomingMatchInfo. Each launch passes matchId and then calls v.e on the activity.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

/**
 * isPro selects the insights screens, matchId travels in every intent, and keepCurrentActivity
 * controls whether the current activity stays open.
 */
class MatchTypeRedirectCallback(var isPro: Boolean, var activity: UpcomingMatchInfoActivityKt, var matchId: Int, var keepCurrentActivity: Boolean) : n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (errorResponse != null) {
            e.b("err $errorResponse")
            return
        }
        e.b(baseResponse.toString())


        // The cast sits outside the try block, so only JSONException from the parsing below is
        // caught.
        val jsonObject : JsonElement = baseResponse!!.data as JsonObject
        e.b("JSON match Type$jsonObject")

        try {
            val aJsonObject = JSONObject(jsonObject.toString())
            // getInt throws JSONException when type is missing or not numeric. A value other than
            // 1, 2 or 3 matches no branch, so nothing is launched.
            var pos = aJsonObject.getInt("type")
            NorviRex.getInstance().currentUser
            when(pos){
                // For type 1, pro users get LiveMatchInsightsActivityKt. Others get
                // ScoreBoardActivity with showHeroes false, and the current activity finishes
                // unless keepCurrentActivity is true.
                1 -> {
                    if (isPro) {
                        val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(intent)
                        v.e(activity, true)
                    } else {
                        val intentSb = Intent(activity, ScoreBoardActivity::class.java)
                        intentSb.putExtra("showHeroes", false)
                        intentSb.putExtra("fromMatch", true)
                        intentSb.putExtra("match_id", matchId)
                        intentSb.putExtra("extra_from_notification", true)
                        activity.startActivity(intentSb)
                        v.e(activity, true)

                        if (!keepCurrentActivity) {
                            activity.finish()
                        }
                    }
                }
                // For type 2, pro users get UpcomingMatchInsightsActivityKt. For others,
                // keepCurrentActivity opens a new UpcomingMatchInfoActivityKt keyed by matchId
                // rather than match_id; without it, the current activity reloads its own info
                // instead of navigating.
                2 -> {
                    if (isPro) {
                        val intentPast = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                        intentPast.putExtra("match_id", matchId)
                        intentPast.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(intentPast)
                        v.e(activity, true)
                    } else {
                        if (keepCurrentActivity) {
                            val pastMatchInfoActivity = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                            pastMatchInfoActivity.putExtra("matchId", matchId)
                            pastMatchInfoActivity.putExtra("from_notification", false)
                            activity.startActivity(pastMatchInfoActivity)
                            v.e(activity, true)
                        } else {
                            activity.loadUpcomingMatchInfo()
                        }
                    }
                }
                // Type 3 mirrors type 1, using PastMatchInsightActivityKT for pro users and
                // showHeroes true on the scoreboard.
                3 -> {
                    if (isPro) {
                        val intentPast = Intent(activity, PastMatchInsightActivityKT::class.java)
                        intentPast.putExtra("match_id", matchId)
                        intentPast.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(intentPast)
                        v.e(activity, true)
                    } else {
                        val intentSb = Intent(activity, ScoreBoardActivity::class.java)
                        intentSb.putExtra("showHeroes", true)
                        intentSb.putExtra("fromMatch", true)
                        intentSb.putExtra("match_id", matchId)
                        intentSb.putExtra("extra_from_notification", true)
                        activity.startActivity(intentSb)
                        v.e(activity, true)

                        if (!keepCurrentActivity) {
                            activity.finish()
                        }
                    }
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
