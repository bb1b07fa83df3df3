/*
 * Fills each row of a live stream provider list from a StreamProviderModel and hides the cost and
 * edit parts that the shared row layout carries. What a row shows depends only on its model, not
 * on its position.
 */
package com.norvirex.norvirex.booking;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamProviderModel;
import com.microsoft.clarity.g7.o2;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * Live stream providers: company name, city, matches streamed and rating.
 */
public class StreamProviderAdapter extends BaseQuickAdapter<StreamProviderModel, BaseViewHolder> {

    public o2 bindListener;

    public StreamProviderAdapter(int layoutResId, List<StreamProviderModel> data, o2 bindListener) {
        super(layoutResId, data);
        this.bindListener = bindListener;
    }

    @Override
    public void convert(BaseViewHolder helper, StreamProviderModel item) {
        // The listener is optional and is told of each row as it binds.
        if (bindListener != null) {
            bindListener.H1(item);
        }
        helper.setText(R.id.txt_name, item.getCompanyName());
        helper.setText(R.id.txt_location, Html.fromHtml(v.l2(item.getCityName()) ? "" : item.getCityName()));
        // In this library, setGone's second argument is true to show the view, so the count is
        // shown only when v.l2 returns false for it.
        helper.setGone(R.id.txt_match_count, !v.l2(item.getMatchCount()));
        helper.setText(R.id.txt_match_count, item.getMatchCount());
        Integer totalRating = item.getTotalRating();
        // The rating row needs a positive total, and a null or zero total hides it; a rating of 4
        // with 12 ratings shows "4/5" and "12 " followed by the review label.
        if (totalRating != null && totalRating > 0) {
            helper.setGone(R.id.lnrRating, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
            helper.setText(R.id.tvTotalRatings, totalRating + " " + mContext.getResources().getString(R.string.label_review));
        } else {
            helper.setGone(R.id.lnrRating, false);
        }
        helper.setGone(R.id.txt_cost, false);
        helper.setGone(R.id.lnrEdit, false);
        // Registers btn_contact as a child click, so the adapter's item child click listener
        // receives its taps; this adapter never hides the button.
        helper.addOnClickListener(R.id.btn_contact);
        ImageView imageView = (ImageView) helper.getView(R.id.img_pic);
        // The placeholder is used when v.l2 returns true for the logo; any other logo goes to v.q3
        // with "s" and the live_stream_provider/ path.
        if (v.l2(item.getLogo())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getLogo(), imageView, true, true, -1, false, null, "s", "live_stream_provider/");
        }
    }
}
