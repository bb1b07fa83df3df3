/*
 * Carries one row of per-player statistics, taken from JSON by Gson keys and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * nine fields in the same order (boundaries, runs, balls, dots, name, sr, eco, isTotal, isOut),
 * because a parcel holds no field names and reading is purely positional. The static CREATOR is
 * the entry point Android uses to rebuild instances, and it simply calls the Parcel constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PastMatchFaceOffData implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * This field is bound to the JSON key "0s". Most figures here are kept as strings, so any
     * arithmetic needs parsing by the caller.
     */
    @Expose
    @SerializedName("0s")
    private String dots;

    @Expose
    @SerializedName("balls")
    private String balls;

    @Expose
    @SerializedName("boundaries")
    private String boundaries;

    @Expose
    @SerializedName("eco")
    private String eco;

    /**
     * The two flags are boxed Integer, so a flag absent from the payload reads as null rather than
     * 0.
     */
    @Expose
    @SerializedName("is_out")
    private Integer isOut;

    @Expose
    @SerializedName("is_total")
    private Integer isTotal;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("runs")
    private String runs;

    @Expose
    @SerializedName("sr")
    private String sr;

    /**
     * Each readValue reads back a type tag written by writeValue, so a field that was null when
     * written comes back null. Swapping two of these lines would, for example, put the runs string
     * into boundaries without any error.
     */
    public PastMatchFaceOffData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        boundaries = (String) parcel.readValue(String.class.getClassLoader());
        runs = (String) parcel.readValue(String.class.getClassLoader());
        balls = (String) parcel.readValue(String.class.getClassLoader());
        dots = (String) parcel.readValue(String.class.getClassLoader());
        name = (String) parcel.readValue(String.class.getClassLoader());
        sr = (String) parcel.readValue(String.class.getClassLoader());
        eco = (String) parcel.readValue(String.class.getClassLoader());
        // Integer.TYPE is the primitive int class, and its getClassLoader() returns null.
        // readValue still decodes the built-in Integer tag, and the cast then accepts either the
        // result or null.
        isTotal = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        isOut = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    /**
     * Returning zero reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBalls() {
        return balls;
    }

    public final String getBoundaries() {
        return boundaries;
    }

    public final String getDots() {
        return dots;
    }

    public final String getEco() {
        return eco;
    }

    public final String getName() {
        return name;
    }

    public final String getRuns() {
        return runs;
    }

    public final String getSr() {
        return sr;
    }

    /**
     * The flag accessors are not named as matching pairs (isOut with setOut, isTotal with
     * setTotal). Gson works on the fields, not on these methods.
     */
    public final Integer isOut() {
        return isOut;
    }

    public final Integer isTotal() {
        return isTotal;
    }

    public final void setBalls(String balls) {
        this.balls = balls;
    }

    public final void setBoundaries(String boundaries) {
        this.boundaries = boundaries;
    }

    public final void setDots(String dots) {
        this.dots = dots;
    }

    public final void setEco(String eco) {
        this.eco = eco;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOut(Integer isOut) {
        this.isOut = isOut;
    }

    public final void setRuns(String runs) {
        this.runs = runs;
    }

    public final void setSr(String sr) {
        this.sr = sr;
    }

    public final void setTotal(Integer isTotal) {
        this.isTotal = isTotal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(boundaries);
        parcel.writeValue(runs);
        parcel.writeValue(balls);
        parcel.writeValue(dots);
        parcel.writeValue(name);
        parcel.writeValue(sr);
        parcel.writeValue(eco);
        parcel.writeValue(isTotal);
        parcel.writeValue(isOut);
    }

    /**
     * newArray only allocates an array of the given size filled with nulls.
     */
    public static final class CREATOR implements Parcelable.Creator<PastMatchFaceOffData> {
        private CREATOR() {
        }

        @Override
        public PastMatchFaceOffData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PastMatchFaceOffData(parcel);
        }

        @Override
        public PastMatchFaceOffData[] newArray(int size) {
            return new PastMatchFaceOffData[size];
        }

        /**
         * The marker argument is ignored, and the call delegates to the private constructor; the
         * static CREATOR field is built this way.
         */
        public CREATOR(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
