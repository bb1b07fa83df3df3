/*
 * Holds what is recorded for one over of an innings: running totals, score and run rate as text,
 * the two batsmen and two bowlers by id, a data string for each of them, a summary string and
 * timestamps. The same fields are converted four ways: into ContentValues for a database write,
 * into a JSONObject, and back from either a Cursor row or a JSONObject. All four conversions key
 * each field by the same field of s, so changing a key means changing it in every one of them. The
 * empty constructor plus setters builds a new record whose id stays 0 until set.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.s;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Summary of one over of a match innings
 */
public class MatchOverSummary {

    /**
     * A value of 0 or less tells getContentValues to leave the id out.
     */
    private int pkMatchOverSummaryID;
    private int fkMatchId;
    private int fkTeamId;
    private int innings;
    private int overs;
    private int run;
    private int wicket;
    private String score;
    private String runRate;
    private int fkABatsmanID;
    private int fkBBatsmanID;
    private int fkAbowlerID;
    private int fkBbowlerID;
    private String batsmanAData;
    private String batsmanBData;
    private String bowlerAData;
    private String bowlerBData;
    private String summaryData;
    private String createdDate;
    private String modifiedDate;


    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // The id is left out when it is 0 or less, as on a freshly built object, so the values
        // then carry no id key at all.
        if (getPkMatchOverSummaryID() > 0)
            values.put(s.b, getPkMatchOverSummaryID());
        values.put(s.c, getFkMatchId());
        values.put(s.d, getFkTeamId());
        values.put(s.e, getInnings());
        values.put(s.f, getOvers());
        values.put(s.g, getRun());
        values.put(s.h, getWicket());
        values.put(s.i, getScore());
        values.put(s.j, getRunRate());
        values.put(s.k, getFkABatsmanID());
        values.put(s.l, getFkBBatsmanID());
        // The A and B bowler ids use s.o and s.p, while the data strings use s.m, s.n, s.q and
        // s.r. The same pairing appears in toJSON and in both reading constructors, and changing
        // it in only one of them would swap fields on the way back.
        values.put(s.o, getFkAbowlerID());
        values.put(s.p, getFkBbowlerID());
        values.put(s.m, getBatsmanAData());
        values.put(s.n, getBatsmanBData());
        values.put(s.q, getBowlerAData());
        values.put(s.r, getBowlerBData());
        values.put(s.s, getSummaryData());
        values.put(s.t, getCreatedDate());
        values.put(s.u, getModifiedDate());
        return values;
    }

    /**
     * Gets json object.
     *
     * @return the json object
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        try {

            // Unlike getContentValues, this writes the id even when it is 0.
            object.put(s.b, getPkMatchOverSummaryID());
            object.put(s.c, getFkMatchId());
            object.put(s.d, getFkTeamId());
            object.put(s.e, getInnings());
            object.put(s.f, getOvers());
            object.put(s.g, getRun());
            object.put(s.h, getWicket());
            object.put(s.i, getScore());
            object.put(s.j, getRunRate());
            object.put(s.k, getFkABatsmanID());
            object.put(s.l, getFkBBatsmanID());
            object.put(s.o, getFkAbowlerID());
            object.put(s.p, getFkBbowlerID());
            object.put(s.m, getBatsmanAData());
            object.put(s.n, getBatsmanBData());
            object.put(s.q, getBowlerAData());
            object.put(s.r, getBowlerBData());
            object.put(s.s, getSummaryData());
            object.put(s.t, getCreatedDate());
            object.put(s.u, getModifiedDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public String toString() {
        // Text for debugging only; it leaves out the id, match id, team id, innings and both
        // dates.
        return "Over: " + getOvers() + "\nRun: " + getRun() + "\nWicket: " + getWicket() + "\nScore: " + getScore() + "\nRunRate: " + getRunRate()
                + "\nBatsman A: " + getFkABatsmanID() + "\nBatsman B: " + getFkBBatsmanID() + "\nBowler A: " + getFkAbowlerID() + "\nBowler B: " + getFkBbowlerID()
                + "\nBatsman A Data: " + getBatsmanAData() + "\nBatsman B Data: " + getBatsmanBData() + "\nBowler A Data: " + getBowlerAData() + "\nBowler B Data: "
                + getBowlerBData() + "\nSummary Data: " + getSummaryData();
    }

    /**
     * Instantiates a new over summary from a database row.
     *
     * @param mcursor the cursor positioned on the row
     */

    public MatchOverSummary(Cursor mcursor) {
        // Reads the cursor's current row and never moves the cursor, so the caller positions it
        // first. getColumnIndex returns -1 for a column the query did not select, so the query
        // must include every column read here.
        setPkMatchOverSummaryID(mcursor.getInt(mcursor.getColumnIndex(s.b)));
        setFkTeamId(mcursor.getInt(mcursor.getColumnIndex(s.d)));
        setFkMatchId(mcursor.getInt(mcursor.getColumnIndex(s.c)));
        setInnings(mcursor.getInt(mcursor.getColumnIndex(s.e)));
        setOvers(mcursor.getInt(mcursor.getColumnIndex(s.f)));
        setRun(mcursor.getInt(mcursor.getColumnIndex(s.g)));
        setWicket(mcursor.getInt(mcursor.getColumnIndex(s.h)));
        setScore(mcursor.getString(mcursor.getColumnIndex(s.i)));
        setRunRate(mcursor.getString(mcursor.getColumnIndex(s.j)));
        setFkABatsmanID(mcursor.getInt(mcursor.getColumnIndex(s.k)));
        setFkBBatsmanID(mcursor.getInt(mcursor.getColumnIndex(s.l)));
        setFkAbowlerID(mcursor.getInt(mcursor.getColumnIndex(s.o)));
        setFkBbowlerID(mcursor.getInt(mcursor.getColumnIndex(s.p)));
        setBatsmanAData(mcursor.getString(mcursor.getColumnIndex(s.m)));
        setBatsmanBData(mcursor.getString(mcursor.getColumnIndex(s.n)));
        setBowlerAData(mcursor.getString(mcursor.getColumnIndex(s.q)));
        setBowlerBData(mcursor.getString(mcursor.getColumnIndex(s.r)));
        setSummaryData(mcursor.getString(mcursor.getColumnIndex(s.s)));
        setCreatedDate(mcursor.getString(mcursor.getColumnIndex(s.t)));
        setModifiedDate(mcursor.getString(mcursor.getColumnIndex(s.u)));
    }

    /**
     * Instantiates a new over summary.
     *
     * @param jsonObject the json object
     */
    public MatchOverSummary(JSONObject jsonObject) {
        // getInt throws on a missing key. The catch stops at the first missing key, and every
        // field after it keeps its default of 0 or null. A text field that toJSON left out as
        // null reads back as null.
        try {
            // Example: if s.e is absent, the id, team id and match id are set, and innings and
            // every field after it stay 0 or null. Team is read before match here, so a missing
            // match key still leaves the team id set.
            setPkMatchOverSummaryID(jsonObject.getInt(s.b));
            setFkTeamId(jsonObject.getInt(s.d));
            setFkMatchId(jsonObject.getInt(s.c));
            setInnings(jsonObject.getInt(s.e));
            setOvers(jsonObject.getInt(s.f));
            setRun(jsonObject.getInt(s.g));
            setWicket(jsonObject.getInt(s.h));
            // optString with a null fallback keeps a missing text field null instead of throwing,
            // so only the integer reads can end the read early.
            setScore(jsonObject.optString(s.i, null));
            setRunRate(jsonObject.optString(s.j, null));
            setFkABatsmanID(jsonObject.getInt(s.k));
            setFkBBatsmanID(jsonObject.getInt(s.l));
            setFkAbowlerID(jsonObject.getInt(s.o));
            setFkBbowlerID(jsonObject.getInt(s.p));
            setBatsmanAData(jsonObject.optString(s.m, null));
            setBatsmanBData(jsonObject.optString(s.n, null));
            setBowlerAData(jsonObject.optString(s.q, null));
            setBowlerBData(jsonObject.optString(s.r, null));
            setSummaryData(jsonObject.optString(s.s, null));
            setCreatedDate(jsonObject.optString(s.t, null));
            setModifiedDate(jsonObject.optString(s.u, null));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ints start at 0 and strings at null, so the id is left out of getContentValues until it is
     * set.
     */
    public MatchOverSummary() {

    }

    public String getBatsmanAData() {
        return batsmanAData;
    }

    public void setBatsmanAData(String batsmanAData) {
        this.batsmanAData = batsmanAData;
    }

    public String getBatsmanBData() {
        return batsmanBData;
    }

    public void setBatsmanBData(String batsmanBData) {
        this.batsmanBData = batsmanBData;
    }

    public String getBowlerAData() {
        return bowlerAData;
    }

    public void setBowlerAData(String bowlerAData) {
        this.bowlerAData = bowlerAData;
    }

    public String getBowlerBData() {
        return bowlerBData;
    }

    public void setBowlerBData(String bowlerBData) {
        this.bowlerBData = bowlerBData;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getFkABatsmanID() {
        return fkABatsmanID;
    }

    public void setFkABatsmanID(int fkABatsmanID) {
        this.fkABatsmanID = fkABatsmanID;
    }

    public int getFkAbowlerID() {
        return fkAbowlerID;
    }

    public void setFkAbowlerID(int fkAbowlerID) {
        this.fkAbowlerID = fkAbowlerID;
    }

    public int getFkBBatsmanID() {
        return fkBBatsmanID;
    }

    public void setFkBBatsmanID(int fkBBatsmanID) {
        this.fkBBatsmanID = fkBBatsmanID;
    }

    public int getFkBbowlerID() {
        return fkBbowlerID;
    }

    public void setFkBbowlerID(int fkBbowlerID) {
        this.fkBbowlerID = fkBbowlerID;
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

    public int getInnings() {
        return innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getPkMatchOverSummaryID() {
        return pkMatchOverSummaryID;
    }

    public void setPkMatchOverSummaryID(int pkMatchOverSummaryID) {
        this.pkMatchOverSummaryID = pkMatchOverSummaryID;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    /**
     * Kept as text, not computed from run and overs, and carried as a string through JSON and the
     * database.
     */
    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    /**
     * Kept separately from run and wicket; no code here derives either one from the other.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Passed through unchanged by every conversion in this class.
     */
    public String getSummaryData() {
        return summaryData;
    }

    public void setSummaryData(String summaryData) {
        this.summaryData = summaryData;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }
}
