/*
 * Holds a data list and a graph configuration, which Gson fills from the "data" and "graph_config"
 * keys, and carries the pair through a Parcel. writeToParcel stores graphConfig before data, and
 * the Parcel constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinVsPace() : Parcelable {

    @SerializedName("data")
    @Expose
    var data: MutableList<SpinVsPaceData>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        @Suppress("UNCHECKED_CAST")
        data = parcel.readArrayList(SpinVsPaceData::class.java.classLoader) as MutableList<SpinVsPaceData>?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because this companion object is named CREATOR, it becomes a static CREATOR field, which is
     * where Android looks for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<SpinVsPace> {
        override fun createFromParcel(parcel: Parcel): SpinVsPace {
            return SpinVsPace(parcel)
        }

        override fun newArray(size: Int): Array<SpinVsPace?> {
            return arrayOfNulls(size)
        }
    }
}
