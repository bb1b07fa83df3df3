/*
 * Pairs a graph configuration with a mutable list of graph entries. Gson fills both from the
 * graph_config and data keys, and the object travels between components as a Parcelable, with the
 * config written before the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypeGraphData() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: MutableList<OutTypeGraph>? = ArrayList()

    /**
     * Must read in the same order writeToParcel writes. The entries are appended to the list
     * created by the field initializer, so the result holds only the items that were written.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let { parcel.readList(it, OutTypeGraph::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutTypeGraphData> {
        override fun createFromParcel(parcel: Parcel): OutTypeGraphData {
            return OutTypeGraphData(parcel)
        }

        override fun newArray(size: Int): Array<OutTypeGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
