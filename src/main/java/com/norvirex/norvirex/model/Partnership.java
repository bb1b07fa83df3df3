/*
 * Keeps one partnership record and converts it among three forms: ContentValues for a database
 * write, a Cursor row for reading back, and a JSONObject in both directions. All four converters
 * use the same x constants as keys, so a field's key must match in getContentValues, the Cursor
 * constructor, toJSON and the JSON constructor. updateOvers and updateBalls each advance a counter
 * by one delivery. getContentValuesEnd builds an update that carries only the end time.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.x;
import com.microsoft.clarity.z6.v;

import org.json.JSONException;
import org.json.JSONObject;

public class Partnership {
    /**
     * Stays 0 until set; getContentValues leaves it out while it is 0 or less.
     */
    private long pkPartnershipId;
    private int fkTeamId;
    private int fkMatchId;
    private int innings;
    private int runs;
    private int fkAPlayerId;
    private int fkBPlayerId;
    private int playerARuns;
    private int playerBRuns;
    private int playerABalls;
    private int playerBBalls;
    private int fromRun;
    private int toRun;
    private String forWicket;
    private String startDateTime;
    private String endDateTime;
    private String createdDate;
    private String modifiedDate;
    /**
     * Over count kept as text in "overs.ball" form, for example "3.2", and advanced by
     * updateOvers.
     */
    private String overs;
    private String duration;
    private String fromOver;
    private String toOver;
    private String runRate;
    /**
     * Delivery count; updateBalls raises it by one and never touches overs.
     */
    private int balls;
    private int fromBall;
    private int toBall;

    public Partnership() {
    }

    /**
     * Builds the column values for a database write from the getters. Because the id is added only
     * when positive, a new object with id 0 writes no id column.
     */
    public ContentValues getContentValues() {
        ContentValues val = new ContentValues();
        if (getPkPartnershipId() > 0) {
            val.put(x.b, getPkPartnershipId());
        }
        val.put(x.d, getFkTeamId());
        val.put(x.c, getFkMatchId());
        val.put(x.e, getInnings());
        val.put(x.g, getRuns());
        val.put(x.k, getFkAPlayerId());
        val.put(x.l, getFkBPlayerId());
        val.put(x.m, getPlayerARuns());
        val.put(x.n, getPlayerBRuns());
        val.put(x.o, getPlayerABalls());
        val.put(x.p, getPlayerBBalls());
        val.put(x.x, getFromRun());
        val.put(x.y, getToRun());
        // forWicket is stored as text, so ContentValues keeps it as a String and a null value is
        // written as NULL.
        val.put(x.f, getForWicket());
        val.put(x.r, getStartDateTime());
        val.put(x.s, getEndDateTime());
        val.put(x.z, getCreatedDate());
        val.put(x.A, getModifiedDate());
        val.put(x.h, getOvers());
        val.put(x.q, getDuration());
        val.put(x.v, getFromOver());
        val.put(x.t, getToOver());
        val.put(x.j, getRunRate());
        val.put(x.i, getBalls());
        val.put(x.w, getFromBall());
        val.put(x.u, getToBall());
        return val;
    }

    /**
     * Holds only the end time, so an update built from it changes just that column and leaves the
     * rest of the row as it is.
     */
    public ContentValues getContentValuesEnd() {
        ContentValues val = new ContentValues();
        val.put(x.s, getEndDateTime());
        return val;
    }

    /**
     * Writes every field under the same keys the JSON constructor reads. Unlike getContentValues,
     * it includes the id even when that id is 0.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put(x.b, getPkPartnershipId());
            json.put(x.d, getFkTeamId());
            json.put(x.c, getFkMatchId());
            json.put(x.e, getInnings());
            json.put(x.g, getRuns());
            json.put(x.k, getFkAPlayerId());
            json.put(x.l, getFkBPlayerId());
            json.put(x.m, getPlayerARuns());
            json.put(x.n, getPlayerBRuns());
            json.put(x.o, getPlayerABalls());
            json.put(x.p, getPlayerBBalls());
            json.put(x.x, getFromRun());
            json.put(x.y, getToRun());
            json.put(x.f, getForWicket());
            json.put(x.r, getStartDateTime());
            json.put(x.s, getEndDateTime());
            json.put(x.z, getCreatedDate());
            json.put(x.A, getModifiedDate());
            json.put(x.h, getOvers());
            json.put(x.q, getDuration());
            json.put(x.v, getFromOver());
            json.put(x.t, getToOver());
            json.put(x.j, getRunRate());
            json.put(x.i, getBalls());
            json.put(x.w, getFromBall());
            json.put(x.u, getToBall());


        } catch (JSONException e) {
            // A JSONException is only logged, and the object built up to that point is still
            // returned.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        // Text for logs covering ids, runs, balls and the over range; the id, the dates, overs and
        // the balls total are left out.
        return "match Id: " + getFkMatchId() + " - team Id: " + getFkTeamId() + " - inning: " + getInnings() +
                " - Runs: " + getRuns() + " - Player A ID: " + getFkAPlayerId() + " - Player B ID: " + getFkBPlayerId() +
                " - Player A Runs: " + getPlayerARuns() + " - Player B Runs: " + getPlayerBRuns() + " - Player A Balls: " +
                getPlayerABalls() + " - Player B Balls: " + getPlayerBBalls() + " - For Wicket: " + getForWicket() +
                " - From Runs: " + getFromRun() + " - To Runs: " + getToRun() + " - From Overs: " + getFromOver() + " - To Overs: "
                + getToOver() + " - Duration: " + getDuration() + " - Run rate: " + getRunRate();
    }

    /**
     * Advances the over count by one delivery, with ball 5 as the last ball number before the next
     * whole over. For example "3.2" becomes "3.3", "3.5" becomes "4", and "3" becomes "3.1".
     */
    public void updateOvers() {
        // When v.l2 returns true for overs, counting restarts from "0", which the else branch
        // below turns into "0.1".
        if (v.l2(overs))
            overs = "0";
        if (overs.contains(".")) {
            String[] strArray = overs.split("\\.");
            // These locals shadow the field inside this block, so the result must be written
            // through this.overs. Any part before or after the dot that is not a plain integer
            // makes parseInt throw NumberFormatException.
            int overs = Integer.parseInt(strArray[0]);
            int ball = Integer.parseInt(strArray[1]);
            // Ball 5 plus one delivery completes the over: "7.5" gives overs 7 and ball 5, so the
            // result is "8" with no ".0".
            if (ball >= 5) {
                this.overs = String.valueOf(overs + 1);
            } else {
                this.overs = overs + "." + (ball + 1);
            }
        } else {
            // No dot means a whole over count, so the next delivery is ball 1 of it. Here overs is
            // the field, since the locals above are out of scope.
            overs = overs + ".1";
        }
    }

    /**
     * Reads the row the cursor is already positioned on, using the setters. getColumnIndex returns
     * -1 for a column the query did not select, and reading index -1 throws, so the query must
     * include every column used below.
     */
    public Partnership(Cursor cursor) {
        super();
        setPkPartnershipId(cursor.getLong(cursor.getColumnIndex(x.b)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(x.d)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(x.c)));
        setInnings(cursor.getInt(cursor.getColumnIndex(x.e)));
        setRuns(cursor.getInt(cursor.getColumnIndex(x.g)));
        setFkAPlayerId(cursor.getInt(cursor.getColumnIndex(x.k)));
        setFkBPlayerId(cursor.getInt(cursor.getColumnIndex(x.l)));
        setPlayerARuns(cursor.getInt(cursor.getColumnIndex(x.m)));
        setPlayerBRuns(cursor.getInt(cursor.getColumnIndex(x.n)));
        setPlayerABalls(cursor.getInt(cursor.getColumnIndex(x.o)));
        setPlayerBBalls(cursor.getInt(cursor.getColumnIndex(x.p)));
        setFromRun(cursor.getInt(cursor.getColumnIndex(x.x)));
        setToRun(cursor.getInt(cursor.getColumnIndex(x.y)));
        setForWicket(cursor.getString(cursor.getColumnIndex(x.f)));
        setStartDateTime(cursor.getString(cursor.getColumnIndex(x.r)));
        setEndDateTime(cursor.getString(cursor.getColumnIndex(x.s)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(x.z)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(x.A)));
        setOvers(cursor.getString(cursor.getColumnIndex(x.h)));
        setDuration(cursor.getString(cursor.getColumnIndex(x.q)));
        setFromOver(cursor.getString(cursor.getColumnIndex(x.v)));
        setToOver(cursor.getString(cursor.getColumnIndex(x.t)));
        setRunRate(cursor.getString(cursor.getColumnIndex(x.j)));
        setBalls(cursor.getInt(cursor.getColumnIndex(x.i)));
        setFromBall(cursor.getInt(cursor.getColumnIndex(x.w)));
        setToBall(cursor.getInt(cursor.getColumnIndex(x.u)));
    }

    /**
     * Assigns the fields directly from JSON. The getLong and getInt keys come first and are
     * required: a missing or non-numeric one throws, the exception is only logged, and every later
     * field keeps its default of 0 or null.
     */
    public Partnership(JSONObject json) {

        try {
            pkPartnershipId = (json.getLong(x.b));
            fkTeamId = (json.getInt(x.d));
            fkMatchId = (json.getInt(x.c));
            innings = (json.getInt(x.e));
            runs = (json.getInt(x.g));
            fkAPlayerId = (json.getInt(x.k));
            fkBPlayerId = (json.getInt(x.l));
            playerARuns = (json.getInt(x.m));
            playerBRuns = (json.getInt(x.n));
            playerABalls = (json.getInt(x.o));
            playerBBalls = (json.getInt(x.p));
            fromRun = (json.getInt(x.x));
            toRun = (json.getInt(x.y));
            // The opt calls never throw: a missing key gives "" for the String fields and 0 for
            // balls, fromBall and toBall.
            forWicket = (json.optString(x.f));
            startDateTime = (json.optString(x.r));
            endDateTime = (json.optString(x.s));
            createdDate = (json.optString(x.z));
            modifiedDate = (json.optString(x.A));
            overs = (json.optString(x.h));
            duration = (json.optString(x.q));
            fromOver = (json.optString(x.v));
            toOver = (json.optString(x.t));
            runRate = json.optString(x.j);
            balls = (json.optInt(x.i));
            fromBall = (json.optInt(x.w));
            toBall = (json.optInt(x.u));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain accessors follow; getContentValues, toJSON and toString read every field through them.
     */
    public int getBalls() {
        return balls;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public int getFkAPlayerId() {
        return fkAPlayerId;
    }

    public int getFkBPlayerId() {
        return fkBPlayerId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public String getForWicket() {
        return forWicket;
    }

    public int getFromBall() {
        return fromBall;
    }

    public String getFromOver() {
        return fromOver;
    }

    public int getFromRun() {
        return fromRun;
    }

    public int getInnings() {
        return innings;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Returns the text as last set or advanced by updateOvers, in the "overs.ball" form that
     * method parses.
     */
    public String getOvers() {
        return overs;
    }

    public long getPkPartnershipId() {
        return pkPartnershipId;
    }

    public int getPlayerABalls() {
        return playerABalls;
    }

    public int getPlayerARuns() {
        return playerARuns;
    }

    public int getPlayerBBalls() {
        return playerBBalls;
    }

    public int getPlayerBRuns() {
        return playerBRuns;
    }

    public String getRunRate() {
        return runRate;
    }

    public int getRuns() {
        return runs;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public int getToBall() {
        return toBall;
    }

    public String getToOver() {
        return toOver;
    }

    public int getToRun() {
        return toRun;
    }

    /**
     * Setters store values unchecked; the Cursor constructor fills fields through them, while the
     * JSON constructor assigns the fields directly.
     */
    public void setBalls(int balls) {
        this.balls = balls;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setFkAPlayerId(int fkAPlayerId) {
        this.fkAPlayerId = fkAPlayerId;
    }

    public void setFkBPlayerId(int fkBPlayerId) {
        this.fkBPlayerId = fkBPlayerId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
    }

    public void setFromBall(int fromBall) {
        this.fromBall = fromBall;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public void setFromRun(int fromRun) {
        this.fromRun = fromRun;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setPkPartnershipId(long pkPartnershipId) {
        this.pkPartnershipId = pkPartnershipId;
    }

    public void setPlayerABalls(int playerABalls) {
        this.playerABalls = playerABalls;
    }

    public void setPlayerARuns(int playerARuns) {
        this.playerARuns = playerARuns;
    }

    public void setPlayerBBalls(int playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public void setPlayerBRuns(int playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setToBall(int toBall) {
        this.toBall = toBall;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

    public void setToRun(int toRun) {
        this.toRun = toRun;
    }

    /**
     * Adds one delivery to balls, for example 11 to 12; overs changes only through updateOvers or
     * setOvers.
     */
    public void updateBalls() {
        balls++;
    }
}
