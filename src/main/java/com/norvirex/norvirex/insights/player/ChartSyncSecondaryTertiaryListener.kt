/*
 * Copies a chart selection's x position and data set index onto binding.w and binding.x as
 * highlights.
 */
package com.norvirex.norvirex.insights.player

import com.microsoft.clarity.o7.n5
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// Mirrors the selected value onto the secondary and tertiary charts
class ChartSyncSecondaryTertiaryListener(
    private val binding: n5
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {

        // Passing false stops these calls from firing the targets' own selection listeners in
        // turn.
        binding.w.highlightValue(h.x, h.dataSetIndex, false)
        binding.x.highlightValue(h.x, h.dataSetIndex, false)
    }

    override fun onNothingSelected() {}
}
