/*
 * Shows a list of cities, each row with its name and a fixed location icon, and narrows that list
 * by a typed query. getFilter returns one Filter. It matches against a full copy of the cities
 * taken at construction, writes the matches back into the list given to the base adapter, and then
 * refreshes the rows.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.City

class SearchCityAdapter(
    private val context: Context,
    layoutResId: Int,
    private var cityList: ArrayList<City>
) :
    BaseQuickAdapter<City, BaseViewHolder>(layoutResId, cityList), Filterable {
    /**
     * Holds every city and is replaced in init with a copy of cityList. Filtering always reads
     * from here because publishResults empties cityList, so matching against cityList would drop
     * cities that an earlier query had removed.
     */
    private var originalCities = arrayListOf<City>()

    private val cityFilter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredResults = arrayListOf<City>()
            if (charSequence.isNotEmpty()) {
                var constraint: CharSequence = charSequence.toString().lowercase()

                // The query is lowercased, then trimmed after the emptiness check. So " Pu "
                // becomes "pu" and matches "Pune". A query of only spaces trims to nothing, and
                // contains with an empty string is true, so every city passes.
                val charString = constraint.trim { it <= ' ' }.toString()
                for (cities in originalCities) {
                    val name = cities.cityName.lowercase()
                    if (name.contains(charString)) {
                        filteredResults.add(cities)
                    }
                }
            } else {
                filteredResults.addAll(originalCities)
            }
            val filterResults = FilterResults()
            filterResults.values = filteredResults
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Refills cityList in place, the list object passed to the base adapter's constructor,
            // rather than assigning a new list.
            cityList.clear()
            cityList.addAll(filterResults.values as Collection<City>)
            notifyDataSetChanged()
        }
    }

    init {
        originalCities = ArrayList(cityList)
    }

    override fun convert(helper: BaseViewHolder, item: City) {
        helper.setText(R.id.tvName, item.cityName)
        helper.setImageResource(R.id.ivIcon, R.drawable.ic_location_icon)
    }

    override fun getFilter(): Filter {
        return cityFilter
    }
}
