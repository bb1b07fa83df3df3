/*
 * Shows a ground owner's bookings in a paged list, filtered by a spinner. onCreate loads the
 * filter options; FilterDataCallback fills filters and the spinner, and each spinner selection
 * reloads page one through loadBookings. loadBookings builds the adapter on the first non-empty
 * response, then either replaces or appends rows. onLoadMoreRequested continues from the page
 * cursor kept in lastResponse. The loading and hasMore flags are shared between these two methods
 * to keep page requests from overlapping. An OK result from a booking detail screen reloads the
 * list and is passed back when leaving.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MyGroundBookingModel
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.o7.ActivityGroundBookingListBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONException

class GroundBookingListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreate. It is public because FilterDataCallback reads the spinner through it.
     */
    lateinit var binding: ActivityGroundBookingListBinding
    private var adapter: MyGroundBookingListAdapterKt? = null
    /**
     * True while a booking request is in flight, which makes onLoadMoreRequested skip.
     */
    private var loading = false
    /**
     * Cleared when a request starts and set again after an error or a non-empty response. While it
     * is false, loadBookings shows the full-screen progress bar.
     */
    private var hasMore = false
    /**
     * Last successful response. Its page data supplies the next page number and datetime cursor.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Set once a detail screen returns OK, so onBackPressed reports RESULT_OK to the caller.
     */
    private var refreshNeeded = false
    private val bookingRequestCode = 3

    /**
     * Index matches the spinner position. It is filled by FilterDataCallback.
     */
    val filters = arrayListOf<FilterModel>()
    /**
     * Backing list handed to the adapter when it is first created.
     */
    private val bookings = arrayListOf<MyGroundBookingModel>()

    /**
     * With true, the placeholder is stretched to full height on white, with the message and no
     * button. With false, it is just hidden.
     */
    private fun showPlaceholder(visibility: Boolean, message: String?) {
        if (visibility) {
            // The cast requires the placeholder's parent to be a RelativeLayout.
            val params = binding.placeholder.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.placeholder.root.layoutParams = params

            binding.placeholder.title.setPadding(
                AppUtils.dpToPx(
                    this,
                    25
                ), AppUtils.dpToPx(
                    this,
                    25
                ), AppUtils.dpToPx(this, 25), 0
            )
            binding.placeholder.root.setBackgroundResource(R.color.white)
            binding.placeholder.root.visibility = View.VISIBLE
            binding.placeholder.button.visibility = View.GONE
            binding.placeholder.title.text = message
            binding.placeholder.title.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_gray
                )
            )
            binding.placeholder.image.setImageResource(R.drawable.relevant_post_blank_stat)
        } else {
            binding.placeholder.root.visibility = View.GONE
        }
    }

    /**
     * nextPage and datetime are null for the first page. isRefresh replaces the shown rows instead
     * of appending to them.
     */
    private fun loadBookings(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        // The full-screen progress is only shown when not paging
        if (!hasMore) binding.progressBar.visibility = View.VISIBLE
        hasMore = false
        loading = true

        // The filter id is read at the spinner's selected position, so filters must already hold
        // that index or this throws.
        val call = NorviRex.apiService.getMyBookingsForGroundOwner(
            AppUtils.getUserId(this@GroundBookingListActivityKt),
            NorviRex.getInstance().accessToken2,
            filters[binding.spinnerFilter.selectedItemPosition].id,
            nextPage,
            datetime,
            12
        )

        // The tag is what onStop uses to cancel this request.
        ApiClient.enqueue("getMyBookingForGroundOwner", call, object : ApiCallback() {
            override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                // After an error, hasMore is set true so a later load-more can retry. Rows already
                // on screen stay when paging. A refresh, or an empty list, shows the error in the
                // placeholder instead.
                if (err != null) {
                    hasMore = true
                    loading = false
                    adapter?.loadMoreFail()
                    if (bookings.size > 0 && !isRefresh) {
                        return
                    } else {
                        showPlaceholder(true, err.message)
                        return
                    }
                }
                // Only successful responses replace the paging cursor.
                lastResponse = response

                AppLogger.log("getMyBookingForGroundOwner $response")

                try {
                    val jsonArray = response?.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val gson = Gson()
                        val listType = BookingListTypeToken().type
                        val list: ArrayList<MyGroundBookingModel> =
                            gson.fromJson(jsonArray.toString(), listType)
                        // The first non-empty response creates the adapter. Booking status is
                        // shown only for the filter at spinner position 0.
                        if (adapter == null) {
                            bookings.addAll(list)
                            adapter =
                                MyGroundBookingListAdapterKt(R.layout.raw_ground_bookings_list_item, bookings)
                            adapter?.showBookingStatus = binding.spinnerFilter.selectedItemPosition == 0
                            adapter?.setEnableLoadMore(true)
                            binding.recyclerView.adapter = adapter

                            adapter?.setOnLoadMoreListener(
                                this@GroundBookingListActivityKt,
                                binding.recyclerView
                            )

                            // A response without page data means there is nothing more to load, so
                            // load-more is ended right away.
                            if (lastResponse?.hasPage() == false) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // On refresh, both the adapter data and bookings are replaced with the
                            // new page, and load-more is re-enabled.
                            if (isRefresh) {
                                adapter?.data?.clear()
                                adapter?.showBookingStatus = binding.spinnerFilter.selectedItemPosition == 0
                                bookings.clear()
                                bookings.addAll(list)
                                adapter?.setNewData(list)
                                adapter?.setEnableLoadMore(true)
                            } else {
                                // When paging, the new rows are appended and the load-more spinner
                                // is stopped.
                                adapter?.addData(list)
                                adapter?.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page. For example, a refresh
                            // returning nextPage 0 ends load-more at once.
                            if (lastResponse?.hasPage() == true) {
                                if (lastResponse?.page?.nextPage == 0L) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        }
                        hasMore = true
                        loading = false
                    } else {
                        // An empty response clears the list only on refresh. An empty later page
                        // keeps the rows already shown.
                        loading = false
                        if (isRefresh) {
                            bookings.clear()
                            adapter?.setNewData(arrayListOf())
                        }
                    }

                    // This also covers the empty-response branch, which skips the check above.
                    if (lastResponse?.hasPage() == true) {
                        if (lastResponse?.page?.nextPage == 0L) {
                            adapter?.loadMoreEnd(true)
                        }
                    }

                    // The placeholder follows the size of bookings: the blank-state message when
                    // it is empty, hidden otherwise.
                    if (bookings.size == 0) {
                        showPlaceholder(true, getString(R.string.relevant_blank_stat_msg))
                    } else {
                        showPlaceholder(false, "")
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * The dialog opened here is dismissed by FilterDataCallback once the response arrives.
     */
    private fun loadFilterData() {
        val dialog = AppUtils.showProgressDialog(this@GroundBookingListActivityKt, true)
        val call = NorviRex.apiService.getFilters(
            AppUtils.getUserId(this@GroundBookingListActivityKt),
            NorviRex.getInstance().accessToken2,
        )

        ApiClient.enqueue(
            "getMyBookingForOwnerFilterData",
            call,
            FilterDataCallback(dialog, this)
        )
    }

    private fun loadFiltersOrShowError() {
        if (!AppUtils.isNetworkAvailable(this@GroundBookingListActivityKt)) {
            // Without a network connection, the retry layout is shown. Its button calls
            // onRetryClick.
            setupRetryButton(R.id.layoutNoInternet, R.id.layMain, ::onRetryClick)
        } else {
            loadFilterData()
        }
    }

    /**
     * Passing -1 sets the items without changing the selection.
     */
    fun setSpinnerItems(
        spinner: SmartMaterialSpinner<*>,
        items: List<String?>?,
        selectedItem: Int
    ) {
        spinner.setItem(items)
        if (selectedItem != -1) {
            spinner.setSelection(selectedItem, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the booking detail screen (request code 3) triggers a refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == bookingRequestCode) {
            loadBookings(null, null, true)
            refreshNeeded = true
        }
    }

    override fun onBackPressed() {
        // Tells the caller the bookings changed if any detail screen returned OK.
        if (refreshNeeded) setResult(Activity.RESULT_OK)
        AppUtils.finishWithAnimation(this@GroundBookingListActivityKt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroundBookingListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.bookings)

        loadFiltersOrShowError()
        setupListeners()
    }

    /**
     * Called by the adapter when the list nears its end. A new page is fetched only when no
     * request is running, the last one succeeded, and its page data reports a next page.
     */
    override fun onLoadMoreRequested() {
        AppLogger.log("onLoadMoreRequested")
        if (loading || !hasMore || lastResponse == null || !lastResponse!!.hasPage() || !lastResponse!!.page.hasNextPage()) {
            // No further page: end the load-more state after a short delay
            Handler().postDelayed({
                if (hasMore) {
                    adapter!!.loadMoreEnd(true)
                }
            }, 1500)
            return
        }
        // Continues from the cursor in the last response, appending rather than replacing.
        loadBookings(
            lastResponse!!.page.getNextPage(),
            lastResponse!!.page.getDatetime(),
            false
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button behaves like back, so it also passes back the refresh
            // result.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Only the booking request is cancelled here. A pending filter request still completes.
        ApiClient.cancel("getMyBookingForGroundOwner")
    }

    private fun setupListeners() {
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Clicks are ignored until the first non-empty response has created the adapter.
                if (this@GroundBookingListActivityKt.adapter == null) return
                val listModel =
                    this@GroundBookingListActivityKt.adapter!!.data[position] as? MyGroundBookingModel
                when (view?.id) {
                    R.id.rtlBookedBy -> {
                        // A null or non-positive bookingUserId means there is no profile to open.
                        if ((listModel?.bookingUserId
                                ?: 0) > 0
                        ) {
                            AppUtils.openPlayerProfile(
                                this@GroundBookingListActivityKt,
                                listModel!!.bookingUserId!!,
                                null, null
                            )
                        }
                    }

                    R.id.rtlTeam -> {
                        if ((listModel?.teamId ?: 0) > 0) {
                            val intent = Intent(
                                this@GroundBookingListActivityKt,
                                TeamDetailProfileActivity::class.java
                            )
                            // The team id is passed as a String extra.
                            intent.putExtra("teamId", listModel?.teamId.toString())
                            startActivity(intent)
                        }
                    }
                }
            }

            // Tapping a row opens its detail screen for a result, so onActivityResult can refresh
            // the list afterwards.
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                if (this@GroundBookingListActivityKt.adapter == null) return
                val listModel =
                    this@GroundBookingListActivityKt.adapter!!.data[i] as? MyGroundBookingModel
                val intent = Intent(
                    this@GroundBookingListActivityKt,
                    ReviewBookGroundDetailsActivity::class.java
                )
                intent.putExtra("extra_slot_booking_id", listModel?.slotBookUserId)
                startActivityForResult(intent, bookingRequestCode)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        })

        binding.spinnerFilter.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Every selection, including the one made while the filters are populated, reloads
                // page one with a refresh.
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    loadBookings(null, null, true)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    /**
     * Retry reloads only the filters. Bookings then load through the spinner selection.
     */
    private fun onRetryClick(view: View) {
        loadFilterData()
    }

}
