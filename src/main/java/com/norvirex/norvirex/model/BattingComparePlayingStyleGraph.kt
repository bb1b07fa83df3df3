/*
 * Holds a graph configuration and playing-style lists for two players. The fields are parceled in
 * the order config, player A, player B, which differs from their declaration order, and the Parcel
 * constructor follows the parcel order, not the declaration order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingComparePlayingStyleGraph() : Parcelable {
    @SerializedName("player_a")
    @Expose
    var playerA: List<PlayingStyleGraph>? = ArrayList()
    @SerializedName("player_b")
    @Expose
    var playerB: List<PlayingStyleGraph>? = ArrayList()
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA?.let { parcel.readList(it, PlayingStyleGraph::class.java.classLoader) }
        playerB?.let { parcel.readList(it, PlayingStyleGraph::class.java.classLoader) }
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
        val CREATOR: Parcelable.Creator<BattingComparePlayingStyleGraph> =
            object : Parcelable.Creator<BattingComparePlayingStyleGraph> {
                override fun createFromParcel(parcel: Parcel): BattingComparePlayingStyleGraph {
                    return BattingComparePlayingStyleGraph(parcel)
                }

                override fun newArray(size: Int): Array<BattingComparePlayingStyleGraph?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
