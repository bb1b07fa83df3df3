/*
 * Renders a compact bowling line for each entry in a match summary: the bowler's name and figures
 * in the form wickets-runs (overs).
 */
package com.norvirex.norvirex.scorecard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.ArrayList;

public final class OverlayMatchSummaryBowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {

    public ArrayList<InningBowlingDetail> bowlingDetails;

    public OverlayMatchSummaryBowlingAdapter(int layoutResId, ArrayList<InningBowlingDetail> arrayList) {
        super(layoutResId, arrayList);
        this.bowlingDetails = arrayList;
    }

    @Override
    public void convert(BaseViewHolder holder, InningBowlingDetail battingDetail) {
        holder.setText(R.id.tvName, battingDetail.getPlayerName());
        // Wickets come first, then runs, then overs in brackets, so 2 wickets for 25 runs in 4
        // overs gives "2-25 (4)". Overs are printed exactly as the entry's value converts to text.
        holder.setText(R.id.tvScore, battingDetail.getTotalWkt()+"-"+battingDetail.getTotalRun()+" ("+battingDetail.getTotalOver()+")");
    }
}
