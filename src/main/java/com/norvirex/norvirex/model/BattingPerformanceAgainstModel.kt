/*
 * Pairs a GraphConfig with a list of BattingPerformanceAgainstData rows for one chart. Gson fills
 * it, and it is parcelled as the config value followed by the row list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingPerformanceAgainstModel() : Parcelable {
    @Expose
    @SerializedName(value = "graph_config")
    var graphConfig: GraphConfig? = GraphConfig()

    @Expose
    @SerializedName(value = "graph_data")
    var graphData: List<BattingPerformanceAgainstData>? = ArrayList()

    /**
     * graphConfig is replaced by the value read from the parcel. graphData keeps the ArrayList
     * created by this(), and readList appends each parcelled row into it, which restores the
     * original order.
     */
    constructor(parcel: Parcel) : this() {
        parcel.run {
            graphConfig = readValue(GraphConfig::class.java.classLoader) as GraphConfig
            readList(graphData as List<*>, BattingPerformanceAgainstData::class.java.classLoader)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(graphConfig)
            writeList(graphData)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BattingPerformanceAgainstModel> {
        override fun createFromParcel(parcel: Parcel): BattingPerformanceAgainstModel {
            return BattingPerformanceAgainstModel(parcel)
        }

        override fun newArray(size: Int): Array<BattingPerformanceAgainstModel?> {
            return arrayOfNulls(size)
        }
    }
}
