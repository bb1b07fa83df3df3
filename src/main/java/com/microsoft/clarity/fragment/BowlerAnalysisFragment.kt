package com.microsoft.clarity.fragment

import com.norvirex.norvirex.R

/**
 * One team's page of the bowler analysis (LiveMatchInsightsActivityKt): the team's top bowlers with
 * their figures, shown as BatsmanAnalysisFragment shows batsmen.
 */
class BowlerAnalysisFragment : BatsmanAnalysisFragment() {
    override val batting = false

    override val titleRes = R.string.top_bowlers
}
