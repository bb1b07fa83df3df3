/*
 * Groups seven TitleValueModel lists (player, team, statements, face-off and graph data) with a
 * graph configuration, which Gson maps from JSON, and carries them through a Parcel. writeToParcel
 * writes graphConfig first and then the seven lists in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Statistics() : Parcelable {

    /**
     * Each list starts as an empty ArrayList, and the Parcel constructor uses that list as the
     * target for readList.
     */
    @SerializedName("player_a")
    @Expose
    var playerA: List<TitleValueModel>? = ArrayList()

    @SerializedName("player_b")
    @Expose
    var playerB: List<TitleValueModel>? = ArrayList()

    @SerializedName("team_a")
    @Expose
    var teamA: List<TitleValueModel>? = ArrayList()

    @SerializedName("team_b")
    @Expose
    var teamB: List<TitleValueModel>? = ArrayList()

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = ArrayList()

    @SerializedName("faceoff_data")
    @Expose
    var faceOffData: List<TitleValueModel>? = ArrayList()

    @SerializedName("graph_data")
    @Expose
    var graphData: List<TitleValueModel>? = ArrayList()

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // graphConfig has to be read first because writeToParcel wrote it first. Each list that
        // follows is filled by readList, which appends the stored elements to the empty list made
        // by the field initializer, so a freshly built instance ends up holding exactly what was
        // written.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        playerB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        teamA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        teamB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        statements?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        faceOffData?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        graphData?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(playerA)
        dest.writeList(playerB)
        dest.writeList(teamA)
        dest.writeList(teamB)
        dest.writeList(statements)
        dest.writeList(faceOffData)
        dest.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Statistics> {
        override fun createFromParcel(parcel: Parcel): Statistics {
            return Statistics(parcel)
        }

        override fun newArray(size: Int): Array<Statistics?> {
            return arrayOfNulls(size)
        }
    }
}
