/*
 * Lists a ground's slots day by day, lets the user filter and page through them, and routes a
 * tapped slot to the booking sheet or to the edit or review screens depending on its isSlotBook
 * value and on who created the slot day. Start-up fetches the slot-type filters first, and that
 * callback then loads the first slot page. A separate story request decides the publish icon.
 * Every slot load goes through loadSlotDays, which either rebuilds slotDays (reset) or appends a
 * page, and any screen started through reviewLauncher that returns RESULT_OK triggers a reset
 * load. Multi-slot booking reads the isSelected flags in slotDays, and the help tutorials are
 * chained in publish, share, edit order after each successful load.
 */
package com.norvirex.norvirex.groundbooking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.SlotsTimeFilterAdapterKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.g7.j3
import com.microsoft.clarity.o7.t1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.j
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException

/**
 * Serves as the load-more listener for the day list and as the j.b receiver whose u0 gets the date
 * chosen after openStartDatePicker or openEndDatePicker.
 */
class ManageSlotForGroundActivityKt : BaseActivity2(), BaseQuickAdapter.RequestLoadMoreListener,
    j.b {

    internal lateinit var binding: t1
    /**
     * Comes from the extra_all_slot_data extra; when that extra is absent the title is null and
     * its ids are sent as -1 in requests.
     */
    private var groundData: SlotPerDayData? = null

    private val requestCode = 501
    /**
     * validateSelectedSlots, bookSelectedSlots and clearSlotSelection all read this list, and a
     * reset load replaces its contents with freshly parsed objects.
     */
    private var slotDays = ArrayList<SlotPerDayData>()
    /**
     * Holds the tutorial currently shown; each show method calls D on the old one before replacing
     * it.
     */
    private var showcaseView: com.microsoft.clarity.v6.b? = null
    /**
     * Set after a successful multi-slot booking or a RESULT_OK return from reviewLauncher;
     * onBackPressed then sets RESULT_OK.
     */
    var dataChanged = false
    var slotsFilterAdapter: SlotsTimeFilterAdapterKt? = null
    /**
     * False until the story request succeeds; the menu icon and the publish item's action are both
     * chosen from it at the time they run.
     */
    var hasStory: Boolean = false
    var filterView: View? = null
    /**
     * Created on the first filter tap; its slots string is passed to every later slot request.
     */
    var filterValue: FilterValue? = null
    /**
     * canLoadMore and isLoading are both reset in each loadSlotDays callback; onLoadMoreRequested
     * fetches only when isLoading is false and canLoadMore is true.
     */
    private var canLoadMore = false
    /**
     * The last successful slot response; its page data drives onLoadMoreRequested and the
     * last-page check.
     */
    private var lastResponse: BaseResponse? = null
    private var isLoading = false
    /**
     * Tells u0 which field to fill: true after openStartDatePicker, false after openEndDatePicker
     * or once a start date has been written.
     */
    private var isSelectingStartDate = true
    /**
     * True from sending a slot request until its callback runs; onStop copies it into
     * reloadSlotsOnStart.
     */
    private var slotsRequestPending = false
    private var reloadSlotsOnStart = false
    /**
     * Filled from the slot_type array and handed to the filter adapter, so positions in that row
     * match indexes in this list.
     */
    private val slotTypeFilters = ArrayList<FilterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupViews and setupListeners, because both reach into
        // it.
        binding = t1.c(layoutInflater)
        setContentView(binding.b())
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        setSupportActionBar(binding.l)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Read first so the title and every later request can use its name and ids.
        if (intent.hasExtra("extra_all_slot_data")) {
            groundData =
                intent.extras?.getParcelable("extra_all_slot_data")
        }
        title = groundData?.name
        // TYPE_NULL stops the keyboard from typing into the two date fields, so their text changes
        // only through u0 or the initial extra.
        binding.o.inputType = InputType.TYPE_NULL
        binding.m.inputType = InputType.TYPE_NULL

        if (intent.hasExtra("extra_init_date")) {
            // Display initial date in dd-MM-yyyy format
            binding.o.setText(
                v.n(
                    intent.extras?.getString("extra_init_date").toString(), "yyyy-MM-dd", "dd-MM-yyyy"
                )
            )
        }
        // Starts the load chain: both branches of the filter callback call loadSlotDays, so slots
        // load after the filter request ends.
        loadSlotTypeFilters()

        // Runs alongside the filter request; its callback only sets hasStory and refreshes the
        // menu.
        loadStories(StoryHome(groundData?.groundId ?: -1, 30))
    }

    /**
     * Runs again on each invalidateOptionsMenu call, which the story and slot callbacks make, so
     * the icon follows hasStory.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_manage_slot, menu)

        val publishItem = menu.findItem(R.id.action_publish_slot)

        // Set icon based on hasStory
        publishItem.setIcon(if (hasStory) R.drawable.ic_active_story_20 else R.drawable.ic_add_story_20)

        return true
    }

    /**
     * Every branch falls through to the super call, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_share) {
            val newFragment = ShareSlotBottomSheet.newInstance(groundData, ShareSlotBottomSheet.ContentType.SHARE_SLOT)
            newFragment.isCancelable = true
            newFragment.show(supportFragmentManager, "fragment_alert")
        } else if (item.itemId == R.id.action_publish_slot) {
            // hasStory is read at tap time, so the same item opens either the story screen or the
            // publish sheet.
            if (hasStory) {
                // Show story screen
                val home = StoryHome(groundData?.groundId ?: -1,30)
                val listType = ArrayList<StoryHome>()
                listType.add(home)
                val intent = Intent(this, StoryDetailActivityKt::class.java)
                intent.putExtra("extra_story", listType)
                storyLauncher.launch(intent)
            } else {
                // Publish story
                val newFragment = ShareSlotBottomSheet.newInstance(groundData,
                    ShareSlotBottomSheet.ContentType.PUBLISH_STORE
                )
                newFragment.isCancelable = true
                newFragment.show(supportFragmentManager, "fragment_alert")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private var selectedFilterCount: Int = 1
    private var selectedGroundId: Int? = -1

    /**
     * If the story screen returns RESULT_CANCELED, the publish sheet opens next; any other result
     * leaves the screen as it is.
     */
    private val storyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED) {
                val newFragment = ShareSlotBottomSheet.newInstance(groundData, ShareSlotBottomSheet.ContentType.PUBLISH_STORE)
                newFragment.isCancelable = true
                newFragment.show(supportFragmentManager, "fragment_alert")
            }
        }

    // Launcher
    val reviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                dataChanged = true
                // Refresh slot list after a review booking returned
                loadSlotDays(null, null, true)
            }
        }


    /**
     * Handed to DayWiseSlotsAdapterKt in loadSlotDays; its a routes a slot by isSlotBook, and b is
     * empty.
     */
    val slotActionListener = object : j3 {
        override fun a(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            // Handle slotData selection logic
            e.b("slotData.isSlotBook ${slotData.isSlotBook}");
            // Routing: 0 sends the slot day's creator to UpdateSlotDetailsActivityKt and anyone
            // else to the booking sheet. 1 and 2 open review only for the booking user or the
            // creator and otherwise do nothing. 3 opens review for them and the booking sheet for
            // everyone else. Any other value does nothing.
            when (slotData.isSlotBook) {
                0 -> {
                    // The isUserLoggedOut check short-circuits, so currentUser is read only when a
                    // user is logged in.
                    if (!NorviRex.getInstance()
                            .isUserLoggedOut() && (slotPerDayData.createdBy == NorviRex.getInstance().currentUser.userId)
                    ) {
                        val intent =
                            Intent(this@ManageSlotForGroundActivityKt, UpdateSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id", slotData?.userBookingId)
                        intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                        reviewLauncher.launch(intent)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    } else {
                        // Show book slot dialog
                        if (teams.isEmpty()) {
                            loadTeamsForSlot(slotPerDayData, slotData)
                        } else {
                            val dialog = BookGroundSlotSheet.newInstance(slotPerDayData, slotData, slotPerDayData.slotDate, teams, null)
                            // With isCancelable false, the sheet cannot be dismissed by an outside
                            // tap or by back.
                            dialog.isCancelable = false
                            dialog.show(supportFragmentManager, dialog.tag)
                        }
                    }
                }

                1,
                2 -> {
                    if (slotData.isSlotBookedByLoggedInUser == 1
                        || (!NorviRex.getInstance().isUserLoggedOut()
                                && slotPerDayData.createdBy == NorviRex.getInstance().currentUser.userId)
                    ) {
                        val intent = Intent(this@ManageSlotForGroundActivityKt, ReviewBookGroundDetailsActivity::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id",slotData.userBookingId)
                        intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                        reviewLauncher.launch(intent)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }
                }

                3 -> {
                    // Review slot booking flow

                    if (slotData.isSlotBookedByLoggedInUser == 1
                        || (!NorviRex.getInstance().isUserLoggedOut()
                                && slotPerDayData.createdBy == NorviRex.getInstance().currentUser.userId)
                    ) {
                        val intent =
                            Intent(this@ManageSlotForGroundActivityKt, ReviewBookGroundDetailsActivity::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id", slotData?.userBookingId)
                        intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                        reviewLauncher.launch(intent)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

                    } else {
                        // Show book slot dialog
                        if (teams.isEmpty()) {
                            loadTeamsForSlot(slotPerDayData, slotData)
                        } else {
                            val dialog = BookGroundSlotSheet.newInstance(slotPerDayData, slotData, slotPerDayData.slotDate, teams, null)
                            dialog.isCancelable = false
                            dialog.show(supportFragmentManager, dialog.tag)
                        }
                    }
                }
            }
        }

        override fun b(view: View?) {
        }
    }

    /**
     * Null until the first successful slot response; loadSlotDays creates it once and reuses it
     * after that.
     */
    var dayWiseAdapter: DayWiseSlotsAdapterKt? = null

    private fun setupListeners() {
        // Start date picker
        binding.o.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    v.a2(this, view)
                    openStartDatePicker(binding.o)
                }
            }
        // Clicks also open the picker, because tapping an already focused field fires no new focus
        // change.
        binding.o.setOnClickListener {
            openStartDatePicker(binding.o)
        }
        // End date picker
        binding.m.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    v.a2(this, view)
                    openEndDatePicker(binding.m)
                }
            }
        binding.m.setOnClickListener {
            openEndDatePicker(binding.m)
        }

        // Slot type filter click
        binding.i.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // toggleCheck runs before the ids are collected, so the tapped filter's new state
                // is included.
                slotsFilterAdapter?.toggleCheck(position)
                filterValue = filterValue ?: FilterValue()
                // This is null when nothing is checked, so the next request passes null for the
                // slot filter.
                filterValue?.slots = getSelectedFilterIds(slotTypeFilters)
                invalidateOptionsMenu()
                // A filter change restarts from the first page, with null page and timestamp and
                // reset true.
                loadSlotDays(null, null, true)
            }
        })

        // RecyclerView item click
        binding.h.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val dayData = dayWiseAdapter!!.data[position] as SlotPerDayData?
                when (view?.id) {
                    // Edit and all-day launch through reviewLauncher, so a RESULT_OK from either
                    // reloads the list; share only makes a request.
                    R.id.ivEditSlot -> {
                        val intent =
                            Intent(this@ManageSlotForGroundActivityKt, EditSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", dayData)
                        reviewLauncher.launch(intent)
                        v.e(this@ManageSlotForGroundActivityKt, true)
                    }

                    R.id.ivShareSlot -> {
                        shareBookingSlot(dayData)
                    }

                    R.id.tvBookAllDay -> {
                        val intent =
                            Intent(this@ManageSlotForGroundActivityKt, UpdateSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", dayData)
                        // extra_is_all_day_book marks this as the whole-day launch, unlike the
                        // per-slot launch in slotActionListener, which sends extra_slot_data
                        // instead.
                        intent.putExtra("extra_is_all_day_book", true)
                        intent.putExtra("extra_init_date", dayData?.slotDate)
                        reviewLauncher.launch(intent)
                        v.e(this@ManageSlotForGroundActivityKt, true)
                    }
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }
        })

        // binding.e's visibility works as the select-mode flag: GONE turns the mode on, and any
        // other state turns it off.
        binding.n.setOnClickListener {
            if (binding.e.visibility == View.GONE) {
                binding.n.text = getString(R.string.unselect_slots)
                binding.e.visibility = View.VISIBLE
                dayWiseAdapter?.selectMode = true
                // Rows are redrawn to reflect selectMode. Leaving the mode goes through
                // clearSlotSelection, which also notifies the adapter.
                dayWiseAdapter?.notifyDataSetChanged()
            } else {
                binding.n.text = getString(R.string.select_slots)
                binding.e.visibility = View.GONE
                dayWiseAdapter?.selectMode = false
                clearSlotSelection()
            }
        }
        binding.b.setOnClickListener {
            binding.n.callOnClick()
        }

        // Booking is attempted only when at least one slot is selected; otherwise
        // validateSelectedSlots shows its message.
        binding.c.setOnClickListener {
            if (validateSelectedSlots()) {
                bookSelectedSlots()
            }
        }
    }

    /**
     * Returns true at the first slot whose isSelected is true; because forEachIndexed is inline,
     * the return inside it exits the whole function. A null isSelected counts as unselected. With
     * nothing selected, or with an empty slotDays, g.A gets the multi_slot_full_book_err_msg text
     * and the function returns false.
     */
    private fun validateSelectedSlots(): Boolean {
        slotDays.forEachIndexed { day, days ->
            days.slotData?.forEachIndexed { index, data ->
                if (data.isSelected == true) {
                    return true
                }
            }
        }
        val msg = getString(R.string.multi_slot_full_book_err_msg)
        g.A(this, msg)
        return false
    }

    /**
     * Sends one updateSlot request covering all selected slots; UpdateSlotCallback handles the
     * reply. Days and slots are visited in list order: if day A's second slot and day B's first
     * slot are selected, slots_data holds A's entry and then B's. Each entry has its day's
     * slot_config_id, the slot's day and price config ids, its isSlotBook and slot_book_user_id
     * "-1".
     */
    private fun bookSelectedSlots() {
        var bookingData = JsonObject()
        bookingData.addProperty("booking_app_ground_id", groundData?.bookingAppGroundId)
        var slotArray = JsonArray()

        slotDays.forEachIndexed { day, days ->
            days.slotData?.forEachIndexed { index, data ->
                if (data.isSelected == true) {
                    var slotObj = JsonObject()
                    slotObj.addProperty("slot_config_id", days.slotConfigId)
                    // days.slotData?.get(index) is the element the loop is visiting, so these
                    // values come from the selected slot itself.
                    slotObj.addProperty("slot_day_config_id", days.slotData?.get(index)?.slotDayConfigId)
                    slotObj.addProperty("slot_day_price_config_id", days.slotData?.get(index)?.slotDayPriceConfigId)
                    slotObj.addProperty("slot_book_user_id", "-1")
                    slotObj.addProperty("is_slot_book", days.slotData?.get(index)?.isSlotBook)
                    slotArray.add(slotObj)
                }
            }
        }

        bookingData.add("slots_data", slotArray)
        e.b("bookMultiSlot request $bookingData")

        // The returned dialog is passed to the callback, which calls v.b2 on it when the reply
        // arrives.
        val progressDialog = v.O3(this, true)

        a.b(
            "updateSlot",
            NorviRex.apiService.updateSlot(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                bookingData
            ),
            UpdateSlotCallback(progressDialog, this)
        )
    }

    /**
     * Only the isSelected flags are reset; slotDays keeps all its days and slots.
     */
    private fun clearSlotSelection() {
        slotDays.forEachIndexed { day, days ->
            days.slotData?.forEachIndexed { index, data ->
                data?.isSelected = false
            }
        }
        dayWiseAdapter?.notifyDataSetChanged()
    }


    /**
     * Asks for share text for a single day. slot_dates holds only dayData's date, and Gson stores
     * JSON null there when that date is null; ShareMessageCallback handles the reply.
     */
    private fun shareBookingSlot(dayData: SlotPerDayData?) {
        var bookingData = JsonObject()
        bookingData.addProperty("booking_app_ground_id", groundData?.bookingAppGroundId)
        var slotDateArray = JsonArray()
        slotDateArray.add(dayData?.slotDate)
        bookingData.add("slot_dates", slotDateArray)

        e.b("updateSlot request $bookingData")

        val progressDialog = v.O3(this, true)

        a.b(
            "bookingShareMessage",
            NorviRex.apiService.postBookingShareMessage(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                bookingData
            ),
            ShareMessageCallback(progressDialog, this)
        )
    }

    /**
     * Joins the ids of checked filters with commas, in list order. Returns null for a null or
     * empty list or when no filter is checked. v.l2(ids) picks the first branch: if it does so
     * only while ids is still null, then filters with ids 3, 7 and 9, where 3 and 9 are checked,
     * give "3,9".
     */
    private fun getSelectedFilterIds(list: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (!list.isNullOrEmpty()) {
            for (filter in list) {
                if (filter.isCheck) {
                    selectedFilterCount++
                    ids = if (v.l2(ids)) {
                        filter.id // first item
                    } else {
                        "$ids,${filter.id}" // append
                    }
                }
            }
            e.b("IDS $ids")
        }
        return ids
    }

    /**
     * true shows the blank-state layout with only its image and the message visible and hides
     * binding.f; false hides that layout and shows binding.f again.
     */
    private fun showEmptyState(isEmpty: Boolean, message: String?) {
        if (isEmpty) {
            binding.p.b().visibility = View.VISIBLE
            binding.f.visibility = View.GONE
            binding.p.h.visibility = View.VISIBLE
            binding.p.b.visibility = View.GONE
            binding.p.m.visibility = View.GONE
            binding.p.h.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.p.j.text = message
        } else {
            binding.p.b().visibility = View.GONE
            binding.f.visibility = View.VISIBLE
        }
    }

    /**
     * MyTeamCallback adds the reply's teams to teams and opens the sheet for this slot, so a
     * network wait happens only while the cache is empty.
     */
    private fun loadTeamsForSlot(data: SlotPerDayData, slotData: SlotData) {
        val progressDialog = v.O3(this, true)

        a.b(
            "my_team",
            NorviRex.apiService.searchMyTeamsAlt(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                "",
                null, null, 100
            ),
            MyTeamCallback(progressDialog, data, slotData, this)
        )

    }

    /**
     * Only MyTeamCallback adds to this list and this class never clears it, so after one non-empty
     * reply later slot taps skip the fetch.
     */
    val teams = ArrayList<Team>()

    /**
     * setResult runs before v.P, and only when dataChanged is true, so RESULT_OK is set only after
     * a booking succeeded or a launched screen returned RESULT_OK.
     */
    override fun onBackPressed() {
        if (v.y2(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        if (dataChanged) {
            setResult(RESULT_OK)
        }
        v.P(this)
    }

    /**
     * Fetches one page of slot days between the two date fields, using the current slot filter.
     * page and timeStamp come from lastResponse.page when paging and are null on a fresh load.
     * reset decides whether the result replaces slotDays or is appended.
     */
    internal fun loadSlotDays(page: Long?, timeStamp: Long?, reset: Boolean) {
        binding.g.visibility = View.VISIBLE
        // Set before the request goes out, so onStop can tell that a load has not called back yet.
        slotsRequestPending = true
        // An empty date field is sent as "-1"; otherwise its text goes through v.t0 with
        // dd-MM-yyyy and yyyy-MM-dd. A missing ground id is sent as -1.
        a.b(
            "getRangeDetailsById",
            NorviRex.apiService.getRangeDetailsById(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                groundData?.bookingAppGroundId ?: -1,
                if (binding.o.text.isNullOrEmpty()) "-1" else v.t0(
                    binding.o.text.toString(),
                    "dd-MM-yyyy",
                    "yyyy-MM-dd"
                ),
                if (binding.m.text.isNullOrEmpty()) "-1" else v.t0(
                    binding.m.text.toString(),
                    "dd-MM-yyyy",
                    "yyyy-MM-dd"
                ),
                filterValue?.slots,
                page,
                timeStamp,
                12
            ),
            object : n() {
                override fun a(errResp: ErrorResponse?, response: BaseResponse?) {
                    binding.g.visibility = View.GONE
                    slotsRequestPending = false
                    if (errResp != null) {
                        e.b("getRangeDetailsById $errResp")
                        // After an error, paging stays enabled so a later scroll can retry, and
                        // loadMoreFail marks the load-more footer as failed.
                        canLoadMore = true
                        isLoading = false
                        dayWiseAdapter?.loadMoreFail()
                        if (reset) {
                            slotDays.clear()
                        }
                        // The error message replaces the list only when no rows are left; a failed
                        // later page keeps the rows already shown.
                        if (slotDays.isEmpty())
                            showEmptyState(true, errResp.message)
                    } else {
                        e.b("getRangeDetailsById  $response")
                        lastResponse = response

                        // Parse slot days from response
                        val jsonArray = response?.jsonArray
                        // A response without a jsonArray is treated as an empty page, not as an
                        // error.
                        val result = if (jsonArray != null)
                            Gson().fromJson(
                                jsonArray.toString(), object :
                                    TypeToken<ArrayList<SlotPerDayData>>() {}.type
                            ) as ArrayList<SlotPerDayData>
                        else
                            ArrayList()

                        if (dayWiseAdapter == null) {
                            // First load
                            slotDays.clear()
                            slotDays.addAll(result)
                            // The adapter is created only on the first success and is given
                            // slotDays and slotActionListener.
                            dayWiseAdapter = DayWiseSlotsAdapterKt(
                                R.layout.raw_booking_amount_per_day, slotDays, slotActionListener
                            )
                            dayWiseAdapter?.setEnableLoadMore(true)
                            binding.h.adapter = dayWiseAdapter
                            dayWiseAdapter?.setOnLoadMoreListener(
                                this@ManageSlotForGroundActivityKt,
                                binding.h
                            )
                            // Without page data the footer is ended at once, because
                            // onLoadMoreRequested needs hasPage to fetch more.
                            lastResponse?.let {
                                if (!it.hasPage()) {
                                    dayWiseAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            if (reset) {
                                // Reset adapter list
                                dayWiseAdapter?.data?.clear()
                                slotDays.clear()
                                slotDays.addAll(result)
                                dayWiseAdapter?.setNewData(slotDays)
                                dayWiseAdapter?.setEnableLoadMore(true)

                            } else {
                                // Add new items
                                dayWiseAdapter?.addData(result)
                                // Non-reset pages go only to addData here; loadMoreComplete then
                                // lets the footer request the next page.
                                dayWiseAdapter?.loadMoreComplete()
                            }
                        }

                        canLoadMore = true
                        isLoading = false

                        // Pagination check for last page
                        lastResponse?.let {
                            // A nextPage of 0 marks the last page. For example, a response whose
                            // page.nextPage is 0 ends the footer even though canLoadMore was just
                            // set to true.
                            if (it.hasPage() && it.page.nextPage == 0L) {
                                dayWiseAdapter?.loadMoreEnd(true)
                                dayWiseAdapter?.loadMoreComplete()

                            }
                        }

                        // Show empty state
                        showEmptyState(slotDays.isEmpty(), "")
                        // Update menu to show publish/story option
                        invalidateOptionsMenu()
                        // Each successful load starts the tutorial chain here.
                        showPublishHelpIfNeeded()
                    }
                }
            }
        )
    }

    /**
     * Loads the slot-type filters and then, in both branches, the first slot page, so the filter
     * row is filled before slots arrive unless the filter request fails.
     */
    fun loadSlotTypeFilters() {
        binding.g.visibility = View.VISIBLE
        a.b(
            "getSlotsDataByGroundFilter",
            NorviRex.apiService.getSlotsDataByGroundFilter(
                v.m4(this),
                NorviRex.getInstance().accessToken2
            ),
            object : n() {
                override fun a(errResp: ErrorResponse?, response: BaseResponse?) {
                    binding.g.visibility = View.GONE
                    // A failed filter request shows its message through g.A but still loads slots,
                    // with no filter set yet.
                    if (errResp != null) {
                        e.b("getSlotsDataByGroundFilter err $errResp")
                        val message = errResp.getMessage();
                        g.A(this@ManageSlotForGroundActivityKt, message);
                        loadSlotDays(null, null, true)
                    } else {
                        val jsonObject = response?.jsonObject
                        e.b("getSlotsDataByGroundFilter $jsonObject")
                        try {
                            if (jsonObject != null) {
                                // The id and text of each slot_type entry become a FilterModel;
                                // optString gives "" when a key is missing.
                                var list = jsonObject.optJSONArray("slot_type")
                                if (list != null) {
                                    for (i in 0 until list.length()) {
                                        var filter = FilterModel()
                                        filter.id = list.optJSONObject(i).optString("id")
                                        filter.name = list.optJSONObject(i).optString("text")
                                        slotTypeFilters.add(filter)
                                    }
                                    // binding.i gets an adapter only when at least one filter was
                                    // parsed.
                                    if (slotTypeFilters.isNotEmpty()) {
                                        slotsFilterAdapter =
                                            SlotsTimeFilterAdapterKt(
                                                R.layout.raw_slots_time_filter,
                                                slotTypeFilters
                                            )
                                        binding.i.adapter = slotsFilterAdapter
                                    }
                                }

                            }
                        } catch (e: JSONException) {
                            // After a JSONException, the filters added before it stay, and slots
                            // load either way.
                            e.printStackTrace()
                        }
                        loadSlotDays(null, null, true)
                    }
                }
            }
        )
    }

    /**
     * setAppLocale(ENGLISH) runs before j is built, and u0 later switches to the locale from v.S.
     * Setting isSelectingStartDate makes u0 write the result into binding.o. The end field's time
     * goes in the fourth argument.
     */
    private fun openStartDatePicker(et: EditText) {
        setAppLocale(Locale.ENGLISH)
        isSelectingStartDate = true
        // A blank field opens the picker on today; without an end date there is no upper bound.
        val currentDate = v.p0(et.text.toString(), "dd-MM-yyyy") ?: Date()
        val endDate = v.p0(binding.m.text.toString(), "dd-MM-yyyy")
        j(this).a(
            this@ManageSlotForGroundActivityKt,
            "dd-MM-yyyy",
            0,
            endDate?.time ?: 0,
            currentDate.time
        )
    }

    /**
     * isSelectingStartDate false sends u0's date into binding.m; the start field's time goes in
     * the third argument and 0 in the fourth.
     */
    private fun openEndDatePicker(et: EditText) {
        setAppLocale(Locale.ENGLISH)
        isSelectingStartDate = false
        // A blank field opens the picker on today; without a start date there is no lower bound.
        val currentDate = v.p0(et.text.toString(), "dd-MM-yyyy") ?: Date()
        val startDate = v.p0(binding.o.text.toString(), "dd-MM-yyyy")
        j(this).a(
            this@ManageSlotForGroundActivityKt,
            "dd-MM-yyyy",
            startDate?.time ?: 0,
            0,
            currentDate.time
        )

    }

    /**
     * Sets the locale and layout direction on resources.configuration, then makes that
     * configuration's locale the JVM default. The context returned by createConfigurationContext
     * is not kept.
     */
    fun setAppLocale(locale: Locale?) {
        val resources = resources
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        createConfigurationContext(config)
        Locale.setDefault(resources.configuration.locale)
    }

    /**
     * Empty, like x0; only u0 acts on a chosen date.
     */
    override fun D(date: String?) {
    }

    override fun x0(date: String?) {
    }

    /**
     * Restores the locale from v.S before writing the date. After a start date is written the flag
     * turns false, so a result that arrives without a new openStartDatePicker call fills
     * binding.m. Every date triggers a reset load from the first page.
     */
    override fun u0(date: String?) {
        setAppLocale(Locale(v.S(this)))
        if (isSelectingStartDate) {
            isSelectingStartDate = false
            binding.o.setText(date)
        } else {
            binding.m.setText(date)
        }
        loadSlotDays(null,null,true)
    }

    /**
     * Fetches more only when isLoading is false, canLoadMore is true and the last response reports
     * a next page. For example, a page.nextPage of 3 with hasNextPage true calls loadSlotDays with
     * 3 and page.datetime. Otherwise the footer is ended after 1500 ms, but only if canLoadMore is
     * still true then.
     */
    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        if (!isLoading && canLoadMore && lastResponse != null
            && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()
        ) {
            var page = lastResponse?.page?.nextPage
            loadSlotDays(page, lastResponse?.page?.datetime, false)
        } else {
            Handler().postDelayed(
                {
                    if (canLoadMore)
                        dayWiseAdapter?.loadMoreEnd(true)
                },
                1500,
            )
        }
    }

    /**
     * A null view shows nothing. Tapping tvShowCaseLanguage calls v.n3, dismisses the tutorial and
     * rebuilds it on the same view; tapping the target view dismisses it and moves on through
     * showShareHelpIfNeeded.
     */
    private fun showEditSlotTutorial(view: View?) {
        if (view == null) {
            return
        }

        val listener = com.microsoft.clarity.v6.a { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    v.n3(this)
                    showcaseView!!.D()
                    showEditSlotTutorial(view)
                }

                view.id -> {
                    dismissShowcase()
                    showShareHelpIfNeeded()
                }
            }
        }
        // Any tutorial already on screen is dismissed before showcaseView is replaced.
        showcaseView?.D()

        showcaseView = com.microsoft.clarity.v6.b(this@ManageSlotForGroundActivityKt, view)
        showcaseView!!
            .L(0)
            .M(v.H0(this@ManageSlotForGroundActivityKt, R.string.edit_slot_help_title))
            .G(v.H0(this@ManageSlotForGroundActivityKt, R.string.edit_slot_help_msg))
            .J(v.H0(this@ManageSlotForGroundActivityKt, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, listener)
            .H(view.id, listener)
            .B(true)
            .C(true)
            .K(v.y(this@ManageSlotForGroundActivityKt, -7))

        showcaseView!!.N()
    }

    /**
     * Same flow as showEditSlotTutorial, with the publish title and message;
     * showPublishHelpIfNeeded passes it the publish menu item's view.
     */
    fun showPublishTutorial(view: View?) {

        if (view == null) {
            return
        }

        val listener = com.microsoft.clarity.v6.a { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    v.n3(this)
                    showcaseView!!.D()
                    showPublishTutorial(view)
                }

                view.id -> {
                    dismissShowcase()
                    showShareHelpIfNeeded()
                }
            }
        }
        showcaseView?.D()

        showcaseView = com.microsoft.clarity.v6.b(this@ManageSlotForGroundActivityKt, view)
        showcaseView!!
            .L(0)
            .M(v.H0(this@ManageSlotForGroundActivityKt, R.string.publish_story_help_title))
            .G(v.H0(this@ManageSlotForGroundActivityKt, R.string.publish_story_help_msg))
            .J(v.H0(this@ManageSlotForGroundActivityKt, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, listener)
            .H(view.id, listener)
            .B(true)
            .C(true)
            .K(v.y(this@ManageSlotForGroundActivityKt, 1))

        showcaseView!!.N()

    }

    /**
     * Same flow as showEditSlotTutorial, with the share title and message; tapping its target
     * calls showShareHelpIfNeeded again, which then moves on to the edit step.
     */
    fun showShareTutorial(view: View?) {

        if (view == null) {
            return
        }

        val listener = com.microsoft.clarity.v6.a { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    v.n3(this)
                    showcaseView!!.D()
                    showShareTutorial(view)
                }

                view.id -> {
                    dismissShowcase()
                    showShareHelpIfNeeded()
                }
            }
        }
        showcaseView?.D()

        showcaseView = com.microsoft.clarity.v6.b(this@ManageSlotForGroundActivityKt, view)
        showcaseView!!
            .L(0)
            .M(v.H0(this@ManageSlotForGroundActivityKt, R.string.share_slot_help_title))
            .G(v.H0(this@ManageSlotForGroundActivityKt, R.string.share_slot_help_msg))
            .J(v.H0(this@ManageSlotForGroundActivityKt, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, listener)
            .H(view.id, listener)
            .B(true)
            .C(true)
            .K(v.y(this@ManageSlotForGroundActivityKt, 1))

        showcaseView!!.N()
    }

    override fun onStart() {
        super.onStart()
        // The flag is reset first, so the reload runs once for each stop that left a request
        // unfinished.
        if (reloadSlotsOnStart) {
            reloadSlotsOnStart = false
            loadSlotDays(null, null, true)
        }
    }

    override fun onStop() {
        // slotsRequestPending is copied before a.a is called with the slot request's tag, so a
        // load that had not called back by onStop is issued again by the next onStart.
        reloadSlotsOnStart = slotsRequestPending
        a.a("getRangeDetailsById")
        a.a("deleteRange")
        a.a("updateRange")
        super.onStop()
    }

    /**
     * Any non-error reply sets hasStory to true, whatever the reply holds, and rebuilds the menu;
     * an error sets it false without rebuilding the menu.
     */
    private fun loadStories(home: StoryHome) {
        a.b(
            "get_stories", NorviRex.apiService.getStoryDetail(
                v.m4(this), NorviRex.getInstance().accessToken2,
                home.typeCode,
                home.typeId
            ), object : n() {
                override fun a(errResp: ErrorResponse?, response: BaseResponse?) {
                    if (errResp != null) {
                        e.b("err $errResp")
                        hasStory = false
                        return
                    }

                    e.b("stories detail response $response")

                    try {
                        hasStory = true
                        invalidateOptionsMenu()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Last step of the tutorial chain; it returns at once when d reports its key as set. Otherwise
     * n writes the key right after scheduling, before the 600 ms lookup, so if row 0 has no view
     * by then, no tutorial appears and the key is still set.
     */
    fun showEditHelpIfNeeded() {
        if (r.f(this, b.m)
                .d("pref_key_edit_slot_help", false)
        ) return

        try {
            Handler().postDelayed(
                {
                    if (binding.h.layoutManager?.findViewByPosition(0) != null) {
                        var itemView = binding.h.layoutManager?.findViewByPosition(0)
                        showEditSlotTutorial(itemView?.findViewById<View>(R.id.ivEditSlot))
                    }
                }, 600
            )
            r.f(
                this,
                b.m
            ).n("pref_key_edit_slot_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First step of the chain. Assuming d returns what n stored, the trace is: the first load
     * shows publish; its target leads to share; share's target calls showShareHelpIfNeeded again,
     * whose key is now set, so edit follows. The edit target then passes through share and edit
     * with both keys set, and the chain stops.
     */
    private fun showPublishHelpIfNeeded() {
        if (r.f(this, b.m).d("keyPublishSlotHelp", false)) {
            showShareHelpIfNeeded()
            return
        }
        try {
            Handler().postDelayed({
                // The lookup happens only after 600 ms; if the publish item view is not found
                // then, showPublishTutorial returns without showing anything, and the key is still
                // set.
                var view = binding.l.findViewById<View>(R.id.action_publish_slot)
                showPublishTutorial(view)
            }, 600)
            r.f(this, b.m).n("keyPublishSlotHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showShareHelpIfNeeded() {
        if (r.f(this, b.m).d("keySharelotHelp", false)) {
            showEditHelpIfNeeded()
            return
        }
        try {
            Handler().postDelayed({
                var view = binding.l.findViewById<View>(R.id.action_share)
                showShareTutorial(view)
            }, 600)
            r.f(this, b.m).n("keySharelotHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissShowcase() {
        showcaseView?.D()
    }

    /**
     * Passes the booking request to the review screen as a string in extra_request_data; a
     * RESULT_OK from that screen returns through reviewLauncher and reloads the list.
     */
    fun launchReviewBooking(
        data: SlotPerDayData?,
        modifyData: SlotData?,
        bookingDetails: JsonObject
    ) {
        val intent =
            Intent(this, ReviewBookGroundDetailsActivity::class.java)
        intent.putExtra("extra_all_slot_data", data)
        intent.putExtra("extra_slot_data", modifyData)
        intent.putExtra("extra_request_data", bookingDetails.toString())
        intent.putExtra("extra_init_date", data?.slotDate)
        reviewLauncher.launch(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

}
