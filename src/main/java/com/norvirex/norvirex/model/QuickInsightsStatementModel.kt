/*
 * Bundles head-to-head graph data, text statements, match info and graph settings, which Gson
 * fills from "graph_data", "statements", "match_info" and "graph_config", and passes them between
 * components as a Parcelable. writeToParcel writes the two single objects first and then the two
 * lists. The parcel constructor must read them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuickInsightsStatementModel(): Parcelable {
    @Expose
    @SerializedName("graph_data")
    var teamHeadToHeadStats: List<TeamHeadToHeadStat>? = mutableListOf()

    @Expose
    @SerializedName("statements")
    var statements: ArrayList<String>? = arrayListOf()

    @Expose
    @SerializedName("match_info")
    var matchInfo: MatchInfo? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    /**
     * this() runs the field initializers first, so both lists already exist and readList appends
     * the parcelled items into them. Because of this, the !! and ?.let below do not meet null
     * here.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(
            teamHeadToHeadStats!! as MutableList<TeamHeadToHeadStat>,
            TeamHeadToHeadStat::class.java.classLoader
        )
        statements?.let {
            parcel.readList(
                it as MutableList<GraphDataBoundaryComparison>,
                GraphDataBoundaryComparison::class.java.classLoader
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field means inserting a write here and a read at the same position in the parcel
     * constructor, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchInfo)
        parcel.writeValue(graphConfig)
        parcel.writeList(teamHeadToHeadStats)
        parcel.writeList(statements)
    }

    /**
     * Android looks up this CREATOR to rebuild the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<QuickInsightsStatementModel> {
        override fun createFromParcel(parcel: Parcel): QuickInsightsStatementModel {
            return QuickInsightsStatementModel(parcel)
        }

        override fun newArray(size: Int): Array<QuickInsightsStatementModel?> {
            return arrayOfNulls(size)
        }
    }
}
