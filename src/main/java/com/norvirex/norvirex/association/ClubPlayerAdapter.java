/*
 * Paints each TeamPlayers row and keeps the selection in two places at once: each player's
 * selected flag and the selectedPlayers list. convert draws a row and picks the green or white
 * card style from that flag. onPlayerClick is called from outside with the tapped row view and
 * changes the flag and the list together. Both style helpers need a view that holds card_view,
 * imgSelected and cvSelectedBackground.
 */
package com.norvirex.norvirex.association;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

/**
 * The players of a club or association as cards (SelectClubPlayersActivity); in multi-select mode a tap
 * toggles the player in selectedPlayers, else it marks the one tapped player.
 */
public class ClubPlayerAdapter extends BaseQuickAdapter<TeamPlayers, BaseViewHolder> {
    public Activity activity;
    /**
     * Off by default, so a tap replaces the selection with the tapped player until a caller turns
     * this on.
     */
    public boolean multiSelectMode = false;
    /**
     * Only onPlayerClick changes this list in the shown code. In multi-select mode it holds the
     * players in the order they were tapped.
     */
    public ArrayList<TeamPlayers> selectedPlayers = new ArrayList<>();

    public ClubPlayerAdapter(int layoutResId, ArrayList<TeamPlayers> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Both style branches are needed because row views are reused: a view last styled for a
     * selected player must be reset when it is bound to an unselected one.
     */
    @Override
    public void convert(BaseViewHolder helper, TeamPlayers player) {
        helper.setText(R.id.tvPlayerName, player.getName());
        helper.setGone(R.id.tvPlayerRole, !v.l2(player.getPlayerSkills()));
        helper.setText(R.id.tvPlayerRole, player.getPlayerSkills());
        helper.setGone(R.id.layPlayedLastMatch, player.getIsPlayedLastMatch() == 1);
        if (player.getProfilePhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, player.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false,
                    null, "m", "user_profile/");
        }
        if (player.isSelected()) {
            applySelectedStyle(helper.itemView);
        } else {
            resetCardStyle(helper.itemView);
        }
    }

    /** Toggles the tapped player (multi-select) or makes it the only one selected. */
    public void onPlayerClick(View view, TeamPlayers player, int position) {
        // Multi-select restyles only the tapped view directly, with no redraw of the list.
        if (multiSelectMode) {
            if (player.isSelected()) {
                player.setSelected(false);
                selectedPlayers.remove(player);
                resetCardStyle(view);
            } else {
                player.setSelected(true);
                selectedPlayers.add(player);
                applySelectedStyle(view);
            }
        } else {
            // Clearing every flag and redrawing all rows is what unstyles the previously selected
            // row, wherever it is. Afterwards selectedPlayers holds exactly the tapped player.
            for (TeamPlayers other : getData()) {
                other.setSelected(false);
            }
            selectedPlayers.clear();
            player.setSelected(true);
            selectedPlayers.add(player);
            notifyDataSetChanged();
        }
    }

    private void applySelectedStyle(View view) {
        CardView card = (CardView) view.findViewById(R.id.card_view);
        card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    }

    private void resetCardStyle(View view) {
        CardView card = (CardView) view.findViewById(R.id.card_view);
        card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
    }
}
