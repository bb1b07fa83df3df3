/*
 * Pairs a playing role name with a list of sample CricketStarVideosModel entries. Gson reads them
 * from the role and sample_data keys, and the Parcel pair writes and reads the role string
 * followed by the typed list.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CricStarPlayingRole implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("role")
    private String role;
    /**
     * No initializer, so both fields stay null when the JSON omits them, and callers of
     * getSampleData must allow for null.
     */
    @Expose
    @SerializedName("sample_data")
    private List<CricketStarVideosModel> sampleData;

    public CricStarPlayingRole() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.role);
        parcel.writeTypedList(this.sampleData);
    }

    /**
     * Reads the role and then the list, matching writeToParcel; each list element is rebuilt
     * through CricketStarVideosModel.CREATOR.
     */
    public CricStarPlayingRole(Parcel in) {
        this();
        this.role = in.readString();
        this.sampleData = in.createTypedArrayList(CricketStarVideosModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public final String getRole() {
        return this.role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final List<CricketStarVideosModel> getSampleData() {
        return this.sampleData;
    }

    public final void setSampleData(List<CricketStarVideosModel> sampleData) {
        this.sampleData = sampleData;
    }

    /**
     * Sole creator instance, reached by Android through the CREATOR field; it only delegates to
     * the Parcel constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<CricStarPlayingRole> {
        private CREATOR() {
        }

        @Override
        public CricStarPlayingRole createFromParcel(Parcel parcel) {
            return new CricStarPlayingRole(parcel);
        }

        @Override
        public CricStarPlayingRole[] newArray(int i) {
            return new CricStarPlayingRole[i];
        }
    }
}
