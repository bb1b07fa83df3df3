/*
 * Holds one user's id, name, mobile number, profile photo, pro flag and selection flag, filled
 * from a JSON object, from explicit arguments or from a Parcel, and passed between Android
 * components as a Parcelable. writeToParcel writes userId, name, mobile, the selection byte,
 * profilePhoto, then isPlayerPro, and the Parcel constructor reads in that same order, so a field
 * added on one side must go at the same position on the other. The Parcel constructor rejects any
 * null string, so every string field must be non-null before the object is written.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ScorerModelKt implements Parcelable {

    /**
     * Built through the marker constructor with null because the no-argument CREATOR constructor
     * is private.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String mobile;
    private String name;
    private int isPlayerPro;
    /**
     * Not taken from JSON or the argument constructor; it starts false and changes only through
     * setSelected$app_gscplRelease or a Parcel.
     */
    private boolean isSelected;
    private String profilePhoto;
    private String userId;

    /**
     * Leaves every string null, so such an instance must have its strings set before it is written
     * to a Parcel and read back.
     */
    public ScorerModelKt() {
    }

    public ScorerModelKt(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
        // optString and optInt give the empty string and 0 for a missing key, so each string field
        // ends up non-null and the object can later be written to a Parcel and read back without
        // the null checks failing.
        this.userId = jSONObject.optString("user_id");
        this.name = jSONObject.optString("name");
        this.mobile = jSONObject.optString("mobile");
        this.profilePhoto = jSONObject.optString("profile_photo");
        this.isPlayerPro = jSONObject.optInt("is_player_pro");
    }

    /**
     * Each argument goes through Intrinsics.checkNotNull before it is stored; playerPro is unboxed to an int.
     */
    public ScorerModelKt(String userId, String name, String profilePhoto, String mobile, Integer playerPro) {
        Intrinsics.checkNotNull(userId);
        this.userId = userId;
        Intrinsics.checkNotNull(name);
        this.name = name;
        Intrinsics.checkNotNull(mobile);
        this.mobile = mobile;
        Intrinsics.checkNotNull(profilePhoto);
        this.profilePhoto = profilePhoto;
        Intrinsics.checkNotNull(playerPro);
        this.isPlayerPro = playerPro.intValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.userId);
        parcel.writeString(this.name);
        parcel.writeString(this.mobile);
        // The selection flag sits between mobile and profilePhoto in the stream as one byte, 1 for
        // true and 0 for false; the Parcel constructor decodes it at the same position.
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.profilePhoto);
        parcel.writeInt(this.isPlayerPro);
    }

    public static final class CREATOR implements Parcelable.Creator<ScorerModelKt> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public ScorerModelKt createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ScorerModelKt(parcel);
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this constructor exists only so CREATOR can be built from the
         * outer class.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public ScorerModelKt[] newArray(int i) {
            return new ScorerModelKt[i];
        }
    }

    /**
     * Each string read is passed to Intrinsics.checkNotNull before assignment, matching the string constructor.
     */
    public ScorerModelKt(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString);
        this.userId = readString;
        String readString2 = parcel.readString();
        Intrinsics.checkNotNull(readString2);
        this.name = readString2;
        String readString3 = parcel.readString();
        Intrinsics.checkNotNull(readString3);
        this.mobile = readString3;
        // Any nonzero byte reads as true.
        this.isSelected = parcel.readByte() != 0;
        String readString4 = parcel.readString();
        Intrinsics.checkNotNull(readString4);
        this.profilePhoto = readString4;
        this.isPlayerPro = parcel.readInt();
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProfilePhoto() {
        return this.profilePhoto;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final int isPlayerPro$app_gscplRelease() {
        return this.isPlayerPro;
    }

    public final boolean isSelected$app_gscplRelease() {
        return this.isSelected;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPlayerPro$app_gscplRelease(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public final void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public final void setSelected$app_gscplRelease(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
