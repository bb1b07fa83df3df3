/*
 * Shows a paged list of past purchases. onCreate sets up the list, then either starts the first
 * request or wires a retry action. loadPurchaseHistory fetches ten records per request and parses
 * the JSON array into PurchaseHistoryModel objects. onLoadMoreRequested asks for the next page
 * using the page number and datetime kept from the last response. The isLoading and isDataLoaded
 * flags and lastResponse are shared between the response callback and the load-more hook, so a
 * page is requested only after the previous response has been handled.
 */
package com.norvirex.norvirex.user

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PurchaseHistoryModel
import com.norvirex.norvirex.user.adapter.PurchaseHistoryAdapter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import androidx.core.content.res.ResourcesCompat
import com.microsoft.clarity.o7.k2
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

class PurchaseHistoryActivityKt : BaseActivity2(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: k2
    private var isLoading = false
    /**
     * Set false when a request starts and true once its response, success or error, has been
     * handled; together with isLoading it decides whether load-more may start a request.
     */
    private var isDataLoaded = false
    val purchaseHistoryModels = ArrayList<PurchaseHistoryModel>()
    private var adapter: PurchaseHistoryAdapter? = null
    /**
     * Holds the most recent successful response; its page block supplies nextPage and datetime for
     * the following request and signals the last page.
     */
    private var lastResponse: BaseResponse? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = k2.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.purchase_history)
        setupRecyclerView()
        // When this check fails, the retry action on the no-internet and swipe layouts reruns the
        // first-page load instead.
        if (!v.A2(this)) {
            binding.m.visibility = View.GONE
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout) { loadPurchaseHistory(null, null) }
        } else {
            loadPurchaseHistory(null, null)
        }
    }

    private fun setupRecyclerView() {

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.n.setLayoutManager(layoutManager)
        binding.r.isEnabled = false

        binding.n.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view?.id) {
                    R.id.ivDownload -> {
                        // position indexes purchaseHistoryModels, the list the adapter was built
                        // from, so the tapped row's downloadLink is passed on.
                        v.V2(this@PurchaseHistoryActivityKt, purchaseHistoryModels[position].downloadLink)
                    }
                }
            }
        })
    }

    /**
     * Both arguments are null for the first page, and later calls pass the values from
     * lastResponse.page. The request asks for ten records each time.
     */
    private fun loadPurchaseHistory(nextPageNo: Long?, dateTime: Long?) {
        // Only a load made before any response has been handled shows binding.m, so paging
        // requests leave it hidden.
        if (!isDataLoaded) {
            binding.m.visibility = View.VISIBLE
        }

        isDataLoaded = false
        isLoading = true
        val purchaseHistory = NorviRex.apiService.getPurchaseHistory(v.m4(this), NorviRex.instance.accessToken2, nextPageNo, dateTime, 10)
        com.microsoft.clarity.d7.a.b("get-purchase-history", purchaseHistory, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                binding.m.visibility = View.GONE
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("err $err")
                    // An error with no items yet shows its message in the empty view; with items
                    // already listed, the list stays and only the load-more step is marked as
                    // failed.
                    if (purchaseHistoryModels.size == 0) {
                        showEmptyView(true, err.message)
                    }
                    isDataLoaded = true
                    isLoading = false
                    // adapter is still null if the first page fails, so this call then does
                    // nothing.
                    adapter?.loadMoreFail()
                } else {
                    val jsonArray = baseResponse!!.data as JsonArray
                    com.microsoft.clarity.xl.e.b("purchase history $jsonArray")
                    try {
                        showEmptyView(false, "")
                        lastResponse = baseResponse
                        val gson = Gson()
                        val listArrayAapterList = ArrayList<Any>()
                        val jsonRY = JSONArray(jsonArray.toString())
                        val listType = object : TypeToken<ArrayList<PurchaseHistoryModel?>?>() {}.type
                        var uploadedAdList = gson.fromJson<ArrayList<PurchaseHistoryModel>>(jsonRY.toString(), listType)

                        // The first page seeds the list, creates the adapter and registers this
                        // activity for load-more; every later page is appended to the adapter
                        // instead.
                        if (adapter == null) {
                            purchaseHistoryModels.clear()
                            purchaseHistoryModels.addAll(uploadedAdList)
                            adapter = PurchaseHistoryAdapter(purchaseHistoryModels)
                            binding.n.setAdapter(adapter)
                            adapter?.setEnableLoadMore(true)
                            adapter?.setOnLoadMoreListener(this@PurchaseHistoryActivityKt, binding.n)
                        } else {
                            adapter?.addData(uploadedAdList)
                            adapter?.loadMoreComplete()
                            // A nextPage of 0 marks the last page. For example, if page 3 comes
                            // back with nextPage 0, loadMoreEnd ends further loading after
                            // appending it.
                            if (lastResponse != null && lastResponse!!.hasPage()) {
                                if (lastResponse!!.page.nextPage == 0L) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        }
                        isDataLoaded = true
                        isLoading = false

                        // With no items after parsing, a fixed string resource is shown in the
                        // empty view instead of the list.
                        if (purchaseHistoryModels.size == 0) {
                            showEmptyView(true, getString(R.string.error_book_ground))
                        } else {
                            showEmptyView(false, "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun showEmptyView(isShow: Boolean, message: String) {
        // Hiding affects only the root view, while showing also sets the image and the message
        // text and hides binding.i.d.
        if (!isShow)
            binding.i.b().visibility = View.GONE
        else {
            binding.i.b().visibility = View.VISIBLE
            binding.i.c.visibility = View.VISIBLE
            binding.i.c.setImageResource(R.drawable.tournament_match_empty_card)
            binding.i.e.text = message
            binding.i.d.visibility = View.GONE
        }
    }

    override fun onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.b("onLoadMoreRequested")
        // While a request is in flight, isLoading is true and isDataLoaded is false, so neither
        // branch runs and the call is ignored. When a next page exists, the load starts and the
        // method returns early.
        if (!isLoading && isDataLoaded) {
            if (lastResponse != null && lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage()) {
                    loadPurchaseHistory(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    return
                }
            }
        }

        // This is reached when there is no page info or no next page. Load-more is ended only
        // after a response has been handled.
        if (isDataLoaded) {
            if (adapter != null) {
                adapter!!.loadMoreEnd(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.getItemId()) {
            // After finish, the item still falls through to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onStop() {
        super.onStop()
        // Uses the same tag string that loadPurchaseHistory passes when starting the request.
        com.microsoft.clarity.d7.a.a("get-purchase-history")
    }

    /**
     * The title is shown through the action bar with a font span covering the whole text, for
     * example 0 to 16 for a 16-character title. Without an action bar, the default behaviour
     * applies.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val str = SpannableString(title)
            str.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = str
            v.M(str.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

}
