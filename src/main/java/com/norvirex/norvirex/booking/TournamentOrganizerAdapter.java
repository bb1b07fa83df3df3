/*
 * Fills each row of a tournament organiser list from a BookGroundModel, using the same row ids as
 * the stream provider list and hiding cost and edit. Here the contact button appears only for
 * organisers who allow contact, and the picture comes from the profile photo.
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
 * Tournament organisers: name, city, tournaments organised, rating and contact.
 */
public class TournamentOrganizerAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    public String searchText = "";

    public TournamentOrganizerAdapter(Context context, int layoutResId, List<BookGroundModel> data) {
        super(layoutResId, data);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void convert(BaseViewHolder helper, BookGroundModel item) {
        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_location, Html.fromHtml(v.l2(item.getCityName()) ? "" : item.getCityName()));
        helper.setGone(R.id.txt_match_count, !v.l2(item.getMatchCount()));
        helper.setText(R.id.txt_match_count, item.getMatchCount());
        // Only a positive total shows the rating row; a total of 12 with a rating of 4.5 shows
        // "4.5/5" and "12 " plus the review label, while zero hides the row.
        if (item.getTotalRating() > 0) {
            helper.setGone(R.id.lnrRating, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
            helper.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
        } else {
            helper.setGone(R.id.lnrRating, false);
        }
        helper.setGone(R.id.txt_cost, false);
        helper.setGone(R.id.lnrEdit, false);
        // Shown only when the organiser allows contact; the child click is registered either way,
        // but a hidden button cannot be tapped.
        helper.setGone(R.id.btn_contact, item.isAllowContact());
        helper.addOnClickListener(R.id.btn_contact);
        ImageView imageView = (ImageView) helper.getView(R.id.img_pic);
        if (v.l2(item.getProfilePhoto())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            // The profile photo goes to v.q3 with the user_profile/ path, while the details screen
            // passes tournament_organizer/ for the same profilePhoto.
            v.q3(mContext, item.getProfilePhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
        }
    }
}
