/*
 * Binds PlayerStatModel rows into a quick-adapter list. Each row shows the upper-cased match type,
 * the first and other columns, and the second and third columns, each shown or hidden by the
 * result of v.l2. The item count is read from the stats field, not from the adapter's own data
 * list.
 */
package com.norvirex.norvirex.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerStatModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class PlayerStatesAdapter extends BaseQuickAdapter<PlayerStatModel, BaseViewHolder> {

    public List<PlayerStatModel> stats;

    protected PlayerStatesAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerStatModel item) {
        helper.setText(R.id.tvType, item.getMatchType().toUpperCase());
        helper.setText(R.id.tvFirstColumn, item.getFirstColumn());
        // BaseViewHolder.setGone(id, false) hides a view and true shows it, so when v.l2 returns
        // true both the column text and its separator line are hidden; otherwise both are shown
        // and the text is set. getMatchType must be non-null or toUpperCase throws.
        if (v.l2(item.getSecondColumn())) {
            helper.setGone(R.id.tvSecondColumn, false);
            helper.setGone(R.id.tvSecondLine, false);
        } else {
            helper.setGone(R.id.tvSecondColumn, true);
            helper.setGone(R.id.tvSecondLine, true);
            helper.setText(R.id.tvSecondColumn, item.getSecondColumn());
        }
        if (v.l2(item.getThirdColumn())) {
            helper.setGone(R.id.tvThirdColumn, false);
            helper.setGone(R.id.tvThirdLine, false);
        } else {
            helper.setGone(R.id.tvThirdColumn, true);
            helper.setGone(R.id.tvThirdLine, true);
            helper.setText(R.id.tvThirdColumn, item.getThirdColumn());
        }
        helper.setText(R.id.tvOthers, item.getOtherColumn());
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }
}
