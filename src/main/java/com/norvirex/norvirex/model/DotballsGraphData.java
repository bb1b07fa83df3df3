/*
 * Holds the dotballs_righthand and dotballs_lefthand values, filled by Gson from JSON and passed
 * between components as a Parcelable. Both are boxed Integers, so either may be null after parsing
 * or unparcelling.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DotballsGraphData implements Parcelable {

    @SerializedName("dotballs_righthand")
    @Expose
    private Integer dotballsRighthand;

    @SerializedName("dotballs_lefthand")
    @Expose
    private Integer dotballsLefthand;


    public Integer getDotballsRighthand() {
        return dotballsRighthand;
    }

    public void setDotballsRighthand(Integer dotballsRighthand) {
        this.dotballsRighthand = dotballsRighthand;
    }

    public Integer getDotballsLefthand() {
        return dotballsLefthand;
    }

    public void setDotballsLefthand(Integer dotballsLefthand) {
        this.dotballsLefthand = dotballsLefthand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Left-hand is written before right-hand, the reverse of declaration order. The Parcel
        // constructor reads in this same order, and writeValue keeps nulls.
        dest.writeValue(this.dotballsLefthand);
        dest.writeValue(this.dotballsRighthand);
    }

    public DotballsGraphData() {
    }

    public DotballsGraphData(Parcel in) {
        // A stored null reads back as null, so the cast succeeds for both nulls and integers.
        this.dotballsLefthand = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dotballsRighthand = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<DotballsGraphData> CREATOR = new Parcelable.Creator<DotballsGraphData>() {
        @Override
        public DotballsGraphData createFromParcel(Parcel source) {
            return new DotballsGraphData(source);
        }

        @Override
        public DotballsGraphData[] newArray(int size) {
            return new DotballsGraphData[size];
        }
    };
}
