/*
 * Binds one BookCoachModel per row. The distance and price views are shown or hidden from v.l2 of
 * their values, and btn_contact taps go to the adapter's child-click listener rather than being
 * handled here.
 */
package com.norvirex.norvirex.booking;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookCoachModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * Coaching centres (academies): name, city, distance, rating and fee.
 */
public class BookCoachAdapter extends BaseQuickAdapter<BookCoachModel, BaseViewHolder> {

    public BookCoachAdapter(Context context, int layoutResId, List<BookCoachModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BookCoachModel item) {
        helper.setText(R.id.txt_name, item.getCenterName());
        // When v.l2 holds for the city, an empty string is shown; otherwise the city text is read
        // as HTML.
        helper.setText(R.id.txt_location, Html.fromHtml(v.l2(item.getCityName()) ? "" : item.getCityName()));
        helper.setGone(R.id.ivIsPromoted, item.isPromoted());
        helper.setGone(R.id.tvDistance, !v.l2(item.getDistance()));
        helper.setText(R.id.tvDistance, item.getDistance());
        // The rating row appears only with at least one review. For example, rating 4 with 12
        // reviews shows "4/5" and "12 " followed by the review label.
        if (item.getTotalRating() > 0) {
            helper.setGone(R.id.lnrRating, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
            helper.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
        } else {
            helper.setGone(R.id.lnrRating, false);
        }
        helper.setGone(R.id.txt_cost, !v.l2(item.getPrice()));
        helper.setText(R.id.txt_cost, item.getPrice());
        helper.addOnClickListener(R.id.btn_contact);
        ImageView imageView = (ImageView) helper.getView(R.id.img_bg);
        // When v.l2 holds for the media the placeholder is used; otherwise it is loaded with "l"
        // where the other rows pass "m".
        if (v.l2(item.getMedia())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getMedia(), imageView, true, true, -1, false, null, "l", "coaching_center_media/");
        }
    }
}
