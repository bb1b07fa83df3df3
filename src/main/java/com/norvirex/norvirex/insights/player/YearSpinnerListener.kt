package com.norvirex.norvirex.insights.player

import com.microsoft.clarity.o7.n5
import android.view.View
import android.widget.AdapterView
import com.github.mikephil.charting.charts.BarChart
import com.norvirex.norvirex.R
import androidx.core.content.ContextCompat

class YearSpinnerListener(
    private val binding: n5,
    private val fragment: BowlingInsightsFragment
) : AdapterView.OnItemSelectedListener {

    /**
     * The position indexes barEntries directly, so that list must line up
     * one-to-one with the spinner items or this call throws or shows the wrong year.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        binding.n3.text = binding.N1.selectedItem.toString()

        val list = fragment.barEntries[position]
        val color = ContextCompat.getColor(fragment.requireActivity(), R.color.color_1)

        val chart: BarChart = binding.m3

        fragment.drawSingleColorBars(
            list,
            color,
            chart,
            6f
        )

        // Made visible after the data is set so the chart never shows stale bars.
        binding.m3.visibility = View.VISIBLE

        // The animation is gated by the fragment, so switching years may redraw without the 1000
        // ms XY animation.
        if (fragment.animateCharts) {
            binding.m3.animateXY(1000, 1000)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
