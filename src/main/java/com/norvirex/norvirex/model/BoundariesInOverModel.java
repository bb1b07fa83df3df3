/*
 * Carries match info, a graph configuration, a list of graph data points and a list of statement
 * strings, filled by Gson from the JSON keys named below and passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the four fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BoundariesInOverModel implements Parcelable {

    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    /**
     * Null after the no-argument constructor; the Parcel constructor replaces it with a list it
     * fills.
     */
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataBoundariesInOver> graphData = null;

    /**
     * Public and set to an empty list by its initializer, so it is non-null after either
     * constructor unless setStatement or the JSON replaces it.
     */
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();


    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public List<GraphDataBoundariesInOver> getGraphData() {
        return graphData;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }


    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public void setGraphData(List<GraphDataBoundariesInOver> graphData) {
        this.graphData = graphData;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }

    public BoundariesInOverModel(Parcel in) {
        // readValue returns null when null was written, so a missing matchInfo or graphConfig
        // comes back as null.
        matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        graphData = new ArrayList<>();
        // readList appends to the list it is given, so a new list is created first.
        in.readList(graphData, GraphDataBoundariesInOver.class.getClassLoader());
        // No new list is made here: the field initializer has already run before this constructor
        // body, so the strings are appended to that empty list.
        in.readList(statement, GraphDataBoundariesInOver.class.getClassLoader());

    }

    public BoundariesInOverModel() {
    }

    public static final Creator<BoundariesInOverModel> CREATOR = new Creator<BoundariesInOverModel>() {
        @Override
        public BoundariesInOverModel createFromParcel(Parcel in) {
            return new BoundariesInOverModel(in);
        }

        @Override
        public BoundariesInOverModel[] newArray(int size) {
            return new BoundariesInOverModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }
}
