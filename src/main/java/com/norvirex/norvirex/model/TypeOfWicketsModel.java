/*
 * Groups a wickets graph payload for Gson parsing and Parcelable transfer: match info, graph
 * config, a list of OutTypeGraph entries and a list of statement strings. The Parcel constructor
 * must read the four parts in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TypeOfWicketsModel implements Parcelable {
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;

    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;

    @SerializedName("graph_data")
    @Expose
    private List<OutTypeGraph> graphData = null;

    /**
     * Starts as an empty list, so a payload without "statement" leaves it empty rather than null,
     * and the Parcel constructor can fill it in place.
     */
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo v) {
        this.matchInfo = v;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig v) {
        this.graphConfig = v;
    }

    public List<OutTypeGraph> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<OutTypeGraph> v) {
        this.graphData = v;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> v) {
        this.statement = v;
    }

    /**
     * Field initializers run before this body, so statement already holds an empty list for
     * readList to append to. graphData starts as null, so it gets a new list first.
     */
    public TypeOfWicketsModel(Parcel in) {
        this.matchInfo = (MatchInfo) in.readValue((MatchInfo.class.getClassLoader()));
        this.graphConfig = (GraphConfig) in.readValue((GraphConfig.class.getClassLoader()));
        this.graphData = new ArrayList<>();
        in.readList(this.graphData,OutTypeGraph.class.getClassLoader());
        in.readList(this.statement,OutTypeGraph.class.getClassLoader());

    }

    ;


    public TypeOfWicketsModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue throws for a type Parcel cannot marshal, so MatchInfo and GraphConfig values
        // must be of a supported kind.
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TypeOfWicketsModel> CREATOR
            = new Parcelable.Creator<TypeOfWicketsModel>() {


        @Override
        public TypeOfWicketsModel createFromParcel(Parcel in) {
            return new TypeOfWicketsModel(in);
        }

        @Override
        public TypeOfWicketsModel[] newArray(int size) {
            return new TypeOfWicketsModel[size];
        }
    };


}
