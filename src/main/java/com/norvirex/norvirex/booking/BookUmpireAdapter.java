/*
 * Binds BookGroundModel items as person rows in a BaseQuickAdapter list. convert fills the name,
 * city, match count with a suffix label, rating and fee; it always hides the edit area and shows
 * the contact button, and sets a profile photo or a placeholder. The suffix comes from
 * matchPeriod, which callers set through setMatchPeriod or setCountLabel; rows already drawn keep
 * the old text until they are bound again.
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
 * Umpires, scorers and commentators to book: name, city, matches done (with the label of the role,
 * "Umpired", "Scored", "Commentated"), rating and fee.
 */
public class BookUmpireAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    public String roleType;
    /**
     * Empty by default, so the count line reads, for example, "12 " until a label is set.
     */
    public String matchPeriod = "";

    public BookUmpireAdapter(Context context, int layoutResId, List<BookGroundModel> data, String roleType) {
        super(layoutResId, data);
        this.roleType = roleType;
    }

    public void setMatchPeriod(String matchPeriod) {
        this.matchPeriod = matchPeriod;
    }

    /**
     * Same as setMatchPeriod. Neither call refreshes rows that are already visible.
     */
    public void setCountLabel(String countLabel) {
        setMatchPeriod(countLabel);
    }

    @Override
    public void convert(BaseViewHolder helper, BookGroundModel item) {
        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_location, Html.fromHtml(v.l2(item.getCityName()) ? "" : item.getCityName()));
        helper.setGone(R.id.txt_match_count, !v.l2(item.getMatchCount()));
        // For example, a count of 12 with the label "Umpired" gives "12 Umpired".
        helper.setText(R.id.txt_match_count, item.getMatchCount() + " " + matchPeriod);
        // The rating block appears only with at least one rating. For example, rating 4.5 with 8
        // ratings gives "4.5/5" and "8 " followed by the label_review string.
        if (item.getTotalRating() > 0) {
            helper.setGone(R.id.lnrRating, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
            helper.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
        } else {
            helper.setGone(R.id.lnrRating, false);
        }
        helper.setGone(R.id.txt_cost, !v.l2(item.getPrice()));
        helper.setText(R.id.txt_cost, item.getPrice());
        // The edit area is always hidden and the contact button always shown. Only the contact
        // button is registered as a child-click target.
        helper.setGone(R.id.lnrEdit, false);
        helper.setGone(R.id.btn_contact, true);
        helper.addOnClickListener(R.id.btn_contact);
        ImageView imageView = (ImageView) helper.getView(R.id.img_pic);
        // The placeholder is set explicitly because rows are recycled. Without it, a reused row
        // could show the previous person's photo.
        if (v.l2(item.getProfilePhoto())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getProfilePhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
        }
    }
}
