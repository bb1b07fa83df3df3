/*
 * Holds the HighlightsPlayerData lists for team_a and team_b and a GraphConfig, all filled by Gson
 * from the matching JSON keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class HighestPartnershipModel {
    /**
     * No field has an initial value, so an absent key leaves its getter returning null; getters
     * return the stored ArrayList itself, not a copy.
     */
    @SerializedName("team_a")
    @Expose
    private ArrayList<HighlightsPlayerData> teamA;
    @SerializedName("team_b")
    @Expose
    private ArrayList<HighlightsPlayerData> teamB;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;

    public final ArrayList<HighlightsPlayerData> getTeamA() {
        return this.teamA;
    }

    public final void setTeamA( ArrayList<HighlightsPlayerData> teamA) {
        this.teamA = teamA;
    }

    public final ArrayList<HighlightsPlayerData> getTeamB() {
        return this.teamB;
    }

    public final void setTeamB( ArrayList<HighlightsPlayerData> teamB) {
        this.teamB = teamB;
    }

    public final GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }
}
