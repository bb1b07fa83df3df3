/*
 * Holds one bowler's figures for a single match, team and innings: maidens, dot balls, fours,
 * sixes, wides, no-balls, runs conceded, wickets, extras, bonus runs, plus an overs string and an
 * economy rate. An instance is built from a database cursor, from JSON, from a Parcel, or copied
 * from another instance, and can be written back out as ContentValues, JSON or a Parcel. During
 * scoring, callers advance it one delivery at a time with updateBalls, updateOvers, updateWickets,
 * updateDots and updateRunGiven or its super-over variant. They then persist only the changed
 * columns through the narrow ContentValues methods. The overs string and the balls count are
 * separate fields that callers must advance together, and the economy rate is derived only in the
 * two Cursor constructors, never by the update methods.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.NorviRex;
import com.microsoft.clarity.n7.u;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerBowlingInfo implements Parcelable {

    private long pkPlayerBowlId;
    private int fkTeamId;
    private int fkMatchId;
    private int fkPlayerId;
    /**
     * Overs bowled as text in "over.ball" form, e.g. "3.4". A finished over produced by
     * updateOvers has no dot ("4"). The field starts as an empty string, not null.
     */
    private String overs = "";
    private int maidens;
    private int rn0s;
    private int rn4s;
    private int rn6s;
    private int wide;
    private int noBall;
    private int run;
    private int wickets;
    /**
     * Derived value: the Cursor constructors compute it, JSON and Parcel input copy it in as
     * given, and no update method recalculates it.
     */
    private float economyRate;
    private String createdDate;
    private String modifiedDate;

    private int inning;
    private int extraTypeRunWide;
    private int extraTypeRunNoBall;
    private int extraRun;
    /**
     * Balls bowled as a plain count, kept apart from the overs string; the second Cursor
     * constructor builds the overs text from it.
     */
    private int balls;
    private int bonusRuns;

    /**
     * Parcelable factory; each parcel is decoded by the Parcel constructor, which must read fields
     * in exactly the order writeToParcel writes them.
     */
    public static final Creator<PlayerBowlingInfo> CREATOR = new Creator<PlayerBowlingInfo>() {
        @Override
        public PlayerBowlingInfo createFromParcel(Parcel in) {
            return new PlayerBowlingInfo(in);
        }

        @Override
        public PlayerBowlingInfo[] newArray(int size) {
            return new PlayerBowlingInfo[size];
        }

    };

    /**
     * Leaves every counter at 0, ids at 0, overs as "" and both dates null.
     */
    public PlayerBowlingInfo() {
    }

    /**
     * Reads a stored row, looking up each column by the same u keys that getContentValues writes,
     * so a row written there can be read back here. The stored economy column (u.t) is not read;
     * the rate is recomputed below.
     */
    public PlayerBowlingInfo(Cursor cursor) {
        setPkPlayerBowlId(cursor.getLong(cursor.getColumnIndex(u.b)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(u.c)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(u.d)));
        setFkPlayerId(cursor.getInt(cursor.getColumnIndex(u.e)));
        setOvers(cursor.getString(cursor.getColumnIndex(u.g)));
        setMaidens(cursor.getInt(cursor.getColumnIndex(u.i)));
        setRn0s(cursor.getInt(cursor.getColumnIndex(u.j)));
        setRn4s(cursor.getInt(cursor.getColumnIndex(u.k)));
        setRn6s(cursor.getInt(cursor.getColumnIndex(u.l)));
        setWide(cursor.getInt(cursor.getColumnIndex(u.p)));
        setNoBall(cursor.getInt(cursor.getColumnIndex(u.q)));
        setRun(cursor.getInt(cursor.getColumnIndex(u.r)));
        setWickets(cursor.getInt(cursor.getColumnIndex(u.s)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(u.y)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(u.z)));
        setInning(cursor.getInt(cursor.getColumnIndex(u.f)));
        setExtraTypeRunWide(cursor.getInt(cursor.getColumnIndex(u.u)));
        setExtraTypeRunNoBall(cursor.getInt(cursor.getColumnIndex(u.v)));
        setExtraRun(cursor.getInt(cursor.getColumnIndex(u.w)));
        setBalls(cursor.getInt(cursor.getColumnIndex(u.h)));
        setBonusRuns(cursor.getInt(cursor.getColumnIndex(u.x)));

        // The || short-circuits, so Float.valueOf only runs when v.l2 returns false. The rate is 0
        // when the overs text parses to zero (e.g. "0.0") or no runs were conceded; otherwise it
        // comes from v.w0 given the runs and the overs string.
        if (v.l2(getOvers()) || (Float.valueOf(getOvers()) == 0 || this.getRun() == 0)) {
            setEconomyRate(0);
        } else {
            setEconomyRate(v.w0(getRun(), getOvers()));
        }
    }

    /**
     * Builds figures from an aggregated cursor row, while ids, inning, maidens and both dates come
     * from the caller. pkPlayerBowlId stays 0, so getContentValues leaves the key column out for
     * this object.
     */
    public PlayerBowlingInfo(Cursor cursor, int mId, int inning, int fkTeamID, int playerId, int maidens,
                             String createddate, String modifeidDate) {
        setFkMatchId(mId);
        setFkTeamId(fkTeamID);
        setInning(inning);
        setMaidens(maidens);
        setFkPlayerId(playerId);
        // The overs text is derived from the "balls" column. For example, 14 balls gives 14 / 6 =
        // 2 and 14 % 6 = 2, so "2.2". 12 balls gives "2.0", which keeps a trailing zero, unlike
        // the "2" that updateOvers produces.
        int noOfBalls = cursor.getInt(cursor.getColumnIndex("balls"));
        int countOvers = noOfBalls / 6;
        int remBalls = noOfBalls % 6;
        String combinedValues = countOvers + "." + remBalls;
        setOvers(combinedValues);
        setRn0s(cursor.getInt(cursor.getColumnIndex(u.j)));
        setRn4s(cursor.getInt(cursor.getColumnIndex(u.k)));
        setRn6s(cursor.getInt(cursor.getColumnIndex(u.l)));
        setWide(cursor.getInt(cursor.getColumnIndex(u.p)));
        setNoBall(cursor.getInt(cursor.getColumnIndex(u.q)));
        setRun(cursor.getInt(cursor.getColumnIndex(u.r)));
        setWickets(cursor.getInt(cursor.getColumnIndex(u.s)));
        setCreatedDate(createddate);
        setModifiedDate(modifeidDate);
        setExtraTypeRunWide(cursor.getInt(cursor.getColumnIndex(u.u)));
        setExtraTypeRunNoBall(cursor.getInt(cursor.getColumnIndex(u.v)));
        setExtraRun(cursor.getInt(cursor.getColumnIndex(u.w)));
        setBalls(noOfBalls);

        // The same zero checks as the first Cursor constructor, applied to the overs text just
        // built, so zero balls ("0.0") yields a rate of 0.
        if (v.l2(getOvers()) || (Float.valueOf(getOvers()) == 0 || this.getRun() == 0)) {
            setEconomyRate(0);
        } else {
            setEconomyRate(v.w0(getRun(), getOvers()));
        }
    }

    /**
     * Copies all 22 fields through the getters, including the primary key and economy rate, so the
     * copy maps to the same row. String fields share references, which is harmless because Java
     * strings are immutable.
     */
    public PlayerBowlingInfo(PlayerBowlingInfo bowlingInfo) {
        this.pkPlayerBowlId = bowlingInfo.getPkPlayerBowlId();
        this.fkTeamId = bowlingInfo.getFkTeamId();
        this.fkMatchId = bowlingInfo.getFkMatchId();
        this.fkPlayerId = bowlingInfo.getFkPlayerId();
        this.maidens = bowlingInfo.getMaidens();
        this.rn0s = bowlingInfo.getRn0s();
        this.rn4s = bowlingInfo.getRn4s();
        this.rn6s = bowlingInfo.getRn6s();
        this.wide = bowlingInfo.getWide();
        this.noBall = bowlingInfo.getNoBall();
        this.run = bowlingInfo.getRun();
        this.wickets = bowlingInfo.getWickets();
        this.overs = bowlingInfo.getOvers();
        this.economyRate = bowlingInfo.getEconomyRate();
        this.createdDate = bowlingInfo.getCreatedDate();
        this.modifiedDate = bowlingInfo.getModifiedDate();
        this.inning = bowlingInfo.getInning();
        this.extraTypeRunWide = bowlingInfo.getExtraTypeRunWide();
        this.extraTypeRunNoBall = bowlingInfo.getExtraTypeRunNoBall();
        this.extraRun = bowlingInfo.getExtraRun();
        this.balls = bowlingInfo.getBalls();
        this.bonusRuns = bowlingInfo.getBonusRuns();
    }

    /**
     * Keys read with get* are required. A missing or mistyped one throws JSONException, which is
     * caught below, so fields set before it keep their values and every later field stays at its
     * default. Keys read with opt* fall back to 0, or "" for strings, when absent.
     */
    public PlayerBowlingInfo(JSONObject object) {
        try {
            pkPlayerBowlId = object.getLong(u.b);
            fkTeamId = object.getInt(u.c);
            fkMatchId = object.getInt(u.d);
            fkPlayerId = object.getInt(u.e);
            overs = object.getString(u.g);
            maidens = object.getInt(u.i);

            // Local keys first, sync keys otherwise
            if (object.has(u.j)) {
                rn0s = object.getInt(u.j);
                rn4s = object.getInt(u.k);
                rn6s = object.getInt(u.l);
            } else {
                rn0s = object.getInt(u.m);
                rn4s = object.getInt(u.n);
                rn6s = object.getInt(u.o);
            }

            wide = object.getInt(u.p);
            noBall = object.getInt(u.q);
            run = object.getInt(u.r);
            wickets = object.getInt(u.s);
            // Taken as stored rather than recomputed from runs and overs.
            economyRate = (float) object.getDouble(u.t);
            createdDate = object.optString(u.y);
            modifiedDate = object.optString(u.z);
            inning = object.optInt(u.f);
            extraTypeRunWide = object.optInt(u.u);
            extraTypeRunNoBall = object.optInt(u.v);
            extraRun = object.optInt(u.w);
            balls = object.optInt(u.h);
            bonusRuns = object.optInt(u.x);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a full row for insert or update. The primary key is only included when positive, so a
     * fresh object (id 0) is written without an explicit key value.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();

        if (getPkPlayerBowlId() > 0) {
            contentValues.put(u.b, getPkPlayerBowlId());
        }

        contentValues.put(u.c, getFkTeamId());
        contentValues.put(u.d, getFkMatchId());
        contentValues.put(u.e, getFkPlayerId());
        contentValues.put(u.g, getOvers());
        contentValues.put(u.i, getMaidens());
        contentValues.put(u.j, getRn0s());
        contentValues.put(u.k, getRn4s());
        contentValues.put(u.l, getRn6s());
        contentValues.put(u.p, getWide());
        contentValues.put(u.q, getNoBall());
        contentValues.put(u.r, getRun());
        contentValues.put(u.s, getWickets());
        // Economy is written here, although the first Cursor constructor recomputes it instead of
        // reading this column back.
        contentValues.put(u.t, getEconomyRate());
        contentValues.put(u.y, getCreatedDate());
        contentValues.put(u.z, getModifiedDate());
        contentValues.put(u.f, getInning());
        contentValues.put(u.u, getExtraTypeRunWide());
        contentValues.put(u.v, getExtraTypeRunNoBall());
        contentValues.put(u.w, getExtraRun());
        contentValues.put(u.h, getBalls());
        contentValues.put(u.x, getBonusRuns());

        return contentValues;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: overs follows wickets rather than the declaration
     * order, and the Parcel constructor reads in exactly this sequence. Adding or moving a field
     * means changing both methods identically.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(pkPlayerBowlId);
        parcel.writeInt(fkTeamId);
        parcel.writeInt(fkMatchId);
        parcel.writeInt(fkPlayerId);
        parcel.writeInt(maidens);
        parcel.writeInt(rn0s);
        parcel.writeInt(rn4s);
        parcel.writeInt(rn6s);
        parcel.writeInt(wide);
        parcel.writeInt(noBall);
        parcel.writeInt(run);
        parcel.writeInt(wickets);
        parcel.writeString(overs);
        parcel.writeFloat(economyRate);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
        parcel.writeInt(inning);
        parcel.writeInt(extraTypeRunWide);
        parcel.writeInt(extraTypeRunNoBall);
        parcel.writeInt(extraRun);
        parcel.writeInt(balls);
        parcel.writeInt(bonusRuns);
    }

    /**
     * Must mirror writeToParcel field for field; a mismatch shifts every later value into the
     * wrong field.
     */
    public PlayerBowlingInfo(Parcel in) {
        pkPlayerBowlId = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkPlayerId = in.readInt();
        maidens = in.readInt();
        rn0s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        wide = in.readInt();
        noBall = in.readInt();
        run = in.readInt();
        wickets = in.readInt();
        overs = in.readString();
        economyRate = in.readFloat();
        createdDate = in.readString();
        modifiedDate = in.readString();
        inning = in.readInt();
        extraTypeRunWide = in.readInt();
        extraTypeRunNoBall = in.readInt();
        extraRun = in.readInt();
        balls = in.readInt();
        bonusRuns = in.readInt();
    }

    /**
     * Writes only the wicket count together with the dot-ball count, so one update stores both
     * columns after a wicket delivery.
     */
    public ContentValues getContentValueWicketUpdate() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(u.s, getWickets());
        contentValues.put(u.j, getRn0s());
        return contentValues;
    }

    /**
     * Writes only the maiden count.
     */
    public ContentValues getContentValuesMaidenUpdate() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(u.i, getMaidens());
        return contentValues;
    }

    /**
     * Covers exactly the ten fields updateRunGiven can change: runs, dots, fours, sixes, wides,
     * no-balls, both extra-type totals, the extra-run total and bonus runs.
     */
    public ContentValues getContentValueRunGiven() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(u.r, getRun());
        contentValues.put(u.j, getRn0s());
        contentValues.put(u.k, getRn4s());
        contentValues.put(u.l, getRn6s());
        contentValues.put(u.p, getWide());
        contentValues.put(u.q, getNoBall());
        contentValues.put(u.u, getExtraTypeRunWide());
        contentValues.put(u.v, getExtraTypeRunNoBall());
        contentValues.put(u.w, getExtraRun());
        contentValues.put(u.x, getBonusRuns());
        return contentValues;
    }

    /**
     * Writes only the modified date.
     */
    public ContentValues getContentValueDateUpdate() {

        ContentValues contentValues = new ContentValues();
        contentValues.put(u.z, getModifiedDate());
        return contentValues;
    }

    /**
     * Overs and balls are written together because updateOvers and updateBalls advance them
     * separately and both columns must stay in step.
     */
    public ContentValues getContentValueOverUpdate() {

        ContentValues contentValues = new ContentValues();
        contentValues.put(u.g, getOvers());
        contentValues.put(u.h, getBalls());
        return contentValues;
    }

    /**
     * Uses the u.j/u.k/u.l keys for dots, fours and sixes, while toJSONForSync uses u.m/u.n/u.o.
     * The JSON constructor accepts either form. On a JSONException the partially filled object is
     * still returned.
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        try {
            object.put(u.b, getPkPlayerBowlId());
            object.put(u.c, getFkTeamId());
            object.put(u.d, getFkMatchId());
            object.put(u.e, getFkPlayerId());
            object.put(u.g, getOvers());
            object.put(u.i, getMaidens());
            object.put(u.j, getRn0s());
            object.put(u.k, getRn4s());
            object.put(u.l, getRn6s());
            object.put(u.p, getWide());
            object.put(u.q, getNoBall());
            object.put(u.r, getRun());
            object.put(u.s, getWickets());
            object.put(u.t, getEconomyRate());
            object.put(u.y, getCreatedDate());
            object.put(u.z, getModifiedDate());
            object.put(u.f, getInning());
            object.put(u.u, getExtraTypeRunWide());
            object.put(u.v, getExtraTypeRunNoBall());
            object.put(u.w, getExtraRun());
            object.put(u.h, getBalls());
            object.put(u.x, getBonusRuns());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Same content as toJSON, differing only in the keys used for dots, fours and sixes.
     */
    public JSONObject toJSONForSync() {
        JSONObject object = new JSONObject();
        try {
            object.put(u.b, getPkPlayerBowlId());
            object.put(u.c, getFkTeamId());
            object.put(u.d, getFkMatchId());
            object.put(u.e, getFkPlayerId());
            object.put(u.g, getOvers());
            object.put(u.i, getMaidens());
            object.put(u.m, getRn0s());
            object.put(u.n, getRn4s());
            object.put(u.o, getRn6s());
            object.put(u.p, getWide());
            object.put(u.q, getNoBall());
            object.put(u.r, getRun());
            object.put(u.s, getWickets());
            object.put(u.t, getEconomyRate());
            object.put(u.y, getCreatedDate());
            object.put(u.z, getModifiedDate());
            object.put(u.f, getInning());
            object.put(u.u, getExtraTypeRunWide());
            object.put(u.v, getExtraTypeRunNoBall());
            object.put(u.w, getExtraRun());
            object.put(u.h, getBalls());
            object.put(u.x, getBonusRuns());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public long getPkPlayerBowlId() {
        return pkPlayerBowlId;
    }

    public void setPkPlayerBowlId(long pkPlayerBowlId) {
        this.pkPlayerBowlId = pkPlayerBowlId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getMaidens() {
        return maidens;
    }

    public void setMaidens(int maidens) {
        this.maidens = maidens;
    }

    public int getRn0s() {
        return rn0s;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
    }

    /**
     * Adds one dot ball directly, independent of the dot counting inside updateRunGiven.
     */
    public void updateDots() {
        this.rn0s = this.rn0s + 1;
    }

    public int getRn4s() {
        return rn4s;
    }

    public void setRn4s(int rn4s) {
        this.rn4s = rn4s;
    }

    public int getRn6s() {
        return rn6s;
    }

    public void setRn6s(int rn6s) {
        this.rn6s = rn6s;
    }

    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public int getNoBall() {
        return noBall;
    }

    public void setNoBall(int noBall) {
        this.noBall = noBall;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public float getEconomyRate() {
        return economyRate;
    }

    public void setEconomyRate(float economyRate) {
        this.economyRate = economyRate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getExtraTypeRunWide() {
        return extraTypeRunWide;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public int getExtraTypeRunNoBall() {
        return extraTypeRunNoBall;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    /**
     * Advances only the ball count; the overs string is left for updateOvers.
     */
    public void updateBalls() {
        this.balls = this.balls + 1;
    }

    public void updateOvers() {
        // Example traces: "3.4" becomes "3.5", and "3.5" becomes "4". A value without a dot, such
        // as "4", becomes "4.1".
        if (overs.contains(".")) {
            String[] parts = overs.split("\\.");
            int currentOver = Integer.parseInt(parts[0]);
            int currentBall = Integer.parseInt(parts[1]);

            // After the sixth ball the over is complete
            if (currentBall >= 5) {
                // A ball part of 5 or more rolls over to the next whole over, written with no
                // ".0".
                overs = String.valueOf(currentOver + 1);
            } else {
                overs = currentOver + "." + (currentBall + 1);
            }
        } else {
            overs += ".1";
        }
        e.c("new  over", "= " + overs);
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    /**
     * Adds exactly one wicket per call; runs, overs and economy rate are untouched.
     */
    public void updateWickets(ScoringRule scoringRule) {
        this.wickets = this.wickets + 1;
    }

    /**
     * Charges one delivery from scoringRuleData.currentBall to this bowler. The locals run and
     * extraRun shadow the fields: the local extraRun is this ball's value, while this.extraRun is
     * the running total. The per-delivery allowance for a wide or no-ball starts at 1 each.
     */
    public void updateRunGiven(ScoringRule scoringRule, ScoringRuleData scoringRuleData) {
        int run = this.getRun();
        int scoredRun = ScoringRule.runTypeToRun(scoringRule.getRunType(), scoringRuleData.currentBall);
        int extraRun = scoringRuleData.currentBall.getExtraRun();
        String extraType = scoringRule.getExtraType();
        int noBallRuns = 1, wideBallRuns = 1;
        // When v.x2 returns false for the match and batting-team detail, both allowances are read
        // through r.f(...).g under keys "pref_no_ball_runs-" or "pref_wide_ball_runs-" plus the
        // match id. Otherwise each allowance is read only when v.u2 or v.v2 returns false for the
        // match id, and stays 1 if not.
        if (!v.x2(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail)) {
            noBallRuns = r.f(NorviRex.getInstance().getApplicationContext(), b.m).g("pref_no_ball_runs-" + this.getFkMatchId());
            wideBallRuns = r.f(NorviRex.getInstance().getApplicationContext(), b.m).g("pref_wide_ball_runs-" + this.getFkMatchId());
        } else {
            if (!v.u2(fkMatchId)) {
                noBallRuns = r.f(NorviRex.getInstance().getApplicationContext(), b.m).g("pref_no_ball_runs-" + this.getFkMatchId());
            }
            if (!v.v2(fkMatchId)) {
                wideBallRuns = r.f(NorviRex.getInstance().getApplicationContext(), b.m).g("pref_wide_ball_runs-" + this.getFkMatchId());
            }
        }


        if ("wide_ball".equalsIgnoreCase(extraType) || "wide_ball_l".equalsIgnoreCase(extraType)) {
            // A wide adds the ball's extraRun plus the wide allowance but not the batter's
            // scoredRun. For example, extraRun 2 with an allowance of 1 raises runs by 3. This
            // branch also accumulates the wide extra-type total and the extra-run total.
            this.wide = this.wide + 1;
            run += extraRun + wideBallRuns;
            extraTypeRunWide = extraTypeRunWide + scoringRuleData.currentBall.getExtraTypeRun();
            this.extraRun = this.extraRun + scoringRuleData.currentBall.getExtraRun();
        } else if ("wide_ball_bye".equalsIgnoreCase(extraType) || "wide_ball_bye_l".equalsIgnoreCase(extraType)) {
            // Like a plain wide, but scoredRun is also charged. For example, scoredRun 1, extraRun
            // 0 and an allowance of 1 adds 2.
            this.wide = this.wide + 1;
            run += scoredRun + extraRun + wideBallRuns;
            extraTypeRunWide = extraTypeRunWide + scoringRuleData.currentBall.getExtraTypeRun();
            this.extraRun = this.extraRun + scoringRuleData.currentBall.getExtraRun();
        } else if ("no_ball".equalsIgnoreCase(extraType) || "no_ball_l".equalsIgnoreCase(extraType)) {
            // A no-ball charges scoredRun, extraRun and the no-ball allowance. For example, a hit
            // of 4 with an allowance of 1 adds 5. Only the no-ball extra-type total is accumulated
            // here.
            this.noBall = this.noBall + 1;
            run += scoredRun + extraRun + noBallRuns;
            extraTypeRunNoBall = extraTypeRunNoBall + scoringRuleData.currentBall.getExtraTypeRun();
        } else if ("no_ball_bye".equalsIgnoreCase(extraType) || ("no_ball_bye_l".equalsIgnoreCase(extraType))) {
            // A no-ball with byes charges only the no-ball allowance; neither scoredRun nor
            // extraRun is added to the bowler's runs.
            noBall = noBall + 1;
            run += noBallRuns;
            extraTypeRunNoBall = extraTypeRunNoBall + scoringRuleData.currentBall.getExtraTypeRun();
        } else if ("no_ball_leg_bye".equalsIgnoreCase(extraType) || ("no_ball_leg_bye_l".equalsIgnoreCase(extraType))) {
            // Handled the same way as the no-ball bye branch: only the allowance is charged, plus
            // the extra-type total.
            noBall = noBall + 1;
            run += noBallRuns;
            extraTypeRunNoBall = extraTypeRunNoBall + scoringRuleData.currentBall.getExtraTypeRun();
        } else {
            // Any other delivery charges the batter's runs plus the ball's extra run.
            run += scoredRun + extraRun;
        }
        this.setRun(run);

        String runType = scoringRule.getRunType();
        // A dot needs runType "0" or a scored value of 0, and also an extra-type run of 0 on the
        // ball. Because this test comes first, a ball that counts as a dot is never counted as a
        // four or six.
        if (("0".equalsIgnoreCase(runType) || scoredRun == 0) && scoringRuleData.currentBall.getExtraTypeRun() == 0) {
            this.rn0s = this.rn0s + 1;
        } else if ("4".equalsIgnoreCase(runType)) {
            // A four counts unless the extra type is one of the six bye or leg-bye variants, so a
            // plain wide or no-ball with runType "4" still adds a four.
            if (!"wide_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_leg_bye".equalsIgnoreCase(extraType)
                    && !"wide_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
                this.rn4s = this.rn4s + 1;
            }
        } else if ("6".equalsIgnoreCase(runType)) {
            // Sixes follow the same exclusion list as fours.
            if (!"wide_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_leg_bye".equalsIgnoreCase(extraType)
                    && !"wide_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
                this.rn6s = this.rn6s + 1;
            }
        }
        // Bonus runs are accumulated in their own total and are not added to the runs conceded.
        bonusRuns += scoringRuleData.currentBall.getBonusRuns();
    }

    /**
     * Applies the same charging and boundary rules as updateRunGiven, but to
     * scoringRuleData.currentBallSuperOver. Unlike updateRunGiven, it leaves bonusRuns unchanged.
     */
    public void updateRunGivenSuperOver(ScoringRule scoringRule, ScoringRuleData scoringRuleData) {
        int run = this.getRun();
        int scoredRun = ScoringRule.runTypeToRun(scoringRule.getRunType(), scoringRuleData.currentBallSuperOver);
        int extraRun = scoringRuleData.currentBallSuperOver.getExtraRun();
        String extraType = scoringRule.getExtraType();
        int noBallRuns = 1, wideBallRuns = 1;
        // Both allowances are read only when v.x2 returns false; otherwise each stays 1, with no
        // per-match v.u2 or v.v2 check.
        if (!v.x2(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail)) {
            noBallRuns = r.f(NorviRex.getInstance().getApplicationContext(), b.m).g("pref_no_ball_runs-" + this.getFkMatchId());
            wideBallRuns = r.f(NorviRex.getInstance().getApplicationContext(), b.m).g("pref_wide_ball_runs-" + this.getFkMatchId());
        }


        if ("wide_ball".equalsIgnoreCase(extraType) || "wide_ball_l".equalsIgnoreCase(extraType)) {
            this.wide = this.wide + 1;
            run += extraRun + wideBallRuns;
            extraTypeRunWide = extraTypeRunWide + scoringRuleData.currentBallSuperOver.getExtraTypeRun();
            this.extraRun = this.extraRun + scoringRuleData.currentBallSuperOver.getExtraRun();
        } else if ("wide_ball_bye".equalsIgnoreCase(extraType) || "wide_ball_bye_l".equalsIgnoreCase(extraType)) {
            this.wide = this.wide + 1;
            run += scoredRun + extraRun + wideBallRuns;
            extraTypeRunWide = extraTypeRunWide + scoringRuleData.currentBallSuperOver.getExtraTypeRun();

            this.extraRun = this.extraRun + scoringRuleData.currentBallSuperOver.getExtraRun();
        } else if ("no_ball".equalsIgnoreCase(extraType) || "no_ball_l".equalsIgnoreCase(extraType)) {
            this.noBall = this.noBall + 1;
            run += scoredRun + extraRun + noBallRuns;
            extraTypeRunNoBall = extraTypeRunNoBall + scoringRuleData.currentBallSuperOver.getExtraTypeRun();
        } else if ("no_ball_bye".equalsIgnoreCase(extraType) || ("no_ball_bye_l".equalsIgnoreCase(extraType))) {
            noBall = noBall + 1;
            run += noBallRuns;
            extraTypeRunNoBall = extraTypeRunNoBall + scoringRuleData.currentBallSuperOver.getExtraTypeRun();
        } else if ("no_ball_leg_bye".equalsIgnoreCase(extraType) || ("no_ball_leg_bye_l".equalsIgnoreCase(extraType))) {
            noBall = noBall + 1;
            run += noBallRuns;
            extraTypeRunNoBall = extraTypeRunNoBall + scoringRuleData.currentBallSuperOver.getExtraTypeRun();
        } else {
            run += scoredRun + extraRun;
        }
        this.setRun(run);

        String runType = scoringRule.getRunType();
        // The same dot test as updateRunGiven, using the super-over ball's extra-type run.
        if (("0".equalsIgnoreCase(runType) || scoredRun == 0) && scoringRuleData.currentBallSuperOver.getExtraTypeRun() == 0) {
            this.rn0s = this.rn0s + 1;
        } else if ("4".equalsIgnoreCase(runType)) {
            if (!"wide_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_leg_bye".equalsIgnoreCase(extraType)
                    && !"wide_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
                this.rn4s = this.rn4s + 1;
            }
        } else if ("6".equalsIgnoreCase(runType)) {
            if (!"wide_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_bye".equalsIgnoreCase(extraType) && !"no_ball_leg_bye".equalsIgnoreCase(extraType)
                    && !"wide_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_bye_l".equalsIgnoreCase(extraType) && !"no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
                this.rn6s = this.rn6s + 1;
            }
        }
    }
}
