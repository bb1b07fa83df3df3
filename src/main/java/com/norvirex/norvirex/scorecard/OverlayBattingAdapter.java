/*
 * Binds each innings batting entry to one row of a scorecard overlay list, filling in player name,
 * dismissal text, runs and balls. The adapter base calls convert for every row it shows, passing
 * that row's holder and entry, and the same list is also kept in battingDetails. A batter whose
 * dismissal text is "not out" gets a dark background with white text, and every other row gets a
 * light background with dark text.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.microsoft.clarity.content.ContextColorCompat;

import java.util.ArrayList;

public class OverlayBattingAdapter extends BaseQuickAdapter<InningBattingDetail,BaseViewHolder> {
    public ArrayList<InningBattingDetail> battingDetails;
    public Activity activity;

    public OverlayBattingAdapter(int layoutResId, ArrayList<InningBattingDetail> battingDetails, Activity activity) {
        super(layoutResId, battingDetails);
        this.activity = activity;
        this.battingDetails = battingDetails;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBattingDetail item) {
        helper.setText(R.id.tvName,item.getPlayerName());
        helper.setText(R.id.tvOutType,item.getOutType());
        // A value of -1 for runs or balls leaves the cell blank, and any other value shows as its
        // decimal text, so 45 runs gives "45" while -1 gives an empty cell.
        helper.setText(R.id.tvRun,item.getTotalRun() == -1 ? "" : item.getTotalRun() + "");
        helper.setText(R.id.tvBall,item.getTotalBall() == -1 ? "" : item.getTotalBall() + "");

        // Both branches set the background and all four text colours, so a recycled row never
        // keeps the styling of the entry it showed before. The match on "not out" ignores case.
        if (item.getOutType().equalsIgnoreCase("not out")) {
            helper.setBackgroundRes(R.id.lnr_main, R.drawable.dark_gradient);
            helper.setTextColor(R.id.tvName, ContextColorCompat.getColor(activity, R.color.white));
            helper.setTextColor(R.id.tvOutType, ContextColorCompat.getColor(activity, R.color.white));
            helper.setTextColor(R.id.tvRun, ContextColorCompat.getColor(activity, R.color.white));
            helper.setTextColor(R.id.tvBall, ContextColorCompat.getColor(activity, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.lnr_main, R.drawable.white_gradient);
            helper.setTextColor(R.id.tvName, ContextColorCompat.getColor(activity, R.color.black_text));
            helper.setTextColor(R.id.tvOutType, ContextColorCompat.getColor(activity, R.color.black_text));
            helper.setTextColor(R.id.tvRun, ContextColorCompat.getColor(activity, R.color.black_text));
            helper.setTextColor(R.id.tvBall, ContextColorCompat.getColor(activity, R.color.black_text));
        }
    }
}
