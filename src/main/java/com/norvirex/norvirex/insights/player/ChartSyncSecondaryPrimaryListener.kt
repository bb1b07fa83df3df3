package com.norvirex.norvirex.insights.player

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.microsoft.clarity.databinding.FragmentBowlingInsightsBinding

// Mirrors the selected value onto the secondary and primary charts
class ChartSyncSecondaryPrimaryListener(
    private val binding: FragmentBowlingInsightsBinding
) : OnChartValueSelectedListener {

    /**
     * Highlights are pushed without callbacks (false), so the secondary and primary listeners
     * cannot trigger each other in a loop.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {
        binding.chartSecondaryGraph.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartPrimaryGraph.highlightValue(h.x, h.dataSetIndex, false)
    }

    /**
     * No-op: a cleared selection does not clear the mirrored highlights.
     */
    override fun onNothingSelected() {}
}
