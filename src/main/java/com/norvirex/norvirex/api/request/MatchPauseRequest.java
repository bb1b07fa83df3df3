package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that pauses or resumes an innings of a match.
 */
public class MatchPauseRequest {

    @SerializedName("match_id")
    private String matchId;
    @SerializedName("inning_id")
    private String inningId;
    @SerializedName("innings_status")
    private String inningsStatus;

    public MatchPauseRequest(String matchId, String inningId, String inningsStatus) {
        this.matchId = matchId;
        this.inningId = inningId;
        this.inningsStatus = inningsStatus;
    }
}
