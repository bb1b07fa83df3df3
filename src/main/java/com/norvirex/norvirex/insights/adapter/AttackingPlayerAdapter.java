/*
 * Fills one card per TopBatsman with name, photo and pro tag, then a stat line whose content
 * depends on showBattingStats. When it is true the line shows strike rate, scoring region and
 * batting hand; when false it shows wickets per match and bowling style. Several child views are
 * registered for clicks, so the adapter's child-click listener can react to taps on the photo and
 * on the wagon-wheel or wicket-type views. The row count comes from batsmen and the card colour
 * from context, so both fields must be set before the list is shown.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class AttackingPlayerAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    public List<TopBatsman> batsmen;
    public Context context;
    public boolean showBattingStats;

    @Override
    public void convert(BaseViewHolder helper, TopBatsman item) {
        CardView cardView = helper.getView(R.id.card_view);
        // Uses the context field, while the rest of convert uses the base class's mContext.
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0);
        // BaseViewHolder.setGone shows the view when passed true and removes it from layout when
        // false, so this makes the divider visible.
        helper.setGone(R.id.viewDivider, true);
        helper.setText(R.id.tvPlayerName, item.getPlayerName());
        TextView tvPlayerName = (TextView) helper.getView(R.id.tvPlayerName);
        ImageView ivPlayer = (ImageView) helper.getView(R.id.ivPlayer);


        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            v.q3(mContext, item.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        // The pro tag is visible only when isPlayerPro() returns exactly 1.
        helper.setGone(R.id.tvProTag, item.isPlayerPro() == 1);
        TextView tvScore = helper.getView(R.id.tvScore);
        helper.addOnClickListener(R.id.ivPlayer);
        if (showBattingStats) {
            tvScore.setText("SR: " + item.getSR());

            // When v.l2 holds for the region the row is removed; otherwise it shows the
            // scoring_region string formatted with the region.
            if (v.l2(item.getScoringRegion())) {
                helper.setGone(R.id.tvScoringRegion, false);
            } else {
                helper.setGone(R.id.tvScoringRegion, true);
                helper.setText(R.id.tvScoringRegion, mContext.getString(R.string.scoring_region, item.getScoringRegion()));
            }
            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);
            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.ivPlayer);
            // tvBattingHand is shown with the hand when one is set, and hidden otherwise.
            if (!v.l2(item.getBattingHand())) {
                helper.setGone(R.id.tvBattingHand, true);
                helper.setText(R.id.tvBattingHand, "(" + item.getBattingHand());
            } else {
                helper.setGone(R.id.tvBattingHand, false);
            }
        } else {
            // The batting row views are reused for bowling: tvScore holds wickets, tvScoringRegion
            // shows the per_match label, and the types-of-wickets views appear only in this
            // branch.
            tvScore.setText("Avg. WK: " + item.getWickets());
            helper.setText(R.id.tvScoringRegion, mContext.getString(R.string.per_match));
            helper.setGone(R.id.tvScoringRegion, true);
            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerTypesOfWickets, true);
            helper.setGone(R.id.tvTopPlayerTypesOfWickets, true);
            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
            // The bowling style goes into tvBattingHand, following the same show-or-hide rule as
            // the batting hand.
            if (!v.l2(item.getBowlingStyle())) {
                helper.setGone(R.id.tvBattingHand, true);
                helper.setText(R.id.tvBattingHand, "(" + item.getBowlingStyle());
            } else {
                helper.setGone(R.id.tvBattingHand, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size reported to RecyclerView is that of batsmen, not of the base adapter's data.
        return batsmen.size();
    }

    protected AttackingPlayerAdapter() {
        super(0);
    }
}
