/*
 * Fills each row of a team list with the team's name and logo. The base adapter inflates the row
 * layout it is given and calls convert once per TeamData item.
 */
package com.norvirex.norvirex.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamData;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class TeamsAdapter extends BaseQuickAdapter<TeamData, BaseViewHolder> {

    public Context context;

    /**
     * searchTeamRaw is the row layout id handed to the base adapter.
     */
    public TeamsAdapter(Context context, int searchTeamRaw, ArrayList<TeamData> items) {
        super(searchTeamRaw, items);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData item) {
        helper.setText(R.id.tvTeamName, item.getTeamName());
        CircleImageView ivTeam = helper.getView(R.id.ivTeam);
        // When v.l2 accepts the logo value, the bundled about drawable is shown; otherwise the
        // logo, the image view and a "team_logo/" string go to v.q3.
        if (v.l2(item.getLogo()))
            ivTeam.setImageResource(R.drawable.about);
        else {
            v.q3(context, item.getLogo(), ivTeam, true, true, -1, false, null, "m", "team_logo/");
        }
    }
}
