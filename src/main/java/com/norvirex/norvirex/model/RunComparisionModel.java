/*
 * Holds graph data, statement text, match info and graph configuration, mapped from JSON by Gson
 * through the SerializedName keys and also passed through a Parcel. writeToParcel writes
 * matchInfo, graphConfig, graphData, then statement, and the Parcel constructor reads them back in
 * exactly that order; changing one side without the other misreads every later field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RunComparisionModel implements Parcelable {
    public static final Parcelable.Creator<RunComparisionModel> CREATOR = new Parcelable.Creator<RunComparisionModel>() {
        @Override
        public RunComparisionModel createFromParcel(Parcel source) {
            return new RunComparisionModel(source);
        }

        @Override
        public RunComparisionModel[] newArray(int size) {
            return new RunComparisionModel[size];
        }
    };
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataRunComparision> graphData = null;
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<String>();
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;

    public RunComparisionModel(Parcel in) {
        // readValue returns Object, so this cast depends on the writer having stored a MatchInfo
        // or null in this first slot.
        this.matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        this.graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        // readList fills an existing list, so one must be present to receive the items
        this.graphData = new ArrayList<>();
        in.readList(this.graphData,GraphDataRunComparision.class.getClassLoader());
        in.readList(this.statement,String.class.getClassLoader());
    }

    public RunComparisionModel() {

    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<GraphDataRunComparision> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataRunComparision> graphData) {
        this.graphData = graphData;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.matchInfo);
        dest.writeValue(this.graphConfig);
        dest.writeList(this.graphData);
        dest.writeList(this.statement);

    }
}
