/*
 * Maps the JSON keys team_id, inning, "0s", "1s", "2s", "3s", "4s" and "6s" into boxed Integer
 * fields through Gson, and writes and reads the same eight values through an Android Parcel. The
 * Parcel constructor, reached through CREATOR, reads the values in the exact order writeToParcel
 * writes them, starting with teamId and inning and ending with _6s. Every field is an Integer, so
 * any of them may be null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataRunComparision implements Parcelable {

    @Expose
    @SerializedName("team_id")
    private Integer teamId;
    @Expose
    @SerializedName("inning")
    private Integer inning;
    @Expose
    @SerializedName("0s")
    private Integer _0s;
    @Expose
    @SerializedName("1s")
    private Integer _1s;
    @Expose
    @SerializedName("2s")
    private Integer _2s;
    @Expose
    @SerializedName("3s")
    private Integer _3s;
    @Expose
    @SerializedName("4s")
    private Integer _4s;
    @Expose
    @SerializedName("6s")
    private Integer _6s;

    /**
     * Android finds this public static field by its name to recreate instances; newArray returns
     * an array of nulls of the given size.
     */
    public final static Parcelable.Creator<GraphDataRunComparision> CREATOR = new Creator<GraphDataRunComparision>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataRunComparision createFromParcel(Parcel in) {
            return new GraphDataRunComparision(in);
        }

        public GraphDataRunComparision[] newArray(int size) {
            return (new GraphDataRunComparision[size]);
        }

    };

    /**
     * Each readValue call consumes one value, type tag included, as written by writeValue, so
     * nulls survive the round trip; a new field must be added at the same position here and in
     * writeToParcel.
     */
    public GraphDataRunComparision(Parcel in) {
        this.teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._0s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._1s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._2s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._3s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._4s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._6s = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Gson uses this no-argument constructor, leaving any field whose key is missing from the JSON
     * as null.
     */
    public GraphDataRunComparision() {
    }

    /**
     * @return The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * @param teamId The team_id
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    /**
     * @return The inning
     */
    public Integer getInning() {
        return inning;
    }

    /**
     * @param inning The inning
     */
    public void setInning(Integer inning) {
        this.inning = inning;
    }

    /**
     * @return The _0s
     */
    public Integer get0s() {
        return _0s;
    }

    /**
     * @param _0s The 0s
     */
    public void set0s(Integer _0s) {
        this._0s = _0s;
    }

    /**
     * @return The _1s
     */
    public Integer get1s() {
        return _1s;
    }

    /**
     * @param _1s The 1s
     */
    public void set1s(Integer _1s) {
        this._1s = _1s;
    }

    /**
     * @return The _2s
     */
    public Integer get2s() {
        return _2s;
    }

    /**
     * @param _2s The 2s
     */
    public void set2s(Integer _2s) {
        this._2s = _2s;
    }

    /**
     * @return The _3s
     */
    public Integer get3s() {
        return _3s;
    }

    /**
     * @param _3s The 3s
     */
    public void set3s(Integer _3s) {
        this._3s = _3s;
    }

    /**
     * @return The _4s
     */
    public Integer get4s() {
        return _4s;
    }

    /**
     * @param _4s The 4s
     */
    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    /**
     * @return The _6s
     */
    public Integer get6s() {
        return _6s;
    }

    /**
     * @param _6s The 6s
     */
    public void set6s(Integer _6s) {
        this._6s = _6s;
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Order is teamId, inning, _0s, _1s, _2s, _3s, _4s, _6s, and it must stay in step with the
     * Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(_0s);
        dest.writeValue(_1s);
        dest.writeValue(_2s);
        dest.writeValue(_3s);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
    }

}
