/*
 * Shows Player rows as cards and supports single or multi selection, marking a selected card by
 * changing its colour and elevation and showing a check mark. In multi-select mode the selection
 * is kept in two places that must stay in step: each Player's selected flag and the
 * selectedPlayers list. onItemClicked, selectAll, deselectAll and setSelectedPlayers all update
 * both. In single-select mode, selectedPosition and lastClickedPlayer decide which card convert
 * styles as selected. convert restyles every card on each bind, so a recycled view never keeps an
 * old style. The constructor loads a skills table that buildSkillText uses to turn a player's
 * skill string into readable labels.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAdapterNew extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Static, so every instance shares it and each new adapter overwrites it; if parsing fails,
     * the previous table stays in place.
     */
    public static JSONArray skills = new JSONArray();
    public Activity activity;
    public boolean isReadOnly = false;
    public boolean isMultiSelect = false;
    public boolean isSelectable = false;
    public int imageSize;
    public ArrayList<Player> selectedPlayers = new ArrayList<>();
    public int adapterPosition;
    /**
     * -1 means no card has been picked in single-select mode; once set, convert compares rows by
     * player id rather than by position.
     */
    public int selectedPosition = -1;
    public Player lastClickedPlayer;

    public PlayerAdapterNew(int layoutResId, ArrayList<Player> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
        selectedPlayers = new ArrayList<>();
        // A percentage of the screen width, e.g. 1080 px * 30 / 100 = 324 px.
        imageSize = activity.getResources().getDisplayMetrics().widthPixels * 30 / 100;

        try {
            // Both catches only log the error, so a failed load leaves skills as it was and
            // buildSkillText then finds no labels.
            skills = new JSONArray(r.f(activity, com.microsoft.clarity.z6.b.m).k("skills"));
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void convert(BaseViewHolder helper, Player player) {

        helper.setText(R.id.tvPlayerName, player.getName());
        // BaseQuickAdapter's setGone shows the view when the flag is true and hides it (GONE)
        // otherwise; the role line is shown only when v.l2 rejects the skill string.
        helper.setGone(R.id.tvPlayerRole, !v.l2(player.getPlayerSkill()));
        helper.setGone(R.id.layPlayedLastMatch, player.getIsPlayedLastMatch() == 1 ? true : false);
        helper.setText(R.id.tvPlayerRole, buildSkillText(player.getPlayerSkill()));

        if (!isMultiSelect) {

            if (player.getPhoto() == null) {
                helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                v.q3(mContext, player.getPhoto(),
                        (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false,
                        null, "m", "user_profile/");

            }
            // A card is shown as selected only when its id matches the last clicked player; every
            // other card is reset, which clears any highlight left on a recycled view.
            if (selectedPosition >= 0) {

                if (lastClickedPlayer != null && lastClickedPlayer.getPkPlayerId() == player.getPkPlayerId()) {
                    applySelectedStyle(helper.itemView);
                    // Points the reference at the object now in the list, so later binds compare
                    // against it.
                    lastClickedPlayer = player;
                } else {
                    resetCardStyle(helper.itemView);
                }

            } else {
                resetCardStyle(helper.itemView);
            }

        } else {
            // Stored in a field and then used to read the selected flag from getData() instead of
            // from the bound player.
            adapterPosition = helper.getAdapterPosition();
            if (player.getPhoto() == null) {
                helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                v.q3(mContext, player.getPhoto(),
                        (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false,
                        null, "m", "user_profile/");
            }
            if (getData().get(adapterPosition).isSelected()) {
                applySelectedStyle(helper.itemView);
            } else {
                resetCardStyle(helper.itemView);
            }
        }
    }

    public void onItemClicked(View view, Player player, int position) {
        FrameLayout fmLayoutPlayerGrid = (FrameLayout) view.findViewById(R.id.fmLayoutPlayerGrid);

        // Multi-select styles the tapped view directly and does not notify the adapter; the flag
        // and the list are both changed so later rebinds and getSelectedPlayers agree.
        if (isMultiSelect) {
            e.a("clicked");

            // Check if player was already selected
            if (getData().get(position).isSelected()) {
                // Removal is by id, so it works even if the list holds a different object for the
                // same player.
                removeSelectedById(getData().get(position).getPkPlayerId());
                getData().get(position).setSelected(false);
                resetCardStyle(view); // Reset the card style
            } else {
                selectedPlayers.add(getData().get(position));
                applySelectedStyle(view); // Apply the selected style
                getData().get(position).setSelected(true);
            }
        } else {

            // Refresh when a player was already selected before
            if (selectedPosition >= 0) {

                // notifyDataSetChanged only schedules a rebind, so lastClickedPlayer is already
                // set when convert runs.
                notifyDataSetChanged();
            }
            selectedPosition = position;
            notifyDataSetChanged();

            // Store the clicked player for reference in convert
            lastClickedPlayer = player;
        }
    }

    /**
     * Remove the selected player by ID.
     *
     * @param playerId The ID of the player to remove.
     */
    public final void removeSelectedById(int playerId) {
        // Removes only the first match; the break also keeps the loop from running on after the
        // indices have shifted. If no id matches, nothing changes.
        for (int i = 0; i < selectedPlayers.size(); i++) {
            if (selectedPlayers.get(i).getPkPlayerId() == (playerId)) {
                selectedPlayers.remove(i);
                break; // Stop the loop once the player is removed
            }
        }
    }

    public void selectAll(){
        // Clearing first keeps the list from holding the same player twice when selectAll is
        // called again.
        selectedPlayers.clear();
        for (int i = 0; i < getData().size(); i++){
            getData().get(i).setSelected(true);
            selectedPlayers.add(getData().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Applies the selected style to the card view for the given player item.
     *
     * @param view The card view of the player.
     */
    public final void applySelectedStyle(View view) {
        CardView card = (CardView) view.findViewById(R.id.card_view);
        card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.green_background_color));
        // Show the selection box/check mark

        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        // A recycled view keeps these visibilities, which is why resetCardStyle hides the same two
        // views.
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);

        // Update card elevation based on selection status
        card.setCardElevation(10);
    }

    public void setSelectedPlayers(ArrayList<Player> playersList){
       // An empty list returns at once and leaves the current selection as it was; it does not
       // deselect anything.
       if(playersList.size() == 0){
           return;
       }
       if(selectedPlayers == null ){
           selectedPlayers = new ArrayList<>();
       }
        for (int i = 0; i < getData().size(); i++){
            // The flag is set to false for each id that does not match, until a match sets it to
            // true and stops the scan, so a row ends up selected only if its id is somewhere in
            // playersList.
            for (int j = 0; j < playersList.size(); j++){
                if(playersList.get(j).getPkPlayerId() == getData().get(i).getPkPlayerId()){

                    getData().get(i).setSelected(true);
                    // The contains check relies on Player equality and stops a row from being
                    // added twice on repeated calls.
                    if (!selectedPlayers.contains(getData().get(i))) {
                        selectedPlayers.add(getData().get(i));
                    }
                    break;
                }else{
                    getData().get(i).setSelected(false);
                }
            }
            if (!getData().get(i).isSelected()) {
                // Rows that were selected before but are absent from playersList are taken out of
                // selectedPlayers.
                removeSelectedById(getData().get(i).getPkPlayerId());
            }
        }

        // Selected players come first
        Collections.sort(getData(),  new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                // The arguments are swapped so that selected rows come first; Collections.sort is
                // stable, so [A off, B on, C on] becomes [B, C, A].
                return Boolean.compare(o2.isSelected(), o1.isSelected());
            }
        });
        notifyDataSetChanged();
    }

     public void deselectAll(){
        selectedPlayers.clear();
        for (int i = 0; i < getData().size(); i++){
            getData().get(i).setSelected(false);
        }
        notifyDataSetChanged();

    }

    /**
     * Resets the card style to the default state.
     *
     * @param view The card view of the player.
     */
    public final void resetCardStyle(View view) {
        CardView card = (CardView) view.findViewById(R.id.card_view);
        card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);

        // Set the default elevation of the card
        card.setCardElevation(4);
    }


    /**
     * Builds a string representing the skills of a player.
     *
     * @param strSkill The string representing the player's skills.
     * @return The concatenated string of player skills.
     */
    public final String buildSkillText(String strSkill) {
        String result = "";
        // Returns an empty string when v.l2 accepts strSkill, which matches convert hiding the
        // role line.
        if (v.l2(strSkill)) {
            return result;
        }

        for (int i = 0; i < skills.length(); i++) {
            try {
                JSONObject obj = skills.getJSONObject(i);

                // A plain substring test, run in skills table order. For example, with keys "1" →
                // Batsman and "2" → Bowler, the skill string "1,2" gives "Batsman, Bowler".
                if (strSkill.contains(obj.getString("key"))) {
                    if (result.equalsIgnoreCase("")) {
                        result = obj.getString("value");
                    } else {
                        result = result + ", " + obj.getString("value");
                    }
                }
            } catch (JSONException je) {
                // A malformed entry is logged and skipped, and the rest of the table is still
                // read.
                je.printStackTrace();
            }
        }

        return result;
    }

    public ArrayList<Player> getSelectedPlayers() {
        // Returns the live list rather than a copy, so callers see later changes and can change it
        // too.
        return selectedPlayers;
    }

}
