/*
 * Binds a sectioned list of suggested batters: convertHead sets each header's text, and convert
 * fills each player row from the section's wrapped item. A row with a positive player id gets a
 * photo or default image, visible stats and wagon-wheel views, and child-click targets. Any other
 * id gets the unknown-player image, with those views hidden and no targets registered. A separate
 * status step colours an overlay and shows either a status label or a tick, depending on the
 * player's status.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SuggestedBattingSection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class SuggestedBattingOrderAdaperKt extends BaseSectionQuickAdapter<SuggestedBattingSection, BaseViewHolder> {

    public Context context;
    public List<? extends SuggestedBattingSection> batsmen;

    public SuggestedBattingOrderAdaperKt(List<? extends SuggestedBattingSection> batsmans, Context mContext,
                                   int layoutResId, int sectionHeadResId) {
        super(layoutResId, sectionHeadResId, (List<SuggestedBattingSection>) batsmans);
        Intrinsics.checkNotNullParameter(batsmans, "batsmans");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.batsmen = batsmans;
        this.context = mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, SuggestedBattingSection data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.getView(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(view, "holder!!.getView(R.id.card_view)");
        CardView cardView = (CardView) view;
        // Card colour, square corners and divider are reset on every bind, so a recycled row
        // doesn't keep another row's look.
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0.0f);
        holder.setGone(R.id.viewDivider, true);

        Intrinsics.checkNotNull(data);
        holder.setText(R.id.tvPlayerName, data.t.getPlayerName());

        //set player image
        ImageView imgIV = holder.getView(R.id.ivPlayer);
        // Fails fast on a null player id before the id is unboxed for the comparison below.
        Intrinsics.checkNotNull(data.t.getPlayerId());
        if (data.t.getPlayerId() > 0) {
            if (data.t.getProfilePhoto() == null) {
                holder.setImageResource(R.id.ivPlayer, (R.drawable.default_player));
            } else {
                v.q3(mContext, data.t.getProfilePhoto(), imgIV, true, true, -1,
                        false, null, "s", "user_profile/");
            }
            holder.setGone(R.id.ivTopPlayerWagonWheel, true);
            holder.setGone(R.id.tvTopPlayerWagonWheel, true);
            holder.setGone(R.id.tvPlayerData, true);

            // These ids reach the adapter's child-click callback, where the host tells the targets
            // apart by view id.
            holder.addOnClickListener(R.id.ivPlayer);
            holder.addOnClickListener(R.id.tvPlayerName);
            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            com.norvirex.android.view.TextView tv_player_data = holder.getView(R.id.tvPlayerData);

            // Example: an average of 32.5 and an SR of 128.4 give "Avg: 32.5 | SR: 128.4". The
            // first part goes through v.B1 with "|" and the gray colour.
            tv_player_data.setText(v.B1(mContext, "Avg: " + data.t.getAverage()
                    + " | ", "|", ContextCompat.getColor
                    (mContext, R.color.gray_text), 1f));
            tv_player_data.append("SR: " + data.t.getSr());
        } else {
            holder.setGone(R.id.ivTopPlayerWagonWheel, false);
            holder.setGone(R.id.tvTopPlayerWagonWheel, false);
            holder.setGone(R.id.tvPlayerData, false);
            holder.setImageResource(R.id.ivPlayer, (R.drawable.user_unknown));
        }

        // Status matching ignores case. "out" shows the red overlay and the status text. "SB",
        // "NSB" or "NOT OUT" show the green overlay with the success icon. Anything else,
        // including null, hides all three views.
        if (StringsKt.equals(data.t.getStatus(), "OUT", true)) {
            //set out status
            holder.setBackgroundRes(R.id.ivPlayerLayer, (R.color.red_link));
            holder.setGone(R.id.ivPlayerLayer, true);
            holder.setGone(R.id.tvPlayerStatus, true);
            holder.setGone(R.id.ivPlayerNotOut, false);
            holder.setText(R.id.tvPlayerStatus, data.t.getStatus());
        } else if (StringsKt.equals(data.t.getStatus(), "SB", true) || StringsKt.equals(data.t.getStatus(), "NSB", true) || StringsKt.equals(data.t.getStatus(), "NOT OUT", true)) {
            holder.setBackgroundRes(R.id.ivPlayerLayer, (R.color.green_color));
            holder.setGone(R.id.ivPlayerLayer, true);
            holder.setGone(R.id.ivPlayerNotOut, true);
            holder.setImageResource(R.id.ivPlayerNotOut, (R.drawable.ic_success));
            holder.setGone(R.id.tvPlayerStatus, false);
        } else {
            holder.setGone(R.id.ivPlayerLayer, false);
            holder.setGone(R.id.tvPlayerStatus, false);
            holder.setGone(R.id.ivPlayerNotOut, false);
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, SuggestedBattingSection item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNull(item);
        helper.setText(R.id.tvHeader, item.header);
        // The header text is passed to e.b after it has been set on the view.
        e.b(item.header);
    }
}
