/*
 * Wraps a graph configuration and a list of graph entries. Gson builds it from the graph_config
 * and data keys, and Android can pass it as a Parcelable. Both sides handle graphConfig first and
 * the list second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutBetweenGraphData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: List<OutBetweenGraph>? = ArrayList()

    /**
     * The let block reads into the empty list set by the field initializer. Since data is never
     * null right after this(), the block always runs and ends up holding exactly the written
     * items.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let { parcel.readList(it, OutBetweenGraph::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutBetweenGraphData> {
        override fun createFromParcel(parcel: Parcel): OutBetweenGraphData {
            return OutBetweenGraphData(parcel)
        }

        override fun newArray(size: Int): Array<OutBetweenGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
