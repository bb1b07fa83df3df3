package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

/**
 * A player's place on a badge leaderboard: their rank and total, and who they are.
 */
public class BadgeLeaderboard {

    @SerializedName("player_id")
    private Integer playerId;
    @SerializedName("name")
    private String name;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("profile_photo")
    private String profilePhoto;
    @SerializedName("rank")
    private Integer rank;
    @SerializedName("total_value")
    private String totalValue;
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;

    public Integer getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public Integer getRank() {
        return rank;
    }

    public String getTotalValue() {
        return totalValue;
    }

    /**
     * 1 when the player has Pro, else 0 or null.
     */
    public Integer isPlayerPro() {
        return isPlayerPro;
    }
}
