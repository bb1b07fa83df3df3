/*
 * Binds one card per day showing the date, the day name, whole-day actions and a nested grid of
 * that day's slots. `convert` gives each bind a fresh `SlotTimeAdapterKt`. The grid's layout
 * manager and touch listener are attached only once per holder, in `onCreateDefViewHolder`. The
 * shared flags `selectMode` and `viewOnly` are read during binding, and the touch listener also
 * reads `selectMode` when a tap happens. A tap on a slot either toggles that slot's selection or
 * hands the day and the slot to `slotBookListener.a`. For the card at position 0, `showSlotHelp`
 * schedules a delayed call that passes the first slot's time view to `slotBookListener.b`, unless
 * a preference says the help was already seen.
 */
package com.norvirex.norvirex.groundbooking

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.AutoFitGridLayoutManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.microsoft.clarity.g7.j3
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

class DayWiseSlotsAdapterKt(layoutResId: Int, data: MutableList<SlotPerDayData>, val slotBookListener: j3) :
    BaseQuickAdapter<SlotPerDayData, BaseViewHolder>(layoutResId, data) {
    /**
     * Binding reads this flag only when a row is bound, but slot taps read it live, so after a
     * change the visible rows need rebinding to match.
     */
    var selectMode = false
    /**
     * When set, the edit, share, book-all-day and overlay views are hidden and the nested adapters
     * get `showBookingIcon` false.
     */
    var viewOnly = false

    /**
     * Returns true only for a day that has at least one slot and where no slot has `isSlotBook`
     * above 0 or `isCancel` equal to 1. A null or empty list returns false. For example, two slots
     * with `isSlotBook` 0,0 and `isCancel` 0,0 give true, while a second slot with `isSlotBook` 2
     * gives false.
     */
    fun hasNoBookings(data: SlotPerDayData): Boolean {
        val slotDataList = data.slotData
        if (slotDataList.isNullOrEmpty()) {
            return false
        }

        for (i in slotDataList.indices) {
            // If any booking is found, return false immediately
            if (slotDataList[i].isSlotBook!! > 0) {
                return false
            }

            if (slotDataList[i].isCancel == 1) {
                return false
            }
        }
        // No booked or cancelled slot was found
        return true
    }

    override fun convert(helper: BaseViewHolder, slotPerDayConfigure: SlotPerDayData) {
        // Keeps this holder out of the recycled pool, so its nested grid and listeners are not
        // handed to another position while it is off-screen.
        helper.setIsRecyclable(false)
        helper.setText(
            R.id.tvSlotDate,
            v.n(slotPerDayConfigure.slotDate, "yyyy-MM-dd", "dd-MM-yyyy")
        )
        helper.setText(R.id.tvSlotDay, "(" + slotPerDayConfigure.dayName + ")")

        if (viewOnly) {
            helper.setGone(R.id.ivEditSlot, false)
            helper.setGone(R.id.ivShareSlot, false)
            helper.setGone(R.id.lnrAllDayBookedOverlay, false)
            helper.setGone(R.id.tvBookAllDay, false)
        } else {
            // Child click listeners are registered only outside view-only mode, so in view-only
            // rows these views raise no item-child clicks.
            helper.addOnClickListener(R.id.ivEditSlot)

            helper.addOnClickListener(R.id.ivShareSlot)
            helper.addOnClickListener(R.id.tvAllDayEditSlot)

            helper.addOnClickListener(R.id.tvBookAllDay)
            // `setGone` shows the view when its second argument is true. Book-all-day therefore
            // appears only when `hasNoBookings` holds and the day itself has `isCancel` 0.
            helper.setGone(
                R.id.tvBookAllDay,
                hasNoBookings(slotPerDayConfigure) && slotPerDayConfigure.isCancel == 0
            )

            // The booked overlay appears when `isAvailBooking` is 0. Edit and share appear only
            // outside select mode on a day whose `isAvailBooking` is 1.
            helper.setGone(R.id.lnrAllDayBookedOverlay, slotPerDayConfigure.isAvailBooking == 0)
            helper.setGone(R.id.ivEditSlot, !selectMode && slotPerDayConfigure.isAvailBooking == 1)
            helper.setGone(R.id.ivShareSlot, !selectMode && slotPerDayConfigure.isAvailBooking == 1)

        }

        val recyclerBookingAmount: RecyclerView? = helper.getView(R.id.rvBookingAmount)
        // With no grid view or no slots, the grid is hidden and the day's `slotText` is shown in
        // its place.
        if (recyclerBookingAmount == null || slotPerDayConfigure.slotData.isNullOrEmpty()) {
            helper.setGone(R.id.rvBookingAmount, false)
            helper.setGone(R.id.tvNoSlotsMessage, true)

            helper.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure.slotText)
        } else {
            helper.setGone(R.id.rvBookingAmount, true)
            helper.setGone(R.id.tvNoSlotsMessage, false)

            val slotTimeData = slotPerDayConfigure.slotData!!
            // A new nested adapter is built on each bind so that it picks up the current
            // `selectMode` and `viewOnly` values.
            val adapter = SlotTimeAdapterKt(R.layout.raw_slot_time, slotTimeData)
            adapter.selectable = selectMode
            adapter.showBookingIcon = !viewOnly
            recyclerBookingAmount.adapter = adapter
            // Only the card at adapter position 0 can trigger the slot help.
            if (helper.adapterPosition == 0 && !slotPerDayConfigure.slotData.isNullOrEmpty()) {
                showSlotHelp(recyclerBookingAmount)
            }
        }
    }

    /**
     * The grid setup happens here, once per holder, and passes `v.y(mContext, 90)` to
     * `AutoFitGridLayoutManager`. The listener captures `holder` and reads its position at tap
     * time to find the right day.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val recyclerBookingAmount: RecyclerView = holder.getView(R.id.rvBookingAmount)
        recyclerBookingAmount.layoutManager = AutoFitGridLayoutManager(mContext, v.y(mContext, 90))
        recyclerBookingAmount.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                childView: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, childView, position)
                // Looks up the tapped slot in the nested adapter's data. A null adapter gives a
                // null slot, and the tap is then ignored.
                val slotData: SlotData? = adapter?.data?.get(position) as SlotData?
                slotData?.let {
                    // Only `lnrMain` child clicks act. In select mode they toggle the nested
                    // selection; otherwise the outer day at this holder's current position goes to
                    // `slotBookListener.a` together with the slot.
                    when (childView!!.id) {
                        R.id.lnrMain -> {
                            if (selectMode) {
                                (adapter as SlotTimeAdapterKt).toggleSelection(position)

                            } else {
                                slotBookListener.a(data[holder.adapterPosition], slotData)
                            }
                        }
                    }
                }
            }
        })
        return holder
    }

    // Highlights the first slot once, until the booking slot help has been seen
    private fun showSlotHelp(recyclerBookingAmount: RecyclerView?) {
        // Returns early once the boolean preference `pref_key_booking_slot_help`, which defaults
        // to false, reads as true.
        if (r.f(mContext, com.microsoft.clarity.z6.b.m).d("pref_key_booking_slot_help", false)) {
            return
        }
        try {
            // The 100 ms delay gives the nested grid time to lay out before its first child is
            // looked up. The no-argument `Handler` needs a looper on the calling thread, and a
            // failure there is caught below.
            Handler().postDelayed({
                DayWiseSlotsAdapterKt.highlightFirstSlot(recyclerBookingAmount, this)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        fun highlightFirstSlot(recyclerBookingAmount: RecyclerView?, adapter: DayWiseSlotsAdapterKt) {
            // `findViewByPosition(0)` is null until the first slot is laid out; in that case
            // nothing is passed to `b`.
            if (recyclerBookingAmount?.layoutManager!!.findViewByPosition(0) != null) {
                adapter.slotBookListener.b(recyclerBookingAmount?.layoutManager!!.findViewByPosition(0)?.findViewById<View>(R.id.tvSlotTime))
            }
        }
    }
}
