/*
 * Holds one parsed result for a highest-runs-in-an-over graph: a GraphConfig, a list of
 * GraphDataOver points, a list of statement strings and a MatchInfo, which Gson fills from the
 * keys graph_config, graph_data, statement and match_info. The object moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same order
 * (matchInfo, graphConfig, graphData, statement), and CREATOR rebuilds objects through that
 * constructor. Both lists start empty, so they stay non-null until a setter passes null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HighestRunInOverModel implements Parcelable {

    /**
     * Android finds this static field by its name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<HighestRunInOverModel> CREATOR = new Creator<HighestRunInOverModel>() {
        @Override
        public HighestRunInOverModel createFromParcel(Parcel source) {
            return new HighestRunInOverModel(source);
        }

        @Override
        public HighestRunInOverModel[] newArray(int size) {
            return new HighestRunInOverModel[size];
        }
    };
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataOver> graphData = new ArrayList<>();
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side alone hands one field's
     * data to another; for example, graphConfig data would land in matchInfo. readList appends
     * into the lists the field initializers already created, so each list comes back holding just
     * the parcelled items.
     */
    public HighestRunInOverModel(Parcel in) {
        this.matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        this.graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        in.readList(graphData, GraphDataOver.class.getClassLoader());
        in.readList(statement, String.class.getClassLoader());
    }

    public HighestRunInOverModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each object with its type so readValue can restore it, and it also
        // records null.
        dest.writeValue(this.matchInfo);
        dest.writeValue(this.graphConfig);
        dest.writeList(this.graphData);
        dest.writeList(this.statement);
    }

    /**
     * @return The graphConfig
     */
    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    /**
     * @param graphConfig The graph_config
     */
    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    /**
     * @return The graphData
     */
    public List<GraphDataOver> getGraphData() {
        return graphData;
    }

    /**
     * @param graphData The graph_data
     */
    public void setGraphData(List<GraphDataOver> graphData) {
        this.graphData = graphData;
    }

    /**
     * @return The matchInfo
     */
    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    /**
     * @param matchInfo The match_info
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * @return The statement
     */
    public List<String> getStatement() {
        return statement;
    }

    /**
     * @param statement The statement
     */
    public void setStatement(List<String> statement) {
        this.statement = statement;
    }
}
