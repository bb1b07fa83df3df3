package com.norvirex.norvirex.insights

import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.g9.g
import com.microsoft.clarity.h0.b
import com.microsoft.clarity.o7.q6
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.y6.a
import com.microsoft.clarity.z6.v

class InsightsFragment : Fragment(), View.OnClickListener, o0, a.b {
    private var rootView: View? = null
    private var shareText: String? = null
    private var matchDate: String? = null
    private var binding: q6? = null

    private var lastTapTime: Long = 0
    private var extraRunGivenModel: ExtraRunGivenModel? = null
    private var bestBatsmanAdapter: BestBatsmanAdapter? = null
    private var squaredImageView: SquaredImageView? = null
    private var filterList: ArrayList<FilterModel>? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    private val phaseFilterKey: String
    private val gameChangingFilterKey: String
    private val faceOffFilterKey: String

    private var extraGivenFilter: Int? = null
    private var inningsType: Int? = null
    private var bestBatsmanFilter: Int? = null
    private var extraRunFilter: Int? = null
    private var boundariesFilter: Int? = null
    private var gameChangingOversFilter: Int? = null
    private var battingFaceOffIndex: Int? = null

    private val onClickListener: View.OnClickListener

    fun setRecyclerListener() {
        binding?.o1?.k(object :
            OnItemClickListener {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Mark the tapped phase and redraw every row so the earlier selection loses its
                // highlight.
                headToHeadPhasesAdapter?.selectedPosition = position
                headToHeadPhasesAdapter?.notifyDataSetChanged()
                // Requires phase data to be loaded already; the non-null assertion throws if
                // graphData is null.
                val list = phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats
                val adapterList = TeamHeadToHeadAdapterKt(list)
                binding?.Z0?.adapter = adapterList

            }
        })

