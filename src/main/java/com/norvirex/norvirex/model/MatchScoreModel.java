/*
 * Carries a match-level result summary—match id, inning, winning team, summary text and a
 * TeamScore for each side—that Gson fills from JSON and Android passes between components as a
 * Parcelable. The @SerializedName values fix the JSON keys. The Parcel constructor reads values in
 * the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchScoreModel implements Parcelable {
    @Expose
    @SerializedName("match_id")
    private Integer matchId;
    @Expose
    @SerializedName("match_inning")
    private Integer matchInning;
    @Expose
    @SerializedName("winning_team")
    private String winningTeam;
    @Expose
    @SerializedName("match_summary")
    private String matchSummary;
    @Expose
    @SerializedName("team_a")
    private TeamScore teamAScore;
    @Expose
    @SerializedName("team_b")
    private TeamScore teamBScore;

    public MatchScoreModel() {
    }

    /**
     * readValue with boxed types keeps nulls: a null matchId written by writeValue comes back as
     * null, not 0. The read order must match writeToParcel.
     */
    public MatchScoreModel(Parcel in) {
        matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        matchInning = (Integer) in.readValue(Integer.class.getClassLoader());
        winningTeam = (String) in.readValue(String.class.getClassLoader());
        matchSummary = (String) in.readValue(String.class.getClassLoader());
        teamAScore = (TeamScore) in.readValue(TeamScore.class.getClassLoader());
        teamBScore = (TeamScore) in.readValue(TeamScore.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchScoreModel> CREATOR = new Parcelable.Creator<MatchScoreModel>() {
        @Override
        public MatchScoreModel createFromParcel(Parcel in) {
            return new MatchScoreModel(in);
        }

        @Override
        public MatchScoreModel[] newArray(int size) {
            return new MatchScoreModel[size];
        }
    };

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(Integer matchInning) {
        this.matchInning = matchInning;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    /**
     * Gson maps the field by its annotation, so the JSON key stays "team_a" even though the
     * accessors are named getTeamA and setTeamA.
     */
    public TeamScore getTeamA() {
        return teamAScore;
    }

    public void setTeamA(TeamScore teamAScore) {
        this.teamAScore = teamAScore;
    }

    public TeamScore getTeamB() {
        return teamBScore;
    }

    public void setTeamB(TeamScore teamBScore) {
        this.teamBScore = teamBScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchId);
        dest.writeValue(matchInning);
        dest.writeValue(winningTeam);
        dest.writeValue(matchSummary);
        dest.writeValue(teamAScore);
        dest.writeValue(teamBScore);
    }
}
