/*
 * Holds the state of one innings: team, inning number, start and end text, integer flags, run,
 * wicket and extra totals, overs text, penalty and negative runs, lead and trail, and display
 * summary strings. It is built from an org.json object plus a team name passed in by the caller,
 * or rebuilt from a Parcel. The JSON constructor never sets teamA, teamB or currentInning, so they
 * stay null or 0 until their setters run, and the parcel copies them as they are. writeToParcel
 * and the Parcel constructor must list all twenty-five fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchInning implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<MatchInning> CREATOR = new Creator<MatchInning>() {
        @Override
        public MatchInning createFromParcel(Parcel in) {
            return new MatchInning(in);
        }

        @Override
        public MatchInning[] newArray(int size) {
            return new MatchInning[size];
        }
    };
    private int     teamId;
    private int     inning;
    private String  startTime;
    private String  endTime;
    /**
     * The flags keep the raw integers from JSON; optInt gives 0 when a key is absent.
     */
    private int     isDeclare;
    private int     isForfeited;
    private int     isFollowon;
    private int     totalRun;
    private int     totalWicket;
    private int     totalExtra;
    /**
     * Overs are kept as text from "overs_played", not parsed into a number.
     */
    private String  overPlayed;
    private int     penaltyRun;
    private int     leadBy;
    private int     trailBy;
    private String  scoreSummary;
    private String  overSummary;
    private String  runRateSummary;
    private String  teamName;
    private String  teamA;
    private String  teamB;
    /**
     * Not filled by the JSON constructor; only the setter or a parcel gives it a value.
     */
    private int     currentInning;
    private int     isAllOut;
    private String  ballSummary;
    private int     ballsPlayed;
    private int     negativeRuns;


    /**
     * Only team_id uses getInt, which throws JSONException when the key is missing or not numeric.
     * Because that call comes first, {"inning": 2} without team_id leaves every field at 0 or
     * null, including teamName.
     */
    public MatchInning(JSONObject jsonObject, String teamName) {
        try {
            setTeamId(jsonObject.getInt("team_id"));
            setInning(jsonObject.optInt("inning"));
            setStartTime(jsonObject.optString("inning_start_time"));
            setEndTime(jsonObject.optString("inning_end_time"));
            setIsDeclare(jsonObject.optInt("is_declare"));
            setIsForfeited(jsonObject.optInt("is_forfeited"));
            setIsFollowon(jsonObject.optInt("is_followon"));

            setTotalRun(jsonObject.optInt("total_run"));
            setTotalWicket(jsonObject.optInt("total_wicket"));
            setTotalExtra(jsonObject.optInt("total_extra"));
            setOverPlayed(jsonObject.optString("overs_played"));
            setPenaltyRun(jsonObject.optInt("penalty_run"));

            // Reads the singular key "negative_run" into negativeRuns.
            setNegativeRuns(jsonObject.optInt("negative_run"));

            setLeadBy(jsonObject.optInt("lead_by"));
            setTrailBy(jsonObject.optInt("trail_by"));
            // The JSON key is "is_allout".
            setIsAllOut(jsonObject.optInt("is_allout"));
            setBallsPlayed(jsonObject.optInt("balls_played"));

            // The summary object is optional; without it, the score, over, ball and run rate
            // summaries stay null rather than "".
            JSONObject jsonObjectMain = jsonObject.optJSONObject("summary");
            // teamName comes from the argument, not the JSON, and is set whether or not a summary
            // exists, as long as team_id parsed.
            setTeamName(teamName);

            if (jsonObjectMain != null) {
                setScoreSummary(jsonObjectMain.optString("score"));
                setOverSummary(jsonObjectMain.optString("over"));
                setBallSummary(jsonObjectMain.optString("ball"));
                setRunRateSummary(jsonObjectMain.optString("rr"));
            }

        } catch (JSONException e) {
            // The exception is only logged, so the constructor still returns an object filled up
            // to the point of failure.
            e.printStackTrace();
        }
    }

    /**
     * Must mirror writeToParcel field for field. isAllOut and ballSummary are written and read
     * last.
     */
    public MatchInning(Parcel in) {
        teamId = in.readInt();
        inning = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        isDeclare = in.readInt();
        isForfeited = in.readInt();
        isFollowon = in.readInt();
        totalRun = in.readInt();
        totalWicket = in.readInt();
        totalExtra = in.readInt();
        overPlayed = in.readString();
        penaltyRun = in.readInt();
        leadBy = in.readInt();
        trailBy = in.readInt();
        scoreSummary = in.readString();
        overSummary = in.readString();
        runRateSummary = in.readString();
        teamName = in.readString();
        teamA = in.readString();
        teamB = in.readString();
        // currentInning, ballsPlayed and negativeRuns follow here in writeToParcel's order; the
        // order in which fields are declared plays no part.
        currentInning = in.readInt();
        ballsPlayed = in.readInt();
        negativeRuns = in.readInt();
        isAllOut = in.readInt();
        ballSummary = in.readString();
    }

    public String getBallSummary() {
        return ballSummary;
    }

    public int getBallsPlayed() {
        return ballsPlayed;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getInning() {
        return inning;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public int getIsDeclare() {
        return isDeclare;
    }

    public int getIsFollowon() {
        return isFollowon;
    }

    public int getIsForfeited() {
        return isForfeited;
    }

    public int getLeadBy() {
        return leadBy;
    }

    public int getNegativeRuns() {
        return negativeRuns;
    }

    public String getOverPlayed() {
        return overPlayed;
    }

    public String getOverSummary() {
        return overSummary;
    }

    public int getPenaltyRun() {
        return penaltyRun;
    }

    public String getRunRateSummary() {
        return runRateSummary;
    }

    public String getScoreSummary() {
        return scoreSummary;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTotalExtra() {
        return totalExtra;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public int getTrailBy() {
        return trailBy;
    }

    public void setBallSummary(String ballSummary) {
        this.ballSummary = ballSummary;
    }

    public void setBallsPlayed(int ballsPlayed) {
        this.ballsPlayed = ballsPlayed;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setIsAllOut(int isAllOut) {
        this.isAllOut = isAllOut;
    }

    public void setIsDeclare(int isDeclare) {
        this.isDeclare = isDeclare;
    }

    public void setIsFollowon(int isFollowon) {
        this.isFollowon = isFollowon;
    }

    public void setIsForfeited(int isForfeited) {
        this.isForfeited = isForfeited;
    }

    public void setLeadBy(int leadBy) {
        this.leadBy = leadBy;
    }

    public void setNegativeRuns(int negativeRuns) {
        this.negativeRuns = negativeRuns;
    }

    public void setOverPlayed(String overPlayed) {
        this.overPlayed = overPlayed;
    }

    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    public void setPenaltyRun(int penaltyRun) {
        this.penaltyRun = penaltyRun;
    }

    public void setRunRateSummary(String runRateSummary) {
        this.runRateSummary = runRateSummary;
    }

    public void setScoreSummary(String scoreSummary) {
        this.scoreSummary = scoreSummary;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalExtra(int totalExtra) {
        this.totalExtra = totalExtra;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public void setTrailBy(int trailBy) {
        this.trailBy = trailBy;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString carries null strings, so summaries that were absent from JSON come back as null
     * after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(isDeclare);
        dest.writeInt(isForfeited);
        dest.writeInt(isFollowon);
        dest.writeInt(totalRun);
        dest.writeInt(totalWicket);
        dest.writeInt(totalExtra);
        dest.writeString(overPlayed);
        dest.writeInt(penaltyRun);
        dest.writeInt(leadBy);
        dest.writeInt(trailBy);
        dest.writeString(scoreSummary);
        dest.writeString(overSummary);
        dest.writeString(runRateSummary);
        dest.writeString(teamName);
        dest.writeString(teamA);
        dest.writeString(teamB);
        dest.writeInt(currentInning);
        dest.writeInt(ballsPlayed);
        dest.writeInt(negativeRuns);
        dest.writeInt(isAllOut);
        dest.writeString(ballSummary);
    }
}
