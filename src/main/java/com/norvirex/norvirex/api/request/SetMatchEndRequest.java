package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that ends a match with the runs of both teams and how it ended.
 */
public class SetMatchEndRequest {

    @SerializedName("match_id")
    private String matchId;
    @SerializedName("home_runs")
    private String homeRuns;
    @SerializedName("away_runs")
    private String awayRuns;
    @SerializedName("type")
    private String type;

    public SetMatchEndRequest(String matchId, String homeRuns, String awayRuns, String type) {
        this.matchId = matchId;
        this.homeRuns = homeRuns;
        this.awayRuns = awayRuns;
        this.type = type;
    }
}
