/*
 * Carries two title and description pairs for a feature row, filled by Gson from the keys
 * "title_1" through "description_2" and parceled as four tagged values. The fields have no
 * defaults, so any of them is null when the JSON omits it, and writeValue and readValue carry that
 * null through unchanged.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProLandingV3Feature implements Parcelable {
     public static final CREATOR CREATOR = new CREATOR(null);
     @Expose
     @SerializedName("title_1")
    private String title1;
    @Expose
    @SerializedName("description_1")
    private String description1;
    @Expose
    @SerializedName("title_2")
    private String title2;
    @Expose
    @SerializedName("description_2")
    private String description2;

    @Override
    public void writeToParcel( Parcel parcel, int i) {
          Intrinsics.checkNotNullParameter(parcel, "dest");
        // Written as title1, description1, title2, description2; the Parcel constructor reads the
        // same sequence, and since all four are strings, swapping lines on only one side would
        // silently mix titles and descriptions.
        parcel.writeValue(this.title1);
        parcel.writeValue(this.description1);
        parcel.writeValue(this.title2);
        parcel.writeValue(this.description2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Creator<ProLandingV3Feature> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProLandingV3Feature createFromParcel( Parcel parcel) {
              Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProLandingV3Feature(parcel);
        }

        @Override
        public ProLandingV3Feature[] newArray(int i) {
            return new ProLandingV3Feature[i];
        }
    }

    public ProLandingV3Feature( Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each readValue reads the type tag that writeValue wrote and returns a String or null,
        // which the cast passes through.
        this.title1 = (String) parcel.readValue(String.class.getClassLoader());
        this.description1 = (String) parcel.readValue(String.class.getClassLoader());
        this.title2 = (String) parcel.readValue(String.class.getClassLoader());
        this.description2 = (String) parcel.readValue(String.class.getClassLoader());
    }

    public ProLandingV3Feature() {
    }

    public final String getTitle1() {
        return title1;
    }

    public final void setTitle1( String str) {
        this.title1 = str;
    }

    public final String getDescription1() {
        return description1;
    }

    public final void setDescription1( String str) {
        this.description1 = str;
    }

    public final String getTitle2() {
        return title2;
    }

    public final void setTitle2( String str) {
        this.title2 = str;
    }

    public final String getDescription2() {
        return description2;
    }

    public final void setDescription2( String str) {
        this.description2 = str;
    }
}
