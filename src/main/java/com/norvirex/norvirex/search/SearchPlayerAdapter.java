/*
 * Binds Player items into card rows with name, city, a teams link, an optional contact line, a
 * playing-role label with icon, a pro tag and a photo, and marks one row as selected. Whether the
 * unverified tag can appear depends on a feature flag in the app-wide config, which is read again
 * on every bind through NorviRex.getInstance(). The caller sets selectedPosition and the public
 * flags showContact and showInsights, and convert applies them to each row. getSelectedPlayer maps
 * selectedPosition back into the players list given to the constructor.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.YourAppConfig;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class SearchPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public List<Player> players;
    public Activity activity;
    public boolean showContact = false;
    public ArrayList<Player> selectedPlayers;
    /**
     * -1 means nothing is selected: getSelectedPlayer returns null and convert skips row styling.
     */
    public int selectedPosition = -1;
    /**
     * Passed straight to setGone for imgInsightsIcon, so true shows the icon on every row and
     * false hides it on every row.
     */
    public boolean showInsights = false;


    public SearchPlayerAdapter(int layoutResId, List<Player> players, Activity activity, boolean showContact) {
        super(layoutResId, players);
        this.players = players;
        this.activity = activity;
        this.showContact = showContact;
        selectedPlayers = new ArrayList<Player>();
    }

    @Override
    public void convert(BaseViewHolder holder, Player players) {

        // The config may be null; the verify feature then counts as off and the unverified tag
        // stays hidden.
        YourAppConfig yourAppConfig = NorviRex.getInstance().getYourAppConfig();
        boolean isHavingVerifyPlayerFeatureEnabled = false;

        if (yourAppConfig != null) {
            // The flag is an int, and only the value 1 turns the feature on.
            if (NorviRex.getInstance().getYourAppConfig().isHavingVerifyPlayerFeatureEnabled() == 1) {
                isHavingVerifyPlayerFeatureEnabled = true;
            }
        }

        holder.setGone(R.id.tvUnverified, false);

        // The unverified tag shows only when the feature is on and isVerified is exactly 0; any
        // other value keeps it hidden.
        if (isHavingVerifyPlayerFeatureEnabled && players.getIsVerified() == 0) {
            holder.setGone(R.id.tvUnverified, true);
        }
        holder.setGone(R.id.imgInsightsIcon, showInsights);

        holder.setText(R.id.tvPlayerName, players.getName());
        holder.setText(R.id.tvCity, players.getCityName());

        holder.setGone(R.id.tvTeams, false);


        holder.setText(R.id.tvTeams, Html.fromHtml(mContext.getString(R.string.teams)));

        if (showContact) {
            // Two contact modes depend on v.g2. In the first, tvMobile shows the registration id
            // and is hidden when v.l2 holds for it. In the other, primaryLoginType 0 picks the
            // mobile through v.A and any other value picks the email through v.z.
            if (v.g2()) {
                if (!v.l2(players.getRegistrationId())) {
                    holder.setText(R.id.tvMobile, players.getRegistrationId());
                    // showContact is always true inside this branch, so this call shows tvMobile.
                    holder.setGone(R.id.tvMobile, showContact);
                } else {
                    holder.setGone(R.id.tvMobile, false);
                }
            } else {
                if (players.getPrimaryLoginType() == 0) {
                    holder.setText(R.id.tvMobile, v.A(players.getMobile()));
                } else {
                    holder.setText(R.id.tvMobile, v.z(players.getEmail()));
                }
                holder.setGone(R.id.tvMobile, showContact);
            }
        } else {
            holder.setGone(R.id.tvMobile, false);
        }

        //Team list click
        holder.addOnClickListener(R.id.tvTeams);

        // No role label when v.l2 holds for the skill. Otherwise the label shows the raw skill
        // text with a left icon picked by case-sensitive substring match.
        if (v.l2(players.getPlayerSkill())) {
            holder.setGone(R.id.tvPlayingRole, false);
        } else {
            holder.setGone(R.id.tvPlayingRole, true);
            holder.setText(R.id.tvPlayingRole, players.getPlayerSkill());
            TextView tvRole = holder.getView(R.id.tvPlayingRole);
            // Checks run in this order, so a skill string holding both "All Rounder" and "Bowler"
            // gets the all-rounder icon. A string matching none shows no icon.
            if (players.getPlayerSkill().contains("All Rounder")) {
                tvRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0);
            } else if (players.getPlayerSkill().contains("Wicket keeper")) {
                tvRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0);
            } else if (players.getPlayerSkill().contains("Bowler")) {
                tvRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0);
            } else if (players.getPlayerSkill().contains("Batter")) {
                tvRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0);
            } else {
                // Clears any icon left on a recycled row by an earlier player.
                tvRole.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // The pro tag is hidden first and shown only when isPlayerPro is exactly 1, so recycled
        // rows lose an earlier tag.
        holder.setGone(R.id.ivProTag, false);
        if (players.getIsPlayerPro() == 1) {
            holder.setGone(R.id.ivProTag, true);
        }

        //load player image
        if (players.getPhoto() != null) {
            // The photo loads with the "user_profile/" folder argument. A null photo falls back to
            // the placeholder so the row does not keep another player's image.
            v.q3(mContext, players.getPhoto(), (ImageView) holder.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");

        } else {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }

        if (selectedPosition >= 0) {
            // Compares against the current layout position, so the highlight stays with the row
            // index, not with a particular player.
            if (selectedPosition == holder.getLayoutPosition()) {
                applySelectedStyle(holder);
            } else {
                resetItemStyle(holder);
            }
        }
    }

    public final void resetItemStyle(BaseViewHolder holder) {
        CardView cardView = ((CardView) holder.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));

        View imgSelected = holder.getView(R.id.imgSelected);
        imgSelected.setVisibility(View.GONE);

        //hide the translucent view of the selected item
        View viewTranslucent = holder.getView(R.id.cvSelectedBackground);
        viewTranslucent.setVisibility(View.GONE);

        cardView.setCardElevation(4f);
    }

    public final void applySelectedStyle(BaseViewHolder holder) {
        CardView cardView = ((CardView) holder.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));

        View imgSelected = holder.getView(R.id.imgSelected);
        imgSelected.setVisibility(View.VISIBLE);

        //add Translucent view in selected item
        View viewTranslucent = holder.getView(R.id.cvSelectedBackground);
        viewTranslucent.setVisibility(View.VISIBLE);

        cardView.setCardElevation(10f);

    }

    /**
     * Reads from the constructor's list, so the result matches the highlighted row only while that
     * list is the adapter's data. An index outside the list throws IndexOutOfBoundsException.
     */
    public Player getSelectedPlayer() {
        return selectedPosition != -1 ? players.get(selectedPosition) : null;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller are visible through this
     * field.
     */
    public ArrayList<Player> getSelectedPlayers() {
        return selectedPlayers;
    }
}
