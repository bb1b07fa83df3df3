/*
 * Shows one range's booking slots as a list of days, lets the user pick a single slot or a whole
 * day, and opens UpdateSlotDetailsActivityKt for that choice. onCreate builds the binding and then
 * runs setupViews, which reads the range, ground and starting date from intent extras and makes
 * the first loadSlotConfig call, followed by setupListeners. Every later load, from swipe refresh,
 * a picked date or clearing the date, sends the date text (or "-1" when it is blank) and replaces
 * the whole list adapter with the parsed result. When the child activity returns RESULT_OK for
 * requestCode, this screen returns RESULT_OK to its own caller and closes.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.groundbooking.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.groundbooking.UpdateSlotDetailsActivityKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.RangeListModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.g7.j3
import com.microsoft.clarity.o7.b3
import com.microsoft.clarity.v6.a
import com.microsoft.clarity.v6.b
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.j
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.util.Date

class RangeWiseSlotDetailsActivityKt : BaseActivity(), j.b, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Comes from the "extra_range_details" extra. Its slotConfigId is sent with every load (-1
     * when the range is null), and its fromDate and toDate bound scrollToToday.
     */
    private var rangeModel: RangeListModel? = null
    private var helpShowcase: b? = null
    /**
     * Taken from "extra_ground_details", or built from "extra_ground_id" and "extra_ground_name"
     * when that extra is absent. It is forwarded to every UpdateSlotDetailsActivityKt launch.
     */
    var groundDetails: BookGroundModel? = null
    /**
     * Both launches use this code, and onActivityResult reads it as this.requestCode because its
     * own parameter has the same name.
     */
    private val requestCode = 5
    /**
     * Replaced as a whole on each successful load. scrollToToday searches it by slotDate.
     */
    private var slotList: ArrayList<SlotPerDayData> = ArrayList()

    private lateinit var binding: b3
    var adapter: DayWiseSlotsAdapterKt? = null
    var legendsAdapter: LegendsAdapter? = null



    /**
     * Handed to each new DayWiseSlotsAdapterKt, so it outlives the adapters that are rebuilt on
     * each load.
     */
    val slotListener = object : j3 {
        override fun a(slot: SlotPerDayData, slotData: SlotData) {

            e.b("slotData.isSlotBook " + slotData.isSlotBook)
            // Only available (0) or half booked (3) slots can be booked
            if ((slotData.isSlotBook == 0 || slotData.isSlotBook == 3)) {
                // Single-slot booking passes both the day and the chosen slot, with the all-day
                // flag false.
                val intent = Intent(this@RangeWiseSlotDetailsActivityKt, UpdateSlotDetailsActivityKt::class.java)
                intent.putExtra("extra_all_slot_data", slot)
                intent.putExtra("extra_slot_data", slotData)
                intent.putExtra("extra_is_all_day_book", false)
                intent.putExtra("extra_ground_details", groundDetails)
                startActivityForResult(intent, requestCode)
                v.e(this@RangeWiseSlotDetailsActivityKt, true)
            }
        }

        override fun b(view: View?) {
            showHelp(view)
        }
    }


    private fun setupViews() {
        setSupportActionBar(binding.k)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Swipe refresh
        binding.j.setOnRefreshListener(this)
        binding.j.setColorSchemeResources(
            R.color.colorPrimary, R.color.green_background_color,
            R.color.orange_dark, R.color.blue
        )

        binding.i.layoutManager = LinearLayoutManager(this)

        // Extras are read before the first load because loadSlotConfig needs rangeModel and the
        // date field.
        if (intent != null && intent.hasExtra("extra_range_details")) {
            rangeModel = intent.extras?.get("extra_range_details") as RangeListModel?
            title = rangeModel?.rangeName
        }
        if (intent != null && intent.hasExtra("extra_ground_details")) {
            groundDetails = intent.extras?.get("extra_ground_details") as BookGroundModel?
        }
        // A starting date filters the first load to that date and also turns off the scroll to
        // today.
        if (intent != null && intent.hasExtra("extra_init_date")) {
            val date = intent.extras?.get("extra_init_date") as String?
            binding.n.text = date
        }
        // The id fallback applies only when no ground model was passed.
        if (groundDetails == null && intent != null && intent.hasExtra("extra_ground_id")) {
            groundDetails = BookGroundModel().apply {
                bookingAppGroundId = intent.extras?.getInt("extra_ground_id", -1)!!
                this.name = intent.extras?.getString("extra_ground_name", "")
            }
        }
        binding.d.visibility = View.GONE
        binding.h.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.h.isNestedScrollingEnabled = false
        // The legend has three fixed entries built by buildLegendItems.
        legendsAdapter = LegendsAdapter(R.layout.raw_legends, buildLegendItems())
        binding.h.setPadding(
            v.y(
                this,
                12
            ), v.y(this, 12), v.y(this, 12), 0
        )
        binding.h.adapter = legendsAdapter

        loadSlotConfig()
    }
    private fun showDatePicker(date: String?) {
        // A blank date opens the picker on today.
        val dateToShow = v.p0(date, "dd-MM-yyyy") ?: Date()
        // This pattern matches the text written into the date field and the input pattern
        // loadSlotConfig converts.
        j(this).a(
            this, "dd-MM-yyyy", 0, 0,
            dateToShow.time
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result closes the screen and reports success upward. Any other result
        // leaves the current list as it is, without reloading.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {

            setResult(RESULT_OK)
            finish()

        }
    }

    private fun setupListeners() {
        binding.h.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }
        })
        binding.i.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Row positions index the data of the adapter built in the last successful load,
                // the same adapter the list shows.
                val slot = this@RangeWiseSlotDetailsActivityKt.adapter!!.data[position] as SlotPerDayData
                when (view?.id) {

                    R.id.tvBookAllDay -> {

                        // Whole-day booking sends the day without "extra_slot_data" and sets the
                        // all-day flag to true.
                        val intent = Intent(this@RangeWiseSlotDetailsActivityKt, UpdateSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", slot)
                        intent.putExtra("extra_is_all_day_book", true)
                        intent.putExtra("extra_ground_details", groundDetails)
                        startActivityForResult(intent, requestCode)
                        v.e(this@RangeWiseSlotDetailsActivityKt, true)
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

        binding.n.setOnClickListener { showDatePicker(binding.n.text.toString()) }
        // Clearing the date reverses u0: it empties the field, hides this control and reloads
        // without a date filter, which lets the load scroll to today again.
        binding.m.setOnClickListener {
            binding.n.text = ""
            binding.m.visibility = View.GONE
            binding.m.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.sign_up_text_light))
            loadSlotConfig()
        }
    }

    private fun loadSlotConfig() {
        // The progress handle is kept so the callback can dismiss it whatever the outcome.
        val progress = v.O3(this, true)

        // The call is registered under "getGroundSlotConfig", the same name onStop passes along.
        com.microsoft.clarity.d7.a.b("getGroundSlotConfig",
            NorviRex.apiService.getGroundSlotConfig(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                rangeModel?.slotConfigId ?: -1,
                if (binding.n.text.isNullOrEmpty()) {
                    "-1"
                } else {
                    // The field's day-month-year text is rewritten into year-month-day order for
                    // the request.
                    v.t0(
                        binding.n.text.toString(),
                        "dd-MM-yyyy",
                        "yyyy-MM-dd"
                    )
                }
            ),
            object : n() {
                // Both the progress and the refresh spinner stop first. An error shows the empty
                // state with its message and returns before any parsing. If both arguments are
                // null, nothing else changes.
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    v.b2(progress)
                    binding.j.isRefreshing = false
                    errorResponse?.let {
                        e.b("getGroundSlotConfig $it")

                        val errorMessage = it.message
                        showEmptyState(true, errorMessage)
                        return
                    }

                    e.b("getGroundSlotConfig  $baseResponse")
                    baseResponse?.jsonArray?.let {
                        val gson = Gson()
                        val listType = object : TypeToken<ArrayList<SlotPerDayData>>() {}.type
                        // Gson needs the TypeToken to build the generic ArrayList<SlotPerDayData>.
                        // The list gets a fresh adapter instead of having the old one updated, and
                        // legend checks are cleared.
                        slotList = gson.fromJson(it.toString(), listType) as ArrayList<SlotPerDayData>
                        adapter = DayWiseSlotsAdapterKt(
                            R.layout.raw_booking_amount_per_day, slotList, slotListener
                        )
                        legendsAdapter?.clearChecks()
                        binding.i.adapter = adapter

                        // Scrolling to today runs after 500 ms and only when no date filter is
                        // set.
                        if (binding.n.text.isNullOrEmpty()) {
                            Handler().postDelayed({
                                scrollToToday()
                            }, 500)
                        }
                        // An empty result shows the empty state with the default blank message.
                        showEmptyState(slotList.isNullOrEmpty())
                        invalidateOptionsMenu()
                    }
                }
            }
        )
    }

    /**
     * Today's "dd-MM-yyyy" string is passed to v.p with the range's fromDate and toDate. Only when
     * that returns true does the loop smooth-scroll to the first day whose slotDate equals today's
     * string. If no day matches, nothing scrolls.
     */
    private fun scrollToToday() {
        val toDayDate = v.j0("dd-MM-yyyy")
        if (v.p(
                toDayDate, rangeModel?.fromDate,
                rangeModel?.toDate
            )
        ) {
            for (i in 0 until slotList.size) {
                if (slotList[i].slotDate.equals(
                        v.j0("dd-MM-yyyy")
                    )
                ) {
                    binding.i.smoothScrollToPosition(i)
                    break
                }
            }
        }
    }

    /**
     * The list container f and the empty view o are shown in turn, and d stays hidden either way.
     * In the empty view, only the image and the message are shown.
     */
    private fun showEmptyState(shouldShow: Boolean, error: String = "") {
        if (!shouldShow) {
            binding.o.b().visibility = View.GONE
            binding.f.visibility = View.VISIBLE
            binding.d.visibility = View.GONE
        } else {
            binding.o.b().visibility = View.VISIBLE
            binding.f.visibility = View.GONE
            binding.d.visibility = View.GONE

            binding.o.h.visibility = View.VISIBLE
            binding.o.b.visibility = View.GONE
            binding.o.m.visibility = View.GONE
            binding.o.h.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.o.j.text = error
        }
    }

    /**
     * Left empty, as is D. Only u0 acts on the string it receives.
     */
    override fun x0(
        datePickerWidget: String?
    ) {
    }

    override fun D(datePickerWindow: String?) {

    }

    /**
     * The received date is written into the field, the clear control is shown in the win_team
     * colour, and the list reloads filtered by that date.
     */
    override fun u0(
        date: String?
    ) {
        binding.n.text = date
        binding.m.visibility = View.VISIBLE
        binding.m.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.win_team))
        loadSlotConfig()
    }

    /**
     * The ids "0", "1" and "3" match the isSlotBook values slotListener checks.
     */
    private fun buildLegendItems(): List<FilterModel> {
        return mutableListOf(
            FilterModel("0", "Available", false),
            FilterModel("1", "Booked", false),
            FilterModel("3", "Half Booked", false)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Home runs onBackPressed and still falls through to super, whose result is returned.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Three request names are passed here, though this screen only registers
        // "getGroundSlotConfig".
        com.microsoft.clarity.d7.a.a("getGroundSlotConfig")
        com.microsoft.clarity.d7.a.a("deleteRange")
        com.microsoft.clarity.d7.a.a("updateRange")
        super.onStop()
    }

    override fun onRefresh() {
        loadSlotConfig()
    }

    private fun dismissHelp() {
        helpShowcase?.D()
    }

    /**
     * A null anchor does nothing. The preference "pref_key_booking_slot_help" is written as true,
     * and any showcase already open is dismissed before a new one is built. Tapping the language
     * control closes the showcase and rebuilds it on the same anchor. Tapping the anchor dismisses
     * it.
     */
    private fun showHelp(anchorView: View?) {
        anchorView ?: return
        r.f(
            this,
            com.microsoft.clarity.z6.b.m
        ).n("pref_key_booking_slot_help", true)
        val showcaseListener = a { id, shot ->
            if (id == R.id.tvShowCaseLanguage) {
                v.n3(this)
                helpShowcase!!.D()
                showHelp(anchorView)
            } else if (id == anchorView.id) {
                dismissHelp()
            }
        }
        helpShowcase?.D()
        helpShowcase = b(this, anchorView)
        helpShowcase?.L(1)?.M(
            v.H0(
                this,
                R.string.book_title
            )
        )?.G(
            v.H0(
                this,
                R.string.book_help
            )
        )?.J(
            v.H0(
                this,
                R.string.guide_language
            )
        )
            ?.u(R.id.tvShowCaseLanguage, showcaseListener)
            ?.H(anchorView.id, showcaseListener)
            ?.B(true)?.C(true)
            ?.K(v.y(this, 1))
        helpShowcase?.N()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = b3.c(layoutInflater)
        setContentView(binding.b())
        setupViews()
        setupListeners()
    }

    override fun onBackPressed() {
        // When v.y2 returns true, SplashActivity is started before v.P runs.
        if (v.y2(this)) {
            val returnIntent = Intent(this, SplashActivity::class.java)
            startActivity(returnIntent)
        }
        v.P(this)
    }

}
