package com.norvirex.norvirex.insights;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;

/**
 * The insights of a ground (GroundInsightsActivityKt): setGroundData names the ground (and a
 * tournament, or -1 for all) and loads its insights (get_ground_insights), whose statistics are
 * listed.
 */
public class GroundInsightsFragment extends InsightFiguresFragment {

    public int tournamentId = -1;
    public int groundId;
    public String filterType = "";
    public String groundName = "";

    @Override
    protected boolean isComparison() {
        return false;
    }

    public void setGroundData(int tournamentId, int groundId, String filterType, String groundName) {
        this.tournamentId = tournamentId;
        this.groundId = groundId;
        this.filterType = filterType;
        this.groundName = groundName;
        loadFigures("get_ground_insights", NorviRex.apiService.getGroundInsights(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                groundId, tournamentId, filterType));
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoad();
    }
}
