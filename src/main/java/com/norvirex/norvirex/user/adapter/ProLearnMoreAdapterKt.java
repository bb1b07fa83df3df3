/*
 * Binds ProLearnMoreData items into cards with an HTML-rendered title and description, a primary
 * button and an optional sample button, and styles the buttons by the item's type. The card color
 * comes from the item when AppUtils.isValidColor accepts it. Taps on both buttons are routed to
 * the adapter's child-click listener.
 */
package com.norvirex.norvirex.user.adapter;

import android.graphics.Color;
import android.text.Html;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLearnMoreData;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;

public final class ProLearnMoreAdapterKt extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {
    public ArrayList<ProLearnMoreData> items;

    public boolean goProVisible;

    public ProLearnMoreAdapterKt(int layoutResId, ArrayList<ProLearnMoreData> whatYouGetList, boolean goProVisible) {
        super(layoutResId, whatYouGetList);
        this.items = whatYouGetList;
        this.goProVisible = goProVisible;
    }

    @Override
    public void convert(BaseViewHolder holder, ProLearnMoreData data) {
        CardView cardView = (CardView) holder.getView(R.id.cardCricInsights);
        holder.setGone(R.id.btnGoPro, !goProVisible);
        String secondaryButtonText = data != null ? data.getSecondaryButtonText() : null;
        // The sample button is shown only for non-null secondary text that StringsKt.isBlank rejects.
        holder.setGone(R.id.btnSample, !(secondaryButtonText == null || StringsKt.isBlank(secondaryButtonText)));
        holder.setText(R.id.tvTitle, Html.fromHtml(data != null ? data.getTitle() : null));
        holder.setText(R.id.tvDescription, Html.fromHtml(data != null ? data.getDescription() : null));
        holder.setText(R.id.btnGoPro, data != null ? data.getPrimaryButtonText() : null);
        holder.setText(R.id.btnSample, data != null ? data.getSecondaryButtonText() : null);
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so it is
        // reached only after AppUtils.isValidColor accepts the same value. When the check fails,
        // the card keeps whatever background it had, possibly from a recycled row.
        if (AppUtils.isValidColor(data != null ? data.getCardBackgroundColor() : null)) {
            cardView.setCardBackgroundColor(Color.parseColor(data != null ? data.getCardBackgroundColor() : null));
        }
        // String.valueOf turns a null item or null type into "null", which falls to the else
        // branch. Matching goes through toLowerCase, so "Team" or "TOURNAMENT" also take the
        // white-button branch.
        if (String.valueOf(data != null ? data.getType() : null).toLowerCase().equals("tournament") ||
                String.valueOf(data != null ? data.getType() : null).toLowerCase().equals("team")) {
            holder.setBackgroundRes(R.id.btnGoPro, R.drawable.ripple_btn_corner_white);

            // The primary button's text takes the card color only when that color is valid.
            // Otherwise it keeps the text color set for the row it was last bound to.
            if (AppUtils.isValidColor(data != null ? data.getCardBackgroundColor() : null)) {
                holder.setTextColor(R.id.btnGoPro, Color.parseColor(data != null ? data.getCardBackgroundColor() : null));
            }
            holder.setTextColor(R.id.btnSample, ContextCompat.getColor(this.mContext, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.btnGoPro, R.drawable.ripple_btn_save_corner);
            holder.setTextColor(R.id.btnGoPro, ContextCompat.getColor(this.mContext, R.color.white));
            holder.setTextColor(R.id.btnSample, ContextCompat.getColor(this.mContext, R.color.win_team));
        }


        // Registering both buttons lets the listener set on the adapter receive their taps, told
        // apart by view id.
        holder.addOnClickListener(R.id.btnGoPro);
        holder.addOnClickListener(R.id.btnSample);
    }
}
