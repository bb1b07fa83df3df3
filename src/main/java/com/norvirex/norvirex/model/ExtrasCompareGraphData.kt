/*
 * Holds the graph settings and two per-player graph datasets, parsed from the JSON keys
 * graph_config, player_a and player_b, and passes them between Android components as a Parcelable.
 * Gson fills the fields through the no-argument constructor. The Parcel constructor and
 * writeToParcel must keep the same field order (graphConfig, playerA, playerB), because the values
 * are read back by position.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtrasCompareGraphData() : Parcelable {

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName("player_a")
    var playerA: ExtrasGraphData? = null

    @Expose
    @SerializedName("player_b")
    var playerB: ExtrasGraphData? = null

    /**
     * Starts from the empty object through this(), so each field is then replaced by whatever the
     * parcel holds at that position, null included.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA = parcel.readValue(GraphConfig::class.java.classLoader) as ExtrasGraphData?
        playerB = parcel.readValue(GraphConfig::class.java.classLoader) as ExtrasGraphData?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeValue(playerA)
        parcel.writeValue(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtrasCompareGraphData> = object : Parcelable.Creator<ExtrasCompareGraphData> {
            override fun createFromParcel(parcel: Parcel): ExtrasCompareGraphData {
                return ExtrasCompareGraphData(parcel)
            }

            override fun newArray(size: Int): Array<ExtrasCompareGraphData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
