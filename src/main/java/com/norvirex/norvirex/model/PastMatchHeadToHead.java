/*
 * Groups a titled list of head-to-head stat entries, filled by Gson from "title" and "data" and
 * passed between components as a Parcelable. The title is written before the list, and the Parcel
 * constructor must read them back in that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PastMatchHeadToHead implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("data")
    private List<TeamHeadToHeadStat> teamHeadToHeadStats;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Starting with an empty list keeps getTeamHeadToHeadStats non-null until a setter or Gson
     * replaces it.
     */
    public PastMatchHeadToHead() {
        teamHeadToHeadStats = new ArrayList<>();
    }

    public PastMatchHeadToHead(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // readList appends into the list it is given, so a fresh empty list is created first.
        teamHeadToHeadStats = new ArrayList<>();
        title = (String) parcel.readValue(String.class.getClassLoader());
        List<TeamHeadToHeadStat> stats = teamHeadToHeadStats;
        Intrinsics.checkNotNull(stats);
        // Entries are rebuilt with TeamHeadToHeadStat's class loader so that Parcel can locate
        // that type when decoding each element.
        parcel.readList(stats, TeamHeadToHeadStat.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<TeamHeadToHeadStat> getTeamHeadToHeadStats() {
        return teamHeadToHeadStats;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * The caller's list itself is stored, not a copy, so later changes to that list show through
     * this object.
     */
    public final void setTeamHeadToHeadStats(List<TeamHeadToHeadStat> teamHeadToHeadStats) {
        this.teamHeadToHeadStats = teamHeadToHeadStats;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(title);
        // writeList writes each element with writeValue, so every entry must be of a type Parcel
        // can write.
        parcel.writeList(teamHeadToHeadStats);
    }

    public static final class CREATOR implements Parcelable.Creator<PastMatchHeadToHead> {
        private CREATOR() {
        }

        @Override
        public PastMatchHeadToHead createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PastMatchHeadToHead(parcel);
        }

        @Override
        public PastMatchHeadToHead[] newArray(int size) {
            return new PastMatchHeadToHead[size];
        }

        public CREATOR(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
