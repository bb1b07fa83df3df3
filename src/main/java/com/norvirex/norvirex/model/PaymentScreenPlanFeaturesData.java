/*
 * Models one feature row of a payment plan. Gson reads it from JSON under the keys title, note and
 * is_enabled, and it travels as a Parcelable, including as an element of PaymentScreenPlanData's
 * feature list. writeToParcel writes title, note and isEnabled with writeValue, and the Parcel
 * constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentScreenPlanFeaturesData implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * Integer read from is_enabled, starting at 0 in both constructors; it stays boxed, so null is
     * possible.
     */
    @Expose
    @SerializedName("is_enabled")
    private Integer isEnabled;

    public PaymentScreenPlanFeaturesData() {
        this.title = "";
        this.note = "";
        this.isEnabled = 0;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer isEnabled() {
        return this.isEnabled;
    }

    /**
     * Sets defaults and then replaces all three from the parcel, so a field written as null
     * returns as null. The read order title, note, isEnabled must match writeToParcel.
     */
    public PaymentScreenPlanFeaturesData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        this.title = "";
        this.note = "";
        this.isEnabled = 0;
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.note = (String) parcel.readValue(String.class.getClassLoader());
        this.isEnabled = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    public final void setEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.note);
        parcel.writeValue(this.isEnabled);
    }

    /**
     * Android uses this creator to rebuild each element when PaymentScreenPlanData reads its
     * feature list with readList.
     */
    public static final class CREATOR implements Parcelable.Creator<PaymentScreenPlanFeaturesData> {

        private CREATOR() {
        }

        @Override
        public PaymentScreenPlanFeaturesData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentScreenPlanFeaturesData(parcel);
        }

        @Override
        public PaymentScreenPlanFeaturesData[] newArray(int i) {
            return new PaymentScreenPlanFeaturesData[i];
        }

        /**
         * Delegates to the private constructor, so the outer static field can create the instance
         * by passing null.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
