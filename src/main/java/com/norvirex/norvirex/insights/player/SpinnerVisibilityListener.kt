package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import com.microsoft.clarity.databinding.FragmentBowlingInsightsBinding

class SpinnerVisibilityListener(
    private val binding: FragmentBowlingInsightsBinding,
    private val fragment: BowlingInsightsFragment
) : AdapterView.OnItemSelectedListener {

    /**
     * Reloads only while the content container is GONE; once the content is visible, a new spinner
     * pick does nothing here.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (binding.includedLayout.contentContainer.visibility == View.GONE) fragment.reloadInsights()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
