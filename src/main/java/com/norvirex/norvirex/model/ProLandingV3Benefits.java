/*
 * Holds a titled list of ProLearnMoreData entries for a benefits section, read from JSON by Gson
 * and passed between components as a Parcelable that writes the title as a tagged value followed
 * by the list.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class ProLandingV3Benefits implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("data")
    private ArrayList<ProLearnMoreData> data = new ArrayList<>();


    /**
     * The data initializer has already made an empty list before this body runs, so readList
     * appends the parceled items into it; passing the ProLearnMoreData class loader lets each
     * element be rebuilt.
     */
    public ProLandingV3Benefits( Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        ArrayList<ProLearnMoreData> arrayList = this.data;
        Intrinsics.checkNotNull(arrayList);
        parcel.readList(arrayList, ProLearnMoreData.class.getClassLoader());
    }

    @Override
    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The order must mirror the constructor: title first, then the list.
        parcel.writeValue(this.title);
        parcel.writeList(this.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Creator<ProLandingV3Benefits> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProLandingV3Benefits createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProLandingV3Benefits(parcel);
        }

        @Override
        public ProLandingV3Benefits[] newArray(int i) {
            return new ProLandingV3Benefits[i];
        }
    }

    public ProLandingV3Benefits() {
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle( String str) {
        this.title = str;
    }

    public final ArrayList<ProLearnMoreData> getData() {
        return data;
    }

    public final void setData( ArrayList<ProLearnMoreData> arrayList) {
        this.data = arrayList;
    }
}
