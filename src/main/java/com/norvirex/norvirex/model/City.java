/*
 * Represents a city that can be built from a JSONObject, from a Parcel, from a database Cursor
 * row, or empty, and that can be written back as ContentValues or a Parcel. Identity rests on
 * pkCityId alone: equals, hashCode and compareTo all use it, so two City objects with the same id
 * but different names count as equal. Each source fills a different subset of fields. The Cursor
 * constructor and getContentValue share the same five keys, so a row written from getContentValue
 * reads back through the Cursor constructor.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.clarity.d7.c;
import com.microsoft.clarity.n7.h;

import org.json.JSONObject;

public class City implements Parcelable, Comparable<City> {

    @Expose
    @SerializedName("city_id")
    int pkCityId;
    @Expose
    @SerializedName("city_mapping_id")
    int cityMappingId;
    @Expose
    @SerializedName("city_name")
    String cityName;
    private String createdDate;
    private String modifiedDate;
    private int fkCountryId;
    private int fkStateId;
    private int isActive;
    private int activeUsers;

    /**
     * optInt gives 0 and optString gives "" for a missing key, so absent keys never throw.
     * cityMappingId, createdDate and modifiedDate are not read here and stay 0 or null.
     */
    public City(JSONObject jsonObject) {
        pkCityId = jsonObject.optInt(c.b);
        fkStateId = jsonObject.optInt(c.d);
        fkCountryId = jsonObject.optInt(c.c);
        isActive = jsonObject.optInt(c.g);
        cityName = jsonObject.optString(c.e);
        activeUsers = jsonObject.optInt(c.f);
    }


    public City() {
    }

    /**
     * hashCode uses the same pkCityId, so City objects that are equal here land together in
     * hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof City)) {
            return false;
        }

        City inCityObj = (City) obj;
        return (this.pkCityId == inCityObj.pkCityId);
    }

    @Override
    public int hashCode() {
        return pkCityId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: five ints, three strings, then activeUsers.
     * Changing one side alone misaligns every later value.
     */
    public City(Parcel in) {
        pkCityId = in.readInt();
        cityMappingId = in.readInt();
        fkCountryId = in.readInt();
        fkStateId = in.readInt();
        isActive = in.readInt();
        cityName = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        activeUsers = in.readInt();
    }

    /**
     * Fills five fields from the current row by column name, so the cursor must already sit on a
     * row. activeUsers, cityMappingId and both dates stay at their defaults.
     */
    public City(Cursor cursor) {
        setPkCityId(cursor.getInt(cursor.getColumnIndex(h.b)));
        setFkStateId(cursor.getInt(cursor.getColumnIndex(h.d)));
        setFkCountryId(cursor.getInt(cursor.getColumnIndex(h.c)));
        setCityName(cursor.getString(cursor.getColumnIndex(h.e)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(h.f)));
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getActiveUsers() {
        return activeUsers;
    }

    public int getCityMappingId() {
        return cityMappingId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getFkCountryId() {
        return fkCountryId;
    }

    public int getFkStateId() {
        return fkStateId;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getPkCityId() {
        return pkCityId;
    }

    public void setActiveUsers(int activeUsers) {
        this.activeUsers = activeUsers;
    }

    public void setCityMappingId(int cityMappingId) {
        this.cityMappingId = cityMappingId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFkCountryId(int fkCountryId) {
        this.fkCountryId = fkCountryId;
    }

    public void setFkStateId(int fkStateId) {
        this.fkStateId = fkStateId;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPkCityId(int pkCityId) {
        this.pkCityId = pkCityId;
    }

    /**
     * Stores only the five fields the Cursor constructor reads, under the same keys.
     */
    public ContentValues getContentValue() {
        ContentValues cv = new ContentValues();
        cv.put(h.b, getPkCityId());
        cv.put(h.d, getFkStateId());
        cv.put(h.c, getFkCountryId());

        cv.put(h.f, getIsActive());
        cv.put(h.e, getCityName());
        return cv;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pkCityId);
        dest.writeInt(cityMappingId);
        dest.writeInt(fkCountryId);
        dest.writeInt(fkStateId);
        dest.writeInt(isActive);
        dest.writeString(cityName);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(activeUsers);
    }

    /**
     * Orders by ascending pkCityId. For example, ids 3 and 7 give a negative result, so 3 sorts
     * first.
     */
    @Override
    public int compareTo(City another) {
        return Float.compare(this.pkCityId, another.pkCityId);
    }
}
