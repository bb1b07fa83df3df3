package com.norvirex.norvirex.matches;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PowerPlayOver;

import java.util.List;

/**
 * Grid of a match's overs for picking the power-play overs: each row shows its over number, a power-play
 * over is drawn selected and an over taken by another power play is drawn dimmed. The rows are the
 * caller's list itself, so the caller toggles the flags on data and redraws the row.
 */
public class PowerPlayOversAdapter extends BaseQuickAdapter<PowerPlayOver, BaseViewHolder> {

    public PowerPlayOversAdapter(Context context, int layoutResId, List<PowerPlayOver> overs) {
        super(layoutResId, overs);
    }

    @Override
    public void convert(BaseViewHolder helper, PowerPlayOver item) {
        helper.setText(R.id.tvOver, String.valueOf(item.getOver()));
        View overView = helper.getView(R.id.tvOver);
        overView.setSelected(item.isPowerPlay() != null && item.isPowerPlay() == 1);
        overView.setAlpha(item.isDisable() != null && item.isDisable() == 1 ? 0.4f : 1f);
    }

    /**
     * The power-play overs as the settings keep them: the over numbers joined by commas in list order,
     * for example "1,2,6"; empty when none is picked.
     */
    public String joinPowerPlayOvers() {
        StringBuilder overs = new StringBuilder();
        for (PowerPlayOver over : getData()) {
            if (over != null && over.isPowerPlay() != null && over.isPowerPlay() == 1) {
                if (overs.length() > 0) {
                    overs.append(",");
                }
                overs.append(over.getOver());
            }
        }
        return overs.toString();
    }
}
