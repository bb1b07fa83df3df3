/*
 * Holds a batsman's aggregate figures: matches, runs, balls, wickets, average, dot balls, strike
 * rate, 4s, 6s and highest score. They are boxed so that a key missing from the JSON stays null.
 * Gson maps the keys named in the annotations, including "SR", "4s" and "6s". The Parcel
 * constructor and writeToParcel carry the ten fields in one fixed order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BattingStat implements Parcelable {

    @SerializedName("total_matches")
    @Expose
    private Integer totalMatches;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("wickets")
    @Expose
    private Integer wickets;
    /**
     * Kept as text, unlike the other figures, and never computed from runs or wickets in this
     * class.
     */
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("dot_balls")
    @Expose
    private Integer dotBalls;
    /**
     * Taken as received; this class does not derive it from runs and balls.
     */
    @SerializedName("SR")
    @Expose
    private Float sR;
    /**
     * A Java name cannot start with a digit, so the JSON key "4s" maps to _4s and the accessors
     * are get4s and set4s; the same holds for 6s.
     */
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;
    @SerializedName("highest_runs")
    @Expose
    private Integer highestRuns;


    /**
     * Reads in the same order writeToParcel writes. readValue keeps nulls, so a figure absent from
     * the JSON stays null after the round trip.
     */
    public BattingStat(Parcel in) {
        totalMatches = (Integer) in.readValue(Integer.class.getClassLoader());
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        balls = (Integer) in.readValue(Integer.class.getClassLoader());
        wickets = (Integer) in.readValue(Integer.class.getClassLoader());
        average = (String) in.readValue(String.class.getClassLoader());
        dotBalls = (Integer) in.readValue(Integer.class.getClassLoader());
        sR = (Float) in.readValue(Float.class.getClassLoader());
        _4s = (Integer) in.readValue(Integer.class.getClassLoader());
        _6s = (Integer) in.readValue(Integer.class.getClassLoader());
        highestRuns = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Any new field must be written here and read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalMatches);
        dest.writeValue(runs);
        dest.writeValue(balls);
        dest.writeValue(wickets);
        dest.writeValue(average);
        dest.writeValue(dotBalls);
        dest.writeValue(sR);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
        dest.writeValue(highestRuns);
    }

    /**
     * Android looks up this field by name to rebuild instances.
     */
    @SuppressWarnings("unused")
    public static final Creator<BattingStat> CREATOR = new Creator<BattingStat>() {
        @Override
        public BattingStat createFromParcel(Parcel in) {
            return new BattingStat(in);
        }

        @Override
        public BattingStat[] newArray(int size) {
            return new BattingStat[size];
        }
    };

    /**
     * Leaves every figure null, ready for Gson or the setters.
     */
    public BattingStat() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer get4s() {
        return _4s;
    }

    public Integer get6s() {
        return _6s;
    }

    public String getAverage() {
        return average;
    }

    public Integer getBalls() {
        return balls;
    }

    public Integer getDotBalls() {
        return dotBalls;
    }

    public Integer getHighestRuns() {
        return highestRuns;
    }

    public Integer getRuns() {
        return runs;
    }

    public Float getSR() {
        return sR;
    }

    public Integer getTotalMatches() {
        return totalMatches;
    }

    public Integer getWickets() {
        return wickets;
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public void setDotBalls(Integer dotBalls) {
        this.dotBalls = dotBalls;
    }

    public void setHighestRuns(Integer highestRuns) {
        this.highestRuns = highestRuns;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public void setSR(Float sR) {
        this.sR = sR;
    }

    public void setTotalMatches(Integer totalMatches) {
        this.totalMatches = totalMatches;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }
}
