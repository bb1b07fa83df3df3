/*
 * Binds each ViewBookingModel to one row of a booking list through the BaseQuickAdapter convert
 * hook, and lets a caller drop a row by position. convert fills the title, status and four
 * labelled detail lines, then colours the status card by the status flag. It shows a cancel action
 * only for flag 0 and registers its click so the adapter's child-click listener receives it. The
 * context given at construction is used for every colour and string lookup.
 */
package com.norvirex.norvirex.booking;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ViewBookingModel;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class ViewGroundBookingAdapter extends BaseQuickAdapter<ViewBookingModel, BaseViewHolder> {

    public Context context;

    public ViewGroundBookingAdapter(Context context, int layoutResId, List<ViewBookingModel> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder holder, ViewBookingModel item) {
        holder.setText(R.id.tvBookingRequest, item.getTitle());
        holder.setText(R.id.tvStatus, item.getStatus());

        // Hides the cancel action first because rows are recycled; without this reset, a row
        // reused from a flag-0 booking would keep showing cancel for other statuses.
        holder.setGone(R.id.tvCancel, false);

        CardView cardViewStatus = holder.getView(R.id.cardViewStatus);

        // Integer.valueOf(...).equals accepts a null flag, so null, like any value other than 0 or
        // 1, falls through to the red branch.
        if (Integer.valueOf(0).equals(item.getStatusFlag())) {
            cardViewStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
            holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.dark_bold_text));
            holder.setGone(R.id.tvCancel, true);
            holder.addOnClickListener(R.id.tvCancel);
        } else if (Integer.valueOf(1).equals(item.getStatusFlag())) {

            cardViewStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.win_team));
            holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.white));
        } else {

            cardViewStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_link));
            holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.white));
        }

        // The labelled string is built only when context is non-null; otherwise null is handed to
        // v.A1 along with the raw slot date.
        holder.setText(R.id.tvSlotName, v.A1(context, context != null ? context.getString(R.string.slot_data, item.getSlotDate()) : null, item.getSlotDate()));

        holder.setText(R.id.tvTeamName, v.A1(context, context != null ? context.getString(R.string.team_data, item.getTeamName()) : null, item.getTeamName()));

        holder.setText(R.id.tvContactName, v.A1(context, context != null ? context.getString(R.string.contact_name_data, item.getContactName()) : null, item.getContactName()));

        holder.setText(R.id.tvContactNumber, v.A1(context, context != null ? context.getString(R.string.contact_number_data, item.getContactNumber()) : null, item.getContactNumber()));


        // A value of 1 from isBookedBothTeam shows the "booked for both teams" label and its
        // divider; null or any other value hides them.
        holder.setGone(R.id.tvBookForBothTeam, Integer.valueOf(1).equals(item.isBookedBothTeam()));
        holder.setGone(R.id.viewDivider, Integer.valueOf(1).equals(item.isBookedBothTeam()));
    }

    /**
     * Removes only when position is below the current size, so a stale position past the end does
     * nothing; notifyItemRemoved then refreshes just that row instead of the whole list.
     */
    public final void removeItem(int position) {

        if (getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }

    }
}
