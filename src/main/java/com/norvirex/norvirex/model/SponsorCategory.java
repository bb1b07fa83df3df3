/*
 * Describes a sponsor category with an id, a name and a priority, filled by Gson or passed as a
 * Parcel. No defaults are set, so every field starts null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SponsorCategory implements android.os.Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("priority")
    private Integer priority;
    @Expose
    @SerializedName("sponsor_category_id")
    private Integer sponsorCategoryId;

    public SponsorCategory(Parcel parcel) {
        // Reads in the order writeToParcel writes: category id, name, priority. Each readValue
        // returns null where null was written, and the casts expect an Integer, a String and an
        // Integer in turn.
        sponsorCategoryId = (Integer) parcel.readValue(int.class.getClassLoader());
        name = (String) parcel.readValue(String.class.getClassLoader());
        priority = (Integer) parcel.readValue(int.class.getClassLoader());
    }

    /**
     * writeValue tags each value's type, so nulls pass through and come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sponsorCategoryId);
        dest.writeValue(name);
        dest.writeValue(priority);
    }

    public SponsorCategory() {
    }

    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return name;
    }

    public final Integer getPriority() {
        return priority;
    }

    public final Integer getSponsorCategoryId() {
        return sponsorCategoryId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPriority(Integer priority) {
        this.priority = priority;
    }

    public final void setSponsorCategoryId(Integer sponsorCategoryId) {
        this.sponsorCategoryId = sponsorCategoryId;
    }

    /**
     * Android rebuilds instances through this class by way of the static CREATOR field.
     */
    public static final class CREATOR implements Creator<SponsorCategory> {
        private CREATOR() {
        }

        public SponsorCategory createFromParcel(Parcel parcel) {
            return new SponsorCategory(parcel);
        }

        public SponsorCategory[] newArray(int size) {
            return new SponsorCategory[size];
        }
    }
}
