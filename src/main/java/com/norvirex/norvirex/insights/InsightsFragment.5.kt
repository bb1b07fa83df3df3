package com.norvirex.norvirex.insights

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.o7.q6
import com.microsoft.clarity.z6.r

class InsightsFragment : Fragment(), View.OnClickListener, o0, com.microsoft.clarity.y6.a.b {

    var binding: q6? = null
    var matchId = 0
    var typeface: Typeface? = null
    var shareText: String? = null
    var matchDate: String? = null


    var phasesOfPlayModel: PhasesOfPlayModel? = null
    var matchScoreModel: MatchScoreModel? = null
    var bestBatsmanModel: BestBatsmanInInningModel? = null
    var captaincyGridModel: CaptaincyGridModel? = null

    var lastTapTime: Long = 0
    var handler: Handler? = null

    var squaredImageView: SquaredImageView? = null
     var gameChangingOversAdapter: GameChangingOversAdapterKt? = null
     var gameChangingOversFilter: Int? = 0
     var battingFaceOffIndex: Int? = 0
    val onClickListener: View.OnClickListener

    fun setupViews() {
        // The match id falls back to 0 when the launching intent has no "match_id" extra.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        val displayWorms = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val whenOutBowling = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val phasesOfPlayLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val oversVs = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val gameChangingOvers = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The layout managers created above are simply dropped when there is no binding.
        if (binding == null) {
            return
        }

        // The decoration's first argument of 3 matches this span count. Keep them equal if the
        // column count changes.
        binding!!.m1.layoutManager = GridLayoutManager(requireActivity(), 3)
        var spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        binding!!.m1.addItemDecoration(com.microsoft.clarity.z6.m(3, spacing, true, 0))

        binding!!.c1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding!!.g1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        binding!!.k1.layoutManager = displayWorms
        binding!!.U0.layoutManager = whenOutBowling
        binding!!.h1.layoutManager = phasesOfPlayLayoutManager
        binding!!.d1.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding!!.i1.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding!!.e1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding!!.j1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding!!.b1.layoutManager = oversVs
        binding!!.f1.layoutManager = gameChangingOvers


        // With nested scrolling off, these vertical lists scroll together with the enclosing view
        // instead of consuming the drag themselves.
        binding!!.U0.isNestedScrollingEnabled = false
        binding!!.h1.isNestedScrollingEnabled = false
        binding!!.b1.isNestedScrollingEnabled = false
        binding!!.f1.isNestedScrollingEnabled = false



        binding!!.V.setOnClickListener(this)
        binding!!.S.setOnClickListener(this)
        binding!!.W.setOnClickListener(this)
        binding!!.P.setOnClickListener(this)

        binding!!.Q.setOnClickListener(this)
        binding!!.O.setOnClickListener(this)
        binding!!.R.setOnClickListener(this)
        binding!!.U.setOnClickListener(this)
        binding!!.T.setOnClickListener(this)
        binding!!.e0.setOnClickListener(this)
        binding!!.b0.setOnClickListener(this)
        binding!!.f0.setOnClickListener(this)
        binding!!.Y.setOnClickListener(this)
        binding!!.Z.setOnClickListener(this)
        binding!!.X.setOnClickListener(this)
        binding!!.a0.setOnClickListener(this)
        binding!!.d0.setOnClickListener(this)
        binding!!.c0.setOnClickListener(this)
        binding!!.n0.setOnClickListener(this)
        binding!!.k0.setOnClickListener(this)
        binding!!.o0.setOnClickListener(this)
        binding!!.h0.setOnClickListener(this)
        binding!!.i0.setOnClickListener(this)
        binding!!.g0.setOnClickListener(this)
        binding!!.j0.setOnClickListener(this)
        binding!!.m0.setOnClickListener(this)
        binding!!.l0.setOnClickListener(this)

        binding!!.J.setOnClickListener(this)
        binding!!.N.setOnClickListener(this)
        binding!!.G.setOnClickListener(this)
        binding!!.H.setOnClickListener(this)
        binding!!.L.setOnClickListener(this)
        binding!!.M.setOnClickListener(this)
        binding!!.K.setOnClickListener(this)


        tintFilterIcon(binding!!.J, 0)
        tintFilterIcon(binding!!.N, 0)
        tintFilterIcon(binding!!.G, 0)
        tintFilterIcon(binding!!.H, 0)
        tintFilterIcon(binding!!.L, 0)
        tintFilterIcon(binding!!.M, 0)
        tintFilterIcon(binding!!.K, 0)

        // INVISIBLE rather than GONE keeps each view's layout space, so showing one later does not
        // shift the cards around it.
        binding!!.u0.visibility = View.INVISIBLE
        binding!!.y0.visibility = View.INVISIBLE
        binding!!.w0.visibility = View.INVISIBLE
        binding!!.v0.visibility = View.INVISIBLE
        binding!!.s0.visibility = View.INVISIBLE
        binding!!.q0.visibility = View.INVISIBLE
        binding!!.p0.visibility = View.INVISIBLE
        binding!!.t0.visibility = View.INVISIBLE
        binding!!.x0.visibility = View.INVISIBLE

        // Tag 1 marks each view as not yet reported. consumeFirstFullVisibility sets it to 0 on
        // first full visibility, so each view is reported at most once. The tags must be set
        // before the scroll listener below can fire.
        binding!!.u0.tag = 1
        binding!!.y0.tag = 1
        binding!!.w0.tag = 1
        binding!!.v0.tag = 1
        binding!!.s0.tag = 1
        binding!!.q0.tag = 1
        binding!!.p0.tag = 1
        binding!!.t0.tag = 1
        binding!!.x0.tag = 1

        // Captured once so the lambdas below use a non-null reference without repeated !! checks.
        val scrollBinding = binding!!
        val obs: ViewTreeObserver = binding!!.M0.getViewTreeObserver()
        // This fires on every scroll change, many times per gesture. Logging each card only once
        // depends on the tags set above.
        obs.addOnScrollChangedListener {
            trackVisibleCards(scrollBinding, this)
        }

        // Invoked with false once the scroll view stops scrolling
        binding!!.M0.r {
            if(!it){
                com.microsoft.clarity.xl.e.b("event----  stop scrolling")

                if(isViewVisible(scrollBinding.r1)){
                    styleTextView(this,scrollBinding.r1)
                }else   if(isViewVisible(scrollBinding.G1)){
                    styleTextView(this,scrollBinding.G1)
                }else if(isViewVisible(scrollBinding.A1)) {
                    styleTextView(this,scrollBinding.A1)
                }else if(isViewVisible(scrollBinding.z1)) {
                    styleTextView(this,scrollBinding.z1)
                }else if(isViewVisible(scrollBinding.w1)) {
                    styleTextView(this,scrollBinding.w1)
                }else if(isViewVisible(scrollBinding.t1)) {
                    styleTextView(this,scrollBinding.t1)
                }
            }
        }

        binding!!.f2.b.setOnClickListener(onClickListener)
        binding!!.j2.b.setOnClickListener(onClickListener)
        binding!!.c2.b.setOnClickListener(onClickListener)
        binding!!.a2.b.setOnClickListener(onClickListener)
        binding!!.d2.b.setOnClickListener(onClickListener)
        binding!!.b2.b.setOnClickListener(onClickListener)


    }

