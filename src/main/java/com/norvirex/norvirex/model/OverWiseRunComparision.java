/*
 * Gathers one comparison response for Gson: a MatchInfo, a GraphConfig, a list of MatchGraphData
 * and a list of statement strings. Getters and setters hand the held objects and lists straight
 * through, and no copy is made in either direction.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class OverWiseRunComparision {

    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Both lists start empty, so a response without these keys still gives non-null lists from the
     * getters.
     */
    @Expose
    @SerializedName("graph_data")
    private List<? extends MatchGraphData> graphData = new ArrayList<>();

    @Expose
    @SerializedName("statement")
    private List<String> statement = new ArrayList<>();

    public final GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    /**
     * The unchecked cast only changes the static type so callers can read items as MatchGraphData;
     * the list returned is the same object held in the field.
     */
    public final List<MatchGraphData> getGraphData() {
        return (List<MatchGraphData>) this.graphData;
    }

    public final MatchInfo getMatchInfo() {
        return this.matchInfo;
    }

    public final List<String> getStatement() {
        return this.statement;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setGraphData(List<? extends MatchGraphData> list) {
        this.graphData = list;
    }

    public final void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public final void setStatement(List<String> list) {
        this.statement = list;
    }

}
