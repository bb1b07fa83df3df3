/*
 * Binds teams to leaderboard rows showing each team's name, total fours, total sixes and logo,
 * with a tap on the logo reported as a child click. Unlike the player board, every row is styled
 * the same.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class BoundaryTeamLeaderBoardAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public List<Team> teams;
    public Context context;
    public BoundaryTeamLeaderBoardAdapter(Context context, int layoutResId, List<Team> data) {
        super(layoutResId, data);
        this.teams = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Team item) {

        holder.setText(R.id.tvTeamName, item.getName());
        holder.setText(R.id.tv4s, String.valueOf(item.getFours()));
        holder.setText(R.id.tv6s, String.valueOf(item.getSixs()));

        CircleImageView civ = holder.getView(R.id.ivPlayer);
        // The logo goes into the view with id ivPlayer. When v.l2 is true for the logo URL, the
        // player placeholder is set instead, so a recycled row drops the previous team's logo.
        if (v.l2(item.getTeamLogoUrl())) {
            civ.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(context, item.getTeamLogoUrl(), civ, true, true, -1, false, null, "s", "team_logo/");
        }
        holder.addOnClickListener(R.id.ivPlayer);

    }

    @Override
    public int getItemCount() {
        return teams.size();
    }
}
