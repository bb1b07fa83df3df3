/*
 * Holds one trial location (id, name, description), filled by Gson from location_id, location_name
 * and location_description and passed between Android components as a Parcelable. A fresh instance
 * has id -1 and empty strings until Gson or a setter replaces them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TrialLocationModel implements Parcelable {

    @SerializedName("location_id")
    @Expose
    private Integer locationId = -1;

    @SerializedName("location_name")
    @Expose
    private String locationName = "";

    @SerializedName("location_description")
    @Expose
    private String locationDescription = "";

    /**
     * Reads the three values in the same order writeToParcel writes them; changing one order
     * without the other would shift every field.
     */
    public TrialLocationModel(Parcel parcel) {
        locationId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        locationName = (String) parcel.readValue(String.class.getClassLoader());
        locationDescription = (String) parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // writeValue tags each value with its type, so a null id or name survives the round trip
        // as null.
        dest.writeValue(locationId);
        dest.writeValue(locationName);
        dest.writeValue(locationDescription);
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling, and the nested class's
     * private constructor leaves this as its only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public TrialLocationModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getLocationDescription() {
        return locationDescription;
    }

    public final Integer getLocationId() {
        return locationId;
    }

    public final String getLocationName() {
        return locationName;
    }

    public final void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public final void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public final void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public static final class CREATOR implements Parcelable.Creator<TrialLocationModel> {
        private CREATOR() {}

        @Override
        public TrialLocationModel createFromParcel(Parcel parcel) {
            return new TrialLocationModel(parcel);
        }

        @Override
        public TrialLocationModel[] newArray(int i) {
            return new TrialLocationModel[i];
        }
    }
}
