/*
 * Holds one contact entry for inviting: a name, a mobile number, a country code, whether it is
 * marked as invited, and whether it is selected. It can be built from plain values, from a JSON
 * object, or from a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order so that a parceled copy reads back intact.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class ContactInviteModel implements Parcelable {
    private String contactName;

    private String mobile;

    private String countryCode;

    private boolean isInvite;

    private boolean isSelected;

    public ContactInviteModel() {
        // Empty constructor
    }

    public ContactInviteModel(String name, String mobile, String countryCode) {
        this.contactName = name;
        this.mobile = mobile;
        this.countryCode = countryCode;
    }

    /**
     * isInvite is true only when "is_invite" is exactly 1; a missing key reads as 0, so false.
     * Missing string keys become empty strings rather than null, and isSelected is not read from
     * JSON, so it starts false.
     */
    public ContactInviteModel(JSONObject jsonObject) {
        this.contactName = jsonObject.optString("name");
        this.mobile = jsonObject.optString("mobile");
        this.countryCode = jsonObject.optString("countryCode");
        this.isInvite = jsonObject.optInt("is_invite") == 1;
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, then isInvite and isSelected
     * as one byte each.
     */
    public ContactInviteModel(Parcel parcel) {
        this.contactName = parcel.readString();
        this.mobile = parcel.readString();
        this.countryCode = parcel.readString();
        this.isInvite = parcel.readByte() != 0;
        this.isSelected = parcel.readByte() != 0;
    }

    public static final CREATOR CREATOR = new CREATOR();

    public final boolean isInvite() {
        return this.isInvite;
    }

    public final void setInvite(boolean isInvite) {
        this.isInvite = isInvite;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.contactName);
        parcel.writeString(this.mobile);
        parcel.writeString(this.countryCode);
        // Booleans are written as bytes, 1 for true and 0 for false; the Parcel constructor treats
        // any nonzero byte as true.
        parcel.writeByte((byte) (this.isInvite ? 1 : 0));
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<ContactInviteModel> {
        @Override
        public ContactInviteModel createFromParcel(Parcel parcel) {
            return new ContactInviteModel(parcel);
        }

        @Override
        public ContactInviteModel[] newArray(int size) {
            return new ContactInviteModel[size];
        }

        /**
         * The private constructor leaves the static CREATOR field as the only instance.
         */
        private CREATOR() {
        }
    }
}
