/*
 * Holds the values recorded for one ball of a match (runs, extras, dismissal, wagon-wheel angle,
 * fielding and bookkeeping fields) and converts them between four forms: SQLite ContentValues, a
 * JSONObject, a Cursor row and an Android Parcel. Every form uses the same key constants from d,
 * so a field added to one converter needs the same key in the others, or the forms stop
 * round-tripping. The JSON and Cursor constructors read back what toJSON and getContentValuesAll
 * write. The Parcel constructor and writeToParcel depend on an identical field order rather than
 * on keys. Only the full-argument constructor derives wagonPart from wagonDegrees; every other
 * path copies it as stored.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.n7.d;
import com.microsoft.clarity.z6.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Parcelable so instances can be passed between Android components; CREATOR, the Parcel
 * constructor and writeToParcel work as one unit.
 */
public class BallStatistics implements Parcelable {

    /**
     * Row key, kept as long because the Cursor and Parcel paths use getLong and writeLong. The
     * JSON constructors may take it from a pk_ballID key instead of d.b.
     */
    private long pkMatchStatId;
    private int fkTeamId;
    private int fkMatchId;
    private int fkBowlerPlayerId;
    private int fkSbPlayerId;
    private int fkNsbPlayerId;
    private int fkDismissTypeID;
    private int fkDismissPlayerID;
    private int run;
    private int fkCreatedBy;
    private int fkExtraTypeId;
    private int extraTypeRun;
    private int extraRun;
    /**
     * Flag-like values such as this one, isBoundary and isCountBall are ints, not booleans, so
     * they go straight into ContentValues, JSON and Parcel int slots.
     */
    private int isOut;
    private int currentOver;
    private int isBoundary;
    /**
     * May be null: the JSON constructors set it to null when its key is absent, and
     * Parcel.writeString and ContentValues.put both accept null.
     */
    private String ball;
    private int inning;
    private int isCountBall;
    private String ballType;
    /**
     * Only the full-argument constructor derives this from wagonDegrees; the setters, JSON, Cursor
     * and Parcel paths take it as given, so it can disagree with the angle.
     */
    private int wagonPart;
    private int wagonDegrees;
    private int wagonPercentage;
    private int fkDropPlayerId;
    private int fkRSPlayerId;
    private int savedRuns;
    private int fkRMPlayerId;
    private int missedRuns;
    private int bowlingSide;
    private int fkWKPlayerId;
    /**
     * The full-argument constructor has no parameter for this, so objects built there always carry
     * 0.
     */
    private int isBrilliantCatch = 0;
    /**
     * Only getContentValuesAll and toJSON write this and modifiedDate; getContentValues puts
     * v.l0() in both date columns instead.
     */
    private String createdDate;
    private String modifiedDate;
    private int balls;
    private int bonusRuns;
    private int shortTypeID;
    private int isDeclareRun;
    private int isShortRun;
    private int syncLag;


