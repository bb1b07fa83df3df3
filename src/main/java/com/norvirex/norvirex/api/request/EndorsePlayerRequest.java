package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that endorses (or takes back the endorsement of) a player for a match, a tournament or a category.
 */
public class EndorsePlayerRequest {

    @SerializedName("match_id")
    private String matchId;
    @SerializedName("team_id")
    private String teamId;
    @SerializedName("type")
    private String type;
    @SerializedName("player_id")
    private Integer playerId;
    @SerializedName("is_endorse")
    private Integer isEndorse;

    public EndorsePlayerRequest(String matchId, String teamId, String type, Integer playerId, Integer isEndorse) {
        this.matchId = matchId;
        this.teamId = teamId;
        this.type = type;
        this.playerId = playerId;
        this.isEndorse = isEndorse;
    }
}
