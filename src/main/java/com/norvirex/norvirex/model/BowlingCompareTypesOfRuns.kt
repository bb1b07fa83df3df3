/*
 * Holds the statement lists and the types-of-runs chart data for a bowling comparison, with
 * optional per-player and per-team series alongside the overall graphData. Gson fills it from
 * JSON. For parcelling, the config and the five chart-data objects travel first as six single
 * values, then the three statement lists follow, and the Parcel constructor reads them in that
 * same sequence.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingCompareTypesOfRuns() : Parcelable {

    @Expose
    @SerializedName(value = "statements")
    var statements: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "statements_team_a")
    var statementsTeamA: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "statements_team_b")
    var statementsTeamB: List<TitleValueModel>? = ArrayList()

    /**
     * Unlike the lists, the config and the chart objects default to null. A JSON response that
     * omits one of them leaves it null, so readers must check before use.
     */
    @Expose
    @SerializedName(value = "graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName(value = "graph_data")
    var graphData: TypesOfRunsGraphData? = null

    @Expose
    @SerializedName(value = "player_a")
    var playerA: TypesOfRunsGraphData? = null

    @Expose
    @SerializedName(value = "player_b")
    var playerB: TypesOfRunsGraphData? = null

    @Expose
    @SerializedName(value = "team_a")
    var teamA: TypesOfRunsGraphData? = null

    @Expose
    @SerializedName(value = "team_b")
    var teamB: TypesOfRunsGraphData? = null

    constructor(parcel: Parcel) : this() {
        parcel.run {
            // These casts use nullable types, so a null written by writeValue reads back as null
            // without failing.
            graphConfig = readValue(GraphConfig::class.java.classLoader) as GraphConfig?
            graphData = readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
            playerA = readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
            playerB = readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
            teamA = readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
            teamB = readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
            statements?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            // The three statement lists keep the ArrayList set by this(), so let always runs.
            // readList appends into each list in the same order that writeList used.
            statementsTeamA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            statementsTeamB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(graphConfig)
            writeValue(graphData)
            writeValue(playerA)
            writeValue(playerB)
            writeValue(teamA)
            writeValue(teamB)
            writeList(statements)
            writeList(statementsTeamA)
            writeList(statementsTeamB)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed as the static CREATOR field that Android uses to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<BowlingCompareTypesOfRuns> {
        override fun createFromParcel(parcel: Parcel): BowlingCompareTypesOfRuns {
            return BowlingCompareTypesOfRuns(parcel)
        }

        override fun newArray(size: Int): Array<BowlingCompareTypesOfRuns?> {
            return arrayOfNulls(size)
        }
    }
}
