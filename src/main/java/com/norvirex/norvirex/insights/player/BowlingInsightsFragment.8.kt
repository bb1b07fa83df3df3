package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.h7.g
import com.microsoft.clarity.h7.h
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.m
import java.util.ArrayList

class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a, com.microsoft.clarity.y6.a.b,
    View.OnClickListener {

    var seasonFilter: String? = null
    var inningsFilter: String? = null
    var battingHandFilter: String? = null
    var typeface: Typeface? = null
    var shareText: String? = null
    var shareName: String? = null
    var playerImage: SquaredImageView? = null
    var binding: n5? = null
    var animationStart = 0L
    var handler: Handler? = null
    var extrasModel2: BowlingInsightsModel? = null
    var defaultTeamId: String? = null
    var animateCharts = true

    companion object

    /**
     * Called when the tooltip closes. It restores the help icon on the image that opened it and
     * drops the reference, so the icon is reset only once.
     */
    override fun l1(tooltip: com.microsoft.clarity.y6.a.e) {
        playerImage?.also {
            it.setImageResource(R.drawable.help_gray_18)
            playerImage = null
        }
    }

    fun setupLayouts() {
        binding?.also {
            // Chart reveal animations and the delayed card tracking run only for a logged-in user
            // whose isPro is 1.
            animateCharts = !(NorviRex.getInstance().isUserLoggedOut || NorviRex.getInstance().currentUser.isPro != 1)
            it.u2.isSelected = true

            it.x1.layoutManager = GridLayoutManager(activity, 3)

            val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
            // The spacing matches the grid's 3 columns, and both use the dp_12 size.
            it.x1.addItemDecoration(m(3, spacing, true, 0))

            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.s1.layoutManager = linearLayoutManager

            it.y1.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            it.H0.visibility = View.GONE
            val dividerItemDecoration =
                DividerItemDecoration(it.s1.context, linearLayoutManager.orientation)
            dividerItemDecoration.setDrawable(
                com.microsoft.clarity.h0.b.e(
                    requireActivity(),
                    R.drawable.divider
                )!!
            )

            // Nested scrolling is turned off so these lists do not scroll on their own inside the
            // scrolling parent.
            it.x1.isNestedScrollingEnabled = false
            it.s1.isNestedScrollingEnabled = false

            typeface = Typeface.createFromAsset(
                requireActivity().assets, getString(R.string.font_sourcesans_pro_regular)
            )
        }
    }

    fun styleXAxis(
        xAxis: XAxis,
    ) {
        xAxis.run {
            // A granularity of 1 keeps axis steps at whole numbers.
            granularity = 1f
            typeface = this@BowlingInsightsFragment.typeface
            textSize = 12f
            position = XAxis.XAxisPosition.BOTTOM
            textColor =
                requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor =
                requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }
    }

    fun styleYAxis(
        yAxis: YAxis,
    ) {
        yAxis.run {
            typeface = this@BowlingInsightsFragment.typeface
            // Eight labels are requested without forcing that exact count. The axis starts at 0
            // and adds 15 percent headroom above the largest value.
            setLabelCount(8, false)
            textSize = 12f

            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 15f
            granularity = 1f
            gridColor =
                requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor =
                requireContext().resources.getColor(R.color.color_72797f)
            axisMinimum = 0f
            axisLineColor =
                requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
        }
    }

    fun setupWicketsChart() {
        binding?.also {
            it.B.setDrawGridBackground(false)
            it.B.description.isEnabled = false
            it.B.setDrawBorders(false)
            it.B.setTouchEnabled(true)
            it.B.isDragEnabled = true
            it.B.setScaleEnabled(false)

            val xAxis = it.B.xAxis
            styleXAxis(xAxis)
            xAxis.valueFormatter = h()
            xAxis.typeface = typeface

            styleYAxis(it.B.axisLeft)

            it.B.axisRight.isEnabled = false
            it.B.legend.isEnabled = false
            it.B.setExtraBottomOffset(5f)

            // Tag 1 marks the chart for revealIfFullyVisible. For logged-in pro users it stays
            // INVISIBLE until it is fully scrolled into view; for everyone else it is visible from
            // the start.
            it.B.tag = 1
            if (animateCharts) {
                it.B.visibility = View.INVISIBLE
            }

            styleChart(it.B)
        }
    }

    fun setupRunsChart() {
        binding?.also {
            it.y.setDrawGridBackground(false)
            it.y.description.isEnabled = false
            it.y.setDrawBorders(false)
            it.y.setTouchEnabled(true)
            it.y.isDragEnabled = true
            it.y.setScaleEnabled(false)

            val xAxis = it.y.xAxis
            styleXAxis(xAxis)
            xAxis.typeface = typeface
            xAxis.valueFormatter = g()
            styleYAxis(it.y.axisLeft)
            it.y.axisRight.isEnabled = false
            it.y.legend.isEnabled = false
            it.y.setExtraBottomOffset(5f)

            it.y.tag = 1
            if (animateCharts) {
                it.y.visibility = View.INVISIBLE
            }

            styleChart(it.y)
        }
    }

    fun setupPieChart(mChart: PieChart?) {
        // A null chart throws here.
        mChart!!.description.isEnabled = false

        mChart.setDrawHoleEnabled(false)
        mChart.rotationAngle = 0F
        mChart.setRotationEnabled(true)
        mChart.isHighlightPerTapEnabled = true
        // Slice values are shown as percentages of the total rather than raw counts.
        mChart.setUsePercentValues(true)

        mChart.legend.also {
            it.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            it.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            it.orientation = Legend.LegendOrientation.VERTICAL
            it.textColor = requireContext().resources.getColor(R.color.white)
            it.typeface = typeface
            it.textSize = 14f
            it.setDrawInside(false)
            it.isEnabled = false
        }

        mChart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        mChart.setEntryLabelTypeface(typeface)
        mChart.setEntryLabelTextSize(12f)

        mChart.isRotationEnabled = false
        mChart.setDrawEntryLabels(false)

        mChart.tag = 1
        if (animateCharts) {
            mChart.visibility = View.INVISIBLE
        }

        styleChart(mChart)
    }

    fun shareCard() {
        try {
            val shareSheet: ShareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(captureShareImage())

            val bundle = Bundle()
            bundle.putString(
                "extra_share_type",
                "image/*"
            )
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Bowling Insights")
            bundle.putString("extra_share_content_name", shareName)
            shareSheet.arguments = bundle
            shareSheet.show(
                requireActivity().supportFragmentManager,
                shareSheet.tag
            )
            // Content visibility is restored on both the success and the failure path.
            setContentVisibility(true)
            // Analytics has its own try, so a tracking failure does not count as a failed share.
            try {
                q.a(activity).b(
                    "player_insights_bowling_card_action",
                    "cardname", shareName, "actiontype", "share"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setContentVisibility(true)
        }
    }

    fun trackCardAction(tv: TextView, actionType: String) {
        try {
            q.a(activity).b(
                "player_insights_bowling_card_action",
                "cardname", tv.text.toString(), "actiontype", actionType
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun showToolTip(view: View, tooltipText: String?, postDelay: Long) {
        // Image views are remembered even when there is no text to show.
        if (view is SquaredImageView) {
            playerImage = view
        }

        if (tooltipText == null) {
            return
        }
        com.microsoft.clarity.y6.a.a(
            requireActivity(),
            com.microsoft.clarity.y6.a.a_2(101).k(R.style.ToolTipLayout)
                .a(view, com.microsoft.clarity.y6.a.d.BOTTOM).c(com.microsoft.clarity.y6.a.c.h, postDelay)
                .d(true).e(tooltipText)
                .j(false).i(this).h(true)
                .g(typeface)
                .b()
        ).show()
    }

    fun scheduleAutoHide(t: TextView) {
        if (animateCharts) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                // Pending callbacks are cleared first, so only the most recently scheduled card
                // reaches trackCardView after the 5000 ms delay.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    trackCardView(t, true)
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startTimer() {
        // A start time that is already set is kept, so repeated calls do not restart the count.
        if (animationStart == 0L) {
            animationStart = System.currentTimeMillis()
        }
        e.b("timer--- Start")
    }

    fun hasPositiveValues(battingAverageList: ArrayList<BarEntry>?): Boolean {
        // Scans from the last entry and stops at the first value above zero. An empty list gives
        // false; a null list throws.
        for (i in battingAverageList!!.size - 1 downTo 0) {
            if (battingAverageList[i].y > 0) {
                return true
            }
        }
        return false
    }

    fun revealIfFullyVisible(view: View?): Boolean {
        if (view != null) {
            val rect = Rect()
            // A chart is revealed only once: tag 1 marks it as still hidden, and it is shown only
            // when its whole height is visible. It then gets tag 0, so later scroll checks return
            // false for it.
            if (view.getLocalVisibleRect(rect) && view.tag != null && (view.tag as Int) == 1) {
                if (rect.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    fun isViewOnScreen(view: View?): Boolean {
        if (view == null) {
            return false
        }

        if (view.isShown) {
            val currentGlobalPos = Rect()
            view.getGlobalVisibleRect(currentGlobalPos)
            // intersect also overwrites currentGlobalPos with the overlap. Only the true or false
            // result is used here.
            return currentGlobalPos.intersect(
                Rect(
                    0,
                    0,
                    com.microsoft.clarity.g9.g.f(),
                    com.microsoft.clarity.g9.g.e()
                )
            )
        }
        return false
    }

    fun applyPlayerFilters() {
        binding?.also {
            if (it.v0.visibility == View.VISIBLE) {
                // The match type spinner has no "all" entry, so its position indexes
                // matchTypeFilters directly. A negative position means nothing is selected yet, so
                // the stored inningsFilter is used instead.
                val matchType = if (it.G1.selectedItemPosition < 0) {
                    inningsFilter
                } else {
                    (activity as PlayerInsighsActivity).matchTypeFilters[it.G1.selectedItemPosition]?.id
                }
                val overType = if (it.H1.selectedItemPosition < 0) {
                    battingHandFilter
                } else
                    if (it.H1.selectedItemPosition == 0) {
                        null
                    } else
                        (activity as PlayerInsighsActivity).overFilters[it.H1.selectedItemPosition - 1]?.id

                loadBowlingPosition(matchType, overType)
            }
        }
    }

    fun applyRunsFilters() {
        binding?.also {
            if (it.I0.visibility == View.VISIBLE) {
                val matchType = if (it.J1.selectedItemPosition < 0) {
                    inningsFilter
                } else {
                    (activity as PlayerInsighsActivity).matchTypeFilters[it.J1.selectedItemPosition]?.id
                }
                val overType = if (it.K1.selectedItemPosition < 0) {
                    battingHandFilter
                } else if (it.K1.selectedItemPosition == 0) {
                    null
                } else {
                    (activity as PlayerInsighsActivity).overFilters[it.K1.selectedItemPosition - 1]?.id
                }
                // Same rule as the over spinner, but it reads ballTypeFilterList, and with no
                // selection it falls back to defaultTeamId.
                val runsType = if (it.L1.selectedItemPosition < 0) {
                    defaultTeamId
                } else if (it.L1.selectedItemPosition == 0) {
                    null
                } else {
                    (activity as PlayerInsighsActivity).ballTypeFilterList[it.L1.selectedItemPosition - 1]?.id
                }

                fetchPlayerPerformance(runsType, matchType, overType)
            }
        }
    }

    fun applyInningsFilters() {
        binding?.also {
            if (it.m1.b().visibility == View.VISIBLE) {
                // This spinner reads ballTypeFilters, not ballTypeFilterList. Position 0 means no
                // filter, and with no selection it falls back to seasonFilter.
                val ballType = if (it.Q1.selectedItemPosition < 0) {
                    seasonFilter
                } else
                    if (it.Q1.selectedItemPosition == 0) {
                        null
                    } else
                        (activity as PlayerInsighsActivity).ballTypeFilters[it.Q1.selectedItemPosition - 1]?.id

                val matchType = if (it.S1.selectedItemPosition < 0) {
                    inningsFilter
                } else {
                    (activity as PlayerInsighsActivity).matchTypeFilters[it.S1.selectedItemPosition]?.id
                }
                val overType = if (it.T1.selectedItemPosition < 0) {
                    battingHandFilter
                } else if (it.T1.selectedItemPosition == 0) {
                    null
                } else (activity as PlayerInsighsActivity).overFilters[it.T1.selectedItemPosition - 1]?.id

                loadBowlingWagonWheel(ballType, matchType, overType)
            }
        }

    }

    fun openProPlanScreen() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    fun highlightCard(cardName: String?) {
        binding?.also {
            // Names that match no case are ignored. Each card has its own delay before scrolling.
            when (cardName) {
                "bowling-position" -> {
                    scrollToView(it.f, 600L)
                }
                "current-form" -> {
                    scrollToView(it.g, 500L)
                }
                "types-of-wickets" -> {
                    scrollToView(it.o, 800L)
                }
                "wickets-in-innings" -> {
                    scrollToView(it.q, 1200L)
                }
                "position-wise-wickets" -> {
                    scrollToView(it.j, 1000L)
                }
                "performance-by-match-innings" -> {
                    scrollToView(it.i, 1700L)
                }
                "wagon-wheel" -> {
                    scrollToView(it.p, 1500L)
                }
                "extras" -> {
                    scrollToView(it.h, 1600L)
                }
                "types-of-runs" -> {
                    scrollToView(it.n, 1300L)
                }
                "stat-year-by-year" -> {
                    scrollToView(it.m, 1700L)
                }
                "stats" -> {
                    scrollToView(it.l, 1800L)
                }
            }
        }
    }

    fun handleDeepLink() {
        // Reading the activity and its intent needs the fragment to be attached.
        if (!isAdded) {
            return
        }
        if (activity?.intent != null) {
            val data = activity?.intent?.data
            // A null uri turns into the string "null", which never matches, so that case falls
            // through to the extras check.
            if (data.toString().contains("my-performance/bowling")) {
                // The card name is path segment 2. For a path like /my-performance/bowling/extras,
                // that segment is "extras".
                if ((if (data?.pathSegments != null) data.pathSegments.size else 0) > 2) {
                    highlightCard(if (data != null) data.pathSegments[2] else null)
                }
            }
            else if(activity?.intent!!.hasExtra("extra_selected_card_name")) {
                val selectedTabName =
                    activity?.intent?.extras?.getString("extra_selected_tab_name", "")
                // The card named in the extras is used only when the selected tab is "bowling".
                if(selectedTabName.equals("bowling")) {
                    val selectedCardName =
                        activity?.intent?.extras?.getString("extra_selected_card_name", "")

                    highlightCard(selectedCardName)
                }
            }
        }
    }

    fun trackTimeSpent() {
        if (animationStart > 0) {
            try {
                // Integer division truncates; for example, 2500 ms gives 2 seconds. Any stay under
                // one second gives 0, and no event is sent.
                var seconds: Int = ((System.currentTimeMillis() - animationStart) / 1000).toInt()
                e.b("timer--- Sec $seconds")
                if (seconds > 0) {
                    q.a(activity).b(
                        "player_insights_bowling_time_spent",
                        "timeSpent", "" + seconds
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // The start time is cleared even when nothing was sent, so the next startTimer begins a
        // fresh count.
        animationStart = 0L
    }
}
