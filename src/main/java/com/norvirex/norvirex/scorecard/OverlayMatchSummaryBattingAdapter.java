/*
 * Renders a compact batting line for each entry in a match summary: the player's name and a score
 * in the form runs (balls).
 */
package com.norvirex.norvirex.scorecard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.util.ArrayList;

public final class OverlayMatchSummaryBattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public ArrayList<InningBattingDetail> battingDetails;

    public OverlayMatchSummaryBattingAdapter(int layoutResId, ArrayList<InningBattingDetail> arrayList) {
        super(layoutResId, arrayList);
        this.battingDetails = arrayList;
    }

    @Override
    public void convert(BaseViewHolder holder, InningBattingDetail battingDetail) {
        holder.setText(R.id.tvName, battingDetail.getPlayerName());
        // For example, 45 runs off 30 balls gives "45 (30)". The -1 blanking used in the full
        // batting rows is not applied here.
        holder.setText(R.id.tvScore, battingDetail.getTotalRun()+" ("+battingDetail.getTotalBall()+")");
    }
}
