package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.model.SuggestedBattingOrder

/**
 * The live match's suggested batting order, shown on the batting order card (locked for users who are not pro).
 */
class LiveSuggestedBattingOrderCallback(dialog: Dialog, activity: LiveMatchInsightsActivityKt) :
    LiveInsightCallback<SuggestedBattingOrder>(dialog, activity, "get_live_suggested_batting_order_insights", SuggestedBattingOrder::class.java) {
    override fun cardOnError() = activity.binding.layBattingOrder

    override fun show(insight: SuggestedBattingOrder) {
        activity.suggestedBattingOrder = insight
        activity.showSuggestedBattingOrder()
        activity.showLockView(activity.binding.lockBattingOrder, activity.binding.cardBattingOrder, insight.graphConfig)
    }
}
