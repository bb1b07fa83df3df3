package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that removes players (their ids, comma separated) from a team.
 */
public class RemovePlayerFromTeamRequest {

    @SerializedName("team_id")
    private String teamId;
    @SerializedName("player_ids")
    private String playerIds;

    public RemovePlayerFromTeamRequest(String teamId, String playerIds) {
        this.teamId = teamId;
        this.playerIds = playerIds;
    }
}
