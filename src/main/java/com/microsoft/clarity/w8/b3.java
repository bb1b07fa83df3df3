package com.microsoft.clarity.w8;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingSection;
import com.norvirex.norvirex.tournament.StandingMatchInfoAdapter;

import java.util.List;

/**
 * A tournament's standings, group by group: a group's header, then a row a team with its place,
 * matches, wins, losses, no results, points and net run rate (the quotient where the tournament
 * ranks by it). A tapped row (layMainHeader) opens the team's matches below it (layDetail), which
 * the screen fetches on the first open; a tap on the rate (tvNetRR) opens how it was reached.
 */
public class b3 extends BaseSectionQuickAdapter<StandingSection, BaseViewHolder> {

    public int tournamentId;
    /** The tournament ranks by quotient rather than net run rate. */
    public boolean isQuotient;
    public boolean showBonusPoints;

    public b3(int layoutResId, int sectionHeadResId, List<StandingSection> data, int tournamentId, boolean isQuotient, boolean showBonusPoints) {
        super(layoutResId, sectionHeadResId, data);
        this.tournamentId = tournamentId;
        this.isQuotient = isQuotient;
        this.showBonusPoints = showBonusPoints;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, StandingSection item) {
        helper.setText(R.id.tvTitle, item.header);
        helper.setText(R.id.tvStandingsRateTitle, isQuotient ? R.string.standings_quotient : R.string.standings_net_run_rate);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandingSection item) {
        Standing standing = item.t;
        helper.setText(R.id.tvTeamName, standing.getIndex() + ". " + standing.getTeamName());
        helper.setText(R.id.tvStandingMatches, standing.getMatches());
        helper.setText(R.id.tvStandingWon, standing.getWon());
        helper.setText(R.id.tvStandingLost, standing.getLost());
        helper.setText(R.id.tvStandingNoResult, standing.getNoResult());
        helper.setText(R.id.tvStandingPoints, standing.getPoints());
        helper.setText(R.id.tvNetRR, isQuotient ? standing.getQuotient() : standing.getNetRr());
        helper.setImageResource(R.id.ivArrow, standing.isExpand() ? R.drawable.ic_up_arrow : R.drawable.ic_down_arrow);
        helper.setGone(R.id.layDetail, standing.isExpand());
        helper.setGone(R.id.shimmerView, standing.isExpand() && standing.getStandingMatchInfos().isEmpty());
        RecyclerView matches = helper.getView(R.id.recyclerStandingMatches);
        if (matches.getLayoutManager() == null) {
            matches.setLayoutManager(new LinearLayoutManager(mContext));
        }
        matches.setAdapter(new StandingMatchInfoAdapter(R.layout.raw_standing_match_info, standing.getStandingMatchInfos()));
        helper.addOnClickListener(R.id.layMainHeader);
        helper.addOnClickListener(R.id.tvNetRR);
    }
}
