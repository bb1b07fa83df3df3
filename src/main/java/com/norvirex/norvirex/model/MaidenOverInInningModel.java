/*
 * Wraps one maiden-overs-in-an-innings graph payload: match details, chart settings, the list of
 * data points and a list of text statements, filled by Gson from match_info, graph_config,
 * graph_data and statement. As a Parcelable it writes the two objects with writeValue and the two
 * lists with writeList, and the Parcel constructor reads them back in that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MaidenOverInInningModel implements Parcelable {

    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("graph_data")
    private List<GraphDataMaidenOverInInning> graphData = null;
    /**
     * Starts as an empty list rather than null because the Parcel constructor passes it straight
     * to readList, which fills an existing list.
     */
    @Expose
    @SerializedName("statement")
    public List<String> statement = new ArrayList<>();

    public MaidenOverInInningModel() {}

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<GraphDataMaidenOverInInning> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataMaidenOverInInning> graphData) {
        this.graphData = graphData;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue only works if MatchInfo and GraphConfig are types Parcel can write, such as
        // Parcelable; the constructor rebuilds them with their own class loaders.
        out.writeValue(matchInfo);
        out.writeValue(graphConfig);
        out.writeList(graphData);
        out.writeList(statement);
    }

    public static final Parcelable.Creator<MaidenOverInInningModel> CREATOR = new Parcelable.Creator<MaidenOverInInningModel>() {

        @Override
        public MaidenOverInInningModel createFromParcel(Parcel in) {
            return new MaidenOverInInningModel(in);
        }

        @Override
        public MaidenOverInInningModel[] newArray(int size) {
            return new MaidenOverInInningModel[size];
        }
    };

    /**
     * Field initialisers run before this body, so statement already holds an empty list when
     * readList fills it, while graphData needs the explicit new list.
     */
    public MaidenOverInInningModel(Parcel parcel) {
        matchInfo = (MatchInfo) parcel.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) parcel.readValue(GraphConfig.class.getClassLoader());
        // readList adds into an existing list
        graphData = new ArrayList<>();
        parcel.readList(graphData, GraphDataMaidenOverInInning.class.getClassLoader());
        parcel.readList(statement, String.class.getClassLoader());
    }
}
