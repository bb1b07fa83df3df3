package com.microsoft.clarity.v7;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.insights.InsightFiguresFragment;
import com.norvirex.norvirex.model.Team;

/**
 * The team insights tab of TeamInsighsActivity: the team and filters come through l3, O3 loads the
 * team's insights (get_team_insights) and shows their statistics, overall insights, top batsmen,
 * boundaries and players, h3 drops a request still running.
 */
public class v2 extends InsightFiguresFragment {

    public String teamId;
    public Team team;
    public String tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds;

    @Override
    protected boolean isComparison() {
        return false;
    }

    /** Takes the team and the filter values that the next O3 sends. */
    public void l3(String teamId, String tournamentIds, String years, Team team, String overs, String ballTypes, String matchFormats,
            String groundIds, String opponentTeamIds, String otherIds) {
        this.teamId = teamId;
        this.tournamentIds = tournamentIds;
        this.years = years;
        this.team = team;
        this.overs = overs;
        this.ballTypes = ballTypes;
        this.matchFormats = matchFormats;
        this.groundIds = groundIds;
        this.opponentTeamIds = opponentTeamIds;
        this.otherIds = otherIds;
    }

    /** Loads the team's insights with the current filters; without a team it does nothing. */
    public void O3() {
        if (teamId == null) {
            return;
        }
        loadFigures("get_team_insights", NorviRex.apiService.getTeamInsights(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                teamId, tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds));
    }

    /** The top batsmen's wagon wheels are of this team. */
    @Override
    protected int playersTeamId() {
        return teamId == null ? 0 : Integer.parseInt(teamId);
    }

    /** Drops the request still running when the tab is left. */
    public void h3() {
        cancelLoad();
    }
}
