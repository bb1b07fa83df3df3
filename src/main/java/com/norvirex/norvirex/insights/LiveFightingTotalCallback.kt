package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.model.FightingTotal

/**
 * The fighting total at the chosen overs (the ground and both teams), shown on its card (locked for users who are not pro).
 */
class LiveFightingTotalCallback(dialog: Dialog, activity: LiveMatchInsightsActivityKt) :
    LiveInsightCallback<FightingTotal>(dialog, activity, "get_fighting_total_insights", FightingTotal::class.java) {
    override fun cardOnError() = activity.binding.layFightingTotal

    override fun show(insight: FightingTotal) {
        activity.fightingTotal = insight
        activity.showFightingTotal()
        activity.showLockView(activity.binding.lockFightingTotal, activity.binding.cardFightingTotal, insight.graphConfig)
    }
}
