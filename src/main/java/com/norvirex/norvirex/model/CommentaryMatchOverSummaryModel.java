/*
 * Parses one over's commentary summary from a JSONObject: top-level team and score data plus
 * nested blocks for two batsmen and two bowlers. All parsing happens in the constructor through
 * the setters, after which the object only hands values out. A null or empty jsonObject leaves
 * every field at its Java default, 0 for ints and null for strings. An object that is present but
 * missing a key gives 0 or "" through optInt and optString, so callers can meet both null and "".
 * Fours, sixes and bowler overs are kept as strings, while runs, balls, maidens and wickets are
 * ints.
 */
package com.norvirex.norvirex.model;

import org.json.JSONObject;

public class CommentaryMatchOverSummaryModel {

    //top data
    private int teamId, inning, over, run, wicket;
    /**
     * The top-level score and run rate are read with optString, so they keep their JSON text as
     * given.
     */
    private String teamName, score, runRate, overSummary, overBalls;

    //bat and bowl
    private String batsMan1Name, bat1DataFour, bat1DataSix, batsMan2Name, bat2DataFour, bat2DataSix;
    /**
     * Per-batsman runs and balls. Each batsman's fours and sixes sit in the String fields above.
     */
    private int bat1DataRun, bat1DataBall, bat2DataRun, bat2DataBall;
    /**
     * A bowler's over figure is read with optString, so a numeric JSON value arrives as its text;
     * for example, 3.4 becomes "3.4".
     */
    private String bowl1Name, bowl1DataOver, bowl2Name, bowl2DataOver;
    private int bowl1DataMaiden, bowl1DataRun, bowl1DataWicket, bowl2DataMaiden, bowl2DataRun, bowl2DataWicket;


    public CommentaryMatchOverSummaryModel(JSONObject jsonObject) {

        // The length check treats an object with no keys like null: nothing is set, so strings
        // stay null rather than "".
        if (jsonObject != null && jsonObject.length() > 0) {

            //top data
            setTeamId(jsonObject.optInt("team_id"));
            setTeamName(jsonObject.optString("team_name"));
            setInning(jsonObject.optInt("inning"));
            setOver(jsonObject.optInt("over"));
            setRun(jsonObject.optInt("run"));
            setWicket(jsonObject.optInt("wicket"));
            setScore(jsonObject.optString("score"));
            setRunRate(jsonObject.optString("run_rate"));
            setBatsMan1Name(jsonObject.optString("batsman1_name"));
            setOverSummary(jsonObject.optString("over_summary"));
            setOverBalls(jsonObject.optString("over_balls"));


            //bat1
            JSONObject obj = jsonObject.optJSONObject("batsman1_data");

            if (null != obj) {

                setBat1DataRun(obj.optInt("run"));
                setBat1DataBall(obj.optInt("ball"));
                setBat1DataFour(obj.optString("four"));
                setBat1DataSix(obj.optString("six"));
            }


            //bat 2
            setBatsMan2Name(jsonObject.optString("batsman2_name"));
            // obj is reused for each nested block and checked for null each time, so one missing
            // block does not stop the blocks after it from being read.
            obj = jsonObject.optJSONObject("batsman2_data");

            if (null != obj) {

                setBat2DataRun(obj.optInt("run"));
                setBat2DataBall(obj.optInt("ball"));
                setBat2DataFour(obj.optString("four"));
                setBat2DataSix(obj.optString("six"));
            }


            //bowler 1
            setBowl1Name(jsonObject.optString("bowler1_name"));
            // Example: bowler1_data {"over":4,"maiden":1,"run":22,"wicket":2} gives bowl1DataOver
            // "4", maiden 1, run 22 and wicket 2.
            obj = jsonObject.optJSONObject("bowler1_data");

            if (null != obj) {

                setBowl1DataOver(obj.optString("over"));

                setBowl1DataMaiden(obj.optInt("maiden"));
                setBowl1DataRun(obj.optInt("run"));
                setBowl1DataWicket(obj.optInt("wicket"));
            }


            //bowler 2
            setBowl2Name(jsonObject.optString("bowler2_name"));
            // Bowler 2 follows the same rules; without bowler2_data, only bowl2Name is set.
            obj = jsonObject.optJSONObject("bowler2_data");

            if (null != obj) {

                setBowl2DataOver(obj.optString("over"));
                setBowl2DataMaiden(obj.optInt("maiden"));
                setBowl2DataRun(obj.optInt("run"));
                setBowl2DataWicket(obj.optInt("wicket"));
            }


        }
    }

