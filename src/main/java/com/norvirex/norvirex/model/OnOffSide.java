/*
 * Holds a run total and a list of StatesModel entries, filled by Gson from the runs and area keys
 * and passed between components as a Parcelable. The no-arg constructor leaves the defaults of 0
 * and an empty list. The Parcel constructor calls it first and then overwrites both fields.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OnOffSide implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("runs")
    private Integer runs = 0;
    @Expose
    @SerializedName("area")
    private List<StatesModel> area = new ArrayList<>();

    public final List<StatesModel> getArea() {
        return area;
    }

    public final Integer getRuns() {
        return runs;
    }

    public final void setArea(List<StatesModel> list) {
        // checkNotNullParameter throws on null, so this setter can never make area null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.area = list;
    }

    public final void setRuns(Integer num) {
        this.runs = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue tags the value with its type, so a null runs survives the round trip.
        parcel.writeValue(this.runs);
        parcel.writeTypedList(this.area);
    }

    public OnOffSide(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Integer num = null;
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // A non-Integer value, including a written null, leaves runs null rather than the default
        // 0.
        this.runs = readValue instanceof Integer ? (Integer) readValue : num;
        ArrayList createTypedArrayList = parcel.createTypedArrayList(StatesModel.CREATOR);
        // Throws if the parcel held a null list, so area is never null after unparceling.
        Intrinsics.checkNotNull(createTypedArrayList);
        this.area = createTypedArrayList;
    }

    public OnOffSide() {
    }

    public static final class CREATOR implements Parcelable.Creator<OnOffSide> {
        /**
         * The marker argument is ignored, and this constructor only forwards to the private one.
         */
        public CREATOR(DefaultConstructorMarker gVar) {
            this();
        }

        @Override
        public OnOffSide createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OnOffSide(parcel);
        }

        @Override
        public OnOffSide[] newArray(int i) {
            return new OnOffSide[i];
        }

        private CREATOR() {
        }
    }
}