    /**
     * Builds the column map without the primary key column d.b, so an insert or update through
     * this map never writes the row id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Put order differs from toJSON, but both containers are keyed maps, so only the key
        // constants matter, not the order.
        values.put(d.c, getFkTeamId());
        values.put(d.d, getFkMatchId());
        values.put(d.h, getFkBowlerPlayerId());
        values.put(d.i, getFkSbPlayerId());
        values.put(d.j, getFkNsbPlayerId());
        values.put(d.l, getFkCreatedBy());
        values.put(d.k, getRun());
        values.put(d.m, getFkExtraTypeId());
        values.put(d.p, getExtraTypeRun());
        values.put(d.q, getExtraRun());
        values.put(d.r, getIsOut());
        values.put(d.n, getFkDismissTypeID());
        values.put(d.o, getFkDismissPlayerID());
        values.put(d.t, getIsBoundary());
        values.put(d.s, getCurrentOver());
        values.put(d.f, getBall());
        values.put(d.e, getInning());
        values.put(d.u, getIsCountBall());
        values.put(d.v, getBallType());
        values.put(d.w, getWagonPart());
        values.put(d.x, getWagonDegrees());
        values.put(d.y, getWagonPercentage());
        values.put(d.z, getFkDropPlayerId());
        values.put(d.A, getFkRSPlayerId());
        values.put(d.B, getSavedRuns());
        values.put(d.C, getFkRMPlayerId());
        values.put(d.D, getMissedRuns());
        values.put(d.E, getBowlingSide());
        values.put(d.F, getFkWKPlayerId());
        values.put(d.G, getIsBrilliantCatch());
        // Both date columns are filled from v.l0() calls rather than from createdDate and
        // modifiedDate, so stored dates on this object are ignored here.
        values.put(d.M, v.l0());
        values.put(d.N, v.l0());
        values.put(d.g, getBalls());
        values.put(d.H, getBonusRuns());
        values.put(d.I, getShortTypeID());
        values.put(d.J, getIsDeclareRun());
        values.put(d.K, getIsShortRun());
        values.put(d.L, getSyncLag());
        return values;
    }

    /**
     * Same columns as getContentValues plus the primary key and the object's own date strings; a
     * null date is put as a null value under its key.
     */
    public ContentValues getContentValuesAll() {
        ContentValues values = new ContentValues();
        // With d.b present, an insert through this map supplies the row id itself instead of
        // leaving it out.
        values.put(d.b, getPkMatchStatId());
        values.put(d.c, getFkTeamId());
        values.put(d.d, getFkMatchId());
        values.put(d.h, getFkBowlerPlayerId());
        values.put(d.i, getFkSbPlayerId());
        values.put(d.j, getFkNsbPlayerId());
        values.put(d.l, getFkCreatedBy());
        values.put(d.k, getRun());
        values.put(d.m, getFkExtraTypeId());
        values.put(d.p, getExtraTypeRun());
        values.put(d.q, getExtraRun());
        values.put(d.r, getIsOut());
        values.put(d.n, getFkDismissTypeID());
        values.put(d.o, getFkDismissPlayerID());
        values.put(d.t, getIsBoundary());
        values.put(d.s, getCurrentOver());
        values.put(d.f, getBall());
        values.put(d.e, getInning());
        values.put(d.u, getIsCountBall());
        values.put(d.v, getBallType());
        values.put(d.w, getWagonPart());
        values.put(d.x, getWagonDegrees());
        values.put(d.y, getWagonPercentage());
        values.put(d.z, getFkDropPlayerId());
        values.put(d.A, getFkRSPlayerId());
        values.put(d.B, getSavedRuns());
        values.put(d.C, getFkRMPlayerId());
        values.put(d.D, getMissedRuns());
        values.put(d.E, getBowlingSide());
        values.put(d.F, getFkWKPlayerId());
        values.put(d.G, getIsBrilliantCatch());
        values.put(d.M, getCreatedDate());
        values.put(d.N, getModifiedDate());

        values.put(d.g, getBalls());
        values.put(d.H, getBonusRuns());
        values.put(d.I, getShortTypeID());
        values.put(d.J, getIsDeclareRun());
        values.put(d.K, getIsShortRun());
        values.put(d.L, getSyncLag());
        return values;
    }

    /**
     * Carries only the ball label and the balls count, for updating those two columns of a row
     * while leaving every other column as it is.
     */
    public ContentValues getContentValuesForBall() {
        ContentValues values = new ContentValues();


        values.put(d.f, getBall());
        values.put(d.g, getBalls());

        return values;
    }

