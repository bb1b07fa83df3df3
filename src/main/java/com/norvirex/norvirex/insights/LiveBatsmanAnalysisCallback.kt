package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.model.TopThreeBatsman

/**
 * The live match's batsman analysis (each team's top batsmen), shown on its card (locked for users who are not pro).
 */
class LiveBatsmanAnalysisCallback(dialog: Dialog, activity: LiveMatchInsightsActivityKt) :
    LiveInsightCallback<TopThreeBatsman>(dialog, activity, "get_suggested_batting_order_insights", TopThreeBatsman::class.java) {
    override fun cardOnError() = activity.binding.layBatsmanAnalysis

    override fun show(insight: TopThreeBatsman) {
        activity.batsmanAnalysis = insight
        activity.showBatsmanAnalysis()
        activity.showLockView(activity.binding.lockBatsmanAnalysis, activity.binding.layBatsmanAnalysis, insight.graphConfig)
    }
}
