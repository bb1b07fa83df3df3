/*
 * Represents a shot type record that can be built four ways: by Gson through the annotated names,
 * from a JSONObject keyed by the j constants, from a database Cursor row, or from a Parcel.
 * getContentValue writes the same eight columns that the Cursor constructor reads, so a stored row
 * reads back the same way. The runs, balls and wickets tallies pass only through the Parcel and
 * the setters. The JSON constructor does not set createdDate or modifiedDate.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.microsoft.clarity.d7.j;
import com.microsoft.clarity.n7.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShotType implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private String createdDate;
    private String modifiedDate;
    /**
     * Gson maps the JSON key outs onto this field; the JSONObject constructor does not use these
     * annotations.
     */
    @SerializedName("outs") private int wickets;
    @SerializedName("runs") private int runs;
    @SerializedName("shot_image_name") private String shotImageName;
    @SerializedName("shot_name") private String shotName;
    private int bowlingTypeId;
    private int balls;
    private int isActive;
    private int pkShotTypeId;
    private int wagonPart;

    /**
     * Gson can use this constructor too; fields with no matching key keep 0 or null.
     */
    public ShotType() {
    }

    public ShotType(JSONObject jsonObject) {
        // Keys are read in order, and a missing or mistyped key throws at that point, so fields
        // read earlier keep their values and later ones stay 0 or null. The exception is only
        // printed, so the caller still gets an object. For example, if the key for shotName is
        // missing, pkShotTypeId, bowlingTypeId and wagonPart are set, but shotName, shotImageName
        // and isActive are not.
        try {
            pkShotTypeId = jsonObject.getInt(j.b);
            bowlingTypeId = jsonObject.getInt(j.c);
            wagonPart = jsonObject.getInt(j.d);
            shotName = jsonObject.getString(j.e);
            shotImageName = jsonObject.getString(j.f);
            isActive = jsonObject.getInt(j.g);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ShotType(Cursor cursor) {
        // Reads only the current row, so the caller must have moved the cursor onto a row first.
        // Each value comes from the column whose name is the matching a0 constant, the same names
        // getContentValue writes.
        pkShotTypeId = cursor.getInt(cursor.getColumnIndex(a0.b));
        bowlingTypeId = cursor.getInt(cursor.getColumnIndex(a0.c));
        wagonPart = cursor.getInt(cursor.getColumnIndex(a0.d));
        shotName = cursor.getString(cursor.getColumnIndex(a0.e));
        shotImageName = cursor.getString(cursor.getColumnIndex(a0.f));
        createdDate = cursor.getString(cursor.getColumnIndex(a0.g));
        modifiedDate = cursor.getString(cursor.getColumnIndex(a0.h));
        isActive = cursor.getInt(cursor.getColumnIndex(a0.i));
    }

    public ShotType(Parcel parcel) {
        // The read order must match writeToParcel exactly: seven ints, then four strings.
        // Reordering either side shifts every later field.
        pkShotTypeId = parcel.readInt();
        bowlingTypeId = parcel.readInt();
        wagonPart = parcel.readInt();
        runs = parcel.readInt();
        balls = parcel.readInt();
        wickets = parcel.readInt();
        isActive = parcel.readInt();
        shotName = parcel.readString();
        shotImageName = parcel.readString();
        createdDate = parcel.readString();
        modifiedDate = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public final int getBalls() {
        return balls;
    }

    public final int getBowlingTypeId() {
        return bowlingTypeId;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final String getModifiedDate() {
        return modifiedDate;
    }

    public final int getPkShotTypeId() {
        return pkShotTypeId;
    }

    public final int getRuns() {
        return runs;
    }

    public final String getShotImageName() {
        return shotImageName;
    }

    public final String getShotName() {
        return shotName;
    }

    public final int getWagonPart() {
        return wagonPart;
    }

    public final int getWickets() {
        return wickets;
    }

    /**
     * Active state is kept as an int, not a boolean, in the JSON, cursor and parcel paths alike.
     */
    public final int isActive() {
        return isActive;
    }

    public final void setActive(int active) {
        isActive = active;
    }

    public final void setBalls(int ballCount) {
        balls = ballCount;
    }

    public final void setBowlingTypeId(int typeId) {
        bowlingTypeId = typeId;
    }

    public final void setCreatedDate(String date) {
        createdDate = date;
    }

    public final void setModifiedDate(String date) {
        modifiedDate = date;
    }

    public final void setPkShotTypeId(int shotTypeId) {
        pkShotTypeId = shotTypeId;
    }

    public final void setRuns(int runCount) {
        runs = runCount;
    }

    public final void setShotImageName(String imageName) {
        shotImageName = imageName;
    }

    public final void setShotName(String name) {
        shotName = name;
    }

    public final void setWagonPart(int part) {
        wagonPart = part;
    }

    public final void setWickets(int wicketCount) {
        wickets = wicketCount;
    }

    /**
     * Builds a row from the columns the Cursor constructor reads; runs, balls and wickets are not
     * stored in it.
     */
    public final ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(a0.b, Integer.valueOf(pkShotTypeId));
        contentValues.put(a0.c, Integer.valueOf(bowlingTypeId));
        contentValues.put(a0.d, Integer.valueOf(wagonPart));
        contentValues.put(a0.e, shotName);
        contentValues.put(a0.f, shotImageName);
        contentValues.put(a0.g, createdDate);
        contentValues.put(a0.h, modifiedDate);
        contentValues.put(a0.i, Integer.valueOf(isActive));
        return contentValues;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(pkShotTypeId);
        parcel.writeInt(bowlingTypeId);
        parcel.writeInt(wagonPart);
        parcel.writeInt(runs);
        parcel.writeInt(balls);
        parcel.writeInt(wickets);
        parcel.writeInt(isActive);
        parcel.writeString(shotName);
        parcel.writeString(shotImageName);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
    }

    /**
     * Android reaches this class through the static CREATOR field to rebuild instances from a
     * parcel.
     */
    public static final class CREATOR implements Creator<ShotType> {
        private CREATOR() {
        }

        public ShotType createFromParcel(Parcel parcel) {
            return new ShotType(parcel);
        }

        public ShotType[] newArray(int size) {
            return new ShotType[size];
        }
    }
}
