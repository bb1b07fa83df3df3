/*
 * Binds feature cards that each show two titles with HTML-formatted descriptions. Every card gets
 * the same width, fixed at construction from the screen width.
 */
package com.norvirex.norvirex.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLandingV3Feature;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GoProv3FeaturesAdapterKt extends BaseQuickAdapter<ProLandingV3Feature, BaseViewHolder> {
    /**
     * Eighty percent of the display width in pixels, for example 1080 * 80 / 100 = 864. It is not
     * recalculated later.
     */
    public int cardWidth;

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ProLandingV3Feature proLandingV3Feature) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(proLandingV3Feature, "proLandingV3Feature");
        LayoutParams layoutParams = ((CardView)holder.getView(R.id.cardView)).getLayoutParams();
        // The width is written into the card's existing layout params, so every bound card takes
        // the same value.
        layoutParams.width = this.cardWidth;
        holder.setText(R.id.tvTitleOne, proLandingV3Feature.getTitle1());
        // Html.fromHtml renders markup in the description text instead of showing raw tags.
        holder.setText(R.id.tvDescriptionOne, Html.fromHtml(proLandingV3Feature.getDescription1()));
        holder.setText(R.id.tvTitleTwo, proLandingV3Feature.getTitle2());
        holder.setText(R.id.tvDescriptionTwo, Html.fromHtml(proLandingV3Feature.getDescription2()));

    }

    public GoProv3FeaturesAdapterKt(@NonNull Context context, int layoutResId, @NonNull ArrayList<ProLandingV3Feature> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        // Multiplying before dividing keeps the integer result exact for whole percentages.
        this.cardWidth = context.getResources().getDisplayMetrics().widthPixels * 80 / 100;
    }
}
