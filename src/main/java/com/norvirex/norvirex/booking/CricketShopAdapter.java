/*
 * Fills each row of a shop list with the shop's name, city, distance, rating, a promoted marker
 * and an image. The contact view is registered as a child click, so the host receives taps on it
 * through the adapter's child-click callback.
 */
package com.norvirex.norvirex.booking;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketShopsModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * Cricket shops: name, city, distance and rating.
 */
public class CricketShopAdapter extends BaseQuickAdapter<CricketShopsModel, BaseViewHolder> {

    public CricketShopAdapter(int layoutResId, List<CricketShopsModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CricketShopsModel item) {
        helper.setText(R.id.txt_name, item.getShopName());
        // The city goes through Html.fromHtml, so markup in the name is rendered rather than
        // shown. When v.l2 holds for the name, an empty string is used.
        helper.setText(R.id.txt_location, Html.fromHtml(v.l2(item.getCityName()) ? "" : item.getCityName()));
        // In this adapter library, setGone(id, true) makes the view visible, so the promoted
        // marker appears only when isPromote is 1.
        helper.setGone(R.id.ivIsPromoted, item.isPromote() == 1);
        helper.setGone(R.id.tvDistance, !v.l2(item.getDistance()));
        helper.setText(R.id.tvDistance, item.getDistance());
        // Ratings appear only when there is at least one review. For example, rating 4 with 12
        // reviews shows "4/5" and "12 " followed by the review label.
        if (item.getTotalRating() > 0) {
            helper.setGone(R.id.lnrRating, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
            helper.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
        } else {
            helper.setGone(R.id.lnrRating, false);
        }
        helper.addOnClickListener(R.id.btn_contact);
        ImageView imageView = (ImageView) helper.getView(R.id.img_bg);
        if (v.l2(item.getMedia())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getMedia(), imageView, true, true, -1, false, null, "l", "shop_media/");
        }
    }
}
