package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that creates a team in a city, for a tournament where the id is above 0.
 */
public class AddTeamRequest {

    @SerializedName("team_name")
    private String teamName;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("tournament_id")
    private String tournamentId;

    public AddTeamRequest(String teamName, String cityId, String tournamentId) {
        this.teamName = teamName;
        this.cityId = cityId;
        this.tournamentId = tournamentId;
    }
}