    /**
     * Writes the same key set as getContentValuesAll. If a put throws JSONException, the trace is
     * printed and the object is returned holding only the keys written before the failure.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(d.b, getPkMatchStatId());
            jsonObject.put(d.c, getFkTeamId());
            jsonObject.put(d.d, getFkMatchId());
            jsonObject.put(d.h, getFkBowlerPlayerId());
            jsonObject.put(d.i, getFkSbPlayerId());
            jsonObject.put(d.j, getFkNsbPlayerId());
            jsonObject.put(d.l, getFkCreatedBy());
            jsonObject.put(d.m, getFkExtraTypeId());
            jsonObject.put(d.p, getExtraTypeRun());
            jsonObject.put(d.q, getExtraRun());
            jsonObject.put(d.k, getRun());
            jsonObject.put(d.r, getIsOut());
            jsonObject.put(d.n, getFkDismissTypeID());
            jsonObject.put(d.o, getFkDismissPlayerID());
            jsonObject.put(d.t, getIsBoundary());
            jsonObject.put(d.s, getCurrentOver());
            jsonObject.put(d.f, getBall());
            jsonObject.put(d.e, getInning());
            jsonObject.put(d.u, getIsCountBall());
            jsonObject.put(d.v, getBallType());
            jsonObject.put(d.w, getWagonPart());
            jsonObject.put(d.x, getWagonDegrees());
            jsonObject.put(d.y, getWagonPercentage());
            jsonObject.put(d.z, getFkDropPlayerId());
            jsonObject.put(d.A, getFkRSPlayerId());
            jsonObject.put(d.B, getSavedRuns());
            jsonObject.put(d.C, getFkRMPlayerId());
            jsonObject.put(d.D, getMissedRuns());
            jsonObject.put(d.E, getBowlingSide());
            jsonObject.put(d.F, getFkWKPlayerId());
            jsonObject.put(d.G, getIsBrilliantCatch());
            jsonObject.put(d.M, getCreatedDate());
            jsonObject.put(d.N, getModifiedDate());
            jsonObject.put(d.g, getBalls());
            jsonObject.put(d.H, getBonusRuns());
            jsonObject.put(d.I, getShortTypeID());
            jsonObject.put(d.J, getIsDeclareRun());
            jsonObject.put(d.K, getIsShortRun());
            jsonObject.put(d.L, getSyncLag());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * wagonPart is not a parameter but is derived below from wagonDegrees. fkWKPlayerId, the two
     * dates, isDeclareRun, isShortRun and syncLag are not parameters either and keep their
     * defaults of 0 or null. Note that wagonDegrees comes before wagonPercentage in the argument
     * list.
     */
    public BallStatistics(int pk_MSID, int FK_TEAMID, int FK_MATCHID, int FK_BPLAYER,
                          int FK_SBPLAYER, int FK_NSBPLAYER, int run, int FK_PLAYERID,
                          int extraTypeId, int extraTypeRun, int extraRun, int isOut, int dismissedTypeId, int dismissedPlayerId, int currentOver,
                          int isBoundary, String ball, int inning, int isCountBall, String ballType,
                          int wagonDegrees, int wagonPercentage, int fkDropPlayerId, int fkRsPlayerId,
                          int savedRuns, int fkRmPlayerId, int missedRuns, int bowlingSide, int balls, int bonusRuns, int shortTypeID) {
        super();
        this.pkMatchStatId = pk_MSID;
        this.fkTeamId = FK_TEAMID;
        this.fkMatchId = FK_MATCHID;
        this.fkBowlerPlayerId = FK_BPLAYER;
        this.fkSbPlayerId = FK_SBPLAYER;
        this.fkNsbPlayerId = FK_NSBPLAYER;
        this.run = run;
        // The parameter named FK_PLAYERID is what fills fkCreatedBy.
        this.fkCreatedBy = FK_PLAYERID;
        this.fkExtraTypeId = extraTypeId;
        this.extraTypeRun = extraTypeRun;
        this.extraRun = extraRun;
        this.isOut = isOut;
        this.fkDismissTypeID = dismissedTypeId;
        this.fkDismissPlayerID = dismissedPlayerId;
        this.currentOver = currentOver;
        this.isBoundary = isBoundary;
        this.ball = ball;
        this.inning = inning;
        this.isCountBall = isCountBall;
        this.ballType = ballType;
        this.wagonDegrees = wagonDegrees;
        this.wagonPercentage = wagonPercentage;
        // Map the wagon wheel angle to one of eight 45-degree sectors (0 when no angle)
        this.wagonPart = (wagonDegrees > 0 ? (wagonDegrees / 45 + 1) : 0);
        // 360 degrees would give 360 / 45 + 1 = 9, so any angle from 360 up is held at sector 8.
        if (this.wagonPart > 8)
            this.wagonPart = 8;
        this.fkDropPlayerId = fkDropPlayerId;
        this.fkRSPlayerId = fkRsPlayerId;
        this.savedRuns = savedRuns;
        this.fkRMPlayerId = fkRmPlayerId;
        this.missedRuns = missedRuns;
        this.bowlingSide = bowlingSide;
        this.balls = balls;
        this.bonusRuns = bonusRuns;
        this.shortTypeID = shortTypeID;
    }

