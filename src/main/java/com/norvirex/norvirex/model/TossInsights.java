/*
 * Holds one team's toss and match-result statistics as Gson reads them, and carries them between
 * Android components as a Parcelable. Every count and the percentage are kept as a String, so
 * callers must parse them before any arithmetic. Gson's String handling accepts a JSON number too,
 * turning it into its text. All 15 fields travel through writeToParcel and the Parcel constructor
 * as tagged values in one fixed order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TossInsights implements Parcelable {

    /**
     * team_id is kept as a String, so comparing it with Integer team ids, such as those in
     * TopFivePartnership, needs a conversion first.
     */
    @Expose
    @SerializedName(value = "team_id")
    private String teamId;

    @Expose
    @SerializedName(value = "matches")
    private String matches;

    @Expose
    @SerializedName(value = "won_matches")
    private String wonMatches;

    @Expose
    @SerializedName(value = "lost_matches")
    private String lostMatches;

    @Expose
    @SerializedName(value = "win")
    private String win;

    @Expose
    @SerializedName(value = "loss")
    private String loss;

    @Expose
    @SerializedName(value = "won_toss")
    private String wonToss;

    @Expose
    @SerializedName(value = "lost_toss")
    private String lostToss;

    @Expose
    @SerializedName(value = "bat_first")
    private String batFirst;

    @Expose
    @SerializedName(value = "won_bat_first")
    private String wonBatFirst;

    @Expose
    @SerializedName(value = "lost_bat_first")
    private String lostBatFirst;

    @Expose
    @SerializedName(value = "field_first")
    private String fieldFirst;

    @Expose
    @SerializedName(value = "won_field_first")
    private String wonFieldFirst;

    @Expose
    @SerializedName(value = "lost_field_first")
    private String lostFieldFirst;

    /**
     * The class does not compute this value from batFirst and wonBatFirst; it only stores the text
     * it received.
     */
    @Expose
    @SerializedName(value = "winning_bat_first_perc")
    private String winningBatFirstPerc;

    /**
     * Declared as an anonymous Creator, but still under the exact name CREATOR that Android looks
     * up.
     */
    public static final Creator<TossInsights> CREATOR = new Creator<TossInsights>() {
        @Override
        public TossInsights createFromParcel(Parcel in) {
            return new TossInsights(in);
        }

        @Override
        public TossInsights[] newArray(int size) {
            return new TossInsights[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them. Because every value is a
     * String, a shifted order would not fail at a cast; it would silently put one statistic into
     * another's field. A field written as null comes back null.
     */
    public TossInsights(Parcel in) {
        teamId = (String) in.readValue(String.class.getClassLoader());
        matches = (String) in.readValue(String.class.getClassLoader());
        wonMatches = (String) in.readValue(String.class.getClassLoader());
        lostMatches = (String) in.readValue(String.class.getClassLoader());
        win = (String) in.readValue(String.class.getClassLoader());
        loss = (String) in.readValue(String.class.getClassLoader());
        wonToss = (String) in.readValue(String.class.getClassLoader());
        lostToss = (String) in.readValue(String.class.getClassLoader());
        batFirst = (String) in.readValue(String.class.getClassLoader());
        wonBatFirst = (String) in.readValue(String.class.getClassLoader());
        lostBatFirst = (String) in.readValue(String.class.getClassLoader());
        fieldFirst = (String) in.readValue(String.class.getClassLoader());
        wonFieldFirst = (String) in.readValue(String.class.getClassLoader());
        lostFieldFirst = (String) in.readValue(String.class.getClassLoader());
        winningBatFirstPerc = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson uses this constructor, and it sets nothing, so any key absent from the JSON leaves its
     * field null. Getters can therefore return null.
     */
    public TossInsights() {
    }

    /**
     * The flags argument goes unused because only Strings are written. The write order here and
     * the read order in the Parcel constructor must change together whenever a field is added or
     * moved.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(matches);
        dest.writeValue(wonMatches);
        dest.writeValue(lostMatches);
        dest.writeValue(win);
        dest.writeValue(loss);
        dest.writeValue(wonToss);
        dest.writeValue(lostToss);
        dest.writeValue(batFirst);
        dest.writeValue(wonBatFirst);
        dest.writeValue(lostBatFirst);
        dest.writeValue(fieldFirst);
        dest.writeValue(wonFieldFirst);
        dest.writeValue(lostFieldFirst);
        dest.writeValue(winningBatFirstPerc);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBatFirst() {
        return batFirst;
    }

    public String getFieldFirst() {
        return fieldFirst;
    }

    public String getLoss() {
        return loss;
    }

    public String getLostBatFirst() {
        return lostBatFirst;
    }

    public String getLostFieldFirst() {
        return lostFieldFirst;
    }

    public String getLostMatches() {
        return lostMatches;
    }

    public String getLostToss() {
        return lostToss;
    }

    public String getMatches() {
        return matches;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getWin() {
        return win;
    }

    public String getWinningBatFirstPerc() {
        return winningBatFirstPerc;
    }

    public String getWonBatFirst() {
        return wonBatFirst;
    }

    public String getWonFieldFirst() {
        return wonFieldFirst;
    }

    public String getWonMatches() {
        return wonMatches;
    }

    public String getWonToss() {
        return wonToss;
    }

    public void setBatFirst(String batFirst) {
        this.batFirst = batFirst;
    }

    public void setFieldFirst(String fieldFirst) {
        this.fieldFirst = fieldFirst;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setLostBatFirst(String lostBatFirst) {
        this.lostBatFirst = lostBatFirst;
    }

    public void setLostFieldFirst(String lostFieldFirst) {
        this.lostFieldFirst = lostFieldFirst;
    }

    public void setLostMatches(String lostMatches) {
        this.lostMatches = lostMatches;
    }

    public void setLostToss(String lostToss) {
        this.lostToss = lostToss;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public void setWinningBatFirstPerc(String winningBatFirstPerc) {
        this.winningBatFirstPerc = winningBatFirstPerc;
    }

    public void setWonBatFirst(String wonBatFirst) {
        this.wonBatFirst = wonBatFirst;
    }

    public void setWonFieldFirst(String wonFieldFirst) {
        this.wonFieldFirst = wonFieldFirst;
    }

    public void setWonMatches(String wonMatches) {
        this.wonMatches = wonMatches;
    }

    public void setWonToss(String wonToss) {
        this.wonToss = wonToss;
    }
}
