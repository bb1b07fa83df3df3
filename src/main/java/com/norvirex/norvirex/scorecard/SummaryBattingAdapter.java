/*
 * Binds one batter's innings line per row: name, runs, balls, fours, sixes, strike rate and a
 * team-name label, plus several child click targets. The list given to the constructor is kept in
 * battingDetails and also drives getItemCount. That list and the adapter's data therefore need to
 * stay the same object, or the row count and the bound rows can disagree.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SummaryBattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public Activity activity;
    public ArrayList<InningBattingDetail> battingDetails;
    /**
     * Only checked for being above zero. Any positive value lets a row with status SB get an
     * asterisk after the name.
     */
    public int highlightIndex = 0;
    public boolean hideOutType = false;
    public DecimalFormat strikeRateFormat;
    public String matchFormat;

    public SummaryBattingAdapter(int layoutResId, ArrayList<InningBattingDetail> data, Activity activity, int highlightIndex, String matchFormat, boolean hideOutType) {
        super(layoutResId, data);
        this.activity = activity;
        this.battingDetails = data;
        this.highlightIndex = highlightIndex;
        // The pattern ###0.00# prints two or three decimals: 150 becomes "150.00" and 133.3333
        // becomes "133.333".
        strikeRateFormat = new DecimalFormat("###0.00#");
        this.matchFormat = matchFormat;
        this.hideOutType = hideOutType;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBattingDetail item) {
        // A weight sum of 1 makes the row's weighted children share their weights as fractions of
        // the full width.
        LinearLayout layMain = (LinearLayout) helper.getView(R.id.layMain);
        layMain.setWeightSum(1f);
        // v.l2 is tested on the status before equalsIgnoreCase is called on it.
        if (highlightIndex > 0 && !v.l2(item.getStatus()) && item.getStatus().equalsIgnoreCase("SB")) {
            helper.setText(R.id.txtName, item.getPlayerName() + "*");
        } else {
            helper.setText(R.id.txtName, item.getPlayerName());
        }

        if (item.getBonusRuns() != 0) {
            // The addition happens left to right before the string join, so 30 runs with 4 bonus
            // shows "34", not "304".
            helper.setText(R.id.txtRun, item.getTotalRun() + item.getBonusRuns() + "");
        } else {
            helper.setText(R.id.txtRun, item.getTotalRun() + "");
        }
        helper.setText(R.id.txtBall, item.getTotalBall() + "");
        helper.setText(R.id.txt_four, item.getFourRun() + "");
        helper.setText(R.id.txt_six, item.getSixRun() + "");
        // The label shows the team name. Passing hideOutType to setGone means true shows the label
        // and false hides it.
        helper.setGone(R.id.txt_out_type, hideOutType);
        helper.setText(R.id.txt_out_type, item.getTeamName());
        if (v.D2(matchFormat)) {
            // A dash replaces the rate only when v.D2 accepts matchFormat, the rate is exactly 0
            // and total runs are negative. In every other case the formatted rate is shown.
            if (item.getStrick() == 0.00f && item.getTotalRun() < 0) {
                helper.setText(R.id.txt_sr, "-");
            } else {
                helper.setText(R.id.txt_sr, strikeRateFormat.format(item.getStrick()));
            }
        } else {
            helper.setText(R.id.txt_sr, strikeRateFormat.format(item.getStrick()));
        }
        // The separator line and the minutes column are hidden in every row.
        helper.setGone(R.id.img_line,false);
        helper.setGone(R.id.txt_minutes,false);
        // These clicks reach the adapter's item-child click listener, which is separate from the
        // whole-row click.
        helper.addOnClickListener(R.id.ivVideoPlay);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.tvWickets);
        helper.addOnClickListener(R.id.txtName);
        // getChHighLightVideos() must be non-null. The play icon shows only when the list has at
        // least one video and g.d(mContext) returns true.
        helper.setGone(R.id.ivVideoPlay, item.getChHighLightVideos().size() > 0 && g.d(mContext));
    }

    @Override
    public int getItemCount() {
        // Reads battingDetails directly instead of the base adapter's data, which is why the two
        // must stay the same list.
        return battingDetails.size();
    }
}
