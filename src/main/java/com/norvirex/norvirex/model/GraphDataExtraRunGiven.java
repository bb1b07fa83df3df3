/*
 * Holds the extras conceded in one team innings, split into wides, no balls, leg byes, byes and
 * penalty, together with the team and the innings. Gson fills the boxed Integer fields from JSON,
 * and writeToParcel and the Parcel constructor move all seven in one fixed order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataExtraRunGiven implements Parcelable {

    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * The class keeps no total of extras. A caller that sums the fields must handle null: with
     * wides 3 and noBalls null, computing getWides() + getNoBalls() throws on unboxing.
     */
    @SerializedName("wides")
    @Expose
    private Integer wides;
    @SerializedName("no_balls")
    @Expose
    private Integer noBalls;
    @SerializedName("leg_byes")
    @Expose
    private Integer legByes;
    @SerializedName("byes")
    @Expose
    private Integer byes;
    @SerializedName("penalty")
    @Expose
    private Integer penalty;

    /**
     * Reads the seven values in the order teamId, inning, wides, noBalls, legByes, byes, penalty.
     * writeToParcel must write them in the same order, or values land in the wrong fields.
     */
    public GraphDataExtraRunGiven(Parcel in) {
        teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        wides = ((Integer) in.readValue((Integer.class.getClassLoader())));
        noBalls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        legByes = ((Integer) in.readValue((Integer.class.getClassLoader())));
        byes = ((Integer) in.readValue((Integer.class.getClassLoader())));
        penalty = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public GraphDataExtraRunGiven() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so a null count is written as null and read back
     * as null rather than as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(wides);
        dest.writeValue(noBalls);
        dest.writeValue(legByes);
        dest.writeValue(byes);
        dest.writeValue(penalty);
    }

    public final static Parcelable.Creator<GraphDataExtraRunGiven> CREATOR = new Creator<GraphDataExtraRunGiven>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataExtraRunGiven createFromParcel(Parcel in) {
            return new GraphDataExtraRunGiven(in);
        }

        public GraphDataExtraRunGiven[] newArray(int size) {
            return (new GraphDataExtraRunGiven[size]);
        }

    }
            ;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer getWides() {
        return wides;
    }

    public void setWides(Integer wides) {
        this.wides = wides;
    }

    public Integer getNoBalls() {
        return noBalls;
    }

    public void setNoBalls(Integer noBalls) {
        this.noBalls = noBalls;
    }

    public Integer getLegByes() {
        return legByes;
    }

    public void setLegByes(Integer legByes) {
        this.legByes = legByes;
    }

    public Integer getByes() {
        return byes;
    }

    public void setByes(Integer byes) {
        this.byes = byes;
    }

    public Integer getPenalty() {
        return penalty;
    }

    public void setPenalty(Integer penalty) {
        this.penalty = penalty;
    }

}
