/*
 * Binds Team items into card rows and supports single or multiple selection. In single mode
 * toggleSelection records selectedPosition and selectedTeam and asks both the old and the new row
 * to rebind. In multi mode it flips each Team's selected flag and keeps selectedTeams in step with
 * it. convert builds the row style from that state, while three public flags choose which action
 * icons a row offers, with showQrActions taking precedence over showManageActions. Both style
 * methods return at once unless highlightSelected was set in the constructor.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public Context hostContext;
    public boolean highlightSelected;
    /**
     * Changed only by multi-mode toggles, in tap order; removal depends on Team's equals.
     */
    public ArrayList<Team> selectedTeams = new ArrayList<>();
    /**
     * Chooses the branch in both toggleSelection and convert, so it should be set before the first
     * toggle.
     */
    public boolean multiSelect = false;
    public Team selectedTeam;
    public int selectedPosition = -1;
    public boolean showEditActions = false;
    public boolean showManageActions = false;
    public boolean showQrActions = false;
    public List<Team> teams;


    public SearchTeamAdapter(int layoutResId, List<Team> teams, Activity hostActivity, boolean highlightSelected) {
        super(layoutResId, teams);
        this.teams = teams;
        this.hostContext = hostActivity;
        this.highlightSelected = highlightSelected;
    }

    @Override
    public void convert(BaseViewHolder holder, Team teams) {

        // showEditActions controls only imgInsightsIcon here; the edit and delete icons follow
        // showManageActions.
        holder.setGone(R.id.imgInsightsIcon, showEditActions);

        holder.setText(R.id.tvTeamName, teams.getName());
        holder.setText(R.id.tvCity, teams.getCityName());
        holder.setText(R.id.tvCaptain, teams.getCaptainName());
        // The captain and city lines are shown only when v.l2 returns false for their text.
        holder.setGone(R.id.tvCaptain, !v.l2(teams.getCaptainName()));
        holder.setGone(R.id.tvCity, !v.l2(teams.getCityName()));

        // Exactly one action set applies: QR if showQrActions is set, otherwise edit and delete if
        // showManageActions is set, otherwise the members link.
        if (showQrActions) {
            holder.setGone(R.id.ivQrCode, true);
            holder.setGone(R.id.tvMembers, false);
            holder.addOnClickListener(R.id.ivQrCode);
        } else if (showManageActions) {
            holder.setGone(R.id.ivEdit, true);
            holder.setGone(R.id.ivDelete, true);
            holder.setGone(R.id.tvMembers, false);
            holder.setGone(R.id.ivQrCode, false);
            holder.addOnClickListener(R.id.ivEdit);
            holder.addOnClickListener(R.id.ivDelete);
        } else {
            holder.setGone(R.id.ivQrCode, false);
            holder.setGone(R.id.tvMembers, true);
            holder.setText(R.id.tvMembers, Html.fromHtml(mContext.getString(R.string.member)));
            holder.addOnClickListener(R.id.tvMembers);
        }


        holder.setGone(R.id.ivVerifiedTag, false);
        // The verified tag shows only for isVerified == 1, after being hidden first for recycled
        // rows.
        if (teams.getIsVerified() == 1) {
            holder.setGone(R.id.ivVerifiedTag, true);
        }

        //load team A logo
        if (teams.getTeamLogoUrl() != null) {
            v.q3(hostContext, teams.getTeamLogoUrl(), (ImageView) holder.getView(R.id.imgTeamLogoTeamA), false, false, -1, false, null, "m", "team_logo/");

        } else {
            // A null logo URL shows the about drawable instead.
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }
        // Both selection blocks can run for one row. In multi mode the later block decides the
        // final style because it runs last.
        if (selectedPosition >= 0) {
            if (selectedPosition == holder.getLayoutPosition()) {
                applySelectedStyle(holder);
            } else {
                resetItemStyle(holder);
            }
        }

        if (multiSelect) {
            if (teams.isSelected()){
                applySelectedStyle(holder);
            } else {
                resetItemStyle(holder);
            }
        }
    }

    public final void resetItemStyle(BaseViewHolder holder) {

        // With highlightSelected false, rows keep their layout styling in both selection modes.
        if (!highlightSelected) return;

        CardView cardView = ((CardView) holder.itemView);
        // The unselected background comes from g.x with the theme attribute cardBgColor, not from
        // a fixed colour resource.
        cardView.setCardBackgroundColor(g.x(mContext, R.attr.cardBgColor));

        View imgSelected = holder.getView(R.id.imgSelected);
        imgSelected.setVisibility(View.GONE);

        //hide the translucent view of the selected item
        View viewTranslucent = holder.getView(R.id.cvSelectedBackground);
        viewTranslucent.setVisibility(View.GONE);

        cardView.setCardElevation(4f);
    }

    /**
     * position indexes the adapter data, and team should be the item at that position. In multi
     * mode, tapping row 2 twice selects it, adds it to selectedTeams, then unselects it and
     * removes it again.
     */
    public void toggleSelection(int position, Team team) {
        if (multiSelect) {
            if (getData().get(position).isSelected()) {
                getData().get(position).setSelected(false);
                selectedTeams.remove(team);
            } else  {
                getData().get(position).setSelected(true);
                selectedTeams.add(team);
            }
        } else {
            // Redraw the old selection and the new
            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition);
            }
            // Tapping the row that is already selected keeps it selected. Single mode never clears
            // a choice: with selectedPosition 3, toggling 3 rebinds row 3 and leaves it at 3.
            selectedPosition = position;
            // Reads mData, while the multi branch reads getData(); in BaseQuickAdapter both give
            // the same data list.
            selectedTeam = mData.get(position);
            e.a("sele pos " + selectedPosition +"  highlightSelectedTeam " + highlightSelected);
        }
        // Rebinds the toggled row so convert applies its new style.
        notifyItemChanged(position);
    }

    public final void applySelectedStyle(BaseViewHolder holder) {

        if (!highlightSelected) return;

        //Highlight the selected CardView by changing its background and elevation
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
     * Null until the first single-mode toggle; multi-mode toggles never set it.
     */
    public Team getSelectedTeam() {
        return selectedTeam;
    }
}
