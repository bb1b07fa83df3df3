/*
 * Wraps three nested objects, which Gson fills from the keys match_info, graph_config and
 * graph_data: the match details, the graph settings and the best-batsman graph data. The object is
 * passed between Android components as a Parcelable. writeToParcel stores the three with
 * writeParcelable, and the Parcel constructor reads them back in the same order, each through its
 * own class loader.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TopThreeBatsman implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;

    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    @Expose
    @SerializedName("graph_data")
    private GraphDataBestBatsman graphDataBestBatsman;

    @Override
    public int describeContents() {
        return 0;
    }

    public TopThreeBatsman() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Passes the caller's flags through to each nested write. A null field is written as a
        // null marker and reads back as null, so a partly filled object survives the round trip.
        parcel.writeParcelable(this.matchInfo, i);
        parcel.writeParcelable(this.graphConfig, i);
        parcel.writeParcelable(this.graphDataBestBatsman, i);
    }

    public final GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    public final GraphDataBestBatsman getGraphDataBestBatsman() {
        return this.graphDataBestBatsman;
    }

    public final MatchInfo getMatchInfo() {
        return this.matchInfo;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setGraphDataBestBatsman(GraphDataBestBatsman graphDataBestBatsman) {
        this.graphDataBestBatsman = graphDataBestBatsman;
    }

    public final void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * The this() call adds nothing, because the no-arg constructor sets no fields. readParcelable
     * needs each class's own loader to find that class's CREATOR. The read order must match
     * writeToParcel, or a cast fails with ClassCastException.
     */
    public TopThreeBatsman(Parcel parcel) {
        this();
        this.matchInfo = (MatchInfo) parcel.readParcelable(MatchInfo.class.getClassLoader());
        this.graphConfig = (GraphConfig) parcel.readParcelable(GraphConfig.class.getClassLoader());
        this.graphDataBestBatsman = (GraphDataBestBatsman) parcel.readParcelable(GraphDataBestBatsman.class.getClassLoader());
    }

    public static final class CREATOR implements Parcelable.Creator<TopThreeBatsman> {
        private CREATOR() {}

        @Override
        public TopThreeBatsman createFromParcel(Parcel parcel) {
            return new TopThreeBatsman(parcel);
        }

        @Override
        public TopThreeBatsman[] newArray(int size) {
            return new TopThreeBatsman[size];
        }
    }
}
