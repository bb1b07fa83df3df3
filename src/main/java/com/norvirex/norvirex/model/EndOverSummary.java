/*
 * Copies five integer totals from the current row of a database cursor into fields with plain
 * getters and setters. Nothing else fills the object, because the only constructor takes a Cursor.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import com.microsoft.clarity.n7.d;

public class EndOverSummary {

    int runs,wickets,extraTypeRuns,balls,extraRun;

    /**
     * Four columns come from d constants, but balls uses the literal name balls. The query behind
     * the cursor must therefore expose a column with that exact name, and the cursor must already
     * be positioned on a row.
     */
    public EndOverSummary(Cursor c)
    {
        setRuns(c.getInt(c.getColumnIndex(d.k)));
        setExtraTypeRuns(c.getInt(c.getColumnIndex(d.p)));
        setWickets(c.getInt(c.getColumnIndex(d.r)));
        setBalls(c.getInt(c.getColumnIndex("balls")));
        setExtraRun(c.getInt(c.getColumnIndex(d.q)));
    }


    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getExtraTypeRuns() {
        return extraTypeRuns;
    }

    public void setExtraTypeRuns(int extraTypeRuns) {
        this.extraTypeRuns = extraTypeRuns;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }
}//end EndOverSummary
