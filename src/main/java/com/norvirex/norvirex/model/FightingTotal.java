/*
 * Holds one fighting-total response as four nested Parcelable parts. Gson fills the @Expose fields
 * from the graph_data, match_info, graph_config and filter_data keys, and the Parcel path copies
 * the object between Android components. writeToParcel and the Parcel constructor must walk the
 * parts in the same order: matchInfo, graphConfig, graphData, filterData. That order differs from
 * the order in which the fields are declared. CREATOR is what the framework calls to rebuild an
 * instance from a parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FightingTotal implements Parcelable {
    /**
     * Built through the public marker constructor with null, which only forwards to the private
     * constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("graph_data")
    private GraphDataFightingTotal graphData;
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("filter_data")
    private FightingTotalFilters filterData;
    public FightingTotal() {
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        // Throws before anything is written if the parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // Each part is written with the caller's flags, and a null part is written as a null
        // marker that reads back as null. Reordering these calls needs the same reorder in the
        // Parcel constructor.
        parcel.writeParcelable(matchInfo, i);
        parcel.writeParcelable(graphConfig, i);
        parcel.writeParcelable(graphData, i);
        parcel.writeParcelable(filterData,i);
    }

    @Override
    public int describeContents() {
        // No part holds file descriptors, so no special contents are flagged.
        return 0;
    }

    public final FightingTotalFilters getFilterData() {
        return filterData;
    }

    public final GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public final GraphDataFightingTotal getGraphData() {
        return graphData;
    }

    public final MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public final void setFilterData( FightingTotalFilters fightingTotalFilters) {
        this.filterData = fightingTotalFilters;
    }

    public final void setGraphConfig( GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setGraphData( GraphDataFightingTotal graphDataFightingTotal) {
        this.graphData = graphDataFightingTotal;
    }

    public final void setMatchInfo( MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public static final class CREATOR implements Parcelable.Creator<FightingTotal> {
        private CREATOR() {
        }

        @Override
        public FightingTotal createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new FightingTotal(parcel);
        }

        @Override
        public FightingTotal[] newArray(int i) {
            return new FightingTotal[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FightingTotal( Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");

       // Each read passes the loader of the expected class so the nested Parcelable can be
       // rebuilt. The casts rely on the parts arriving in the order writeToParcel used.
       matchInfo = (MatchInfo) parcel.readParcelable(MatchInfo.class.getClassLoader());
        graphConfig= (GraphConfig) parcel.readParcelable(GraphConfig.class.getClassLoader());
        graphData= (GraphDataFightingTotal) parcel.readParcelable(GraphDataFightingTotal.class.getClassLoader());
        filterData= (FightingTotalFilters) parcel.readParcelable(FightingTotalFilters.class.getClassLoader());
    }
}
