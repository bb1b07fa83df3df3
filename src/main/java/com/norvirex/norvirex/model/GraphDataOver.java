/*
 * Carries per-team, per-inning scoring figures plus lists of over, batter and bowler entries,
 * filled by Gson from the JSON keys named in @SerializedName and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order: seven boxed values, then five lists. Android rebuilds instances through CREATOR,
 * which calls the Parcel constructor. Getters hand back the stored objects themselves, so changes
 * made through them affect this instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GraphDataOver implements Parcelable {

    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * Gson reads this value from either "total_run" or "runs", and writes it as "total_run" when
     * serialising.
     */
    @SerializedName(value = "total_run", alternate = "runs")
    @Expose
    private Integer totalRun;
    @SerializedName("wickets")
    @Expose
    private Integer wickets;
    @SerializedName("dots")
    @Expose
    private Integer dots;
    @SerializedName("current_over")
    @Expose
    private Integer currentOver;
    @SerializedName("score")
    @Expose
    private String score;
    /**
     * Declared with a wildcard so setOverData accepts a list of any OverDataHighestRun subtype;
     * getOverData casts it back to a plain list.
     */
    @SerializedName("over_data")
    @Expose
    private List<? extends OverDataHighestRun> overData;

    /**
     * Starts as an empty list, so an instance made with the no-argument constructor and never
     * given "batsmen_data" returns an empty list rather than null.
     */
    @SerializedName("batsmen_data")
    @Expose
    private List<PlayerDataItem> batsmenData = new ArrayList<>();

    @SerializedName("bowler_data")
    @Expose
    private List<PlayerDataItem> bowlerData;
    /**
     * Unlike batsmenData, these two lists start as null and stay null unless JSON or a setter
     * supplies them.
     */
    @SerializedName("batters")
    @Expose
    private List<String> batters = null;
    @SerializedName("bowlers")
    @Expose
    private List<String> bowlers = null;

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects; the
     * nested class's private constructor makes this field its one instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public GraphDataOver() {
    }

  /**
   * Rebuilds an instance written by writeToParcel, reading in the same order; a change to the
   * order in either method must be made in both, or values land in the wrong fields.
   */
  public GraphDataOver(Parcel parcel) {
        this.batsmenData = new ArrayList<>();
        this.overData = new ArrayList<>();
        this.bowlerData = new ArrayList<>();
        this.batters = new ArrayList<>();
        this.bowlers = new ArrayList<>();
        // readValue reads back the type tag that writeValue stored, so a null Integer written
        // there comes back as null.
        this.teamId = (Integer) parcel.readValue(int.class.getClassLoader());
        this.inning = (Integer) parcel.readValue(int.class.getClassLoader());
        this.totalRun = (Integer) parcel.readValue(int.class.getClassLoader());
        this.wickets = (Integer) parcel.readValue(int.class.getClassLoader());
        this.dots = (Integer) parcel.readValue(int.class.getClassLoader());
        this.currentOver = (Integer) parcel.readValue(int.class.getClassLoader());
        this.score = (String) parcel.readValue(String.class.getClassLoader());

        Objects.requireNonNull(overData);
        // The element class loaders are passed so readList can resolve the stored element types
        // while appending them into the list.
        parcel.readList(overData,  OverDataHighestRun.class.getClassLoader());
        Objects.requireNonNull(batsmenData);
        parcel.readList(batsmenData, PlayerDataItem.class.getClassLoader());
        Objects.requireNonNull(bowlerData);
        parcel.readList(bowlerData, PlayerDataItem.class.getClassLoader());
        // The batters and bowlers lists are created above before being filled, since readList
        // appends into the list it is given.
        if (batters != null)
            parcel.readList(batters, String.class.getClassLoader());
        if (bowlers != null)
            parcel.readList(bowlers, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.teamId);
        dest.writeValue(this.inning);
        dest.writeValue(this.totalRun);
        dest.writeValue(this.wickets);
        dest.writeValue(this.dots);
        dest.writeValue(this.currentOver);
        dest.writeValue(this.score);
        // The lists follow the seven single values in the order overData, batsmenData, bowlerData,
        // batters, bowlers, matching the reads in the Parcel constructor.
        dest.writeList(this.overData);
        dest.writeList(this.batsmenData);
        dest.writeList(this.bowlerData);
        dest.writeList(this.batters);
        dest.writeList(this.bowlers);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final Integer getInning() {
        return this.inning;
    }

    public final void setInning(Integer inning) {
        this.inning = inning;
    }

    public final Integer getTotalRun() {
        return this.totalRun;
    }

    public final void setTotalRun(Integer totalRun) {
        this.totalRun = totalRun;
    }

    public final Integer getWickets() {
        return this.wickets;
    }

    public final void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    public final Integer getDots() {
        return this.dots;
    }

    public final void setDots(Integer dots) {
        this.dots = dots;
    }

    public final Integer getCurrentOver() {
        return this.currentOver;
    }

    public final void setCurrentOver(Integer currentOver) {
        this.currentOver = currentOver;
    }

    public final String getScore() {
        return this.score;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    /**
     * The unchecked cast exposes the stored list as List<OverDataHighestRun> without copying it.
     */
    @SuppressWarnings("unchecked")
    public final List<OverDataHighestRun> getOverData() {
        return (List<OverDataHighestRun>) this.overData;
    }

    public final void setOverData(List<? extends OverDataHighestRun> overData) {
        this.overData = overData;
    }

    public final List<PlayerDataItem> getBatsmenData() {
        return this.batsmenData;
    }

    public final void setBatsmenData( List<PlayerDataItem> batsmenData) {
        this.batsmenData = batsmenData;
    }

    public final List<PlayerDataItem> getBowlerData() {
        return this.bowlerData;
    }

    public final void setBowlerData(List<PlayerDataItem> bowlerData) {
        this.bowlerData = bowlerData;
    }

    public final List<String> getBatters() {
        return this.batters;
    }

    public final void setBatters( List<String> batters) {
        this.batters = batters;
    }

    public final List<String> getBowlers() {
        return this.bowlers;
    }

    public final void setBowlers(List<String> bowlers) {
        this.bowlers = bowlers;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the requested size, which Android uses for typed Parcelable arrays.
     */
    public static final class CREATOR implements Parcelable.Creator<GraphDataOver> {
        private CREATOR() {
        }

        @Override
        public GraphDataOver createFromParcel(Parcel parcel) {
            return new GraphDataOver(parcel);
        }

        @Override
        public GraphDataOver[] newArray(int size) {
            return new GraphDataOver[size];
        }
    }
}
