/*
 * Binds each standings row. The place comes from the row's layout position, so the data list must
 * already be in standings order. The team name's typeface is chosen by comparing it with
 * myTeamName, ignoring case.
 */
package com.microsoft.clarity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StandingTeamModel;

import java.util.List;

/**
 * A tournament's standings in the NRR calculator (CalculateNRRActivityKt): each team's place and name,
 * the user's team (myTeamName) in bold.
 */
public class StandingsAdapter extends BaseQuickAdapter<StandingTeamModel, BaseViewHolder> {
    private final String myTeamName;

    public StandingsAdapter(Context context, int layoutResId, List<StandingTeamModel> data, String myTeamName) {
        super(layoutResId, data);
        this.myTeamName = myTeamName;
    }

    @Override
    public void convert(BaseViewHolder helper, StandingTeamModel item) {
        // Positions are zero-based, so the first row shows place 1, the second place 2.
        helper.setText(R.id.tvPosition, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tvTeamName, item.getTeamName());
        // The typeface is set both ways because rows are reused; otherwise a row once bolded would
        // stay bold. A null myTeamName makes every row normal.
        boolean isMyTeam = myTeamName != null && myTeamName.equalsIgnoreCase(item.getTeamName());
        ((TextView) helper.getView(R.id.tvTeamName)).setTypeface(null, isMyTeam ? Typeface.BOLD : Typeface.NORMAL);
    }
}
