package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.Gson
import com.microsoft.clarity.databinding.FragmentSearchResultsBinding
import com.microsoft.clarity.b7.g1 as MarketBrandListener
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONArray
import org.json.JSONException

class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.FeedActionListener,
    MarketBrandListener {
    private var lastResponse: BaseResponse? = null
    private var loading = false
    private var loaded = false
    private var binding: FragmentSearchResultsBinding? = null
    private var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    private var groundAdapter: BookGroundAdapter? = null
    private var streamAdapter: StreamProviderAdapter? = null
    private var associationAdapter: AssociationAdapter? = null

    // Data lists
    private val tournaments = ArrayList<TournamentModel?>()
    private var bookGrounds: ArrayList<BookGroundModel>? = ArrayList()
    private val bookCoaches = ArrayList<BookCoachModel>()
    private val cricketShops = ArrayList<CricketShopsModel>()
    private var streamProviders: ArrayList<StreamProviderModel>? = ArrayList()
    private var associations: ArrayList<AssociationModel?>? = ArrayList()

    var query = ""
    private var category = ""
    private var keyword = ""


    companion object {
        fun newInstance(query: String): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            fragment.query = query
            return fragment
        }
    }


    fun loadAssociations(arr: JSONArray?, refresh: Boolean) {
        if (isVisible && isAdded) {
            try {
                if (refresh) {
                    associations?.clear()
                }
                binding?.emptyView?.visibility = View.GONE
                // Add padding and layout manager only once
                if (associationAdapter == null) {
                    binding?.recyclerView?.setPadding(
                        AppUtils.dpToPx(activity, 8), AppUtils.dpToPx(activity, 4),
                        AppUtils.dpToPx(activity, 8), AppUtils.dpToPx(activity, 8)
                    )
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
                }
                binding?.recyclerView?.visibility = View.VISIBLE

                //parse data
                val currentData = ArrayList<AssociationModel?>()
                if (arr != null) {
                    for (i in 0 until arr.length()) {
                        val item = arr.optJSONObject(i)
                        currentData.add(AssociationModel(item))
                    }
                }

                if (associationAdapter == null) {
                    // First time load → add children
                    associations?.addAll(currentData)
                    associationAdapter = AssociationAdapter(activity, associations, false, 0)

                    associationAdapter!!.setEnableLoadMore(true)
                    binding?.recyclerView?.adapter = associationAdapter
                    binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>, view: View,
                            position: Int
                        ) {
                            val item = associationAdapter?.data?.get(position) as AssociationModel?
                            item?.let {
                                startActivity(
                                    Intent(activity, AssociationDetailActivity::class.java)
                                        .putExtra("association_id", item.associationId)
                                )
                            }
                        }
                    })

                    associationAdapter?.setOnLoadMoreListener(this, binding?.recyclerView)

                    if (lastResponse != null) {
                        if (!lastResponse!!.hasPage()) {
                            associationAdapter?.loadMoreEnd(true)
                        }
                    }
                } else {
                    if (refresh) {
                        associationAdapter?.data?.clear()
                        associations?.clear()
                        associations?.addAll(currentData)
                        associationAdapter?.setNewData(currentData)
                        associationAdapter?.setEnableLoadMore(true)
                    } else {
                        associationAdapter?.addData(currentData)
                        associationAdapter?.loadMoreComplete()
                    }
                }

                if (lastResponse != null) {
                    if (lastResponse!!.hasPage()) {
                        if (lastResponse!!.page.nextPage == 0.toLong()) {
                            associationAdapter?.loadMoreEnd(true)
                        }
                    }
                }

                loaded = true
                loading = false
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            binding?.progressBar?.visibility = View.GONE

            updateEmptyState(associations.isNullOrEmpty(), getString(R.string.search_error))
        }
    }


    fun search(searchTerm: String, apiRequired: Boolean) {
        this.keyword = searchTerm
        binding?.recyclerView?.visibility = View.GONE
        performGlobalSearch(null, null, apiRequired)
    }

    fun loadBookGrounds(arr: JSONArray?, refresh: Boolean) {
        if (isVisible && isAdded) {
            if (refresh) {
                bookGrounds?.clear()
            }
            binding?.emptyView?.visibility = View.GONE

            if (groundAdapter == null) {
                // First time load → add children
                binding?.recyclerView?.setPadding(0, AppUtils.dpToPx(activity, 4), 0, AppUtils.dpToPx(activity, 8))
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
            }
            binding?.recyclerView?.visibility = View.VISIBLE

            //parse data
            val currentData = ArrayList<BookGroundModel>()
            if (arr != null) {
                try {
                    for (i in 0 until arr.length()) {
                        val groundObj = arr.getJSONObject(i)
                        currentData.add(BookGroundModel(groundObj))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            binding?.progressBar?.visibility = View.GONE

            if (groundAdapter == null) {
                bookGrounds?.addAll(currentData)
                groundAdapter = BookGroundAdapter(activity, R.layout.raw_book_ground, bookGrounds)
                groundAdapter!!.setEnableLoadMore(true)

                groundAdapter?.hideInsightsIcon = category.contains("cricInsights")

                binding?.recyclerView?.adapter = groundAdapter
                binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        val item = groundAdapter?.data?.get(position) as BookGroundModel?
                        item?.let {
                            if (view?.id == R.id.btn_contact) {
                                AppUtils.openUrl(activity, it.sponsoredUrl)
                            } else if (view?.id == R.id.btnBook) {
                                if (NorviRex.getInstance().isUserLoggedOut) {
                                    DialogUtils.showMessage(activity, getString(R.string.please_login_msg))
                                } else {
                                    val intent = Intent(activity, BookAGroundListActivityKt::class.java)
                                    intent.putExtra("extra_ground_id", it.groundId)
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val item = groundAdapter?.data?.get(position) as BookGroundModel?
                        item?.let { bookGroundModel ->
                            if (filterType.contains("cricInsights")) {
                                applyAction(bookGroundModel.groundId, bookGroundModel.name)
                            } else {
                                val intent = Intent(activity, BookGroundDetailActivity::class.java)
                                intent.putExtra("groundId", bookGroundModel.groundId)
                                intent.putExtra("title", bookGroundModel.name)
                                intent.putExtra("extra_is_registered", bookGroundModel.isRegistered)
                                intent.putExtra("key_eco_latitude", 0.0)
                                intent.putExtra("key_eco_longitude", 0.0)
                                startActivity(intent)
                            }
                        }
                    }
                })

                groundAdapter?.setOnLoadMoreListener(this, binding?.recyclerView)

                if (lastResponse != null) {
                    if (!lastResponse!!.hasPage()) {
                        groundAdapter?.loadMoreEnd(true)
                    }
                }
            } else {
                if (refresh) {
                    groundAdapter?.data?.clear()
                    bookGrounds?.clear()
                    bookGrounds?.addAll(currentData)

                    groundAdapter?.setNewData(currentData)

                    groundAdapter?.setEnableLoadMore(true)
                } else {
                    groundAdapter?.addData(currentData)
                    groundAdapter?.loadMoreComplete()
                }
            }

            if (lastResponse != null) {
                if (lastResponse!!.hasPage()) {
                    if (lastResponse!!.page.nextPage == 0.toLong()) {
                        groundAdapter!!.loadMoreEnd(true)
                    }
                }
            }

            loaded = true
            loading = false

            updateEmptyState(bookGrounds.isNullOrEmpty(), getString(R.string.search_error))
        }
    }

    fun loadStreamProviders(arr: JSONArray?, refresh: Boolean) {
        if (isVisible && isAdded) {
            try {
                if (refresh)
                    streamProviders?.clear()

                binding?.emptyView?.visibility = View.GONE

                if (streamAdapter == null) {
                    // First time load → add children
                    binding?.recyclerView?.setPadding(
                        0, AppUtils.dpToPx(activity, 4), 0, AppUtils.dpToPx(activity, 8)
                    )
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
                }
                binding?.recyclerView?.visibility = View.VISIBLE

                //parse data
                val currentUmpireList = ArrayList<StreamProviderModel>()
                if (arr != null) {
                    val gson = Gson()
                    for (i in 0 until arr.length()) {
                        val umpire = gson.fromJson(arr.optJSONObject(i).toString(), StreamProviderModel::class.java)
                        currentUmpireList.add(umpire)
                    }
                }

                if (streamAdapter == null) {
                    streamProviders?.addAll(currentUmpireList)

                    streamAdapter = StreamProviderAdapter(R.layout.raw_book_umpire, streamProviders, null)
                    streamAdapter!!.setEnableLoadMore(true)

                    binding?.recyclerView?.adapter = streamAdapter
                    binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            super.onItemChildClick(adapter, view, position)
                            val item = streamAdapter?.data?.get(position) as StreamProviderModel?
                            item?.let {
                                if (view?.id == R.id.img_pic) {
                                    AppUtils.showImage(activity, it.logo)
                                }
                            }
                        }

                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val item = streamAdapter?.data?.get(position) as StreamProviderModel?
                            item?.let {
                                val intent = Intent(activity, LiveStreamProviderDetailsActivityKt::class.java)
                                intent.putExtra("ecosystemId", it.liveStreamProviderId)
                                startActivity(intent)
                            }
                        }
                    })

                    streamAdapter?.setOnLoadMoreListener(this, binding?.recyclerView)

                    if (lastResponse != null) {
                        if (!lastResponse!!.hasPage()) {
                            streamAdapter?.loadMoreEnd(true)
                        }
                    }
                } else {
                    if (refresh) {
                        streamAdapter?.data?.clear()
                        streamProviders?.clear()
                        streamProviders?.addAll(currentUmpireList)
                        streamAdapter?.setNewData(currentUmpireList)
                        streamAdapter?.setEnableLoadMore(true)
                    } else {
                        streamAdapter?.addData(currentUmpireList)
                        streamAdapter?.loadMoreComplete()
                    }
                }

                if (lastResponse != null) {
                    if (lastResponse!!.hasPage()) {
                        if (lastResponse!!.page.nextPage == 0.toLong()) {
                            streamAdapter?.loadMoreEnd(true)
                        }
                    }
                }

                loaded = true
                loading = false
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            binding?.progressBar?.visibility = View.GONE

            updateEmptyState(streamProviders.isNullOrEmpty(), getString(R.string.search_error))
        }
    }


}
