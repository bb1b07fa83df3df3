package com.microsoft.clarity.v7;

import com.google.gson.Gson;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.insights.InsightFiguresFragment;
import com.norvirex.norvirex.model.LastMatches;
import com.norvirex.norvirex.model.Team;
import org.json.JSONException;

/**
 * The team compare tab of TeamInsighsActivity: the team and filters come through E3, r4 loads the
 * comparison (get_team_compare_insights) and lists the team's figures beside the opponents', x3
 * drops a request still running.
 */
public class q0 extends InsightFiguresFragment {

    public Team team;
    public String teamId;
    public String tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds;

    @Override
    protected boolean isComparison() {
        return true;
    }

    /** Takes the team and the filter values that the next r4 sends. */
    public void E3(Team team, String teamId, String tournamentIds, String years, String overs, String ballTypes, String matchFormats,
            String groundIds, String opponentTeamIds, String otherIds) {
        this.team = team;
        this.teamId = teamId;
        this.tournamentIds = tournamentIds;
        this.years = years;
        this.overs = overs;
        this.ballTypes = ballTypes;
        this.matchFormats = matchFormats;
        this.groundIds = groundIds;
        this.opponentTeamIds = opponentTeamIds;
        this.otherIds = otherIds;
    }

    /** Loads the comparison with the current filters; without a team it does nothing. */
    public void r4() {
        if (teamId == null) {
            return;
        }
        loadFigures("get_team_compare_insights", NorviRex.apiService.getTeamCompareInsights(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                teamId, tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds));
    }

    /** The team's statements beside the opponents'; the adapter reads the opponents' row by position, so only rows both sides have. */
    @Override
    protected void readFigures(BaseResponse response) throws JSONException {
        LastMatches compare = new Gson().fromJson(String.valueOf(response.getJsonObject()), LastMatches.class);
        if (compare != null && compare.getStatementsTeamA() != null && compare.getStatementsTeamB() != null) {
            int rows = Math.min(compare.getStatementsTeamA().size(), compare.getStatementsTeamB().size());
            figures.addAll(compare.getStatementsTeamA().subList(0, rows));
            comparedFigures.addAll(compare.getStatementsTeamB().subList(0, rows));
        }
    }

    /** Drops the request still running when the tab is left. */
    public void x3() {
        cancelLoad();
    }
}
