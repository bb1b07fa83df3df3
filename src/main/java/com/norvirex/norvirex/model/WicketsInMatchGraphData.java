/*
 * Groups five lists of WicketMatchInfoGraph bars, one for each innings filter, which Gson reads
 * from the keys "all" to "four"; the whole set is sent as a Parcelable. Each list is written with
 * writeTypedList and read with createTypedArrayList in the fixed order all, one, two, three, four,
 * so the two methods must change together. A list whose key is absent stays null, and it comes
 * back from a parcel as null rather than empty.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bowler's wickets chart for each filter of innings: all his innings, or only those he bowled
 * in the first, second, third or fourth innings of a match.
 */
public class WicketsInMatchGraphData implements Parcelable {

    /**
     * Gson keeps the bars in their JSON order; sorting with the bars' compareTo puts them in
     * ascending wickets.
     */
    @SerializedName("all")
    @Expose
    private List<WicketMatchInfoGraph> all;

    @SerializedName("one")
    @Expose
    private List<WicketMatchInfoGraph> one;

    @SerializedName("two")
    @Expose
    private List<WicketMatchInfoGraph> two;

    @SerializedName("three")
    @Expose
    private List<WicketMatchInfoGraph> three;

    @SerializedName("four")
    @Expose
    private List<WicketMatchInfoGraph> four;

    /**
     * Gives Gson an empty object whose lists it then fills from the keys.
     */
    public WicketsInMatchGraphData() {
    }

    public List<WicketMatchInfoGraph> getAll() {
        return all;
    }

    public List<WicketMatchInfoGraph> getOne() {
        return one;
    }

    public List<WicketMatchInfoGraph> getTwo() {
        return two;
    }

    public List<WicketMatchInfoGraph> getThree() {
        return three;
    }

    public List<WicketMatchInfoGraph> getFour() {
        return four;
    }

    public WicketsInMatchGraphData(Parcel in) {
        // Each bar is rebuilt through WicketMatchInfoGraph.CREATOR; reading in any order other
        // than writeToParcel's would put one filter's bars under another filter.
        all = in.createTypedArrayList(WicketMatchInfoGraph.CREATOR);
        one = in.createTypedArrayList(WicketMatchInfoGraph.CREATOR);
        two = in.createTypedArrayList(WicketMatchInfoGraph.CREATOR);
        three = in.createTypedArrayList(WicketMatchInfoGraph.CREATOR);
        four = in.createTypedArrayList(WicketMatchInfoGraph.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(all);
        dest.writeTypedList(one);
        dest.writeTypedList(two);
        dest.writeTypedList(three);
        dest.writeTypedList(four);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WicketsInMatchGraphData> CREATOR = new Creator<WicketsInMatchGraphData>() {
        @Override
        public WicketsInMatchGraphData createFromParcel(Parcel in) {
            return new WicketsInMatchGraphData(in);
        }

        @Override
        public WicketsInMatchGraphData[] newArray(int size) {
            return new WicketsInMatchGraphData[size];
        }
    };
}
