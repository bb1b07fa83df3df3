package com.norvirex.norvirex.insights.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.microsoft.clarity.b7.o0

class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a, com.microsoft.clarity.y6.a.b, View.OnClickListener {

    private var playerId: Int? = 0
    private lateinit var statsGridAdapter: StatsGridAdapterKt
    private lateinit var statsGridAdapterOver: StatsGridAdapterKt
    var yearByYearAdapter: BattingYearByYearStatsAdapterKt? = null
    private lateinit var hStatsPieAdapter: HStatsPieAdapterKt
    private lateinit var avgProgressAdapter: AvgProgressAdapterKt
    private lateinit var medalTierWiseAdapter: MedalTierWiseAdapterKt
    private lateinit var btnTabFormatStats2: ButtonTabFormatStats

    var shareText: String = ""

    private lateinit var triViewLegendAdapter: TriViewLegendAdapterKt
    lateinit var adapterCategoryWiseMedalList: AdapterCategoryWiseMedalList

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpCurrentFormatLayout()
        appendShareLink()
    }

    // Appends the player's bowling insights deep link to the share text
    fun appendShareLink() {
        // Each call appends to the existing shareText, so the link is added again every time the
        // view is created. The cast throws unless the fragment is attached to
        // PlayerInsighsActivity. Spaces in the name become hyphens, so "A B" becomes "A-B", and a
        // null playerId appears as "null".
        shareText = "$shareText ${getString(R.string.deep_link_common, "https://sports-app.example/player-insight/" + playerId.toString() + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-"))}#bowling"
    }

    companion object
}
