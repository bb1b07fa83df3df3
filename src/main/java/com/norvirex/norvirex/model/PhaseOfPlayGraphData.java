/*
 * Holds two parts of one graph payload that Gson maps from JSON: a list of past head-to-head
 * matches and a phases-of-play object. It also implements Parcelable, so the pair can be written
 * to an Android Parcel and rebuilt from it. writeToParcel and the Parcel constructor must both
 * handle the list first and the object second.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public  final class PhaseOfPlayGraphData implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * Starts as an empty ArrayList, and the setter stores whatever list it is given, so the getter
     * returns that same live list rather than a copy.
     */
    @Expose
    @SerializedName("head_to_head")
    private List<PastMatchHeadToHead> pastMatchHeadToHead = new ArrayList<>();

    @Expose
    @SerializedName("phases_of_play")
    private YearlyInningsModelDataOne phasesOfPlayData;

    public PhaseOfPlayGraphData(Parcel parcel) {
        this();
        // readList appends into the list that the field initializer already created, so reading
        // needs that list to exist first.
        parcel.readList(pastMatchHeadToHead, PastMatchHeadToHead.class.getClassLoader());
        phasesOfPlayData = (YearlyInningsModelDataOne) parcel.readValue(YearlyInningsModelDataOne.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(pastMatchHeadToHead);
        // writeValue tags the value with its type, so a null phasesOfPlayData comes back as null.
        dest.writeValue(phasesOfPlayData);
    }

    public PhaseOfPlayGraphData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<PastMatchHeadToHead> getPastMatchHeadToHead() {
        return pastMatchHeadToHead;
    }

    public final void setPastMatchHeadToHead(List<PastMatchHeadToHead> pastMatchHeadToHead) {
        this.pastMatchHeadToHead = pastMatchHeadToHead;
    }

    public final YearlyInningsModelDataOne getPhasesOfPlayData() {
        return phasesOfPlayData;
    }

    public final void setPhasesOfPlayData(YearlyInningsModelDataOne yearlyInningsModelDataOne) {
        this.phasesOfPlayData = yearlyInningsModelDataOne;
    }

    public static final class CREATOR implements Parcelable.Creator<PhaseOfPlayGraphData> {
        private CREATOR() {
        }

        @Override
        public PhaseOfPlayGraphData createFromParcel(Parcel parcel) {
            return new PhaseOfPlayGraphData(parcel);
        }

        @Override
        public PhaseOfPlayGraphData[] newArray(int size) {
            return new PhaseOfPlayGraphData[size];
        }
    }
}
