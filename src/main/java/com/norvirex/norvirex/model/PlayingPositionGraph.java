/*
 * Holds one row of numeric and text statistics keyed by a playing position, filled from the JSON
 * keys named in the SerializedName annotations and passed between Android components as a
 * Parcelable. writeToParcel flattens all eighteen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must stay aligned field for field.
 * compareTo orders instances by position alone, so a list of rows can be sorted ascending by
 * position with the standard sort calls.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayingPositionGraph implements Parcelable, Comparable<PlayingPositionGraph> {

    /**
     * Primitive, so a fresh instance holds 0 here. It is the sole sort key used by compareTo.
     */
    @SerializedName("position")
    @Expose
    private float position;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("per_runs")
    @Expose
    private Integer runsPer;
    @SerializedName("balls")
    @Expose
    private Integer balls;
    /**
     * This field and the other String-typed figures hold text as received, not numbers; the class
     * does no parsing, so callers must convert them before doing arithmetic.
     */
    @SerializedName("SR")
    @Expose
    private String sR;
    @SerializedName("avg")
    @Expose
    private String avg;
    @SerializedName("total_match")
    @Expose
    private Integer totalMatch;
    /**
     * Primitive float like position, so it is 0 until set and is unboxed from a Float cast in the
     * Parcel constructor.
     */
    @SerializedName("over")
    @Expose
    private float over;
    @SerializedName("total_wickets")
    @Expose
    private Integer totalWickets;
    @SerializedName("totover")
    @Expose
    private String totover;
    @SerializedName("avgruns")
    @Expose
    private String avgruns;
    @SerializedName("bowling_avg")
    @Expose
    private String bowling_avg;
    @SerializedName("economy")
    @Expose
    private String economy;
    @SerializedName("out_count")
    @Expose
    private Integer outCount;
    @SerializedName("out_count_per")
    @Expose
    private Integer outCountPer;
    @SerializedName("run_scored")
    @Expose
    private Integer runScored;
    @SerializedName("ball_faced")
    @Expose
    private Integer ballFaced;
    @SerializedName("player_name")
    @Expose
    private String playerName;

    /**
     * Rebuilds an instance by reading the eighteen values in exactly the order writeToParcel wrote
     * them; reading in any other order would put values into the wrong fields or fail a cast. Each
     * readValue returns a boxed object, which is cast and, for position and over, unboxed to
     * float.
     */
    public PlayingPositionGraph(Parcel in) {
        position = (Float) in.readValue(float.class.getClassLoader());
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        runsPer = (Integer) in.readValue(Integer.class.getClassLoader());
        balls = (Integer) in.readValue(Integer.class.getClassLoader());
        sR = (String) in.readValue(String.class.getClassLoader());
        avg = (String) in.readValue(String.class.getClassLoader());
        totalMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        over = (Float) in.readValue(float.class.getClassLoader());
        totalWickets = (Integer) in.readValue(Integer.class.getClassLoader());
        totover = (String) in.readValue(String.class.getClassLoader());
        avgruns = (String) in.readValue(String.class.getClassLoader());
        bowling_avg = (String) in.readValue(String.class.getClassLoader());
        economy = (String) in.readValue(String.class.getClassLoader());
        outCount = (Integer) in.readValue(Integer.class.getClassLoader());
        outCountPer = (Integer) in.readValue(Integer.class.getClassLoader());
        runScored = (Integer) in.readValue(Integer.class.getClassLoader());
        ballFaced = (Integer) in.readValue(Integer.class.getClassLoader());
        playerName = (String) in.readValue(String.class.getClassLoader());
    }

    public PlayingPositionGraph() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so the boxed Integer and String fields may be
        // null here and come back as null when read.
        dest.writeValue(position);
        dest.writeValue(runs);
        dest.writeValue(runsPer);
        dest.writeValue(balls);
        dest.writeValue(sR);
        dest.writeValue(avg);
        dest.writeValue(totalMatch);
        dest.writeValue(over);
        dest.writeValue(totalWickets);
        dest.writeValue(totover);
        dest.writeValue(avgruns);
        dest.writeValue(bowling_avg);
        dest.writeValue(economy);
        dest.writeValue(outCount);
        dest.writeValue(outCountPer);
        dest.writeValue(runScored);
        dest.writeValue(ballFaced);
        dest.writeValue(playerName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android calls this factory to rebuild single instances and typed arrays when the object is
     * read back from a Parcel.
     */
    public static final Creator<PlayingPositionGraph> CREATOR = new Creator<PlayingPositionGraph>() {
        @Override
        public PlayingPositionGraph createFromParcel(Parcel in) {
            return new PlayingPositionGraph(in);
        }

        @Override
        public PlayingPositionGraph[] newArray(int size) {
            return new PlayingPositionGraph[size];
        }
    };

    public String getAvg() {
        return avg;
    }

    public String getAvgruns() {
        return avgruns;
    }

    public Integer getBallFaced() {
        return ballFaced;
    }

    public Integer getBalls() {
        return balls;
    }

    public String getBowling_avg() {
        return bowling_avg;
    }

    public String getEconomy() {
        return economy;
    }

    public Integer getOutCount() {
        return outCount;
    }

    public Integer getOutCountPer() {
        return outCountPer;
    }

    public float getOver() {
        return over;
    }

    public String getPlayerName() {
        return playerName;
    }

    public float getPosition() {
        return position;
    }

    public Integer getRunScored() {
        return runScored;
    }

    public Integer getRuns() {
        return runs;
    }

    public Integer getRunsPer() {
        return runsPer;
    }

    /**
     * getSR and getsR both return the same sR field, and setSR and setsR both write it, so either
     * spelling reads or changes one value.
     */
    public String getSR() {
        return sR;
    }

    public Integer getTotalMatch() {
        return totalMatch;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public String getTotover() {
        return totover;
    }

    public String getsR() {
        return sR;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setAvgruns(String avgruns) {
        this.avgruns = avgruns;
    }

    public void setBallFaced(Integer ballFaced) {
        this.ballFaced = ballFaced;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public void setBowling_avg(String bowling_avg) {
        this.bowling_avg = bowling_avg;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public void setOutCountPer(Integer outCountPer) {
        this.outCountPer = outCountPer;
    }

    public void setOver(float over) {
        this.over = over;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setRunScored(Integer runScored) {
        this.runScored = runScored;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public void setRunsPer(Integer runsPer) {
        this.runsPer = runsPer;
    }

    public void setSR(String sR) {
        this.sR = sR;
    }

    public void setTotalMatch(Integer totalMatch) {
        this.totalMatch = totalMatch;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    public void setTotover(String totover) {
        this.totover = totover;
    }

    public void setsR(String sR) {
        this.sR = sR;
    }


    /**
     * Compares by position with Float.compare, giving ascending order; for example, a row at 1.0
     * sorts before one at 3.0 because compare(1.0, 3.0) is negative. No other field breaks ties,
     * so rows with equal positions compare as 0.
     */
    @Override
    public int compareTo(PlayingPositionGraph another) {
        return Float.compare(position, another.position);
    }
}
