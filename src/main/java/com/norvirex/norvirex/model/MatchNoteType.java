/*
 * Holds one match note type and moves it between a server JSONObject, a database Cursor,
 * ContentValues and a Parcel. JSON is read through h keys while the database side uses r keys, so
 * a change to one key set does not carry over to the other. The JSON path fills only five fields.
 * createdDate and modifiedDate come from the Cursor or a Parcel, or otherwise stay null.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.d7.h;
import com.microsoft.clarity.n7.r;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchNoteType implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<MatchNoteType> CREATOR = new Parcelable.Creator<MatchNoteType>() {
        @Override
        public MatchNoteType createFromParcel(Parcel parcel) {
            return new MatchNoteType(parcel);
        }

        @Override
        public MatchNoteType[] newArray(int size) {
            return new MatchNoteType[size];
        }
    };
    private int pkMatchNoteTypeID;
    private String typeCode;
    private String type;
    private String displayTemplate;
    private String createdDate;
    private String modifiedDate;
    private int isActive;

    /**
     * getInt and getString throw for a missing or unconvertible key, and the catch stops at the
     * first failure; for example, if the h.d key is absent, pkMatchNoteTypeID and typeCode are
     * set, while type and displayTemplate stay null and isActive stays 0.
     */
    public MatchNoteType(JSONObject jsonObject) {
        try {
            pkMatchNoteTypeID = jsonObject.getInt(h.b);
            typeCode = jsonObject.getString(h.c);
            type = jsonObject.getString(h.d);
            displayTemplate = jsonObject.getString(h.e);
            isActive = jsonObject.getInt(h.f);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For an object built from JSON, the two date columns are put as null, because that path never
     * sets them.
     */
    public ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(r.b, getPkMatchNoteTypeID());
        contentValues.put(r.c, getTypeCode());
        contentValues.put(r.d, getType());
        contentValues.put(r.e, getDisplayTemplate());
        contentValues.put(r.h, getIsActive());
        contentValues.put(r.f, getCreatedDate());
        contentValues.put(r.g, getModifiedDate());

        return contentValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The two ints go first and then the five strings; the Parcel constructor reads in this
        // same order, so any change must be made in both places or later fields shift.
        parcel.writeInt(pkMatchNoteTypeID);
        parcel.writeInt(isActive);
        parcel.writeString(typeCode);
        parcel.writeString(type);
        parcel.writeString(displayTemplate);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
    }

    public MatchNoteType(Parcel parcel) {
        this.pkMatchNoteTypeID = parcel.readInt();
        this.isActive = parcel.readInt();
        this.typeCode = parcel.readString();
        this.type = parcel.readString();
        this.displayTemplate = parcel.readString();
        this.createdDate = parcel.readString();
        this.modifiedDate = parcel.readString();
    }

    /**
     * The cursor must sit on a row whose columns include each r key; getColumnIndex returns -1 for
     * an absent column, and that index is passed straight to the get call.
     */
    public MatchNoteType(Cursor cursor) {

        setPkMatchNoteTypeID(
                cursor.getInt(
                        (cursor.getColumnIndex(r.b))));
        setTypeCode(
                cursor.getString(
                        (cursor.getColumnIndex(r.c))));
        setType(
                cursor.getString(
                        (cursor.getColumnIndex(r.d))));
        setDisplayTemplate(
                cursor.getString(
                        (cursor.getColumnIndex(r.e))));
        setCreatedDate(
                cursor.getString(
                        (cursor.getColumnIndex(r.f))));
        setModifiedDate(
                cursor.getString((cursor.getColumnIndex(r.g))));
        setIsActive(
                cursor.getInt((cursor.getColumnIndex(r.h))));

    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDisplayTemplate() {
        return this.displayTemplate;
    }

    public int getIsActive() {
        return this.isActive;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public int getPkMatchNoteTypeID() {
        return this.pkMatchNoteTypeID;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisplayTemplate(String displayTemplate) {
        this.displayTemplate = displayTemplate;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPkMatchNoteTypeID(int pkMatchNoteTypeID) {
        this.pkMatchNoteTypeID = pkMatchNoteTypeID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
