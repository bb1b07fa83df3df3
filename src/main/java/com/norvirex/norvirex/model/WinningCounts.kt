/*
 * Wraps a match-info object and its graph configuration, mapped by Gson and passed through a
 * Parcel with values in a fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WinningCounts : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null
    @SerializedName("data")
    @Expose
    var data: MatchInfo? = null

    /**
     * Reads data before graphConfig, which is the reverse of the declaration order but matches
     * writeToParcel. Both steps must keep the same sequence.
     */
    constructor(`in`: Parcel) {
        this.data = `in`.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        this.graphConfig = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    /**
     * Writes data first and graphConfig second. The Parcel constructor depends on exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(data)
        dest.writeValue(graphConfig)
    }

    constructor() {}

    open override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WinningCounts> {
        override fun createFromParcel(parcel: Parcel): WinningCounts {
            return WinningCounts(parcel)
        }

        override fun newArray(size: Int): Array<WinningCounts?> {
            return arrayOfNulls(size)
        }
    }
}
