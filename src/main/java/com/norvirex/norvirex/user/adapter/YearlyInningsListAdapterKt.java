/*
 * Lists TitleValueModel items as highlight rows, each with a small circular marker whose color
 * depends on showColorCodes and on the item's value.
 */
package com.norvirex.norvirex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

public final class YearlyInningsListAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public boolean showColorCodes;

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, TitleValueModel valueModel) {

        CircleImageView imgPlayer = (CircleImageView) holder.getView(R.id.imgPlayer);
        holder.setText(R.id.tvHighlights, valueModel.getTitle());
        // With showColorCodes false, every marker is transparent. Otherwise only a value exactly
        // equal to "2" gets color_A314B393, so "02" or " 2" stay transparent. Every branch sets
        // the image, so a recycled row never keeps an old marker.
        if (!showColorCodes)
            imgPlayer.setImageResource(R.color.transparent);
        else {
            if (valueModel.getValue().equals("2"))
                imgPlayer.setImageResource(R.color.color_A314B393);
            else
                imgPlayer.setImageResource(R.color.transparent);
        }
    }

    protected YearlyInningsListAdapterKt() {
        super(0);
    }
}
