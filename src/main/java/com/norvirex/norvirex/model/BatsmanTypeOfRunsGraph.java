/*
 * Holds one bowling type's breakdown of a batsman's balls into dot balls, 1s, 2s, 3s, 4s and 6s,
 * with each category's percentage share, plus total runs and total balls. Gson fills every field
 * from the JSON key in its annotation. The count constructor instead takes the counts and works
 * out the six percentages itself. The Parcel constructor and writeToParcel move all seventeen
 * fields through a Parcel in one fixed order. Setters change a count without touching its
 * percentage, so the two stay in step only when both are set.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatsmanTypeOfRunsGraph implements Parcelable {

    @SerializedName("bowling_type_id")
    @Expose
    private String bowlingTypeId;
    @SerializedName("bowling_type_name")
    @Expose
    private String bowlingTypeName;
    @SerializedName("bowling_type_code")
    @Expose
    private String bowlingTypeCode;
    @SerializedName("dot_balls")
    @Expose
    private Integer dotBalls;
    @SerializedName("total_1s")
    @Expose
    private Integer total1s;
    @SerializedName("total_2s")
    @Expose
    private Integer total2s;
    @SerializedName("total_3s")
    @Expose
    private Integer total3s;
    @SerializedName("total_4s")
    @Expose
    private Integer total4s;
    @SerializedName("total_6s")
    @Expose
    private Integer total6s;
    /**
     * The per_* fields arrive from the server as their own JSON keys; only the count constructor
     * computes them from the counts.
     */
    @SerializedName("per_dot_balls")
    @Expose
    private Float dotBallsPer;
    @SerializedName("per_total_1s")
    @Expose
    private Float total1sPer;
    @SerializedName("per_total_2s")
    @Expose
    private Float total2sPer;
    @SerializedName("per_total_3s")
    @Expose
    private Float total3sPer;
    @SerializedName("per_total_4s")
    @Expose
    private Float total4sPer;
    @SerializedName("per_total_6s")
    @Expose
    private Float total6sPer;
    @SerializedName("total_runs")
    @Expose
    private Integer totalRuns;
    @SerializedName("total_balls")
    @Expose
    private Integer totalBalls;


    /**
     * Reads the seventeen values in exactly the order writeToParcel writes them. Adding, removing
     * or reordering a field must be done in both places, or later values are cast to the wrong
     * type and the cast throws ClassCastException. readValue brings back a null that was written,
     * so a field missing from the JSON stays null here instead of becoming zero.
     */
    public BatsmanTypeOfRunsGraph(Parcel in) {
        bowlingTypeId = (String) in.readValue(String.class.getClassLoader());
        bowlingTypeName = (String) in.readValue(String.class.getClassLoader());
        bowlingTypeCode = (String) in.readValue(String.class.getClassLoader());
        dotBalls = (Integer) in.readValue(Integer.class.getClassLoader());
        total1s = (Integer) in.readValue(Integer.class.getClassLoader());
        total2s = (Integer) in.readValue(Integer.class.getClassLoader());
        total3s = (Integer) in.readValue(Integer.class.getClassLoader());
        total4s = (Integer) in.readValue(Integer.class.getClassLoader());
        total6s = (Integer) in.readValue(Integer.class.getClassLoader());
        dotBallsPer = (Float) in.readValue(Float.class.getClassLoader());
        total1sPer = (Float) in.readValue(Float.class.getClassLoader());
        total2sPer = (Float) in.readValue(Float.class.getClassLoader());
        total3sPer = (Float) in.readValue(Float.class.getClassLoader());
        total4sPer = (Float) in.readValue(Float.class.getClassLoader());
        total6sPer = (Float) in.readValue(Float.class.getClassLoader());
        totalRuns = (Integer) in.readValue(Integer.class.getClassLoader());
        totalBalls = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * writeValue tags each value with its type, which lets boxed nulls survive the round trip.
     * Flags are ignored because every field is a plain value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bowlingTypeId);
        dest.writeValue(bowlingTypeName);
        dest.writeValue(bowlingTypeCode);
        dest.writeValue(dotBalls);
        dest.writeValue(total1s);
        dest.writeValue(total2s);
        dest.writeValue(total3s);
        dest.writeValue(total4s);
        dest.writeValue(total6s);
        dest.writeValue(dotBallsPer);
        dest.writeValue(total1sPer);
        dest.writeValue(total2sPer);
        dest.writeValue(total3sPer);
        dest.writeValue(total4sPer);
        dest.writeValue(total6sPer);
        dest.writeValue(totalRuns);
        dest.writeValue(totalBalls);
    }

    /**
     * Android rebuilds instances by finding this public static field by name, which the compiler
     * cannot see; the warning suppression is for that.
     */
    @SuppressWarnings("unused")
    public static final Creator<BatsmanTypeOfRunsGraph> CREATOR = new Creator<BatsmanTypeOfRunsGraph>() {
        @Override
        public BatsmanTypeOfRunsGraph createFromParcel(Parcel in) {
            return new BatsmanTypeOfRunsGraph(in);
        }

        @Override
        public BatsmanTypeOfRunsGraph[] newArray(int size) {
            return new BatsmanTypeOfRunsGraph[size];
        }
    };

    /**
     * Leaves every field null, including the percentages. Gson can use this constructor and then
     * set the fields from JSON.
     */
    public BatsmanTypeOfRunsGraph() {
    }

    /**
     * Unboxes all six counts to sum them, so a null count throws NullPointerException. totalRuns
     * and totalBalls are stored as given and are not checked against the counts.
     */
    public BatsmanTypeOfRunsGraph(String bowlingTypeId, String bowlingTypeName, String bowlingTypeCode,
                                  Integer dotBalls, Integer total1s, Integer total2s, Integer total3s,
                                  Integer total4s, Integer total6s, Integer totalRuns, Integer totalBalls) {
        this.bowlingTypeId = bowlingTypeId;
        this.bowlingTypeName = bowlingTypeName;
        this.bowlingTypeCode = bowlingTypeCode;
        this.dotBalls = dotBalls;
        this.total1s = total1s;
        this.total2s = total2s;
        this.total3s = total3s;
        this.total4s = total4s;
        this.total6s = total6s;
        this.totalRuns = totalRuns;
        this.totalBalls = totalBalls;

        // Each *Per field is the count's share of the sum of the six counts, as a percentage.
        int total = dotBalls + total1s + total2s + total3s + total4s + total6s;
        // Example: counts 10, 5, 2, 0, 3 and 0 give a total of 20. That yields 50.0 for dot balls,
        // 25.0 for 1s, 10.0 for 2s, 15.0 for 4s, and 0.0 for 3s and 6s.
        dotBallsPer = percentOf(dotBalls, total);
        total1sPer = percentOf(total1s, total);
        total2sPer = percentOf(total2s, total);
        total3sPer = percentOf(total3s, total);
        total4sPer = percentOf(total4s, total);
        total6sPer = percentOf(total6s, total);
    }

    /**
     * Returns 0 when the total is zero, so an all-zero breakdown gives 0% everywhere instead of
     * NaN. count * 100f is computed in float before the division, so 1 of 3 gives about 33.33
     * rather than a truncated 33.
     */
    private static float percentOf(int count, int total) {
        return total == 0 ? 0f : count * 100f / total;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public Integer getDotBalls() {
        return dotBalls;
    }

    public Float getDotBallsPer() {
        return dotBallsPer;
    }

    public Integer getTotal1s() {
        return total1s;
    }

    public Float getTotal1sPer() {
        return total1sPer;
    }

    public Integer getTotal2s() {
        return total2s;
    }

    public Float getTotal2sPer() {
        return total2sPer;
    }

    public Integer getTotal3s() {
        return total3s;
    }

    public Float getTotal3sPer() {
        return total3sPer;
    }

    public Integer getTotal4s() {
        return total4s;
    }

    public Float getTotal4sPer() {
        return total4sPer;
    }

    public Integer getTotal6s() {
        return total6s;
    }

    public Float getTotal6sPer() {
        return total6sPer;
    }

    public Integer getTotalBalls() {
        return totalBalls;
    }

    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    /**
     * Like every setter here, this stores the value as given; the matching *Per field is not
     * recomputed.
     */
    public void setDotBalls(Integer dotBalls) {
        this.dotBalls = dotBalls;
    }

    public void setDotBallsPer(Float dotBallsPer) {
        this.dotBallsPer = dotBallsPer;
    }

    public void setTotal1s(Integer total1s) {
        this.total1s = total1s;
    }

    public void setTotal1sPer(Float total1sPer) {
        this.total1sPer = total1sPer;
    }

    public void setTotal2s(Integer total2s) {
        this.total2s = total2s;
    }

    public void setTotal2sPer(Float total2sPer) {
        this.total2sPer = total2sPer;
    }

    public void setTotal3s(Integer total3s) {
        this.total3s = total3s;
    }

    public void setTotal3sPer(Float total3sPer) {
        this.total3sPer = total3sPer;
    }

    public void setTotal4s(Integer total4s) {
        this.total4s = total4s;
    }

    public void setTotal4sPer(Float total4sPer) {
        this.total4sPer = total4sPer;
    }

    public void setTotal6s(Integer total6s) {
        this.total6s = total6s;
    }

    public void setTotal6sPer(Float total6sPer) {
        this.total6sPer = total6sPer;
    }

    public void setTotalBalls(Integer totalBalls) {
        this.totalBalls = totalBalls;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }
}
