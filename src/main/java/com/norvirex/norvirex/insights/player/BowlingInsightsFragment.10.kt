package com.norvirex.norvirex.insights.player

import android.os.Handler
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.MatchActionsBottomSheet
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PlayerOverRunsGraph
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.h0.b
import com.microsoft.clarity.h7.i
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g

/**
 * Fragment that fills the bowling insight charts and wires every card, info, video and spinner
 * control of its binding.
 */
class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a,
    com.microsoft.clarity.y6.a.b, View.OnClickListener {

    companion object

    var isExpanded: Boolean? = false

    var layoutView: View? = null
    var primaryFilter: String? = null
    var secondaryFilter: String? = null
    var selectedIndex = 0
    var selectedArrowView: SquaredImageView? = null
    var startTime = 0L
    var endTime = 0L
    var yearByYearStatsAdapter: BattingYearByYearStatsAdapterKt? = null
    var binding: n5? = null
    var lastEventTime = 0L
    var handler: Handler? = null
    var bowlingInsightsModel: BowlingInsightsModel? = null
    var secondaryInsightsModel: BowlingInsightsModel? = null
    var insightsAdapter: InsightsAdapter? = null
    /**
     * Reading graphConfig before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var graphConfig: GraphConfig


    var selectedFilter: String = "All"
    /**
     * Gates the chart animation in setOverChartData.
     */
    var animateCharts = true

    val barEntries = ArrayList<ArrayList<BarEntry>>()

    fun setOverChartData(playerOverRunsGraphList: List<PlayerOverRunsGraph>) {
        // With no binding nothing is drawn. An empty list passes three empty series along with an
        // empty label list.
        binding?.let {
            // Attach a marker view to each of the three charts
            val overCountMarker: MarkerView = i(context)
            // A MarkerView keeps a reference to one chart, so each chart gets its own marker
            // instance instead of sharing one.
            overCountMarker.chartView = it.t
            it.t.marker = overCountMarker
            val totalRunsMarker: MarkerView = i(context)
            totalRunsMarker.chartView = it.w
            it.w.marker = totalRunsMarker
            val totalWicketsMarker: MarkerView = i(context)
            totalWicketsMarker.chartView = it.x
            it.x.marker = totalWicketsMarker

            val xValues = ArrayList<BarEntry>()
            val yValues = ArrayList<BarEntry>()
            val yValues1 = ArrayList<BarEntry>()
            val xLabels = ArrayList<String>()


            // One label is added per element before its entries are built, so xLabels.size - 1
            // always equals the loop index. For three elements the bars sit at x = 0, 1 and 2 in
            // all three charts, and each label lines up with its bars.
            for (index in playerOverRunsGraphList.indices) {
                // When Z0 is checked the label is the element's slot text; otherwise it is the
                // over number as a string.
                xLabels.add(if (it.Z0.isChecked) playerOverRunsGraphList[index].slot else playerOverRunsGraphList[index].over.toString())
                // runs and economy are force-unwrapped, so an element with either one null throws
                // and no chart is drawn. Despite its name, xValues holds runs, not x positions.
                xValues.add(
                    BarEntry(
                        xLabels.size.toFloat() - 1,
                        playerOverRunsGraphList[index].runs!!.toFloat(),
                        "Runs : ${playerOverRunsGraphList[index].runs!!}, Eco. : ${playerOverRunsGraphList[index].economy!!}"
                    )
                )
                // totalWickets is force-unwrapped too; yValues holds the wicket counts.
                yValues.add(
                    BarEntry(
                        xLabels.size.toFloat() - 1,
                        playerOverRunsGraphList[index].totalWickets!!.toFloat(),
                        "Wickets : ${playerOverRunsGraphList[index].totalWickets!!}"
                    )
                )

                // yValues1 holds the over counts taken from totover.
                yValues1.add(
                    BarEntry(
                        xLabels.size.toFloat() - 1,
                        playerOverRunsGraphList[index].totover.toFloat(),
                        "Over Count : ${playerOverRunsGraphList[index].totover}"
                    )
                )


            }


            // Over counts go to t, runs to w and wickets to x, matching the markers attached
            // above. All three charts share the same xLabels.
            drawBarChartWithLabels(
                yValues1, xLabels, b.c(
                    requireActivity(),
                    R.color.color_1
                ), it.t, it.G
            )
            drawBarChartWithLabels(
                xValues, xLabels, b.c(
                    requireActivity(),
                    R.color.color_2
                ), it.w, it.I
            )
            drawBarChartWithLabels(
                yValues, xLabels, b.c(
                    requireActivity(),
                    R.color.color_3
                ), it.x, it.J
            )


            // While animateCharts is true, both axes animate for 2000 ms on every call; clearing
            // the flag redraws without animation.
            if (animateCharts) {
                it.t.animateXY(2000, 2000)
                it.w.animateXY(2000, 2000)
                it.x.animateXY(2000, 2000)
            }

        }
    }

    fun setupClickListeners() {
        // Without a binding no listener is wired.
        binding?.let { b ->

            b.S2.b.setOnClickListener { onReloadClick(this, it) }


            b.s1.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    // If the adapter or its data is null, null is passed to create. A position
                    // past the end of data throws.
                    val matchActionsBottomSheet =
                        MatchActionsBottomSheet.create(getLastMatchesAdapter(this@BowlingInsightsFragment)?.data?.get(position))
                    matchActionsBottomSheet.show(childFragmentManager, matchActionsBottomSheet.tag)
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // view is force-unwrapped. Only the economy child shows a tooltip; every other
                    // child click is ignored.
                    when (view!!.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000L)
                        }

                        else -> {

                        }
                    }

                }
            })

            b.r2.setOnClickListener { onViewAllClick(this, it) }

            g.r(b.W0) {
                // The block acts only when the flag is false, which the log line treats as
                // scrolling having stopped.
                if (!it) {
                    e.b("event----  stop scrolling")

                    // The branches are tried top to bottom and only the first view found on screen
                    // has its header refreshed. This order decides which section wins when several
                    // are visible at once.
                    when {
                        isViewOnScreen(b.p2) -> refreshHeaderView(
                            this,
                            b.p2
                        )

                        isViewOnScreen(b.V1) -> refreshHeaderView(
                            this,
                            b.V1
                        )

                        isViewOnScreen(b.J2) -> refreshHeaderView(
                            this,
                            b.J2
                        )

                        isViewOnScreen(b.y2) -> refreshHeaderView(
                            this,
                            b.y2
                        )

                        isViewOnScreen(b.t2) -> refreshHeaderView(
                            this,
                            b.t2
                        )

                        isViewOnScreen(b.u2) -> refreshHeaderView(
                            this,
                            b.u2
                        )

                        isViewOnScreen(b.M2) -> refreshHeaderView(
                            this,
                            b.M2
                        )

                        isViewOnScreen(b.F2) -> refreshHeaderView(
                            this,
                            b.F2
                        )

                        isViewOnScreen(b.L2) -> refreshHeaderView(this, b.L2)
                        isViewOnScreen(b.s2) -> refreshHeaderView(this, b.s2)
                        isViewOnScreen(b.C2) -> refreshHeaderView(
                            this,
                            b.C2
                        )

                        isViewOnScreen(b.B2) -> refreshHeaderView(this, b.B2)
                    }

                }
            }

            // addOnScrollChangedListener adds a listener rather than replacing one. Calling
            // setupClickListeners twice makes animateVisibleViews run twice per scroll change.
            b.W0.viewTreeObserver.addOnScrollChangedListener {
                animateVisibleViews(this, b)
            }

            b.W.setOnClickListener {
                toggleCurrentFormCard(b, this, it)
            }

            b.L.setOnClickListener {
                showCurrentFormInfo(this, b, it)
            }

            b.j0.setOnClickListener {
                playCurrentFormVideo(this, b, it)
            }
            b.i0.setOnClickListener {
                playBowlingPositionVideo(this, b, it)
            }
            b.m0.setOnClickListener {
                playPositionWicketsVideo(this, b, it)
            }
            b.t0.setOnClickListener {
                playWicketsInInningsVideo(this, b, it)
            }
            b.q0.setOnClickListener {
                playTypeOfRunsVideo(this, b, it)
            }

            b.k0.setOnClickListener {
                playPositionHelpVideo(this, b, it)
            }

            b.p0.setOnClickListener {
                playYearByYearHelpVideo(this, b, it)
            }

            b.o0.setOnClickListener {
                playStatsHelpVideo(this, b, it)
            }

            b.V.setOnClickListener {
                toggleBowlingPosition(b, this, it)
            }

            b.K.setOnClickListener {
                onPositionInfoClick(this, b, it)
            }

            b.e0.setOnClickListener {
                onPositionCardClick(b, this, it)
            }


            b.S.setOnClickListener {
                onTypesOfWicketsInfoClick(this, b, it)
            }

            b.r0.setOnClickListener {
                onTypesOfWicketsVideoClick(this, b, it)
            }

            b.d0.setOnClickListener {
                onTypeOfRunsCardClick(b, this, it)
            }

            b.R.setOnClickListener {
                onTypeOfRunsInfoClick(this, b, it)
            }

            b.X.setOnClickListener {
                onExtrasCardClick(b, this, it)
            }
            b.M.setOnClickListener {
                onExtrasInfoClick(this, b, it)
            }

            b.g0.setOnClickListener {
                onWicketsInInningsCardClick(b, this, it)
            }

            b.U.setOnClickListener {
                onWicketsInInningsInfoClick(this, b, it)
            }

            b.Z.setOnClickListener {
                onPositionWiseWicketsCardClick(b, this, it)
            }

            b.O.setOnClickListener {
                onPositionWiseWicketsInfoClick(this, b, it)
            }

            b.b0.setOnClickListener {
                onStatsCardClick(b, this, it)
            }

            b.a1.setOnCheckedChangeListener { radioGroup, checkedId ->
                onRadioGroupChecked(this, radioGroup, checkedId)
            }

            b.f0.setOnClickListener {
                onWagonWheelCardClick(b, this, it)
            }

            b.T.setOnClickListener {
                onWagonWheelInfoClick(this, b, it)
            }
            b.s0.setOnClickListener {
                onWagonWheelVideoClick(this, b, it)
            }

            b.c0.setOnClickListener {
                toggleYearByYearCard(b, this, it)
            }
            b.Q.setOnClickListener {
                showYearByYearInfo(this, b, it)
            }

            // These twelve views all use this fragment as their listener, so its onClick has to
            // tell them apart by view.
            b.b3.b.setOnClickListener(this)
            b.Z2.b.setOnClickListener(this)
            b.R2.b.setOnClickListener(this)
            b.Q2.b.setOnClickListener(this)
            b.a3.b.setOnClickListener(this)
            b.W2.b.setOnClickListener(this)
            b.V2.b.setOnClickListener(this)
            b.c3.b.setOnClickListener(this)
            b.T2.b.setOnClickListener(this)
            b.Y2.b.setOnClickListener(this)
            b.X2.b.setOnClickListener(this)
            b.U2.b.setOnClickListener(this)

            b.N.setOnClickListener {
                showPerformanceInfo(this, b, it)
            }
            b.l0.setOnClickListener {
                playPerformanceVideo(this, b, it)
            }

            // Each spinner refreshes only the section it filters. onNothingSelected is left empty,
            // so losing the selection keeps the data already shown.
            b.F1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionC(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }


            b.G1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionI(this@BowlingInsightsFragment)
                        // Resetting H1 to its first item fires H1's listener when its position
                        // actually changes, which runs refreshSectionI a second time.
                        b.H1.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.H1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionI(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.P1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionG(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.L1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionJ(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.J1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionJ(this@BowlingInsightsFragment)
                        // Same pattern as G1 and H1: K1 goes back to its first item, and if that
                        // changes it, K1's listener runs refreshSectionJ again.
                        b.K1.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.K1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionJ(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.M1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionE(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.U1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionH(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.O1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionF(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.R1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The filter is built from the selected position turned into a string, not
                        // from the item text, and then updateSection runs with -1.
                        setSelectedFilter(
                            this@BowlingInsightsFragment,
                            formatText(this@BowlingInsightsFragment, b.R1.selectedItemPosition.toString())
                        )
                        updateSection(this@BowlingInsightsFragment, -1)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.Q1.onItemSelectedListener =
                SpinnerVisibilityListener(b, this)

            b.S1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionK(this@BowlingInsightsFragment)
                        // T1 is reset after S1 changes, so refreshSectionK may run twice for one
                        // user choice.
                        b.T1.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.T1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {

                        refreshSectionK(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.I1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        refreshSectionD(this@BowlingInsightsFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.N1.onItemSelectedListener = YearSpinnerListener(b, this)

            b.Y.setOnClickListener {
                togglePerformanceCard(b, this, it)
            }

            b.h0.setOnClickListener {
                toggleShotListView(b, it)
            }

            b.P.setOnClickListener {
                showShotAnalysisInfo(this, b, it)
            }

            b.n0.setOnClickListener {
                playShotAnalysisVideo(this, b, it)
            }

            b.a0.setOnClickListener {
                toggleShotAnalysisCard(b, this, it)
            }

            b.b1.setOnCheckedChangeListener { group, checkedId ->
                onShotTypeChanged(this, group, checkedId)
            }

            b.A2.setOnClickListener {
                toggleShowMore(b, this, it)
            }
        }

    }

    /**
     * Compares against "1" and "2" ignoring case. null or any other value maps to "All".
     */
    fun String?.mapBowlingHand(): String = when {
        this.equals("1", true) -> "RHB"
        this.equals("2", true) -> "LHB"
        else -> "All"
    }
}
