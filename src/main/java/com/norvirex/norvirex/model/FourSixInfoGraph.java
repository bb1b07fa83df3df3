/*
 * Carries two nullable counts parsed by Gson from foursix_lefthand and foursix_righthand, and
 * moves them between Android components through a Parcel. Both are written and read left-hand
 * first, then right-hand.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FourSixInfoGraph implements Parcelable {

    @Expose
    @SerializedName("foursix_lefthand")
    private Integer foursixLefthand;
    @Expose
    @SerializedName("foursix_righthand")
    private Integer foursixRighthand;

    public FourSixInfoGraph() {
    }

    /**
     * Must keep the left-then-right order of writeToParcel; readValue gives back null for a count
     * that was written as null.
     */
    public FourSixInfoGraph(Parcel in) {
        foursixLefthand = ((Integer) in.readValue(Integer.class.getClassLoader()));
        foursixRighthand = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(foursixLefthand);
        dest.writeValue(foursixRighthand);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getFoursixLefthand() {
        return foursixLefthand;
    }

    public void setFoursixLefthand(Integer foursixLefthand) {
        this.foursixLefthand = foursixLefthand;
    }

    public Integer getFoursixRighthand() {
        return foursixRighthand;
    }

    public void setFoursixRighthand(Integer foursixRighthand) {
        this.foursixRighthand = foursixRighthand;
    }

    /**
     * Android looks up this field by name when it rebuilds an instance from a Parcel;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<FourSixInfoGraph> CREATOR = new Parcelable.Creator<FourSixInfoGraph>() {
        @Override
        public FourSixInfoGraph createFromParcel(Parcel in) {
            return new FourSixInfoGraph(in);
        }

        @Override
        public FourSixInfoGraph[] newArray(int size) {
            return (new FourSixInfoGraph[size]);
        }
    };
}
