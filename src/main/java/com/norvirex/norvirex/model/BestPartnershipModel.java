/*
 * Holds one best-partnership chart payload: match details, graph settings, a list of graph points
 * and a list of statement strings. Gson fills it by the keys in the @SerializedName annotations.
 * Through Parcelable the same object can pass between Android components: CREATOR hands the Parcel
 * to the Parcel constructor, which reads the four fields back in the order writeToParcel wrote
 * them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BestPartnershipModel implements Parcelable {

    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataBestPartnership> graphData = null;
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();


    public final static Creator<BestPartnershipModel> CREATOR = new Creator<BestPartnershipModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BestPartnershipModel createFromParcel(Parcel in) {
            return new BestPartnershipModel(in);
        }

        public BestPartnershipModel[] newArray(int size) {
            return (new BestPartnershipModel[size]);
        }

    };

    /**
     * Reads two single values, then the graph list, then the statements, mirroring writeToParcel;
     * changing the order on one side only misaligns every later field.
     */
    public BestPartnershipModel(Parcel in) {
        this.matchInfo = ((MatchInfo) in.readValue((com.norvirex.norvirex.model.MatchInfo.class.getClassLoader())));
        this.graphConfig = ((GraphConfig) in.readValue((com.norvirex.norvirex.model.GraphConfig.class.getClassLoader())));
        // readList adds into the given list, so it must exist
        this.graphData = new ArrayList<>();
        in.readList(this.graphData, (com.norvirex.norvirex.model.GraphDataBestPartnership.class.getClassLoader()));
        // No new list is needed here because the statement field initializer has already run
        // before this constructor body.
        in.readList(this.statement, (String.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    /**
     * Gson can use this empty constructor, so the field defaults are in place before it fills in
     * the keys it finds.
     */
    public BestPartnershipModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * @return The graphConfig
     */
    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    /**
     * @return The graphData
     */
    public List<GraphDataBestPartnership> getGraphData() {
        return graphData;
    }

    /**
     * @return The matchInfo
     */
    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public void setGraphData(List<GraphDataBestPartnership> graphData) {
        this.graphData = graphData;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }


}
