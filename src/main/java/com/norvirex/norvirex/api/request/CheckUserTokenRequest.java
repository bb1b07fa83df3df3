package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body asking whether the user may score a match (of a tournament, 0 for none).
 */
public class CheckUserTokenRequest {

    @SerializedName("match_id")
    private String matchId;
    @SerializedName("tournament_id")
    private Integer tournamentId;

    public CheckUserTokenRequest(String matchId, Integer tournamentId) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
    }
}
