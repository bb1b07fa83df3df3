/*
 * Holds one delivery of a super over as a flat record and converts it between four forms: an
 * Android Parcel, a database Cursor row, a JSON object and ContentValues for writing to the table.
 * The Cursor constructor, the JSON constructor, toJSON and both ContentValues builders all use the
 * column-name constants imported statically from the table class, so a record keeps the same key
 * names in storage and in JSON. The Parcel constructor has to read the fields in exactly the order
 * writeToParcel writes them. Only the field-by-field constructor derives wagonPart from
 * wagonDegrees; the other constructors and the setter take it as given. Yes/no values such as out,
 * boundary, counted ball and brilliant catch are kept as ints, not booleans.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import static com.microsoft.clarity.database.BallByBallSuperOverTable.*;

/**
 * Implements Parcelable so that a whole delivery can be put into a Bundle or an Intent and rebuilt
 * on the other side through CREATOR.
 */
public final class BallByBallSuperOver implements Parcelable {
    /**
     * Primary key of the row, held as a long. The field-by-field constructor takes an int and
     * widens it. The JSON constructor can fill it from either of two keys.
     */
    private long pkMatchSuperOverBBID;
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
     * isOut, isBoundary, isCountBall and isBrilliantCatch are int flags. Their getters keep the
     * int type, so callers compare them with numbers and do not test them as booleans.
     */
    private int isOut;
    private int currentOver;
    private int isBoundary;
    /**
     * ball is text and balls is an int. Every conversion below carries them as two separate
     * values, so changing one never changes the other.
     */
    private String ball;
    private int inning;
    private int isCountBall;
    private String ballType;

    /**
     * wagonPart is computed from wagonDegrees only in the field-by-field constructor. Every other
     * path copies or sets it as it stands, so it can drift from wagonDegrees if only one of the
     * two is changed.
     */
    private int wagonPart;
    private int wagonDegrees;
    private int wagonPercentage;
    private int wagonHeight;
    private int fkDropPlayerId;
    private int fkRSPlayerId;
    private int savedRuns;
    private int fkRMPlayerId;
    private int missedRuns;
    private int bowlingSide;
    private int superOverNumber;
    private int balls;
    private int fkWKPlayerId;
    private int isBrilliantCatch;
    private int fkDAP1PlayerId;
    private int fkDAP2PlayerId;
    /**
     * Timestamps are plain strings. getContentValues ignores these two fields and stamps the
     * current time instead; getContentValuesAll writes them unchanged.
     */
    private String createdDate;
    private String modifiedDate;

    /**
     * Reads values back in the exact order writeToParcel wrote them. A Parcel has no field names,
     * so swapping two reads, or adding a field to only one side, silently moves every later value
     * into the wrong field.
     */
    public BallByBallSuperOver(Parcel parcel) {
        pkMatchSuperOverBBID = parcel.readLong();
        fkTeamId = parcel.readInt();
        fkMatchId = parcel.readInt();
        fkBowlerPlayerId = parcel.readInt();
        fkSbPlayerId = parcel.readInt();
        fkNsbPlayerId = parcel.readInt();
        fkDismissTypeID = parcel.readInt();
        fkDismissPlayerID = parcel.readInt();
        run = parcel.readInt();
        fkCreatedBy = parcel.readInt();
        fkExtraTypeId = parcel.readInt();
        extraTypeRun = parcel.readInt();
        extraRun = parcel.readInt();
        isOut = parcel.readInt();
        currentOver = parcel.readInt();
        isBoundary = parcel.readInt();
        // inning and isCountBall come straight after isBoundary here. This is not their order in
        // the field list, and it must stay in step with writeToParcel rather than with the
        // declarations.
        inning = parcel.readInt();
        isCountBall = parcel.readInt();
        wagonPart = parcel.readInt();
        wagonDegrees = parcel.readInt();
        wagonPercentage = parcel.readInt();
        fkDropPlayerId = parcel.readInt();
        fkRSPlayerId = parcel.readInt();
        savedRuns = parcel.readInt();
        fkRMPlayerId = parcel.readInt();
        missedRuns = parcel.readInt();
        bowlingSide = parcel.readInt();
        fkWKPlayerId = parcel.readInt();
        isBrilliantCatch = parcel.readInt();
        fkDAP1PlayerId = parcel.readInt();
        fkDAP2PlayerId = parcel.readInt();
        // superOverNumber and wagonHeight come near the end of the stream, after the direct-assist
        // player ids. This matches their position in writeToParcel.
        superOverNumber = parcel.readInt();
        wagonHeight = parcel.readInt();
        // The strings are mixed in with the int balls: ball, then balls, then ballType and the two
        // dates. Parcel readString returns null when writeString was given null, so null strings
        // come back unchanged.
        ball = parcel.readString();
        balls = parcel.readInt();
        ballType = parcel.readString();
        createdDate = parcel.readString();
        modifiedDate = parcel.readString();
    }

