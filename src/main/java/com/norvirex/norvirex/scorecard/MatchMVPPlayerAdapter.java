/*
 * Binds one player per row: name, team, rank, the total in the header and an HTML breakdown of
 * batting, bowling, fielding and total. It also sets a photo or a placeholder, a pro badge and an
 * optional association tag. The detail section is collapsed on every bind, and the card colour
 * follows selectedPosition. Child clicks on the photo, and on the card when not readOnly, are
 * registered here and reach the fragment's touch listener.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class MatchMVPPlayerAdapter extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {

    public boolean readOnly;
    public Activity activity;
    /**
     * -1 matches no layout position, so no card is highlighted until setSelectedPosition is
     * called.
     */
    public int selectedPosition = -1;


    public MatchMVPPlayerAdapter(int layoutResId, @Nullable List<MVPPLayerModel> data, Activity activity, boolean readOnly) {
        super(layoutResId, data);
        this.activity = activity;
        this.readOnly = readOnly;
    }

    @Override
    public void convert(BaseViewHolder holder, final MVPPLayerModel item) {

        holder.setText(R.id.tvPlayerName, item.getName());

        holder.setText(R.id.tvTeamName, item.getTeamName());
        holder.setText(R.id.tvTotal, Html.fromHtml(mContext.getString(R.string.match_mvp_data, item.getBatting(), item.getBowling(), item.getFielding(), item.getTotal())));
        holder.setText(R.id.tvTotalHeader, item.getTotal());
        // Collapses layDetail on every bind, so a recycled row never shows another player's
        // expanded details.
        holder.setGone(R.id.layDetail, false);
        if (!readOnly) {
            holder.addOnClickListener(R.id.card_view);
        }
        holder.setText(R.id.txt_count, String.valueOf(item.getRank()));

        CircleImageView imageView = holder.getView(R.id.img_player);
        // The placeholder is shown when v.l2 returns true for the photo value; otherwise v.q3
        // receives it.
        if (v.l2(item.getProfilePhoto()))
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        else
            v.q3(mContext, item.getProfilePhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");

        holder.addOnClickListener(R.id.img_player);


        ((TextView) holder.getView(R.id.tvProTag)).setCompoundDrawablesWithIntrinsicBounds(0, 0, (item.getIsPlayerPro() == 1) ? R.drawable.pro_badge_green_without_shadow : 0, 0);


        // The tag is set in both branches and hidden when v.l2 returns true for it.
        if (!v.l2(item.getAssociationTag())) {
            holder.setText(R.id.tvAssociationTag, item.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, true);
        } else {
            holder.setText(R.id.tvAssociationTag, item.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, false);
        }
        // The else branch matters because views are recycled: without it, a reused card would keep
        // the highlight colour.
        if (selectedPosition == holder.getLayoutPosition()) {
            highlightCard(holder.convertView);
        } else {
            resetCardColor(holder.convertView);
        }

    }


    public final void resetCardColor(View card) {
        CardView cardView = card.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(com.microsoft.clarity.z6.g.x(mContext, R.attr.cardBgColor));
    }

    public final void highlightCard(View card) {
        CardView cardView = card.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.green_background_color));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so the old card loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

}
