/*
 * Holds the match header that Gson reads for the live and upcoming insights, with two nested
 * TeamScore objects for the sides. It has no setters and is not Parcelable, so it is filled only
 * from JSON and read only through its getters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A match as the live and upcoming match insights show it at the top: where and when, its
 * format, the innings being played, both teams' scores and the required run rate.
 */
public class UpcomingMatchDetail {

    @SerializedName("tournament_name")
    @Expose
    private String tournamentName;

    @SerializedName("city_name")
    @Expose
    private String cityName;

    @SerializedName("start_datetime")
    @Expose
    private String startDatetime;

    /**
     * Boxed, so a missing key stays null instead of becoming 0; callers that unbox overs,
     * matchInning or currentInning must check for null.
     */
    @SerializedName("overs")
    @Expose
    private Integer overs;

    @SerializedName("match_inning")
    @Expose
    private Integer matchInning;

    @SerializedName("current_inning")
    @Expose
    private Integer currentInning;

    /**
     * Kept as the text the server sent; nothing here computes or parses it.
     */
    @SerializedName("rrr")
    @Expose
    private String rrr;

    @SerializedName("match_summary")
    @Expose
    private String matchSummary;

    /**
     * The "team_a" and "team_b" objects are each read into a TeamScore; either one is null when
     * its key is absent.
     */
    @SerializedName("team_a")
    @Expose
    private TeamScore teamAScore;

    @SerializedName("team_b")
    @Expose
    private TeamScore teamBScore;

    public UpcomingMatchDetail() {
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public Integer getOvers() {
        return overs;
    }

    public Integer getMatchInning() {
        return matchInning;
    }

    public Integer getCurrentInning() {
        return currentInning;
    }

    public String getRrr() {
        return rrr;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public TeamScore getTeamAScore() {
        return teamAScore;
    }

    public TeamScore getTeamBScore() {
        return teamBScore;
    }
}
