package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

/**
 * A badge the badge leaderboard can be filtered by, with its type and the match type it is for.
 */
public class BadgeFilterModel {

    @SerializedName("id")
    private Integer id;
    @SerializedName("badge_name")
    private String badgeName;
    @SerializedName("badge_type")
    private String badgeType;
    @SerializedName("match_type")
    private String matchType;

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
}
