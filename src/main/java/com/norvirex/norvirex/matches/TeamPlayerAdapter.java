/*
 * Renders a team's players as cards with name, photo, captain, admin and keeper badges, and role
 * icons, and supports a multi-select mode. convert rebuilds each row's visual state from its
 * TeamPlayers item. onItemClicked either toggles a player's selected flag in place, in selection
 * mode, or forwards the click to the registered OnItemClickListener2. The players field must
 * mirror the displayed rows, because selection state is read from it by position. A static skills
 * array is reloaded from preferences each time an adapter is built.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamPlayerAdapter extends BaseQuickAdapter<TeamPlayers, BaseViewHolder> {

  public List<TeamPlayers> players;
  public OnItemClickListener2 listener;
  public boolean showRemove = false;
  public Activity activity;
  /**
   * Because skills is static, every adapter instance sees the array parsed most recently; it
   * starts out empty.
   */
  public static JSONArray skills = new JSONArray();
  public Boolean selectionEnabled = false;
  public boolean selectionMode = false;

  public TeamPlayerAdapter(int layoutResId, List<TeamPlayers> data, Activity activity) {
    super(layoutResId, data);
    this.players = data;
    this.activity = activity;
    // If the stored value is missing or is not a JSON array, the exception is printed and skills
    // keeps its previous value.
    try {
      skills = new JSONArray(PreferenceManager.getInstance(activity, Constants.PREF_NAME).getString("skills"));
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void convert(BaseViewHolder holder, final TeamPlayers item) {
    // btnRemove shows only when showRemove is true (setGone shows a view when passed true); its
    // taps go to the adapter's child-click listener.
    holder.setGone(R.id.btnRemove, showRemove);
    holder.addOnClickListener(R.id.btnRemove);
    // The double negation shows the badge for any non-zero getIsVerified value and hides it only
    // for 0.
    holder.setGone(R.id.ivUnverifyBedge, !(item.getIsVerified() != 0));
    holder.setText(R.id.tvPlayerName, item.getName());
    // A captain gets the captain icon; setRoleIcon, called later in convert, may swap that same
    // slot to the keeper icon.
    if (item.getIsCaptain() == 1) {
      holder.setGone(R.id.imgCaptain, true);
      holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
    } else {
      holder.setTextColor(R.id.tvPlayerName, Color.parseColor("#2A373F"));
      holder.setGone(R.id.imgCaptain, false);
    }

    if (item.getIsAdmin() == 1) {
      holder.setGone(R.id.tvAdmin, true);
      holder.setTextColor(R.id.tvAdmin, Color.parseColor("#2ECC71"));
      holder.setText(R.id.tvAdmin, activity.getString(R.string.admin));
      holder.setBackgroundRes(R.id.tvAdmin, R.drawable.round_corner_bg);
    } else {
      holder.setGone(R.id.tvAdmin, false);
    }

    holder.setGone(R.id.tvBatterCategory, false);
    holder.setGone(R.id.tvBowlerCategory, false);

    final ImageView imgPlayer = holder.getView(R.id.imgPlayer);

    // Only a null URL gets the default drawable; an empty string is still passed to the loader.
    if (item.getProfilePhoto() == null) {
      holder.setImageResource(R.id.imgPlayer, R.drawable.default_player);
    } else {
      AppUtils.loadImageFromUrl(mContext, item.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
    }

    holder.addOnClickListener(R.id.imgPlayer);
    // The listener captures this bind's item, so a recycled row opens the photo of the player it
    // currently shows.
    imgPlayer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppUtils.showFullImage(activity, item.getProfilePhoto());
      }
    });

    // The selection styling below always sets card_view to white or red afterwards. A highlighted
    // player therefore keeps the light-green colour only on subCardView.
    setHighlighted(holder.convertView, item.isHighlight());

    setRoleIcon(holder, item.getPlayerSkills());

    // Selection is read from players at the layout position, not from item, so players must hold
    // the same rows in the same order as the adapter's data.
    if (selectionMode) {
      if (players.get(holder.getLayoutPosition()).isSelected()) {
        setSelectedStyle(holder.convertView);
      } else {
        resetCardStyle(holder.convertView);
      }

    } else {
      resetCardStyle(holder.convertView);
    }


    TextView tvPlayerName = holder.getView(R.id.tvPlayerName);
    // Pro players get the green badge at the end of the name; passing 0 otherwise removes any
    // badge left over from a recycled row.
    tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green : 0, 0);

    // The tag view shows only when AppUtils.isEmptyString reports the tag as non-empty; otherwise
    // it is hidden.
    if (!AppUtils.isEmptyString(item.getAssociationTag())) {
      holder.setText(R.id.tvAssociationTag, item.getAssociationTag());
      holder.setGone(R.id.tvAssociationTag, true);
    } else {
      holder.setText(R.id.tvAssociationTag, item.getAssociationTag());
      holder.setGone(R.id.tvAssociationTag, false);
    }
  }

  public final void resetCardStyle(View v) {
    CardView cv = v.findViewById(R.id.card_view);
    cv.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
    cv.setCardElevation(4);
  }

  public interface OnItemClickListener2 {
    void onItemClick(View view, int position, boolean isVerified);
  }

  /**
   * In selection mode, the flag is flipped and the given view is restyled directly, without a
   * rebind. Example: tapping row 3 twice leaves it unselected, with a white card at elevation 4.
   * Outside selection mode, listener must first be set through setOnItemClickListener, or this
   * call throws NullPointerException.
   */
  public void onItemClicked(View v, TeamPlayers item, int position) {
    if (selectionMode) {
      if (players.get(position).isSelected()) {
        players.get(position).setSelected(false);
        resetCardStyle(v);
      } else {
        setSelectedStyle(v);
        players.get(position).setSelected(true);
      }
    } else {
      listener.onItemClick(v, position, item.getIsVerified() == 1);
    }
  }

  public void updatePlayers(ArrayList<TeamPlayers> selectedPlayer) {
    // Only the list used for selection lookups is replaced before the full rebind; rows are still
    // drawn from the adapter's own data, so the new list must match it position by position.
    players = selectedPlayer;
    notifyDataSetChanged();
  }

  public final void setHighlighted(View view, boolean highlight) {
    // The row layout must contain both card_view and subCardView; if either id is missing,
    // findViewById returns null and the colour call throws.
    CardView cv = view.findViewById(R.id.card_view);
    CardView subCardView = view.findViewById(R.id.subCardView);
    cv.setCardBackgroundColor(highlight ? ContextCompat.getColor(mContext, R.color.light_green) : ContextCompat.getColor(mContext, android.R.color.white));
    subCardView.setCardBackgroundColor(highlight ? ContextCompat.getColor(mContext, R.color.light_green) : ContextCompat.getColor(mContext, android.R.color.white));
  }

  public final void setSelectedStyle(View v) {
    CardView cv = v.findViewById(R.id.card_view);
    cv.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text));
    cv.setCardElevation(10);
  }

  public void setOnItemClickListener(OnItemClickListener2 listener) {
    this.listener = listener;
  }

  /**
   * Checks run in order, so a code with both "ALL" and "WK" takes the keeper combination first, and
   * "WK" alone takes priority over "BAT" or "BOWL". Keeper combinations reuse the captain icon
   * slot, replacing the captain mark set earlier in convert. A null skill code throws.
   */
  public final void setRoleIcon(BaseViewHolder holder, String skillCode) {
    if (skillCode.contains("ALL") && skillCode.contains("WK")) {
      holder.setGone(R.id.imgPlayerRoll, true);
      holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
      holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
      holder.setGone(R.id.imgCaptain, true);
    } else if (skillCode.contains("BAT") && skillCode.contains("WK")) {
      holder.setGone(R.id.imgPlayerRoll, true);
      holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
      holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
      holder.setGone(R.id.imgCaptain, true);
    } else if (skillCode.contains("BOWL") && skillCode.contains("WK")) {
      holder.setGone(R.id.imgPlayerRoll, true);
      holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
      holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
      holder.setGone(R.id.imgCaptain, true);
    } else if (skillCode.contains("ALL")) {
      holder.setGone(R.id.imgPlayerRoll, true);
      holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
    } else if (skillCode.contains("WK")) {
      holder.setGone(R.id.imgPlayerRoll, true);
      holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
    } else if (skillCode.contains("BAT")) {
      holder.setGone(R.id.imgPlayerRoll, true);
      holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
    } else if (skillCode.contains("BOWL")) {
      holder.setGone(R.id.imgPlayerRoll, true);
      holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
    } else {
      // With no recognised code, the role icon is hidden and its image cleared, while the captain
      // slot stays as convert set it.
      holder.setGone(R.id.imgPlayerRoll, false);
      holder.setImageResource(R.id.imgPlayerRoll, 0);
    }
  }
}
