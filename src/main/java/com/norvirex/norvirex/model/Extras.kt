/*
 * Bundles graph data: a general data series, one series per team, a statement list per team, and
 * an optional graph configuration. Gson fills it from JSON. The Parcel round trip writes
 * graphConfig first and then the five lists in a fixed order, which the constructor repeats.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Extras() : Parcelable {
    @Expose
    @SerializedName("data")
    var data: MutableList<ExtraGraphModel>? = ArrayList()
    @Expose
    @SerializedName("team_a")
    var teamA: MutableList<ExtraGraphModel>? = ArrayList()
    @Expose
    @SerializedName("team_b")
    var teamB: MutableList<ExtraGraphModel>? = ArrayList()

    @Expose
    @SerializedName("statements_team_a")
    var statementsTeamA: List<TitleValueModel>? = ArrayList()
    @Expose
    @SerializedName("statements_team_b")
    var statementsTeamB: List<TitleValueModel>? = ArrayList()
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    /**
     * graphConfig goes through readValue, so it comes back as null when null was written. Each
     * readList then appends into the empty lists created by this().
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(data as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(teamA as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(teamB as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(statementsTeamA as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statementsTeamB as List<*>, TitleValueModel::class.java.classLoader)
    }

    /**
     * Keep this order in step with the constructor. Swapping two lists of the same element type
     * would not fail, but it would put team A data under team B.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
        parcel.writeList(teamA)
        parcel.writeList(teamB)
        parcel.writeList(statementsTeamA)
        parcel.writeList(statementsTeamB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extras> {
        override fun createFromParcel(parcel: Parcel): Extras {
            return Extras(parcel)
        }

        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }
    }
}
