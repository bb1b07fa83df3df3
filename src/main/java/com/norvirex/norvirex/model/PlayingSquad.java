/*
 * Represents one player's entry in a squad. It is built from a JSONObject or from a Cursor row,
 * and it can be written out as ContentValues or as a JSONObject. All four conversions use the same
 * ten keys from v in the same order, so a value read from JSON can be stored and later rebuilt
 * from a Cursor under matching names. Flag-like fields such as isCaptain and isSubstitute are kept
 * as ints, not booleans.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.v;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayingSquad {

    private int pkSquadid;
    private int fkMatchId;
    private int fkPlayerId;
    private String playerName;
    private int fkTeamId;
    /**
     * These flag fields are plain ints, so each holds whatever integer the source supplies;
     * nothing here limits them to 0 or 1.
     */
    private int isCaptain;
    private int isWicketKeepe;
    private int isSubstitute;
    private int isActiveWicketKeeper;
    private int totalByeRun;

    /**
     * Reads the ten fields in the order shown. A JSONException at any key is printed and
     * swallowed, so the fields from that key onward keep their defaults (0 or null) while the
     * object is still created.
     */
    public PlayingSquad(JSONObject jsonObject) {
        try {
            pkSquadid = jsonObject.getInt(v.b);
            fkMatchId = jsonObject.getInt(v.c);
            fkTeamId = jsonObject.getInt(v.d);
            fkPlayerId = jsonObject.getInt(v.e);
            playerName = jsonObject.getString(v.f);
            isCaptain = jsonObject.getInt(v.g);
            isWicketKeepe = jsonObject.getInt(v.h);
            isSubstitute = jsonObject.getInt(v.i);
            isActiveWicketKeeper = jsonObject.getInt(v.j);
            totalByeRun = jsonObject.getInt(v.k);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new ContentValues holding all ten fields under the same v keys used for JSON, so
     * the column names match the ones the Cursor constructor looks up.
     */
    public ContentValues getContentValues() {

        ContentValues values = new ContentValues();

        values.put(v.b, getPkSquadid());
        values.put(v.c, getFkMatchId());
        values.put(v.d, getFkTeamId());
        values.put(v.e, getFkPlayerId());
        values.put(v.f, getPlayerName());
        values.put(v.g, getIsCaptain());
        values.put(v.h, getIsWicketKeepe());
        values.put(v.i, getIsSubstitute());
        values.put(v.j, getIsActiveWicketKeeper());
        values.put(v.k, getTotalByeRun());
        return values;

    }

    /**
     * Serialises the same ten fields into a new JSONObject. If a put throws, the exception is
     * printed and the partly filled object is still returned.
     */
    public JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(v.b, getPkSquadid());
            jsonObject.put(v.c, getFkMatchId());
            jsonObject.put(v.d, getFkTeamId());
            jsonObject.put(v.e, getFkPlayerId());
            jsonObject.put(v.f, getPlayerName());
            jsonObject.put(v.g, getIsCaptain());
            jsonObject.put(v.h, getIsWicketKeepe());
            jsonObject.put(v.i, getIsSubstitute());
            jsonObject.put(v.j, getIsActiveWicketKeeper());
            jsonObject.put(v.k, getTotalByeRun());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    /**
     * Rebuilds the entry from the cursor's current row by finding each column through its v key.
     * The caller must already have moved the cursor onto a row, and this constructor neither moves
     * nor closes it.
     */
    public PlayingSquad(Cursor cursor) {

        setPkSquadid(cursor.getInt(cursor.getColumnIndex(v.b)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(v.c)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(v.d)));
        setFkPlayerId(cursor.getInt(cursor.getColumnIndex(v.e)));
        setPlayerName(cursor.getString(cursor.getColumnIndex(v.f)));
        setIsCaptain(cursor.getInt(cursor.getColumnIndex(v.g)));
        setIsWicketKeepe(cursor.getInt(cursor.getColumnIndex(v.h)));
        setIsSubstitute(cursor.getInt(cursor.getColumnIndex(v.i)));
        setIsActiveWicketKeeper(cursor.getInt(cursor.getColumnIndex(v.j)));
        setTotalByeRun(cursor.getInt(cursor.getColumnIndex(v.k)));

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

    public int getIsActiveWicketKeeper() {
        return isActiveWicketKeeper;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public int getIsSubstitute() {
        return isSubstitute;
    }

    public int getIsWicketKeepe() {
        return isWicketKeepe;
    }

    public int getPkSquadid() {
        return pkSquadid;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getTotalByeRun() {
        return totalByeRun;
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

    public void setIsActiveWicketKeeper(int isActiveWicketKeeper) {
        this.isActiveWicketKeeper = isActiveWicketKeeper;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public void setIsSubstitute(int isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    public void setIsWicketKeepe(int isWicketKeepe) {
        this.isWicketKeepe = isWicketKeepe;
    }

    public void setPkSquadid(int pkSquadid) {
        this.pkSquadid = pkSquadid;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTotalByeRun(int totalByeRun) {
        this.totalByeRun = totalByeRun;
    }
}
