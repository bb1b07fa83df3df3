/*
 * Pairs a MatchInfo with a GraphConfig, read by Gson from match_info and graph_config. Both stay
 * null until Gson or the setters fill them, and the class holds no other state.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OutcomOfAllMatches {

    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;


    public final GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    public final MatchInfo getMatchInfo() {
        return this.matchInfo;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }


    public final void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}
