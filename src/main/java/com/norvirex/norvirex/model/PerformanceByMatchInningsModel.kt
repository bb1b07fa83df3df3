/*
 * Wraps a single graph configuration, which Gson maps from graph_config and which travels between
 * Android components as a Parcelable holding just that one value.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceByMatchInningsModel() : Parcelable {
    /**
     * Delegating to this() first gives graphConfig a fresh GraphConfig, which is then replaced by
     * the value read back from the parcel.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
    }

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceByMatchInningsModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceByMatchInningsModel {
            return PerformanceByMatchInningsModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceByMatchInningsModel?> {
            return arrayOfNulls(size)
        }
    }
}
