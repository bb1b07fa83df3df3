/*
 * Pairs a graph configuration with a list of wicket graph entries, filled by Gson from the
 * "graph_config" and "data" keys, and carries both across a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WicketMatchInfoGraphGraphData : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null
    @SerializedName("data")
    @Expose
    var data: List<WicketMatchInfoGraph>? = ArrayList()

    /**
     * Property initializers run before this body, so data is already an empty ArrayList, and
     * readList appends the parcelled entries into it. graphConfig is read first, matching the
     * write order.
     */
    constructor(parcel: Parcel) {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let { parcel.readList(it, WicketMatchInfoGraph::class.java.classLoader) }
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: the constructor reads graphConfig first, then the list.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
    }

    companion object CREATOR : Parcelable.Creator<WicketMatchInfoGraphGraphData> {
        override fun createFromParcel(parcel: Parcel): WicketMatchInfoGraphGraphData {
            return WicketMatchInfoGraphGraphData(parcel)
        }

        override fun newArray(size: Int): Array<WicketMatchInfoGraphGraphData?> {
            return arrayOfNulls(size)
        }
    }


}
