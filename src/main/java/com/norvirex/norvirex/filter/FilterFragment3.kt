package com.norvirex.norvirex.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.microsoft.clarity.w8.g1

/**
 * One tab of the common filter screen (and of the auto schedule's filter): the options of one kind (arguments "filterType" and the tab
 * "position"), checked by tapping. The options are the screen's own list, so checking one marks
 * it in the list that the screen joins on apply; a page that the system rebuilds (after a turn or a
 * restore) takes that list from the page the screen adds in its place. "extra_is_multiple_selection"
 * false allows one option at a time; without it several may be checked.
 */
class FilterFragment3 : Fragment() {
    var filterList: ArrayList<FilterModel> = arrayListOf()
    var adapter: FilterAdapter? = null
    var position = 0
    var isMultipleSelection = true

    companion object factory {
        fun create(filterList: ArrayList<FilterModel>): FilterFragment3 {
            val fragment = FilterFragment3()
            fragment.filterList = filterList
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_filter_common_list, container, false)
        position = arguments?.getInt("position", 0) ?: 0
        isMultipleSelection = arguments?.getBoolean("extra_is_multiple_selection", true) ?: true
        // a rebuilt page has no list: it takes its screen's, now or once the screen's pages come
        val pager = container as? ViewPager
        if (pager?.adapter != null) takeListOf(pager.adapter) else pager?.addOnAdapterChangeListener { _, _, pages -> takeListOf(pages) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvFilterItems)
        val tvEmpty = view.findViewById<TextView>(R.id.tvFilterEmpty)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        tvEmpty.visibility = if (filterList.isEmpty()) View.VISIBLE else View.GONE
        val filterAdapter = FilterAdapter(activity, R.layout.raw_filter, filterList, true, false)
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, index: Int) {
                toggle(index)
            }
        })
        recyclerView.adapter = filterAdapter
        adapter = filterAdapter
        // the screen adds its tabs after the pager has made this page, so the mark waits for them
        view.post { showIndicator() }
        return view
    }

    /** Shows the list of the page that the screen has added at this page's position. */
    fun takeListOf(pages: PagerAdapter?) {
        val page = (pages as? g1)?.z()?.getOrNull(position) as? FilterFragment3
        if (page == null || page === this) return
        filterList = page.filterList
        adapter?.setNewData(filterList)
        view?.findViewById<TextView>(R.id.tvFilterEmpty)?.visibility = if (filterList.isEmpty()) View.VISIBLE else View.GONE
        showIndicator()
    }

    fun toggle(index: Int) {
        if (index < 0 || index >= filterList.size) return
        val model = filterList[index]
        if (!isMultipleSelection) {
            val checked = model.isCheck
            for (item in filterList) {
                item.isCheck = false
            }
            model.isCheck = !checked
        } else {
            model.isCheck = !model.isCheck
        }
        adapter?.notifyDataSetChanged()
        showIndicator()
    }

    fun clearSelection() {
        for (item in filterList) {
            item.isCheck = false
        }
        adapter?.notifyDataSetChanged()
        showIndicator()
    }

    fun showIndicator() {
        (activity as? FilterCommonActivity)?.updateTabIndicator(position, filterList.any { it.isCheck })
        (activity as? FilterAutoScheduleActivity)?.updateTabIndicator(position, filterList.any { it.isCheck })
    }
}
