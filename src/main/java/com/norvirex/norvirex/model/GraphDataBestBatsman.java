/*
 * Pairs a graph configuration with two lists of TopBatsman entries, one per team, filled by Gson
 * and passed between Android components as a Parcelable. writeToParcel writes the config, then
 * team A, then team B. The Parcel constructor reads them back in that order using GraphConfig's
 * class loader and TopBatsman.CREATOR.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GraphDataBestBatsman implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    /**
     * Gson accepts either team_a or team_a_player_data for this field, and likewise team_b or
     * team_b_player_data below, but it writes only the primary name.
     */
    @Expose
    @SerializedName(alternate = {"team_a_player_data"}, value = "team_a")
    private List<TopBatsman> teamA = new ArrayList();

    @Expose
    @SerializedName(alternate = {"team_b_player_data"}, value = "team_b")
    private List<TopBatsman> teamB = new ArrayList();

    public GraphDataBestBatsman() {
    }

    public final GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public final List<TopBatsman> getTeamA() {
        return teamA;
    }

    public final List<TopBatsman> getTeamB() {
        return teamB;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setTeamA(List<TopBatsman> teamA) {
        this.teamA = teamA;
    }

    public final void setTeamB(List<TopBatsman> teamB) {
        this.teamB = teamB;
    }

    public static final class CREATOR implements Parcelable.Creator<GraphDataBestBatsman> {
        private CREATOR() {
        }

        @Override
        public GraphDataBestBatsman createFromParcel(Parcel parcel) {
            return new GraphDataBestBatsman(parcel);
        }

        @Override
        public GraphDataBestBatsman[] newArray(int i) {
            return new GraphDataBestBatsman[i];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name before the data, and it writes a null config as a
        // null marker that readParcelable turns back into null.
        parcel.writeParcelable(graphConfig, i);
        parcel.writeTypedList(teamA);
        parcel.writeTypedList(teamB);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GraphDataBestBatsman(Parcel parcel) {
        this();
        this.graphConfig = (GraphConfig) parcel.readParcelable(GraphConfig.class.getClassLoader());
        this.teamA = parcel.createTypedArrayList(TopBatsman.CREATOR);
        this.teamB = parcel.createTypedArrayList(TopBatsman.CREATOR);
    }
}
