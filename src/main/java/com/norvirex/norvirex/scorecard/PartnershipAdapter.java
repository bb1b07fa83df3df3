/*
 * Shows one partnership per row using the fixed raw_overlay_partnership layout: both partners'
 * names and runs, the combined runs with balls, and two divider images. When the second player's
 * name is null or empty, the row shows only the first name.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PartnershipModel;

import java.util.List;

public final class PartnershipAdapter extends BaseQuickAdapter<PartnershipModel, BaseViewHolder> {
    public Context context;

    public PartnershipAdapter(Context context, List<PartnershipModel> list) {
        super(R.layout.raw_overlay_partnership, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PartnershipModel item) {
        helper.setText(R.id.tvNameA, item.getPlayerAName());
        CharSequence playerBName = item.getPlayerBName();

        // A second partner is required for the full row. For example, partners on 20 and 15 with a
        // total of 38 runs off 30 balls show "20", "15" and "38(30)", and the dividers' visibility
        // flag is passed true.
        if (playerBName != null && playerBName.length() != 0) {
            helper.setText(R.id.tvNameB, item.getPlayerBName());
            helper.setText(R.id.tvRunA, String.valueOf(item.getPlayerARuns()));
            helper.setText(R.id.tvRunB, String.valueOf(item.getPlayerBRuns()));
            helper.setText(R.id.tvRunBall, item.getTotalRuns()+"("+item.getTotalBalls()+")");

            helper.setGone(R.id.ivDiv1, true);
            helper.setGone(R.id.ivDiv2, true);
        } else {
            // Each text is cleared explicitly and the dividers are flagged false, so a reused row
            // does not keep a previous partnership's figures.
            helper.setText(R.id.tvNameB, "");
            helper.setText(R.id.tvRunA, "");
            helper.setText(R.id.tvRunB, "");
            helper.setText(R.id.tvRunBall, "");
            helper.setGone(R.id.ivDiv1, false);
            helper.setGone(R.id.ivDiv2, false);
        }
    }
}
