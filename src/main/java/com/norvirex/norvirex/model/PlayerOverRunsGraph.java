/*
 * Holds one row of a player's per-over figures, taken from JSON by Gson and passed between
 * components as a Parcelable. The counts over, runs, balls and total wickets are Integers. The
 * totals, averages, economy and slot arrive as ready-made text, and this class derives none of
 * them. Both Parcel directions move the nine fields with writeValue and readValue in the same
 * fixed order, so nulls survive the round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerOverRunsGraph implements Parcelable {

    /**
     * These Integer fields are null when the JSON leaves out their keys, and a caller that unboxes
     * them to int would then throw NullPointerException.
     */
    @Expose
    @SerializedName("over")
    private Integer over;
    @Expose
    @SerializedName("runs")
    private Integer runs;
    @Expose
    @SerializedName("balls")
    private Integer balls;
    @Expose
    @SerializedName("total_wickets")
    private Integer totalWickets;
    /**
     * These five fields are Strings, so any numeric use needs parsing and a plan for empty or
     * non-numeric text.
     */
    @Expose
    @SerializedName("totover")
    private String totover;
    @Expose
    @SerializedName("avgruns")
    private String avgruns;
    /**
     * The underscore name is carried into the accessors as getBowling_avg and setBowling_avg; Gson
     * maps the JSON key through SerializedName, not through the field name.
     */
    @Expose
    @SerializedName("bowling_avg")
    private String bowling_avg;
    @Expose
    @SerializedName("economy")
    private String economy;
    @Expose
    @SerializedName("slot")
    private String slot;

    public PlayerOverRunsGraph() {
    }

    /**
     * Reads in the same order writeToParcel writes. A field added to one method but not the other
     * shifts every later value, and the Integer and String casts can then throw.
     */
    public PlayerOverRunsGraph(Parcel in) {
        over = (Integer) in.readValue(Integer.class.getClassLoader());
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        balls = (Integer) in.readValue(Integer.class.getClassLoader());
        totalWickets = (Integer) in.readValue(Integer.class.getClassLoader());
        totover = (String) in.readValue(String.class.getClassLoader());
        avgruns = (String) in.readValue(String.class.getClassLoader());
        bowling_avg = (String) in.readValue(String.class.getClassLoader());
        economy = (String) in.readValue(String.class.getClassLoader());
        slot = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR, and createFromParcel passes the Parcel
     * to the Parcel constructor.
     */
    public static final Creator<PlayerOverRunsGraph> CREATOR = new Creator<PlayerOverRunsGraph>() {
        @Override
        public PlayerOverRunsGraph createFromParcel(Parcel in) {
            return new PlayerOverRunsGraph(in);
        }

        @Override
        public PlayerOverRunsGraph[] newArray(int size) {
            return new PlayerOverRunsGraph[size];
        }
    };

    public String getAvgruns() {
        return avgruns;
    }

    public Integer getBalls() {
        return balls;
    }

    public String getBowling_avg() {
        return bowling_avg;
    }

    public String getEconomy() {
        return economy;
    }

    public Integer getOver() {
        return over;
    }

    public Integer getRuns() {
        return runs;
    }

    public String getSlot() {
        return slot;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public String getTotover() {
        return totover;
    }

    public void setAvgruns(String avgruns) {
        this.avgruns = avgruns;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public void setBowling_avg(String bowling_avg) {
        this.bowling_avg = bowling_avg;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    public void setTotover(String totover) {
        this.totover = totover;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; each value is written with a type tag that the matching
     * readValue uses.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(over);
        dest.writeValue(runs);
        dest.writeValue(balls);
        dest.writeValue(totalWickets);
        dest.writeValue(totover);
        dest.writeValue(avgruns);
        dest.writeValue(bowling_avg);
        dest.writeValue(economy);
        dest.writeValue(slot);
    }
}
