/*
 * Holds boundary counts for one over slot of a team innings: team, innings, a slot label, and the
 * values under the JSON keys "4s" and "6s". Gson fills it from JSON, and the Parcel constructor
 * reads the five values in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataBoundaryComparison implements Parcelable {

    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * The slot label is kept as text exactly as sent, and this class never parses or checks it.
     */
    @SerializedName("over_slot")
    @Expose
    private String overSlot;
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;

    public GraphDataBoundaryComparison() {
    }

    /**
     * Reads teamId, inning, overSlot, _4s and _6s in that order, which must stay in step with
     * writeToParcel.
     */
    public GraphDataBoundaryComparison(Parcel in) {
        teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        overSlot = ((String) in.readValue((String.class.getClassLoader())));
        _4s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        _6s = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(overSlot);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
    }

    public final static Parcelable.Creator<GraphDataBoundaryComparison> CREATOR = new Creator<GraphDataBoundaryComparison>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataBoundaryComparison createFromParcel(Parcel in) {
            return new GraphDataBoundaryComparison(in);
        }

        public GraphDataBoundaryComparison[] newArray(int size) {
            return (new GraphDataBoundaryComparison[size]);
        }

    }
            ;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public String getOverSlot() {
        return overSlot;
    }

    public void setOverSlot(String overSlot) {
        this.overSlot = overSlot;
    }

    /**
     * Returns null when the "4s" key was absent, so unboxing the result into an int without a
     * check throws.
     */
    public Integer get4s() {
        return _4s;
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    public Integer get6s() {
        return _6s;
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

}
