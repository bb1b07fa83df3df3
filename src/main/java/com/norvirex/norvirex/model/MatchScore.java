/*
 * Holds one team's running score for one inning and moves it between a database row, JSON, a
 * Parcel and in-memory scoring updates. getContentValues, toJSON and the JSON and Cursor
 * constructors all use the same key set, so a record written by one can be read back by another.
 * writeToParcel and the Parcel constructor instead rely on a fixed field order. During scoring,
 * updateScore, updateTotalRun, updateWickets, updateOvers and updateBalls change fields in place.
 * The narrower getContentValue…Update methods then hand only the changed columns to a database
 * update.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.n7.w;
import com.microsoft.clarity.xl.e;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchScore implements Parcelable {
    private long pkMatchDetId;
    /**
     * leadBy and trailBy are adjusted together by updateTotalRun, which moves any overshoot of
     * trailBy below zero into leadBy.
     */
    private int fkMatchId, fkTeamId, inning, isDeclare, isForfeited, isFollowOn, totalRun, totalWicket, totalExtra,
            penaltyRun, leadBy, trailBy;
    /**
     * updateOvers and updateOversForceEnd parse each side of the dot with Integer.parseInt, so
     * this string must stay numeric or those calls throw NumberFormatException.
     */
    private String oversPlayed;
    private String inningStartTime, inningEndTime;
    private String createdDate, modifiedDate;
    private int revisedTarget;
    private String revisedOvers;
    private int isAllOut;
    /**
     * Counted separately from oversPlayed: updateBalls raises it by one and never touches the
     * overs string.
     */
    private int ballsPlayed;
    /**
     * Only ever lowered, by updateNegativeTotalRun, which also lowers totalRun by the same amount.
     */
    private int negativeRun;

    public MatchScore() {
    }

    public MatchScore(long pkMatchDetId, int fkMatchId, int fkTeamId, int inning, int isDeclare, int isForfeited,
                      int isFollowOn, int leadBy, int totalRun, int totalWicket, int totalExtra, int penaltyRun, String oversPlayed) {
        this.pkMatchDetId = pkMatchDetId;
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.totalRun = totalRun;
        this.totalWicket = totalWicket;
        this.totalExtra = totalExtra;
        this.penaltyRun = penaltyRun;
        this.oversPlayed = oversPlayed;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later value into the wrong field.
     */
    public MatchScore(Parcel in) {
        pkMatchDetId = in.readLong();
        fkMatchId = in.readInt();
        fkTeamId = in.readInt();
        inning = in.readInt();
        isDeclare = in.readInt();
        isForfeited = in.readInt();
        isFollowOn = in.readInt();
        totalRun = in.readInt();
        totalWicket = in.readInt();
        totalExtra = in.readInt();
        penaltyRun = in.readInt();
        leadBy = in.readInt();
        trailBy = in.readInt();
        inningStartTime = in.readString();
        inningEndTime = in.readString();
        oversPlayed = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        revisedTarget = in.readInt();
        revisedOvers = in.readString();
        isAllOut = in.readInt();
        ballsPlayed = in.readInt();
        negativeRun = in.readInt();
    }

    public static final Creator<MatchScore> CREATOR = new Creator<MatchScore>() {
        @Override
        public MatchScore createFromParcel(Parcel in) {
            return new MatchScore(in);
        }

        @Override
        public MatchScore[] newArray(int size) {
            return new MatchScore[size];
        }
    };

    /**
     * Covers every field, including pkMatchDetId, with the same keys toJSON writes and the Cursor
     * constructor reads.
     */
    public ContentValues getContentValues() {
        ContentValues cValues = new ContentValues();
        cValues.put(w.b, getPkMatchDetId());
        cValues.put(w.c, getFkMatchId());
        cValues.put(w.d, getFkTeamId());
        cValues.put(w.e, getInning());
        cValues.put(w.f, getIsDeclare());
        cValues.put(w.g, getIsForfeited());
        cValues.put(w.h, getIsFollowOn());
        cValues.put(w.k, getTotalRun());
        cValues.put(w.l, getTotalWicket());
        cValues.put(w.m, getTotalExtra());
        cValues.put(w.r, getPenaltyRun());
        cValues.put(w.s, getLeadBy());
        cValues.put(w.t, getTrailBy());
        cValues.put(w.i, getInningStartTime());
        cValues.put(w.j, getInningEndTime());
        cValues.put(w.n, getOversPlayed());
        cValues.put(w.p, getRevisedTarget());
        cValues.put(w.q, getRevisedOvers());
        cValues.put(w.v, getCreatedDate());
        cValues.put(w.w, getModifiedDate());
        cValues.put(w.x, getIsAllOut());
        cValues.put(w.o, getBallsPlayed());
        cValues.put(w.u, getNegativeRun());
        return cValues;
    }

    /**
     * Carries the run-related columns changed by updateScore, updateTotalRun and
     * updateNegativeTotalRun. Wickets, overs and balls are left out; getContentValueWicketUpdate
     * and getContentValueOverUpdate write those separately.
     */
    public ContentValues getContentValueScoreUpdate() {
        ContentValues cValues = new ContentValues();
        cValues.put(w.k, getTotalRun());
        cValues.put(w.m, getTotalExtra());
        cValues.put(w.r, getPenaltyRun());
        cValues.put(w.s, getLeadBy());
        cValues.put(w.t, getTrailBy());
        cValues.put(w.x, getIsAllOut());
        cValues.put(w.u, getNegativeRun());
        return cValues;
    }

    public ContentValues getContentValueWicketUpdate() {
        ContentValues cValues = new ContentValues();
        cValues.put(w.l, getTotalWicket());
        return cValues;
    }

    /**
     * Pairs oversPlayed with ballsPlayed, so it should be built after both updateOvers and
     * updateBalls have run for the same delivery.
     */
    public ContentValues getContentValueOverUpdate() {
        ContentValues cValues = new ContentValues();
        cValues.put(w.n, getOversPlayed());
        cValues.put(w.o, getBallsPlayed());
        return cValues;
    }

    /**
     * Writes only the revised overs and revised target, leaving the score columns untouched.
     */
    public ContentValues getContentValueForDL() {
        ContentValues cValues = new ContentValues();
        cValues.put(w.q, getRevisedOvers());
        cValues.put(w.p, getRevisedTarget());
        return cValues;
    }

    public void updateBalls() {
        ballsPlayed += 1;
    }

    /**
     * Subtracts the same amount from both totals. For example, 5 with totalRun 100 and negativeRun
     * 0 gives totalRun 95 and negativeRun -5.
     */
    public void updateNegativeTotalRun(int totalRun, int wicket) {
        this.totalRun -= totalRun;
        negativeRun -= totalRun;
    }

    // Overs are kept as "over.ball"; after the fifth ball the next delivery completes the over.
    public void updateOvers() {
        // oversPlayed must be non-null here; contains on a null string throws
        // NullPointerException.
        String overs = getOversPlayed();
        if (overs.contains(".")) {
            String[] str_arr = overs.split("\\.");
            int over = Integer.parseInt(str_arr[0]);
            int ball = Integer.parseInt(str_arr[1]);
            // "3.5" becomes "4", with the ball part dropped.
            if (ball >= 5) {
                over = over + 1;
                overs = String.valueOf(over);
                setOversPlayed(overs);
            } else {
                // "3.2" becomes "3.3".
                ball = ball + 1;
                overs = over + "." + ball;
                setOversPlayed(overs);
            }
        } else {
            // A whole-over value such as "3" becomes "3.1".
            overs += ".1";
            setOversPlayed(overs);
        }
    }

    public void updateOversForceEnd() {
        String overs = getOversPlayed();
        if (overs.contains(".")) {
            String[] str_arr = overs.split("\\.");
            int over = Integer.parseInt(str_arr[0]);
            int ball = Integer.parseInt(str_arr[1]);
            if (ball < 5) {
                over = over - 1;
                overs = String.valueOf(over);
                setOversPlayed(overs);
            } else {
                // From "3.5" the value becomes "4".
                over = over + 1;
                overs = String.valueOf(over);
                setOversPlayed(overs);
            }

        } else {
            // A whole-over value such as "7" becomes "8".
            int over = Integer.parseInt(overs);
            over = over + 1;
            overs = String.valueOf(over);
            setOversPlayed(overs);
        }
    }


    public void updateWickets() {
        totalWicket += 1;
    }

    /**
     * JSONObject.put with a null value removes the key rather than storing null. Null times, dates
     * or overs are therefore absent from the output, and the JSON constructor then reads them back
     * as "". If a put throws, the exception is printed and the partly filled object is still
     * returned.
     */
    public JSONObject toJSON() {
        JSONObject matchScoreJson = new JSONObject();

        try {
            matchScoreJson.put(w.b, getPkMatchDetId());
            matchScoreJson.put(w.c, getFkMatchId());
            matchScoreJson.put(w.d, getFkTeamId());
            matchScoreJson.put(w.e, getInning());
            matchScoreJson.put(w.f, getIsDeclare());
            matchScoreJson.put(w.g, getIsForfeited());
            matchScoreJson.put(w.h, getIsFollowOn());
            matchScoreJson.put(w.k, getTotalRun());
            matchScoreJson.put(w.l, getTotalWicket());
            matchScoreJson.put(w.m, getTotalExtra());
            matchScoreJson.put(w.r, getPenaltyRun());
            matchScoreJson.put(w.s, getLeadBy());
            matchScoreJson.put(w.t, getTrailBy());
            matchScoreJson.put(w.i, getInningStartTime());
            matchScoreJson.put(w.j, getInningEndTime());
            matchScoreJson.put(w.n, getOversPlayed());
            matchScoreJson.put(w.p, getRevisedTarget());
            matchScoreJson.put(w.q, getRevisedOvers());
            matchScoreJson.put(w.v, getCreatedDate());
            matchScoreJson.put(w.w, getModifiedDate());
            matchScoreJson.put(w.x, getIsAllOut());
            matchScoreJson.put(w.o, getBallsPlayed());
            matchScoreJson.put(w.u, getNegativeRun());

        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }

        return matchScoreJson;
    }

    /**
     * The first thirteen keys are read with getInt or getLong. A missing or non-numeric one
     * throws; the exception is caught, and that field and every field after it keep their
     * defaults. The remaining keys use optString or optInt, which give "" or 0 when absent instead
     * of throwing.
     */
    public MatchScore(JSONObject matchScoreJson) {
        try {
            pkMatchDetId = matchScoreJson.getLong(w.b);
            fkTeamId = matchScoreJson.getInt(w.d);
            fkMatchId = matchScoreJson.getInt(w.c);
            inning = matchScoreJson.getInt(w.e);
            isDeclare = matchScoreJson.getInt(w.f);
            isForfeited = matchScoreJson.getInt(w.g);
            isFollowOn = matchScoreJson.getInt(w.h);
            totalRun = matchScoreJson.getInt(w.k);
            totalWicket = matchScoreJson.getInt(w.l);
            totalExtra = matchScoreJson.getInt(w.m);
            penaltyRun = matchScoreJson.getInt(w.r);
            leadBy = matchScoreJson.getInt(w.s);
            trailBy = matchScoreJson.getInt(w.t);
            inningStartTime = matchScoreJson.optString(w.i);
            inningEndTime = matchScoreJson.optString(w.j);
            oversPlayed = matchScoreJson.optString(w.n);
            revisedTarget = matchScoreJson.optInt(w.p);
            revisedOvers = matchScoreJson.optString(w.q);
            createdDate = matchScoreJson.optString(w.v);
            modifiedDate = matchScoreJson.optString(w.w);
            isAllOut = matchScoreJson.optInt(w.x);
            ballsPlayed = matchScoreJson.optInt(w.o);
            negativeRun = matchScoreJson.optInt(w.u);


        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }

    }

    /**
     * The copied fields are primitives or immutable Strings. Later calls to updateScore or the
     * other mutators on either object therefore leave the other unchanged.
     */
    public MatchScore(MatchScore matchScore) {
        this.pkMatchDetId = matchScore.getPkMatchDetId();
        this.fkMatchId = matchScore.getFkMatchId();
        this.fkTeamId = matchScore.getFkTeamId();
        this.inning = matchScore.getInning();
        this.isDeclare = matchScore.getIsDeclare();
        this.isForfeited = matchScore.getIsForfeited();
        this.isFollowOn = matchScore.getIsFollowOn();
        this.totalRun = matchScore.getTotalRun();
        this.totalWicket = matchScore.getTotalWicket();
        this.totalExtra = matchScore.getTotalExtra();
        this.penaltyRun = matchScore.getPenaltyRun();
        this.leadBy = matchScore.getLeadBy();
        this.trailBy = matchScore.getTrailBy();
        this.oversPlayed = matchScore.getOversPlayed();
        this.inningStartTime = matchScore.getInningStartTime();
        this.inningEndTime = matchScore.getInningEndTime();
        this.ballsPlayed = matchScore.getBallsPlayed();
        this.negativeRun = matchScore.getNegativeRun();
        this.createdDate = matchScore.getCreatedDate();
        this.modifiedDate = matchScore.getModifiedDate();
    }

    /**
     * Reads the cursor's current row, so the caller must have moved the cursor onto a row first.
     * getColumnIndex returns -1 for a column the query did not select, and reading at -1 then
     * fails.
     */
    public MatchScore(Cursor updaterCursor) {
        this.setPkMatchDetId(updaterCursor.getLong(updaterCursor.getColumnIndex(w.b)));
        this.setFkMatchId(updaterCursor.getInt(updaterCursor.getColumnIndex(w.c)));
        this.setFkTeamId(updaterCursor.getInt(updaterCursor.getColumnIndex(w.d)));
        this.setInning(updaterCursor.getInt(updaterCursor.getColumnIndex(w.e)));
        this.setIsDeclare(updaterCursor.getInt(updaterCursor.getColumnIndex(w.f)));
        this.setIsForfeited(updaterCursor.getInt(updaterCursor.getColumnIndex(w.g)));
        this.setIsFollowOn(updaterCursor.getInt(updaterCursor.getColumnIndex(w.h)));
        this.setTotalRun(updaterCursor.getInt(updaterCursor.getColumnIndex(w.k)));
        this.setTotalWicket(updaterCursor.getInt(updaterCursor.getColumnIndex(w.l)));
        this.setTotalExtra(updaterCursor.getInt(updaterCursor.getColumnIndex(w.m)));
        this.setPenaltyRun(updaterCursor.getInt(updaterCursor.getColumnIndex(w.r)));
        this.setLeadBy(updaterCursor.getInt(updaterCursor.getColumnIndex(w.s)));
        this.setTrailBy(updaterCursor.getInt(updaterCursor.getColumnIndex(w.t)));
        this.setInningStartTime(updaterCursor.getString(updaterCursor.getColumnIndex(w.i)));
        this.setInningEndTime(updaterCursor.getString(updaterCursor.getColumnIndex(w.j)));
        this.setOversPlayed(updaterCursor.getString(updaterCursor.getColumnIndex(w.n)));
        this.setRevisedTarget(updaterCursor.getInt(updaterCursor.getColumnIndex(w.p)));
        this.setRevisedOvers(updaterCursor.getString(updaterCursor.getColumnIndex(w.q)));
        this.setCreatedDate(updaterCursor.getString(updaterCursor.getColumnIndex(w.v)));
        this.setModifiedDate(updaterCursor.getString(updaterCursor.getColumnIndex(w.w)));
        this.setIsAllOut(updaterCursor.getInt(updaterCursor.getColumnIndex(w.x)));
        this.setBallsPlayed(updaterCursor.getInt(updaterCursor.getColumnIndex(w.o)));
        this.setNegativeRun(updaterCursor.getInt(updaterCursor.getColumnIndex(w.u)));
    }

    public long getPkMatchDetId() {
        return pkMatchDetId;
    }

    public void setPkMatchDetId(long pkMatchDetId) {
        this.pkMatchDetId = pkMatchDetId;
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

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getIsDeclare() {
        return isDeclare;
    }

    public void setIsDeclare(int isDeclare) {
        this.isDeclare = isDeclare;
    }

    public int getIsForfeited() {
        return isForfeited;
    }

    public void setIsForfeited(int isForfeited) {
        this.isForfeited = isForfeited;
    }

    public int getIsFollowOn() {
        return isFollowOn;
    }

    public void setIsFollowOn(int isFollowOn) {
        this.isFollowOn = isFollowOn;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public int getTotalExtra() {
        return totalExtra;
    }

    public void setTotalExtra(int totalExtra) {
        this.totalExtra = totalExtra;
    }

    public int getPenaltyRun() {
        return penaltyRun;
    }

    public void setPenaltyRun(int penaltyRun) {
        this.penaltyRun = penaltyRun;
    }

    public int getLeadBy() {
        return leadBy;
    }

    public void setLeadBy(int leadBy) {
        this.leadBy = leadBy;
    }

    public int getTrailBy() {
        return trailBy;
    }

    public void setTrailBy(int trailBy) {
        this.trailBy = trailBy;
    }

    public String getInningStartTime() {
        return inningStartTime;
    }

    public void setInningStartTime(String inningStartTime) {
        this.inningStartTime = inningStartTime;
    }

    public String getInningEndTime() {
        return inningEndTime;
    }

    public void setInningEndTime(String inningEndTime) {
        this.inningEndTime = inningEndTime;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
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

    public int getRevisedTarget() {
        return revisedTarget;
    }

    public void setRevisedTarget(int revisedTarget) {
        this.revisedTarget = revisedTarget;
    }

    public String getRevisedOvers() {
        return revisedOvers;
    }

    public void setRevisedOvers(String revisedOvers) {
        this.revisedOvers = revisedOvers;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public void setIsAllOut(int isAllOut) {
        this.isAllOut = isAllOut;
    }

    public int getBallsPlayed() {
        return ballsPlayed;
    }

    public void setBallsPlayed(int ballsPlayed) {
        this.ballsPlayed = ballsPlayed;
    }

    public int getNegativeRun() {
        return negativeRun;
    }

    public void setNegativeRun(int negativeRun) {
        this.negativeRun = negativeRun;
    }

    /**
     * Both branches add the runs to totalRun and penaltyRun. Only the non-1 branch also moves the
     * lead or deficit.
     */
    public void updateTotalRun(int totalRun, int lastScoreEntryFieldType) {
        if (lastScoreEntryFieldType == 1) {
            this.totalRun += totalRun;
            this.penaltyRun += totalRun;


        } else {
            this.totalRun += totalRun;
            this.penaltyRun += totalRun;

            // An existing lead grows by the runs. When neither leadBy nor trailBy is set, the runs
            // become the lead: 0 and 0 plus 4 gives leadBy 4.
            if (leadBy > 0) {
                leadBy += totalRun;
            } else if (trailBy == 0 && leadBy == 0) {
                leadBy = totalRun;
            }

            // The overshoot becomes the lead. For example, trailBy 3 plus 5 runs gives -2, which
            // sets leadBy 2 and trailBy 0.
            if (trailBy > 0) {
                trailBy -= totalRun;
                if (trailBy < 0) {
                    leadBy = Math.abs(trailBy);
                    trailBy = 0;
                }
            }
        }
    }

    /**
     * Starts from the bat runs given by ScoringRule.runTypeToRun, then adds extras according to
     * the rule's extra type. Extras go to totalExtra, and the total goes to totalRun. An
     * unrecognised or null extra type matches no branch, since equalsIgnoreCase on null returns
     * false, so only bat runs and bonus runs are added.
     */
    public void updateScore(ScoringRule rule, BallStatistics statistics) {
        int currentRun = getTotalRun();
        int currentExtraRun = getTotalExtra();
        int newExtraRun = currentExtraRun;
        e.a("currentExtraRun " + currentExtraRun);
        int runByBat = ScoringRule.runTypeToRun(rule.getRunType(), statistics);
        currentRun += runByBat;

        String extraType = rule.getExtraType();
        // For example, runByBat 4, extraTypeRun 1 and extraRun 0 add 5 to totalRun and 1 to
        // totalExtra. With runByBat 0 and extraRun 2, both totals rise by 3.
        if ("no_ball".equalsIgnoreCase(extraType) || "no_ball_l".equalsIgnoreCase(extraType)) {
            newExtraRun += (statistics.getExtraTypeRun() + statistics.getExtraRun());
            currentRun += statistics.getExtraTypeRun();
            if (runByBat == 0)
                currentRun += statistics.getExtraRun();
        } else if ("no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType)) {
            newExtraRun += (statistics.getExtraTypeRun() + statistics.getExtraRun());
            currentRun += statistics.getExtraTypeRun();
            if (runByBat == 0)
                currentRun += statistics.getExtraRun();
        } else if ("no_ball_leg_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
            newExtraRun = newExtraRun + statistics.getExtraTypeRun() + statistics.getExtraRun();
            currentRun += statistics.getExtraTypeRun();
            if (runByBat == 0)
                currentRun += statistics.getExtraRun();

        } else if ("wide_ball".equalsIgnoreCase(extraType) || "wide_ball_l".equalsIgnoreCase(extraType)) {
            newExtraRun = newExtraRun + statistics.getExtraRun() + statistics.getExtraTypeRun();
            currentRun += statistics.getExtraTypeRun();
            if (runByBat == 0)
                currentRun += statistics.getExtraRun();
        } else if ("wide_ball_bye".equalsIgnoreCase(extraType) || "wide_ball_bye_l".equalsIgnoreCase(extraType)) {
            // Unlike the other wide and no-ball cases, extraRun is added to the total whether or
            // not runs came off the bat.
            newExtraRun = newExtraRun + statistics.getExtraRun() + statistics.getExtraTypeRun();
            currentRun += statistics.getExtraRun();
            currentRun += statistics.getExtraTypeRun();
        } else if ("bye".equalsIgnoreCase(extraType) || "leg_bye".equalsIgnoreCase(extraType)) {
            newExtraRun += statistics.getExtraRun();
            if (runByBat == 0) {
                currentRun += statistics.getExtraRun();
            }
        }
        e.a("newExtraRun " + newExtraRun);
        setTotalExtra(newExtraRun);
        // Bonus runs are added after every branch and count toward totalRun but never toward
        // totalExtra.
        currentRun += statistics.getBonusRuns();
        setTotalRun(currentRun);
    }

    /**
     * Changes totalRun only; extras, lead and trail are untouched, as in
     * updateRunLoosePairCricket.
     */
    public void updateRunGainPairCricket(int runs) {
        setTotalRun(getTotalRun() + runs);
    }

    public void updateRunLoosePairCricket(int runs) {
        setTotalRun(getTotalRun() - runs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(pkMatchDetId);
        parcel.writeInt(fkMatchId);
        parcel.writeInt(fkTeamId);
        parcel.writeInt(inning);
        parcel.writeInt(isDeclare);
        parcel.writeInt(isForfeited);
        parcel.writeInt(isFollowOn);
        parcel.writeInt(totalRun);
        parcel.writeInt(totalWicket);
        parcel.writeInt(totalExtra);
        parcel.writeInt(penaltyRun);
        parcel.writeInt(leadBy);
        parcel.writeInt(trailBy);
        parcel.writeString(inningStartTime);
        parcel.writeString(inningEndTime);
        parcel.writeString(oversPlayed);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
        parcel.writeInt(revisedTarget);
        parcel.writeString(revisedOvers);
        parcel.writeInt(isAllOut);
        parcel.writeInt(ballsPlayed);
        parcel.writeInt(negativeRun);
    }


}
