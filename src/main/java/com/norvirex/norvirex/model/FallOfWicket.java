/*
 * Describes one fall-of-wicket entry: match, team, dismissal type and dismissed player ids, run
 * and wicket counts, overs text, inning, balls and timestamps. It converts both to and from a
 * database row and to and from JSON. getContentValues and the Cursor constructor use the column
 * names in currentFile, and toJSON and the JSONObject constructor use the same names as JSON keys.
 * Because the two formats share those keys, the output of toJSON can be passed back into the
 * JSONObject constructor.
 */
package com.norvirex.norvirex.model;

import com.microsoft.clarity.dbtables.currentFile;

import org.json.JSONException;

public class FallOfWicket {
    /**
     * A long, unlike the int foreign keys. getContentValues treats zero or less as no id yet.
     */
    private long pkFallWicketId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkDismissTypeId;
    private int fkDismissPlayerId;
    private int run;
    private int wicket;
    private int inning;
    private java.lang.String overs;
    private java.lang.String createdDate;
    private java.lang.String modifiedDate;
    private int balls;
    
    /**
     * Leaves every number at 0 and every string null until the setters run.
     */
    public FallOfWicket() {
        super();
    }
    
    /**
     * Includes the primary key only when it is positive. An entry with the default 0 is written
     * without an id value, while one with pk 12 puts 12 under that column. All other fields are
     * always included.
     */
    public android.content.ContentValues getContentValues() {
        android.content.ContentValues values = new android.content.ContentValues();
        if (getPkFallWicketId() > 0L) {
            values.put(currentFile.PK_FALL_WICKET_ID, java.lang.Long.valueOf(getPkFallWicketId()));
        }
        values.put(currentFile.FK_MATCH_ID, java.lang.Integer.valueOf(getFkMatchId()));
        values.put(currentFile.FK_TEAM_ID, java.lang.Integer.valueOf(getFkTeamId()));
        values.put(currentFile.FK_DISMISS_TYPE_ID, java.lang.Integer.valueOf(getFkDismissTypeId()));
        values.put(currentFile.FK_DISMISS_PLAYER_ID, java.lang.Integer.valueOf(getFkDismissPlayerId()));
        values.put(currentFile.RUN, java.lang.Integer.valueOf(getRun()));
        values.put(currentFile.OVERS, getOvers());
        values.put(currentFile.WICKET, java.lang.Integer.valueOf(getWicket()));
        values.put(currentFile.CREATED_DATE, getCreatedDate());
        values.put(currentFile.MODIFIED_DATE, getModifiedDate());
        values.put(currentFile.INNING, java.lang.Integer.valueOf(getInning()));
        values.put(currentFile.BALLS, java.lang.Integer.valueOf(getBalls()));
        return values;
    }
    
