/*
 * Holds one country's settings and moves them between four forms: name, codes, currency symbol,
 * mobile number length limits and a set of int flags. A row is read from a database Cursor using
 * the column constants in i, and a server record from a JSONObject using the keys in d.
 * getContentValue turns the object back into ContentValues under the same i columns, and
 * writeToParcel with the Parcel constructor carries it between Android components. The Cursor and
 * Parcel paths fill every field, while the JSON path leaves both dates null and getContentValue
 * never writes them.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.d7.d;
import com.microsoft.clarity.n7.i;

import org.json.JSONObject;

public class Country implements Parcelable {
    private int pk_CountryId;
    private String countryName;
    private String countryShortName;
    private int mobileMaxLength;
    private int mobileMinLength;
    private String currencySymbol;
    /**
     * Flag fields are kept as plain ints exactly as read from the cursor, JSON or parcel; nothing
     * here converts or range-checks them, so any value passes through unchanged.
     */
    private int isActive;
    /**
     * Spelled as it stands in the accessors; getContentValue treats a value of 0 or less as absent
     * and skips its column.
     */
    private int postion;
    private String countryCode;
    private int isEmailLoginEnabled;
    private int isHavingState;
    private int isVerifyKitLoginEnabled;
    private int isCaptchaEnabled;
    private int isDefaultPinEnable;
    /**
     * Only the Cursor and Parcel constructors set the two dates; getContentValue does not write
     * them.
     */
    private String createdDate;
    private String modifiedDate;
    private int isMobileLoginEnabled;
    private int isOtplessEnabled;

    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor onto a row
     * first. Each column index is looked up by name on every call. The constants are not paired
     * with fields in letter order: isActive comes from i.l and postion from i.k, the same pairing
     * getContentValue uses.
     */
    public Country(Cursor crs) {
        setPk_CountryId(crs.getInt(crs.getColumnIndex(i.b)));
        setCountryCode(crs.getString(crs.getColumnIndex(i.c)));
        setCountryName(crs.getString(crs.getColumnIndex(i.d)));
        setCountryShortName(crs.getString(crs.getColumnIndex(i.e)));
        setMobileMaxLength(crs.getInt(crs.getColumnIndex(i.f)));
        setMobileMinLength(crs.getInt(crs.getColumnIndex(i.g)));
        setCurrencySymbol(crs.getString(crs.getColumnIndex(i.h)));
        setIsActive(crs.getInt(crs.getColumnIndex(i.l)));
        setPostion(crs.getInt(crs.getColumnIndex(i.k)));
        setIsEmailLoginEnabled(crs.getInt(crs.getColumnIndex(i.m)));
        setIsHavingState(crs.getInt(crs.getColumnIndex(i.n)));
        setIsVerifyKitLoginEnabled(crs.getInt(crs.getColumnIndex(i.o)));
        setIsCaptchaEnabled(crs.getInt(crs.getColumnIndex(i.p)));
        setIsDefaultPinEnable(crs.getInt(crs.getColumnIndex(i.q)));
        setCreatedDate(crs.getString(crs.getColumnIndex(i.i)));
        setModifiedDate(crs.getString(crs.getColumnIndex(i.j)));
        setIsMobileLoginEnabled(crs.getInt(crs.getColumnIndex(i.r)));
        setIsOtplessEnabled(crs.getInt(crs.getColumnIndex(i.s)));
    }

    /**
     * Uses optInt and optString, so a missing or unconvertible key yields 0 or an empty string
     * instead of throwing; a record without the position key therefore ends up with postion 0. The
     * d keys do not line up letter for letter with the i columns (isActive is d.i here but i.l in
     * the cursor path), so a mapping change must be made separately in each. Dates are not read
     * and stay null.
     */
    public Country(JSONObject jsonObject) {
        pk_CountryId = jsonObject.optInt(d.b);
        countryName = jsonObject.optString(d.d);
        countryShortName = jsonObject.optString(d.e);
        mobileMaxLength = jsonObject.optInt(d.f);
        mobileMinLength = jsonObject.optInt(d.g);
        currencySymbol = jsonObject.optString(d.h);
        countryCode = jsonObject.optString(d.c);
        isActive = jsonObject.optInt(d.i);
        postion = jsonObject.optInt(d.j);
        isEmailLoginEnabled = jsonObject.optInt(d.k);
        isHavingState = jsonObject.optInt(d.l);
        isVerifyKitLoginEnabled = jsonObject.optInt(d.m);
        isCaptchaEnabled = jsonObject.optInt(d.n);
        isDefaultPinEnable = jsonObject.optInt(d.o);
        isMobileLoginEnabled = jsonObject.optInt(d.p);
        isOtplessEnabled = jsonObject.optInt(d.q);
    }

    /**
     * Builds the values for a database insert or update of this country; the id goes in under i.b
     * like every other column, and the two dates are left out.
     */
    public ContentValues getContentValue() {
        ContentValues countryCV = new ContentValues();
        countryCV.put(i.b, getPk_CountryId());
        countryCV.put(i.d, getCountryName());
        countryCV.put(i.e, getCountryShortName());
        countryCV.put(i.f, getMobileMaxLength());
        countryCV.put(i.g, getMobileMinLength());
        countryCV.put(i.h, getCurrencySymbol());
        countryCV.put(i.c, getCountryCode());
        countryCV.put(i.l, getIsActive());
        countryCV.put(i.m, getIsEmailLoginEnabled());
        countryCV.put(i.n, getIsHavingState());
        countryCV.put(i.o, getIsVerifyKitLoginEnabled());
        countryCV.put(i.p, getIsCaptchaEnabled());
        countryCV.put(i.q, getIsDefaultPinEnable());
        countryCV.put(i.r, getIsMobileLoginEnabled());
        countryCV.put(i.s, getIsOtplessEnabled());
        // A position of 3 is stored under i.k. A position of 0, as produced by a JSON record
        // lacking that key, leaves the column out. An update then keeps the position already
        // stored, and an insert falls back to the table's default.
        if (getPostion() > 0) {
            countryCV.put(i.k, getPostion());
        }
        return countryCV;
    }

    /**
     * Android finds this through the field name CREATOR when rebuilding Country objects from a
     * Parcel; it only delegates to the Parcel constructor or allocates an empty array.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(pk_CountryId);
        parcel.writeInt(isActive);
        parcel.writeInt(mobileMaxLength);
        parcel.writeInt(mobileMinLength);
        parcel.writeInt(postion);
        parcel.writeInt(isEmailLoginEnabled);
        parcel.writeInt(isHavingState);
        parcel.writeInt(isVerifyKitLoginEnabled);
        parcel.writeInt(isCaptchaEnabled);
        parcel.writeInt(isDefaultPinEnable);
        parcel.writeInt(isMobileLoginEnabled);
        parcel.writeInt(isOtplessEnabled);
        parcel.writeString(countryName);
        parcel.writeString(countryShortName);
        parcel.writeString(countryCode);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
        parcel.writeString(currencySymbol);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: twelve ints, then the six strings from
     * countryName to currencySymbol.
     */
    public Country(Parcel in) {
        pk_CountryId = in.readInt();
        isActive = in.readInt();
        mobileMaxLength = in.readInt();
        mobileMinLength = in.readInt();
        postion = in.readInt();
        isEmailLoginEnabled = in.readInt();
        isHavingState = in.readInt();
        isVerifyKitLoginEnabled = in.readInt();
        isCaptchaEnabled = in.readInt();
        isDefaultPinEnable = in.readInt();
        isMobileLoginEnabled = in.readInt();
        isOtplessEnabled = in.readInt();
        countryName = in.readString();
        countryShortName = in.readString();
        countryCode = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        currencySymbol = in.readString();
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsCaptchaEnabled() {
        return isCaptchaEnabled;
    }

    public int getIsDefaultPinEnable() {
        return isDefaultPinEnable;
    }

    public int getIsEmailLoginEnabled() {
        return isEmailLoginEnabled;
    }

    public int getIsHavingState() {
        return isHavingState;
    }

    public int getIsMobileLoginEnabled() {
        return isMobileLoginEnabled;
    }

    public int getIsOtplessEnabled() {
        return isOtplessEnabled;
    }

    public int getIsVerifyKitLoginEnabled() {
        return isVerifyKitLoginEnabled;
    }

    public int getMobileMaxLength() {
        return mobileMaxLength;
    }

    public int getMobileMinLength() {
        return mobileMinLength;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * This id is the value stored under column i.b by getContentValue and read from it by the
     * Cursor constructor.
     */
    public int getPk_CountryId() {
        return pk_CountryId;
    }

    public int getPostion() {
        return postion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsCaptchaEnabled(int isCaptchaEnabled) {
        this.isCaptchaEnabled = isCaptchaEnabled;
    }

    public void setIsDefaultPinEnable(int isDefaultPinEnable) {
        this.isDefaultPinEnable = isDefaultPinEnable;
    }

    public void setIsEmailLoginEnabled(int isEmailLoginEnabled) {
        this.isEmailLoginEnabled = isEmailLoginEnabled;
    }

    public void setIsHavingState(int isHavingState) {
        this.isHavingState = isHavingState;
    }

    public void setIsMobileLoginEnabled(int isMobileLoginEnabled) {
        this.isMobileLoginEnabled = isMobileLoginEnabled;
    }

    public void setIsOtplessEnabled(int isOtplessEnabled) {
        this.isOtplessEnabled = isOtplessEnabled;
    }

    public void setIsVerifyKitLoginEnabled(int isVerifyKitLoginEnabled) {
        this.isVerifyKitLoginEnabled = isVerifyKitLoginEnabled;
    }

    public void setMobileMaxLength(int mobileMaxLength) {
        this.mobileMaxLength = mobileMaxLength;
    }

    public void setMobileMinLength(int mobileMinLength) {
        this.mobileMinLength = mobileMinLength;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPk_CountryId(int pk_CountryId) {
        this.pk_CountryId = pk_CountryId;
    }

    /**
     * A value of 0 or below set here is not written by getContentValue.
     */
    public void setPostion(int postion) {
        this.postion = postion;
    }
}
