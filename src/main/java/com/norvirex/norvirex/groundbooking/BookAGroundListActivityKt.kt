package com.norvirex.norvirex.groundbooking

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.google.gson.Gson

/**
 * The grounds that can be booked ("extra_ground_id" names the ground it was opened from,
 * "isFromSource" the place): the list of bookable grounds from the server.
 */
class BookAGroundListActivityKt : BaseActivity() {

    var groundId = 0
    val grounds = ArrayList<BookGroundModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_a_ground_list)
        groundId = intent.getIntExtra("extra_ground_id", 0)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.book_a_ground_title)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        loadGrounds()
    }

    private fun loadGrounds() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_book_ground",
            NorviRex.apiService.getBookGroundList(v.m4(this), NorviRex.getApp().accessToken, null, null, null, null, null, null),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        findViewById<TextView>(R.id.tvDetail).text = errorResponse.message
                        return
                    }
                    val jsonArray = response?.jsonArray ?: return
                    grounds.clear()
                    for (i in 0 until jsonArray.length()) {
                        grounds.add(Gson().fromJson(jsonArray.optJSONObject(i).toString(), BookGroundModel::class.java))
                    }
                    findViewById<RecyclerView>(R.id.recyclerView).adapter =
                        BookGroundAdapter(this@BookAGroundListActivityKt, R.layout.raw_book_ground, grounds)
                }
            })
    }

    /**
     * Opens the review of a booking made from the slot sheet: the day's slots, the slot and the
     * booking's details, as the ground owner's slot screen does.
     */
    fun openBookingReview(data: SlotPerDayData?, modifyData: SlotData?, bookingDetails: JsonObject) {
        val intent = Intent(this, ReviewBookGroundDetailsActivity::class.java)
        intent.putExtra("extra_all_slot_data", data)
        intent.putExtra("extra_slot_data", modifyData)
        intent.putExtra("extra_request_data", bookingDetails.toString())
        intent.putExtra("extra_init_date", data?.slotDate)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
