/*
 * Draggable list adapter for the shortcut rows: each row shows its 1-based position and the
 * shortcut's name, and the top four positions are styled apart from the rest. The activity rebinds
 * all rows after a drag, so numbers and styles follow the new order.
 */
package com.norvirex.norvirex.newsfeed;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.Round;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PopularShortcutsAdapterKt extends BaseItemDraggableAdapter<PopularShortcutModel, BaseViewHolder> {
    public ArrayList<Round> rounds;
    public int selectedPosition;

    public PopularShortcutsAdapterKt(int resId, List<PopularShortcutModel> data) {
        super(resId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.rounds = new ArrayList();
        this.selectedPosition = -1;
    }

    @Override
    public void convert(BaseViewHolder holder, PopularShortcutModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The label uses the holder's current position; for example, position 2 with name X gives
        // "3. X". A null item prints "null" for the name.
        holder.setText(R.id.tvName, (holder.getAdapterPosition() + 1) + ". " + (item != null ? item.getName() : null));
        // Positions 0 to 3 are the four that buildRequestJson sends, so those get the highlight.
        if (holder.getAdapterPosition() >= 4) {
            applyDefaultStyle(holder);
        } else {
            applyHighlightStyle(holder);
        }
    }

    /**
     * Each style sets both backgrounds, so a recycled row never keeps the other style's colour or
     * border.
     */
    public final void applyHighlightStyle(BaseViewHolder holder) {
        LinearLayout lnrMain = (LinearLayout) holder.getView(R.id.lnrMain);
        LinearLayout lnrHighlight = (LinearLayout) holder.getView(R.id.lnrBorder);
        lnrMain.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.mContext, R.color.white));
        lnrHighlight.setBackgroundResource(R.drawable.round_border_green_trans_bg);
    }

    public final void applyDefaultStyle(BaseViewHolder holder) {
        LinearLayout lnrMain = (LinearLayout) holder.getView(R.id.lnrMain);
        LinearLayout lnrDefault = (LinearLayout) holder.getView(R.id.lnrBorder);
        lnrMain.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.mContext, R.color.background_color_old));
        lnrDefault.setBackgroundResource(R.drawable.round_border_gray_trans_bg);
    }
}
