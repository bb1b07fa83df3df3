/*
 * Gson model for a team's suggested batting order. It holds eleven lists of SuggestedPlayerData,
 * one for each position from first to eleventh, plus an undefined list, and each list is filled
 * from the JSON key of the same name. The object also crosses Android component boundaries as a
 * Parcelable. Both directions walk positions(), so writing and reading always take the twelve
 * lists in that one order. Every list starts as an empty ArrayList, so a JSON object without a
 * given key keeps an empty list, and the parcel constructor can fill the lists in place.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TeamSuggestedBattingOrder implements Parcelable {

    /**
     * Each list holds the players suggested for one slot. The empty initializer gives Gson and the
     * parcel constructor a non-null list to start from.
     */
    @Expose
    @SerializedName("first")
    private List<SuggestedPlayerData> first = new ArrayList<>();

    @Expose
    @SerializedName("second")
    private List<SuggestedPlayerData> second = new ArrayList<>();

    @Expose
    @SerializedName("third")
    private List<SuggestedPlayerData> third = new ArrayList<>();

    @Expose
    @SerializedName("fourth")
    private List<SuggestedPlayerData> fourth = new ArrayList<>();

    @Expose
    @SerializedName("fifth")
    private List<SuggestedPlayerData> fifth = new ArrayList<>();

    @Expose
    @SerializedName("sixth")
    private List<SuggestedPlayerData> sixth = new ArrayList<>();

    @Expose
    @SerializedName("seventh")
    private List<SuggestedPlayerData> seventh = new ArrayList<>();

    @Expose
    @SerializedName("eighth")
    private List<SuggestedPlayerData> eighth= new ArrayList<>();

    @Expose
    @SerializedName("ninth")
    private List<SuggestedPlayerData> ninth = new ArrayList<>();

    @Expose
    @SerializedName("tenth")
    private List<SuggestedPlayerData> tenth = new ArrayList<>();

    @Expose
    @SerializedName("eleventh")
    private List<SuggestedPlayerData> eleventh = new ArrayList<>();

    /**
     * Holds players with no assigned slot. It is parcelled last, after eleventh.
     */
    @Expose
    @SerializedName("undefined")
    private List<SuggestedPlayerData> undefined = new ArrayList<>();

    public TeamSuggestedBattingOrder() {
    }

    public final List<SuggestedPlayerData> getFirst() {
        return first;
    }

    /**
     * Setters store the given list object itself, so the caller's list becomes this position's
     * list and later edits made through either reference show in both.
     */
    public final void setFirst(List<SuggestedPlayerData> first) {
        this.first = first;
    }

    public final List<SuggestedPlayerData> getSecond() {
        return second;
    }

    public final void setSecond(List<SuggestedPlayerData> second) {
        this.second = second;
    }

    public final List<SuggestedPlayerData> getThird() {
        return third;
    }

    public final void setThird(List<SuggestedPlayerData> third) {
        this.third = third;
    }

    public final List<SuggestedPlayerData> getFourth() {
        return fourth;
    }

    public final void setFourth(List<SuggestedPlayerData> fourth) {
        this.fourth = fourth;
    }

    public final List<SuggestedPlayerData> getFifth() {
        return fifth;
    }

    public final void setFifth(List<SuggestedPlayerData> fifth) {
        this.fifth = fifth;
    }

    public final List<SuggestedPlayerData> getSixth() {
        return sixth;
    }

    public final void setSixth(List<SuggestedPlayerData> sixth) {
        this.sixth = sixth;
    }

    public final List<SuggestedPlayerData> getSeventh() {
        return seventh;
    }

    public final void setSeventh(List<SuggestedPlayerData> seventh) {
        this.seventh = seventh;
    }

    public final List<SuggestedPlayerData> getEighth() {
        return eighth;
    }

    public final void setEighth(List<SuggestedPlayerData> eighth) {
        this.eighth = eighth;
    }

    public final List<SuggestedPlayerData> getNinth() {
        return ninth;
    }

    public final void setNinth(List<SuggestedPlayerData> ninth) {
        this.ninth = ninth;
    }

    public final List<SuggestedPlayerData> getTenth() {
        return tenth;
    }

    public final void setTenth(List<SuggestedPlayerData> tenth) {
        this.tenth = tenth;
    }

    public final List<SuggestedPlayerData> getEleventh() {
        return eleventh;
    }

    public final void setEleventh(List<SuggestedPlayerData> eleventh) {
        this.eleventh = eleventh;
    }

    public final List<SuggestedPlayerData> getUndefined() {
        return undefined;
    }

    public final void setUndefined(List<SuggestedPlayerData> undefined) {
        this.undefined = undefined;
    }

    // Parcelable implementation
    public TeamSuggestedBattingOrder(Parcel in) {
        this();
        // readTypedList fills the list it is given, so the field initializers must already have
        // supplied each list. Each list is read in the same positions() order that writeToParcel
        // wrote it.
        for (List<SuggestedPlayerData> list : positions()) {
            in.readTypedList(list, SuggestedPlayerData.CREATOR);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one length-prefixed run of items per position. The order must stay that of
        // positions(), because the reader gets the lists back purely by sequence.
        for (List<SuggestedPlayerData> list : positions()) {
            dest.writeTypedList(list);
        }
    }

    /** The twelve lists in the one order that the parcel holds them. */
    private List<List<SuggestedPlayerData>> positions() {
        // The list is built fresh on each call from the current fields, so a list swapped in by a
        // setter is what gets parcelled. A new position has to be added here, in its slot, for
        // both directions to see it.
        return Arrays.asList(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, undefined);
    }

    /**
     * Android finds the creator through this public static field named CREATOR. The nested class
     * has a private constructor, so this field holds its only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<TeamSuggestedBattingOrder> {
        private CREATOR() {
        }

        @Override
        public TeamSuggestedBattingOrder createFromParcel(Parcel in) {
            return new TeamSuggestedBattingOrder(in);
        }

        @Override
        public TeamSuggestedBattingOrder[] newArray(int size) {
            return new TeamSuggestedBattingOrder[size];
        }
    }
}
