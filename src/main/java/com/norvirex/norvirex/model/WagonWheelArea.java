/*
 * Groups three OnOffSide values read by Gson from the keys all_side, off_side and on_side, and
 * passes them between Android components as a Parcelable. Each value is written with
 * writeParcelable and read back with readParcelable in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WagonWheelArea implements Parcelable {

    @Expose
    @SerializedName("all_side")
    private OnOffSide all;

    @Expose
    @SerializedName("off_side")
    private OnOffSide offSide;

    @Expose
    @SerializedName("on_side")
    private OnOffSide onSide;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeParcelable call records the object's class name before its data, and a null field
     * is written as a null marker that reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(all, flags);
        parcel.writeParcelable(offSide, flags);
        parcel.writeParcelable(onSide, flags);
    }

    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<WagonWheelArea> {
        private CREATOR() {
        }

        @Override
        public WagonWheelArea createFromParcel(Parcel parcel) {
            return new WagonWheelArea(parcel);
        }

        @Override
        public WagonWheelArea[] newArray(int size) {
            return new WagonWheelArea[size];
        }
    }

    /**
     * Reads the three values in the order writeToParcel wrote them, using the OnOffSide class
     * loader to resolve the recorded class; swapping two of these lines would swap the sides.
     */
    public WagonWheelArea(Parcel parcel) {
        all = (OnOffSide) parcel.readParcelable(OnOffSide.class.getClassLoader());
        offSide = (OnOffSide) parcel.readParcelable(OnOffSide.class.getClassLoader());
        onSide = (OnOffSide) parcel.readParcelable(OnOffSide.class.getClassLoader());
    }

    /**
     * Leaves all three sides null until Gson or a setter fills them.
     */
    public WagonWheelArea() {
    }

    public final OnOffSide getAll() {
        return all;
    }
    public final void setAll(OnOffSide all) {
        this.all = all;
    }

    public final OnOffSide getOffSide() {
        return this.offSide;
    }

    public final void setOffSide(OnOffSide offSide) {
        this.offSide = offSide;
    }

    public final OnOffSide getOnSide() {
        return this.onSide;
    }

    public final void setOnSide(OnOffSide onSide) {
        this.onSide = onSide;
    }
}
