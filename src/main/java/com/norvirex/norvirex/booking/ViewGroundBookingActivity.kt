/*
 * Shows the bookings for one ground and lets the user cancel a booking, call a contact number or
 * open the ground's slot list. onCreate reads the ground from the launching intent, sets up the
 * views and listeners, and then calls loadBookings. LoadBookingCallback parses the reply and fills
 * the shared state: contactNumber, the bookings list and the adapter. Cancelling starts with a
 * child click, goes through a confirmation callback to cancelBooking, and ends in
 * CancelBookingCallback, which removes the row at the captured position. Until a load succeeds,
 * contactNumber and adapter stay null.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.ViewBookingModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import androidx.core.content.ContextCompat
import com.microsoft.clarity.o7.y0
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class ViewGroundBookingActivity : BaseActivity() {
    /**
     * Comes from the "extra_ground_details" extra and is null when that extra is absent. Its
     * bookingAppGroundId picks which bookings are loaded, and it is passed on unchanged to the
     * slot list screen.
     */
    var bookGround: BookGroundModel? = null
    /**
     * Set by LoadBookingCallback from the "contact_numer" key and handed to v.Y3 when the call
     * button is tapped; it is null before the first successful load.
     */
    var contactNumber: String? = null
    /**
     * Created only when a load returns at least one booking, so CancelBookingCallback uses a
     * null-safe call and skips removal while this is null.
     */
    var adapter: ViewGroundBookingAdapter? = null
    private lateinit var binding: y0
    /**
     * Each successful load appends to this list. A list position is also an adapter position,
     * which is how cancelConfirmed finds the userBookingId for a tapped row.
     */
    val bookings: ArrayList<ViewBookingModel> = arrayListOf()

    private fun initViews() {
        binding.e.layoutManager = LinearLayoutManager(this)
        binding.e.isNestedScrollingEnabled = false
        binding.d.setBackgroundResource(R.color.white)
        binding.b.visibility = View.VISIBLE
        binding.b.text = getString(R.string.call_to_confirm)
        binding.c.text = getString(R.string.view_more_slot)
    }

    /**
     * The context is the activity itself. It is captured by the item listener for the confirmation
     * prompt and for the cancel path.
     */
    private fun setUpListeners(context: Context) {
        binding.b.setOnClickListener { callContact(it) }
        binding.f.setOnClickListener { clickConfirmButton(it) }

        binding.c.setOnClickListener { openSlotList(it) }

        // Only child-view clicks are handled; a simple item click does nothing.
        binding.e.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only the tvCancel child opens the confirmation. The row position is captured in
                // okClick, so the booking to cancel is fixed when the prompt opens.
                if (view?.id == R.id.tvCancel) {
                    val okClick = View.OnClickListener { cancelConfirmed(context, position, it) }
                    v.E3(
                        context,
                        context.getString(R.string.title_cancel_booking),
                        context.getString(R.string.msg_cancel_booking),
                        "",
                        false, 3,
                        context.getString(R.string.btn_yes),
                        context.getString(R.string.btn_no),
                        okClick,
                        false
                    )
                }

            }

        })
    }

    /**
     * Delegates to the other button's click handler, so both buttons end in callContact.
     */
    private fun clickConfirmButton(view: View) {
        binding.b.callOnClick()
    }

    private fun openSlotList(view: View) {
        val intent = Intent(this, GroundRangeListActivityKt::class.java)
        intent.putExtra("extra_ground_details", bookGround)
        startActivity(intent)
        // Finishing after the launch takes this screen off the back stack, so returning from the
        // slot list does not come back here.
        finish()
    }

    private fun callContact(view: View) {
        v.Y3(this, contactNumber)
    }

    private fun cancelConfirmed(context: Context, position: Int, view: View) {
        // okClick can run for other views, so only a btnAction click goes on. The userBookingId
        // assertion throws if the booking has no id.
        if (view.id == R.id.btnAction) {
            val cancelBookingId = bookings[position].userBookingId!!
            startCancelBooking(context, cancelBookingId, position)
        }
    }

    /**
     * Forwards to cancelBooking; the context argument is not used on this path.
     */
    private fun startCancelBooking(context: Context, cancelBookingId: Int, position: Int) {
        cancelBooking(cancelBookingId, position)
    }

    override fun onBackPressed() {
        // When v.y2 returns true, SplashActivity is started before this screen finishes; in both
        // cases the activity finishes.
        if (v.y2(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews and setUpListeners, because both touch the
        // lateinit property and would throw otherwise.
        binding = y0.c(layoutInflater)
        val context: Context = this
        setContentView(binding.b())
        supportActionBar!!.apply {
            elevation = 0F
            setDisplayHomeAsUpEnabled(true)

        }
        // Read before the title and loadBookings, which both depend on bookGround.
        if (intent != null && intent.hasExtra("extra_ground_details")) {
            bookGround =
                intent.extras?.get("extra_ground_details") as BookGroundModel?
        }
        title = bookGround?.name
        initViews()
        setUpListeners(context)
        loadBookings()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (v.y2(this)) {
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                }
                finish()
            }

        }
        // The home case still falls through to the superclass after finishing.
        return super.onOptionsItemSelected(item)
    }

    fun cancelBooking(
        bookingId: Int,
        position: Int
    ) {
        // The position is carried into the callback so that the matching row can be removed on
        // success.
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.cancelBookingData(v.m4(this),NorviRex.getInstance().accessToken2,bookingId)
        a.b("cancel_booking_data",call, CancelBookingCallback(dialog, this, position))
    }

    class CancelBookingCallback(
        private val dialog: Dialog,
        private val activity: ViewGroundBookingActivity,
        private val position: Int
    ) : n() {
        /**
         * v.b2 runs first on both outcomes. A null errResp is treated as success, and baseResponse
         * and its data are then forced to non-null and cast to JsonObject. That cast throws if
         * data has another type.
         */
        override fun a(errResp: ErrorResponse?, baseResponse: BaseResponse?) {
            v.b2(dialog)
            when (errResp) {
                null -> {
                    val jsonObject = baseResponse!!.data as JsonObject
                    e.b("cancel_booking_data $jsonObject")
                    try {
                        activity.adapter?.removeItem(position)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    e.b("err $errResp")
                    // The server's error message is passed to g.A together with the activity.
                    val message = errResp.message
                    g.A(activity, message)
                }
            }
        }
    }

    fun loadBookings() {

        val dialog = v.O3(this, true)
        // When bookGround is null, 0 is sent as the ground id.
        val call = NorviRex.apiService.getViewBookingData(v.m4(this),NorviRex.getInstance().accessToken2,bookGround?.bookingAppGroundId?:0)
        a.b("get_view_booking_data",call, LoadBookingCallback(dialog, this))
    }

    class LoadBookingCallback(
        private val dialog: Dialog,
        private val activity: ViewGroundBookingActivity
    ) : n() {
        override fun a(errResp: ErrorResponse?, baseResponse: BaseResponse?) {
            v.b2(dialog)
            when (errResp) {
                null -> {
                    val jsonObject = baseResponse!!.data as JsonObject
                    e.b("get_view_booking_data $jsonObject")
                    try {
                        // The Gson tree is re-parsed through its string form into org.json so that
                        // optString can be used. optString yields an empty string for a missing
                        // key, not null.
                        val jsonResponse = JSONObject(jsonObject.toString())
                        // The header text is built by v.B1 from two response strings, the win_team
                        // colour and 1.0F.
                        activity.binding.f.text = v.B1(
                            activity,
                            jsonResponse.optString("contact_title_text"),
                            jsonResponse.optString("title_highlight_text"),
                            ContextCompat.getColor(activity, R.color.win_team),
                            1.0F
                        )
                        // The key name must match the server reply exactly; if it is missing,
                        // contactNumber becomes an empty string.
                        activity.contactNumber = jsonResponse.optString("contact_numer")
                        val subScriptionList = jsonResponse.optJSONArray("bookings")
                        // A missing or empty "bookings" array leaves both the list and the adapter
                        // as they were.
                        if (subScriptionList != null && subScriptionList.length() > 0) {
                            val gson = Gson()
                            for (i in 0 until subScriptionList.length()) {
                                val subScriptionJsonObject = subScriptionList.getJSONObject(i)
                                // Each array element is deserialized separately. For example, a
                                // three-element array appends models for indices 0, 1 and 2 in
                                // order.
                                val subScriptionModel = gson.fromJson(
                                    subScriptionJsonObject.toString(),
                                    ViewBookingModel::class.java
                                )
                                activity.bookings.add(subScriptionModel)
                            }
                            // A fresh adapter is built over the shared bookings list after every
                            // non-empty load and attached to the list view.
                            activity.adapter = ViewGroundBookingAdapter(
                                activity,
                                R.layout.raw_ground_booking_request,
                                activity.bookings
                            )
                            activity.binding.e.adapter = activity.adapter
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    e.b("err $errResp")
                    val message = errResp.message
                    g.A(activity, message)
                }
            }
        }
    }
}
