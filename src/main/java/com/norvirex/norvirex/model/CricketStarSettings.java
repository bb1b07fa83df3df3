/*
 * Holds two Integer feature flags for the cricket star flow, filled by Gson from JSON and parceled
 * as two values written and read in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CricketStarSettings implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Both flags default to 0, so a response without the keys gives 0 rather than null.
     */
    @Expose
    @SerializedName("is_enable_rr_cricket_star")
    private Integer isEnableRRCricketStar = 0;

    @Expose
    @SerializedName("rr_cricket_star_terms_enable")
    private Integer isRRCricketStarTermsEnable = 0;

    public static final class CREATOR implements Parcelable.Creator<CricketStarSettings> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public CricketStarSettings createFromParcel(Parcel parcel) {
            return new CricketStarSettings(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CricketStarSettings[] newArray(int i) {
            return new CricketStarSettings[i];
        }
    }

    public CricketStarSettings() {
    }

    /**
     * The primitive int class supplies a null class loader, which boxed integers do not need. The
     * direct cast lets a written null through as null instead of the 0 default.
     */
    public CricketStarSettings(Parcel parcel) {
        Class cls = Integer.TYPE;
        this.isEnableRRCricketStar = (Integer) parcel.readValue(cls.getClassLoader());
        this.isRRCricketStarTermsEnable = (Integer) parcel.readValue(cls.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the Integer, not a boolean, so unboxing a null value throws NullPointerException.
     */
    public final Integer isEnableRRCricketStar() {
        return this.isEnableRRCricketStar;
    }

    public final Integer isRRCricketStarTermsEnable() {
        return this.isRRCricketStarTermsEnable;
    }

    public final void setEnableRRCricketStar(Integer isEnableRRCricketStar) {
        this.isEnableRRCricketStar = isEnableRRCricketStar;
    }

    public final void setRRCricketStarTermsEnable(Integer isRRCricketStarTermsEnable) {
        this.isRRCricketStarTermsEnable = isRRCricketStarTermsEnable;
    }

    /**
     * The order must match the Parcel constructor: the enable flag first, the terms flag second.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(this.isEnableRRCricketStar);
        dest.writeValue(this.isRRCricketStarTermsEnable);
    }
}
