package com.norvirex.norvirex.insights.player

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.microsoft.clarity.databinding.FragmentBowlingInsightsBinding

// Mirrors the selected value onto the secondary and tertiary charts
class ChartSyncSecondaryTertiaryListener(
    private val binding: FragmentBowlingInsightsBinding
) : OnChartValueSelectedListener {

    /**
     * Passing false for callListener stops the mirrored highlight from re-entering this or another
     * sync listener.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {

        binding.chartSecondaryGraph.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartTertiaryGraph.highlightValue(h.x, h.dataSetIndex, false)
    }

    /**
     * Deselection is not mirrored, so the other two charts keep their last highlight.
     */
    override fun onNothingSelected() {}
}
