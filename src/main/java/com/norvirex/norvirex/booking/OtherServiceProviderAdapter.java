/*
 * Binds each provider model into one list row, filling name, city, rating, logo and status views.
 * Before any view is set, convert hands the item to bindListener. The public manageMode flag
 * switches rows between a public view, with a partner badge, and an owner view with edit, delete
 * and promote controls plus a publish-state label. Flip manageMode before rows are bound (or
 * rebind them), since convert reads it each time.
 */
package com.norvirex.norvirex.booking;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.microsoft.clarity.g7.o2;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class OtherServiceProviderAdapter extends BaseQuickAdapter<OtherServiceProviderModel, BaseViewHolder> {

    /**
     * Optional callback; when null, rows bind without notifying anyone.
     */
    public o2 bindListener;
    // When true, the owner's edit/delete/promote controls are shown
    public boolean manageMode = false;

    public OtherServiceProviderAdapter(int layoutResId, List<OtherServiceProviderModel> data, o2 bindListener) {
        super(layoutResId, data);
        this.bindListener = bindListener;
    }

    @Override
    public void convert(BaseViewHolder helper, OtherServiceProviderModel item) {

        // Runs on every bind, including when a recycled row is reused, so it can fire many times
        // per item.
        if (bindListener != null) {
            bindListener.H1(item);
        }

        helper.setText(R.id.txt_name, item.getName());
        // City name is parsed as HTML, so markup in it is rendered rather than shown as text.
        helper.setText(R.id.txt_location, Html.fromHtml(item.getCityName()));
        helper.setGone(R.id.txt_match_count, false);

        // A rating of 4.5 from 12 reviews shows "4.5/5" and "12" followed by the review label;
        // with zero reviews the rating block is hidden.
        if (item.getTotalRating() > 0) {
            helper.setGone(R.id.lnrRating, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
            helper.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
        } else {
            helper.setGone(R.id.lnrRating, false);
        }

        helper.setGone(R.id.txt_cost, false);

        // setGone shows the view when the flag is true, so the edit row appears only in manage
        // mode.
        helper.setGone(R.id.lnrEdit, manageMode);
        if (item.getTotalRating() > 0) {
            helper.setGone(R.id.lnrRating, true);
            helper.setText(R.id.tvRatings, item.getRating() + "/5");
            helper.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
            helper.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.yellow_5_opacity));
        } else {
            // With no reviews in manage mode, only the rating texts are hidden; lnrRating stays
            // hidden from the earlier branch.
            if (manageMode) {
                helper.setGone(R.id.tvRatings, !manageMode);
                helper.setGone(R.id.tvTotalRatings, !manageMode);
                helper.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setGone(R.id.lnrRating, false);
                helper.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.white));
            }
        }

        // In manage mode this white background overrides the yellow set above for rated items.
        if(manageMode){
            helper.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.white));
            helper.addOnClickListener(R.id.ivDelete);
            helper.addOnClickListener(R.id.ivEdit);
            helper.addOnClickListener(R.id.btnPromote);
            helper.setGone(R.id.btnPromote, item.isPublish() == 1 && item.isActive() == 1);
            // Publish 0 with active 0 reads "unpublished", and publish 1 with active 0 reads "in
            // review". Every other pair hides the label, and promote shows only when both flags
            // are 1.
            if(item.isPublish() == 0 && item.isActive() == 0){
                helper.setGone(R.id.tvUnPublished, true);
                helper.setText(R.id.tvUnPublished, mContext.getString(R.string.unpublished));
            }else if(item.isPublish() == 1 && item.isActive() == 0){
                helper.setGone(R.id.tvUnPublished, true);
                helper.setText(R.id.tvUnPublished, mContext.getString(R.string.in_review));
            }else {
                helper.setGone(R.id.tvUnPublished, false);
            }
        }else {
            helper.setGone(R.id.cardPartner, item.isPartner() == 1);
        }

        SquaredImageView imageView = helper.getView(R.id.img_pic);
        // When v.l2 returns true for the logo, the placeholder is shown instead of loading it.
        if (v.l2(item.getLogo())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getLogo(), imageView, true, true, -1, false, null, "s", "live_stream_provider_logo/");
        }

        // Taps on the contact button and the logo reach the adapter's child-click listener in
        // every mode.
        helper.addOnClickListener(R.id.btn_contact);
        helper.addOnClickListener(R.id.img_pic);
    }


}
