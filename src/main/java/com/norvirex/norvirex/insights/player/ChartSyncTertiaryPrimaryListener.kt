/*
 * Copies a chart selection's x position and data set index onto binding.x and binding.t as
 * highlights.
 */
package com.norvirex.norvirex.insights.player

import com.microsoft.clarity.o7.n5
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// Mirrors the selected value onto the tertiary and primary charts
class ChartSyncTertiaryPrimaryListener(
    private val binding: n5
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        // Passing false stops these calls from firing the targets' own selection listeners in
        // turn.
        binding.x.highlightValue(h.x, h.dataSetIndex, false)
        binding.t.highlightValue(h.x, h.dataSetIndex, false)
    }

    override fun onNothingSelected() {}
}
