/*
 * Records when one player's batting spell in a match inning started and ended, under its own id
 * plus match, team and player ids. The class converts between three forms: a JSONObject, a
 * ContentValues row for writing to a database, and a Cursor row for reading one back. All three
 * use the same constants from f as JSON keys and column names, so a value saved to one form is
 * read back from the others under the same name.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.f;

import org.json.JSONException;
import org.json.JSONObject;

public class BattingDuration {

    private long pk_batDurID;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private String startDateTime;
    private String endDateTIme;
    private int inning;

    /**
     * getLong and getInt throw JSONException when a key is missing or not numeric. The catch only
     * prints the trace, so an object is still built: fields read before the failure keep their
     * values and the rest keep their defaults of 0 or null. optString does not throw on a missing
     * key.
     */
    public BattingDuration(JSONObject jBattingDuration) {
        try {
            this.pk_batDurID = jBattingDuration.getLong(f.b);
            this.fkMatchId = jBattingDuration.getInt(f.d);
            this.fkTeamId = jBattingDuration.getInt(f.c);
            this.fkPlayerId = jBattingDuration.getInt(f.e);
            this.startDateTime = jBattingDuration.optString(f.g);
            this.endDateTIme = jBattingDuration.optString(f.h);
            this.inning = jBattingDuration.getInt(f.f);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts all seven fields, including the primary key id, under the same names toJSON uses.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        values.put(f.b, this.getPk_batDurID());
        values.put(f.d, this.getFkMatchId());
        values.put(f.c, this.getFkTeamId());
        values.put(f.e, this.getFkPlayerId());
        values.put(f.g, this.getStartDateTime());
        values.put(f.h, this.getEndDateTIme());
        values.put(f.f, this.getInning());

        return values;
    }

    /**
     * org.json drops a key whose value is null, so a null start or end time is left out of the
     * result rather than written as null.
     */
    public JSONObject toJSON() {
        JSONObject jBattingDuration = new JSONObject();
        try {
            jBattingDuration.put(f.b, this.getPk_batDurID());
            jBattingDuration.put(f.d, this.getFkMatchId());
            jBattingDuration.put(f.c, this.getFkTeamId());
            jBattingDuration.put(f.e, this.getFkPlayerId());
            jBattingDuration.put(f.g, this.getStartDateTime());
            jBattingDuration.put(f.h, this.getEndDateTIme());
            jBattingDuration.put(f.f, this.getInning());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jBattingDuration;
    }

    /**
     * The caller must already have moved the cursor onto a row. getColumnIndex returns -1 for a
     * column the query did not select, and reading index -1 throws.
     */
    public BattingDuration(Cursor cursor) {
        this.setPk_batDurID(cursor.getLong(cursor.getColumnIndex(f.b)));
        this.setFkMatchId(cursor.getInt(cursor.getColumnIndex(f.d)));
        this.setFkTeamId(cursor.getInt(cursor.getColumnIndex(f.c)));
        this.setFkPlayerId(cursor.getInt(cursor.getColumnIndex(f.e)));
        this.setStartDateTime(cursor.getString(cursor.getColumnIndex(f.g)));
        this.setEndDateTIme(cursor.getString(cursor.getColumnIndex(f.h)));
        this.setInning(cursor.getInt(cursor.getColumnIndex(f.f)));
    }

    public String getEndDateTIme() {
        return endDateTIme;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public int getInning() {
        return inning;
    }

    public long getPk_batDurID() {
        return pk_batDurID;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setEndDateTIme(String endDateTIme) {
        this.endDateTIme = endDateTIme;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setPk_batDurID(long pk_batDurID) {
        this.pk_batDurID = pk_batDurID;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }
}
