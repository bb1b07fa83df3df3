/*
 * Describes one over with four nullable Integer values: the over, a power-play value, a power play
 * number and a disable value; the first three map to JSON keys through Gson. Each value crosses a
 * parcel as a presence byte, 0 for null or 1 followed by the int. The order is over, isPowerPlay,
 * powerPlayNumber, isDisable, and the Parcel constructor reads them back in that order. Callers
 * reach the Creator either through the CREATOR field or through Companion.getCREATOR, which return
 * the same instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PowerPlayOver implements android.os.Parcelable {

    /**
     * Single Companion instance whose only job is handing out CREATOR.
     */
    public static final com.norvirex.norvirex.model.PowerPlayOver.Companion Companion = new com.norvirex.norvirex.model.PowerPlayOver.Companion(null);

    /**
     * Anonymous Creator that delegates to the Parcel constructor; Companion.getCREATOR returns
     * this same object.
     */
    public static final android.os.Parcelable.Creator<com.norvirex.norvirex.model.PowerPlayOver> CREATOR = new android.os.Parcelable.Creator<com.norvirex.norvirex.model.PowerPlayOver>() {
        public PowerPlayOver createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new PowerPlayOver(parcel);
        }

        public PowerPlayOver[] newArray(int size) {
            return new PowerPlayOver[size];
        }
    };
    @Expose
    @SerializedName("power_play_number")
    private Integer powerPlayNumber;
    @Expose
    @SerializedName("over")
    private Integer over;
    @Expose
    @SerializedName("is_power_play")
    private Integer isPowerPlay;
    private Integer isDisable;

    /**
     * powerPlayNumber and isDisable stay null until their setters run.
     */
    public PowerPlayOver(Integer over, Integer isPowerPlay) {
        this.over = over;
        this.isPowerPlay = isPowerPlay;
    }

    public PowerPlayOver(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        // A 0 byte means null and no int follows; any other byte means an int follows. For
        // example, over 4 is stored as byte 1 then int 4, while a null over is the single byte 0.
        this.over = parcel.readByte() == ((byte) 0) ? (Integer) null : Integer.valueOf(parcel.readInt());
        this.isPowerPlay = parcel.readByte() == ((byte) 0) ? (Integer) null : Integer.valueOf(parcel.readInt());
        this.powerPlayNumber = parcel.readByte() == ((byte) 0) ? (Integer) null : Integer.valueOf(parcel.readInt());
        this.isDisable = parcel.readByte() == ((byte) 0) ? (Integer) null : Integer.valueOf(parcel.readInt());
    }

    public int describeContents() {
        return 0;
    }

    public final Integer getOver() {
        return this.over;
    }

    public final Integer getPowerPlayNumber() {
        return this.powerPlayNumber;
    }

    /**
     * Returns the boxed value, which can be null; unboxing it directly into an int would throw
     * NullPointerException.
     */
    public final Integer isDisable() {
        return this.isDisable;
    }

    public final Integer isPowerPlay() {
        return this.isPowerPlay;
    }

    public final void setDisable(Integer isDisable) {
        this.isDisable = isDisable;
    }

    public final void setOver(Integer over) {
        this.over = over;
    }

    public final void setPowerPlay(Integer isPowerPlay) {
        this.isPowerPlay = isPowerPlay;
    }

    public final void setPowerPlayNumber(Integer powerPlayNumber) {
        this.powerPlayNumber = powerPlayNumber;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The presence byte lets a null field survive the round trip, and it keeps intValue from
        // being called on null.
        if (this.over == null) {
            parcel.writeByte((byte) ((byte) 0));
        } else {
            parcel.writeByte((byte) ((byte) 1));
            parcel.writeInt(this.over.intValue());
        }
        if (this.isPowerPlay == null) {
            parcel.writeByte((byte) ((byte) 0));
        } else {
            parcel.writeByte((byte) ((byte) 1));
            parcel.writeInt(this.isPowerPlay.intValue());
        }
        if (this.powerPlayNumber == null) {
            parcel.writeByte((byte) ((byte) 0));
        } else {
            parcel.writeByte((byte) ((byte) 1));
            parcel.writeInt(this.powerPlayNumber.intValue());
        }
        if (this.isDisable == null) {
            parcel.writeByte((byte) ((byte) 0));
        } else {
            parcel.writeByte((byte) ((byte) 1));
            parcel.writeInt(this.isDisable.intValue());
        }
    }

    /**
     * Its private constructor and the marker overload leave the static Companion field as the only
     * instance created in this file.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Exposes the CREATOR to callers that reach it through Companion.
         */
        public final android.os.Parcelable.Creator<com.norvirex.norvirex.model.PowerPlayOver> getCREATOR() {
            return PowerPlayOver.CREATOR;
        }
    }
}
