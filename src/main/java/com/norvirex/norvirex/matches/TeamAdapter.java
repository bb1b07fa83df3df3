/*
 * Shows a list of teams as cards and tracks a single selected row. convert fills each row from a
 * Team, then uses the adapter's mode flags to decide which buttons and badges appear.
 * setSelectedPosition records the choice and asks the list to rebind both the old and the new row;
 * convert then calls highlight or clearHighlight for each. getSelectedTeam returns the team
 * captured at selection time.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

  /**
   * readOnly turns highlight and clearHighlight into no-ops, so a selection still updates
   * selectedPosition and selectedTeam but never changes a card's look.
   */
  public boolean readOnly, showFollowing = false;
  /**
   * -1 means no selection; while it stays negative, convert leaves every row's highlight state as
   * it is.
   */
  public int selectedPosition = -1;
  public Team selectedTeam;
  public List<Team> teams;
  public boolean addMode = false;
  public boolean showDelete = false;

  public TeamAdapter(int layoutResId, List<Team> data, Activity mContext, boolean readonly) {
    super(layoutResId, data);
    this.mContext = mContext;
    // teams is the same list object handed to the superclass, so changes made through either
    // reference are seen by both.
    this.teams = data;
    readOnly = readonly;
  }

  @Override
  public void convert(BaseViewHolder holder, Team item) {
    holder.setText(R.id.tvTeamName, item.getName());
    // A logo is loaded only when the URL has non-whitespace text; a null or blank URL gets the
    // fixed placeholder drawable.
    if (item.getTeamLogoUrl() != null && !item.getTeamLogoUrl().trim().isEmpty()) {
      SquaredImageView squaredImageView = holder.getView(R.id.imgTeamLogoTeamA);
      AppUtils.loadImageFromUrl(mContext, item.getTeamLogoUrl(), squaredImageView, true, true, -1, false, null, "m", "team_logo/");
    } else {
      holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
    }

    // In add mode, row 0 is the add tile: its logo is replaced by the add icon and both delete
    // views are hidden (this holder library's setGone shows a view when passed true). Every other
    // row turns btnDelete into a share-link button and shows imgDelete only when showDelete is
    // true; taps on both go to the adapter's child-click listener.
    if (addMode) {
      if (holder.getLayoutPosition() == 0) {
        holder.setGone(R.id.btnDelete, false);
        holder.setGone(R.id.imgDelete, false);
        holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square);
        clearHighlight(holder);
      } else {
        boolean _showDelete = showDelete;
        holder.setGone(R.id.btnDelete, true);
        holder.setGone(R.id.imgDelete, showDelete);
        holder.addOnClickListener(R.id.btnDelete);
        holder.addOnClickListener(R.id.imgDelete);
        Button btnInvite = (Button) holder.getView(R.id.btnDelete);
        btnInvite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        btnInvite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp_white_14, 0, 0, 0);
        holder.setTextColor(R.id.btnDelete, ContextCompat.getColor(mContext, R.color.white));
        holder.setText(R.id.btnDelete, mContext.getString(R.string.team_link));
        holder.setBackgroundRes(R.id.btnDelete, R.drawable.ripple_btn_save_corner);
      }
    } else {
      // Outside add mode, showFollowing shows btnDelete as a grey following button; otherwise the
      // verified tag shows only when getIsVerified returns exactly 1.
      if (showFollowing) {
        holder.setText(R.id.btnDelete, mContext.getString(R.string.following));
        holder.setGone(R.id.btnDelete, true);
        holder.addOnClickListener(R.id.btnDelete);
        holder.setTextColor(R.id.btnDelete, ContextCompat.getColor(mContext, R.color.gray_text));
        holder.setBackgroundRes(R.id.btnDelete, R.drawable.ripple_btn_from_gallary_corner);
      } else {
        holder.setGone(R.id.ivProTag, item.getIsVerified() == 1);
        holder.setImageResource(R.id.ivProTag, R.drawable.ic_verified_tag);
      }
    }

    if (selectedPosition >= 0) {
      if (selectedPosition == holder.getLayoutPosition()) {
        highlight(holder);
      } else {
        clearHighlight(holder);
      }
    }
  }

  public final void clearHighlight(BaseViewHolder holder) {

    if (readOnly) return;

    // The row's root view must be a CardView, or this cast throws ClassCastException; highlight
    // makes the same cast.
    CardView cardView = (CardView) holder.itemView;
    cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
    holder.getView(R.id.imgSelected).setVisibility(View.GONE);
    holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
    cardView.setCardElevation(4);

  }

  /**
   * Example: with row 2 selected, setSelectedPosition(5) rebinds row 2, which clears, and row 5,
   * which highlights. position must be a valid index into the data, or mData.get throws before row
   * 5 is refreshed.
   */
  public void setSelectedPosition(int position) {
    int lastSelectedPosition = this.selectedPosition;
    if (lastSelectedPosition > -1) {
      notifyItemChanged(lastSelectedPosition);
    }
    this.selectedPosition = position;
    this.selectedTeam = mData.get(position);
    notifyItemChanged(position);
  }


  public final void highlight(BaseViewHolder holder) {
    if (readOnly) return;

    CardView cardView = (CardView) holder.itemView;
    cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
    holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
    holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    cardView.setCardElevation(10);
  }

  public Team getSelectedTeam() {
    return selectedTeam;
  }
}