    /**
     * Always writes the primary key, even when it is 0. A null overs or date is dropped, because
     * JSONObject.put with a null value removes the key, and the JSONObject constructor then reads
     * it back as an empty string.
     */
    public org.json.JSONObject toJSON() {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put(currentFile.PK_FALL_WICKET_ID, getPkFallWicketId());
            object.put(currentFile.FK_MATCH_ID, getFkMatchId());
            object.put(currentFile.FK_TEAM_ID, getFkTeamId());
            object.put(currentFile.FK_DISMISS_TYPE_ID, getFkDismissTypeId());
            object.put(currentFile.FK_DISMISS_PLAYER_ID, getFkDismissPlayerId());
            object.put(currentFile.RUN, getRun());
            object.put(currentFile.WICKET, getWicket());
            object.put(currentFile.OVERS, getOvers());
            object.put(currentFile.CREATED_DATE, getCreatedDate());
            object.put(currentFile.MODIFIED_DATE, getModifiedDate());
            object.put(currentFile.INNING, getInning());
            object.put(currentFile.BALLS, getBalls());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
    
    /**
     * Reads the cursor's current row by column name. The caller must already have moved the cursor
     * onto a row, and every listed column must be in the query's projection for getColumnIndex to
     * find it.
     */
    public FallOfWicket(@org.jetbrains.annotations.NotNull()
    android.database.Cursor cursor) {
        super();
        setPkFallWicketId(cursor.getLong(cursor.getColumnIndex(currentFile.PK_FALL_WICKET_ID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(currentFile.FK_MATCH_ID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(currentFile.FK_TEAM_ID)));
        setFkDismissTypeId(cursor.getInt(cursor.getColumnIndex(currentFile.FK_DISMISS_TYPE_ID)));
        setFkDismissPlayerId(cursor.getInt(cursor.getColumnIndex(currentFile.FK_DISMISS_PLAYER_ID)));
        setRun(cursor.getInt(cursor.getColumnIndex(currentFile.RUN)));
        setWicket(cursor.getInt(cursor.getColumnIndex(currentFile.WICKET)));
        setOvers(cursor.getString(cursor.getColumnIndex(currentFile.OVERS)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(currentFile.CREATED_DATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(currentFile.MODIFIED_DATE)));
        setInning(cursor.getInt(cursor.getColumnIndex(currentFile.INNING)));
        setBalls(cursor.getInt(cursor.getColumnIndex(currentFile.BALLS)));
    }
    
    /**
     * Uses the opt getters, so a missing or non-numeric key yields 0 for numbers and an empty
     * string for text, with no exception. For example, an object with only RUN set to 45 produces
     * run 45, inning 0 and overs "".
     */
    public FallOfWicket(@org.jetbrains.annotations.NotNull()
    org.json.JSONObject jsonObject) {
        super();
        pkFallWicketId = jsonObject.optLong(currentFile.PK_FALL_WICKET_ID);
        fkMatchId = jsonObject.optInt(currentFile.FK_MATCH_ID);
        fkTeamId = jsonObject.optInt(currentFile.FK_TEAM_ID);
        fkDismissPlayerId = jsonObject.optInt(currentFile.FK_DISMISS_PLAYER_ID);
        fkDismissTypeId = jsonObject.optInt(currentFile.FK_DISMISS_TYPE_ID);
        run = jsonObject.optInt(currentFile.RUN);
        wicket = jsonObject.optInt(currentFile.WICKET);
        overs = jsonObject.optString(currentFile.OVERS);
        createdDate = jsonObject.optString(currentFile.CREATED_DATE);
        modifiedDate = jsonObject.optString(currentFile.MODIFIED_DATE);
        inning = jsonObject.optInt(currentFile.INNING);
        balls = jsonObject.optInt(currentFile.BALLS);
    }
    
    public long getPkFallWicketId() {
        return pkFallWicketId;
    }
    
    public void setPkFallWicketId(long pkFallWicketId) {
        this.pkFallWicketId = pkFallWicketId;
    }
    
    public int getFkMatchId() {
        return fkMatchId;
    }
    
    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }
    
    public int getFkTeamId() {
        return fkTeamId;
    }
    
    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }
    
    public int getFkDismissTypeId() {
        return fkDismissTypeId;
    }
    
    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
    }
    
    public int getFkDismissPlayerId() {
        return fkDismissPlayerId;
    }
    
    public void setFkDismissPlayerId(int fkDismissPlayerId) {
        this.fkDismissPlayerId = fkDismissPlayerId;
    }
    
    public int getRun() {
        return run;
    }
    
    public void setRun(int run) {
        this.run = run;
    }
    
    public int getWicket() {
        return wicket;
    }
    
    public void setWicket(int wicket) {
        this.wicket = wicket;
    }
    
    public java.lang.String getOvers() {
        return overs;
    }
    
    public void setOvers(java.lang.String overs) {
        this.overs = overs;
    }
    
    public java.lang.String getModifiedDate() {
        return modifiedDate;
    }
    
    public void setModifiedDate(java.lang.String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
    
    public java.lang.String getCreatedDate() {
        return createdDate;
    }
    
    public void setCreatedDate(java.lang.String createdDate) {
        this.createdDate = createdDate;
    }
    
    public int getInning() {
        return inning;
    }
    
    public void setInning(int inning) {
        this.inning = inning;
    }
    
    public int getBalls() {
        return balls;
    }
    
    public void setBalls(int balls) {
        this.balls = balls;
    }
}
