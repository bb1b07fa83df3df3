/*
 * Holds one batter's record for an innings and moves it between an Android SQLite row, JSON and a
 * Parcel. Scoring code changes the counters through updateRunScored, updateDotBall,
 * updateBallFaced and the status setters. It then writes back either a few changed columns through
 * the narrow getContentValue...Update methods or the whole row through getContentValues. The same
 * t names serve as ContentValues column names and JSON keys across every format. The Parcel write
 * order and read order must stay identical.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.n7.t;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerBattingInfo implements Parcelable {
    /**
     * Row id. getContentValues leaves it out when it is zero or negative, while toJSON and
     * toJSONForSync always include it.
     */
    private long pkPlayerBatId;

    private int fkTeamId;

    private int fkMatchId;

    private int fkPlayerId;

    private int runScored;

    private int ballFaced;

    private int minutesBatted;

    /**
     * Per-result ball counters, bumped by updateRunScored and updateDotBall. There is no counter
     * for five or more runs, so such a ball adds runs without touching any of them.
     */
    private int rn0s;

    private int rn1s;

    private int rn2s;

    private int rn3s;

    private int rn4s;

    private int rn6s;

    /**
     * Dismissal participants. setOut and setNotOut overwrite all of these except fkWKPlayerId,
     * which changes only through its setter, the constructors and copying.
     */
    private int fkBowlerId;
    private int fkDAP1PlayerId;
    private int fkDAP2PlayerId;
    private int fkWKPlayerId;

    private int isBrilliantCatch;

    /**
     * Strike rate. The Cursor constructor recomputes it from runScored and ballFaced instead of
     * reading its column, while the JSON and Parcel paths take the stored value as is.
     */
    private float sr;

    private int inning;
    private int position;
    private int pair;

    /**
     * Only the BallStatistics overload of updateRunScored adds to this; the super-over overload
     * leaves it unchanged.
     */
    private int bonusRuns;

    private int fkDismissTypeId;

    private String status;     // SB = striker batting, NSB = non-striker batting, OUT = out, NOTOUT = not out
    private String createdDate;
    private String modifiedDate;
    private String outOther;

    /**
     * Rebuilds instances through the Parcel constructor, so it relies on writeToParcel keeping the
     * same field order.
     */
    public static final Creator<PlayerBattingInfo> CREATOR = new Creator<PlayerBattingInfo>() {
        @Override
        public PlayerBattingInfo createFromParcel(Parcel in) {
            return new PlayerBattingInfo(in);
        }

        @Override
        public PlayerBattingInfo[] newArray(int size) {
            return new PlayerBattingInfo[size];
        }
    };

    /**
     * Leaves every number at 0 and every String null, so all four status checks return false until
     * a status is set.
     */
    public PlayerBattingInfo() {

    }

    /**
     * Partial update holding only balls faced; getContentValueScoreUpdate writes no ball count, so
     * a ball that scores needs both.
     */
    public ContentValues getContentValueBallUpdate() {
        ContentValues value = new ContentValues();
        value.put(t.h, getBallFaced());
        return value;
    }

    /**
     * Partial update after a dismissal that writes the status, the dismissal fields and the run
     * totals together, so the final score and the way out are stored in one update.
     */
    public ContentValues getContentValueOutUpdate() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(t.w, getStatus());
        contentValues.put(t.y, getFkDismissTypeId());
        contentValues.put(t.z, getFkBowlerId());
        contentValues.put(t.A, getFkDAP1PlayerId());
        contentValues.put(t.B, getFkDAP2PlayerId());
        contentValues.put(t.C, getFkWKPlayerId());
        contentValues.put(t.D, getIsBrilliantCatch());
        contentValues.put(t.x, getOutOther());
        contentValues.put(t.g, getRunScored());
        contentValues.put(t.G, getBonusRuns());
        return contentValues;
    }

    /**
     * Run totals after a scoring ball: runScored, the six per-result counters and bonusRuns, but
     * not balls faced, minutes or status.
     */
    public ContentValues getContentValueScoreUpdate() {
        ContentValues value = new ContentValues();
        value.put(t.g, getRunScored());
        value.put(t.j, getRn0s());
        value.put(t.k, getRn1s());
        value.put(t.l, getRn2s());
        value.put(t.m, getRn3s());
        value.put(t.n, getRn4s());
        value.put(t.o, getRn6s());
        value.put(t.G, getBonusRuns());
        return value;
    }

    /**
     * Writes only status, matching setStriker and setNonStriker, which change nothing else.
     */
    public ContentValues getContentValueStrikeUpdate() {
        ContentValues value = new ContentValues();
        value.put(t.w, getStatus());
        return value;
    }

    public ContentValues getContentValues() {

        ContentValues contentValues = new ContentValues();
        // A pk of 0 or less is not put, so the row carries no id value; e.g. a fresh record with
        // id 0 produces values with no id column.
        if (getPkPlayerBatId() > 0)
            contentValues.put(t.b, getPkPlayerBatId());
        contentValues.put(t.c, getFkTeamId());
        contentValues.put(t.d, getFkMatchId());
        contentValues.put(t.e, getFkPlayerId());
        contentValues.put(t.g, getRunScored());
        contentValues.put(t.h, getBallFaced());
        contentValues.put(t.i, getMinutesBatted());
        contentValues.put(t.j, getRn0s());
        contentValues.put(t.k, getRn1s());
        contentValues.put(t.l, getRn2s());
        contentValues.put(t.m, getRn3s());
        contentValues.put(t.n, getRn4s());
        contentValues.put(t.o, getRn6s());
        // Stored as held; reading back through the Cursor constructor ignores this column and
        // recomputes it.
        contentValues.put(t.v, getSr());
        contentValues.put(t.w, getStatus());
        contentValues.put(t.x, getOutOther());
        contentValues.put(t.y, getFkDismissTypeId());
        contentValues.put(t.z, getFkBowlerId());
        contentValues.put(t.A, getFkDAP1PlayerId());
        contentValues.put(t.B, getFkDAP2PlayerId());
        contentValues.put(t.C, getFkWKPlayerId());
        contentValues.put(t.D, getIsBrilliantCatch());
        contentValues.put(t.H, getCreatedDate());
        contentValues.put(t.I, getModifiedDate());
        contentValues.put(t.f, getInning());
        contentValues.put(t.E, getPosition());
        contentValues.put(t.F, getPair());
        contentValues.put(t.G, getBonusRuns());
        return contentValues;
    }

    /**
     * Only minutesBatted, the one field none of the other partial updates carry.
     */
    public ContentValues getContentValuesMinutesBated() {
        ContentValues values = new ContentValues();
        values.put(t.i, getMinutesBatted());
        return values;
    }

    public void setNonStriker() {
        setStatus("NSB");
    }

    /**
     * Identical to setOut except for the status string. Both leave fkWKPlayerId and
     * isBrilliantCatch at their previous values.
     */
    public void setNotOut(int fkDismissType, int fkBowlerId, int fkDAP1PlayerId, int fkDAP2PlayerId, String outOther) {
        setStatus("NOTOUT");
        this.fkDismissTypeId = fkDismissType;
        this.fkBowlerId = fkBowlerId;
        this.fkDAP1PlayerId = fkDAP1PlayerId;
        this.fkDAP2PlayerId = fkDAP2PlayerId;
        this.outOther = outOther;
    }

    public void setOut(int fkDismissType, int fkBowlerId, int fkDAP1PlayerId, int fkDAP2PlayerId, String outOther) {
        setStatus("OUT");
        this.fkDismissTypeId = fkDismissType;
        this.fkBowlerId = fkBowlerId;
        this.fkDAP1PlayerId = fkDAP1PlayerId;
        this.fkDAP2PlayerId = fkDAP2PlayerId;
        this.outOther = outOther;
    }

    public void setStriker() {
        setStatus("SB");
    }

    /**
     * Uses the same keys as getContentValues but always includes the id, even when it is 0.
     * Android's JSONObject.put drops a key whose value is null, so a null status, outOther or date
     * produces no entry.
     */
    public JSONObject toJSON() {
        JSONObject contentValues = new JSONObject();
        try {

            contentValues.put(t.b, getPkPlayerBatId());
            contentValues.put(t.c, getFkTeamId());
            contentValues.put(t.d, getFkMatchId());
            contentValues.put(t.e, getFkPlayerId());
            contentValues.put(t.g, getRunScored());
            contentValues.put(t.h, getBallFaced());
            contentValues.put(t.i, getMinutesBatted());
            contentValues.put(t.j, getRn0s());
            contentValues.put(t.k, getRn1s());
            contentValues.put(t.l, getRn2s());
            contentValues.put(t.m, getRn3s());
            contentValues.put(t.n, getRn4s());
            contentValues.put(t.o, getRn6s());
            contentValues.put(t.v, getSr());
            contentValues.put(t.w, getStatus());
            contentValues.put(t.x, getOutOther());
            contentValues.put(t.y, getFkDismissTypeId());
            contentValues.put(t.z, getFkBowlerId());
            contentValues.put(t.A, getFkDAP1PlayerId());
            contentValues.put(t.B, getFkDAP2PlayerId());
            contentValues.put(t.C, getFkWKPlayerId());
            contentValues.put(t.D, getIsBrilliantCatch());
            contentValues.put(t.H, getCreatedDate());
            contentValues.put(t.I, getModifiedDate());
            contentValues.put(t.f, getInning());
            contentValues.put(t.E, getPosition());
            contentValues.put(t.F, getPair());
            contentValues.put(t.G, getBonusRuns());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentValues;
    }

    /**
     * Same fields as toJSON; only the six run counters move to the alternate keys t.p to t.u,
     * which the JSONObject constructor also reads.
     */
    public JSONObject toJSONForSync() {
        JSONObject contentValues = new JSONObject();
        try {
            contentValues.put(t.b, getPkPlayerBatId());
            contentValues.put(t.c, getFkTeamId());
            contentValues.put(t.d, getFkMatchId());
            contentValues.put(t.e, getFkPlayerId());
            contentValues.put(t.g, getRunScored());
            contentValues.put(t.h, getBallFaced());
            contentValues.put(t.i, getMinutesBatted());
            // the sync payload uses the alternate run-count keys
            contentValues.put(t.p, getRn0s());
            contentValues.put(t.q, getRn1s());
            contentValues.put(t.r, getRn2s());
            contentValues.put(t.s, getRn3s());
            contentValues.put(t.t, getRn4s());
            contentValues.put(t.u, getRn6s());

            contentValues.put(t.v, getSr());
            contentValues.put(t.w, getStatus());
            contentValues.put(t.x, getOutOther());
            contentValues.put(t.y, getFkDismissTypeId());
            contentValues.put(t.z, getFkBowlerId());
            contentValues.put(t.A, getFkDAP1PlayerId());
            contentValues.put(t.B, getFkDAP2PlayerId());
            contentValues.put(t.C, getFkWKPlayerId());
            contentValues.put(t.D, getIsBrilliantCatch());
            contentValues.put(t.H, getCreatedDate());
            contentValues.put(t.I, getModifiedDate());
            contentValues.put(t.f, getInning());
            contentValues.put(t.E, getPosition());
            contentValues.put(t.F, getPair());
            contentValues.put(t.G, getBonusRuns());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentValues;
    }

    /**
     * Subtracts run from runScored and touches no per-result counter; e.g. 20 runs with run 5
     * gives 15, and a negative run raises the total.
     */
    public void updateRunPairCricket(int run) {
        setRunScored(getRunScored() - run);
    }

    /**
     * Adds the ball's runs and bonus, then bumps at most one per-result counter. Checks run in the
     * order zero, four, six, one, two, three, and the first match wins. A runType of "0" counts as
     * a dot even if runTypeToRun returns a non-zero value, and a runType of "4" counts as a four
     * without the boundary flag. A ballRun of 4 with isBoundary 0 and a runType other than "4"
     * falls through every branch, as does a ballRun of 5, so no counter moves.
     */
    public void updateRunScored(ScoringRule sr, BallStatistics bs) {
        int oldRun = getRunScored();
        int ballRun = ScoringRule.runTypeToRun(sr.getRunType(), bs);
        setRunScored(oldRun + ballRun);
        // Only this overload adds bonus runs.
        setBonusRuns(getBonusRuns() + bs.getBonusRuns());

        String runType = sr.getRunType();
        if ("0".equalsIgnoreCase(runType) || ballRun == 0) {
            rn0s += 1;
        } else if ("4".equalsIgnoreCase(runType) || (ballRun == 4 && bs.getIsBoundary() == 1)) {
            rn4s += 1;
        } else if ("6".equalsIgnoreCase(runType) || (ballRun == 6 && bs.getIsBoundary() == 1)) {
            rn6s += 1;
        } else if (ballRun == 1) {
            rn1s += 1;
        } else if (ballRun == 2) {
            rn2s += 1;
        } else if (ballRun == 3) {
            rn3s += 1;
        }
    }

    /**
     * Same classification as the BallStatistics overload, but the boundary flag comes from the
     * super-over record and bonusRuns is left unchanged.
     */
    public void updateRunScored(ScoringRule sr, BallByBallSuperOver ballByBallSuperOver) {
        int oldRun = getRunScored();
        int ballRun = ScoringRule.runTypeToRun(sr.getRunType(), ballByBallSuperOver);
        setRunScored(oldRun + ballRun);

        String runType = sr.getRunType();
        if ("0".equalsIgnoreCase(runType) || ballRun == 0) {
            rn0s += 1;
        } else if ("4".equalsIgnoreCase(runType) || (ballRun == 4 && ballByBallSuperOver.isBoundary() == 1)) {
            rn4s += 1;
        } else if ("6".equalsIgnoreCase(runType) || (ballRun == 6 && ballByBallSuperOver.isBoundary() == 1)) {
            rn6s += 1;
        } else if (ballRun == 1) {
            rn1s += 1;
        } else if (ballRun == 2) {
            rn2s += 1;
        } else if (ballRun == 3) {
            rn3s += 1;
        }
    }

    /**
     * Adds a dot without touching ballFaced or runScored. updateRunScored already counts a dot
     * when the ball's runs are zero, so calling both for the same ball adds two to rn0s.
     */
    public void updateDotBall() {
        rn0s += 1;
    }

    /**
     * Runs and balls are tracked apart: updateRunScored never changes ballFaced, so only this
     * method or setBallFaced moves it.
     */
    public void updateBallFaced() {
        ballFaced += 1;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkPlayerBatId);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkPlayerId);
        dest.writeInt(runScored);
        dest.writeInt(ballFaced);
        dest.writeInt(minutesBatted);
        dest.writeInt(rn0s);
        dest.writeInt(rn1s);
        dest.writeInt(rn2s);
        dest.writeInt(rn3s);
        dest.writeInt(rn4s);
        dest.writeInt(rn6s);
        dest.writeInt(fkDismissTypeId);
        dest.writeInt(fkBowlerId);
        dest.writeInt(fkDAP1PlayerId);
        dest.writeInt(fkDAP2PlayerId);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(isBrilliantCatch);

        dest.writeFloat(sr);
        dest.writeString(status);
        dest.writeString(outOther);

        dest.writeString(createdDate);
        dest.writeString(modifiedDate);

        dest.writeInt(inning);
        dest.writeInt(position);

        dest.writeInt(pair);
        dest.writeInt(bonusRuns);
    }

    /**
     * Builds a record from stored totals. minutesBatted, sr, pair, bonusRuns, the dismissal fields
     * and every String keep their defaults, so status is null and all four status checks return
     * false.
     */
    public PlayerBattingInfo(long pkPlayerBatId, int fkTeamId, int fkMatchId, int fkPlayerId, int runScored, int ballFaced, int rn0s, int rn1s, int rn2s, int rn3s, int rn4s, int rn6s,int inning,int position) {

        this.pkPlayerBatId = pkPlayerBatId;
        this.fkTeamId = fkTeamId;
        this.fkMatchId = fkMatchId;
        this.fkPlayerId = fkPlayerId;
        this.runScored = runScored;
        this.ballFaced = ballFaced;
        this.rn0s = rn0s;
        this.rn1s = rn1s;
        this.rn2s = rn2s;
        this.rn3s = rn3s;
        this.rn4s = rn4s;
        this.rn6s = rn6s;
        this.inning=inning;
        this.position=position;
    }

    /**
     * Reads in exactly writeToParcel's order; a new field must be added at the same spot in both.
     */
    public PlayerBattingInfo(Parcel in) {
        pkPlayerBatId = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkPlayerId = in.readInt();
        runScored = in.readInt();
        ballFaced = in.readInt();
        minutesBatted = in.readInt();
        rn0s = in.readInt();
        rn1s = in.readInt();
        rn2s = in.readInt();
        rn3s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        fkDismissTypeId = in.readInt();
        fkBowlerId = in.readInt();
        fkDAP1PlayerId = in.readInt();
        fkDAP2PlayerId = in.readInt();
        fkWKPlayerId = in.readInt();
        isBrilliantCatch = in.readInt();
        sr = in.readFloat();
        status = in.readString();
        outOther = in.readString();

        createdDate = in.readString();
        modifiedDate = in.readString();

        inning = in.readInt();
        position = in.readInt();

        pair = in.readInt();
        bonusRuns = in.readInt();
    }


    /**
     * Copies every field from another record; the parameter is a record, not a Cursor. All copied
     * fields are primitives or Strings, so later setter calls on one record do not change the
     * other.
     */
    public PlayerBattingInfo(PlayerBattingInfo cursor) {

        this.pkPlayerBatId = cursor.getPkPlayerBatId();
        this.fkTeamId = cursor.getFkTeamId();
        this.fkMatchId = cursor.getFkMatchId();
        this.fkPlayerId = cursor.getFkPlayerId();
        this.runScored = cursor.getRunScored();
        this.ballFaced = cursor.getBallFaced();
        this.minutesBatted = cursor.getMinutesBatted();
        this.rn0s = cursor.getRn0s();
        this.rn1s = cursor.getRn1s();
        this.rn2s = cursor.getRn2s();
        this.rn3s = cursor.getRn3s();
        this.rn4s = cursor.getRn4s();
        this.rn6s = cursor.getRn6s();
        this.fkDismissTypeId = cursor.getFkDismissTypeId();
        this.fkBowlerId = cursor.getFkBowlerId();
        this.fkDAP1PlayerId = cursor.getFkDAP1PlayerId();
        this.fkDAP2PlayerId = cursor.getFkDAP2PlayerId();
        this.fkWKPlayerId = cursor.getFkWKPlayerId();
        this.isBrilliantCatch = cursor.getIsBrilliantCatch();
        this.sr = cursor.getSr();
        this.status = cursor.getStatus();
        this.outOther = cursor.getOutOther();
        this.createdDate = cursor.getCreatedDate();
        this.modifiedDate = cursor.getModifiedDate();

        this.inning = cursor.getInning();
        this.position = cursor.getPosition();
        this.pair = cursor.getPair();
        this.bonusRuns = cursor.getBonusRuns();
    }

    /**
     * Expects the cursor to sit on a row holding every one of these columns. sr is not read from
     * its column but recomputed once all fields are set.
     */
    public PlayerBattingInfo(Cursor cursor) {

        setPkPlayerBatId(cursor.getLong(cursor.getColumnIndex(t.b)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(t.c)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(t.d)));
        setFkPlayerId(cursor.getInt(cursor.getColumnIndex(t.e)));
        setRunScored(cursor.getInt(cursor.getColumnIndex(t.g)));
        setBallFaced(cursor.getInt(cursor.getColumnIndex(t.h)));
        setMinutesBatted(cursor.getInt(cursor.getColumnIndex(t.i)));
        setRn0s(cursor.getInt(cursor.getColumnIndex(t.j)));
        setRn1s(cursor.getInt(cursor.getColumnIndex(t.k)));
        setRn2s(cursor.getInt(cursor.getColumnIndex(t.l)));
        setRn3s(cursor.getInt(cursor.getColumnIndex(t.m)));
        setRn4s(cursor.getInt(cursor.getColumnIndex(t.n)));
        setRn6s(cursor.getInt(cursor.getColumnIndex(t.o)));
        setStatus(cursor.getString(cursor.getColumnIndex(t.w)));
        setOutOther(cursor.getString(cursor.getColumnIndex(t.x)));
        setFkDismissTypeId(cursor.getInt(cursor.getColumnIndex(t.y)));
        setFkBowlerId(cursor.getInt(cursor.getColumnIndex(t.z)));
        setFkDAP1PlayerId(cursor.getInt(cursor.getColumnIndex(t.A)));
        setFkDAP2PlayerId(cursor.getInt(cursor.getColumnIndex(t.B)));
        setFkWKPlayerId(cursor.getInt(cursor.getColumnIndex(t.C)));
        setIsBrilliantCatch(cursor.getInt(cursor.getColumnIndex(t.D)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(t.H)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(t.I)));

        setInning(cursor.getInt(cursor.getColumnIndex(t.f)));
        setPosition(cursor.getInt(cursor.getColumnIndex(t.E)));
        setPair(cursor.getInt(cursor.getColumnIndex(t.F)));
        setBonusRuns(cursor.getInt(cursor.getColumnIndex(t.G)));

        // Guarding ballFaced avoids a float division by zero, which would give Infinity or NaN.
        // For example, 45 runs off 30 balls gives 45 * 100 / 30 = 150.0, while 0 runs or 0 balls
        // gives 0.
        if (getRunScored() != 0 && getBallFaced() != 0) {
            float sr = getRunScored() * 100f / getBallFaced();
            setSr(sr);
        } else {
            setSr(0);
        }

    }

    /**
     * Missing keys default to 0 for numbers and to an empty string for text, so a null status
     * dropped by toJSON comes back as an empty string. sr defaults to 0 and, unlike in the Cursor
     * constructor, is not recomputed.
     */
    public PlayerBattingInfo(JSONObject jsonObject) {

        pkPlayerBatId = jsonObject.optLong(t.b);
        fkTeamId = jsonObject.optInt(t.c);
        fkMatchId = jsonObject.optInt(t.d);
        fkPlayerId = jsonObject.optInt(t.e);
        runScored = jsonObject.optInt(t.g);
        ballFaced = jsonObject.optInt(t.h);
        minutesBatted = jsonObject.optInt(t.i);

        // run counts may come under either the local or the sync keys
        if (jsonObject.has(t.j)) {
            rn0s = jsonObject.optInt(t.j);
            rn1s = jsonObject.optInt(t.k);
            rn2s = jsonObject.optInt(t.l);
            rn3s = jsonObject.optInt(t.m);
            rn4s = jsonObject.optInt(t.n);
            rn6s = jsonObject.optInt(t.o);
        } else {
            rn0s = jsonObject.optInt(t.p);
            rn1s = jsonObject.optInt(t.q);
            rn2s = jsonObject.optInt(t.r);
            rn3s = jsonObject.optInt(t.s);
            rn4s = jsonObject.optInt(t.t);
            rn6s = jsonObject.optInt(t.u);
        }
        sr =(float) jsonObject.optDouble(t.v, 0);
        status = jsonObject.optString(t.w);
        outOther = jsonObject.optString(t.x);
        fkDismissTypeId = jsonObject.optInt(t.y);
        fkBowlerId = jsonObject.optInt(t.z);
        fkDAP1PlayerId = jsonObject.optInt(t.A);
        fkDAP2PlayerId = jsonObject.optInt(t.B);
        fkWKPlayerId = jsonObject.optInt(t.C);
        isBrilliantCatch = jsonObject.optInt(t.D);
        createdDate = jsonObject.optString(t.H);
        modifiedDate = jsonObject.optString(t.I);

        inning = jsonObject.optInt(t.f);
        position = jsonObject.optInt(t.E);
        pair = jsonObject.optInt(t.F);
        bonusRuns = jsonObject.optInt(t.G);

    }

    public int getBallFaced() {
        return ballFaced;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getFkBowlerId() {
        return fkBowlerId;
    }

    public int getFkDAP1PlayerId() {
        return fkDAP1PlayerId;
    }

    public int getFkDAP2PlayerId() {
        return fkDAP2PlayerId;
    }

    public int getFkDismissTypeId() {
        return fkDismissTypeId;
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

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public int getInning() {
        return inning;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    public int getMinutesBatted() {
        return minutesBatted;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOutOther() {
        return outOther;
    }

    public int getPair() {
        return pair;
    }

    public long getPkPlayerBatId() {
        return pkPlayerBatId;
    }

    public int getPosition() {
        return position;
    }

    public int getRn0s() {
        return rn0s;
    }

    public int getRn1s() {
        return rn1s;
    }

    public int getRn2s() {
        return rn2s;
    }

    public int getRn3s() {
        return rn3s;
    }

    public int getRn4s() {
        return rn4s;
    }

    public int getRn6s() {
        return rn6s;
    }

    public int getRunScored() {
        return runScored;
    }

    public float getSr() {
        return sr;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Case-insensitive match on "NSB". A null status gives false here, as it does in the three
     * checks below.
     */
    public boolean isNonStriker() {
        boolean isNonStriked = false;
        if (status != null && status.equalsIgnoreCase("NSB"))
            isNonStriked = true;

        return isNonStriked;
    }

    public boolean isNotOut() {
        boolean isNotOut = false;
        if (status != null && status.equalsIgnoreCase("NOTOUT"))
            isNotOut = true;

        return isNotOut;
    }

    public boolean isOut() {
        boolean isOut = false;
        if (status != null && status.equalsIgnoreCase("OUT"))
            isOut = true;

        return isOut;
    }

    public boolean isStriker() {
        boolean isStriked = false;
        if (status != null && status.equalsIgnoreCase("SB"))
            isStriked = true;

        return isStriked;
    }

    public void setBallFaced(int ballFaced) {
        this.ballFaced = ballFaced;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFkBowlerId(int fkBowlerId) {
        this.fkBowlerId = fkBowlerId;
    }

    public void setFkDAP1PlayerId(int fkDAP1PlayerId) {
        this.fkDAP1PlayerId = fkDAP1PlayerId;
    }

    public void setFkDAP2PlayerId(int fkDAP2PlayerId) {
        this.fkDAP2PlayerId = fkDAP2PlayerId;
    }

    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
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

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public void setMinutesBatted(int minutesBatted) {
        this.minutesBatted = minutesBatted;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOutOther(String outOther) {
        this.outOther = outOther;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public void setPkPlayerBatId(long pkPlayerBatId) {
        this.pkPlayerBatId = pkPlayerBatId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
    }

    public void setRn1s(int rn1s) {
        this.rn1s = rn1s;
    }

    public void setRn2s(int rn2s) {
        this.rn2s = rn2s;
    }

    public void setRn3s(int rn3s) {
        this.rn3s = rn3s;
    }

    public void setRn4s(int rn4s) {
        this.rn4s = rn4s;
    }

    public void setRn6s(int rn6s) {
        this.rn6s = rn6s;
    }

    public void setRunScored(int runScored) {
        this.runScored = runScored;
    }

    public void setSr(float sr) {
        this.sr = sr;
    }

    /**
     * Stores any string without checking it; a value other than the four that the status checks
     * test makes all of them return false.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
