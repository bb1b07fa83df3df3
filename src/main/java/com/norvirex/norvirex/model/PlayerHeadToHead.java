/*
 * Holds one player's head-to-head figures as parsed from JSON by Gson: id, name, bowling style,
 * batting hand, runs, balls, dots, and a list of StatesModel entries. The Parcelable code writes
 * the seven scalar values and then the list. The Parcel constructor reads them back in exactly
 * that order, rebuilding the list last through StatesModel.CREATOR.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public  final class PlayerHeadToHead implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * No field has an initializer, so each one stays null until Gson, a setter or the Parcel
     * constructor assigns it.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;

    @Expose
    @SerializedName("batting_hand")
    private String battingHand;

    @Expose
    @SerializedName("runs")
    private Integer runs;

    @Expose
    @SerializedName("balls")
    private Integer balls;

    @Expose
    @SerializedName("dots")
    private Integer dots;

    /**
     * The wildcard type lets a list of any StatesModel subtype be set. The getter casts it back to
     * List<StatesModel> without a runtime check.
     */
    @Expose
    @SerializedName("data")
    private List<? extends StatesModel> data;

    public PlayerHeadToHead() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(bowlingStyle);
        parcel.writeString(battingHand);
        parcel.writeValue(runs);
        parcel.writeValue(balls);
        parcel.writeValue(dots);
        // writeTypedList writes the size and then each element through its own writeToParcel. A
        // null list is recorded as such, so the reading side gets null back.
        parcel.writeTypedList(data);
    }

    public PlayerHeadToHead(Parcel parcel) {
        this();
        // Each Integer is read with readValue plus an instanceof check. A null written by
        // writeValue comes back as null, and so does any value that is not an Integer.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        id = readValue instanceof Integer ? (Integer) readValue : null;
        name = parcel.readString();
        bowlingStyle = parcel.readString();
        battingHand = parcel.readString();
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        runs = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        balls = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        Object readValue4 = parcel.readValue(Integer.TYPE.getClassLoader());
        dots = readValue4 instanceof Integer ? (Integer) readValue4 : null;
        // createTypedArrayList builds a new ArrayList using StatesModel.CREATOR for every element,
        // whatever runtime type the written elements had.
        data = parcel.createTypedArrayList(StatesModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Integer getId() {
        return id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getBowlingStyle() {
        return bowlingStyle;
    }

    public final void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public final String getBattingHand() {
        return battingHand;
    }

    public final void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public final Integer getRuns() {
        return runs;
    }

    public final void setRuns(Integer runs) {
        this.runs = runs;
    }

    public final Integer getBalls() {
        return balls;
    }

    public final void setBalls(Integer balls) {
        this.balls = balls;
    }

    public final Integer getDots() {
        return dots;
    }

    public final void setDots(Integer dots) {
        this.dots = dots;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public final List<StatesModel> getData() {
        return (List<StatesModel>) data;
    }

    public final void setData(List<? extends StatesModel> data) {
        this.data = data;
    }

    public static final class CREATOR implements Parcelable.Creator<PlayerHeadToHead> {
        private CREATOR() {
        }

        @Override
        public PlayerHeadToHead createFromParcel(Parcel parcel) {
            return new PlayerHeadToHead(parcel);
        }

        @Override
        public PlayerHeadToHead[] newArray(int size) {
            return new PlayerHeadToHead[size];
        }
    }
}
