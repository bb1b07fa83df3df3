/*
 * Holds one graph's configuration and its list of data points. Gson fills them from the
 * graph_config and graph_data keys, and the class is a Parcelable that writes the config first and
 * then the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceAgainstBowlingTypeModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var performanceAgainstBowlingTypeData: MutableList<PerformanceAgainstBowlingTypeData>? = ArrayList()

    /**
     * Reads back in the order writeToParcel wrote: first the config value, then the list entries,
     * which readList appends into the empty list the primary constructor has just created.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
        parcel.readList(performanceAgainstBowlingTypeData, PerformanceAgainstBowlingTypeData::class.java.classLoader) }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(performanceAgainstBowlingTypeData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAgainstBowlingTypeModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceAgainstBowlingTypeModel {
            return PerformanceAgainstBowlingTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceAgainstBowlingTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
