/*
 * Holds one point of a playing-style chart as three float values, ball, runs and cruns, read from
 * JSON keys of the same names and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same order, ball then runs then cruns.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayingStyleGraph implements Parcelable {

    @SerializedName("ball")
    @Expose
    private float ball;
    @SerializedName("runs")
    @Expose
    private float runs;
    @SerializedName("cruns")
    @Expose
    private float cruns;

    /**
     * Each readValue returns a boxed Float that is unboxed into the primitive field, in the same
     * order writeToParcel wrote them; swapping two reads would silently swap the values.
     */
    public PlayingStyleGraph(Parcel in) {
        ball = (Float) in.readValue(float.class.getClassLoader());
        runs = (Float) in.readValue(float.class.getClassLoader());
        cruns = (Float) in.readValue(float.class.getClassLoader());
    }

    public PlayingStyleGraph() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ball);
        dest.writeValue(runs);
        dest.writeValue(cruns);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this factory to rebuild points and arrays of points from a Parcel.
     */
    public static final Creator<PlayingStyleGraph> CREATOR = new Creator<PlayingStyleGraph>() {
        @Override
        public PlayingStyleGraph createFromParcel(Parcel in) {
            return new PlayingStyleGraph(in);
        }

        @Override
        public PlayingStyleGraph[] newArray(int size) {
            return new PlayingStyleGraph[size];
        }
    };

    public float getBall() {
        return ball;
    }

    public float getCruns() {
        return cruns;
    }

    public float getRuns() {
        return runs;
    }

    public void setBall(float ball) {
        this.ball = ball;
    }

    public void setCruns(float cruns) {
        this.cruns = cruns;
    }

    public void setRuns(float runs) {
        this.runs = runs;
    }
}
