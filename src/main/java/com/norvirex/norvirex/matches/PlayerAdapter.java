package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of players to pick from (a team's players, the user's network): name, photo, role, a tick
 * when picked. In multi-select mode the picked players collect in selectedItems (the same list as
 * selectedPlayers); otherwise one player is selectedItem. addSelectedPlayers hands the pick back to
 * the screen's caller.
 */
public class PlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public Activity activity;
    public boolean isCheckable = true;
    public boolean isDividerVisible = true;
    public boolean isMultiSelect = false;
    public boolean isShowActions = true;
    public boolean isShowRole = true;
    public boolean isSingleSelection = false;
    public boolean isSelectionMode = false;
    public boolean isEditScore = false;
    public boolean isSquadChange = false;
    public boolean isModifyEnabled = true;
    public boolean isListView = false;
    public int matchId;
    public Player selectedItem;
    public final ArrayList<Player> selectedItems = new ArrayList<>();
    public final ArrayList<Player> selectedPlayers = selectedItems;

    public PlayerAdapter(int layoutResId, List<Player> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * The players of a match's team (matchId).
     */
    public PlayerAdapter(int layoutResId, List<Player> data, Context context, int matchId) {
        super(layoutResId, data);
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.matchId = matchId;
    }

    @Override
    public void convert(BaseViewHolder holder, Player player) {
        holder.setText(R.id.tvPlayerName, player.getName());
        holder.setGone(R.id.tvPlayerRole, isShowRole && !v.l2(player.getPlayerSkill()));
        holder.setText(R.id.tvPlayerRole, player.getPlayerSkill());
        holder.setGone(R.id.ivSelected, player.isSelected());
        holder.setGone(R.id.viewDivider, isDividerVisible);
        ImageView imgPlayer = holder.getView(R.id.imgPlayer);
        v.q3(mContext, v.l2(player.getPhoto()) ? "" : player.getPhoto(), imgPlayer, true, true, R.drawable.default_player, false, null, "", "");
    }

    /**
     * Picks or unpicks the player at position: toggled into selectedItems in multi-select mode,
     * else made the one selectedItem (a second tap on it unpicks it).
     */
    public void selectPlayer(View view, Player player, int position) {
        if (isMultiSelect) {
            player.setSelected(!player.isSelected());
            if (player.isSelected()) {
                if (!selectedItems.contains(player)) {
                    selectedItems.add(player);
                }
            } else {
                selectedItems.remove(player);
            }
            notifyItemChanged(position);
        } else {
            if (selectedItem == player) {
                onSelectedPlayerClick(view, player, position);
                return;
            }
            for (Player other : getData()) {
                other.setSelected(false);
            }
            player.setSelected(true);
            selectedItem = player;
            notifyDataSetChanged();
        }
    }

    /**
     * A tap on the player already picked in single-select mode unpicks it.
     */
    public void onSelectedPlayerClick(View view, Player player, int position) {
        player.setSelected(false);
        if (selectedItem == player) {
            selectedItem = null;
        }
        selectedItems.remove(player);
        notifyItemChanged(position);
    }

    public Player getSelectedPlayer() {
        return selectedItem;
    }

    public ArrayList<Player> getSelectedPlayers() {
        return selectedItems;
    }

    /**
     * Shows the rows again after their players changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Closes the screen with the pick: "player_list" in multi-select mode, else "Selected Player".
     * With nothing picked it asks for a player and stays.
     */
    public void addSelectedPlayers(Activity activity) {
        Intent intent = new Intent();
        if (isMultiSelect) {
            if (selectedItems.isEmpty()) {
                g.A(activity, activity.getString(R.string.error_msg_please_select_any_player));
                return;
            }
            intent.putParcelableArrayListExtra("player_list", selectedItems);
        } else {
            if (selectedItem == null) {
                g.A(activity, activity.getString(R.string.error_msg_please_select_any_player));
                return;
            }
            intent.putExtra("Selected Player", selectedItem);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
