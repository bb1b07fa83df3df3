/*
 * Fills each row of a match list with a LeaderBoardMatchInfo's date, team name and score through
 * BaseQuickAdapter, which calls convert for every row it binds.
 */
package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LeaderBoardMatchInfo;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class LeaderboardMatchInfoAdapter extends BaseQuickAdapter<LeaderBoardMatchInfo, BaseViewHolder> {
    public LeaderboardMatchInfoAdapter(int layoutResId, List<LeaderBoardMatchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LeaderBoardMatchInfo item) {
        // The stored date string goes to v.n together with the pattern yyyy-MM-dd'T'HH:mm:ss and
        // the pattern dd MMM yy.
        helper.setText(R.id.tvDate, v.n(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss" , "dd MMM yy"));
        // The team name is shown after a "v " prefix.
        helper.setText(R.id.tvTeamName, "v " + item.getTeamName());
        helper.setText(R.id.tvScore, item.getScore());
        // Taps on the score are reported through the adapter's item-child click listener rather
        // than as a row click.
        helper.addOnClickListener(R.id.tvScore);
    }
}
