/*
 * Renders the tournament list as cards, one per TournamentModel, and tracks which card the user
 * picked. The activity creates it with the shared list, calls setSelectedPosition from its item
 * click listener and then reads getSelectedTournament. convert redraws each row's highlight by
 * comparing its layout position with selectedPosition.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class TournamentSelectionAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    public List<TournamentModel> tournaments;
    /**
     * -1 means nothing picked; getSelectedTournament returns null in that case.
     */
    public int selectedPosition = -1;
    public int cardWidth;

    public TournamentSelectionAdapter(Context context, List<TournamentModel> tournaments) {
        super(R.layout.raw_tournamet_selection, tournaments);
        this.tournaments = tournaments;
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int percentageOfWidth = 90;
        // Integer math on screen pixels: a 1080-pixel-wide display gives 1080 * 90 / 100 = 972.
        cardWidth = ((width * percentageOfWidth) / 100);

    }

    @Override
    public void convert(BaseViewHolder helper, TournamentModel item) {
        helper.setText(R.id.tvName, item.getName());
        CardView card_view = (CardView) helper.getView(R.id.card_view);
        CircleImageView img = (CircleImageView) helper.getView(R.id.img);

        // A null logo shows the bundled default image; any other value, including an empty string,
        // goes to v.q3 with the context and image view.
        if (item.getLogo() == null) {
            img.setImageResource(R.drawable.default_player);
        } else {
            v.q3(mContext, item.getLogo(), img, false, false, -1, false, null, "s", "tournament_logo/");
        }


        // Every bind sets the highlight one way or the other, so a recycled view never keeps a
        // stale selection.
        if (selectedPosition == helper.getLayoutPosition()) {
            selectItemView(helper.convertView);
        } else {
            unselectItemView(helper.convertView);
        }
    }

    public final void unselectItemView(View view) {
        CardView card_view = (CardView) view.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext,
                R.color.raw_background));
        View itemSelected_img = view.findViewById(R.id.imgSelected);
        itemSelected_img.setVisibility(View.GONE);
        View itemSelected_card_view = view.findViewById(R.id.cvSelectedBackground);
        itemSelected_card_view.setVisibility(View.GONE);
    }

    public TournamentModel getSelectedTournament() {
        // Indexes the list passed to the constructor, so the stored position must still be valid
        // for that list.
        return (selectedPosition != -1) ? tournaments.get(selectedPosition) : null;
    }

    public final void selectItemView(View view) {
        CardView card_view = (CardView) view.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext,
                R.color.green_background_color));
        View itemSelected_img = view.findViewById(R.id.imgSelected);
        itemSelected_img.setVisibility(View.VISIBLE);
        View itemSelected_card_view = view.findViewById(R.id.cvSelectedBackground);
        itemSelected_card_view.setVisibility(View.VISIBLE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all rows so the old pick loses its highlight and the new one gains it in the
        // same pass.
        notifyDataSetChanged();
    }
}
