/*
 * Gson body for a team change with two constructors: one sets only the id and city, the other also
 * sets the name.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that changes a team's city, and its name where given.
 */
public class UpdateTeamRequest {

    @SerializedName("team_id")
    private Integer teamId;
    @SerializedName("team_name")
    private String teamName;
    @SerializedName("city_id")
    private String cityId;

    /**
     * Leaves teamName null in this object.
     */
    public UpdateTeamRequest(Integer teamId, String cityId) {
        this.teamId = teamId;
        this.cityId = cityId;
    }

    public UpdateTeamRequest(Integer teamId, String teamName, String cityId) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.cityId = cityId;
    }
}
