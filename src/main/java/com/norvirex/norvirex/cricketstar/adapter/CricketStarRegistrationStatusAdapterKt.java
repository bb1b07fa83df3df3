/*
 * Renders the steps of a registration timeline, each with a title and a description. A step whose
 * isCompleted equals 1 gets the pink circle, a pink title and a pink connector. Every other step,
 * including a null model, gets the grey circle, a dark-grey title and a divider-coloured
 * connector.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class CricketStarRegistrationStatusAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public CricketStarRegistrationStatusAdapterKt(int i, List<? extends TitleValueModel> list) {
        // The wildcard list is cast without a check to the concrete element type that the
        // superclass constructor requires.
        super(i, (List<TitleValueModel>) list);
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel model) {
        holder.setText(R.id.tvTitle, model != null ? model.getTitle() : null);
        holder.setText(R.id.tvDescription, model != null ? model.getText() : null);
        boolean isCompleted = false;
        // Only the exact value 1 counts as complete; any other value falls to the pending style.
        if (model != null && model.getIsCompleted() == 1) {
            isCompleted = true;
        }
        if (isCompleted) {
            holder.setImageResource(R.id.imgRound, R.drawable.circle_e50695);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.color_e50695));
            holder.setBackgroundColor(R.id.lnrLine, ContextCompat.getColor(mContext, R.color.color_e50695));
        } else {
            holder.setImageResource(R.id.imgRound, R.drawable.circle_eeeeee);
            holder.setBackgroundColor(R.id.lnrLine, ContextCompat.getColor(mContext, R.color.light_divider));
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.dark_gray));
        }
        // The connecting line is hidden for the last item only
        holder.setGone(R.id.lnrLine, getData().size() - 1 != holder.getAdapterPosition());
    }
}
