/*
 * Binds each InningBowlingDetail to a bowling summary row. It shows either balls and dot balls, or
 * overs, maidens and economy, depending on a check on the hosting ScoreBoardActivity's match type.
 * Clicks on the name, wickets and video icon are registered here for the adapter's child-click
 * listener to handle.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SummaryBowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {


    public ArrayList<InningBowlingDetail> listBowling;
    public Activity mActivity;
    public boolean isShowOutType;
    public DecimalFormat economyFormat;


    /**
     * Keeps the same list given to the superclass, so the bound rows and getItemCount both follow
     * that list.
     */
    public SummaryBowlingAdapter(int layoutResId, ArrayList<InningBowlingDetail> data, Activity mActivity, boolean isShowOutType) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.listBowling = data;
        this.isShowOutType = isShowOutType;
        // Shows at least two and at most three decimals, so 4.5 shows as "4.50" and 4.1234 as
        // "4.123".
        economyFormat = new DecimalFormat("###0.00#");
    }

    @Override
    public void convert(BaseViewHolder helper, InningBowlingDetail item) {


        helper.setText(R.id.txtName, item.getPlayerName());

        // When the check passes, balls and dot balls replace overs and maidens and the economy
        // column is hidden; setGone's flag means visible when true.
        if (mActivity instanceof ScoreBoardActivity && v.f2(((ScoreBoardActivity)mActivity).matchType)) {
            helper.setText(R.id.txover, "" + item.getTotalBalls());
            helper.setText(R.id.txtmadain, "" + item.getDotBalls());
            helper.setGone(R.id.txt_eco, false);
        } else {
            helper.setText(R.id.txover, "" + item.getTotalOver());
            helper.setText(R.id.txtmadain, "" + item.getMaiden());
            helper.setGone(R.id.txt_eco, true);

        }

        helper.setText(R.id.txt_run, "" + item.getTotalRun());
        helper.setText(R.id.txt_wkt, "" + item.getTotalWkt());
        helper.setText(R.id.txt_eco, "" + economyFormat.format(item.getEconomy()));

        // Bonus runs are added to the shown runs only when positive, so 30 runs with 5 bonus shows
        // "35".
        if (item.getBonusRuns() > 0) {
            helper.setText(R.id.txt_run, String.valueOf(item.getTotalRun() + item.getBonusRuns()));
        } else {
            helper.setText(R.id.txt_run, "" + item.getTotalRun());
        }

        helper.addOnClickListener(R.id.ivVideoPlay);
        helper.addOnClickListener(R.id.txtName);

        helper.addOnClickListener(R.id.tvWickets);
        helper.addOnClickListener(R.id.txtName);

        // The video icon shows only when highlight videos exist and the context check passes.
        if (item.getChHighLightVideos().size() > 0 && g.d(mContext)) {
            helper.setGone(R.id.ivVideoPlay, true);
        } else {
            helper.setGone(R.id.ivVideoPlay, false);
        }
        helper.setGone(R.id.img_line, false);
        // The out-type column, filled with the team name, shows only when isShowOutType is set.
        helper.setGone(R.id.txt_out_type, isShowOutType);
        helper.setText(R.id.txt_out_type, item.getTeamName());
    }

    @Override
    public int getItemCount() {
        return listBowling.size();
    }



}
