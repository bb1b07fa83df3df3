/*
 * Gson body with a team id, a captain id and a JsonArray of player entries that the caller builds
 * and that goes into the body as it stands.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that saves a team's captain and its players' skills.
 */
public class UpdatePlayerProfileInTeamRequest {

    @SerializedName("team_id")
    private String teamId;
    @SerializedName("captain_id")
    private String captainId;
    @SerializedName("players")
    private JsonArray players;

    public UpdatePlayerProfileInTeamRequest(String teamId, String captainId, JsonArray players) {
        this.teamId = teamId;
        this.captainId = captainId;
        this.players = players;
    }
}