        binding?.U0?.k(object :
            OnItemClickListener {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bestBatsman = bestBatsmanAdapter?.data?.get(position) as TopBatsman?
                if (bestBatsman != null) {
                    // Rows with no dismissal details never toggle, so their arrow and panel stay
                    // as they are.
                    if (bestBatsman.outDataList != null && bestBatsman.outDataList.size > 0) {
                        if (!bestBatsman.isExpand) {
                            // The flag lives on the model, so the expanded state follows the item
                            // rather than the recycled row view.
                            bestBatsman.isExpand = true
                            (bestBatsmanAdapter?.getViewByPosition(
                                binding?.U0,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_up_arrow_white)
                            // getViewByPosition returns null for rows not laid out; then only the
                            // flag changes and the icon and panel calls do nothing.
                            v.J(
                                bestBatsmanAdapter?.getViewByPosition(
                                    binding?.U0,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        } else {
                            bestBatsman.isExpand = false
                            (bestBatsmanAdapter?.getViewByPosition(
                                binding?.U0,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_down_arrow_white)
                            v.x(
                                bestBatsmanAdapter?.getViewByPosition(
                                    binding?.U0,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        }
                    }
                }
            }
        })

        binding?.h1?.k(object :
            OnItemClickListener {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Same expand/collapse toggle as the first batsman list, driven by the second
                // adapter and list.
                val bestBatsman = secondBestBatsmanAdapter?.data?.get(position) as TopBatsman?
                if (bestBatsman != null) {
                    if (bestBatsman.outDataList != null && bestBatsman.outDataList.size > 0) {
                        if (!bestBatsman.isExpand) {
                            bestBatsman.isExpand = true
                            (secondBestBatsmanAdapter?.getViewByPosition(
                                binding?.h1,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_up_arrow_white)
                            v.J(
                                secondBestBatsmanAdapter?.getViewByPosition(
                                    binding?.h1,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        } else {
                            bestBatsman.isExpand = false
                            (secondBestBatsmanAdapter?.getViewByPosition(
                                binding?.h1,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_down_arrow_white)
                            v.x(
                                secondBestBatsmanAdapter?.getViewByPosition(
                                    binding?.h1,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        }
                    }
                }
            }
        })

        binding?.S0?.setOnCheckedChangeListener { radioGroup,i-> onTeamToggleChanged(radioGroup,i) }

        binding?.T0?.setOnCheckedChangeListener { group, checkedId ->
            onOversFilterChanged(group, checkedId)
        }


    }

    /**
     * A view counts as visible only if it is shown and its on-screen rectangle overlaps the bounds
     * from g.f() and g.e().
     */
    fun isViewVisible(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false

        // Get the view rect
        val viewRect = Rect()
        view.getGlobalVisibleRect(viewRect)

        // Get screen bounds
        val screenRect = Rect(0, 0, g.f(), g.e())

        // intersect returns false when the rectangles do not overlap and clips viewRect when they
        // do.
        return viewRect.intersect(screenRect)
    }

    //Analytic code start from here
    fun startTimer() {
        // A running timer is never restarted, so repeated calls keep the first start time.
        if (lastTapTime == 0.toLong()) lastTapTime = System.currentTimeMillis()
        e.b("timer--- Start")
    }


    //open filter dialog
    fun showFilterDialog(filterType: String, selectedFilter: Int) {
        // Must leave filterList non-null; the cast below throws on null.
        populateFilters()
        val df = FilterDialogFragment.newInstance()

        val DIALOG_FRAGMENT = 1
        // 1 is DialogFragment's no-title style.
        df.setStyle(DIALOG_FRAGMENT, 0)

        val args = Bundle().apply {
            putString("dialog_title", getString(R.string.select_filter_type))
            putString("filterType", filterType) // Pass the filter type
            putParcelableArrayList("filter_data", filterList as ArrayList<out Parcelable>)
            putInt("selectedFilter", selectedFilter)
        }
        df.arguments = args
        df.isCancelable = true
        // Lets the dialog pass the chosen filter back to this fragment.
        df.setTargetFragment(this, 0)
        //show
        val fm: FragmentManager = requireActivity().supportFragmentManager
        df.show(fm, "fragment_alert")
    }

    fun tintFilterIcon(imageView: SquaredImageView, selectedId: Int?) {
        imageView.setColorFilter(
            b.c(
                requireActivity(),
                R.color.orange
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Unknown or null card names do nothing; each known card has its own delay in milliseconds.
     */
    fun highlightCard(cardName: String?) {
        binding?.let { b ->
            when (cardName) {
                "types-of-wickets-taken" -> showViewDelayed(b.u, 600)
                "extras-comparison" -> showViewDelayed(b.h, 500)
                "ball-wise-boundaries" -> showViewDelayed(b.d, 1000)
                "fours-sixes-given" -> showViewDelayed(b.f, 800)
                "captaincy-grid" -> showViewDelayed(b.g, 1200)
                "top-three-bowlers" -> showViewDelayed(b.e, 1300)
            }
        }
    }

    override fun l0(selectedId: Int?, data: String?) {
        binding?.apply {
            // data names which filter changed: the keys "0" to "3" are checked first, then the
            // three key fields, all ignoring case. A null data matches none.
            if (data.equals("0", true)) {
                extraGivenFilter = selectedId
                tintFilterIcon(J, selectedId)
                renderChart()
            } else if (data.equals("1", true)) {
                inningsType = selectedId
                tintFilterIcon(N, selectedId)
                setupWicketsCharts()
            } else if (data.equals("2", true)) {
                bestBatsmanFilter = selectedId
                tintFilterIcon(G, bestBatsmanFilter)
                bindBestBatsmanGraph()
            } else if (data.equals("3", true)) {
                boundariesFilter = selectedId
                tintFilterIcon(H, boundariesFilter)
                bindBoundariesInOver()
            } else if (data.equals(phaseFilterKey, true)) {
                extraRunFilter = selectedId
                tintFilterIcon(M, extraRunFilter)
                fetchPhasesOfPlay()
            } else if (data.equals(gameChangingFilterKey, true)) {
                gameChangingOversFilter = selectedId
                tintFilterIcon(L, gameChangingOversFilter)
                loadGameChangingOvers()
            } else if (data.equals(faceOffFilterKey, true)) {
                battingFaceOffIndex = selectedId
                tintFilterIcon(K, battingFaceOffIndex)
                loadBattingFaceOff()
            }
        }
    }

    override fun l1(lastPerformedGesture: a.e) {
        squaredImageView?.apply {
            setImageResource(R.drawable.help_gray_18)
            // Clearing the reference makes later gesture callbacks leave the icon alone until
            // another view is stored.
            squaredImageView= null
        }
    }

    fun handleIntentCard() {
        // Without an attached activity there is no intent to read.
        if (!isAdded)
            return

        if (activity?.intent != null && activity?.intent!!.hasExtra("extra_selected_card_name")) {
            val tabType =
                activity?.intent?.getExtras()?.getString("extra_selected_tab_name", "")
            // Only a "bowling" tab name highlights a card; a missing tab name yields "" and does
            // nothing.
            if (tabType.equals("bowling")) {
                val cardName =
                    activity?.intent?.getExtras()?.getString("extra_selected_card_name", "")
                highlightCard(cardName)
            }
        }
    }

    fun trackTimeSpent() {
        if (lastTapTime > 0) {
            try {
                // Calculate the time spent
                val timeSpent = ((System.currentTimeMillis() - lastTapTime) / 1000).toInt()
                e.b("timer--- Sec $timeSpent")
                // Sessions shorter than one second are not logged.
                if (timeSpent > 0) {
                    q.a(activity).b(
                        "past_match_bowling_insights_time_spent",
                        "timeSpent",
                        timeSpent.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Always reset, even after a failed log, so the next startTimer begins a fresh session.
        lastTapTime = 0
    }

    fun shareInsights2() {
        setViewsVisible(false)
        reloadInsights()
        logActionEvent(matchDate, "share")
    }

    /**
     * Uses this fragment's resources, so it only works while attached; e.g. 16f at density 2.0
     * gives 32f.
     */
    fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this, resources.displayMetrics
        )
    }
}