    fun shareInsights() {
        try {
            val fragment = ShareBottomSheetFragment.newInstance(captureShareBitmap())
            val bundle = bundleOf(
                "extra_share_type" to "image/*",
                "dialog_title" to "Share via",
                "extra_share_text" to shareText,
                "extra_is_share" to true,
                "extra_share_content_type" to "Past Match Bowling Insights",
                "extra_share_content_name" to matchDate
            )
            fragment.arguments = bundle
            fragment.show(
                requireActivity().supportFragmentManager,
                fragment.tag
            )
            // Visibility is restored on both the success and the failure path, so an exception
            // never leaves the views in their capture state.
            setViewsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setViewsVisible(true)
        }
    }

    fun stylePieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(true)

        chart.setExtraOffsets(5f, 10f, 5f, 5f) // left, top, right, bottom offsets

        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        // A 180° sweep starting at rotation 180 (the left side, since 0 is the right) runs
        // clockwise over the top, giving an upper semicircle.
        chart.setMaxAngle(180f) // HALF CHART
        chart.rotationAngle = 180f // rotate to top
        chart.setDrawCenterText(true)

        chart.setCenterTextTypeface(typeface)

        chart.setCenterTextColor(requireContext().resources.getColor(R.color.white))
        chart.setCenterTextSize(14f)

        chart.setHoleColor(com.microsoft.clarity.h0.b.c(requireActivity(), R.color.dark_bold_text))
        chart.setTransparentCircleColor(com.microsoft.clarity.h0.b.c(requireActivity(), R.color.dark_bold_text))
        chart.setTransparentCircleAlpha(110)

        // The translucent ring spans radius 58 to 61, a 3-percent band drawn at alpha 110 of 255
        // around the hole.
        chart.setHoleRadius(58f)
        chart.setTransparentCircleRadius(61f)

        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setTextColor(requireContext().resources.getColor(R.color.white))
        legend.typeface = typeface
        legend.textSize = 14f

        // Position, colour, font and size settings on the legend stay stored but are not drawn
        // while it is disabled.
        legend.setDrawInside(true)
        legend.setEnabled(false)



        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)

        // This later assignment overrides the true set above, so rotation ends up disabled.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        configureChart(chart)
    }


    fun scheduleTitleHide(view: TextView) {
        try {
            // The handler is created lazily on the main looper, so the delayed callback always
            // runs on the UI thread.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Clears every pending callback on this handler, so only the most recent view gets its
            // callback 5000 ms later. Earlier pending views are dropped.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(
                {
                    trackCardViewEvent(this, view)
                },
                5000
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Returns true only the first time a view tagged with 1 becomes fully visible, then resets its tag to 0
    fun consumeFirstFullVisibility(view: View?): Boolean {
        var shouldLog = false
        if (view != null) {
            val visibleRect = Rect()
            val hasVisibleRect = view.getLocalVisibleRect(visibleRect)
            // getLocalVisibleRect returns false when the view is entirely off screen. The height
            // check also rejects partly clipped views, so a card counts only once it is fully
            // shown.
            if (hasVisibleRect && (view.tag != null && view.tag as Int == 1) && visibleRect.height() >= view.height) {
                shouldLog = true
                view.tag = 0
            }
        }
        return shouldLog
    }

    fun showTootTip(
        view: View,
        toolTip: String?,
        durationMillis: Long
    ) {
        // The view is recorded even when no tooltip text is given and the method returns early
        // below.
        if (view is SquaredImageView) {
            squaredImageView = view
        }
        // A null or empty tooltip shows nothing.
        if (toolTip.isNullOrEmpty()) {
            return
        }
        com.microsoft.clarity.y6.a.a(
            requireActivity(),
            com.microsoft.clarity.y6.a.a_2(101)
                .k(R.style.ToolTipLayout).a(view, com.microsoft.clarity.y6.a.d.BOTTOM)
                .c(
                    com.microsoft.clarity.y6.a.c.h,
                    durationMillis
                )
                .d(true).e(toolTip)
                .i(this)
                .j(false).h(true).g(typeface).b()
        )
            .show()
    }

}
