/*
 * Fills one bowling row per innings bowling entry with the bowler's name, overs, maidens, runs and
 * wickets, and the adapter base calls convert for each row it shows.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.ArrayList;

public class OverlayBowlingAdapter extends BaseQuickAdapter<InningBowlingDetail,BaseViewHolder> {
    public ArrayList<InningBowlingDetail> bowlingDetails;
    public Activity activity;

    public OverlayBowlingAdapter(int layoutResId, ArrayList<InningBowlingDetail> bowlingDetails, Activity activity) {
        super(layoutResId, bowlingDetails);
        this.activity = activity;
        this.bowlingDetails = bowlingDetails;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBowlingDetail item) {
        helper.setText(R.id.tvName,item.getPlayerName());
        helper.setText(R.id.tvOvers,item.getTotalOver());
        // Counts are turned into strings first because the holder's setText with an int argument
        // takes that int as a string resource id rather than as text to show.
        helper.setText(R.id.tvMaiden,String.valueOf(item.getMaiden()));
        helper.setText(R.id.tvRuns,String.valueOf(item.getTotalRun()));
        helper.setText(R.id.tvWickets,String.valueOf(item.getTotalWkt()));

    }
}
