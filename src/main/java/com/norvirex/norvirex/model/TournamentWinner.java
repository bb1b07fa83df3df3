/*
 * Holds one match record within a tournament: a team and its opposition with their names and
 * logos, city, ball type, overs, match counts, start and end times, and the id of the winning
 * team. Gson maps the JSON keys named in @SerializedName onto the fields, and @Expose marks each
 * field for Gson setups that only handle exposed fields. To pass instances between Android
 * components, writeToParcel and the Parcel constructor use writeValue and readValue in one shared
 * order. That pairing keeps null Integers and Strings intact across the round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TournamentWinner implements Parcelable {

    /**
     * String fields start as empty strings. An instance made with the no-arg constructor, or by
     * Gson when a key is absent, therefore reports "" instead of null, but the Parcel constructor
     * can still overwrite a field with null.
     */
    @Expose
    @SerializedName("overs")
    private String overs = "";
    @Expose
    @SerializedName("city_name")
    private String cityName = "";
    @Expose
    @SerializedName("ball_type")
    private String ballType = "";
    /**
     * Match counts are kept as text, not numbers, so callers need to parse them before doing
     * arithmetic.
     */
    @Expose
    @SerializedName("stat_matches")
    private String statMatches = "";
    @Expose
    @SerializedName("stat_matches_won")
    private String statMatchesWon = "";
    @Expose
    @SerializedName("stat_matches_lost")
    private String statMatchesLost = "";
    @Expose
    @SerializedName("team_name")
    private String teamName = "";
    @Expose
    @SerializedName("team_logo")
    private String teamLogo = "";
    @Expose
    @SerializedName("opposition_team_name")
    private String oppositionTeamName = "";
    @Expose
    @SerializedName("opposition_team_logo")
    private String oppositionTeamLogo = "";
    /**
     * Start and end times are stored as the raw text received; no date parsing or format check
     * happens here.
     */
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime = "";
    @Expose
    @SerializedName("match_end_date_time")
    private String matchEndDateTime = "";
    /**
     * The Integer ids have no initialiser and stay null until set, so unboxing one into an int
     * while it is null throws NullPointerException.
     */
    @Expose
    @SerializedName("tournament_id")
    private Integer tournamentId;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    @Expose
    @SerializedName("match_id")
    private Integer matchId;
    @Expose
    @SerializedName("team_id")
    private Integer teamId;
    @Expose
    @SerializedName("opposition_team_id")
    private Integer oppositionTeamId;
    @Expose
    @SerializedName("won_team_id")
    private Integer wonTeamId;

    /**
     * Reads each field with readValue in the order writeToParcel uses, which starts with
     * tournamentId, tournamentName, matchId and teamId rather than following the declaration
     * order. readValue reads the type tag that writeValue stored, so a null comes back as null
     * rather than as 0 or "".
     */
    public TournamentWinner(Parcel in) {
        // Each cast assumes the value at this position has the expected type. If the read order
        // drifts from the write order, a cast throws ClassCastException, or a String lands
        // silently in the wrong String field.
        tournamentId = (Integer) in.readValue(Integer.class.getClassLoader());
        tournamentName = (String) in.readValue(String.class.getClassLoader());
        matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        teamId = (Integer) in.readValue(Integer.class.getClassLoader());
        overs = (String) in.readValue(String.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
        ballType = (String) in.readValue(String.class.getClassLoader());
        statMatches = (String) in.readValue(String.class.getClassLoader());
        statMatchesWon = (String) in.readValue(String.class.getClassLoader());
        statMatchesLost = (String) in.readValue(String.class.getClassLoader());
        teamName = (String) in.readValue(String.class.getClassLoader());
        teamLogo = (String) in.readValue(String.class.getClassLoader());
        oppositionTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
        oppositionTeamName = (String) in.readValue(String.class.getClassLoader());
        oppositionTeamLogo = (String) in.readValue(String.class.getClassLoader());
        matchDateTime = (String) in.readValue(String.class.getClassLoader());
        matchEndDateTime = (String) in.readValue(String.class.getClassLoader());
        wonTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * writeValue stores a type tag before each value and accepts null. The Parcel constructor must
     * keep this exact sequence, which has tournamentId first, oppositionTeamId in the middle and
     * wonTeamId last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tournamentId);
        dest.writeValue(tournamentName);
        dest.writeValue(matchId);
        dest.writeValue(teamId);
        dest.writeValue(overs);
        dest.writeValue(cityName);
        dest.writeValue(ballType);
        dest.writeValue(statMatches);
        dest.writeValue(statMatchesWon);
        dest.writeValue(statMatchesLost);
        dest.writeValue(teamName);
        dest.writeValue(teamLogo);
        dest.writeValue(oppositionTeamId);
        dest.writeValue(oppositionTeamName);
        dest.writeValue(oppositionTeamLogo);
        dest.writeValue(matchDateTime);
        dest.writeValue(matchEndDateTime);
        dest.writeValue(wonTeamId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so rebuilding depends on that
     * constructor matching writeToParcel field for field.
     */
    public static final Creator<TournamentWinner> CREATOR = new Creator<TournamentWinner>() {
        @Override
        public TournamentWinner createFromParcel(Parcel in) {
            return new TournamentWinner(in);
        }

        @Override
        public TournamentWinner[] newArray(int size) {
            return new TournamentWinner[size];
        }
    };

    /** No args constructor */
    public TournamentWinner() {
    }

    /**
     * @param jsonObject json data
     */
    public TournamentWinner(JSONObject jsonObject) {

    }

    /**
     * Gets the overs
     *
     * @return The overs
     */
    public String getOvers() {
        return overs;
    }

    /**
     * Sets the overs
     *
     * @param overs The overs
     */
    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getStatMatches() {
        return statMatches;
    }

    public void setStatMatches(String statMatches) {
        this.statMatches = statMatches;
    }

    public String getStatMatchesWon() {
        return statMatchesWon;
    }

    public void setStatMatchesWon(String statMatchesWon) {
        this.statMatchesWon = statMatchesWon;
    }

    public String getStatMatchesLost() {
        return statMatchesLost;
    }

    public void setStatMatchesLost(String statMatchesLost) {
        this.statMatchesLost = statMatchesLost;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getOppositionTeamName() {
        return oppositionTeamName;
    }

    public void setOppositionTeamName(String oppositionTeamName) {
        this.oppositionTeamName = oppositionTeamName;
    }

    public String getOppositionTeamLogo() {
        return oppositionTeamLogo;
    }

    public void setOppositionTeamLogo(String oppositionTeamLogo) {
        this.oppositionTeamLogo = oppositionTeamLogo;
    }

    /**
     * Gets the matchId
     *
     * @return The matchId
     */
    public Integer getMatchId() {
        // Null unless Gson, a setter or a parcel has supplied a value.
        return matchId;
    }

    /**
     * Sets the matchId
     *
     * @param matchId The matchId
     */
    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }


    /**
     * Gets the TeamId
     *
     * @return The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * Sets the TeamId
     *
     * @param teamId The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    /**
     * Gets the TournamentId
     *
     * @return The tournamentId
     */
    public Integer getTournamentId() {
        return tournamentId;
    }

    /**
     * Sets the TournamentId
     *
     * @param tournamentId The tournamentId
     */
    public void setTournamentId(Integer tournamentId) {
        this.tournamentId = tournamentId;
    }


    /**
     * Gets the TournamentName
     *
     * @return The tournamentName
     */
    public String getTournamentName() {
        return tournamentName;
    }

    /**
     * Sets the TournamentName
     *
     * @param tournamentName The tournamentName
     */
    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    /**
     * Gets the OppositionTeamId
     *
     * @return The oppositionTeamId
     */
    public Integer getOppositionTeamId() {
        // Like the other Integer ids, may be null, so check it before comparing it with an int.
        return oppositionTeamId;
    }

    /**
     * Sets the OppositionTeamId
     *
     * @param oppositionTeamId The oppositionTeamId
     */
    public void setOppositionTeamId(Integer oppositionTeamId) {
        this.oppositionTeamId = oppositionTeamId;
    }

    /**
     * Gets the WonTeamId
     *
     * @return The wonTeamId
     */
    public Integer getWonTeamId() {
        // May be null when no winning team id was supplied.
        return wonTeamId;
    }

    /**
     * Sets the WonTeamId
     *
     * @param wonTeamId The wonTeamId
     */
    public void setWonTeamId(Integer wonTeamId) {
        this.wonTeamId = wonTeamId;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    /**
     * Holds whatever text was set or deserialised, and starts as an empty string.
     */
    public String getMatchEndDateTime() {
        return matchEndDateTime;
    }

    public void setMatchEndDateTime(String matchEndDateTime) {
        this.matchEndDateTime = matchEndDateTime;
    }
}
