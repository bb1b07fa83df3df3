/*
 * Gson model holding four toss figures for a team, each kept as the string the JSON sends. It is
 * passed between Android components as a Parcelable, and the parcel constructor reads the four
 * strings in exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TeamToss implements Parcelable {

    /**
     * These are Strings rather than numbers, so values arrive and leave as sent with no parsing
     * here. Any of them is null when its key is missing.
     */
    @Expose
    @SerializedName("toss_won_bat_first")
    private String tossWonBatFirst;

    @Expose
    @SerializedName("toss_won_field_first")
    private String tossWonFieldFirst;

    @Expose
    @SerializedName("toss_won_bat_first_and_win")
    private String tossWonBatFirstAndWin;

    @Expose
    @SerializedName("toss_won_field_first_and_win")
    private String tossWonFieldFirstAndWin;

    public TeamToss() {
    }

    public final String getTossWonBatFirst() {
        return tossWonBatFirst;
    }

    public final void setTossWonBatFirst(String tossWonBatFirst) {
        this.tossWonBatFirst = tossWonBatFirst;
    }

    public final String getTossWonFieldFirst() {
        return tossWonFieldFirst;
    }

    public final void setTossWonFieldFirst(String tossWonFieldFirst) {
        this.tossWonFieldFirst = tossWonFieldFirst;
    }

    public final String getTossWonBatFirstAndWin() {
        return tossWonBatFirstAndWin;
    }

    public final void setTossWonBatFirstAndWin(String tossWonBatFirstAndWin) {
        this.tossWonBatFirstAndWin = tossWonBatFirstAndWin;
    }

    public final String getTossWonFieldFirstAndWin() {
        return tossWonFieldFirstAndWin;
    }

    public final void setTossWonFieldFirstAndWin(String tossWonFieldFirstAndWin) {
        this.tossWonFieldFirstAndWin = tossWonFieldFirstAndWin;
    }

    // Parcelable implementation
    public TeamToss(Parcel in) {
        this();
        // Parcel strings carry no names, so these four reads must mirror writeToParcel's order.
        // Swapping two lines would silently exchange their values. writeString and readString keep
        // a null as null.
        tossWonBatFirst = in.readString();
        tossWonFieldFirst = in.readString();
        tossWonBatFirstAndWin = in.readString();
        tossWonFieldFirstAndWin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tossWonBatFirst);
        dest.writeString(tossWonFieldFirst);
        dest.writeString(tossWonBatFirstAndWin);
        dest.writeString(tossWonFieldFirstAndWin);
    }

    /**
     * Public static field that Android looks up to rebuild TeamToss from a parcel. The nested
     * class has a private constructor, so it cannot be instantiated elsewhere.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<TeamToss> {
        private CREATOR() {
        }

        @Override
        public TeamToss createFromParcel(Parcel in) {
            return new TeamToss(in);
        }

        @Override
        public TeamToss[] newArray(int size) {
            return new TeamToss[size];
        }
    }
}
