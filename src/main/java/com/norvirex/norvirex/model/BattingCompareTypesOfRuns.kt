/*
 * Holds a graph configuration and type-of-runs lists for two players, with every field null until
 * Gson or the Parcel constructor sets it. Parceling writes config, then player A, then player B,
 * and the constructor reads in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingCompareTypesOfRuns() : Parcelable {
    @SerializedName("player_a")
    @Expose
    var playerA: MutableList<BatsmanTypeOfRunsGraph>? = null

    @SerializedName("player_b")
    @Expose
    var playerB: MutableList<BatsmanTypeOfRunsGraph>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // The lists start out null, so they need an instance to read into
        playerA = ArrayList()
        playerB = ArrayList()
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(playerA as List<*>, BatsmanTypeOfRunsGraph::class.java.classLoader)
        parcel.readList(playerB as List<*>, BatsmanTypeOfRunsGraph::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(playerA)
        dest.writeList(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattingCompareTypesOfRuns> =
            object : Parcelable.Creator<BattingCompareTypesOfRuns> {
                override fun createFromParcel(parcel: Parcel): BattingCompareTypesOfRuns {
                    return BattingCompareTypesOfRuns(parcel)
                }

                override fun newArray(size: Int): Array<BattingCompareTypesOfRuns?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
