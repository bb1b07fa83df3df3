/*
 * Holds a ball count and an out count, read by Gson from balls and out_count, plus a gap string
 * with no JSON mapping. All three fields go through a Parcel with writeValue and readValue in the
 * same order, so each may be null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutBetweenBallsGraph implements Parcelable {

    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("out_count")
    @Expose
    private Integer outCount;

    private String gap;

    public OutBetweenBallsGraph() {
    }

    /**
     * 
     * @return
     *     The balls
     */
    public Integer getBalls() {
        return balls;
    }

    /**
     * 
     * @param balls
     *     The balls
     */
    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    /**
     * 
     * @return
     *     The outCount
     */
    public Integer getOutCount() {
        return outCount;
    }

    /**
     * 
     * @param outCount
     *     The out_count
     */
    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is balls, outCount, gap, and the Parcel constructor reads in this order.
        // writeValue records nulls, so the casts on read return null.
        dest.writeValue(this.balls);
        dest.writeValue(this.outCount);
        dest.writeValue(this.gap);
    }

    public OutBetweenBallsGraph(Parcel in) {
        this.balls = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gap = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<OutBetweenBallsGraph> CREATOR = new Parcelable.Creator<OutBetweenBallsGraph>() {
        @Override
        public OutBetweenBallsGraph createFromParcel(Parcel source) {
            return new OutBetweenBallsGraph(source);
        }

        @Override
        public OutBetweenBallsGraph[] newArray(int size) {
            return new OutBetweenBallsGraph[size];
        }
    };
}
