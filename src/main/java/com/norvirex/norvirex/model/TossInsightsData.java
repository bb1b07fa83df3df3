/*
 * Groups the toss view's three parts: the match details, the graph settings and the toss graph
 * data, which Gson reads from match_info, graph_config and graph_data. The object travels between
 * Android components as a Parcelable. The no-arg constructor leaves all three null until Gson or a
 * setter fills them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TossInsightsData implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;

    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    @Expose
    @SerializedName("graph_data")
    private GraphDataToss graphData;

    @Override
    public int describeContents() {
        return 0;
    }

    public TossInsightsData() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each part is written with writeParcelable and the caller's flags, in the order match
        // info, config, data. A null part is stored as a null marker and reads back as null.
        parcel.writeParcelable(this.matchInfo, i);
        parcel.writeParcelable(this.graphConfig, i);
        parcel.writeParcelable(this.graphData, i);
    }

    public final GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    public final GraphDataToss getGraphData() {
        return this.graphData;
    }

    public final MatchInfo getMatchInfo() {
        return this.matchInfo;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setGraphData(GraphDataToss graphDataToss) {
        this.graphData = graphDataToss;
    }

    public final void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * The this() call sets nothing. Each part is read back in the same order it was written, using
     * its class's loader so readParcelable can find that class's CREATOR. A mismatched order would
     * fail at the cast with ClassCastException.
     */
    public TossInsightsData(Parcel parcel) {
        this();
        this.matchInfo = (MatchInfo) parcel.readParcelable(MatchInfo.class.getClassLoader());
        this.graphConfig = (GraphConfig) parcel.readParcelable(GraphConfig.class.getClassLoader());
        this.graphData = (GraphDataToss) parcel.readParcelable(GraphDataToss.class.getClassLoader());
    }

    public static final class CREATOR implements Parcelable.Creator<TossInsightsData> {
        private CREATOR() {}

        @Override
        public TossInsightsData createFromParcel(Parcel parcel) {
            return new TossInsightsData(parcel);
        }

        @Override
        public TossInsightsData[] newArray(int size) {
            return new TossInsightsData[size];
        }
    }
}
