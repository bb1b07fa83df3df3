/*
 * Top-level payload for the game-changing-overs graph: a GraphConfig parsed from graph_config and
 * a GameChangingOversData parsed from graph_data. Parceling nests downward: this object writes
 * graphData, which in turn writes its two team objects, each through writeValue.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GameChangingOversModel implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    public GameChangingOversModel() {
    }

    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    @Expose
    @SerializedName("graph_data")
    private GameChangingOversData graphData;

    public final GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final GameChangingOversData getGraphData() {
        return graphData;
    }

    public final void setGraphData(GameChangingOversData graphData) {
        this.graphData = graphData;
    }

    public GameChangingOversModel(Parcel parcel) {
        // The order, config first and then data, must match writeToParcel; each class loader lets
        // readValue resolve its nested type, and nulls are kept.
        graphConfig = (GraphConfig) parcel.readValue(GraphConfig.class.getClassLoader());
        graphData = (GameChangingOversData) parcel.readValue(GameChangingOversData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either field may be null here, because writeValue records null like any other value.
        dest.writeValue(graphConfig);
        dest.writeValue(graphData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<GameChangingOversModel> {

        private CREATOR() {
        }

        @Override
        public GameChangingOversModel createFromParcel(Parcel parcel) {
            return new GameChangingOversModel(parcel);
        }

        @Override
        public GameChangingOversModel[] newArray(int size) {
            return new GameChangingOversModel[size];
        }
    }
}
