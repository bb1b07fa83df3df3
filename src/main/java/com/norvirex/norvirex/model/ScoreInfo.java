/*
 * Holds one player's batting, bowling and fielding figures for a match, almost all as strings, and
 * builds a short text summary from them. Every field has a plain getter and setter; getSummary is
 * the only method with logic and reads the fields through those getters. Being Serializable,
 * instances can travel through Java serialization, so renaming or retyping fields changes the
 * serialized form.
 */
package com.norvirex.norvirex.model;

import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.io.Serializable;

public class ScoreInfo implements Serializable {
    private String batAvg;
    private String batBall;
    private String batFour;
    private String batHighScore;
    private String batRun;
    private String batSix;
    private String bowlBalls;
    private String bowlEco;
    private String bowlHeighestWicket;
    private String bowlInnings;
    private String bowlOver;
    private String bowlRun;
    private String bowlWicket;
    private String brilliantCatches;
    private String cathches;
    private String innings;
    /**
     * The only non-string figure, and getSummary does not use it.
     */
    private int isOut;
    private String maidenOvers;
    private String matchTitle;
    private String onlyRuns;
    private String onlyWickets;
    private String runOuts;
    private String runSaved;
    private String strikeRate;
    private String stumpings;
    private String teamName;

    /**
     * Builds up to four lines: a Bat line, a Bowl line, then Catches and Run Out lines. Each
     * batting and bowling figure is appended only when v.l2 returns false for it, and a flag
     * records whether any was appended so a placeholder can stand in otherwise.
     */
    public String getSummary() {
        boolean hasBatting;
        StringBuilder sb = new StringBuilder();
        boolean hasBowling = false;
        // A separator follows runs and fours but not sixes: with v.l2 false for each, batRun 34,
        // batFour 3 and batSix 1 give Bat 34, 3, 1, while a skipped sixes value leaves the line
        // ending in a comma and space.
        sb.append("Bat ");
        if (!v.l2(getBatRun())) {
            sb.append(getBatRun());
            sb.append(", ");
            // The else branch is needed because hasBatting has no initial value; the first check
            // must set it either way, after which the later checks can only turn it on.
            hasBatting = true;
        } else {
            hasBatting = false;
        }
        if (!v.l2(getBatFour())) {
            sb.append(getBatFour());
            sb.append(", ");
            hasBatting = true;
        }
        if (!v.l2(getBatSix())) {
            sb.append(getBatSix());
            hasBatting = true;
        }
        // Reached only when none of the three batting appends happened, giving Bat followed by two
        // spaces and did not bat, since Bat already ends with a space.
        if (!hasBatting) {
            sb.append(" - did not bat");
        }
        // Bowling repeats the pattern with overs, runs, wickets and economy, with a separator
        // after all but economy; hasBowling starts false at its declaration so no else branch is
        // needed.
        sb.append("\nBowl ");
        if (!v.l2(getBowlOver())) {
            sb.append(getBowlOver());
            sb.append(", ");
            hasBowling = true;
        }
        if (!v.l2(getBowlRun())) {
            sb.append(getBowlRun());
            sb.append(", ");
            hasBowling = true;
        }
        if (!v.l2(getBowlWicket())) {
            sb.append(getBowlWicket());
            sb.append(", ");
            hasBowling = true;
        }
        if (!v.l2(getBowlEco())) {
            sb.append(getBowlEco());
            hasBowling = true;
        }
        // With every bowling check skipped, the second line reads Bowl  - did not bowl.
        if (!hasBowling) {
            sb.append(" - did not bowl");
        }
        sb.append("\nCatches ");
        // Catches and run outs are appended without any check; a null field shows as the text
        // null, as StringBuilder.append does for a null String.
        sb.append(getCathches());
        sb.append("\nRun Out ");
        sb.append(getRunOuts());
        // The same text, prefixed with summary, goes to e.a before the identical string is
        // returned.
        e.a(" summary " + sb.toString());
        return sb.toString();
    }

    public String getBatAvg() {
        return this.batAvg;
    }

    public String getBatBall() {
        return this.batBall;
    }

    public String getBatFour() {
        return this.batFour;
    }

    public String getBatHighScore() {
        return this.batHighScore;
    }

    public String getBatRun() {
        return this.batRun;
    }

    public String getBatSix() {
        return this.batSix;
    }

    public String getBowlBalls() {
        return this.bowlBalls;
    }

    public String getBowlEco() {
        return this.bowlEco;
    }

    public String getBowlHeighestWicket() {
        return this.bowlHeighestWicket;
    }

    public String getBowlInnings() {
        return this.bowlInnings;
    }

    public String getBowlOver() {
        return this.bowlOver;
    }

    public String getBowlRun() {
        return this.bowlRun;
    }

    public String getBowlWicket() {
        return this.bowlWicket;
    }

    public String getBrilliantCatches() {
        return this.brilliantCatches;
    }

    public String getCathches() {
        return this.cathches;
    }

    public String getInnings() {
        return this.innings;
    }

    public int getIsOut() {
        return this.isOut;
    }

    public String getMaidenOvers() {
        return this.maidenOvers;
    }

    public String getMatchTitle() {
        return this.matchTitle;
    }

    public String getOnlyRuns() {
        return this.onlyRuns;
    }

    public String getOnlyWickets() {
        return this.onlyWickets;
    }

    public String getRunOuts() {
        return this.runOuts;
    }

    public String getRunSaved() {
        return this.runSaved;
    }

    public String getStrikeRate() {
        return this.strikeRate;
    }

    public String getStumpings() {
        return this.stumpings;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public void setBatAvg(String batAvg) {
        this.batAvg = batAvg;
    }

    public void setBatBall(String batBall) {
        this.batBall = batBall;
    }

    public void setBatFour(String batFour) {
        this.batFour = batFour;
    }

    public void setBatHighScore(String batHighScore) {
        this.batHighScore = batHighScore;
    }

    public void setBatRun(String batRun) {
        this.batRun = batRun;
    }

    public void setBatSix(String batSix) {
        this.batSix = batSix;
    }

    public void setBowlBalls(String bowlBalls) {
        this.bowlBalls = bowlBalls;
    }

    public void setBowlEco(String bowlEco) {
        this.bowlEco = bowlEco;
    }

    public void setBowlHeighestWicket(String bowlHeighestWicket) {
        this.bowlHeighestWicket = bowlHeighestWicket;
    }

    public void setBowlInnings(String bowlInnings) {
        this.bowlInnings = bowlInnings;
    }

    public void setBowlOver(String bowlOver) {
        this.bowlOver = bowlOver;
    }

    public void setBowlRun(String bowlRun) {
        this.bowlRun = bowlRun;
    }

    public void setBowlWicket(String bowlWicket) {
        this.bowlWicket = bowlWicket;
    }

    public void setBrilliantCatches(String brilliantCatches) {
        this.brilliantCatches = brilliantCatches;
    }

    public void setCathches(String cathches) {
        this.cathches = cathches;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public void setMaidenOvers(String maidenOvers) {
        this.maidenOvers = maidenOvers;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public void setOnlyRuns(String onlyRuns) {
        this.onlyRuns = onlyRuns;
    }

    public void setOnlyWickets(String onlyWickets) {
        this.onlyWickets = onlyWickets;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public void setRunSaved(String runSaved) {
        this.runSaved = runSaved;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
