/*
 * Describes how one kind of delivery changes a cricket scorecard. The run, extra and dismissal
 * codes identify the ball. The integer fields hold the settings for batsman score, balls faced,
 * bowler runs and balls, team total, over count and strike change. An instance comes from Buider,
 * from the setters, or from the current row of a database Cursor. getContentValues writes the same
 * fields back under the same keys, so reading and writing stay a round trip. The nested classes
 * hold the string codes that the predicate methods and runTypeToRun compare against.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.z;

public class ScoringRule {

    /**
     * Codes held in runType. runTypeToRun turns "0" into 0 and "rn" into the run recorded on the
     * ball. Any other code becomes its own number, so "4" gives 4.
     */
    public static class RunType {

        public static final String NO_RUN = "0";
        public static final String BOUNDRY_4 = "4";
        public static final String BOUNDRY_6 = "6";
        /**
         * RUN is the one code that is not itself a number; its run count comes from the ball
         * object passed to runTypeToRun.
         */
        public static final String RUN = "rn";
    }

    /**
     * Codes held in outType. Besides null, NOT_OUT ("0") is the only value isOut treats as not
     * out; every other string, including the empty one, counts as a dismissal.
     */
    public static class OutType {
        public static final String NOT_OUT = "0";
        public static final String BOWLED = "bowled";
        public static final String LBW = "lbw";
        public static final String CAUGHT_BEHIND = "caught_behind";
        public static final String CAUGHT_OUT = "caught_out";
        public static final String CAUGHT_AND_BOWLED = "caught_and_bowled";
        public static final String STUMPED = "stumped";
        public static final String RUN_OUT = "run_out";
        public static final String HIT_WICKET = "hit_wicket";
        public static final String TIMED_OUT = "time_out";
        public static final String HIT_THE_BALL_TWICE = "hit_the_ball_twice";
        public static final String HANDLED_THE_BALL = "handled_the_ball";
        public static final String OBSTRUCTING_THE_FIELD = "obstructing_the_field";
        public static final String CAUGHT_OUT_BY_SUB = "caught_out_by_sub";
        public static final String RUN_OUT_BY_SUB = "run_out_by_sub";
        public static final String CAUGHT_BEHIND_BY_SUB = "caught_behind_by_sub";
        public static final String STUMPED_BY_SUB = "stumped_by_sub";
        public static final String MANKADED = "mankaded";
        public static final String ABSENT_HURT = "absent_hurt";
        public static final String RETIRED_OUT = "retired_out";
        public static final String RETIRED_HURT = "retired_hurt";
        public static final String OTHER = "retired";
    }

    /**
     * Codes held in extraType. The variants ending in _l are matched only by isExtraLegalDelivery,
     * while the plain no-ball and wide ones feed isExtra and isExtraWideNoball. NO_EXTRA, BYE and
     * LEG_BYE fall in none of those three groups, and BYE has its own check in isBye.
     */
    public static class ExtraType {

        public static final String NO_EXTRA = "0";
        public static final String NO_BALL = "no_ball";
        public static final String NO_BALL_BYE = "no_ball_bye";
        public static final String NO_BALL_LEG_BYE = "no_ball_leg_bye";
        public static final String NO_BALL_BYE_L = "no_ball_bye_l";
        public static final String NO_BALL_LEG_BYE_L = "no_ball_leg_bye_l";
        public static final String NO_BALL_L = "no_ball_l";
        public static final String WIDE_BALL = "wide_ball";
        public static final String WIDE_BALL_BYE = "wide_ball_bye";
        public static final String WIDE_BALL_BYE_L = "wide_ball_bye_l";
        public static final String WIDE_BALL_L = "wide_ball_l";
        public static final String BYE = "bye";
        public static final String LEG_BYE = "leg_bye";
        public static final String DOT_BALL = "dot_ball";
    }

    /**
     * outType and extraType may be null in the object, but their getters turn null into an empty
     * string, so the equalsIgnoreCase checks below never dereference null; runType has no such
     * default.
     */
    private String outType;
    private String runType;
    private String extraType;
    private int updateBatsmanScore;
    private int countBallForBatsman;
    private int countBallForBowler;
    private int countBowlerRun;
    private int updateTotalScore;
    private int updateOver;
    private int strikeChange;


    private boolean noBallRunConsidered;
    private boolean wideBallRunConsidered;


    public ScoringRule() {
    }

    /**
     * Fills the fields from the row the cursor currently points at, so the caller must move the
     * cursor onto a row first. Each key passed to getColumnIndex here is the same constant
     * getContentValues uses for that field, which keeps reading and writing aligned. The two
     * boolean flags are not read and stay false.
     */
    public ScoringRule(Cursor c) {
        this.setRunType(c.getString(c.getColumnIndex(z.b)));
        this.setExtraType(c.getString(c.getColumnIndex(z.c)));
        this.setOutType(c.getString(c.getColumnIndex(z.d)));
        this.setUpdateBatsmanScore(c.getInt(c.getColumnIndex(z.e)));
        this.setCountBallForBatsman(c.getInt(c.getColumnIndex(z.f)));
        this.setCountBowlerRun(c.getInt(c.getColumnIndex(z.g)));
        this.setCountBallForBowler(c.getInt(c.getColumnIndex(z.h)));
        this.setUpdateTotalScore(c.getInt(c.getColumnIndex(z.i)));
        this.setUpdateOver(c.getInt(c.getColumnIndex(z.j)));
        this.setStrikeChange(c.getInt(c.getColumnIndex(z.k)));
    }

    /**
     * Writes outType and extraType through their getters, so a null in either is stored as an
     * empty string, while a null runType is put as null. After such a row is read back, the empty
     * outType makes isOut return true.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(z.d, this.getOutType());
        cv.put(z.b, this.getRunType());
        cv.put(z.c, this.getExtraType());
        cv.put(z.e, this.getUpdateBatsmanScore());
        cv.put(z.f, this.getCountBallForBatsman());
        cv.put(z.g, this.getCountBowlerRun());
        cv.put(z.h, this.getCountBallForBowler());
        cv.put(z.i, this.getUpdateTotalScore());
        cv.put(z.j, this.getUpdateOver());
        cv.put(z.k, this.getStrikeChange());

        return cv;
    }


    public int getCountBallForBatsman() {
        return countBallForBatsman;
    }

    public int getCountBallForBowler() {
        return countBallForBowler;
    }

    public int getCountBowlerRun() {
        return countBowlerRun;
    }

    public String getExtraType() {
        return extraType == null ? "" : extraType;
    }

    public String getOutType() {
        return outType == null ? "" : outType;
    }

    /**
     * Unlike the other two code getters, this returns null when no run type was set.
     */
    public String getRunType() {
        return runType;
    }

    public int getStrikeChange() {
        return strikeChange;
    }

    public int getUpdateBatsmanScore() {
        return updateBatsmanScore;
    }

    public int getUpdateOver() {
        return updateOver;
    }

    public int getUpdateTotalScore() {
        return updateTotalScore;
    }

    /**
     * Matches only the plain BYE code; NO_BALL_BYE and WIDE_BALL_BYE are checked by isNoBallBye
     * and isWideBye instead.
     */
    public boolean isBye() {
        return getExtraType().equalsIgnoreCase(ExtraType.BYE);
    }

    /**
     * Matches the no-ball and wide codes that do not end in _l, plus DOT_BALL. The comparison
     * ignores case, so "Wide_Ball" still matches.
     */
    public boolean isExtra() {
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL) ||
                getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE) ||
                getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_LEG_BYE) ||
                getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL) ||
                getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE) ||
                getExtraType().equalsIgnoreCase(ExtraType.DOT_BALL);
    }

    /**
     * True only for the five codes ending in _l. None of these is accepted by isExtra or
     * isExtraWideNoball, so for any extraType at most one of isExtra and isExtraLegalDelivery is
     * true.
     */
    public boolean isExtraLegalDelivery() {
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_L) ||
                getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE_L) ||
                getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_LEG_BYE_L) ||
                getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_L) ||
                getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE_L);
    }

    /**
     * Same set as isExtra except NO_BALL_LEG_BYE, which returns true from isExtra but false here.
     */
    public boolean isExtraWideNoball() {
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL) ||
                getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE) ||
                getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL) ||
                getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE) ||
                getExtraType().equalsIgnoreCase(ExtraType.DOT_BALL);
    }

    public boolean isNoBallBye() {
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE);
    }

    /**
     * Reads the field rather than getOutType. Null or "0" in any case means not out, and any other
     * string means out. Example: "lbw" gives true, null gives false, "" gives true.
     */
    public boolean isOut() {
        return outType != null && !OutType.NOT_OUT.equalsIgnoreCase(outType);
    }

    public boolean isWideBye() {
        return getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE);
    }

    public void setCountBallForBatsman(int countBallForBatsman) {
        this.countBallForBatsman = countBallForBatsman;
    }

    public void setCountBallForBowler(int countBallForBowler) {
        this.countBallForBowler = countBallForBowler;
    }

    public void setCountBowlerRun(int countBowlerRun) {
        this.countBowlerRun = countBowlerRun;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public void setStrikeChange(int strikeChange) {
        this.strikeChange = strikeChange;
    }

    public void setUpdateBatsmanScore(int updateBatsmanScore) {
        this.updateBatsmanScore = updateBatsmanScore;
    }

    public void setUpdateOver(int updateOver) {
        this.updateOver = updateOver;
    }

    public void setUpdateTotalScore(int updateTotalScore) {
        this.updateTotalScore = updateTotalScore;

    }

    /**
     * Turns a run code into a run count. Null, all-whitespace or "0" give 0, and "rn" in any case
     * returns ball.getRun(). Anything else goes to Integer.valueOf, so "6" gives 6. The ball is
     * used only in the "rn" branch, so it may be null for numeric codes. A code that is none of
     * these and not a plain integer, such as " 4 " with spaces, makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int runTypeToRun(String runType, BallByBallSuperOver ball) {
        if (runType == null || runType.trim().length() == 0 || "0".equalsIgnoreCase(runType))
            return Integer.valueOf("0");
        else if ("rn".equalsIgnoreCase(runType)) {
            return ball.getRun();
        } else {
            return Integer.valueOf(runType);
        }
    }


    /**
     * Same rules as the BallByBallSuperOver overload, taking the "rn" run count from a
     * BallStatistics ball instead. Both overloads must change together to keep the two kinds of
     * ball scored alike.
     */
    public static int runTypeToRun(String runType, BallStatistics ball) {
        if (runType == null || runType.trim().length() == 0 || "0".equalsIgnoreCase(runType))
            return Integer.valueOf("0");
        else if ("rn".equalsIgnoreCase(runType)) {
            return ball.getRun();
        } else {
            return Integer.valueOf(runType);
        }

    }

    /**
     * Debug text with short labels for each field. Null codes do not make it throw: outType and
     * extraType go through their defaulting getters, and a null runType prints as "null".
     */
    @Override
    public String toString() {
        return "OT: " + this.getOutType() +
                ", RT: " + this.getRunType() +
                ", ET: " + this.getExtraType() +
                ", UBtS: " + this.getUpdateBatsmanScore() +
                ", CBBt: " + this.getCountBallForBatsman() +
                ", CBBo: " + this.getCountBallForBowler() +
                ", CRBo: " + this.getCountBowlerRun() +
                ", UTS: " + this.getUpdateTotalScore() +
                ", UOv: " + this.getUpdateOver() +
                ", CS: " + this.getStrikeChange();
    }

    /**
     * Fluent builder: each setter stores its value and returns the same builder, and build copies
     * every value into a new ScoringRule. Values never set stay null or 0, and the two boolean
     * flags of ScoringRule are not covered, so they stay false. build may be called more than
     * once; each call yields a separate ScoringRule with the values set so far.
     */
    public static class Buider {

        private String outType;
        private String runType;
        private String extraType;
        private int updateBatsmanScore;
        private int countBallForBatsman;
        private int countBallForBowler;
        private int countBowlerRun;
        private int updateToScore;
        private int updateOver;
        private int strikeChange;

        public Buider countBallForBatsman(int countBallForBatsman) {
            this.countBallForBatsman = countBallForBatsman;
            return this;
        }

        public Buider countBallForBowler(int countBallForBowler) {
            this.countBallForBowler = countBallForBowler;
            return this;
        }

        public Buider countBowlerRun(int countBowlerRun) {
            this.countBowlerRun = countBowlerRun;
            return this;
        }

        public Buider extraType(String extraType) {
            this.extraType = extraType;
            return this;
        }

        public Buider outType(String outType) {
            this.outType = outType;
            return this;
        }

        public Buider runType(String runType) {
            this.runType = runType;
            return this;
        }

        public Buider strikeChange(int strikeChange) {
            this.strikeChange = strikeChange;
            return this;
        }

        public Buider updateBatsmanScore(int updateBatsmanScore) {
            this.updateBatsmanScore = updateBatsmanScore;
            return this;
        }

        public Buider updateOver(int updateOver) {
            this.updateOver = updateOver;
            return this;
        }

        /**
         * Stores into updateToScore, which build copies into ScoringRule.updateTotalScore under a
         * different field name.
         */
        public Buider updateTotalScore(int updateToScore) {
            this.updateToScore = updateToScore;
            return this;
        }

        public ScoringRule build() {
            ScoringRule rule = new ScoringRule();

            rule.outType = this.outType;
            rule.runType = this.runType;
            rule.extraType = this.extraType;
            rule.updateBatsmanScore = this.updateBatsmanScore;
            rule.countBallForBatsman = this.countBallForBatsman;
            rule.countBallForBowler = this.countBallForBowler;
            rule.countBowlerRun = this.countBowlerRun;
            rule.updateTotalScore = this.updateToScore;
            rule.updateOver = this.updateOver;
            rule.strikeChange = this.strikeChange;

            return rule;
        }
    }
}
