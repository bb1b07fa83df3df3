/*
 * Plain holder for a summary of an innings in progress. It carries team ids, target and required
 * runs, balls and overs, totals, extras and wickets for both sides, plus a text value scotAt.
 * Every accessor is final and only stores or returns a field. Nothing is computed or checked, so
 * keeping related values consistent is the caller's job.
 */
package com.norvirex.norvirex.model;

public final class ScoringSummaryData {

    /**
     * All int fields start at 0 and scotAt starts at null until a setter runs.
     */
    private int battingTeamId;
    private int bowlingTeamId;
    private int targetRun;
    private int remainingBalls;
    private int balls;
    private int totalRun;
    private int totalExtraRun;
    private int overPlayed;
    /**
     * Kept independently of targetRun and totalRun, and setting either of those does not change
     * it. A caller that updates the score must also set requiredRun and remainingBalls.
     */
    private int requiredRun;
    private int ballsOf100Balls;
    private int battingTeamWickets;
    private int bowlingTeamWickets;
    private String scotAt;

    public final int getBalls() {
        return this.balls;
    }

    public final void setBalls(int balls) {
        this.balls = balls;
    }

    public final int getBallsOf100Balls() {
        return this.ballsOf100Balls;
    }

    public final void setBallsOf100Balls(int ballsOf100Balls) {
        this.ballsOf100Balls = ballsOf100Balls;
    }

    public final int getBattingTeamId() {
        return this.battingTeamId;
    }

    public final void setBattingTeamId(int battingTeamId) {
        this.battingTeamId = battingTeamId;
    }

    public final int getBattingTeamWickets() {
        return this.battingTeamWickets;
    }

    public final void setBattingTeamWickets(int battingTeamWickets) {
        this.battingTeamWickets = battingTeamWickets;
    }

    public final int getBowlingTeamId() {
        return this.bowlingTeamId;
    }

    public final void setBowlingTeamId(int bowlingTeamId) {
        this.bowlingTeamId = bowlingTeamId;
    }

    public final int getBowlingTeamWickets() {
        return this.bowlingTeamWickets;
    }

    public final void setBowlingTeamWickets(int bowlingTeamWickets) {
        this.bowlingTeamWickets = bowlingTeamWickets;
    }

    public final int getOverPlayed() {
        return this.overPlayed;
    }

    public final void setOverPlayed(int overPlayed) {
        this.overPlayed = overPlayed;
    }

    public final int getRemainingBalls() {
        return this.remainingBalls;
    }

    public final void setRemainingBalls(int remainingBalls) {
        this.remainingBalls = remainingBalls;
    }

    public final int getRequiredRun() {
        return this.requiredRun;
    }

    public final void setRequiredRun(int requiredRun) {
        this.requiredRun = requiredRun;
    }

    /**
     * Returns null if setScotAt was never called.
     */
    public final String getScotAt() {
        return this.scotAt;
    }

    public final void setScotAt(String scotAt) {
        this.scotAt = scotAt;
    }

    public final int getTargetRun() {
        return this.targetRun;
    }

    public final void setTargetRun(int targetRun) {
        this.targetRun = targetRun;
    }

    public final int getTotalExtraRun() {
        return this.totalExtraRun;
    }

    public final void setTotalExtraRun(int totalExtraRun) {
        this.totalExtraRun = totalExtraRun;
    }

    public final int getTotalRun() {
        return this.totalRun;
    }

    public final void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }
}
