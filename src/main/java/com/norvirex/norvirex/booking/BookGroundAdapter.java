/*
 * Binds each BookGroundModel to one row of a BaseQuickAdapter list. convert fills the texts, shows
 * or hides the optional views according to what the item carries, registers the book and contact
 * buttons as child-click targets, and sets the ground's media image or a placeholder.
 */
package com.norvirex.norvirex.booking;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookGroundModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * The grounds to book: name, city, distance, rating, price, and the contact and book buttons.
 */
public class BookGroundAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    // When true, the insights icon of a ground is hidden (search of the insights category)
    public boolean hideInsightsIcon = false;

    /**
     * context is not stored; convert uses mContext from the base adapter.
     */
    public BookGroundAdapter(Context context, int layoutResId, List<BookGroundModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BookGroundModel item) {
        helper.setText(R.id.txt_name, item.getName());
        // The city name goes through Html.fromHtml, so markup in it is rendered. When v.l2 holds
        // for the name, an empty string is used instead.
        helper.setText(R.id.txt_location, Html.fromHtml(v.l2(item.getCityName()) ? "" : item.getCityName()));
        // setGone(id, visible) shows the view when the flag is true and removes it from the layout
        // otherwise, so the promoted badge follows isPromoted.
        helper.setGone(R.id.ivIsPromoted, item.isPromoted());
        helper.setGone(R.id.tvDistance, !v.l2(item.getDistance()));
        helper.setText(R.id.tvDistance, item.getDistance());
        helper.setGone(R.id.txt_ground, !v.l2(item.getGroundType()));
        helper.setText(R.id.txt_ground, item.getGroundType());
        // The book button is shown only when getIsAvailableForBooking() equals 1. Any other value,
        // such as 0 or 2, hides it.
        helper.setGone(R.id.btnBook, item.getIsAvailableForBooking() == 1);
        helper.setGone(R.id.btn_contact, !v.l2(item.getSponsoredUrl()));
        // Registering both ids lets the list's item-child click listener tell the book and contact
        // buttons apart.
        helper.addOnClickListener(R.id.btnBook);
        helper.addOnClickListener(R.id.btn_contact);
        ImageView imageView = (ImageView) helper.getView(R.id.img_bg);
        // The placeholder is set explicitly because rows are recycled. Without it, a reused row
        // could keep the previous ground's image.
        if (v.l2(item.getMedia())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getMedia(), imageView, true, true, -1, false, null, "l", "ground_media/");
        }
    }
}
