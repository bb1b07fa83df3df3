package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that adds the players of an array of player ids to a team.
 */
public class AddPlayerToTeamRequest {

    @SerializedName("player_ids")
    private JsonArray playerIds;
    @SerializedName("team_id")
    private String teamId;

    public AddPlayerToTeamRequest(JsonArray playerIds, String teamId) {
        this.playerIds = playerIds;
        this.teamId = teamId;
    }
}
