/*
 * Pairs a graph's configuration with its captaincy grid payload, which arrive under graph_config
 * and graph_data, and lets the pair cross an Android Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptaincyGridModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null
    @SerializedName("graph_data")
    @Expose
    var captaincyGridData: CaptaincyGridData? = null

    constructor(parcel: Parcel) : this() {
        // Both reads use readValue to mirror the writeValue calls in writeToParcel, in the same
        // order, and a null field comes back as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        captaincyGridData =
            parcel.readValue(CaptaincyGridData::class.java.classLoader) as CaptaincyGridData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeValue(captaincyGridData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptaincyGridModel> {
        override fun createFromParcel(parcel: Parcel): CaptaincyGridModel {
            return CaptaincyGridModel(parcel)
        }

        override fun newArray(size: Int): Array<CaptaincyGridModel?> {
            return arrayOfNulls(size)
        }
    }
}
