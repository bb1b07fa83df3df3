package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.model.OverWiseRunComparision

/**
 * The over-wise run comparison of the chasing innings, drawn on the over comparison card (locked for users who are not pro).
 */
class OverWiseRunComparisonCallback(dialog: Dialog, activity: LiveMatchInsightsActivityKt) :
    LiveInsightCallback<OverWiseRunComparision>(dialog, activity, "get_over_wise_run_comparision", OverWiseRunComparision::class.java) {
    override fun cardOnError() = activity.binding.cardOverComparision

    override fun show(insight: OverWiseRunComparision) {
        // Asked only in a chasing innings (2 or 4), where the card shows, as on a live update.
        activity.binding.cardOverComparision.visibility = View.VISIBLE
        activity.overWiseRunComparision = insight
        activity.showOverWiseSection()
        activity.showLockView(activity.binding.lockOverComparision, activity.binding.cardOverComparision, insight.graphConfig)
    }
}
