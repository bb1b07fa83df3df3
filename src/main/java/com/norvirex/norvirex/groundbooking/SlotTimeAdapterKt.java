/*
 * Draws each SlotData as a fixed-width cell showing the slot's start time and optional text. The
 * background, text colour and fade are chosen from the isSlotBook code, and cancelled slots are
 * filled gray. The selectable and showBookingIcon flags are read inside convert, so they affect
 * cells bound after they are set. toggleSelection flips isSelected only for slots the tick rule
 * allows, which keeps selection and the shown tick consistent.
 */
package com.norvirex.norvirex.groundbooking;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SlotData;
import com.microsoft.clarity.content.ContextColorCompat;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;
import java.util.Objects;

/**
 * SlotTimeAdapter class extends BaseQuickAdapter and provides implementation for slot item view
 */
public final class SlotTimeAdapterKt extends BaseQuickAdapter<SlotData, BaseViewHolder> {
    /**
     * When true, ticks appear on slots that can be chosen, and cells that are booked under code 1
     * or 2, or cancelled, fade to 30% opacity.
     */
    public boolean selectable;
    /**
     * Gates the user-booking icon drawn beside the slot time.
     */
    public boolean showBookingIcon;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public SlotTimeAdapterKt(int layoutResId, List<SlotData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SlotData slotData) {
        holder.setText(R.id.tvSlotTime, slotData.getSlotStartTime());

        LinearLayout rlRoot = holder.getView(R.id.lnrMain);
        TextView tvSlotTime = holder.getView(R.id.tvSlotTime);

        // The icon appears when the owner did not book the slot but isSlotBook is anything other
        // than 0. Because Objects.equals treats null as unequal to 0, a null booking code also
        // counts as nonzero here.
        if (Objects.equals(slotData.isBookedByGroundOwner(), 0) && !Objects.equals(slotData.isSlotBook(), 0)
                && showBookingIcon) {
            tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppUtils.getDrawableFromRes(
                            R.drawable.ic_user_booking_12,
                            mContext
                    ), null, null, null
            );
        } else {
            // Cells are recycled, so the icon must be cleared explicitly or a cell would keep
            // another item's drawable.
            tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // Width is fixed at 90 dp, converted to pixels for the current screen density.
        rlRoot.getLayoutParams().width = AppUtils.dpToPx(mContext, 90);
        // Cleared first so a recycled cell never shows a previous item's text when this slot has
        // none.
        holder.setText(R.id.tvSlotAmount, "");
        String slotText = slotData.getSlotText();
        if (slotText != null) {
            holder.setText(R.id.tvSlotAmount, slotText);
        }

        // The tick shows only in selectable mode for an uncancelled slot whose code is 0 or 3, the
        // same rule toggleSelection applies.
        holder.setGone(
                R.id.imgTick,
                (selectable && (Objects.equals(slotData.isSlotBook(), 0) || Objects.equals(slotData.isSlotBook(), 3))
                        && Objects.equals(slotData.isCancel(), 0))
        );
        holder.setImageResource(
                R.id.imgTick,
                slotData.isSelected() ? R.drawable.ic_selected_slot : R.drawable.ic_un_selected_slot
        );

        // Reset to full opacity on every bind so the fade from a recycled cell does not carry
        // over.
        holder.setAlpha(R.id.lnrMain, 1f);
        Integer slotBook = slotData.isSlotBook();
        // Code 0 draws a green border with dark text, codes 1 and 2 a filled green with white
        // text, and code 3 light orange with dark text.
        if (Objects.equals(slotBook, 0)) {
            holder.setBackgroundRes(
                    R.id.rtlSlot,
                    R.drawable.border_background_green_border_no_padding
            );
            holder.setTextColor(
                    R.id.tvSlotTime,
                    ContextColorCompat.getColor(mContext, R.color.dark_gray)
            );
        } else if (Objects.equals(slotBook, 1) || Objects.equals(slotBook, 2)) {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_green);
            holder.setTextColor(R.id.tvSlotTime, ContextColorCompat.getColor(mContext, R.color.white));
            if (selectable)
                holder.setAlpha(R.id.lnrMain, 0.3f);
        } else if (Objects.equals(slotBook, 3)) {
            holder.setBackgroundRes(
                    R.id.rtlSlot,
                    R.drawable.border_background_light_orange
            );
            holder.setTextColor(
                    R.id.tvSlotTime,
                    ContextColorCompat.getColor(
                            mContext,
                            R.color.dark_gray
                    )
            );
        }
        // Only uncancelled cells register a click on lnrMain. Cancelled cells get a gray fill that
        // replaces the background chosen above.
        if (Objects.equals(slotData.isCancel(), 0)) {
            holder.addOnClickListener(R.id.lnrMain);
        } else {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.background_gray_fill);
            if (selectable)
                holder.setAlpha(R.id.lnrMain, 0.3f);
        }
    }

    /**
     * pos must be a valid index into getData(). Slots that are booked under code 1 or 2, or
     * cancelled, are left unchanged and are not redrawn.
     */
    public final void toggleSelection(int pos) {
        if ((Objects.equals(getData().get(pos).isSlotBook(), 0) || Objects.equals(getData().get(pos).isSlotBook(), 3))
                && Objects.equals(getData().get(pos).isCancel(), 0)) {
            getData().get(pos).setSelected(!getData().get(pos).isSelected());
            notifyItemChanged(pos);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        return viewHolder;
    }

    /**
     * to show slot tick or not
     */
    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setShowBookingIcon(boolean show) {
        this.showBookingIcon = show;
    }
}
