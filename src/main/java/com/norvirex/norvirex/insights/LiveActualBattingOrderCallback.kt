package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.model.SuggestedBattingOrder

/**
 * The live match's actual batting order, shown on the batting order card (locked for users who are not pro).
 */
class LiveActualBattingOrderCallback(dialog: Dialog, activity: LiveMatchInsightsActivityKt) :
    LiveInsightCallback<SuggestedBattingOrder>(dialog, activity, "get_live_actual_batting_order_insights", SuggestedBattingOrder::class.java) {
    override fun cardOnError() = activity.binding.layBattingOrder

    override fun show(insight: SuggestedBattingOrder) {
        activity.actualSuggestedBattingOrder = insight
        activity.showActualBattingOrder()
        activity.showLockView(activity.binding.lockBattingOrder, activity.binding.cardBattingOrder, insight.graphConfig)
    }
}
