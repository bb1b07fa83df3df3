/*
 * Binds legend rows: each FilterModel's name goes into tvLegendTitle and its id picks the
 * background of lnrLegend. clearChecks unchecks every item and redraws the list.
 */
package com.norvirex.norvirex.booking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.List;

public final class LegendsAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> {

    public LegendsAdapter(int layoutResId, List<? extends FilterModel> data) {
        // The cast lets callers pass a list of a FilterModel subtype.
        super(layoutResId, (List<FilterModel>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterModel item) {

        helper.setText(R.id.tvLegendTitle, item.getName());
        String id = item.getId();
        if (id != null) {
            // Only the ids "0" to "3" set a background; a null or any other id leaves the row's
            // current background unchanged.
            switch (id) {
                case "0":
                    helper.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_green_border_no_padding);
                    break;
                case "1":
                    helper.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_green);
                    break;
                case "2":
                    helper.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_red);
                    break;
                case "3":
                    helper.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_light_orange);
                    break;
            }
        }

        TextView tvLegendTitle = helper.getView(R.id.tvLegendTitle);
    }

    public final void clearChecks() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(false);
        }
        // One full redraw follows after all flags are cleared, rather than one per item.
        notifyDataSetChanged();
    }
}
