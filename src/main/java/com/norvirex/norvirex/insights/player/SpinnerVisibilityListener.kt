/*
 * When a spinner item is picked, this re-applies the fragment's innings filters, but only while
 * the view from binding.m1.b() is gone. A cleared selection does nothing.
 */
package com.norvirex.norvirex.insights.player

import com.microsoft.clarity.o7.n5
import android.view.View
import android.widget.AdapterView

class SpinnerVisibilityListener(
    private val binding: n5,
    private val fragment: BowlingInsightsFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (binding.m1.b().visibility == View.GONE) fragment.applyInningsFilters()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
