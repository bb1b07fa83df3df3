/*
 * Holds an int run total, an over label, a bowler name and a list of BallTypeText items, and
 * passes them between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must move the four values in the same order, and CREATOR calls that constructor when
 * unparceling.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Overs implements Parcelable {

    private int runs;
    private String over;
    private List<BallTypeText> ballTypeTextList;
    private String bowlerName;

    public Overs() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(runs);
        out.writeString(over);
        out.writeString(bowlerName);
        out.writeTypedList(ballTypeTextList);
    }

    /**
     * Reads in writeToParcel's order; reading the list before bowlerName would misread the Parcel.
     */
    public Overs(Parcel in) {
        runs = in.readInt();
        over = in.readString();
        bowlerName = in.readString();
        // createTypedArrayList rebuilds each item with BallTypeText.CREATOR, and a null list
        // written by writeTypedList comes back as null rather than empty.
        ballTypeTextList = in.createTypedArrayList(BallTypeText.CREATOR);
    }

    public static final Parcelable.Creator<Overs> CREATOR
            = new Parcelable.Creator<Overs>() {
        public Overs createFromParcel(Parcel in) {
            return new Overs(in);
        }

        public Overs[] newArray(int size) {
            return new Overs[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public List<BallTypeText> getBallTypeTextList() {
        return ballTypeTextList;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public String getOver() {
        return over;
    }

    public int getRuns() {
        return runs;
    }

    public void setBallTypeTextList(List<BallTypeText> ballTypeTextList) {
        this.ballTypeTextList = ballTypeTextList;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }
}
