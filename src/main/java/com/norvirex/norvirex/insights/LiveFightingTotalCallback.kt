package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FightingTotal
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Receives the fighting total at the chosen overs (ground and both teams) and shows it on its card, locked for users who are not pro.
 */
class LiveFightingTotalCallback(
    val dialog: Dialog,
    val activity: LiveMatchInsightsActivityKt
) : n() {
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        // On error the card is hidden and the activity keeps what it showed before.
        if (error != null) {
            e.b("err $error")
            activity.binding.layFightingTotal.visibility = View.GONE
            return
        }
        activity.gson = Gson()
        val data = baseResponse?.data as JsonObject
        e.b("get_fighting_total_insights $data")
        activity.fightingTotal = activity.gson.fromJson(data.toString(), FightingTotal::class.java)
        activity.showFightingTotal()
        activity.showLockView(activity.binding.lockFightingTotal, activity.binding.cardFightingTotal, activity.fightingTotal.graphConfig)
    }
}