    /**
     * Reads a JSONObject such as toJSON produces. Unlike the full-argument constructor it takes
     * wagonPart as given and sets fkWKPlayerId, the dates and the flag fields from the JSON.
     */
    public BallStatistics(JSONObject jsonObject) {
        try {
            // A positive pk_ballID takes priority; otherwise d.b is used, and optLong gives 0 when
            // that is absent as well. For example, pk_ballID missing and d.b set to 57 gives 57;
            // pk_ballID 12 gives 12 whatever d.b holds.
            pkMatchStatId = (jsonObject.optInt("pk_ballID") > 0) ? jsonObject.optLong("pk_ballID") : jsonObject.optLong(d.b);
            // The getInt/getString fields up to inning are required, but for ball, which toJSON
            // leaves out when null. If one is missing or not numeric, JSONException stops parsing
            // at that point and the constructor throws IllegalArgumentException.
            fkTeamId = jsonObject.getInt(d.c);
            fkMatchId = jsonObject.getInt(d.d);
            fkBowlerPlayerId = jsonObject.getInt(d.h);
            fkSbPlayerId = jsonObject.getInt(d.i);
            fkNsbPlayerId = jsonObject.getInt(d.j);
            run = jsonObject.getInt(d.k);
            fkCreatedBy = jsonObject.getInt(d.l);
            fkExtraTypeId = jsonObject.getInt(d.m);
            extraTypeRun = jsonObject.getInt(d.p);
            extraRun = jsonObject.getInt(d.q);
            isOut = jsonObject.getInt(d.r);
            fkDismissTypeID = jsonObject.getInt(d.n);
            fkDismissPlayerID = jsonObject.getInt(d.o);
            currentOver = jsonObject.getInt(d.s);
            isBoundary = jsonObject.getInt(d.t);
            // The presence check lets ball be absent without throwing, unlike the getInt fields
            // around it.
            ball = jsonObject.has(d.f) ? jsonObject.getString(d.f) : null;
            inning = jsonObject.getInt(d.e);
            // From here on every field is optional: optInt yields 0 and optString an empty string
            // when the key is absent or not coercible, so none of these lines can stop parsing.
            isCountBall = jsonObject.optInt(d.u);
            ballType = jsonObject.optString(d.v);
            // Copied as stored, not recomputed from wagonDegrees, so a JSON object with
            // inconsistent values keeps them inconsistent.
            wagonPart = jsonObject.optInt(d.w);
            wagonDegrees = jsonObject.optInt(d.x);
            wagonPercentage = jsonObject.optInt(d.y);
            fkDropPlayerId = jsonObject.optInt(d.z);
            fkRSPlayerId = jsonObject.optInt(d.A);
            savedRuns = jsonObject.optInt(d.B);
            fkRMPlayerId = jsonObject.optInt(d.C);
            missedRuns = jsonObject.optInt(d.D);
            bowlingSide = jsonObject.optInt(d.E);
            fkWKPlayerId = jsonObject.optInt(d.F);
            isBrilliantCatch = jsonObject.optInt(d.G);
            createdDate = jsonObject.optString(d.M);
            modifiedDate = jsonObject.optString(d.N);
            balls = jsonObject.optInt(d.g);
            bonusRuns = jsonObject.optInt(d.H);
            shortTypeID = jsonObject.optInt(d.I);
            isDeclareRun = jsonObject.optInt(d.J);
            isShortRun = jsonObject.optInt(d.K);
            syncLag = jsonObject.optInt(d.L);
        } catch (JSONException e) {
            // Wrapping the checked exception lets callers skip a try block; the partly filled
            // object is never returned.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Does the same parsing as the JSONObject constructor, and the two lists have to stay in sync.
     * Malformed text or a missing required field makes the constructor throw IllegalArgumentException.
     */
    public BallStatistics(String response) {

        try {
            // Malformed text already throws JSONException here, which ends in the same
            // IllegalArgumentException as a missing required field.
            JSONObject jsonObject = new JSONObject(response);
            // Same pk_ballID-first rule as the JSONObject constructor: a positive pk_ballID wins,
            // else d.b, else 0.
            pkMatchStatId = (jsonObject.optInt("pk_ballID") > 0) ? jsonObject.optLong("pk_ballID") : jsonObject.optLong(d.b);
            // Required fields: the first one missing ends parsing with an exception.
            fkTeamId = jsonObject.getInt(d.c);
            fkMatchId = jsonObject.getInt(d.d);
            fkBowlerPlayerId = jsonObject.getInt(d.h);
            fkSbPlayerId = jsonObject.getInt(d.i);
            fkNsbPlayerId = jsonObject.getInt(d.j);
            run = jsonObject.getInt(d.k);
            fkCreatedBy = jsonObject.getInt(d.l);
            fkExtraTypeId = jsonObject.getInt(d.m);
            extraTypeRun = jsonObject.getInt(d.p);
            extraRun = jsonObject.getInt(d.q);
            isOut = jsonObject.getInt(d.r);
            fkDismissTypeID = jsonObject.getInt(d.n);
            fkDismissPlayerID = jsonObject.getInt(d.o);
            currentOver = jsonObject.getInt(d.s);
            isBoundary = jsonObject.getInt(d.t);
            ball = jsonObject.has(d.f) ? jsonObject.getString(d.f) : null;
            inning = jsonObject.getInt(d.e);
            isCountBall = jsonObject.optInt(d.u);
            ballType = jsonObject.optString(d.v);
            wagonPart = jsonObject.optInt(d.w);
            wagonDegrees = jsonObject.optInt(d.x);
            wagonPercentage = jsonObject.optInt(d.y);
            fkDropPlayerId = jsonObject.optInt(d.z);
            fkRSPlayerId = jsonObject.optInt(d.A);
            savedRuns = jsonObject.optInt(d.B);
            fkRMPlayerId = jsonObject.optInt(d.C);
            missedRuns = jsonObject.optInt(d.D);
            bowlingSide = jsonObject.optInt(d.E);
            fkWKPlayerId = jsonObject.optInt(d.F);
            isBrilliantCatch = jsonObject.optInt(d.G);
            createdDate = jsonObject.optString(d.M);
            modifiedDate = jsonObject.optString(d.N);
            balls = jsonObject.optInt(d.g);
            bonusRuns = jsonObject.optInt(d.H);
            shortTypeID = jsonObject.optInt(d.I);
            isDeclareRun = jsonObject.optInt(d.J);
            isShortRun = jsonObject.optInt(d.K);
            syncLag = jsonObject.optInt(d.L);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads the row the cursor currently points at, so the caller must have moved it onto a row
     * first. The query must select every listed column, because getColumnIndex returns -1 for a
     * column that is not in the result. Going through the setters, it copies wagonPart as stored
     * without deriving it.
     */
    public BallStatistics(Cursor cursor) {
        // getLong matches the long key field, so ids beyond the int range survive the read.
        setPkMatchStatId(cursor.getLong(cursor.getColumnIndex(d.b)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(d.c)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(d.d)));
        setFkBowlerPlayerId(cursor.getInt(cursor.getColumnIndex(d.h)));
        setFkSbPlayerId(cursor.getInt(cursor.getColumnIndex(d.i)));
        setFkNsbPlayerId(cursor.getInt(cursor.getColumnIndex(d.j)));
        setFkCreatedBy(cursor.getInt(cursor.getColumnIndex(d.l)));
        setFkExtraTypeId(cursor.getInt(cursor.getColumnIndex(d.m)));
        setExtraTypeRun(cursor.getInt(cursor.getColumnIndex(d.p)));
        setExtraRun(cursor.getInt(cursor.getColumnIndex(d.q)));
        setRun(cursor.getInt(cursor.getColumnIndex(d.k)));
        setIsOut(cursor.getInt(cursor.getColumnIndex(d.r)));
        setFkDismissTypeID(cursor.getInt(cursor.getColumnIndex(d.n)));
        setFkDismissPlayerID(cursor.getInt(cursor.getColumnIndex(d.o)));
        setCurrentOver(cursor.getInt(cursor.getColumnIndex(d.s)));
        setIsBoundary(cursor.getInt(cursor.getColumnIndex(d.t)));
        // Read with getString, so a NULL column can come back as null here, while the JSON path
        // gives an empty string for a missing ballType or date.
        setBall(cursor.getString(cursor.getColumnIndex(d.f)));
        setInning(cursor.getInt(cursor.getColumnIndex(d.e)));
        setIsCountBall(cursor.getInt(cursor.getColumnIndex(d.u)));
        setBallType(cursor.getString(cursor.getColumnIndex(d.v)));
        setWagonPart(cursor.getInt(cursor.getColumnIndex(d.w)));
        setWagonDegrees(cursor.getInt(cursor.getColumnIndex(d.x)));
        setWagonPercentage(cursor.getInt(cursor.getColumnIndex(d.y)));
        setFkDropPlayerId(cursor.getInt(cursor.getColumnIndex(d.z)));
        setFkRSPlayerId(cursor.getInt(cursor.getColumnIndex(d.A)));
        setSavedRuns(cursor.getInt(cursor.getColumnIndex(d.B)));
        setFkRMPlayerId(cursor.getInt(cursor.getColumnIndex(d.C)));
        setMissedRuns(cursor.getInt(cursor.getColumnIndex(d.D)));
        setBowlingSide(cursor.getInt(cursor.getColumnIndex(d.E)));
        setFkWKPlayerId(cursor.getInt(cursor.getColumnIndex(d.F)));
        setIsBrilliantCatch(cursor.getInt(cursor.getColumnIndex(d.G)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(d.M)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(d.N)));
        setBalls(cursor.getInt(cursor.getColumnIndex(d.g)));
        setBonusRuns(cursor.getInt(cursor.getColumnIndex(d.H)));
        setShortTypeID(cursor.getInt(cursor.getColumnIndex(d.I)));
        setIsDeclareRun(cursor.getInt(cursor.getColumnIndex(d.J)));
        setIsShortRun(cursor.getInt(cursor.getColumnIndex(d.K)));
        setSyncLag(cursor.getInt(cursor.getColumnIndex(d.L)));
    }

    /**
     * Rebuilds instances through the Parcel constructor, which relies on reading fields in the
     * same order writeToParcel wrote them.
     */
    public static final Creator<BallStatistics> CREATOR = new Creator<BallStatistics>() {
        @Override
        public BallStatistics createFromParcel(Parcel in) {
            return new BallStatistics(in);
        }

        @Override
        public BallStatistics[] newArray(int size) {
            return new BallStatistics[size];
        }
    };

    public long getPkMatchStatId() {
        return pkMatchStatId;
    }

    public void setPkMatchStatId(long pkMatchStatId) {
        this.pkMatchStatId = pkMatchStatId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fk_teamId) {
        this.fkTeamId = fk_teamId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fk_MatchId) {
        this.fkMatchId = fk_MatchId;
    }

    public int getFkBowlerPlayerId() {
        return fkBowlerPlayerId;
    }

    public void setFkBowlerPlayerId(int fk_BowlerPlayerId) {
        this.fkBowlerPlayerId = fk_BowlerPlayerId;
    }

    public int getFkSbPlayerId() {
        return fkSbPlayerId;
    }

    public void setFkSbPlayerId(int fk_SbPlayerId) {
        this.fkSbPlayerId = fk_SbPlayerId;
    }

    public int getFkNsbPlayerId() {
        return fkNsbPlayerId;
    }

    public void setFkNsbPlayerId(int fk_NsbPlayerId) {
        this.fkNsbPlayerId = fk_NsbPlayerId;
    }

    public int getFkDismissTypeID() {
        return fkDismissTypeID;
    }

    public void setFkDismissTypeID(int fkDismissTypeID) {
        this.fkDismissTypeID = fkDismissTypeID;
    }

    public int getFkDismissPlayerID() {
        return fkDismissPlayerID;
    }

    public void setFkDismissPlayerID(int fkDismissPlayerID) {
        this.fkDismissPlayerID = fkDismissPlayerID;
    }


    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public void setFkCreatedBy(int createdBy) {
        this.fkCreatedBy = createdBy;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getCurrentOver() {
        return currentOver;
    }

    public void setCurrentOver(int currentOver) {
        this.currentOver = currentOver;
    }

    public int getIsBoundary() {
        return isBoundary;
    }

    public void setIsBoundary(int isBoundary) {
        this.isBoundary = isBoundary;
    }

    public int getFkExtraTypeId() {
        return fkExtraTypeId;
    }

    public void setFkExtraTypeId(int fkExtraTypeId) {
        this.fkExtraTypeId = fkExtraTypeId;
    }

    public int getExtraTypeRun() {
        return extraTypeRun;
    }

    public void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getIsCountBall() {
        return isCountBall;
    }

    public void setIsCountBall(int isCountBall) {
        this.isCountBall = isCountBall;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public int getWagonPart() {
        return wagonPart;
    }

    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    public int getWagonDegrees() {
        return wagonDegrees;
    }

    /**
     * Changing the angle here leaves wagonPart untouched; only the full-argument constructor
     * derives the sector, so callers that change one must set the other to keep them consistent.
     */
    public void setWagonDegrees(int wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public int getWagonPercentage() {
        return wagonPercentage;
    }

    public void setWagonPercentage(int wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public int getFkDropPlayerId() {
        return fkDropPlayerId;
    }

    public void setFkDropPlayerId(int fkDropPlayerId) {
        this.fkDropPlayerId = fkDropPlayerId;
    }

    public int getFkRSPlayerId() {
        return fkRSPlayerId;
    }

    public void setFkRSPlayerId(int fkRSPlayerId) {
        this.fkRSPlayerId = fkRSPlayerId;
    }

    public int getSavedRuns() {
        return savedRuns;
    }

    public void setSavedRuns(int savedRuns) {
        this.savedRuns = savedRuns;
    }

    public int getFkRMPlayerId() {
        return fkRMPlayerId;
    }

    public void setFkRMPlayerId(int fkRMPlayerId) {
        this.fkRMPlayerId = fkRMPlayerId;
    }

    public int getMissedRuns() {
        return missedRuns;
    }

    public void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    public int getBowlingSide() {
        return bowlingSide;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public int getShortTypeID() {
        return shortTypeID;
    }

    public void setShortTypeID(int shortTypeID) {
        this.shortTypeID = shortTypeID;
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

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public int getIsDeclareRun() {
        return isDeclareRun;
    }

    public void setIsDeclareRun(int isDeclareRun) {
        this.isDeclareRun = isDeclareRun;
    }

    public int getIsShortRun() {
        return isShortRun;
    }

    public void setIsShortRun(int isShortRun) {
        this.isShortRun = isShortRun;
    }

    public int getSyncLag() {
        return syncLag;
    }

    public void setSyncLag(int syncLag) {
        this.syncLag = syncLag;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one method without the other shifts every later value into the wrong field, since a
     * Parcel has no keys.
     */
    public BallStatistics(Parcel in) {
        // readLong pairs with the writeLong that writeToParcel uses for the key; reading it as an
        // int would misalign everything after it.
        pkMatchStatId = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkBowlerPlayerId = in.readInt();
        fkSbPlayerId = in.readInt();
        fkNsbPlayerId = in.readInt();
        fkDismissTypeID = in.readInt();
        fkDismissPlayerID = in.readInt();
        run = in.readInt();
        fkCreatedBy = in.readInt();
        fkExtraTypeId = in.readInt();
        extraTypeRun = in.readInt();
        extraRun = in.readInt();
        isOut = in.readInt();
        currentOver = in.readInt();
        isBoundary = in.readInt();
        // readString gives back the null that writeString stored for a null ball, so nullability
        // survives the round trip.
        ball = in.readString();
        inning = in.readInt();
        isCountBall = in.readInt();
        ballType = in.readString();
        wagonPart = in.readInt();
        wagonDegrees = in.readInt();
        wagonPercentage = in.readInt();
        fkDropPlayerId = in.readInt();
        fkRSPlayerId = in.readInt();
        savedRuns = in.readInt();
        fkRMPlayerId = in.readInt();
        missedRuns = in.readInt();
        bowlingSide = in.readInt();
        fkWKPlayerId = in.readInt();
        isBrilliantCatch = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        balls = in.readInt();
        bonusRuns = in.readInt();
        shortTypeID = in.readInt();
        isDeclareRun = in.readInt();
        isShortRun = in.readInt();
        syncLag = in.readInt();
    }

    /**
     * Every other field keeps its Java default of 0 or null; callers fill the object through the
     * setters.
     */
    public BallStatistics() {
        isBrilliantCatch = 0;
    }


    /**
     * Returns 0 because the parcel holds only ints, a long and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkMatchStatId);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkBowlerPlayerId);
        dest.writeInt(fkSbPlayerId);
        dest.writeInt(fkNsbPlayerId);
        dest.writeInt(fkDismissTypeID);
        dest.writeInt(fkDismissPlayerID);
        dest.writeInt(run);
        dest.writeInt(fkCreatedBy);
        dest.writeInt(fkExtraTypeId);
        dest.writeInt(extraTypeRun);
        dest.writeInt(extraRun);
        dest.writeInt(isOut);
        dest.writeInt(currentOver);
        dest.writeInt(isBoundary);
        dest.writeString(ball);
        dest.writeInt(inning);
        dest.writeInt(isCountBall);
        dest.writeString(ballType);
        dest.writeInt(wagonPart);
        dest.writeInt(wagonDegrees);
        dest.writeInt(wagonPercentage);
        dest.writeInt(fkDropPlayerId);
        dest.writeInt(fkRSPlayerId);
        dest.writeInt(savedRuns);
        dest.writeInt(fkRMPlayerId);
        dest.writeInt(missedRuns);
        dest.writeInt(bowlingSide);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(isBrilliantCatch);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(balls);
        dest.writeInt(bonusRuns);
        dest.writeInt(shortTypeID);
        dest.writeInt(isDeclareRun);
        dest.writeInt(isShortRun);
        // syncLag is the last value both written and read; a new field written after it must also
        // be read after it in the Parcel constructor.
        dest.writeInt(syncLag);
    }
}
