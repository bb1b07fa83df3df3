/*
 * Records one audit event for a match (team, innings, over, ball, event text and a timestamp) and
 * maps it to and from a database row. The six-argument constructor creates a new event stamped
 * with AppUtils.getCurrentDateTime(), getContentValues turns it into column values for a write,
 * and the Cursor constructor rebuilds a stored row including its primary key. toString gives a
 * one-line summary for logs.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.database.MatchAuditLogColumns;
import com.microsoft.clarity.utils.AppUtils;

import java.util.Locale;

/**
 * This class contain attributes for Audit Log.
 */
public class MatchAuditLog {
    /**
     * Set only by the Cursor constructor or the setter, so an event made with the six-argument
     * constructor holds 0 here.
     */
    private int pkMatchAuditLogID;
    private int fkMatchId;
    private int fkTeamId;
    private int innings;
    private int over;
    private String ball;
    private String event;
    private String eventDateTime;

    /**
     * The timestamp is taken at construction, not when the row is written, so building an event
     * and saving it later records the earlier time.
     */
    public MatchAuditLog(int fkMatchId, int fkTeamId, int innings, int over, String ball, String event) {
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.innings = innings;
        this.over = over;
        this.ball = ball;
        this.event = event;
        this.eventDateTime = AppUtils.getCurrentDateTime();
    }

    /**
     * To Get the content values for fields
     *
     * @return ContentValue type objects
     */
    public ContentValues getContentValues() {
        // The primary key is left out, so these values never set pkMatchAuditLogID; every other
        // field, including the timestamp, is included.
        ContentValues values = new ContentValues();
        values.put(MatchAuditLogColumns.FK_MATCH_ID, getFkMatchId());
        values.put(MatchAuditLogColumns.FK_TEAM_ID, getFkTeamId());
        values.put(MatchAuditLogColumns.INNINGS, getInnings());
        values.put(MatchAuditLogColumns.OVER, getOver());
        values.put(MatchAuditLogColumns.BALL, getBall());
        values.put(MatchAuditLogColumns.EVENT, getEvent());
        values.put(MatchAuditLogColumns.EVENT_DATE_TIME, getEventDateTime());
        return values;
    }

    /**
     * To initalize fields from cursor
     *
     * @param cursor - contains matchAuditLog fields
     */
    public MatchAuditLog(Cursor cursor) {
        // Reads the cursor's current row without moving it, so the caller must position the cursor
        // first, and the row must contain all eight columns named here.
        setPkMatchAuditLogID(cursor.getInt(cursor.getColumnIndex(MatchAuditLogColumns.PK_MATCH_AUDIT_LOG_ID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(MatchAuditLogColumns.FK_MATCH_ID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(MatchAuditLogColumns.FK_TEAM_ID)));
        setInnings(cursor.getInt(cursor.getColumnIndex(MatchAuditLogColumns.INNINGS)));
        setOver(cursor.getInt(cursor.getColumnIndex(MatchAuditLogColumns.OVER)));
        setBall(cursor.getString(cursor.getColumnIndex(MatchAuditLogColumns.BALL)));
        setEvent(cursor.getString(cursor.getColumnIndex(MatchAuditLogColumns.EVENT)));
        setEventDateTime(cursor.getString(cursor.getColumnIndex(MatchAuditLogColumns.EVENT_DATE_TIME)));
    }


    public String getBall() {
        return ball;
    }

    public String getEvent() {
        return event;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public int getInnings() {
        return innings;
    }

    public int getOver() {
        return over;
    }

    public int getPkMatchAuditLogID() {
        return pkMatchAuditLogID;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setPkMatchAuditLogID(int pkMatchAuditLogID) {
        this.pkMatchAuditLogID = pkMatchAuditLogID;
    }

    @Override
    public String toString() {
        // Integers are formatted with %s, which prints them the same as %d; the default locale
        // only affects locale-sensitive formatting.
        return String.format(Locale.getDefault(), "ID: %s | M_ID: %s | Team_ID: %s | Inning: %s | Over %s | Ball %s | Event %s | Date_Time %s ",
                getPkMatchAuditLogID(),
                getFkMatchId(),
                getFkTeamId(),
                getInnings(),
                getOver(),
                getBall(),
                getEvent(),
                getEventDateTime());
    }
}
