/*
 * Shows either the grounds to book or one ground's bookable slots, and routes slot taps into
 * booking. With a positive "extra_ground_id", onCreate calls loadGround, and on success that calls
 * loadSlotDays, which fills slotDays and lists them in DayWiseSlotsAdapterKt. Otherwise
 * loadGrounds lists the grounds, and a Book button reopens this activity for that ground. Slot
 * taps reach slotListener: a bookable slot needs a logged-in user and the teams list, fetched once
 * into teams, before BookGroundSlotSheet opens. A RESULT_OK from the review or calendar screens
 * reloads the slots.
 */
package com.norvirex.norvirex.groundbooking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.microsoft.clarity.g7.j3
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.ViewGroundBookingActivity
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Booking a ground. Opened with "extra_ground_id" (a ground's Book button), it shows that ground's
 * days with their slots: a free or half-booked slot opens the booking sheet and then the booking's
 * review, a slot the user booked opens its booking, and a day opens the ground's slot calendar.
 * Opened without it ("isFromSource", the feed), it lists the grounds to book.
 */
class BookAGroundListActivityKt : BaseActivity() {

    /**
     * This is 0 when the extra is missing, which selects the ground list instead of one ground.
     */
    var groundId = 0
    /**
     * Set only by loadGround. While it is null, onActivityResult does not reload, and loadSlotDays
     * sends -1 as the id.
     */
    var ground: BookGroundModel? = null
    /**
     * This is the list handed to BookGroundAdapter. Click handlers index into it by adapter
     * position, so it has to stay in step with the rows.
     */
    val grounds = ArrayList<BookGroundModel>()
    /**
     * Refilled in place on each reload, because the day adapter was built on this same list and is
     * only notified afterwards.
     */
    val slotDays = ArrayList<SlotPerDayData>()
    /**
     * Loaded on the first bookable-slot tap and reused for later sheets. If that load brings
     * nothing, it stays empty and the next tap tries again.
     */
    val teams = ArrayList<Team>()
    /**
     * Both request codes only label the launch; onActivityResult reloads on RESULT_OK from either.
     */
    private val reviewRequestCode = 1
    private val calendarRequestCode = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_a_ground_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        groundId = intent.getIntExtra("extra_ground_id", 0)
        title = getString(R.string.book_a_ground_title)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.book_a_ground_title)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.btnMyBookings).setOnClickListener { openMyBookings() }
        // Any positive id shows one ground's slots; 0 or a negative id lists all grounds.
        if (groundId > 0) loadGround() else loadGrounds()
    }

    /**
     * Ends a load by hiding the spinner and setting the text below it; an empty string clears an
     * earlier error.
     */
    private fun showMessage(message: String?) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<TextView>(R.id.tvDetail).text = message
    }

    private fun loadGrounds() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_book_ground",
            NorviRex.apiService.getBookGroundList(v.m4(this), NorviRex.getInstance().accessToken2, null, null, null, null, null, null),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // On error only the message shows, and the recycler is left without an
                    // adapter.
                    if (errorResponse != null) {
                        showMessage(errorResponse.message)
                        return
                    }
                    showMessage("")
                    // A missing array leaves the spinner hidden and the list unchanged.
                    val jsonArray = response?.jsonArray ?: return
                    grounds.clear()
                    for (i in 0 until jsonArray.length()) {
                        grounds.add(BookGroundModel(jsonArray.optJSONObject(i)))
                    }
                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                    recyclerView.adapter = BookGroundAdapter(this@BookAGroundListActivityKt, R.layout.raw_book_ground, grounds)
                    // Child clicks (Book, contact) and row clicks all use the adapter position as
                    // an index into grounds.
                    recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            super.onItemChildClick(adapter, view, position)
                            val item = grounds[position]
                            if (view?.id == R.id.btnBook) {
                                // Book opens this same activity again, this time in single-ground
                                // mode for that ground's id.
                                val intent = Intent(this@BookAGroundListActivityKt, BookAGroundListActivityKt::class.java)
                                intent.putExtra("extra_ground_id", item.groundId)
                                startActivity(intent)
                            } else if (view?.id == R.id.btn_contact) {
                                v.X2(this@BookAGroundListActivityKt, item.sponsoredUrl)
                            }
                        }

                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            // A tap elsewhere on the row opens the ground's detail screen, given
                            // its id and name as the title.
                            val intent = Intent(this@BookAGroundListActivityKt, BookGroundDetailActivity::class.java)
                            intent.putExtra("groundId", grounds[position].groundId)
                            intent.putExtra("title", grounds[position].name)
                            startActivity(intent)
                        }
                    })
                }
            })
    }

    /**
     * The ground's detail gives its name, its booking id (the id its slots are kept under) and
     * whether the user has bookings there.
     */
    private fun loadGround() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_ground_detail",
            NorviRex.apiService.getGroundDetail(v.m4(this), NorviRex.getInstance().accessToken2, groundId, 0.0, 0.0, 1),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (errorResponse != null) {
                        showMessage(errorResponse.message)
                        return
                    }
                    // Without a detail object the spinner stays visible and no slots are
                    // requested.
                    val jsonObject = response?.jsonObject ?: return
                    ground = BookGroundModel(jsonObject)
                    title = ground?.name
                    findViewById<TextView>(R.id.tvTitle).text = ground?.name
                    // The My bookings button shows only when isBooked is exactly 1.
                    findViewById<View>(R.id.btnMyBookings).visibility = if (ground?.isBooked == 1) View.VISIBLE else View.GONE
                    // Slots are fetched only after the detail arrives, because their request needs
                    // bookingAppGroundId from it.
                    loadSlotDays()
                }
            })
    }

    fun loadSlotDays() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // Slots are requested by bookingAppGroundId, not by groundId; -1 goes out when ground is
        // null.
        com.microsoft.clarity.d7.a.b("getRangeDetailsById",
            NorviRex.apiService.getRangeDetailsById(v.m4(this), NorviRex.getInstance().accessToken2, ground?.bookingAppGroundId ?: -1,
                "-1", "-1", null, null, null, 12),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (errorResponse != null) {
                        showMessage(errorResponse.message)
                        return
                    }
                    val jsonArray = response?.jsonArray
                    slotDays.clear()
                    if (jsonArray != null) {
                        // Gson maps the array's text onto a list of SlotPerDayData. A null array
                        // leaves slotDays empty, which brings up the no-slots message.
                        slotDays.addAll(Gson().fromJson<ArrayList<SlotPerDayData>>(jsonArray.toString(),
                            object : TypeToken<ArrayList<SlotPerDayData>>() {}.type))
                    }
                    showMessage(if (slotDays.isEmpty()) getString(R.string.no_slots_to_book) else "")
                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                    // The adapter and its row listener are set up on the first load only. Later
                    // reloads, such as after a booking, just refresh, so a row tap is never
                    // handled twice.
                    if (recyclerView.adapter == null) {
                        val adapter = DayWiseSlotsAdapterKt(R.layout.raw_booking_amount_per_day, slotDays, slotListener)
                        // The owner's actions (edit, share, book the whole day) are the calendar's.
                        adapter.viewOnly = true
                        recyclerView.adapter = adapter
                        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                                // A tap on a day row opens the calendar starting from that day.
                                openCalendar(slotDays[position])
                            }
                        })
                    } else {
                        recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * A free (0) or half-booked (3) slot is booked through the sheet; a slot booked by the user
     * opens that booking.
     */
    val slotListener = object : j3 {
        // This check comes before isSlotBook, so a slot the user booked opens its review whatever
        // its booking state. An isSlotBook value other than 0 or 3 is ignored.
        override fun a(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            if (slotData.isSlotBookedByLoggedInUser == 1) {
                val intent = Intent(this@BookAGroundListActivityKt, ReviewBookGroundDetailsActivity::class.java)
                intent.putExtra("extra_all_slot_data", slotPerDayData)
                intent.putExtra("extra_slot_data", slotData)
                // extra_slot_booking_id points the review at the existing booking, while
                // openBookingReview sends extra_request_data for a new one.
                intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                startActivityForResult(intent, reviewRequestCode)
            } else if (slotData.isSlotBook == 0 || slotData.isSlotBook == 3) {
                // A logged-out user gets only the login message and no sheet.
                if (NorviRex.getInstance().isUserLoggedOut) {
                    g.H(this@BookAGroundListActivityKt, getString(R.string.please_login_msg))
                } else if (teams.isEmpty()) {
                    loadTeams(slotPerDayData, slotData)
                } else {
                    showSlotSheet(slotPerDayData, slotData)
                }
            }
        }

        override fun b(view: View?) {
        }
    }

    /**
     * The user's teams are offered in the sheet; the sheet opens even when they can't be loaded.
     */
    private fun loadTeams(slotPerDayData: SlotPerDayData, slotData: SlotData) {
        val progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("my_team",
            NorviRex.apiService.searchMyTeamsAlt(v.m4(this), NorviRex.getInstance().accessToken2, "", null, null, 100),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is closed first, whatever the outcome.
                    v.b2(progressDialog)
                    // An error and a missing array are treated alike: no teams are added, and the
                    // sheet still opens.
                    val jsonArray = if (errorResponse == null) response?.jsonArray else null
                    if (jsonArray != null) {
                        for (i in 0 until jsonArray.length()) {
                            teams.add(Team(jsonArray.getJSONObject(i)))
                        }
                    }
                    showSlotSheet(slotPerDayData, slotData)
                }
            })
    }

    private fun showSlotSheet(slotPerDayData: SlotPerDayData, slotData: SlotData) {
        // The sheet gets the day, the slot, the day's date and the teams collected so far.
        val dialog = BookGroundSlotSheet.newInstance(slotPerDayData, slotData, slotPerDayData.slotDate, teams, null)
        // Not cancelable, so the back key or a touch outside cannot dismiss the sheet partway
        // through.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * The ground's slot calendar from this day on.
     */
    fun openCalendar(day: SlotPerDayData) {
        // extra_init_date sets the calendar's first day, and a RESULT_OK from it reloads the slots
        // here.
        val intent = Intent(this, ManageSlotForGroundActivityKt::class.java)
        intent.putExtra("extra_all_slot_data", day)
        intent.putExtra("extra_init_date", day.slotDate)
        startActivityForResult(intent, calendarRequestCode)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private fun openMyBookings() {
        val intent = Intent(this, ViewGroundBookingActivity::class.java)
        // Passes the ground that loadGround set; in list mode this is null.
        intent.putExtra("extra_ground_details", ground)
        startActivity(intent)
    }

    /**
     * Opens the review of a booking made from the slot sheet: the day's slots, the slot and the
     * booking's details, as the ground owner's slot screen does.
     */
    fun openBookingReview(data: SlotPerDayData?, modifyData: SlotData?, bookingDetails: JsonObject) {
        val intent = Intent(this, ReviewBookGroundDetailsActivity::class.java)
        intent.putExtra("extra_all_slot_data", data)
        intent.putExtra("extra_slot_data", modifyData)
        // The booking details travel as JSON text, a form an intent extra can carry.
        intent.putExtra("extra_request_data", bookingDetails.toString())
        intent.putExtra("extra_init_date", data?.slotDate)
        startActivityForResult(intent, reviewRequestCode)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A booking made or changed there shows in the ground's slots.
        if (resultCode == RESULT_OK && ground != null) {
            // This reload happens only in single-ground mode, and only on RESULT_OK; a cancel
            // leaves the slots as they are.
            loadSlotDays()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes this screen, and the superclass still runs and its answer is returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
