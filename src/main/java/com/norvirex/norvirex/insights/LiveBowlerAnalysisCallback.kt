package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.model.TopThreeBatsman

/**
 * The live match's bowler analysis (each team's top bowlers), shown on its card (locked for users who are not pro).
 */
class LiveBowlerAnalysisCallback(dialog: Dialog, activity: LiveMatchInsightsActivityKt) :
    LiveInsightCallback<TopThreeBatsman>(dialog, activity, "get_suggested_batting_order_insights", TopThreeBatsman::class.java) {
    override fun cardOnError() = activity.binding.layBowlerAnalysis

    override fun show(insight: TopThreeBatsman) {
        activity.bowlerAnalysis = insight
        activity.showBowlerAnalysis()
        activity.showLockView(activity.binding.lockBowlerAnalysis, activity.binding.layBowlerAnalysis, insight.graphConfig)
    }
}
