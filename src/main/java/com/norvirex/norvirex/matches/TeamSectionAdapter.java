/*
 * Shows teams grouped under section headers as selectable cards. setSelectedPosition records a
 * data index and the team stored there. convert then gives the card whose team id matches that
 * team the selected style and every other card the unselected one. No selection styling is applied
 * until a selection is made, and with highlightDisabled both style methods return without changing
 * anything.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class TeamSectionAdapter extends BaseSectionQuickAdapter<TeamsSection, BaseViewHolder> {
    /**
     * -1 means nothing is selected. Otherwise it is an index into getData(), which holds header
     * entries as well as team entries.
     */
    public int selectedPosition = -1;
    public Team selectedTeam;
    public boolean showDelete = false;
    public List<TeamsSection> teamSections;
    public boolean highlightDisabled;



    public TeamSectionAdapter(int layoutResId, int sectionHeadResId, List<TeamsSection> data, Activity context,boolean highlightDisabled) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = context;
        this.teamSections = data;
        this.highlightDisabled = highlightDisabled;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamsSection team) {
        final Team t = team.t;

        helper.setText(R.id.tvTeamName, t.getName());

        // A null, empty or whitespace-only logo URL falls back to the bundled drawable.
        if (t.getTeamLogoUrl() == null || t.getTeamLogoUrl().trim().isEmpty()) {
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        } else {
            SquaredImageView ivTeam = (SquaredImageView) helper.getView(R.id.imgTeamLogoTeamA);
            v.q3(mContext, t.getTeamLogoUrl(), ivTeam, true, true, -1, false, null, "m", "team_logo/");
        }

        // Visible only while showDelete is on; recycled rows are hidden again when it is off.
        helper.setGone(R.id.btnDelete, showDelete);
        if (showDelete) {
            helper.addOnClickListener(R.id.btnDelete);
        }

        // Matching uses the team id, not the row position, so the highlight follows the team. For
        // example, with a selectedTeam id of 7, only rows whose team id is 7 get the green card.
        if(selectedPosition >= 0){
            if(selectedTeam.getPk_teamID() == t.getPk_teamID()){
                applySelectedStyle(helper);
            }else{
                applyUnselectedStyle(helper);
            }
        }
    }

    public final void applyUnselectedStyle(BaseViewHolder helper) {
        if(highlightDisabled){
            return;
        }
        // Requires the item layout's root to be a CardView; otherwise this cast throws.
        CardView cardView = (CardView) helper.itemView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        helper.getView(R.id.imgSelected).setVisibility(View.GONE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4F);
    }

    @Override
    public void convertHead(BaseViewHolder helper, TeamsSection section) {
        helper.setText(R.id.txtSponsors, section.header);
    }

    /**
     * The old row is refreshed first so it loses its highlight. For example, moving from 2 to 5
     * refreshes row 2, stores the team at index 5, then refreshes row 5.
     */
    public void setSelectedPosition(int index) {
        if(selectedPosition > -1){
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = index;
        selectedTeam = getData().get(index).t;
        notifyItemChanged(selectedPosition);
    }

    public final void applySelectedStyle(BaseViewHolder helper) {
        if(highlightDisabled){
            return;
        }
        CardView cardView = (CardView) helper.itemView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        helper.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10F);
    }

    public Team getSelectedTeam(){
        return selectedTeam;
    }
}
