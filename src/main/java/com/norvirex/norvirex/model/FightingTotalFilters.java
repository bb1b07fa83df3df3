/*
 * Wraps the list of overs values that Gson reads from the overs key. Its Parcel path writes
 * nothing and reads nothing, so the two sides stay in step, and an instance rebuilt through
 * CREATOR has overs unset.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FightingTotalFilters implements Parcelable {
    /**
     * Built through the marker constructor, which only forwards to the private one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("overs")
    private List<Integer> overs;

    public FightingTotalFilters() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<Integer> getOvers() {
        // Returns whatever Gson or setOvers stored, which is null when the key was absent or the
        // instance came from a parcel.
        return overs;
    }

    public final void setOvers( List<Integer> overs) {
        this.overs = overs;
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        // Only the null check runs and no field is written, which matches the empty read in the
        // Parcel constructor.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public static final class CREATOR implements Parcelable.Creator<FightingTotalFilters> {
        private CREATOR() {
        }

        @Override
        public FightingTotalFilters createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new FightingTotalFilters(parcel);
        }

        @Override
        public FightingTotalFilters[] newArray(int i) {
            return new FightingTotalFilters[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FightingTotalFilters( Parcel parcel) {
        this();

        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }
}
