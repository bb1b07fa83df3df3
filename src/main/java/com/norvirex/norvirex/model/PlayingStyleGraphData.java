/*
 * Holds five lists of PlayingStyleGraph points under the JSON keys all and one through four, and
 * flattens them to a Parcel in that order. The field defaults leave every list null, but the
 * Parcel constructor gives each list a new ArrayList, so an unparcelled instance has five non-null
 * lists. The write order and the read order must match list for list.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayingStyleGraphData implements Parcelable {

    @SerializedName("all")
    @Expose
    private List<PlayingStyleGraph> all = null;
    @SerializedName("one")
    @Expose
    private List<PlayingStyleGraph> one = null;
    @SerializedName("two")
    @Expose
    private List<PlayingStyleGraph> two = null;
    @SerializedName("three")
    @Expose
    private List<PlayingStyleGraph> three = null;
    @SerializedName("four")
    @Expose
    private List<PlayingStyleGraph> four = null;

    public PlayingStyleGraphData(Parcel in) {
        // readList fills an existing list, so the lists must exist first
        all = new ArrayList<>();
        one = new ArrayList<>();
        two = new ArrayList<>();
        three = new ArrayList<>();
        four = new ArrayList<>();
        // The five reads run in the order writeToParcel writes the lists: all, one, two, three,
        // four. A mismatch would move points into the wrong list.
        in.readList(all, PlayingStyleGraph.class.getClassLoader());
        in.readList(one, PlayingStyleGraph.class.getClassLoader());
        in.readList(two, PlayingStyleGraph.class.getClassLoader());
        in.readList(three, PlayingStyleGraph.class.getClassLoader());
        in.readList(four, PlayingStyleGraph.class.getClassLoader());
    }

    public PlayingStyleGraphData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeList records the list's size and then each point, which PlayingStyleGraph
        // flattens through its own writeToParcel.
        dest.writeList(all);
        dest.writeList(one);
        dest.writeList(two);
        dest.writeList(three);
        dest.writeList(four);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayingStyleGraphData> CREATOR = new Creator<PlayingStyleGraphData>() {
        @Override
        public PlayingStyleGraphData createFromParcel(Parcel in) {
            return new PlayingStyleGraphData(in);
        }

        @Override
        public PlayingStyleGraphData[] newArray(int size) {
            return new PlayingStyleGraphData[size];
        }
    };

    public List<PlayingStyleGraph> getAll() {
        return all;
    }

    public List<PlayingStyleGraph> getFour() {
        return four;
    }

    public List<PlayingStyleGraph> getOne() {
        return one;
    }

    public List<PlayingStyleGraph> getThree() {
        return three;
    }

    public List<PlayingStyleGraph> getTwo() {
        return two;
    }

    /**
     * Setters keep the passed list itself, not a copy, so later changes to it show through the
     * getters.
     */
    public void setAll(List<PlayingStyleGraph> all) {
        this.all = all;
    }

    public void setFour(List<PlayingStyleGraph> four) {
        this.four = four;
    }

    public void setOne(List<PlayingStyleGraph> one) {
        this.one = one;
    }

    public void setThree(List<PlayingStyleGraph> three) {
        this.three = three;
    }

    public void setTwo(List<PlayingStyleGraph> two) {
        this.two = two;
    }
}
