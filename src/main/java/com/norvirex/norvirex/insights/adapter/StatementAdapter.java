/*
 * Renders TitleValueModel items either as player-insight cards (type 1) or as statement rows (type
 * 2), and parses both the text and the value as HTML. Type 1 cards get fixed margins, a
 * description taken from the extra note or else from lastInningCount, and an icon shown only when
 * an image string is present. Type 2 rows toggle a divider by the value and a description by the
 * extra note. lastInningCount is read during binding, so it must be set through setLastInningCount
 * before the rows are bound.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class StatementAdapter extends BaseMultiItemQuickAdapter<TitleValueModel, BaseViewHolder> {

    public final List<TitleValueModel> items;
    public final Typeface typeface;
    public int lastInningCount;

    public StatementAdapter(Context context, List<? extends TitleValueModel> itemPlayer) {
        super((List<TitleValueModel>)itemPlayer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemPlayer, "itemPlayer");
        items = (List<TitleValueModel>)itemPlayer;
        // Item type 2 uses the statement layout and type 1 uses the player-insight layout.
        addItemType(2, R.layout.raw_insights_statements);
        addItemType(1, R.layout.raw_player_insights);

        // The font asset path comes from a string resource, and createFromAsset runs once per
        // adapter rather than once per row.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(context.…g.font_roboto_slab_bold))");
        this.typeface = typeface;
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(R.id.tvTitle, Html.fromHtml(item.getText()));
        holder.setText(R.id.tvValue, Html.fromHtml(item.getValue()));

        if (holder.getItemViewType() == 1) {

            // New LinearLayout params on each bind give the card full width, wrap height, and
            // dp_12 left and bottom margins, with top and right set to 0.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp_12), 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));
            holder.getView(R.id.cvPlayerStates).setLayoutParams(layoutParams);

            // The extra note takes priority over the inning count. With no note and a
            // lastInningCount of 3, the text is last_inning_count formatted with "3".
            if (!v.l2(item.getExtraNote())) {
                holder.setGone(R.id.tvDescription, true);
                holder.setText(R.id.tvDescription, item.getExtraNote());
            } else if(lastInningCount > 0) {
                holder.setGone(R.id.tvDescription, true);
                holder.setText(R.id.tvDescription, mContext.getString(R.string.last_inning_count, lastInningCount + ""));
            }else {
                holder.setGone(R.id.tvDescription, false);
            }

            CharSequence image = item.getImage();
            boolean isImageEmpty = true;
            if (!(image == null || image.length() == 0)) {
                isImageEmpty = false;
            }
            // Only a non-null, non-empty image string is passed to v.q3.
            if (!isImageEmpty) {
                v.q3(mContext, item.getImage(), (ImageView) holder.getView(R.id.ivIcon), true, true, -1, false, null, "", "");
            }

            CharSequence image2 = item.getImage();
            // true ^ empty equals !empty, so the icon is visible exactly when an image string
            // exists.
            holder.setGone(R.id.ivIcon,true ^ (image2 == null || image2.length() == 0));

        } else if (holder.getItemViewType() == 2) {
            // The divider is hidden when v.l2 is true for the value and shown otherwise.
            if (v.l2(item.getValue())) {
                holder.setGone(R.id.ivDivider, false);
            } else {
                holder.setGone(R.id.ivDivider, true);
            }
            // Type 2 shows the description only when the item has an extra note.
            if (!v.l2(item.getExtraNote())) {
                holder.setGone(R.id.tvDescription, true);
                holder.setText(R.id.tvDescription, item.getExtraNote());
            } else {
                holder.setGone(R.id.tvDescription, false);
            }

        }
    }

    /**
     * Rows already bound keep their old description until the adapter binds them again.
     */
    public final void setLastInningCount(int lastInningCount) {
        this.lastInningCount = lastInningCount;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor.
        return items.size();
    }
}
