package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A badge the badge leaderboard can be filtered by, with its type and the match type it is for.
 */
public class BadgeFilterModel implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("badge_name")
    private String badgeName;
    @SerializedName("badge_type")
    private String badgeType;
    @SerializedName("match_type")
    private String matchType;
    @SerializedName("is_default")
    private Integer isDefault;

    public Integer getId() {
        return id;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public String getBadgeType() {
        return badgeType;
    }

    public String getMatchType() {
        return matchType;
    }

    /**
     * 1 for the badge the leaderboard opens on.
     */
    public Integer isDefault() {
        return isDefault;
    }
}
