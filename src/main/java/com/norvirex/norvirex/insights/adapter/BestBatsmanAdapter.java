/*
 * Binds one card per TopBatsman: photo, name with an optional pro badge, a one-line stat summary
 * and, when the player has out data, a nested list of outs drawn by BestBowlerOutsAdapterKt. The
 * batting flag is fixed at construction and picks the same summary for every row: a batting one
 * (runs, balls, 0s, 4s, 6s, strike rate) or a bowling one (overs, maidens, runs, wickets, 0s, 4s,
 * 6s, economy). The list given to the constructor feeds both binding and getItemCount.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;
import com.microsoft.clarity.content.ContextColorCompat;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public class BestBatsmanAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    /**
     * Holds the list given to the constructor; getItemCount reads its size.
     */
    public List<TopBatsman> mBatsmen;
    public Context context;
    /**
     * True renders the batting summary in convert, false the bowling summary.
     */
    public boolean batting;


    public BestBatsmanAdapter(Context context, int layoutResId, List<TopBatsman> data, boolean batting) {
        super(layoutResId, data);
        this.mBatsmen = data;
        this.context = context;
        this.batting = batting;
    }

    @Override
    public int getItemCount() {
        return mBatsmen.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TopBatsman topBatsman) {
        CardView cardView = helper.getView(R.id.card_view);
        RecyclerView rvOuts = helper.getView(R.id.recyclerViewWickets);

        // Card styling is reapplied on every bind: square corners and a dark background.
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0);
        helper.setText(R.id.tvPlayerName, topBatsman.getPlayerName());
        TextView tvPlayerNmae = helper.getView(R.id.tvPlayerName);
        // The pro badge is a right-side drawable only when isPlayerPro() returns 1; any other
        // value passes 0, which clears the drawable left on a recycled view.
        tvPlayerNmae.setCompoundDrawablesWithIntrinsicBounds(0, 0, topBatsman.isPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0, 0);
        ImageView ivPlayer = helper.getView(R.id.ivPlayer);
        // Only a null photo shows the bundled default image; any other value, including an empty
        // string, goes to AppUtils.loadImageFromUrl.
        if (topBatsman.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImageFromUrl(mContext, topBatsman.getProfilePhoto(), ivPlayer,true,true, -1,false,null, "s","user_profile/");
        }

        TextView tvPlayerData = helper.getView(R.id.tvPlayerData);
        if (batting) {
            // Each segment ends in " | " and is passed to highlightText with "|" and the gray
            // color; setText replaces the old text and the later calls append. A batsman with
            // isOut() == 0 gets a star, e.g. 45 runs gives "R: 45* | ".
            tvPlayerData.setText(AppUtils.highlightText(mContext, "R: " + topBatsman.getTotalRuns() + (topBatsman.isOut() == 0 ? "*" : "") + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "B: " + topBatsman.getBalls() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "0s: " + topBatsman.get_0s() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "4s: " + topBatsman.get4s() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "6s: " + topBatsman.get6s() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            // The last figure is appended as plain text with no trailing separator, so the line
            // ends on the strike rate.
            tvPlayerData.append("SR: " + topBatsman.getSR());

        } else {
            // The bowling summary is built the same way: setText first, then appends, ending on
            // the economy rate without a separator.
            tvPlayerData.setText(AppUtils.highlightText(mContext, "Ov: " + topBatsman.getOvers() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "M: " + topBatsman.getMaidens() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "R: " + topBatsman.getTotalRuns() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "W: " + topBatsman.getWickets() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "0s: " + topBatsman.get_0s() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "4s: " + topBatsman.get4s() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.highlightText(mContext, "6s: " + topBatsman.get6s() + " | ",
                    "|", ContextColorCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append("Eco: " + topBatsman.getEconomyRate());

        }

        // The arrow shows the item's expand state: up when expanded, down otherwise.
        helper.setImageResource(R.id.ivArrow, topBatsman.isExpand() ? R.drawable.ic_up_arrow_white : R.drawable.ic_down_arrow_white);
        // A new outs adapter is built on each bind from the item's list; with a null or empty list
        // the arrow is hidden and no adapter is set.
        if (topBatsman.getOutDataList() != null && topBatsman.getOutDataList().size() > 0) {
            helper.setVisible(R.id.ivArrow, true);
            BestBowlerOutsAdapterKt bowlerOutsAdapter = new BestBowlerOutsAdapterKt(R.layout.raw_past_match_best_bowler_out_item, topBatsman.getOutDataList());
            rvOuts.setAdapter(bowlerOutsAdapter);
        } else {
            helper.setVisible(R.id.ivArrow, false);
        }


    }
}
