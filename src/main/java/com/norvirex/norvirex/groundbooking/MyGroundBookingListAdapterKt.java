/*
 * Fills one list row per ground booking: convert writes the ground name, a day, date and time
 * line, the paid amount, a pending or refund amount, a status tag, and optional note and reason
 * texts. Each model getter is guarded by a null check on the model. The showBookingStatus flag,
 * set through setShowBookingStatus, is read only inside convert, so rows already bound keep their
 * old status text until they are bound again.
 */
package com.norvirex.norvirex.groundbooking;

import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MyGroundBookingModel;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Date;

public final class MyGroundBookingListAdapterKt extends BaseQuickAdapter<MyGroundBookingModel, BaseViewHolder> {

    public boolean showBookingStatus;
    /**
     * HTML fragment that shows as a grey bar with a non-breaking space on each side, but only once
     * the text passes through Html.fromHtml.
     */
    public final String separator = "<font color='#A1A6AA'>&#160|&#160</font>";

    public MyGroundBookingListAdapterKt(int layout, ArrayList<MyGroundBookingModel> data) {
        super(layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyGroundBookingModel groundBookingModel) {
        holder.setText(R.id.tvGroundName, groundBookingModel != null ? groundBookingModel.getGroundName() : null);
        // The slot date string and its pattern go to v.p0, and the Date result is formatted twice
        // below, once with the weekday pattern EEEE and once as dd-MM-yyyy.
        Date date = v.p0(groundBookingModel != null ? groundBookingModel.getSlotDate() : null, "yyyy-MM-dd'T'HH:mm:ss");
        // Html.fromHtml is needed here so that the font tag in separator colours the bars between
        // weekday, date and slot time instead of showing as literal markup.
        holder.setText(R.id.tvSlotDetails, Html.fromHtml(DateFormat.format("EEEE", date) + " " + separator + " "
                + DateFormat.format("dd-MM-yyyy", date) + " " + separator + " "
                + (groundBookingModel != null ? groundBookingModel.getSlotTime() : null)));

        String amountPending = groundBookingModel != null ? groundBookingModel.getAmountPending() : null;
        // A missing pending amount, or a null from StringsKt.toDoubleOrNull, counts as 0.0.
        Double parsedDueAmount = amountPending != null ? StringsKt.toDoubleOrNull(amountPending) : null;
        double dueAmount = parsedDueAmount != null ? parsedDueAmount : 0.0;

        // setGone shows the view when its flag is true and removes it from layout otherwise, so
        // the due row appears only for a positive amount: "150" shows it, while "0", "" or "abc"
        // hide it.
        holder.setGone(R.id.lnrDueAmount, dueAmount > 0.0);

        holder.setText(
                R.id.tvPaidAmount,
                mContext.getString(R.string.rupees) + (groundBookingModel != null ? groundBookingModel.getAmountPaid() : null)
        );
        // The raw pending string is shown, not the parsed number, so it appears exactly as
        // received after the rupee sign.
        holder.setText(
                R.id.tvDueAmount,
                mContext.getString(R.string.rupees) + (groundBookingModel != null ? groundBookingModel.getAmountPending() : null)
        );
        // The title is reset on every bind because recycled rows may still carry the refund title
        // written by the CANCELLED and REJECTED branch.
        holder.setText(R.id.tvDueAmountTitle, mContext.getString(R.string.pending_amount));
        String status = groundBookingModel != null ? groundBookingModel.getBookingStatus() : null;
        // The status picks the tag background: PENDING gets the half-booked drawable, APPROVED the
        // full-booked one, and CANCELLED or REJECTED the rejected one; other values and null set
        // no background.
        if (status != null) {
            switch (status) {
                case "PENDING":
                    holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_half_booked_tag);
                    break;
                case "APPROVED":
                    holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_full_booked_tag);
                    break;
                case "CANCELLED":
                case "REJECTED": {
                    holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_rejected_booked_tag);
                    // For cancelled or rejected bookings the same amount row is reused for the
                    // refund, and its visibility is recomputed from the refund amount, overriding
                    // the earlier due-amount decision; for example, pending "500" with refund "0"
                    // hides the row.
                    String refundAmountText = groundBookingModel.getRefundAmount();
                    Double parsedRefundAmount = refundAmountText != null ? StringsKt.toDoubleOrNull(refundAmountText) : null;
                    double refundAmount = parsedRefundAmount != null ? parsedRefundAmount : 0.0;
                    holder.setGone(R.id.lnrDueAmount, refundAmount > 0.0);
                    holder.setText(R.id.tvDueAmountTitle, mContext.getString(R.string.refund_amount));
                    holder.setText(R.id.tvDueAmount, mContext.getString(R.string.rupees) + groundBookingModel.getRefundAmount());
                    break;
                }
                default:
                    break;
            }
        }

        // With the flag on, the raw status word becomes a prefix, giving for example "APPROVED - "
        // followed by the full-booked label.
        String bookingStatus = showBookingStatus
                ? (groundBookingModel != null ? groundBookingModel.getBookingStatus() : null) + " - "
                : "";

        Integer fullSlotBook = groundBookingModel != null ? groundBookingModel.isFullSlotBook() : null;
        String slotStatus;
        // Only the value 1 counts as a full booking; null, 0 or any other number gives the
        // half-booked label.
        if (fullSlotBook != null && fullSlotBook == 1) {
            slotStatus = mContext.getString(R.string.full_booked);
        } else {
            slotStatus = mContext.getString(R.string.half_booked);
        }
        holder.setText(R.id.tvSlotStatus, bookingStatus + slotStatus);
        // The note view is shown only when the note is neither null nor empty.
        holder.setGone(R.id.tvNote, !TextUtils.isEmpty(groundBookingModel != null ? groundBookingModel.getNote() : null));
        holder.setText(R.id.tvNote, groundBookingModel != null ? groundBookingModel.getNote() : null);
        // The reason text and the divider share one condition, so both appear when either a
        // rejection note or a cancel reason is present.
        holder.setGone(R.id.tvRejectReason,
                !TextUtils.isEmpty(groundBookingModel != null ? groundBookingModel.getRejectionNote() : null)
                        || !TextUtils.isEmpty(groundBookingModel != null ? groundBookingModel.getCancelReason() : null));
        holder.setGone(R.id.imgDivider,
                !TextUtils.isEmpty(groundBookingModel != null ? groundBookingModel.getRejectionNote() : null)
                        || !TextUtils.isEmpty(groundBookingModel != null ? groundBookingModel.getCancelReason() : null));

        // A rejection note takes precedence; the cancel-reason text is built only when the
        // rejection note is empty, and the label is also passed to v.B1 on its own, together with
        // the red_link colour and 1.0f.
        if (TextUtils.isEmpty(groundBookingModel != null ? groundBookingModel.getRejectionNote() : null)) {
            holder.setText(
                    R.id.tvRejectReason, v.B1(
                            mContext,
                            mContext.getString(R.string.cancel_reason_colon) + " " + (groundBookingModel != null ? groundBookingModel.getCancelReason() : null),
                            mContext.getString(R.string.cancel_reason_colon),
                            androidx.core.content.ContextCompat.getColor(mContext, R.color.red_link),
                            1.0f
                    )
            );
        } else {
            holder.setText(
                    R.id.tvRejectReason, v.B1(
                            mContext,
                            mContext.getString(R.string.reject_reason_colon) + " " + (groundBookingModel != null ? groundBookingModel.getRejectionNote() : null),
                            mContext.getString(R.string.reject_reason_colon),
                            androidx.core.content.ContextCompat.getColor(mContext, R.color.red_link),
                            1.0f
                    )
            );
        }
    }

    public final void setShowBookingStatus(boolean showBookingStatus) {
        this.showBookingStatus = showBookingStatus;
    }
}