    /**
     * Android finds a Parcelable's creator through a public static field that must be named
     * CREATOR. Here the field's type is a nested class that also happens to be called CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<BallByBallSuperOver> {
        /**
         * The private constructor means the static field above is the only instance of this
         * creator.
         */
        private CREATOR() {}

        @Override
        public BallByBallSuperOver createFromParcel(Parcel parcel) {
            return new BallByBallSuperOver(parcel);
        }

        @Override
        public BallByBallSuperOver[] newArray(int i) {
            // Returns an array of the requested length whose slots are all null. The framework
            // fills them in later.
            return new BallByBallSuperOver[i];
        }
    }

    public final long getPkMatchSuperOverBBID() {
        return pkMatchSuperOverBBID;
    }

    public final int getFkTeamId() {
        return fkTeamId;
    }

    public final int getSuperOverNumber() {
        return superOverNumber;
    }

    public final int getFkMatchId() {
        return fkMatchId;
    }

    public final void setFkMatchId(final int value) {
        this.fkMatchId = value;
    }

    public final int getFkBowlerPlayerId() {
        return fkBowlerPlayerId;
    }

    public final int getFkSbPlayerId() {
        return fkSbPlayerId;
    }

    public final int getFkNsbPlayerId() {
        return fkNsbPlayerId;
    }

    public final int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public final int getRun() {
        return run;
    }

    public final int getExtraRun() {
        return extraRun;
    }

    public final int getExtraTypeRun() {
        return extraTypeRun;
    }

    public final int getFkExtraTypeId() {
        return fkExtraTypeId;
    }

    /**
     * Returns the stored int flag, not a boolean, despite the is prefix; setOut writes the same
     * field.
     */
    public final int isOut() {
        return isOut;
    }

    public final int getFkDismissTypeID() {
        return fkDismissTypeID;
    }

    public final int getFkDismissPlayerID() {
        return fkDismissPlayerID;
    }

    public final int getCurrentOver() {
        return currentOver;
    }

    public final int isBoundary() {
        return isBoundary;
    }

    public final String getBall() {
        return ball;
    }

    public final int getInning() {
        return inning;
    }

    public final int isCountBall() {
        return isCountBall;
    }

    public final int getWagonPart() {
        return wagonPart;
    }

    public final int getWagonDegrees() {
        return wagonDegrees;
    }

    public final int getWagonPercentage() {
        return wagonPercentage;
    }

    public final String getBallType() {
        return ballType;
    }

    public final int getFkDropPlayerId() {
        return fkDropPlayerId;
    }

    public final int getFkRSPlayerId() {
        return fkRSPlayerId;
    }

    public final int getSavedRuns() {
        return savedRuns;
    }

    public final int getFkRMPlayerId() {
        return fkRMPlayerId;
    }

    public final int getMissedRuns() {
        return missedRuns;
    }

    public final int getBowlingSide() {
        return bowlingSide;
    }

    public final int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public final int isBrilliantCatch() {
        return isBrilliantCatch;
    }

    public final int getFkDAP1PlayerId() {
        return fkDAP1PlayerId;
    }

    public final int getFkDAP2PlayerId() {
        return fkDAP2PlayerId;
    }

    public final String getModifiedDate() {
        return modifiedDate;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final int getBalls() {
        return balls;
    }

    public final void setPkMatchSuperOverBBID(long pkMatchSuperOverBBID) {
        this.pkMatchSuperOverBBID = pkMatchSuperOverBBID;
    }

    public final void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public final void setSuperOverNumber(int superOverNumber) {
        this.superOverNumber = superOverNumber;
    }

    public final void setFkBowlerPlayerId(int fkBowlerPlayerId) {
        this.fkBowlerPlayerId = fkBowlerPlayerId;
    }

    public final void setFkSbPlayerId(int fkSbPlayerId) {
        this.fkSbPlayerId = fkSbPlayerId;
    }

    public final void setFkNsbPlayerId(int fkNsbPlayerId) {
        this.fkNsbPlayerId = fkNsbPlayerId;
    }

    public final void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public final void setRun(int run) {
        this.run = run;
    }

    public final void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public final void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public final void setFkExtraTypeId(int fkExtraTypeId) {
        this.fkExtraTypeId = fkExtraTypeId;
    }

    /**
     * The setter names setOut, setBoundary, setCountBall and setBrilliantCatch drop the is prefix,
     * but each one writes the matching is-prefixed int field.
     */
    public final void setOut(int isOut) {
        this.isOut = isOut;
    }

    public final void setFkDismissTypeID(int fkDismissTypeID) {
        this.fkDismissTypeID = fkDismissTypeID;
    }

    public final void setFkDismissPlayerID(int fkDismissPlayerID) {
        this.fkDismissPlayerID = fkDismissPlayerID;
    }

    public final void setCurrentOver(int currentOver) {
        this.currentOver = currentOver;
    }

    public final void setBoundary(int isBoundary) {
        this.isBoundary = isBoundary;
    }

    public final void setBall(String ball) {
        this.ball = ball;
    }

    public final void setInning(int inning) {
        this.inning = inning;
    }

    public final void setCountBall(int countBall) {
        isCountBall = countBall;
    }

    /**
     * Stores any value with no range check. The cap at 8 applies only inside the field-by-field
     * constructor.
     */
    public final void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    /**
     * Changes only the degrees; wagonPart keeps its old value unless setWagonPart is called as
     * well.
     */
    public final void setWagonDegrees(int wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public final void setWagonPercentage(int wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public final void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public final void setFkDropPlayerId(int fkDropPlayerId) {
        this.fkDropPlayerId = fkDropPlayerId;
    }

    public final void setFkRSPlayerId(int fkRSPlayerId) {
        this.fkRSPlayerId = fkRSPlayerId;
    }

    public final void setSavedRuns(int savedRuns) {
        this.savedRuns = savedRuns;
    }

    public final void setFkRMPlayerId(int fkRMPlayerId) {
        this.fkRMPlayerId = fkRMPlayerId;
    }

    public final void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    public final void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public final void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public final void setBrilliantCatch(int brilliantCatch) {
        isBrilliantCatch = brilliantCatch;
    }

    public final void setFkDAP1PlayerId(int fkDAP1PlayerId) {
        this.fkDAP1PlayerId = fkDAP1PlayerId;
    }

    public final void setFkDAP2PlayerId(int fkDAP2PlayerId) {
        this.fkDAP2PlayerId = fkDAP2PlayerId;
    }

    public final void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setBalls(int balls) {
        this.balls = balls;
    }

    public final int getWagonHeight() {
        return wagonHeight;
    }

    public final void setWagonHeight(int wagonHeight) {
        this.wagonHeight = wagonHeight;
    }

    /**
     * Reads the row the cursor currently points at. Each column is looked up by name, so the
     * column order in the query does not matter, but every named column has to be in the result
     * set.
     */
    public BallByBallSuperOver(Cursor cursor) {
        // The id is read with getLong to match its long field. Every other numeric column is read
        // with getInt.
        pkMatchSuperOverBBID = cursor.getLong(cursor.getColumnIndex(BBB_ID));
        fkTeamId = cursor.getInt(cursor.getColumnIndex(FK_TEAM_ID));
        fkMatchId = cursor.getInt(cursor.getColumnIndex(FK_MATCH_ID));
        superOverNumber = cursor.getInt(cursor.getColumnIndex(SUPER_OVER_NUMBER));
        fkBowlerPlayerId = cursor.getInt(cursor.getColumnIndex(FK_BOWLER_PLAYER_ID));
        fkSbPlayerId = cursor.getInt(cursor.getColumnIndex(FK_SB_PLAYER_ID));
        fkNsbPlayerId = cursor.getInt(cursor.getColumnIndex(FK_NSB_PLAYER_ID));
        fkCreatedBy = cursor.getInt(cursor.getColumnIndex(FK_CREATED_BY));
        fkExtraTypeId = cursor.getInt(cursor.getColumnIndex(FK_EXTRA_TYPE_ID));
        extraTypeRun = cursor.getInt(cursor.getColumnIndex(EXTRA_TYPE_RUN));
        extraRun = cursor.getInt(cursor.getColumnIndex(EXTRA_RUN));
        run = cursor.getInt(cursor.getColumnIndex(RUN));
        isOut = cursor.getInt(cursor.getColumnIndex(IS_OUT));
        fkDismissTypeID = cursor.getInt(cursor.getColumnIndex(FK_DISMISS_TYPE_ID));
        fkDismissPlayerID = cursor.getInt(cursor.getColumnIndex(FK_DISMISS_PLAYER_ID));
        currentOver = cursor.getInt(cursor.getColumnIndex(CURRENT_OVER));
        isBoundary = cursor.getInt(cursor.getColumnIndex(IS_BOUNDARY));
        ball = cursor.getString(cursor.getColumnIndex(BALL));
        balls = cursor.getInt(cursor.getColumnIndex(BALLS));
        inning = cursor.getInt(cursor.getColumnIndex(INNING));
        isCountBall = cursor.getInt(cursor.getColumnIndex(IS_COUNT_BALL));
        ballType = cursor.getString(cursor.getColumnIndex(BALL_TYPE));
        wagonPart = cursor.getInt(cursor.getColumnIndex(WAGON_PART));
        wagonDegrees = cursor.getInt(cursor.getColumnIndex(WAGON_DEGREES));
        wagonPercentage = cursor.getInt(cursor.getColumnIndex(WAGON_PERCENTAGE));
        wagonHeight = cursor.getInt(cursor.getColumnIndex(WAGON_HEIGHT));
        fkDropPlayerId = cursor.getInt(cursor.getColumnIndex(FK_DROP_PLAYER_ID));
        fkRSPlayerId = cursor.getInt(cursor.getColumnIndex(FK_RS_PLAYER_ID));
        savedRuns = cursor.getInt(cursor.getColumnIndex(SAVED_RUNS));
        fkRMPlayerId = cursor.getInt(cursor.getColumnIndex(FK_RM_PLAYER_ID));
        missedRuns = cursor.getInt(cursor.getColumnIndex(MISSED_RUNS));
        bowlingSide = cursor.getInt(cursor.getColumnIndex(BOWLING_SIDE));
        fkWKPlayerId = cursor.getInt(cursor.getColumnIndex(FK_WICKETKEEPER_PLAYER_ID));
        fkDAP1PlayerId = cursor.getInt(cursor.getColumnIndex(FK_DIRECT_AS_PLAYER1_ID));
        fkDAP2PlayerId = cursor.getInt(cursor.getColumnIndex(FK_DIRECT_AS_PLAYER2_ID));
        isBrilliantCatch = cursor.getInt(cursor.getColumnIndex(IS_BRILLIANT_CATCH));
        // The dates come back exactly as stored, so a record loaded here and written with
        // getContentValuesAll keeps its original timestamps.
        createdDate = cursor.getString(cursor.getColumnIndex(BBB_CREATEDDATE));
        modifiedDate = cursor.getString(cursor.getColumnIndex(BBB_MODIFIEDDATE));
    }

    /**
     * Builds a delivery from explicit values. fkWKPlayerId, isBrilliantCatch, fkDAP1PlayerId,
     * fkDAP2PlayerId and wagonHeight keep their default of 0, and createdDate and modifiedDate
     * stay null, because this constructor takes no values for them.
     */
    public BallByBallSuperOver(int pkBallID, int fkTeamID, int fkMatchID, int fkBowlerPlayerID, int fkSBPlayerID, int fkNSBPlayerID, int run, int fkCreatedBy, int fkExtraTypeId, int extraTypeRun, int extraRun, int isOut, int fkDismissTypeID, int fkDismissPlayerID, int currentOver, int isBoundary, String ball, int inning, int isCountBall, String ballType, int wagonDegrees, int wagonPercentage, int fkDropPlayerID, int fkRSPlayerID, int savedRuns, int fkRMPlayerID, int missedRuns, int bowlingSide,int superOverNumber, int balls) {
        // pkBallID is an int and is widened into the long key field, so ids above the int range
        // cannot be passed in through this constructor.
        this.pkMatchSuperOverBBID = pkBallID;
        this.fkTeamId = fkTeamID;
        this.fkMatchId = fkMatchID;
        this.fkBowlerPlayerId = fkBowlerPlayerID;
        this.fkSbPlayerId = fkSBPlayerID;
        this.fkNsbPlayerId = fkNSBPlayerID;
        this.run = run;
        this.fkCreatedBy = fkCreatedBy;
        this.fkExtraTypeId = fkExtraTypeId;
        this.extraTypeRun = extraTypeRun;
        this.extraRun = extraRun;
        this.isOut = isOut;
        this.fkDismissTypeID = fkDismissTypeID;
        this.fkDismissPlayerID = fkDismissPlayerID;
        this.currentOver = currentOver;
        this.isBoundary = isBoundary;
        this.ball = ball;
        this.inning = inning;
        this.isCountBall = isCountBall;
        this.ballType = ballType;
        this.wagonDegrees = wagonDegrees;
        this.wagonPercentage = wagonPercentage;

        // Each wagon-wheel part covers 45 degrees, capped at part 8
        wagonPart = (wagonDegrees > 0) ? (wagonDegrees / 45) + 1 : 0;
        // The cap handles 360 degrees and above: 360/45 + 1 = 9, which is reduced to 8, so a full
        // circle falls into the last part.
        if (wagonPart > 8) {
            wagonPart = 8;
        }

        this.fkDropPlayerId = fkDropPlayerID;
        this.fkRSPlayerId = fkRSPlayerID;
        this.savedRuns = savedRuns;
        this.fkRMPlayerId = fkRMPlayerID;
        this.missedRuns = missedRuns;
        this.bowlingSide = bowlingSide;
        this.superOverNumber=superOverNumber;
        this.balls=balls;
    }

    /**
     * Parses a JSON record. Keys read with getInt are required: if one is missing or not a number,
     * a JSONException jumps to the catch block. Fields assigned before that point keep their
     * values, the rest stay at 0 or null, and the object is still built.
     */
    public BallByBallSuperOver(JSONObject jsonObject) {
        try {
            // Prefer the server ball id when present, else the local id
            pkMatchSuperOverBBID = jsonObject.optInt("pk_ballID") > 0 ? jsonObject.optLong("pk_ballID") : jsonObject.optLong(BBB_ID);
            // From here to inning, each getInt is a required key. The check order matches these
            // lines, so the first missing key decides which later fields are left at their
            // defaults.
            fkTeamId = jsonObject.getInt(FK_TEAM_ID);
            fkMatchId = jsonObject.getInt(FK_MATCH_ID);
            superOverNumber = jsonObject.getInt(SUPER_OVER_NUMBER);
            fkBowlerPlayerId = jsonObject.getInt(FK_BOWLER_PLAYER_ID);
            fkSbPlayerId = jsonObject.getInt(FK_SB_PLAYER_ID);
            fkNsbPlayerId = jsonObject.getInt(FK_NSB_PLAYER_ID);
            run = jsonObject.getInt(RUN);
            fkCreatedBy = jsonObject.getInt(FK_CREATED_BY);
            fkExtraTypeId = jsonObject.getInt(FK_EXTRA_TYPE_ID);
            extraTypeRun = jsonObject.getInt(EXTRA_TYPE_RUN);
            extraRun = jsonObject.getInt(EXTRA_RUN);
            isOut = jsonObject.getInt(IS_OUT);
            fkDismissTypeID = jsonObject.getInt(FK_DISMISS_TYPE_ID);
            fkDismissPlayerID = jsonObject.getInt(FK_DISMISS_PLAYER_ID);
            currentOver = jsonObject.getInt(CURRENT_OVER);
            isBoundary = jsonObject.getInt(IS_BOUNDARY);
            // ball may be absent, as toJSON leaves out a null ball; it then stays null.
            ball = jsonObject.has(BALL) ? jsonObject.getString(BALL) : null;
            balls = jsonObject.getInt(BALLS);
            inning = jsonObject.getInt(INNING);
            // From here on every read is optional. Missing ints become 0 and missing strings
            // become the empty string, not null, because that is what org.json optInt and
            // optString return when a key is absent.
            isCountBall = jsonObject.optInt(IS_COUNT_BALL);
            ballType = jsonObject.optString(BALL_TYPE);

            // wagonPart is taken as sent and is not recomputed from wagonDegrees, so the two can
            // disagree if the sender's values did.
            wagonPart = jsonObject.optInt(WAGON_PART);
            wagonDegrees = jsonObject.optInt(WAGON_DEGREES);
            wagonPercentage = jsonObject.optInt(WAGON_PERCENTAGE);
            wagonHeight = jsonObject.optInt(WAGON_HEIGHT);

            fkDropPlayerId = jsonObject.optInt(FK_DROP_PLAYER_ID);
            fkRSPlayerId = jsonObject.optInt(FK_RS_PLAYER_ID);
            savedRuns = jsonObject.optInt(SAVED_RUNS);
            fkRMPlayerId = jsonObject.optInt(FK_RM_PLAYER_ID);
            missedRuns = jsonObject.optInt(MISSED_RUNS);
            bowlingSide = jsonObject.optInt(BOWLING_SIDE);
            fkWKPlayerId = jsonObject.optInt(FK_WICKETKEEPER_PLAYER_ID);
            fkDAP1PlayerId = jsonObject.optInt(FK_DIRECT_AS_PLAYER1_ID);
            fkDAP2PlayerId = jsonObject.optInt(FK_DIRECT_AS_PLAYER2_ID);
            isBrilliantCatch = jsonObject.optInt(IS_BRILLIANT_CATCH);
            // A missing date becomes the empty string. A record that had null dates before toJSON
            // comes back with empty strings instead.
            createdDate = jsonObject.optString(BBB_CREATEDDATE);
            modifiedDate = jsonObject.optString(BBB_MODIFIEDDATE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises every field under the same table column keys the JSON constructor reads. A record
     * written here and parsed back restores the same values, apart from strings. With org.json,
     * putting a null String value removes the key, so null ball, ballType or dates are left out of
     * the output. When parsed back, a missing ball key leaves ball null and parsing goes on.
     */
    public final JSONObject toJSON() {
        // Every value is written under its table column name. The id goes under the table id key,
        // not under pk_ballID, so parsing the result back falls through to the local-id branch of
        // the JSON constructor.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(BBB_ID, this.pkMatchSuperOverBBID);
            jsonObject.put(FK_TEAM_ID, this.fkTeamId);
            jsonObject.put(FK_MATCH_ID, this.fkMatchId);
            jsonObject.put(SUPER_OVER_NUMBER, this.superOverNumber);
            jsonObject.put(FK_BOWLER_PLAYER_ID, this.fkBowlerPlayerId);
            jsonObject.put(FK_SB_PLAYER_ID, this.fkSbPlayerId);
            jsonObject.put(FK_NSB_PLAYER_ID, this.fkNsbPlayerId);
            jsonObject.put(FK_CREATED_BY, this.fkCreatedBy);
            jsonObject.put(FK_EXTRA_TYPE_ID, this.fkExtraTypeId);
            jsonObject.put(EXTRA_TYPE_RUN, this.extraTypeRun);
            jsonObject.put(EXTRA_RUN, this.extraRun);
            jsonObject.put(RUN, this.run);
            jsonObject.put(IS_OUT, this.isOut);
            jsonObject.put(FK_DISMISS_TYPE_ID, this.fkDismissTypeID);
            jsonObject.put(FK_DISMISS_PLAYER_ID, this.fkDismissPlayerID);
            jsonObject.put(IS_BOUNDARY, this.isBoundary);
            jsonObject.put(CURRENT_OVER, this.currentOver);
            jsonObject.put(BALL, this.ball);
            jsonObject.put(BALLS, this.balls);
            jsonObject.put(INNING, this.inning);

            jsonObject.put(IS_COUNT_BALL, this.isCountBall);
            // A null ballType is left out here, and the JSON constructor turns the missing key
            // into the empty string. The dates go through the same change.
            jsonObject.put(BALL_TYPE, this.ballType);
            jsonObject.put(WAGON_PART, this.wagonPart);
            jsonObject.put(WAGON_DEGREES, this.wagonDegrees);
            jsonObject.put(WAGON_PERCENTAGE, this.wagonPercentage);
            jsonObject.put(WAGON_HEIGHT, this.wagonHeight);
            jsonObject.put(FK_DROP_PLAYER_ID, this.fkDropPlayerId);
            jsonObject.put(FK_RS_PLAYER_ID, this.fkRSPlayerId);
            jsonObject.put(SAVED_RUNS, this.savedRuns);
            jsonObject.put(FK_RM_PLAYER_ID, this.fkRMPlayerId);
            jsonObject.put(MISSED_RUNS, this.missedRuns);
            jsonObject.put(BOWLING_SIDE, this.bowlingSide);
            jsonObject.put(FK_WICKETKEEPER_PLAYER_ID, this.fkWKPlayerId);
            jsonObject.put(FK_DIRECT_AS_PLAYER1_ID, this.fkDAP1PlayerId);
            jsonObject.put(FK_DIRECT_AS_PLAYER2_ID, this.fkDAP2PlayerId);
            jsonObject.put(IS_BRILLIANT_CATCH, this.isBrilliantCatch);
            jsonObject.put(BBB_CREATEDDATE, this.createdDate);
            jsonObject.put(BBB_MODIFIEDDATE, this.modifiedDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds values for writing a delivery without its id column. When the values are used for an
     * insert, the id is whatever the database assigns, not the value held in pkMatchSuperOverBBID.
     */
    public final ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(FK_TEAM_ID, this.fkTeamId);
        contentValues.put(FK_MATCH_ID, this.fkMatchId);
        contentValues.put(SUPER_OVER_NUMBER, this.superOverNumber);
        contentValues.put(FK_BOWLER_PLAYER_ID, this.fkBowlerPlayerId);
        contentValues.put(FK_SB_PLAYER_ID, this.fkSbPlayerId);
        contentValues.put(FK_NSB_PLAYER_ID, this.fkNsbPlayerId);
        contentValues.put(FK_CREATED_BY, this.fkCreatedBy);
        contentValues.put(RUN, this.run);
        contentValues.put(FK_EXTRA_TYPE_ID, this.fkExtraTypeId);
        contentValues.put(EXTRA_TYPE_RUN, this.extraTypeRun);
        contentValues.put(EXTRA_RUN, this.extraRun);
        contentValues.put(IS_OUT, this.isOut);
        contentValues.put(FK_DISMISS_TYPE_ID, this.fkDismissTypeID);
        contentValues.put(FK_DISMISS_PLAYER_ID, this.fkDismissPlayerID);
        contentValues.put(IS_BOUNDARY, this.isBoundary);
        contentValues.put(CURRENT_OVER, this.currentOver);
        contentValues.put(BALL, this.ball);
        contentValues.put(BALLS, this.balls);
        contentValues.put(INNING, this.inning);
        contentValues.put(IS_COUNT_BALL, this.isCountBall);
        contentValues.put(BALL_TYPE, this.ballType);

        contentValues.put(WAGON_PART, this.wagonPart);
        contentValues.put(WAGON_DEGREES, this.wagonDegrees);
        contentValues.put(WAGON_PERCENTAGE, this.wagonPercentage);
        contentValues.put(WAGON_HEIGHT, this.wagonHeight);
        contentValues.put(FK_DROP_PLAYER_ID, this.fkDropPlayerId);
        contentValues.put(FK_RS_PLAYER_ID, this.fkRSPlayerId);
        contentValues.put(SAVED_RUNS, this.savedRuns);
        contentValues.put(FK_RM_PLAYER_ID, this.fkRMPlayerId);
        contentValues.put(MISSED_RUNS, this.missedRuns);
        contentValues.put(BOWLING_SIDE, this.bowlingSide);
        contentValues.put(FK_WICKETKEEPER_PLAYER_ID, this.fkWKPlayerId);
        contentValues.put(FK_DIRECT_AS_PLAYER1_ID, this.fkDAP1PlayerId);
        contentValues.put(FK_DIRECT_AS_PLAYER2_ID, this.fkDAP2PlayerId);
        contentValues.put(IS_BRILLIANT_CATCH, this.isBrilliantCatch);
        // Both timestamps are set to the current time on every call, and the created and modified
        // dates held in the object are ignored. If these values are used for an update, the stored
        // created date is replaced as well.
        contentValues.put(BBB_CREATEDDATE, AppUtils.getCurrentDateTime());
        contentValues.put(BBB_MODIFIEDDATE, AppUtils.getCurrentDateTime());

        return contentValues;
    }

    /**
     * Builds values for every column, including the id and the dates exactly as held in the
     * object. It suits writing back a record that already has its identity and timestamps, such as
     * one loaded from JSON or from a cursor.
     */
    public final ContentValues getContentValuesAll() {
        ContentValues contentValues = new ContentValues();
        // Putting the id means an insert using these values targets that exact key, so inserting a
        // record whose key already exists depends on how the caller inserts.
        contentValues.put(BBB_ID, this.pkMatchSuperOverBBID);
        contentValues.put(FK_TEAM_ID, this.fkTeamId);
        contentValues.put(SUPER_OVER_NUMBER, this.superOverNumber);
        contentValues.put(FK_MATCH_ID, this.fkMatchId);
        contentValues.put(FK_BOWLER_PLAYER_ID, this.fkBowlerPlayerId);
        contentValues.put(FK_SB_PLAYER_ID, this.fkSbPlayerId);
        contentValues.put(FK_NSB_PLAYER_ID, this.fkNsbPlayerId);
        contentValues.put(FK_CREATED_BY, this.fkCreatedBy);
        contentValues.put(RUN, this.run);
        contentValues.put(FK_EXTRA_TYPE_ID, this.fkExtraTypeId);
        contentValues.put(EXTRA_TYPE_RUN, this.extraTypeRun);
        contentValues.put(EXTRA_RUN, this.extraRun);
        contentValues.put(IS_OUT, this.isOut);
        contentValues.put(FK_DISMISS_TYPE_ID, this.fkDismissTypeID);
        contentValues.put(FK_DISMISS_PLAYER_ID, this.fkDismissPlayerID);
        contentValues.put(IS_BOUNDARY, this.isBoundary);
        contentValues.put(CURRENT_OVER, this.currentOver);
        contentValues.put(BALL, this.ball);
        contentValues.put(BALLS, this.balls);
        contentValues.put(INNING, this.inning);
        contentValues.put(IS_COUNT_BALL, this.isCountBall);
        contentValues.put(BALL_TYPE, this.ballType);
        contentValues.put(WAGON_PART, this.wagonPart);
        contentValues.put(WAGON_DEGREES, this.wagonDegrees);
        contentValues.put(WAGON_PERCENTAGE, this.wagonPercentage);
        contentValues.put(WAGON_HEIGHT, this.wagonHeight);
        contentValues.put(FK_DROP_PLAYER_ID, this.fkDropPlayerId);
        contentValues.put(FK_RS_PLAYER_ID, this.fkRSPlayerId);
        contentValues.put(SAVED_RUNS, this.savedRuns);
        contentValues.put(FK_RM_PLAYER_ID, this.fkRMPlayerId);
        contentValues.put(MISSED_RUNS, this.missedRuns);
        contentValues.put(BOWLING_SIDE, this.bowlingSide);
        contentValues.put(FK_WICKETKEEPER_PLAYER_ID, this.fkWKPlayerId);
        contentValues.put(FK_DIRECT_AS_PLAYER1_ID, this.fkDAP1PlayerId);
        contentValues.put(FK_DIRECT_AS_PLAYER2_ID, this.fkDAP2PlayerId);
        contentValues.put(IS_BRILLIANT_CATCH, this.isBrilliantCatch);
        // Null dates are put as null values here, unlike in toJSON, where a null value removes the
        // key.
        contentValues.put(BBB_CREATEDDATE, this.createdDate);
        contentValues.put(BBB_MODIFIEDDATE, this.modifiedDate);

        return contentValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkMatchSuperOverBBID);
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
        dest.writeInt(inning);
        dest.writeInt(isCountBall);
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
        dest.writeInt(fkDAP1PlayerId);
        dest.writeInt(fkDAP2PlayerId);
        dest.writeInt(superOverNumber);
        dest.writeInt(wagonHeight);
        // writeString accepts null, so a null ball, ballType or date passes through the parcel
        // without being turned into the empty string.
        dest.writeString(ball);
        dest.writeInt(balls);
        dest.writeString(ballType);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }
}