    /**
     * The getters and setters below are plain field access with no checks. A setter called later
     * overwrites what the constructor parsed.
     */
    public int getBat1DataBall() {
        return bat1DataBall;
    }

    public String getBat1DataFour() {
        return bat1DataFour;
    }

    public int getBat1DataRun() {
        return bat1DataRun;
    }

    public String getBat1DataSix() {
        return bat1DataSix;
    }

    public int getBat2DataBall() {
        return bat2DataBall;
    }

    public String getBat2DataFour() {
        return bat2DataFour;
    }

    public int getBat2DataRun() {
        return bat2DataRun;
    }

    public String getBat2DataSix() {
        return bat2DataSix;
    }

    public String getBatsMan1Name() {
        return batsMan1Name;
    }

    public String getBatsMan2Name() {
        return batsMan2Name;
    }

    public int getBowl1DataMaiden() {
        return bowl1DataMaiden;
    }

    public String getBowl1DataOver() {
        return bowl1DataOver;
    }

    public int getBowl1DataRun() {
        return bowl1DataRun;
    }

    public int getBowl1DataWicket() {
        return bowl1DataWicket;
    }

    public String getBowl1Name() {
        return bowl1Name;
    }

    public int getBowl2DataMaiden() {
        return bowl2DataMaiden;
    }

    public String getBowl2DataOver() {
        return bowl2DataOver;
    }

    public int getBowl2DataRun() {
        return bowl2DataRun;
    }

    public int getBowl2DataWicket() {
        return bowl2DataWicket;
    }

    public String getBowl2Name() {
        return bowl2Name;
    }

    public int getInning() {
        return inning;
    }

    public int getOver() {
        return over;
    }

    public String getOverBalls() {
        return overBalls;
    }

    public String getOverSummary() {
        return overSummary;
    }

    public int getRun() {
        return run;
    }

    public String getRunRate() {
        return runRate;
    }

    public String getScore() {
        return score;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getWicket() {
        return wicket;
    }

    public void setBat1DataBall(int bat1DataBall) {
        this.bat1DataBall = bat1DataBall;
    }

    public void setBat1DataFour(String bat1DataFour) {
        this.bat1DataFour = bat1DataFour;
    }

    public void setBat1DataRun(int bat1DataRun) {
        this.bat1DataRun = bat1DataRun;
    }

    public void setBat1DataSix(String bat1DataSix) {
        this.bat1DataSix = bat1DataSix;
    }

    public void setBat2DataBall(int bat2DataBall) {
        this.bat2DataBall = bat2DataBall;
    }

    public void setBat2DataFour(String bat2DataFour) {
        this.bat2DataFour = bat2DataFour;
    }

    public void setBat2DataRun(int bat2DataRun) {
        this.bat2DataRun = bat2DataRun;
    }

    public void setBat2DataSix(String bat2DataSix) {
        this.bat2DataSix = bat2DataSix;
    }

    public void setBatsMan1Name(String batsMan1Name) {
        this.batsMan1Name = batsMan1Name;
    }

    public void setBatsMan2Name(String batsMan2Name) {
        this.batsMan2Name = batsMan2Name;
    }

    public void setBowl1DataMaiden(int bowl1DataMaiden) {
        this.bowl1DataMaiden = bowl1DataMaiden;
    }

    public void setBowl1DataOver(String bowl1DataOver) {
        this.bowl1DataOver = bowl1DataOver;
    }

    public void setBowl1DataRun(int bowl1DataRun) {
        this.bowl1DataRun = bowl1DataRun;
    }

    public void setBowl1DataWicket(int bowl1DataWicket) {
        this.bowl1DataWicket = bowl1DataWicket;
    }

    public void setBowl1Name(String bowl1Name) {
        this.bowl1Name = bowl1Name;
    }

    public void setBowl2DataMaiden(int bowl2DataMaiden) {
        this.bowl2DataMaiden = bowl2DataMaiden;
    }

    public void setBowl2DataOver(String bowl2DataOver) {
        this.bowl2DataOver = bowl2DataOver;
    }

    public void setBowl2DataRun(int bowl2DataRun) {
        this.bowl2DataRun = bowl2DataRun;
    }

    public void setBowl2DataWicket(int bowl2DataWicket) {
        this.bowl2DataWicket = bowl2DataWicket;
    }

    public void setBowl2Name(String bowl2Name) {
        this.bowl2Name = bowl2Name;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setOverBalls(String overBalls) {
        this.overBalls = overBalls;
    }

    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }
}
