/*
 * Lists LiveSteamPlan items as cards and tracks one selected plan. selectPlan marks the chosen
 * item in the data, records its position and plan, and redraws the list. convert then draws the
 * card at selectedPosition highlighted and every other card plain, writing the matching check
 * value back onto the item.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LiveSteamPlan;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class LiveStreamPlanAdapter extends BaseQuickAdapter<LiveSteamPlan, BaseViewHolder> {

    public LiveSteamPlan selectedPlan;
    public final Context context;
    public boolean disabled;
    public final List<LiveSteamPlan> plans;
    /**
     * Starts at -1, so no card is highlighted until selectPlan or setSelectedPosition assigns a
     * position.
     */
    public int selectedPosition;

    public LiveStreamPlanAdapter(Context context, int resource, List<LiveSteamPlan> mDataArray, boolean disabled) {

        super(resource, mDataArray);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mDataArray, "mDataArray");
        this.context = context;
        this.plans = mDataArray;
        this.disabled = disabled;
        selectedPosition = -1;

    }


    @Override
    public void convert(BaseViewHolder holder, LiveSteamPlan item) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(R.id.tvPlanName, item.getPlanName());

        // The price shows only when the plan type equals z6.b.Q, compared case-sensitively. With
        // currency "$" and price 99 it reads " $99", including the leading space; other plan types
        // get an empty string.
        holder.setText(R.id.tvPrice, StringsKt.equals(item.getPlanType(), com.microsoft.clarity.z6.b.Q, false) ? " " + item.getCurrency() + item.getPlanPrice() : "");

        com.microsoft.clarity.xl.e.b("isFreePlan " + disabled);
        CardView cardView = holder.getView(R.id.cardMain);

        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setGone(R.id.viewDisable, disabled);
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_selected_white);
            // Setting check while drawing keeps the item's flag in line with the highlight, even
            // when the position came from setSelectedPosition.
            item.setCheck(1);
            cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.win_team));
            v.v3(mContext, (TextView) holder.getView(R.id.tvPlanName), mContext.getString(R.string.font_sourcesans_pro_semibold));
            v.v3(mContext, (TextView) holder.getView(R.id.tvPrice), mContext.getString(R.string.font_sourcesans_pro_semibold));

            holder.setTextColor(R.id.tvPlanName, androidx.core.content.ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tvPrice, androidx.core.content.ContextCompat.getColor(context, R.color.white));
        } else {
            // The disable overlay follows the disabled flag in both branches.
            holder.setGone(R.id.viewDisable, disabled);
            cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            item.setCheck(0);
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_unselected);
            holder.setTextColor(R.id.tvPlanName, androidx.core.content.ContextCompat.getColor(context, R.color.black_text));
            holder.setTextColor(R.id.tvPrice, androidx.core.content.ContextCompat.getColor(context, R.color.black_text));
            v.v3(mContext, (TextView) holder.getView(R.id.tvPlanName), mContext.getString(R.string.font_sourcesans_pro_regular));
            v.v3(mContext, (TextView) holder.getView(R.id.tvPrice), mContext.getString(R.string.font_sourcesans_pro_regular));

        }

    }

    /**
     * For position 2 in a list of four, items 0, 1 and 3 get check 0 and item 2 gets 1. An
     * out-of-range position clears every check in the loop and then throws at
     * getData().get(position).
     */
    public final void selectPlan(int position) {

        for (int i = 0, size = getData().size(); i < size; i++) {
            if (i == position) {
                getData().get(i).setCheck(1);
            } else {
                getData().get(i).setCheck(0);
            }
        }

        selectedPosition = position;
        selectedPlan = getData().get(position);
        // Every row is redrawn because both the new and the previous selection change their look.
        notifyDataSetChanged();
    }

    public final LiveSteamPlan getSelectedPlan() {
        return this.selectedPlan;
    }

    /**
     * Changes only the highlight index. selectedPlan keeps its value and no redraw is requested,
     * so shown rows keep their look until they are rebound.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
