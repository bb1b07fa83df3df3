/*
 * Holds one insights graph: a GraphConfig, a list of PlayingStyleGraph entries and a list of
 * TitleValueModel statements. The fields are filled from JSON through the Gson annotations and
 * carried between Android components as a Parcelable. writeToParcel writes the config, then
 * graphData, then statements, and the Parcel constructor reads them back in that same order, so
 * the two must be changed together. Both lists start as empty ArrayLists, which the Parcel
 * constructor fills in place.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PlayingStyleInningInsightsGraphData implements android.os.Parcelable {

    /**
     * Android looks up this static field by name when it rebuilds the object from a parcel; it is
     * an instance of the nested class of the same name, built through its marker constructor.
     */
    public static final com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData.CREATOR CREATOR = new com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData.CREATOR(null);
    @Expose
    @SerializedName("graph_config")
    private com.norvirex.norvirex.model.GraphConfig graphConfig;
    @Expose
    @SerializedName("graph_data")
    private List<? extends com.norvirex.norvirex.model.PlayingStyleGraph> graphData;
    @Expose
    @SerializedName("statements")
    private List<? extends com.norvirex.norvirex.model.TitleValueModel> statements;

    /**
     * Both lists start empty, so a JSON reply without graph_data or statements leaves empty lists
     * rather than null; graphConfig stays null until it is set.
     */
    public PlayingStyleInningInsightsGraphData() {
        this.graphData = new ArrayList<>();
        this.statements = new ArrayList<>();
    }

    public PlayingStyleInningInsightsGraphData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.graphData = new ArrayList<>();
        this.statements = new ArrayList<>();
        // Read first because writeToParcel writes graphConfig first; the GraphConfig class loader
        // lets the parcel rebuild that object.
        this.graphConfig = (com.norvirex.norvirex.model.GraphConfig) parcel.readValue(com.norvirex.norvirex.model.GraphConfig.class.getClassLoader());
        List<? extends com.norvirex.norvirex.model.PlayingStyleGraph> list = this.graphData;
        if (list != null) {
            // readList appends the parcelled items into the fresh empty list, so the list has to
            // exist before this call.
            parcel.readList(list, com.norvirex.norvirex.model.PlayingStyleGraph.class.getClassLoader());
        }
        List<? extends com.norvirex.norvirex.model.TitleValueModel> list2 = this.statements;
        if (list2 != null) {
            parcel.readList(list2, com.norvirex.norvirex.model.TitleValueModel.class.getClassLoader());
        }
    }

    public int describeContents() {
        return 0;
    }

    public final com.norvirex.norvirex.model.GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    public final List<com.norvirex.norvirex.model.PlayingStyleGraph> getGraphData() {
        // The cast only drops the wildcard, so callers receive the stored list itself and not a
        // copy.
        return (List<com.norvirex.norvirex.model.PlayingStyleGraph>) this.graphData;
    }

    public final List<com.norvirex.norvirex.model.TitleValueModel> getStatements() {
        return (List<com.norvirex.norvirex.model.TitleValueModel>) this.statements;
    }

    public final void setGraphConfig(com.norvirex.norvirex.model.GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setGraphData(List<? extends com.norvirex.norvirex.model.PlayingStyleGraph> list) {
        this.graphData = list;
    }

    public final void setStatements(List<? extends com.norvirex.norvirex.model.TitleValueModel> list) {
        this.statements = list;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The write order here is the read order of the Parcel constructor; moving one line would
        // hand the parcelled values to the wrong fields.
        parcel.writeValue(this.graphConfig);
        parcel.writeList(this.graphData);
        parcel.writeList(this.statements);
    }

    public static final class CREATOR implements Parcelable.Creator<com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to the Parcel constructor, which reads the fields in the order writeToParcel
         * wrote them.
         */
        public PlayingStyleInningInsightsGraphData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayingStyleInningInsightsGraphData(parcel);
        }

        public PlayingStyleInningInsightsGraphData[] newArray(int size) {
            return new PlayingStyleInningInsightsGraphData[size];
        }
    }
}
