/*
 * Holds a head-to-head comparison between two teams, A and B: their ids, names and logos, a total
 * match count, and a list of per-statistic rows of type TeamHeadToHeadStat. Gson fills it from
 * JSON and accepts the rows under either the stats or the graph_data key, and it travels between
 * Android components as a Parcel. Both constructors start every field at a non-null default. The
 * Parcel constructor then overwrites them in the order writeToParcel produced: ids, names, logos,
 * stat list, total matches.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TeamHeadToHead implements Parcelable {

    /**
     * The field must be named CREATOR for Android to find it; its type is the nested CREATOR class
     * below, whose private constructor stops other classes from making more.
     */
    public final static CREATOR CREATOR = new CREATOR();
    @SerializedName("total_matches")
    @Expose
    private Integer totalMatches;
    @SerializedName("team_a_id")
    @Expose
    private Integer teamAId;
    @SerializedName("team_b_id")
    @Expose
    private Integer teamBId;
    @SerializedName("team_a_name")
    @Expose
    private String teamAName;
    @SerializedName("team_b_name")
    @Expose
    private String teamBName;
    @SerializedName("team_a_logo")
    @Expose
    private String teamALogo;
    @SerializedName("team_b_logo")
    @Expose
    private String teamBLogo;
    /**
     * Gson accepts this list under either the stats or the graph_data key when reading, and writes
     * it under stats.
     */
    @SerializedName(
            alternate = {"graph_data"},
            value = "stats")
    @Expose
    private List<TeamHeadToHeadStat> teamHeadToHeadStats;

    /**
     * The defaults are assigned first because readList below appends into an existing list and
     * needs one that is not null. The other defaults are replaced at once, and a value written as
     * null comes back null, not as its default.
     */
    public TeamHeadToHead(Parcel parcel) {
        teamAId = 0;
        teamBId = 0;
        teamAName = "";
        teamBName = "";
        teamALogo = "";
        teamBLogo = "";
        teamHeadToHeadStats = new ArrayList();
        totalMatches = 0;
        // Integer.TYPE is the primitive int class, whose class loader is null; readValue needs no
        // loader for a boxed Integer.
        teamAId = (Integer) parcel.readValue((Integer.TYPE).getClassLoader());
        teamBId = (Integer) parcel.readValue((Integer.TYPE).getClassLoader());
        teamAName = (String) parcel.readValue((String.class).getClassLoader());
        teamBName = (String) parcel.readValue((String.class).getClassLoader());
        teamALogo = (String) parcel.readValue((String.class).getClassLoader());
        teamBLogo = (String) parcel.readValue((String.class).getClassLoader());
        List<TeamHeadToHeadStat> list = this.teamHeadToHeadStats;
        // Each element is rebuilt through TeamHeadToHeadStat's CREATOR, found with that class's
        // loader, and is added after any entries already in the list, of which there are none
        // here.
        parcel.readList(list, TeamHeadToHeadStat.class.getClassLoader());
        totalMatches = (Integer) parcel.readValue((Integer.TYPE).getClassLoader());
    }

    public TeamHeadToHead() {
        teamAId = 0;
        teamBId = 0;
        teamAName = "";
        teamBName = "";
        teamALogo = "";
        teamBLogo = "";
        teamHeadToHeadStats = new ArrayList();
        totalMatches = 0;
    }

    /**
     * The order must stay ids, names, logos, stat list, totalMatches to match the Parcel
     * constructor; writeList writes each stat through its own writeToParcel because it is
     * Parcelable.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(teamAId);
        parcel.writeValue(teamBId);
        parcel.writeValue(teamAName);
        parcel.writeValue(teamBName);
        parcel.writeValue(teamALogo);
        parcel.writeValue(teamBLogo);
        parcel.writeList(teamHeadToHeadStats);
        parcel.writeValue(totalMatches);
    }

    public int describeContents() {
        return 0;
    }

    public Integer getTeamAId() {
        return this.teamAId;
    }

    public void setTeamAId(Integer num) {
        this.teamAId = num;
    }

    public String getTeamALogo() {
        return this.teamALogo;
    }

    public void setTeamALogo(String str) {
        this.teamALogo = str;
    }

    public String getTeamAName() {
        return this.teamAName;
    }

    public void setTeamAName(String str) {
        this.teamAName = str;
    }

    public Integer getTeamBId() {
        return this.teamBId;
    }

    public void setTeamBId(Integer num) {
        this.teamBId = num;
    }

    public String getTeamBLogo() {
        return this.teamBLogo;
    }

    public void setTeamBLogo(String str) {
        this.teamBLogo = str;
    }

    public String getTeamBName() {
        return this.teamBName;
    }

    public void setTeamBName(String str) {
        this.teamBName = str;
    }

    public List<TeamHeadToHeadStat> getTeamHeadToHeadStats() {
        return this.teamHeadToHeadStats;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up
     * here.
     */
    public void setTeamHeadToHeadStats(List<TeamHeadToHeadStat> list) {
        this.teamHeadToHeadStats = list;
    }

    public Integer getTotalMatches() {
        return this.totalMatches;
    }

    public void setTotalMatches(Integer num) {
        this.totalMatches = num;
    }

    public static final class CREATOR implements Parcelable.Creator<TeamHeadToHead> {
        private CREATOR() {
        }

        public TeamHeadToHead createFromParcel(Parcel parcel) {
            return new TeamHeadToHead(parcel);
        }

        public TeamHeadToHead[] newArray(int i) {
            return new TeamHeadToHead[i];
        }
    }
}
