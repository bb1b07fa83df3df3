/*
 * Holds an image url and a selection flag. Instances can be built empty, from a url, or from a
 * Parcel. writeToParcel stores the url and then the flag as one byte, and the Parcel constructor
 * reads them back in that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryModelKt implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Must be non-null before the object is written to a Parcel, because the Parcel constructor
     * only accepts a non-null string when reading it back.
     */
    private String url;
    private boolean isSelected;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final boolean isSelected$app_gscplRelease() {
        return isSelected;
    }

    public final void setSelected$app_gscplRelease(boolean selected) {
        isSelected = selected;
    }

    public GalleryModelKt() {
    }

    public GalleryModelKt(Parcel parcel) {
        this();

        String readString = parcel.readString();
        // readString returns null if url was null when written; Intrinsics.checkNotNull is called on it before the
        // assignment.
        Intrinsics.checkNotNull(readString);
        url = readString;
        // Any non-zero byte reads as true; writeToParcel itself only ever writes 1 or 0.
        this.isSelected = parcel.readByte() != (byte) 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(url);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The selection flag keeps its default of false.
     */
    public GalleryModelKt(String str) {
        this();
        url = str;
    }

    public static final class CREATOR implements Parcelable.Creator<GalleryModelKt> {

        private CREATOR() {
        }

        @Override
        public GalleryModelKt createFromParcel(Parcel parcel) {
            return new GalleryModelKt(parcel);
        }

        @Override
        public GalleryModelKt[] newArray(int size) {
            return new GalleryModelKt[size];
        }
    }
}
