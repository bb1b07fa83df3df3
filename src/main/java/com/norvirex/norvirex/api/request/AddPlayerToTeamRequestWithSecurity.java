package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that adds a player to a team, with the player's security pin or the code sent to their mobile.
 */
public class AddPlayerToTeamRequestWithSecurity {

    @SerializedName("player_id")
    private String playerId;
    @SerializedName("team_id")
    private String teamId;
    @SerializedName("pin")
    private String pin;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("otp")
    private String otp;

    public AddPlayerToTeamRequestWithSecurity(String playerId, String teamId, String pin, String countryCode, String mobile, String otp) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.pin = pin;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.otp = otp;
    }
}
