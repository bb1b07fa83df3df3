/*
 * Holds one batting partnership as Gson reads it from JSON, and carries it between Android
 * components as a Parcelable. Gson fills the fields by the keys given in @SerializedName.
 * writeToParcel and the Parcel constructor then copy all 25 fields in one fixed order, and Android
 * calls CREATOR to rebuild an instance. Every field is a boxed Integer or a String, so any of them
 * is null when its key is missing from the JSON, and that null survives a round trip through the
 * Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataBestPartnership implements Parcelable {

    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * forWicket is stored as a String, not a number, so code that compares it with a wicket count
     * must parse it first and handle a null or non-numeric value.
     */
    @SerializedName("for_wicket")
    @Expose
    private String forWicket;
    @SerializedName("player_a_id")
    @Expose
    private Integer playerAId;
    @SerializedName("player_b_id")
    @Expose
    private Integer playerBId;
    @SerializedName("player_a_name")
    @Expose
    private String playerAName;
    @SerializedName("player_b_name")
    @Expose
    private String playerBName;
    /**
     * The class does no arithmetic: runs and balls are stored as given and are never checked
     * against the per-player A and B figures below.
     */
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("player_a_runs")
    @Expose
    private Integer playerARuns;
    @SerializedName("player_b_runs")
    @Expose
    private Integer playerBRuns;
    @SerializedName("player_a_balls")
    @Expose
    private Integer playerABalls;
    @SerializedName("player_b_balls")
    @Expose
    private Integer playerBBalls;
    /**
     * The total_* keys are separate JSON fields from player_a_runs and player_a_balls, and this
     * class keeps both sets side by side without deriving one from the other.
     */
    @SerializedName("player_a_total_runs")
    @Expose
    private Integer playerATotalRuns;
    @SerializedName("player_b_total_runs")
    @Expose
    private Integer playerBTotalRuns;
    @SerializedName("player_a_total_balls")
    @Expose
    private Integer playerATotalBalls;
    @SerializedName("player_b_total_balls")
    @Expose
    private Integer playerBTotalBalls;
    @SerializedName("player_a_profile_photo")
    @Expose
    private String playerAProfilePhoto;
    @SerializedName("player_b_profile_photo")
    @Expose
    private String playerBProfilePhoto;
    /**
     * These flags are Integers, not Booleans, so a check such as getIsPlayerAPro() == 1 throws a
     * NullPointerException on unboxing when the key was absent; test for null first.
     */
    @SerializedName("is_player_a_pro")
    @Expose
    private Integer isPlayerAPro;
    @SerializedName("is_player_b_pro")
    @Expose
    private Integer isPlayerBPro;
    /**
     * The run and over bounds are kept as text exactly as sent, so any ordering or arithmetic on
     * them needs parsing first.
     */
    @SerializedName("from_run")
    @Expose
    private String fromRun;
    @SerializedName("to_run")
    @Expose
    private String toRun;
    @SerializedName("from_over")
    @Expose
    private String fromOver;
    @SerializedName("to_over")
    @Expose
    private String toOver;

    /**
     * Rebuilds an instance by reading the values in exactly the order writeToParcel wrote them.
     * Reading one out of place either assigns a value to the wrong field or fails the cast: for
     * example, swapping the reads of forWicket and playerAId casts a String to Integer and throws.
     * readValue gives back null where writeValue wrote null, so absent fields stay null.
     */
    public GraphDataBestPartnership(Parcel in) {
        teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        forWicket = ((String) in.readValue((String.class.getClassLoader())));
        playerAId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerBId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerAName = ((String) in.readValue((String.class.getClassLoader())));
        playerBName = ((String) in.readValue((String.class.getClassLoader())));
        runs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        balls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerARuns = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerBRuns = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerABalls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerBBalls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerATotalRuns = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerBTotalRuns = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerATotalBalls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerBTotalBalls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerAProfilePhoto = ((String) in.readValue((String.class.getClassLoader())));
        playerBProfilePhoto = ((String) in.readValue((String.class.getClassLoader())));
        isPlayerAPro = ((Integer) in.readValue((Integer.class.getClassLoader())));
        isPlayerBPro = ((Integer) in.readValue((Integer.class.getClassLoader())));
        fromRun = ((String) in.readValue((String.class.getClassLoader())));
        toRun = ((String) in.readValue((String.class.getClassLoader())));
        fromOver = ((String) in.readValue((String.class.getClassLoader())));
        toOver = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson can use this no-argument constructor to create the instance before it sets fields, and
     * fields with no matching key stay null.
     */
    public GraphDataBestPartnership() {
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so a null field is written as a null marker
     * and comes back as null, not as 0 or an empty string. A new field must be added at the same
     * position here and in the Parcel constructor, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(forWicket);
        dest.writeValue(playerAId);
        dest.writeValue(playerBId);
        dest.writeValue(playerAName);
        dest.writeValue(playerBName);
        dest.writeValue(runs);
        dest.writeValue(balls);
        dest.writeValue(playerARuns);
        dest.writeValue(playerBRuns);
        dest.writeValue(playerABalls);
        dest.writeValue(playerBBalls);
        dest.writeValue(playerATotalRuns);
        dest.writeValue(playerBTotalRuns);
        dest.writeValue(playerATotalBalls);
        dest.writeValue(playerBTotalBalls);
        dest.writeValue(playerAProfilePhoto);
        dest.writeValue(playerBProfilePhoto);
        dest.writeValue(isPlayerAPro);
        dest.writeValue(isPlayerBPro);
        dest.writeValue(fromRun);
        dest.writeValue(toRun);
        dest.writeValue(fromOver);
        dest.writeValue(toOver);
    }

    /**
     * Android looks this public static field up by name when unparcelling. createFromParcel hands
     * off to the Parcel constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public final static Parcelable.Creator<GraphDataBestPartnership> CREATOR = new Creator<GraphDataBestPartnership>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataBestPartnership createFromParcel(Parcel in) {
            return new GraphDataBestPartnership(in);
        }

        public GraphDataBestPartnership[] newArray(int size) {
            return (new GraphDataBestPartnership[size]);
        }

    }
            ;

    /**
     * Getters return the stored boxed value directly, so each one can return null.
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * Setters assign without checks, so a null or negative value is stored as given and is also
     * written to the Parcel.
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public String getForWicket() {
        return forWicket;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
    }

    public Integer getPlayerAId() {
        return playerAId;
    }

    public void setPlayerAId(Integer playerAId) {
        this.playerAId = playerAId;
    }

    public Integer getPlayerBId() {
        return playerBId;
    }

    public void setPlayerBId(Integer playerBId) {
        this.playerBId = playerBId;
    }

    public String getPlayerAName() {
        return playerAName;
    }

    public void setPlayerAName(String playerAName) {
        this.playerAName = playerAName;
    }

    public String getPlayerBName() {
        return playerBName;
    }

    public void setPlayerBName(String playerBName) {
        this.playerBName = playerBName;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public Integer getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(Integer playerARuns) {
        this.playerARuns = playerARuns;
    }

    public Integer getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(Integer playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public Integer getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(Integer playerABalls) {
        this.playerABalls = playerABalls;
    }

    public Integer getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(Integer playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public Integer getPlayerATotalRuns() {
        return playerATotalRuns;
    }

    public void setPlayerATotalRuns(Integer playerATotalRuns) {
        this.playerATotalRuns = playerATotalRuns;
    }

    public Integer getPlayerBTotalRuns() {
        return playerBTotalRuns;
    }

    public void setPlayerBTotalRuns(Integer playerBTotalRuns) {
        this.playerBTotalRuns = playerBTotalRuns;
    }

    public Integer getPlayerATotalBalls() {
        return playerATotalBalls;
    }

    public void setPlayerATotalBalls(Integer playerATotalBalls) {
        this.playerATotalBalls = playerATotalBalls;
    }

    public Integer getPlayerBTotalBalls() {
        return playerBTotalBalls;
    }

    public void setPlayerBTotalBalls(Integer playerBTotalBalls) {
        this.playerBTotalBalls = playerBTotalBalls;
    }

    public String getPlayerAProfilePhoto() {
        return playerAProfilePhoto;
    }

    public void setPlayerAProfilePhoto(String playerAProfilePhoto) {
        this.playerAProfilePhoto = playerAProfilePhoto;
    }

    public String getPlayerBProfilePhoto() {
        return playerBProfilePhoto;
    }

    public void setPlayerBProfilePhoto(String playerBProfilePhoto) {
        this.playerBProfilePhoto = playerBProfilePhoto;
    }

    public Integer getIsPlayerAPro() {
        return isPlayerAPro;
    }

    public void setIsPlayerAPro(Integer isPlayerAPro) {
        this.isPlayerAPro = isPlayerAPro;
    }

    public Integer getIsPlayerBPro() {
        return isPlayerBPro;
    }

    public void setIsPlayerBPro(Integer isPlayerBPro) {
        this.isPlayerBPro = isPlayerBPro;
    }

    public String getFromRun() {
        return fromRun;
    }

    public void setFromRun(String fromRun) {
        this.fromRun = fromRun;
    }

    public String getToRun() {
        return toRun;
    }

    public void setToRun(String toRun) {
        this.toRun = toRun;
    }

    public String getFromOver() {
        return fromOver;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public String getToOver() {
        return toOver;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

}
