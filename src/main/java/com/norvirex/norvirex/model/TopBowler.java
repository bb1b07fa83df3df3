/*
 * Gson model for one bowler's summary within a team: ids, name, photo, and figures such as
 * wickets, overs, runs, matches, maidens and economy. It is passed between Android components as a
 * Parcelable. All ten fields are boxed Integers or Strings, written with writeValue and read back
 * with readValue in the same order, so a field missing from the JSON stays null through the
 * parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopBowler implements Parcelable {

    @Expose
    @SerializedName("team_id")
    private Integer teamId;

    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    @Expose
    @SerializedName("total_wickets")
    private Integer totalWickets;

    /**
     * Overs and economy are Strings, kept exactly as the JSON sends them. Nothing in this class
     * parses or computes them.
     */
    @Expose
    @SerializedName("overs")
    private String overs;

    @Expose
    @SerializedName("runs")
    private Integer runs;

    @Expose
    @SerializedName("total_match")
    private Integer totalMatch;

    @Expose
    @SerializedName("maidens")
    private Integer maidens;

    @Expose
    @SerializedName("economy")
    private String economy;

    /**
     * Gson builds instances through this no-argument constructor and then sets the fields, leaving
     * null any key the JSON lacks.
     */
    public TopBowler() {
    }

    // Getter and Setter methods

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(Integer totalMatch) {
        this.totalMatch = totalMatch;
    }

    public Integer getMaidens() {
        return maidens;
    }

    public void setMaidens(Integer maidens) {
        this.maidens = maidens;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    // Parcelable implementation
    public TopBowler(Parcel in) {
        // readValue rebuilds each value from the type tag that writeValue stored. The Integer and
        // String casts therefore hold only while these ten reads follow writeToParcel's order. For
        // example, swapping the playerName and totalWickets reads would cast a String to Integer
        // and throw ClassCastException.
        teamId = (Integer) in.readValue(Integer.class.getClassLoader());
        playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        playerName = (String) in.readValue(String.class.getClassLoader());
        profilePhoto = (String) in.readValue(String.class.getClassLoader());
        totalWickets = (Integer) in.readValue(Integer.class.getClassLoader());
        overs = (String) in.readValue(String.class.getClassLoader());
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        totalMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        maidens = (Integer) in.readValue(Integer.class.getClassLoader());
        economy = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable boxed fields need writeValue rather than writeInt, because passing a null
        // Integer to writeInt fails while unboxing.
        dest.writeValue(teamId);
        dest.writeValue(playerId);
        dest.writeValue(playerName);
        dest.writeValue(profilePhoto);
        dest.writeValue(totalWickets);
        dest.writeValue(overs);
        dest.writeValue(runs);
        dest.writeValue(totalMatch);
        dest.writeValue(maidens);
        dest.writeValue(economy);
    }

    /**
     * Android reads this static field to rebuild TopBowler objects and arrays from a parcel.
     */
    public static final Parcelable.Creator<TopBowler> CREATOR = new Parcelable.Creator<TopBowler>() {
        @Override
        public TopBowler createFromParcel(Parcel in) {
            return new TopBowler(in);
        }

        @Override
        public TopBowler[] newArray(int size) {
            return new TopBowler[size];
        }
    };
}
