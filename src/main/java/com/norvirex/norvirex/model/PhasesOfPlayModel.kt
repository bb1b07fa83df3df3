/*
 * Bundles match info, a graph configuration, phase-of-play graph data and a list of text
 * statements, each mapped by Gson from its JSON key. The class is a Parcelable, and its parcel
 * constructor must mirror writeToParcel's order: match info, config, graph data, then statements.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhasesOfPlayModel() : Parcelable {
    /**
     * At this point statements already holds the empty list from its initializer, so the null
     * check passes and readList appends the parcelled strings into it after the three single
     * values are read.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(PhaseOfPlayGraphData::class.java.classLoader) as PhaseOfPlayGraphData?
        if (statements != null) {
            parcel.readList(statements, GraphDataBoundaryComparison::class.java.classLoader)
        }

    }
    @SerializedName("statements")
    @Expose
    var statements: ArrayList<String>? = ArrayList()

    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: PhaseOfPlayGraphData? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchInfo)
        dest.writeValue(graphConfig)
        dest.writeValue(graphData)
        dest.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhasesOfPlayModel> {
        override fun createFromParcel(parcel: Parcel): PhasesOfPlayModel {
            return PhasesOfPlayModel(parcel)
        }

        override fun newArray(size: Int): Array<PhasesOfPlayModel?> {
            return arrayOfNulls(size)
        }
    }
}
