/*
 * Binds each slot row of an editing list: label, start and end times, booked-by text and an
 * editable price. The numeric `isSlotBook` value picks borders, text colours and whether the times
 * and price stay editable. After that, `isCancel` 1 resets the borders to the neutral style. Each
 * holder gets one `PriceTextWatcher`, created in `onCreateDefViewHolder`, which writes typed
 * prices back into `data`. `getAdapterContext` exposes `mContext` to that watcher. Taps on the
 * time fields and on the edit and cancel actions are reported as item-child clicks.
 */
package com.norvirex.norvirex.groundbooking

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

/**
 * `editMode` affects only whether the cancelled-slot overlay can appear.
 */
class EditSlotAdapterKt(layoutResId: Int, data: MutableList<SlotData>, var editMode:Boolean) : BaseQuickAdapter<SlotData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, slotData: SlotData) {
        helper.setText(R.id.tvSlotText, slotData.slotText)
        helper.setText(R.id.tvStartTime, slotData.slotStartTime)
        helper.setText(R.id.tvEndTime, slotData.slotEndTime)

        // Passes `v.C1` the context, the full booked-by sentence and the contact name on its own.
        helper.setText(R.id.tvBookedBy, v.C1(mContext, "Booked by ${slotData.bookingContactName}", slotData.bookingContactName))

        // Setting this text fires the row's `PriceTextWatcher`, which copies the field back into
        // the item, so binding and storing the price stay coupled.
        if (slotData.slotPrice != null) {
            helper.setText(R.id.edtPrice, slotData.slotPrice)
        } else {
            // A null price clears the field.
            helper.setText(R.id.edtPrice, "")
        }
        helper.addOnClickListener(R.id.tvEditBooking)
        helper.addOnClickListener(R.id.tvStartTime)
        helper.addOnClickListener(R.id.tvEndTime)

        helper.addOnClickListener(R.id.tvCancelSlot)
        helper.addOnClickListener(R.id.tvCancelBooking)
        // The overlay needs both `editMode` and `isCancel` 1. The cancel-booking action shows for
        // any nonzero `isSlotBook`, whichever branch below runs.
        helper.setGone(R.id.lnrCancelOverlay, editMode && slotData.isCancel == 1)
        helper.setGone(R.id.tvCancelBooking, slotData.isSlotBook != 0)

        // The due amount is hidden first and shown again only in case 3, so a reused holder does
        // not carry over the previous row's visibility.
        helper.setGone(R.id.tvDueAmount, false)
        when (slotData.isSlotBook) {
            0 -> {
                helper.setBackgroundRes(R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
                helper.setBackgroundRes(R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
                helper.setBackgroundRes(R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2)

                helper.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                helper.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                helper.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.dark_gray))
                // For a free slot, the times and price are editable and cancel-slot is shown only
                // while `isCancel` is 0, since the local `isCancel` is true exactly then.
                setPriceFieldsEnabled(helper, slotData.isCancel == 0)
                val isCancel = slotData.isCancel == 0
                helper.setGone(R.id.tvCancelSlot, isCancel)
            }

            // Values 1 and 2 get the same styling: green borders, white text, locked fields and no
            // cancel-slot action.
            1, 2 -> {
                helper.setBackgroundRes(R.id.tvStartTime, R.drawable.border_background_green)
                helper.setBackgroundRes(R.id.tvEndTime, R.drawable.border_background_green)
                helper.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_green)

                helper.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.white))
                helper.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.white))
                helper.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.white))
                setPriceFieldsEnabled(helper, false)
                helper.setGone(R.id.tvCancelSlot, false)
            }

            3 -> {
                helper.setBackgroundRes(R.id.tvStartTime, R.drawable.border_background_light_orange)
                helper.setBackgroundRes(R.id.tvEndTime, R.drawable.border_background_light_orange)
                helper.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_light_orange)

                helper.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                helper.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                helper.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.dark_gray))
                setPriceFieldsEnabled(helper, false)
                helper.setGone(R.id.tvCancelSlot, false)
                // Shown only when `dueAmount` is non-empty and parses above zero. For example,
                // "150" shows "Due Amt: 150", while "0" hides the view.
                helper.setGone(R.id.tvDueAmount, !slotData.dueAmount.isNullOrEmpty() && slotData.dueAmount!!.toFloat()>0.0f)
                helper.setText(R.id.tvDueAmount, "Due Amt: ${slotData.dueAmount}")
            }
        }

        // This runs after the `when`, so a cancelled slot gets neutral borders whatever its
        // `isSlotBook`. Text colours and the due amount set above are left unchanged.
        if (slotData.isCancel == 1) { //cancel
            helper.setBackgroundRes(R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
            helper.setBackgroundRes(R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
            helper.setBackgroundRes(R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2)
        }


    }

    /**
     * The start time, end time and price are always enabled or disabled together.
     */
    fun setPriceFieldsEnabled(holder: BaseViewHolder, isEnable:Boolean) {
        holder.setEnabled(R.id.tvStartTime, isEnable)
        holder.setEnabled(R.id.tvEndTime, isEnable)
        holder.setEnabled(R.id.edtPrice, isEnable)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val etPrice: EditText = holder.getView(R.id.edtPrice)

        // One watcher per holder is enough, because it resolves the row through
        // `holder.adapterPosition` when each change happens.
        etPrice.addTextChangedListener(PriceTextWatcher(etPrice, this, holder))
        return holder
    }

    companion object {
        /**
         * Lets `PriceTextWatcher` reach the adapter's protected `mContext`.
         */
        fun getAdapterContext(kt: EditSlotAdapterKt): Context {
            return kt.mContext
        }
    }
}
