/*
 * Binds a bowler's full figures, including no-balls, wides, dot balls and economy, into the
 * landscape bowling row used by BowlingScoreDetailActivity.
 */
package com.norvirex.norvirex.scorecard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BowlingDetailAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {

    public ArrayList<InningBowlingDetail> detailList;
    /**
     * Two to three decimals, so an economy of 5.0 prints as 5.00.
     */
    public DecimalFormat economyFormat;
    public BowlingDetailAdapter(int lauoutResId, ArrayList<InningBowlingDetail> data) {
        super(lauoutResId, data);
        this.detailList = data;
        economyFormat = new DecimalFormat("###0.00#");
    }

    @Override
    public int getItemCount() {
        // The extra one counts the single header row that the detail screen adds, so the header
        // and every bowler are laid out.
        return detailList.size()+1;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBowlingDetail item) {

        helper.setText(R.id.txtName,item.getPlayerName());
        helper.setText(R.id.txover,""+item.getTotalOver());
        helper.setText(R.id.txtmadain,""+item.getMaiden());
        helper.setText(R.id.txt_run,""+item.getTotalRun());
        helper.setText(R.id.txt_wkt,""+item.getTotalWkt());
        helper.setText(R.id.txt_nb,""+item.getNb());
        helper.setText(R.id.txt_wb,""+item.getWd());
        helper.setText(R.id.txt_dot_ball,""+item.getDotBalls());
        helper.setText(R.id.txt_eco,economyFormat.format(item.getEconomy()));
    }

}
