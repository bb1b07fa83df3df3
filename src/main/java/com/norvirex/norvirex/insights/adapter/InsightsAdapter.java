/*
 * Shows title and value pairs with white titles and a large value in bold Roboto Slab and the
 * win_team color. The row count comes from titleValues, which is the same list reference handed to
 * the base class. Divider visibility alternates by position only when showDividers is set.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import androidx.core.content.ContextCompat;

import java.util.List;

public class InsightsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {


    /**
     * The constructor list is kept here because getItemCount reads its size, so it must not be
     * null.
     */
    public List<TitleValueModel> titleValues;
    public Typeface boldTypeface;
    public boolean showDividers = false;

    public InsightsAdapter(Context context, int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
        titleValues = data;
        // The bold typeface is loaded from assets once per adapter and reused by every bind. The
        // asset path comes from a string resource.
        boldTypeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel item) {
        // A null item skips both setText calls, so a recycled row keeps its old text, but the
        // styling below still runs.
        if (item != null) {
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvValue, item.getValue() + "");
        }
        ((TextView) helper.getView(R.id.tvTitle)).setAllCaps(false);
        ((com.norvirex.android.view.TextView) helper.getView(R.id.tvValue)).setTextSize(30.0f);
        helper.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.win_team));
        helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));

        helper.setTypeface(R.id.tvValue, boldTypeface);

        if (showDividers) {

            // Even layout positions (0, 2, 4) pass true to setGone for the divider and odd ones
            // pass false. When showDividers is false the divider keeps whatever state the layout
            // or an earlier bind left.
            if (helper.getLayoutPosition() % 2 == 0) {
                helper.setGone(R.id.imgDivider, true);
            } else {
                helper.setGone(R.id.imgDivider, false);
            }

        }


    }

    @Override
    public int getItemCount() {
        // The count comes from titleValues, not from the base class's own data count.
        return titleValues.size();
    }
}
