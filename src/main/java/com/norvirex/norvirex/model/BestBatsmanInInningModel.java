/*
 * Carries the data for a best-batsman-in-an-inning chart: match info, graph configuration, a list
 * of TopBatsman entries as graph data, and lines of statement text. Gson fills the fields from the
 * JSON keys in the annotations. A Parcel round trip keeps the four fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BestBatsmanInInningModel implements Parcelable {
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<TopBatsman> graphData = null;
    /**
     * Public and starting as an empty list, unlike graphData, which starts null. The Parcel
     * constructor reads into this existing list.
     */
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();


    /**
     * matchInfo and graphConfig go through readValue and writeValue, so their types must be ones
     * Parcel can write or writing throws. graphData gets a fresh list before readList fills it.
     */
    public BestBatsmanInInningModel(Parcel in) {
        matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        graphData = new ArrayList<>();
        in.readList(graphData, TopBatsman.class.getClassLoader());
        // The field initializer has already run before this body, so the statement list exists and
        // readList appends to it.
        in.readList(statement, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    /**
     * Leaves statement as an empty list and the other three fields null.
     */
    public BestBatsmanInInningModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BestBatsmanInInningModel> CREATOR = new Creator<BestBatsmanInInningModel>() {
        @Override
        public BestBatsmanInInningModel createFromParcel(Parcel in) {
            return new BestBatsmanInInningModel(in);
        }

        @Override
        public BestBatsmanInInningModel[] newArray(int size) {
            return new BestBatsmanInInningModel[size];
        }
    };

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public List<TopBatsman> getGraphData() {
        return graphData;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public void setGraphData(List<TopBatsman> graphData) {
        this.graphData = graphData;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }
}
