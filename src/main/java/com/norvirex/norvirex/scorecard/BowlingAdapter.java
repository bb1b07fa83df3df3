/*
 * Shows one bowler per row of an innings scorecard, either as a detailed row or as a compact line
 * of name, overs, wickets and runs, chosen by isDetailed at construction. A detailed row shows
 * overs, maidens, runs, wickets and economy. When the host is a ScoreBoardActivity whose match
 * type counts balls, balls replace overs and dot balls replace maidens. Detailed rows also
 * register clicks on the video icon, name and wickets cells for the host to handle.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public Activity activity;
    public ArrayList<InningBowlingDetail> detailList;
    public boolean isDetailed;
    /**
     * Prints at least two and at most three decimals, so 4.5 shows as 4.50 and 6.125 as 6.125.
     */
    public DecimalFormat economyFormat;
    public BowlingAdapter(int lauoutResId, ArrayList<InningBowlingDetail> data, Activity activity, boolean isDetailed) {
        super(lauoutResId, data);
        this.activity = activity;
        this.detailList = data;
        this.isDetailed = isDetailed;
        economyFormat = new DecimalFormat("###0.00#");
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    @Override
    public void convert(BaseViewHolder helper, InningBowlingDetail item) {
        if(isDetailed) {
            helper.setText(R.id.txtName,item.getPlayerName());
            // The ball-count check needs the host to be a ScoreBoardActivity; any other host falls
            // into the over-based branch.
            if(activity instanceof ScoreBoardActivity && AppUtils.isBallCountFormat(((ScoreBoardActivity)activity).matchType)){
                helper.setText(R.id.txover,""+item.getTotalBalls());
                helper.setText(R.id.txtmadain,""+item.getDotBalls());
                helper.setGone(R.id.txt_eco,false);
            } else {
                helper.setText(R.id.txover, "" + item.getTotalOver());
                helper.setText(R.id.txtmadain, "" + item.getMaiden());
                helper.setGone(R.id.txt_eco,true);
            }

            helper.setText(R.id.txt_run,""+item.getTotalRun());
            helper.setText(R.id.txt_wkt,""+item.getTotalWkt());
            helper.setText(R.id.txt_eco,economyFormat.format(item.getEconomy()));

            // Bonus runs are added to the shown runs only when positive; for example, 30 runs with
            // 5 bonus shows 35.
            if(item.getBonusRuns() > 0){
                helper.setText(R.id.txt_run,String.valueOf(item.getTotalRun() + item.getBonusRuns()));
            }else{
                helper.setText(R.id.txt_run,""+item.getTotalRun());
            }

            helper.addOnClickListener(R.id.ivVideoPlay);
            helper.addOnClickListener(R.id.txtName);
            helper.addOnClickListener(R.id.tvWickets);
            helper.addOnClickListener(R.id.txtName);
            // The play icon is visible only if the bowler has highlight videos and the network is
            // reachable when the row is bound.
            helper.setVisible(R.id.ivVideoPlay,(item.getChHighLightVideos().size()>0 && DialogUtils.isNetworkAvailable(mContext)));
        }else {
            if(activity instanceof ScoreBoardActivity && AppUtils.isBallCountFormat(((ScoreBoardActivity)activity).matchType)){
                helper.setText(R.id.txtOver,"(" + item.getTotalBalls() + " Balls)");
            } else {
                helper.setText(R.id.txtOver, "(" + formatOvers(item.getTotalOver()) + " Ov)");
            }
            helper.setText(R.id.txtWkt, "" + item.getTotalWkt());
            helper.setText(R.id.txtName, item.getPlayerName());
            helper.setText(R.id.txtRun, "" + item.getTotalRun());
        }
            helper.setGone(R.id.img_line,true);
    }
    /**
     * Turns a whole-number over count into last-ball form, so "4" becomes "3.6". "3.2" keeps its
     * dot and "10" contains a zero, so both come back unchanged. An empty string fails the parse
     * with a NumberFormatException.
     */
    public final String formatOvers(String overs) {
        if(!overs.contains(".") && !overs.contains("0")) {
            return String.valueOf(Integer.parseInt(overs)- 1)+".6";
        }else{
            return  overs;
        }
    }
}
