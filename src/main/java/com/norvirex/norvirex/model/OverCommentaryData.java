/*
 * Groups one over's commentary text, run total, list of deliveries and the bowler and batsman
 * details, as Gson maps them from JSON keys. Each list field starts empty, so when a key is
 * absent, the implicit no-argument constructor leaves an empty list rather than null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class OverCommentaryData {

    @SerializedName("commentary")
    @Expose
    private String commentary = "";
    @SerializedName("over")
    @Expose
    private String over = "";
    @SerializedName("runs")
    @Expose
    private Integer runs = 0;
    /**
     * Declared as ArrayList rather than List, so setBalls needs an ArrayList argument.
     */
    @SerializedName("balls")
    @Expose
    private ArrayList<OverBall> balls = new ArrayList<>();
    @SerializedName("bowler_data")
    @Expose
    private List<PlayerDetail> bowlers = new ArrayList<>();
    @SerializedName("batsman_data")
    @Expose
    private List<PlayerDetail> batsmen = new ArrayList<>();
    private Integer teamId = 0;
    private Integer innings = 0;


    /**
     * Returns the held list itself, not a copy, so a caller that adds or removes balls changes
     * this object.
     */
    public final ArrayList<OverBall> getBalls() {
        return this.balls;
    }

    public final List<PlayerDetail> getBatsmen() {
        return this.batsmen;
    }

    public final List<PlayerDetail> getBowlers() {
        return this.bowlers;
    }

    public final String getCommentary() {
        return this.commentary;
    }

    public final Integer getInnings() {
        return this.innings;
    }

    public final String getOver() {
        return this.over;
    }

    public final Integer getRuns() {
        return this.runs;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    /**
     * Accepts null, which replaces the empty default list, so getBalls can then return null.
     */
    public final void setBalls(ArrayList<OverBall> balls) {
        this.balls = balls;
    }

    public final void setBatsmen(List<PlayerDetail> batsmen) {
        this.batsmen = batsmen;
    }

    public final void setBowlers(List<PlayerDetail> bowlers) {
        this.bowlers = bowlers;
    }

    public final void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public final void setInnings(Integer innings) {
        this.innings = innings;
    }

    public final void setOver(String over) {
        this.over = over;
    }

    public final void setRuns(Integer runs) {
        this.runs = runs;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }
}
