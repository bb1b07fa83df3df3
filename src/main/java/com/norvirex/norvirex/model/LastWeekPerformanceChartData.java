/*
 * Holds one day's wicket total, run total and day name, filled by Gson from the snake_case keys in
 * the annotations and passed between Android components as a Parcelable. The CREATOR rebuilds an
 * instance through the Parcel constructor, which must read the three values in the same order that
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LastWeekPerformanceChartData implements Parcelable {

    /**
     * The framework uses this nested creator instance to unparcel objects, and the creator's
     * private constructor means this field is its only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @SerializedName("total_wickets")
    @Expose
    private Integer totalWickets;
    @SerializedName("total_runs")
    @Expose
    private Integer totalRuns;
    @SerializedName("day_name")
    @Expose
    private String dayName;

    public LastWeekPerformanceChartData(Parcel parcel) {
        // readValue gives back null where null was written, so a missing total survives the round
        // trip; wickets, runs, day name is the same order as writeToParcel.
        totalWickets = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        totalRuns = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        dayName = (String) parcel.readValue(String.class.getClassLoader());
    }

    public LastWeekPerformanceChartData() {

    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue stores a type tag before each value, which lets the Parcel constructor cast
        // each one back and keep nulls.
        parcel.writeValue(totalWickets);
        parcel.writeValue(totalRuns);
        parcel.writeValue(dayName);
    }

    public int describeContents() {
        return 0;
    }

    public final String getDayName() {
        return this.dayName;
    }

    public final Integer getTotalRuns() {
        return this.totalRuns;
    }

    public final Integer getTotalWickets() {
        return this.totalWickets;
    }

    public final void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public final void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    public final void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    public static final class CREATOR implements Creator<LastWeekPerformanceChartData> {
        private CREATOR() {
        }

        @Override
        public LastWeekPerformanceChartData createFromParcel(Parcel parcel) {
            return new LastWeekPerformanceChartData(parcel);
        }

        public LastWeekPerformanceChartData[] newArray(int i) {
            return new LastWeekPerformanceChartData[i];
        }
    }
}
