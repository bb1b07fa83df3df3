/*
 * Binds a sectioned list of suggested bowlers: convertHead sets the headers, and convert fills
 * each row from the section's wrapped item. A row with a positive player id gets a photo or
 * default image, a stats line of average, strike rate and economy, and click targets. Its
 * wicket-type views show only when the wicket list is non-empty. Any other id gets the
 * unknown-player image with those views hidden. The wrapped item must be a
 * SuggestedBowlingOrderData for the wicket-list cast to succeed.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OutTypeGraph;
import com.norvirex.norvirex.model.SuggestedBowlingOrderData;
import com.norvirex.norvirex.model.SuggestedBowlingSection;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedBowlingOrderAdaperKt extends BaseSectionQuickAdapter<SuggestedBowlingSection, BaseViewHolder> {

    public Context context;
    public List<? extends SuggestedBowlingSection> bowlers;

    public SuggestedBowlingOrderAdaperKt(List<? extends SuggestedBowlingSection> batsmans, Context mContext,
                                   int layoutResId, int sectionHeadResId) {
        super(layoutResId, sectionHeadResId, (List<SuggestedBowlingSection>) batsmans);
        Intrinsics.checkNotNullParameter(batsmans, "batsmans");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.bowlers = batsmans;
        this.context = mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, SuggestedBowlingSection data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");

        View view = holder.getView(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(view, "holder!!.getView(R.id.card_view)");
        CardView cardView = (CardView) view;
        // Card colour, square corners and divider are reset on every bind so that recycled rows
        // look the same.
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0.0f);
        holder.setGone(R.id.viewDivider, true);

        holder.setText(R.id.tvPlayerName, data.t.getPlayerName());

        //set player image
        ImageView imgIV = holder.getView(R.id.ivPlayer);
        // Fails fast on a null player id before it is unboxed for the comparison.
        Intrinsics.checkNotNull(data.t.getPlayerId());
        if (data.t.getPlayerId() > 0) {
            if (data.t.getProfilePhoto() == null) {
                holder.setImageResource(R.id.ivPlayer, (R.drawable.default_player));
            } else {
                v.q3(mContext, data.t.getProfilePhoto(), imgIV, true, true, -1,
                        false, null, "s", "user_profile/");
            }

            // The cast throws ClassCastException if the wrapped item is another subtype, and a
            // null wicket list fails checkNotNull.
            ArrayList<OutTypeGraph> wk = ((SuggestedBowlingOrderData) data.t).getWk();
            Intrinsics.checkNotNull(wk);
            // The list is read once for each view; an empty list hides both the icon and its
            // label.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, wk.size() > 0);
            ArrayList<OutTypeGraph> wk1 = ((SuggestedBowlingOrderData) data.t).getWk();
            Intrinsics.checkNotNull(wk1);
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, wk1.size() > 0);
            holder.setGone(R.id.tvPlayerData, true);

            holder.addOnClickListener(R.id.ivPlayer);
            holder.addOnClickListener(R.id.tvPlayerName);
            holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
            com.norvirex.android.view.TextView tv_player_data = holder.getView(R.id.tvPlayerData);
            // Example: avg 24.1, SR 18.0 and Eco 7.9 give "Avg: 24.1 | SR: 18.0 | Eco: 7.9". The
            // first two parts each go through v.B1 with "|" and the gray colour.
            tv_player_data.setText(v.B1(mContext, "Avg: " + data.t.getAvg()
                    + " | ", "|", ContextCompat.getColor
                    (mContext, R.color.gray_text), 1f));
            tv_player_data.append(v.B1(mContext, "SR: " + data.t.getSr()
                    + " | ", "|", ContextCompat.getColor
                    (mContext, R.color.gray_text), 1f));
            tv_player_data.append("Eco: " + data.t.getEco());
        } else {
            // No click listeners are added on this path, so an unknown player's row raises no
            // child clicks.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, false);
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, false);
            holder.setGone(R.id.tvPlayerData, false);
            holder.setImageResource(R.id.ivPlayer, (R.drawable.user_unknown));
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, SuggestedBowlingSection item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tvHeader, item.header);
        e.b(item.header);
    }
}
