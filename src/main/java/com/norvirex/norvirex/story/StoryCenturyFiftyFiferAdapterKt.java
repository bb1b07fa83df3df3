/*
 * Binds MVPPLayerModel entries to performer rows and switches between a runs-and-balls layout and
 * a bowling-figures layout. convert reads showBowlingStats on every bind, so changing the flag
 * affects a row only when it is bound again. formatBowlingFigures builds the bowling string that
 * convert shows.
 */
package com.norvirex.norvirex.story;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class StoryCenturyFiftyFiferAdapterKt extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {
    public boolean showBowlingStats;

    public StoryCenturyFiftyFiferAdapterKt(int layout, List<? extends MVPPLayerModel> list, boolean showBowlingStats) {
        super(layout, requireTopPerformers(list));
        this.showBowlingStats = showBowlingStats;
    }

    private static List<MVPPLayerModel> requireTopPerformers(List<? extends MVPPLayerModel> topPerformersList) {
        Intrinsics.checkNotNullParameter(topPerformersList, "topPerformersList");
        // The cast is unchecked; the adapter only ever reads items as MVPPLayerModel.
        return (List<MVPPLayerModel>) topPerformersList;
    }

    @Override
    public void convert(BaseViewHolder holder, MVPPLayerModel mvppLayer) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(mvppLayer, "mvppLayer");

        holder.setText(R.id.tvPlayerName, mvppLayer.getName());
        holder.setText(R.id.tvTeamName, mvppLayer.getTeamName());

        // Batting mode hides the bowling figures and shows runs and balls, with balls in brackets,
        // e.g. 34 is shown as (34).
        if (!this.showBowlingStats) {
            holder.setGone(R.id.tvBowlingStats, false);
            holder.setGone(R.id.tvRuns, true);
            holder.setGone(R.id.tvBalls, true);
            holder.setText(R.id.tvBalls, "(" + mvppLayer.getBalls() + ")");
            holder.setText(R.id.tvRuns, mvppLayer.getRuns());
        } else {    // show bowling stats
            // Bowling mode hides runs and balls without updating their text, so they keep whatever
            // an earlier bind wrote.
            holder.setGone(R.id.tvBowlingStats, true);
            holder.setGone(R.id.tvRuns, false);
            holder.setGone(R.id.tvBalls, false);

            holder.setText(R.id.tvBowlingStats, formatBowlingFigures(mvppLayer));
        }

        // The pro tag is shown only when the flag is non-null and equals 1.
        holder.setGone(R.id.ivProTag, mvppLayer.getIsPlayerPro() != null && mvppLayer.getIsPlayerPro() == 1);

        AppCompatImageView ivPlayer = (SquaredImageView) holder.getView(R.id.img_player);

        if (AppUtils.isEmptyString(mvppLayer.getProfilePhoto())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImageFromUrl(
                    this.mContext,
                    mvppLayer.getProfilePhoto(), ivPlayer,
                    true, true, -1, false, null, "s", "user_profile/");
        }
    }

    /**
     * Joins overs, maidens, runs and wickets with hyphens, e.g. 4, 1, 22 and 3 give 4-1-22-3.
     */
    public final String formatBowlingFigures(MVPPLayerModel mvppLayer) {
        return mvppLayer.getOvers() + "-" + mvppLayer.getMaiden() + "-" + mvppLayer.getRuns() + "-" + mvppLayer.getWickets();
    }
}
