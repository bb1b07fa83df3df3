/*
 * Binds purchase records into raw_purchase_history rows showing the feature name, purchase date,
 * optional expiry and note lines, and the price summary. Taps on the download icon go to the
 * adapter's child-click listener.
 */
package com.norvirex.norvirex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PurchaseHistoryModel;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class PurchaseHistoryAdapter extends BaseQuickAdapter<PurchaseHistoryModel, BaseViewHolder> {
    public final List<PurchaseHistoryModel> items;

    public PurchaseHistoryAdapter(List<PurchaseHistoryModel> notifications) {
        super(R.layout.raw_purchase_history, notifications);
        this.items = notifications;
    }

    @Override
    public void convert(BaseViewHolder holder, PurchaseHistoryModel item) {
        holder.setText(R.id.tvProductName, item.getFeatureName());
        // The expiry line is visible only when AppUtils.isEmptyString reports a non-empty value.
        // The formatted text is still built and set when the line is hidden.
        holder.setGone(R.id.tvValidDate, !AppUtils.isEmptyString(item.getExpiryDatetime()));
        holder.setText(R.id.tvValidDate, mContext.getString(R.string.valid_till, AppUtils.changeDateFormat(item.getExpiryDatetime(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy")));
        holder.setGone(R.id.tvNote, !AppUtils.isEmptyString(item.getNote()));
        holder.setText(R.id.tvNote, mContext.getString(R.string.purchase_note, item.getNote()));
        // Both dates are read in the yyyy-MM-dd'T'HH:mm:ss form. AppUtils.changeDateFormat
        // rewrites them as day, short month name and year, using the pattern dd MMM, yyyy.
        holder.setText(R.id.tvPurchaseDate, mContext.getString(R.string.purchase_date, AppUtils.changeDateFormat(item.getPurchaseDatetime(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy")));
        holder.setText(R.id.tvAmount, item.getPriceSummary());
        holder.addOnClickListener(R.id.ivDownload);
    }
}
