/*
 * Holds one player-profile filter choice that is built from a JSONObject and passed between
 * components as a Parcel. The JSON constructor goes through the setters, while the Parcel
 * constructor assigns fields directly in the order writeToParcel writes them. isChecked is never
 * read from JSON, so a freshly parsed entry starts unchecked until setChecked is called.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FilterPlayerProfile implements Parcelable {
    private String tournamentId;
    private String teamId;
    private String matchInning;
    private String tournamentName;
    private String teamName;
    private String ballType;
    private String overs;
    private String year;
    private boolean isChecked;
    private String tournamentCategory;

    /**
     * optString gives a non-null default for any absent key, so the first eight fields are never
     * null after this constructor. jsonObject itself must not be null.
     */
    public FilterPlayerProfile(JSONObject jsonObject) {
        setTournamentId(jsonObject.optString("tournament_id"));
        setTeamId(jsonObject.optString("team_id"));
        setMatchInning(jsonObject.optString("match_inning"));
        setTournamentName(jsonObject.optString("tournament_name"));
        setTeamName(jsonObject.optString("team_name"));
        setBallType(jsonObject.optString("ball_type"));
        setOvers(jsonObject.optString("overs"));
        setYear(jsonObject.optString("year"));
        // The has check means an absent tournament_category leaves the field null instead of
        // taking optString's default. getTournamentCategory can therefore return null here, unlike
        // the getters for the other JSON fields.
        if (jsonObject.has("tournament_category")) {
            setTournamentCategory(jsonObject.optString("tournament_category"));
        }
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(String matchInning) {
        this.matchInning = matchInning;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTournamentCategory() {
        return tournamentCategory;
    }

    public void setTournamentCategory(String tournamentCategory) {
        this.tournamentCategory = tournamentCategory;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public FilterPlayerProfile(Parcel in) {
        tournamentId = in.readString();
        teamId = in.readString();
        matchInning = in.readString();
        tournamentName = in.readString();
        teamName = in.readString();
        ballType = in.readString();
        overs = in.readString();
        year = in.readString();
        // The checked flag sits between year and tournamentCategory as one byte, and any non-zero
        // value means true. Moving it on only one side shifts every later read.
        isChecked = in.readByte() != 0;
        tournamentCategory = in.readString();
    }

    public static final Creator<FilterPlayerProfile> CREATOR = new Creator<FilterPlayerProfile>() {
        @Override
        public FilterPlayerProfile createFromParcel(Parcel in) {
            return new FilterPlayerProfile(in);
        }

        @Override
        public FilterPlayerProfile[] newArray(int size) {
            return new FilterPlayerProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tournamentId);
        dest.writeString(teamId);
        dest.writeString(matchInning);
        dest.writeString(tournamentName);
        dest.writeString(teamName);
        dest.writeString(ballType);
        dest.writeString(overs);
        dest.writeString(year);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        // Written last because the Parcel constructor reads it last.
        dest.writeString(tournamentCategory);
    }
}
