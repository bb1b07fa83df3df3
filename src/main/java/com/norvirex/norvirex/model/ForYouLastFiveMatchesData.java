/*
 * Holds one match entry for a player, filled by Gson from a JSON object through the field names in
 * each @SerializedName, and read by callers through the getters. The Parcel constructor and
 * writeToParcel let an instance pass between Android components. Both walk the same eleven fields
 * in the same fixed order, using writeValue and readValue, so null fields survive the round trip.
 * A new field must go at the same position in both methods, or every later field is read into the
 * wrong slot.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ForYouLastFiveMatchesData implements Parcelable {
    /**
     * Android finds the Parcelable factory through a public static field named CREATOR; the nested
     * class has a private constructor, so this field holds its only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("match_id")
    private Integer matchId;

    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;

    @Expose
    @SerializedName("team_name")
    private String teamName;

    @Expose
    @SerializedName("opposite_team_name")
    private String oppositeTeamName;

    @Expose
    @SerializedName("spell")
    private String spell;

    @Expose
    @SerializedName("run_scored")
    private Integer runScored;

    @Expose
    @SerializedName("ball_faced")
    private Integer ballFaced;

    @Expose
    @SerializedName("wickets")
    private Integer wickets;

    @Expose
    @SerializedName("runs")
    private Integer runs;

    /**
     * Both state flags are boxed Integers rather than booleans, so they can be null when the key
     * is absent from the JSON.
     */
    @Expose
    @SerializedName("is_having_bowling_state")
    private Integer isHavingBowlingState;

    @Expose
    @SerializedName("is_having_batting_state")
    private Integer isHavingBattingState;

    /**
     * Every field starts null until Gson, a setter or the Parcel constructor fills it.
     */
    public ForYouLastFiveMatchesData() {
    }

    public final Integer getMatchId() {
        return matchId;
    }

    public final String getMatchDateTime() {
        return matchDateTime;
    }

    public final String getTeamName() {
        return teamName;
    }

    public final String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public final String getSpell() {
        return spell;
    }

    public final Integer getRunScored() {
        return runScored;
    }

    public final Integer getBallFaced() {
        return ballFaced;
    }

    public final Integer getWickets() {
        return wickets;
    }

    public final Integer getRuns() {
        return runs;
    }

    /**
     * Despite the is-prefix this returns a possibly null Integer, so callers must null-check and
     * compare its value rather than use it as a condition.
     */
    public final Integer isHavingBowlingState() {
        return isHavingBowlingState;
    }

    public final Integer isHavingBattingState() {
        return isHavingBattingState;
    }

    public final void setRuns(Integer runs) {
        this.runs = runs;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    public final void setSpell(String spell) {
        this.spell = spell;
    }

    public final void setRunScored(Integer runScored) {
        this.runScored = runScored;
    }

    public final void setBallFaced(Integer ballFaced) {
        this.ballFaced = ballFaced;
    }

    public final void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    public final void setHavingBowlingState(Integer havingBowlingState) {
        isHavingBowlingState = havingBowlingState;
    }

    public final void setHavingBattingState(Integer havingBattingState) {
        isHavingBattingState = havingBattingState;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Because readValue returns
     * whatever type was recorded, a mismatch shows up in the casts: swapping matchId and
     * matchDateTime here would cast a String to Integer and throw ClassCastException.
     */
    public ForYouLastFiveMatchesData(Parcel parcel) {
        matchId = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        matchDateTime = ((String) parcel.readValue(String.class.getClassLoader()));
        teamName = ((String) parcel.readValue(String.class.getClassLoader()));
        oppositeTeamName = ((String) parcel.readValue(String.class.getClassLoader()));
        spell = ((String) parcel.readValue(String.class.getClassLoader()));
        runScored = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        ballFaced = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        wickets = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        runs = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        isHavingBowlingState = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        isHavingBattingState = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, which lets a null Integer or String be
        // written and read back as null.
        dest.writeValue(matchId);
        dest.writeValue(matchDateTime);
        dest.writeValue(teamName);
        dest.writeValue(oppositeTeamName);
        dest.writeValue(spell);
        dest.writeValue(runScored);
        dest.writeValue(ballFaced);
        dest.writeValue(wickets);
        dest.writeValue(runs);
        dest.writeValue(isHavingBowlingState);
        dest.writeValue(isHavingBattingState);
    }
    public static final class CREATOR implements Parcelable.Creator<ForYouLastFiveMatchesData> {

        private CREATOR() {
        }

        @Override
        public ForYouLastFiveMatchesData createFromParcel(Parcel parcel) {
            return new ForYouLastFiveMatchesData(parcel);
        }

        @Override
        public ForYouLastFiveMatchesData[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when it
            // unparcels a list or array of these objects.
            return new ForYouLastFiveMatchesData[size];
        }
    }
}
