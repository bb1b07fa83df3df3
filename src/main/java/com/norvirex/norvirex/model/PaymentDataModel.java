/*
 * Represents one payment option with a title, icon and code, filled by Gson from JSON or set
 * through setters, and passed between components as a Parcelable. The three strings travel in the
 * order title, icon, code, and the Parcel constructor and writeToParcel must keep that order in
 * step.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDataModel implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Reads back the three values written by writeToParcel. A null written through writeValue is
     * restored as null.
     */
    public PaymentDataModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        title = (String) parcel.readValue(String.class.getClassLoader());
        icon = (String) parcel.readValue(String.class.getClassLoader());
        code = (String) parcel.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves all three fields null until setters or Gson fill them.
     */
    public PaymentDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCode() {
        return code;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(title);
        parcel.writeValue(icon);
        parcel.writeValue(code);
    }

    /**
     * Android finds this creator through the public static CREATOR field, and createFromParcel
     * hands the parcel straight to the Parcel constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<PaymentDataModel> {
        private CREATOR() {
        }

        @Override
        public PaymentDataModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentDataModel(parcel);
        }

        @Override
        public PaymentDataModel[] newArray(int size) {
            return new PaymentDataModel[size];
        }

        public CREATOR(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
