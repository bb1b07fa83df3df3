/*
 * Shows a list of weekly marketplace reports and lets the user pick another month on a filter
 * screen. On creation it requests the report with -1 for month and year and also requests the list
 * of selectable months; the two callback classes fill reports and filters and drive setErrorState
 * and the adapter. The filter menu item and the empty view's button both send filters to
 * MarketPlaceFilterActivity with request code 401, and onActivityResult reads the checked entry
 * back, updates the header and badge, and reloads. Tapping a row flips its expand flag and redraws
 * only that row.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.adapter.WeeklyReporterAdapterKt
import com.norvirex.norvirex.marketplace.model.WeeklyReport
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.ActivityWeeklyReportBinding
import com.microsoft.clarity.utils.AppUtils

class WeeklyReportActivityKt : BaseActivity() {
    lateinit var binding: ActivityWeeklyReportBinding
        private set
    /**
     * WeeklyReportCallback replaces this on every successful load, and it stays null until the
     * first one.
     */
    var adapter: WeeklyReporterAdapterKt? = null
    /**
     * Holds month choices whose id is "month,year". The whole list is sent to the filter screen
     * and read back from its result.
     */
    var filters: ArrayList<FilterModel> = ArrayList()
        private set
    private val filterRequestCode = 401
    /**
     * Shared with WeeklyReportCallback and given to the adapter as its data, so an index here
     * equals a row position.
     */
    val reports: ArrayList<WeeklyReport> = ArrayList()
    /**
     * Badge view inside the filter menu item. It stays null until onCreateOptionsMenu runs, so
     * updateFilterBadge does nothing before then.
     */
    private var filterCountText: TextView? = null

    fun updateFilterBadge(count: Int) {
        filterCountText?.let {
            if (count > 0) {
                it.visibility = View.VISIBLE
                filterCountText?.text = count.toString()
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == filterRequestCode) {
            if (data != null) {
                // Indices from this returned list are applied to this.filters, so its order and
                // size are expected to match that list.
                val filters =
                    data.getParcelableArrayListExtra<FilterModel>("weekly_report")!!
                // Ends at the last checked index, or stays 0 when nothing is checked; for example,
                // with entries 1 and 2 checked it becomes 2.
                var position = 0
                for ((i, item) in filters.withIndex()) {
                    if (item.isCheck) {
                        position = i
                    } else {
                        this.filters[i].isCheck = false
                    }
                }
                // False only when nothing came back checked, because position is then 0 and entry
                // 0 is unchecked.
                if (filters[position].isCheck) {
                    val fromTo = filters[position].id
                    // Splits the id that WeeklyReportFilterDataCallback built; for example, "6,99"
                    // leads to loadWeeklyReport(6, 99).
                    val dropDownValue =
                        fromTo.split(",")
                    binding.tvHeader.text = getString(R.string.header_weekly_report) + " (" + filters[position].name + ")"
                    updateFilterBadge(1)
                    this.filters[position].isCheck = true
                    loadWeeklyReport(dropDownValue[0].toInt(), dropDownValue[1].toInt())
                } else {
                    // No month chosen: return to the startup view, with the current month in the
                    // header and -1 for both request values.
                    binding.tvHeader.text =
                        getString(R.string.header_weekly_report) + " (" + AppUtils.getCurrentDate("MMMM yyyy") + ")"
                    loadWeeklyReport(-1, -1)
                    updateFilterBadge(0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeeklyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        // The badge sits in the filter item's action view, so taps are handled by a listener on
        // that view and not by onOptionsItemSelected.
        val filterMenuItem = menu!!.findItem(R.id.action_filter)
        val infoItem = menu.findItem(R.id.action_info)
        val filterActionView = menu.findItem(R.id.action_filter).actionView
        filterCountText = filterActionView?.findViewById<View>(R.id.txtCount) as TextView
        infoItem.isVisible = false
        filterMenuItem.isVisible = true
        filterActionView.setOnClickListener {
            val i = Intent(this, MarketPlaceFilterActivity::class.java)
            i.putExtra("filterType", this.localClassName)
            i.putExtra(
                "weekly_report", filters
            )
            startActivityForResult(i, filterRequestCode)
            AppUtils.startTransitionAnimation(this, true)
        }
        updateFilterBadge(0)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.finishTransitionAnimation(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * True hides the list and header and shows the message with a button that opens the same
     * filter screen. False only swaps visibility back and leaves the old text in the hidden empty
     * view.
     */
    fun setErrorState(isError: Boolean, errorMessage: String) {
        if (isError) {
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.tvHeader.visibility = View.GONE
            binding.layoutEmptyView.tvTitle.visibility = View.VISIBLE
            binding.layoutEmptyView.tvTitle.text = errorMessage
            binding.layoutEmptyView.tvDetail.visibility = View.GONE
            binding.layoutEmptyView.tvDetail.text = ""
            binding.layoutEmptyView.ivImage.setImageResource(R.drawable.ic_report)
            binding.layoutEmptyView.btnAction.visibility = View.VISIBLE
            binding.layoutEmptyView.btnAction.text = getString(R.string.reset_filter)
            binding.layoutEmptyView.btnAction.setOnClickListener {
                val i = Intent(this, MarketPlaceFilterActivity::class.java)
                i.putExtra("filterType", this.localClassName)
                i.putExtra(
                    "weekly_report", filters
                )
                startActivityForResult(i, filterRequestCode)
                AppUtils.startTransitionAnimation(this, true)
            }
        } else {
            binding.layoutEmptyView.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvHeader.visibility = View.VISIBLE
            binding.layoutEmptyView.btnAction.visibility = View.GONE
        }
    }

    /**
     * <h1>loadWeeklyReport</h1>
     * using for loadWeeklyReport from API
     * @param month pass month
     * @param year pass year
     */
    fun loadWeeklyReport(month: Int?, year: Int?) {
        // The dialog goes to WeeklyReportCallback, which hides it on every response.
        val dialog = AppUtils.showProgress(this, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("month", month)
        jsonObject.addProperty("year", year)

        ApiClient.enqueue(
            "get-marketplace-post-weekly-report",
            NorviRex.apiService.getMarketplacePostWeeklyReport(
                AppUtils.getDeviceId(this@WeeklyReportActivityKt),
                NorviRex.getInstance().getAccessToken2(), jsonObject
            ), WeeklyReportCallback(dialog, this)
        )
    }

    /**
     * <h1>loadFilterData</h1>
     * using for loadFilterData from API
     */
    fun loadFilterData() {
        // Emptied first because WeeklyReportFilterDataCallback appends, so a second load would
        // otherwise duplicate entries.
        if (filters.size > 0)
            filters.clear()
        val dialog = AppUtils.showProgress(this, true)
        ApiClient.enqueue(
            "player_filter_data",
            NorviRex.apiService.getPlayerFilterData(
                AppUtils.getDeviceId(this@WeeklyReportActivityKt),
                NorviRex.getInstance().getAccessToken2()
            ), WeeklyReportFilterDataCallback(dialog, this@WeeklyReportActivityKt)
        )
    }

    fun setupViews() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.header_weekly_report)
        // Both requests are queued asynchronously, so the header below is set before either
        // response arrives.
        loadWeeklyReport(-1, -1)
        binding.tvHeader.text =
            getString(R.string.header_weekly_report) + " (" + AppUtils.getCurrentDate(
                "MMMM yyyy"
            ) + ")"
        loadFilterData()
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Indexes reports directly because the adapter was built on that same list.
                // isExpand is a nullable Boolean and is forced non-null here.
                reports[position].isExpand = !reports[position].isExpand!!
                this@WeeklyReportActivityKt.adapter!!.notifyItemChanged(position)
            }
        })

    }
}
