/*
 * Holds one row of graph data keyed by balls. Each row has runs, an out count, per-player out
 * counts with percentage strings for two players, a slot label, and bowling-type, player and
 * inning fields, all mapped from JSON by Gson. compareTo orders rows by balls. Every field goes
 * through a Parcel with writeValue and readValue in one fixed order, so nulls round-trip as null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutBetweenGraph implements Parcelable, Comparable<OutBetweenGraph> {

    /**
     * Visibility is mixed. balls and the bowling-type, player and inning fields are private, while
     * runs, the counts, slot, percentages and gap are public and can change without the setters.
     */
    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("runs")
    @Expose
    public Integer runs;
    @SerializedName("out_count")
    @Expose
    public Integer outCount;
    @SerializedName("slot")
    @Expose
    public String slot;
    @SerializedName("player_a_out_count")
    @Expose
    public Integer outCountPlayerA;
    /**
     * Both percentages arrive as strings, not numbers, so any arithmetic needs parsing first.
     */
    @SerializedName("player_a_percentage")
    @Expose
    public String percentagePlayerA;
    @SerializedName("player_b_out_count")
    @Expose
    public Integer outCountPlayerB;
    @SerializedName("player_b_percentage")
    @Expose
    public String percentagePlayerB;


    public String gap;
    @SerializedName("bowling_type_id")
    @Expose
    private String bowlingTypeId;
    @SerializedName("bowling_type_name")
    @Expose
    private String bowlingTypeName;
    @SerializedName("bowling_type_code")
    @Expose
    private String bowlingTypeCode;
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("inning")
    @Expose
    private Integer inning;

    /**
     * Gson can create instances through this no-arg constructor, and every field starts null.
     */
    public OutBetweenGraph() {
    }

    /**
     * @return The balls
     */
    public Integer getBalls() {
        return balls;
    }

    /**
     * @param balls The balls
     */
    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    /**
     * @return The outCount
     */
    public Integer getOutCount() {
        return outCount;
    }

    /**
     * @param outCount The out_count
     */
    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public Integer getOutCountPlayerA() {
        return outCountPlayerA;
    }

    public void setOutCountPlayerA(Integer outCountPlayerA) {
        this.outCountPlayerA = outCountPlayerA;
    }


    public Integer getOutCountPlayerB() {
        return outCountPlayerB;
    }

    public void setOutCountPlayerB(Integer outCountPlayerB) {
        this.outCountPlayerB = outCountPlayerB;
    }


    /**
     * @return The bowlingTypeId
     */
    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    /**
     * @param bowlingTypeId The bowling_type_id
     */
    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    /**
     * @return The bowlingTypeName
     */
    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    /**
     * @param bowlingTypeName The bowling_type_name
     */
    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    /**
     * @return The bowlingTypeCode
     */
    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    /**
     * @param bowlingTypeCode The bowling_type_code
     */
    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }


    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getPercentagePlayerA() {
        return percentagePlayerA;
    }

    public void setPercentagePlayerA(String percentagePlayerA) {
        this.percentagePlayerA = percentagePlayerA;
    }

    public String getPercentagePlayerB() {
        return percentagePlayerB;
    }

    public void setPercentagePlayerB(String percentagePlayerB) {
        this.percentagePlayerB = percentagePlayerB;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These fourteen values in this order form the Parcel layout. The Parcel constructor reads
        // the same sequence, so a new field must go at the same position on both sides.
        dest.writeValue(this.balls);
        dest.writeValue(this.runs);
        dest.writeValue(this.outCount);
        dest.writeValue(this.slot);
        dest.writeValue(this.outCountPlayerA);
        dest.writeValue(this.percentagePlayerA);
        dest.writeValue(this.outCountPlayerB);
        dest.writeValue(this.percentagePlayerB);
        dest.writeValue(this.gap);
        dest.writeValue(this.bowlingTypeId);
        dest.writeValue(this.bowlingTypeName);
        dest.writeValue(this.bowlingTypeCode);
        dest.writeValue(this.playerId);
        dest.writeValue(this.inning);
    }

    /**
     * Each readValue is cast to the type written at that position. Reading out of order can put
     * values in the wrong fields or throw ClassCastException when an Integer meets a String cast.
     */
    public OutBetweenGraph(Parcel in) {
        this.balls = (Integer) in.readValue(Integer.class.getClassLoader());
        this.runs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.slot = (String) in.readValue(String.class.getClassLoader());
        this.outCountPlayerA = (Integer) in.readValue(Integer.class.getClassLoader());
        this.percentagePlayerA = (String) in.readValue(String.class.getClassLoader());
        this.outCountPlayerB = (Integer) in.readValue(Integer.class.getClassLoader());
        this.percentagePlayerB = (String) in.readValue(String.class.getClassLoader());
        this.gap = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeId = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeName = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeCode = (String) in.readValue(String.class.getClassLoader());
        this.playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inning = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OutBetweenGraph> CREATOR = new Parcelable.Creator<OutBetweenGraph>() {
        @Override
        public OutBetweenGraph createFromParcel(Parcel source) {
            return new OutBetweenGraph(source);
        }

        @Override
        public OutBetweenGraph[] newArray(int size) {
            return new OutBetweenGraph[size];
        }
    };

    @Override
    public int compareTo(OutBetweenGraph another) {
        // Both ball counts are unboxed and widened to float, so rows sort ascending by balls. For
        // example, 6 sorts before 12, and two rows with equal balls compare as 0 whatever their
        // other fields hold.
        return Float.compare(this.balls, another.balls);
    }
}
