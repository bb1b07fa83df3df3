/*
 * Represents a ground with its id, city id, active flag, name, coordinates, distance, match count
 * and selection state, and builds it from JSON, from a database cursor or from an Android Parcel.
 * The JSON constructor parses coordinates from strings into doubles, and the double setters keep
 * the string and double forms in step. getContentValue and the Cursor constructor use the same
 * seven column keys, so a saved row rebuilds only those seven fields; dates, distance and
 * selection are not stored there. writeToParcel and the Parcel constructor move all thirteen
 * fields in one fixed order.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.d7.g;
import com.microsoft.clarity.n7.m;

import org.json.JSONException;
import org.json.JSONObject;

public class Ground implements Parcelable {
    private int pkGroundId;
    private int fkCityId;
    private int isActive;
    private String groundName;
    private String createdDate;
    private String modifiedDate;
    /**
     * Each coordinate is held twice, as the raw string and as a parsed double; getLatitude and
     * getLongitude return the double.
     */
    private String latitude;
    private String longitude;
    private String distance;
    private boolean selected;
    private double dblLatitude;
    private double dblLongitude;
    private int matchCount;

    /**
     * getInt and getString throw JSONException when a key is missing, and the catch below then
     * ends parsing, so every later field keeps its default; for example a missing g.c leaves
     * groundName, latitude and matchCount as null, null and 0.
     */
    public Ground(JSONObject object) {
        try {
            pkGroundId = object.getInt(g.b);
            fkCityId = object.getInt(g.c);
            isActive = object.optInt(g.h);
            // The name comes from key g.g when present and otherwise from "name"; if neither
            // exists getString throws and parsing stops here.
            if (object.has(g.g))
                groundName = object.getString(g.g);
            else
                groundName = object.getString("name");
            // optString and optInt return "" and 0 for absent keys instead of throwing, so these
            // reads never abort parsing.
            latitude = object.optString(g.d);
            longitude = object.optString(g.e);
            distance = object.optString(g.f);
            // A blank string gives 0.0, and text that is not a number, such as "abc", also falls
            // back to 0.0, while "12.97" parses to 12.97.
            if (latitude.trim().length() == 0) {
                dblLatitude = 0.00;
            } else {
                try {
                    dblLatitude = Double.valueOf(latitude).doubleValue();
                } catch ( NumberFormatException e ) {
                    dblLatitude = 0.00;
                }
            }
            if (longitude.trim().length() == 0) {
                dblLongitude = 0.00;
            } else {
                try {
                    dblLongitude = Double.valueOf(longitude).doubleValue();
                } catch ( NumberFormatException e ) {
                    dblLongitude = 0.00;
                }
            }
            matchCount = object.optInt(g.i);
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Column keys come from m; latitude and longitude are stored as their double values, and
     * createdDate, modifiedDate, distance and selected are left out.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(m.b, getPkGroundId());
        values.put(m.c, getFkCityId());
        values.put(m.g, getIsActive());
        values.put(m.d, getGroundName());
        values.put(m.e, getLatitude());
        values.put(m.f, getLongitude());
        values.put(m.h, getMatchCount());
        return values;
    }

    /**
     * Keeps both forms in sync: passing 12.5 sets dblLatitude to 12.5 and latitude to "12.5".
     */
    public void setLatitude( double latitude ) {
        dblLatitude = latitude;
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude( double longitude ) {
        dblLongitude = longitude;
        this.longitude = String.valueOf(longitude);
    }

    public static final Parcelable.Creator<Ground> CREATOR = new Creator<Ground>() {


        @SuppressWarnings("unchecked")
        public Ground createFromParcel(Parcel in) {
            return new Ground(in);
        }

        public Ground[] newArray(int size) {
            return (new Ground[size]);
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(pkGroundId);
        parcel.writeInt(fkCityId);
        parcel.writeInt(isActive);
        parcel.writeString(groundName);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(distance);
        parcel.writeDouble(dblLatitude);
        parcel.writeDouble(dblLongitude);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(matchCount);
    }

    public Ground() {
    }

    /**
     * Reads the columns written by getContentValue; coordinates go through setLatitude and
     * setLongitude, so their string forms are filled as well.
     */
    public Ground(Cursor cursor) {
        this.setPkGroundId(cursor.getInt(cursor.getColumnIndex(m.b)));
        this.setFkCityId(cursor.getInt(cursor.getColumnIndex(m.c)));
        this.setIsActive(cursor.getInt(cursor.getColumnIndex(m.g)));
        this.setGroundName(cursor.getString(cursor.getColumnIndex
                (m.d)));
        this.setLatitude(cursor.getDouble(cursor.getColumnIndex(m.e)));
        this.setLongitude(cursor.getDouble(cursor.getColumnIndex(m.f)));
        this.setMatchCount(cursor.getInt(cursor.getColumnIndex(m.h)));
    }

    public Ground(Parcel in) {
        this.pkGroundId = in.readInt();
        this.fkCityId = in.readInt();
        this.isActive = in.readInt();
        this.groundName = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.distance = in.readString();
        this.dblLatitude = in.readDouble();
        this.dblLongitude = in.readDouble();
        // Any non-zero byte reads as selected, matching the 1 written for true.
        this.selected = in.readByte() != 0;
        this.matchCount = in.readInt();
    }

    /**
     * Builds a ground already marked as selected and without coordinates, so both doubles stay
     * 0.0.
     */
    public Ground(int pkGroundId, String name, int fkCityId) {
        this.setPkGroundId(pkGroundId);
        this.setGroundName(name);
        this.setFkCityId(fkCityId);
        this.setSelected(true);
    }

    /**
     * @return The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @return The distance
     */
    public String getDistance() {
        return distance;
    }

    /**
     * @param distance The distance
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * @return The fkCityId
     */
    public int getFkCityId() {
        return fkCityId;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    /**
     * @return The groundName
     */
    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    /**
     * @return The isActive
     */
    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * @return The latitude
     */
    public double getLatitude() {
        return dblLatitude;
    }

    /**
     * @return The longitude
     */
    public double getLongitude() {
        return dblLongitude;
    }

    /**
     * @return The matchCount
     */
    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    /**
     * @return The modifiedDate
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * @return The pkGroundId
     */
    public int getPkGroundId() {
        return pkGroundId;
    }

    public void setPkGroundId(int pkGroundId) {
        this.pkGroundId = pkGroundId;
    }

    /**
     * @return The selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @param selected The selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
