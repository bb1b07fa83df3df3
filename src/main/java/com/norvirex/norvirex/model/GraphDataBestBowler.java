/*
 * Pairs a graph configuration with two lists of TopBowler entries, one per team, filled by Gson
 * from team_a and team_b and passed as a Parcelable. The Parcel constructor reads the config, then
 * team A, then team B, in the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GraphDataBestBowler implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    /**
     * These lists have no initializer, unlike the batsman lists, so they stay null until Gson or a
     * setter assigns them. writeTypedList writes a null list as -1, and createTypedArrayList
     * returns null for it.
     */
    @Expose
    @SerializedName("team_a")
    private List<? extends TopBowler> teamA;

    @Expose
    @SerializedName("team_b")
    private List<? extends TopBowler> teamB;

    public GraphDataBestBowler() {
    }

    public final GraphConfig getGraphConfig() {
        return graphConfig;
    }

    /**
     * The cast of the stored wildcard list is unchecked, and the list is returned as is rather
     * than copied.
     */
    public final List<TopBowler> getTeamA() {
        return (List<TopBowler>) teamA;
    }

    public final List<TopBowler> getTeamB() {
        return (List<TopBowler>) teamB;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setTeamA(List<? extends TopBowler> teamA) {
        this.teamA = teamA;
    }

    public final void setTeamB(List<? extends TopBowler> teamB) {
        this.teamB = teamB;
    }

    public static final class CREATOR implements Parcelable.Creator<GraphDataBestBowler> {
        private CREATOR() {
        }

        @Override
        public GraphDataBestBowler createFromParcel(Parcel parcel) {
            return new GraphDataBestBowler(parcel);
        }

        @Override
        public GraphDataBestBowler[] newArray(int i) {
            return new GraphDataBestBowler[i];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(graphConfig, i);
        parcel.writeTypedList(teamA);
        parcel.writeTypedList(teamB);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GraphDataBestBowler(Parcel parcel) {
        this();
        this.graphConfig = (GraphConfig) parcel.readParcelable(GraphConfig.class.getClassLoader());
        // TopBowler.CREATOR rebuilds each element, so the result is an ArrayList of TopBowler
        // whatever list type was set before writing.
        this.teamA = parcel.createTypedArrayList(TopBowler.CREATOR);
        this.teamB = parcel.createTypedArrayList(TopBowler.CREATOR);
    }
}
