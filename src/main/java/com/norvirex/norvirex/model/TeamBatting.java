/*
 * Holds one team's batting figures for an innings: fours, sixes, balls faced, runs, an out flag
 * and a strike rate string. Gson fills these fields through @SerializedName keys such as "4s" and
 * "SR", and the class is passed between Android components as a Parcelable. No defaults are set,
 * so any key missing from the JSON leaves its field null. writeToParcel and the Parcel constructor
 * both use writeValue/readValue in the order inning, ballFaced, runs, _4s, _6s, sR, isOut, which
 * differs from the declaration order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamBatting implements Parcelable {

    @Expose
    @SerializedName("4s")
    private Integer _4s;
    @Expose
    @SerializedName("6s")
    private Integer _6s;
    @Expose
    @SerializedName("ball_faced")
    private Integer ballFaced;
    @Expose
    @SerializedName("inning")
    private Integer inning;
    @Expose
    @SerializedName("is_out")
    private Integer isOut;
    @Expose
    @SerializedName("runs")
    private Integer runs;
    @Expose
    @SerializedName("SR")
    private String sR;


    /**
     *
     * @return
     * The _4s
     */
    public Integer get4s() {
        return _4s;
    }

    /**
     *
     * @param _4s
     * The 4s
     */
    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    /**
     *
     * @return
     * The _6s
     */
    public Integer get6s() {
        return _6s;
    }

    /**
     *
     * @param _6s
     * The 6s
     */
    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    /**
     *
     * @return
     * The ballFaced
     */
    public Integer getBallFaced() {
        return ballFaced;
    }

    /**
     *
     * @param ballFaced
     * The ball_faced
     */
    public void setBallFaced(Integer ballFaced) {
        this.ballFaced = ballFaced;
    }

    /**
     *
     * @return
     * The inning
     */
    public Integer getInning() {
        return inning;
    }

    /**
     *
     * @param inning
     * The inning
     */
    public void setInning(Integer inning) {
        this.inning = inning;
    }

    /**
     *
     * @return
     * The isOut
     */
    public Integer getIsOut() {
        return isOut;
    }

    /**
     *
     * @param isOut
     * The is_out
     */
    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    /**
     *
     * @return
     * The runs
     */
    public Integer getRuns() {
        return runs;
    }

    /**
     *
     * @param runs
     * The runs
     */
    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    /**
     *
     * @return
     * The sR
     */
    public String getSR() {
        return sR;
    }

    /**
     *
     * @param sR
     * The SR
     */
    public void setSR(String sR) {
        this.sR = sR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence must match the reads in TeamBatting(Parcel) one for one; changing
        // the order on only one side puts values into the wrong fields.
        dest.writeValue(this.inning);
        dest.writeValue(this.ballFaced);
        dest.writeValue(this.runs);
        dest.writeValue(this._4s);
        dest.writeValue(this._6s);
        dest.writeValue(this.sR);
        dest.writeValue(this.isOut);
    }

    /**
     * Used when no parcel is involved, such as by Gson; every field starts null until it is set.
     */
    public TeamBatting() {
    }

    public TeamBatting(Parcel in) {
        // readValue restores each value from its type tag: a null round-trips as null, while a
        // value of another type would throw ClassCastException at the cast.
        this.inning = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ballFaced = (Integer) in.readValue(Integer.class.getClassLoader());
        this.runs = (Integer) in.readValue(Integer.class.getClassLoader());
        this._4s = (Integer) in.readValue(Integer.class.getClassLoader());
        this._6s = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sR = (String) in.readValue(String.class.getClassLoader());
        this.isOut = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The anonymous creator that Android finds through the public static CREATOR field; it
     * rebuilds each object with the Parcel constructor.
     */
    public static final Parcelable.Creator<TeamBatting> CREATOR = new Parcelable.Creator<TeamBatting>() {
        @Override
        public TeamBatting createFromParcel(Parcel source) {
            return new TeamBatting(source);
        }

        @Override
        public TeamBatting[] newArray(int size) {
            return new TeamBatting[size];
        }
    };
}
