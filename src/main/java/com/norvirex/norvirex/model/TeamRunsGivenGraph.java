/*
 * Holds one over and the runs in it for a team's runs graph; Gson reads it and it passes between
 * screens as a Parcelable.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of a team's runs graph (runs scored or given): the over and the runs in it.
 */
public class TeamRunsGivenGraph implements Parcelable {

    @Expose
    @SerializedName("over")
    private Integer over;

    @Expose
    @SerializedName("runs")
    private Integer runs;

    /**
     * Reads the two values in the order writeToParcel writes them; readValue keeps null, so an
     * over or runs value missing from the JSON stays null after the trip.
     */
    protected TeamRunsGivenGraph(Parcel in) {
        over = (Integer) in.readValue(Integer.class.getClassLoader());
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<TeamRunsGivenGraph> CREATOR = new Creator<TeamRunsGivenGraph>() {
        @Override
        public TeamRunsGivenGraph createFromParcel(Parcel in) {
            return new TeamRunsGivenGraph(in);
        }

        @Override
        public TeamRunsGivenGraph[] newArray(int size) {
            return new TeamRunsGivenGraph[size];
        }
    };

    /**
     * May be null when the JSON had no "over", so callers that unbox it must check first.
     */
    public Integer getOver() {
        return over;
    }

    public Integer getRuns() {
        return runs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(over);
        dest.writeValue(runs);
    }
}
