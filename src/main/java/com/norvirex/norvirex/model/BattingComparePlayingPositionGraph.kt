/*
 * Holds a graph configuration and one playing-position data set for each of two players, all null
 * until Gson or the Parcel constructor fills them. Each of the three fields is parceled as a
 * tagged value, so any of them may be null, and the constructor reads them in the order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingComparePlayingPositionGraph() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null
    @SerializedName("player_a")
    @Expose
    var playerA: PlayingPositionGraphData? = null
    @SerializedName("player_b")
    @Expose
    var playerB: PlayingPositionGraphData? = null

    /**
     * Read order is config, player A, player B, matching writeToParcel; a field written as null
     * reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA = parcel.readValue(GraphConfig::class.java.classLoader) as PlayingPositionGraphData?
        playerB = parcel.readValue(GraphConfig::class.java.classLoader) as PlayingPositionGraphData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeValue(playerA)
        dest.writeValue(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattingComparePlayingPositionGraph> =
            object : Parcelable.Creator<BattingComparePlayingPositionGraph> {
                override fun createFromParcel(parcel: Parcel): BattingComparePlayingPositionGraph {
                    return BattingComparePlayingPositionGraph(parcel)
                }

                override fun newArray(size: Int): Array<BattingComparePlayingPositionGraph?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
