/*
 * Holds one wickets count and the number of innings with it for a bowler's chart; Gson reads it,
 * and it travels as a Parcelable inside the per-filter lists. compareTo orders bars by wickets
 * alone.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bar of a bowler's wickets chart: in how many innings (matches) he took that many wickets.
 * The natural order is by wickets.
 */
public class WicketMatchInfoGraph implements Parcelable, Comparable<WicketMatchInfoGraph> {

    @SerializedName("wickets")
    @Expose
    private Integer wickets;

    @SerializedName("matches")
    @Expose
    private Integer matches;

    public WicketMatchInfoGraph() {
    }

    public Integer getWickets() {
        return wickets;
    }

    public Integer getMatches() {
        return matches;
    }

    /**
     * readValue matches writeValue, so a null count comes back as null.
     */
    public WicketMatchInfoGraph(Parcel in) {
        wickets = (Integer) in.readValue(Integer.class.getClassLoader());
        matches = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wickets);
        dest.writeValue(matches);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WicketMatchInfoGraph> CREATOR = new Creator<WicketMatchInfoGraph>() {
        @Override
        public WicketMatchInfoGraph createFromParcel(Parcel in) {
            return new WicketMatchInfoGraph(in);
        }

        @Override
        public WicketMatchInfoGraph[] newArray(int size) {
            return new WicketMatchInfoGraph[size];
        }
    };

    @Override
    public int compareTo(WicketMatchInfoGraph other) {
        // Sorting with this gives ascending wickets, e.g. bars with 3, 0 and 1 wickets come out 0,
        // 1, 3; two bars with the same wickets compare equal whatever their matches. Both wickets
        // must be non-null, since Integer.compare unboxes them.
        return Integer.compare(wickets, other.wickets);
    }
}
