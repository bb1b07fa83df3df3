/*
 * Pairs a graph configuration with a single PlayerTypeOfWicketGraph object rather than a list.
 * Gson fills both, and both are written with writeValue and read back with readValue in the same
 * order, config first.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypesGraphData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: PlayerTypeOfWicketGraph? = null

    /**
     * readValue returns null wherever null was written, so either field can come back null after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutTypesGraphData> = object : Parcelable.Creator<OutTypesGraphData> {
            override fun createFromParcel(parcel: Parcel): OutTypesGraphData {
                return OutTypesGraphData(parcel)
            }

            override fun newArray(size: Int): Array<OutTypesGraphData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
