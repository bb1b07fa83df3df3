/*
 * Represents one recent match row for a team, filled by Gson from match_id, match_result and the
 * related keys, and passed between Android components as a Parcelable. The Parcel constructor
 * reads the eight fields back in the same order writeToParcel writes them, each through readValue
 * and writeValue, so nulls survive. The accessors pass values through unchanged.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * TeamInsights keeps a list of these under its last_matches key.
 */
public class TeamLastMatches implements Parcelable {
    public static final Parcelable.Creator<TeamLastMatches> CREATOR = new Parcelable.Creator<TeamLastMatches>() {
        @Override
        public TeamLastMatches createFromParcel(Parcel source) {
            return new TeamLastMatches(source);
        }

        @Override
        public TeamLastMatches[] newArray(int size) {
            return new TeamLastMatches[size];
        }
    };
    /**
     * Integer rather than int, so an absent JSON key or a null parcel value stays null instead of
     * becoming zero.
     */
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("match_result")
    @Expose
    private String matchResult;
    @SerializedName("win_by")
    @Expose
    private String winBy;
    @SerializedName("match_date_time")
    @Expose
    private String matchDateTime;
    @SerializedName("overs")
    @Expose
    private String overs;

    /**
     * The winning team's id is held as a String, unlike matchId, so comparing it with a numeric id
     * needs a conversion by the caller.
     */
    @SerializedName("won_team_id")
    @Expose
    private String wonTeamId;

    @SerializedName("team_name")
    @Expose
    private String teamName;

    @SerializedName("opposite_team_name")
    @Expose
    private String oppositeTeamName;

    /**
     * Reads in write order: matchId, matchResult, winBy, matchDateTime, overs, wonTeamId,
     * teamName, oppositeTeamName. readValue restores each written value, or null.
     */
    public TeamLastMatches(Parcel in) {
        this.matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.matchResult = (String) in.readValue(String.class.getClassLoader());
        this.winBy = (String) in.readValue(String.class.getClassLoader());
        this.matchDateTime = (String) in.readValue(String.class.getClassLoader());
        this.overs = (String) in.readValue(String.class.getClassLoader());
        this.wonTeamId = (String) in.readValue(Integer.class.getClassLoader());
        this.teamName = (String) in.readValue(String.class.getClassLoader());
        this.oppositeTeamName = (String) in.readValue(String.class.getClassLoader());
    }

    public TeamLastMatches() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout. Inserting a field before overs, for example,
     * would make the constructor load that value into overs and shift every later field by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.matchId);
        dest.writeValue(this.matchResult);
        dest.writeValue(this.winBy);
        dest.writeValue(this.matchDateTime);
        dest.writeValue(this.overs);
        dest.writeValue(this.wonTeamId);
        dest.writeValue(this.teamName);
        dest.writeValue(this.oppositeTeamName);
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public String getOvers() {
        return overs;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWinBy() {
        return winBy;
    }

    public String getWonTeamId() {
        return wonTeamId;
    }

    /**
     * Setters keep the value as given, null included.
     */
    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWinBy(String winBy) {
        this.winBy = winBy;
    }

    public void setWonTeamId(String wonTeamId) {
        this.wonTeamId = wonTeamId;
    }
}
