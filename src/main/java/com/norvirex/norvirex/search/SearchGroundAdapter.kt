/*
 * Lists grounds for search, each row showing a name, a match count, an optional distance and a
 * selection mark, and filters them by a name query. Filtering reads a full copy made in init and
 * writes the matches back into groundList in place before refreshing. showCheckView is fixed for
 * the adapter and is passed for the check view of every row.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Ground

class SearchGroundAdapter(
    private val context: Context,
    layoutResId: Int,
    private var groundList: ArrayList<Ground>,
    private var showCheckView: Boolean
) :
    BaseQuickAdapter<Ground, BaseViewHolder>(layoutResId, groundList), Filterable {
    /**
     * Full copy of groundList taken in init. The filter searches this copy because publishResults
     * clears groundList on each run.
     */
    private var originalGrounds = arrayListOf<Ground>()

    private val groundFilter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredResults = arrayListOf<Ground>()
            if (charSequence.isNotEmpty()) {
                var constraint: CharSequence = charSequence.toString().lowercase()

                // " Park " becomes "park" and keeps any ground whose lowercased name contains it.
                // Input made only of spaces keeps all grounds, the same as empty input.
                val charString = constraint.trim { it <= ' ' }.toString()
                for (players in originalGrounds) {
                    val name = players.groundName.lowercase()
                    if (name.contains(charString)) {
                        filteredResults.add(players)
                    }
                }
            } else {
                filteredResults.addAll(originalGrounds)
            }
            val filterResults = FilterResults()
            filterResults.values = filteredResults
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            groundList.clear()
            groundList.addAll(filterResults.values as Collection<Ground>)
            notifyDataSetChanged()
        }
    }

    init {
        originalGrounds = ArrayList(groundList)
    }

    override fun convert(helper: BaseViewHolder, item: Ground) {
        // Both the selected and unselected states are written on every bind, because recycled rows
        // would otherwise keep the icon and background of a previously bound ground.
        helper.setGone(R.id.ivCheckView, showCheckView)
        helper.setImageResource(
            R.id.ivCheckView,
            if (item.isSelected) R.drawable.player_selection_active else R.drawable.player_selection
        )
        helper.setBackgroundRes(
            R.id.layMain,
            if (item.isSelected) R.color.light_green else R.color.white
        )

        helper.setText(R.id.tvName, item.groundName)
        helper.setGone(R.id.tvMatches, true)
        // With matchCount 4 this reads "4 Matches".
        helper.setText(R.id.tvMatches, item.matchCount.toString() + " " + "Matches")

        // The distance row and its text both follow whether distance is non-blank; a distance of
        // "3.5" shows as "3.5 Km".
        helper.setGone(R.id.lnrDistance, !item.distance.isNullOrBlank())
        helper.setGone(R.id.tvDistance, !item.distance.isNullOrBlank())
        helper.setText(R.id.tvDistance, item.distance + " Km")
    }

    override fun getFilter(): Filter {
        return groundFilter
    }
}
