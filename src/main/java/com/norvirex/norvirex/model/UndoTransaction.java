/*
 * Represents one undo record for a match, team, inning and ball, with a text table_old_row and an
 * int super-over flag, and converts it to and from SQLite rows. getContentValues and the Cursor
 * constructor use the same e0 constants as keys, so both sides must stay in step.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.e0;

public class UndoTransaction {
    private int fk_matchID;
    private int fk_teamID;
    private  String ball;
    private int inning;
    private String table_old_row;
    private int pk_ID;
    private  int isSuperOver;

    public UndoTransaction() {

    }

    /**
     * pk_ID is left out of these values, so an insert built from them does not set it; only the
     * Cursor constructor fills it, from e0.b.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put(e0.f, getBall());
        contentValues.put(e0.c, fk_matchID);
        contentValues.put(e0.d, fk_teamID);
        contentValues.put(e0.e, inning);
        contentValues.put(e0.g, getTable_old_row());
        contentValues.put(e0.h, getIsSuperOver());
        return contentValues;
    }
    /**
     * Reads only the row the cursor currently points at and does not move it, so the caller must
     * position the cursor first. getColumnIndex returns -1 for a column the query did not select.
     */
    public UndoTransaction(Cursor cursor){
        setPk_ID(cursor.getInt(cursor.getColumnIndex(e0.b)));
        setFk_matchID(cursor.getInt(cursor.getColumnIndex(e0.c)));
        setFk_teamID(cursor.getInt(cursor.getColumnIndex(e0.d)));
        setInning(cursor.getInt(cursor.getColumnIndex(e0.e)));
        setBall(cursor.getString(cursor.getColumnIndex(e0.f)));
        setTable_old_row(cursor.getString(cursor.getColumnIndex(e0.g)));
        setIsSuperOver(cursor.getInt(cursor.getColumnIndex(e0.h)));
    }
    /**
     * Leaves pk_ID at 0 until setPk_ID or a cursor read sets it.
     */
    public UndoTransaction(int fk_matchID, int fk_teamID, int inning, String ball, String table_old_row, int isSuperOver) {
        this.fk_matchID = fk_matchID;
        this.fk_teamID = fk_teamID;
        this.ball = ball;
        this.inning = inning;
        this.table_old_row = table_old_row;
        this.isSuperOver = isSuperOver;
    }

    public String getBall() {
        return ball;
    }

    public int getFk_matchID() {
        return fk_matchID;
    }

    public int getFk_teamID() {
        return fk_teamID;
    }

    public int getInning() {
        return inning;
    }

    public int getIsSuperOver() {
        return isSuperOver;
    }

    public int getPk_ID() {
        return pk_ID;
    }

    public String getTable_old_row() {
        return table_old_row;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setFk_matchID(int fk_matchID) {
        this.fk_matchID = fk_matchID;
    }

    public void setFk_teamID(int fk_teamID) {
        this.fk_teamID = fk_teamID;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setIsSuperOver(int isSuperOver) {
        this.isSuperOver = isSuperOver;
    }

    public void setPk_ID(int pk_ID) {
        this.pk_ID = pk_ID;
    }

    public void setTable_old_row(String table_old_row) {
        this.table_old_row = table_old_row;
    }
}
