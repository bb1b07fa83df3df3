/*
 * Shows T-shirt sizes as selectable labels and tracks at most one selected position. The selected
 * label gets a green rounded border and win_team text; every other label gets a dark gray border
 * and black_text.
 */
package com.norvirex.norvirex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TShirtSize;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class TShirtSizeAdapterKt extends BaseQuickAdapter<TShirtSize, BaseViewHolder> {
    public int selectedPosition = -1;

    public TShirtSizeAdapterKt(int layoutResId, List<TShirtSize> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TShirtSize size) {
        holder.setText(R.id.tvLabel, size != null ? size.getSize() : null);
        // The >= 0 check keeps the unselected value -1 from matching a holder whose
        // getAdapterPosition returns RecyclerView's NO_POSITION, which is also -1.
        if (selectedPosition >= 0 && selectedPosition == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.tvLabel, R.drawable.round_border_round_green);
            holder.setTextColor(R.id.tvLabel, ContextCompat.getColor(mContext, R.color.win_team));
        } else {
            holder.setBackgroundRes(R.id.tvLabel, R.drawable.round_border_dark_gray);
            holder.setTextColor(R.id.tvLabel, ContextCompat.getColor(mContext, R.color.black_text));
        }
    }

    public final void toggleSelection(int position) {
        // Tapping the selected position clears it. With 2 selected, toggleSelection(2) gives -1
        // and toggleSelection(3) gives 3, and the full rebind then removes the old highlight.
        selectedPosition = (selectedPosition == position) ? -1 : position;
        notifyDataSetChanged();
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }
}
