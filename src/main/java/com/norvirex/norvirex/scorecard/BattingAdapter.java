/*
 * Fills one batting row per entry and hides every score column and the out text when yetToBat is
 * set, leaving only the name. For batsmen who have batted it shows runs, balls, fours, sixes, out
 * type, minutes and a strike rate formatted by strikeRateFormat. It also registers the name, the
 * play mark and tvWickets as child-click targets for whatever listener the adapter has.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Batting rows of one innings on the full scorecard: name, how out, runs, balls, fours, sixes,
 * strike rate and minutes. The rows of a team yet to bat show only the names; the play mark shows
 * when the batsman has highlight videos.
 */
public class BattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public Activity activity;
    public int inningType;
    public boolean yetToBat;
    public String matchType;
    /**
     * Keeps two to three decimals: 133.3333 prints as 133.333 and 150 as 150.00.
     */
    public DecimalFormat strikeRateFormat = new DecimalFormat("###0.00#");

    public BattingAdapter(int layoutResId, List<InningBattingDetail> data, Activity activity, int inningType, boolean yetToBat, String matchType) {
        super(layoutResId, data);
        this.activity = activity;
        this.inningType = inningType;
        this.yetToBat = yetToBat;
        this.matchType = matchType;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBattingDetail item) {
        helper.setText(R.id.txtName, item.getPlayerName());
        // The BaseQuickAdapter flag here means visible, so these columns show only when yetToBat
        // is false.
        helper.setGone(R.id.txtRun, !yetToBat);
        helper.setGone(R.id.txtBall, !yetToBat);
        helper.setGone(R.id.txt_four, !yetToBat);
        helper.setGone(R.id.txt_six, !yetToBat);
        helper.setGone(R.id.txt_sr, !yetToBat);
        helper.setGone(R.id.txt_minutes, !yetToBat);
        helper.setGone(R.id.txt_out_type, !yetToBat);
        if (!yetToBat) {
            // The run column combines getTotalRun with getBonusRuns.
            helper.setText(R.id.txtRun, item.getTotalRun() + item.getBonusRuns() + "");
            helper.setText(R.id.txtBall, item.getTotalBall() + "");
            helper.setText(R.id.txt_four, item.getFourRun() + "");
            helper.setText(R.id.txt_six, item.getSixRun() + "");
            helper.setText(R.id.txt_out_type, item.getOutType());
            helper.setText(R.id.txt_minutes, item.getMinutes() + "");
            // A dash replaces a 0.00 strike rate only when v.D2 holds for matchType and total runs
            // are below zero. Otherwise the formatted rate is shown.
            if (v.D2(matchType) && item.getStrick() == 0.00f && item.getTotalRun() < 0) {
                helper.setText(R.id.txt_sr, "-");
            } else {
                helper.setText(R.id.txt_sr, strikeRateFormat.format(item.getStrick()));
            }
        }
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.ivVideoPlay);
        helper.addOnClickListener(R.id.tvWickets);
        // The play mark needs all three conditions: the team is not yet to bat, there is at least
        // one highlight video, and g.d(mContext) holds.
        helper.setGone(R.id.ivVideoPlay, !yetToBat && item.getChHighLightVideos().size() > 0 && g.d(mContext));
    }
}
