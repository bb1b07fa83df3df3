/*
 * Gson body naming a match, a player and that player's team, plus a type string, all sent as
 * strings.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that sets the hero of a match.
 */
public class UpdateNorviRexRequest {

    @SerializedName("match_id")
    private String matchId;
    @SerializedName("player_id")
    private String playerId;
    @SerializedName("team_id")
    private String teamId;
    /**
     * The type is passed through as given; nothing here restricts its values.
     */
    @SerializedName("type")
    private String type;

    public UpdateNorviRexRequest(String matchId, String playerId, String teamId, String type) {
        this.matchId = matchId;
        this.playerId = playerId;
        this.teamId = teamId;
        this.type = type;
    }
}
