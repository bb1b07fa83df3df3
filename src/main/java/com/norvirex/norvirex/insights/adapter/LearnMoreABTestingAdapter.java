/*
 * Binds each ProLearnMoreData into a section with a title, two buttons, alternating backgrounds
 * and a horizontal list of cards. Button taps reach the host as child clicks. The inner
 * StatementAdapter, which is created anew on every bind, sets each card's width to 90% of the
 * screen width. The outer context field must be assigned before the first bind, because the inner
 * adapter reads it while it is being constructed.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.text.Html;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Card;
import com.norvirex.norvirex.model.ProLearnMoreData;
import com.microsoft.clarity.a7.d;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class LearnMoreABTestingAdapter extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {

    /**
     * Both cardWidth and the animation load dereference this field, so it must be set before rows
     * are bound.
     */
    public Context context;

    /**
     * Layout id 0 is passed to the base constructor here.
     */
    protected LearnMoreABTestingAdapter() {
        super(0);

    }

    @Override
    public void convert(BaseViewHolder holder, ProLearnMoreData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(R.id.tvTitle, item.getTitle());

        holder.setText(R.id.btnSample, item.getSecondaryButtonText());
        holder.setText(R.id.btnGoPro, item.getPrimaryButtonText());

        holder.addOnClickListener(R.id.btnSample);
        holder.addOnClickListener(R.id.btnGoPro);

        // Position 0 is already even, so the first two branches give the same look: a white root
        // with the gallery-corner button. Odd positions get background_color_old and the
        // white-corner button.
        if (holder.getLayoutPosition() == 0) {
            holder.setBackgroundRes(R.id.layRoot, R.color.white);
            holder.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_from_gallary_corner);
        } else if (holder.getLayoutPosition() % 2 == 0) {
            holder.setBackgroundRes(R.id.layRoot, R.color.white);
            holder.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_from_gallary_corner);
        } else {
            holder.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_corner_white);
            holder.setBackgroundRes(R.id.layRoot, R.color.background_color_old);
        }

        RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView);
        // This clears any fling listener a recycled RecyclerView kept from an earlier bind before
        // s.b is called on it again.
        rv.setOnFlingListener(null);
        d s = new d(8388611, false);
        s.b(rv);
        // A new inner adapter is built from item.getCards() on each bind.
        rv.setAdapter(new StatementAdapter(R.layout.raw_learnmore_child_ab_testing, item.getCards()));


    }

    public final class StatementAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
        /**
         * Integer math on the screen width gives the card width; for a 1080 px screen, 1080 * 90 /
         * 100 = 972. The value is computed once, when a StatementAdapter is constructed.
         */
        public int cardWidth = context.getResources().getDisplayMetrics().widthPixels * 90 / 100;

        public StatementAdapter(int layoutResId, List<Card> data) {
            super(layoutResId, data);

            Intrinsics.checkNotNullParameter(data, "data");
        }

        @Override
        public void convert(BaseViewHolder holder, Card item) {
            Intrinsics.checkNotNullParameter(holder, "holder");

            ((CardView) holder.getView(R.id.cardView)).getLayoutParams().width = cardWidth;
            // Card title and description are rendered as HTML.
            holder.setText(R.id.tvStatement, Html.fromHtml(item != null ? item.getTitle() : null));
            holder.setText(R.id.tvNote, Html.fromHtml(item != null ? item.getDescription() : null));

            LottieAnimationView animationView = (LottieAnimationView) holder.getView(R.id.animationView);

            // The flag passed for the animation view is true only when this inner list holds two
            // or more cards.
            holder.setGone(R.id.animationView, getData().size() > 1);

            // Any exception from v.s3 is swallowed, so the card still binds even if the animation
            // fails to load.
            try {

                String url = "https://media.example/android_resources/swipe_hand_right_to_left.json";

                v.s3(context, animationView, url);
            } catch (Exception unused) {
            }
        }

    }

}
