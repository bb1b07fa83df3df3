/*
 * One labelled row of a head-to-head comparison, pairing a title with team A's and team B's values
 * as strings; Gson fills it from JSON, or it is rebuilt from a Parcel. writeToParcel and the
 * Parcel constructor move the three values in the order title, team A, team B. TeamHeadToHead
 * writes and reads lists of these rows through the CREATOR below.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TeamHeadToHeadStat implements Parcelable {

    public final static CREATOR CREATOR = new CREATOR();
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("team_a_stats")
    @Expose
    private String teamAStats;
    @SerializedName("team_b_stats")
    @Expose
    private String teamBStats;

    /**
     * The empty-string defaults are overwritten straight away, and a value written as null is read
     * back as null.
     */
    public TeamHeadToHeadStat(Parcel parcel) {
        this.title = "";
        this.teamAStats = "";
        this.teamBStats = "";
        this.title = (String) parcel.readValue((String.class).getClassLoader());
        this.teamAStats = (String) parcel.readValue((String.class).getClassLoader());
        this.teamBStats = (String) parcel.readValue((String.class).getClassLoader());
    }

    /**
     * Starts the fields as empty strings, so a row that Gson builds without some keys holds empty
     * text rather than null.
     */
    public TeamHeadToHeadStat() {
        this.title = "";
        this.teamAStats = "";
        this.teamBStats = "";
    }

    public int describeContents() {
        return 0;
    }

    public String getTeamAStats() {
        return this.teamAStats;
    }

    public void setTeamAStats(String str) {
        this.teamAStats = str;
    }

    public String getTeamBStats() {
        return this.teamBStats;
    }

    public void setTeamBStats(String str) {
        this.teamBStats = str;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.title);
        parcel.writeValue(this.teamAStats);
        parcel.writeValue(this.teamBStats);
    }

    /**
     * Android reaches this through the static CREATOR field when readList in TeamHeadToHead
     * rebuilds each row.
     */
    public static final class CREATOR implements Parcelable.Creator<TeamHeadToHeadStat> {
        private CREATOR() {
        }

        public TeamHeadToHeadStat createFromParcel(Parcel parcel) {
            return new TeamHeadToHeadStat(parcel);
        }

        public TeamHeadToHeadStat[] newArray(int i) {
            return new TeamHeadToHeadStat[i];
        }
    }
}
