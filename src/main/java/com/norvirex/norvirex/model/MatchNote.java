/*
 * Maps one match note between three forms: a database Cursor row, ContentValues for writes, and a
 * JSONObject. Every form uses the same set of q keys, so a note read by either constructor is
 * written by getContentValues or toJSON under matching names. The class does no work beyond
 * copying values: ids, innings, day and run are ints, while ball, data and the two dates are
 * strings. Defaults depend on the source. The Cursor constructor takes whatever the row holds,
 * while the JSON constructor gives 0 or an empty string for each missing key.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.q;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchNote {
    private int pkMatchNoteID;

    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerID;
    private int day;
    private int run;
    private int fkMatchNoteTypeID;
    private int isCloseOfPlay;
    private int innings;
    private int fkCreatedBy;
    private String data;
    private String createdDate;
    private String modifiedDate;
    private String ball;

    /**
     * The cursor must already be positioned on a row, and each q column must be in its projection;
     * getColumnIndex returns -1 for a column the cursor lacks, and that -1 is passed straight to
     * the get call.
     */
    public MatchNote(Cursor cursor) {

        setPkMatchNoteID(
                cursor.getInt((cursor.getColumnIndex(q.b))));
        setFkTeamId(
                cursor.getInt((cursor.getColumnIndex(q.d))));
        setFkMatchId(
                cursor.getInt(cursor.getColumnIndex(q.c)));
        setFkPlayerID(
                cursor.getInt((cursor.getColumnIndex(q.e))));
        setInnings(
                cursor.getInt((cursor.getColumnIndex(q.f))));
        setDay(
                cursor.getInt((cursor.getColumnIndex(q.g))));
        setRun(
                cursor.getInt((cursor.getColumnIndex(q.h))));
        // The ball value is read from the cursor here, and getContentValues writes it back.
        // A round trip from cursor to ContentValues keeps it.
        setBall(
                cursor.getString((cursor.getColumnIndex(q.i))));
        setFkMatchNoteTypeID(
                cursor.getInt((cursor.getColumnIndex(q.j))));
        setFkCreatedBy(
                cursor.getInt((cursor.getColumnIndex(q.m))));
        // isCloseOfPlay is kept as the raw int from the row, not a boolean, so any number stored
        // there comes through unchanged.
        setIsCloseOfPlay(cursor.getInt((cursor.getColumnIndex(q.l))));
        setData(cursor.getString((cursor.getColumnIndex(q.k))));
        setCreatedDate(cursor.getString((cursor.getColumnIndex(q.n))));
        setModifiedDate(
                cursor.getString((cursor.getColumnIndex(q.o))));
    }

    /**
     * The ball (q.i) is put in this map with the other columns, so an insert or update writes
     * it. pkMatchNoteID is put as well, so a write targets that key.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(q.b, getPkMatchNoteID());
        contentValues.put(q.c, getFkMatchId());
        contentValues.put(q.d, getFkTeamId());
        contentValues.put(q.e, getFkPlayerID());
        contentValues.put(q.f, getInnings());
        contentValues.put(q.g, getDay());
        contentValues.put(q.h, getRun());
        contentValues.put(q.i, getBall());
        contentValues.put(q.j, getFkMatchNoteTypeID());
        contentValues.put(q.m, getFkCreatedBy());
        contentValues.put(q.l, getIsCloseOfPlay());
        contentValues.put(q.k, getData());
        // A null String is put as a null value, so a note whose dates were never set writes NULL
        // into those columns.
        contentValues.put(q.n, getCreatedDate());
        contentValues.put(q.o, getModifiedDate());
        return contentValues;
    }

    /**
     * Builds the same key set as getContentValues, but as JSON; a JSONException from put is only
     * printed, so the caller still gets the object with whatever keys were added before the
     * failure.
     */
    public JSONObject toJSON() {
        JSONObject jObjAllData = new JSONObject();

        try {
            jObjAllData.put(q.b, getPkMatchNoteID());
            jObjAllData.put(q.c, getFkMatchId());
            jObjAllData.put(q.d, getFkTeamId());
            jObjAllData.put(q.e, getFkPlayerID());
            jObjAllData.put(q.f, getInnings());
            jObjAllData.put(q.g, getDay());
            jObjAllData.put(q.h, getRun());
            // org.json's put with a null value removes the key instead of storing null, so a note
            // whose ball is null yields JSON without that key, and the JSON constructor then reads
            // it back as an empty string.
            jObjAllData.put(q.i, getBall());
            jObjAllData.put(q.j, getFkMatchNoteTypeID());
            jObjAllData.put(q.m, getFkCreatedBy());
            jObjAllData.put(q.l, getIsCloseOfPlay());
            jObjAllData.put(q.k, getData());
            jObjAllData.put(q.n, getCreatedDate());
            jObjAllData.put(q.o, getModifiedDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObjAllData;
    }

    /**
     * Each opt call falls back when its key is absent; for example, JSON holding only q.b as 5
     * gives pkMatchNoteID 5, 0 for every other int and an empty string for every string.
     */
    public MatchNote(JSONObject jsonObject) {
        setPkMatchNoteID(jsonObject.optInt(q.b));
        setFkTeamId(jsonObject.optInt(q.d));
        setFkMatchId(jsonObject.optInt(q.c));
        setFkPlayerID(jsonObject.optInt(q.e));
        setInnings(jsonObject.optInt(q.f));
        setDay(jsonObject.optInt(q.g));
        setRun(jsonObject.optInt(q.h));
        setBall(jsonObject.optString(q.i));
        setFkMatchNoteTypeID(jsonObject.optInt(q.j));
        setFkCreatedBy(jsonObject.optInt(q.m));
        setIsCloseOfPlay(jsonObject.optInt(q.l));
        setData(jsonObject.optString(q.k));
        setCreatedDate(jsonObject.optString(q.n));
        setModifiedDate(jsonObject.optString(q.o));
    }

    public String getBall() {
        return this.ball;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getData() {
        return this.data;
    }

    public int getDay() {
        return this.day;
    }

    public int getFkCreatedBy() {
        return this.fkCreatedBy;
    }

    public int getFkMatchId() {
        return this.fkMatchId;
    }

    public int getFkMatchNoteTypeID() {
        return this.fkMatchNoteTypeID;
    }

    public int getFkPlayerID() {
        return this.fkPlayerID;
    }

    public int getFkTeamId() {
        return this.fkTeamId;
    }

    public int getInnings() {
        return this.innings;
    }

    public int getIsCloseOfPlay() {
        return this.isCloseOfPlay;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public int getPkMatchNoteID() {
        return this.pkMatchNoteID;
    }

    public int getRun() {
        return this.run;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public void setFkMatchNoteTypeID(int fkMatchNoteTypeID) {
        this.fkMatchNoteTypeID = fkMatchNoteTypeID;
    }

    public void setFkPlayerID(int fkPlayerID) {
        this.fkPlayerID = fkPlayerID;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public void setIsCloseOfPlay(int isCloseOfPlay) {
        this.isCloseOfPlay = isCloseOfPlay;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPkMatchNoteID(int pkMatchNoteID) {
        this.pkMatchNoteID = pkMatchNoteID;
    }

    public void setRun(int run) {
        this.run = run;
    }
}
