/*
 * Pairs a graph configuration with a list of TitleValueModel entries and parcels them as config
 * then list, which the Parcel constructor reads back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()
    @SerializedName("graph_data")
    @Expose
    var graphData: MutableList<TitleValueModel>? = arrayListOf()


    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
        // readList fills the empty list created by this() instead of assigning a new one. If
        // graphData was null when written, it comes back as an empty list.
        parcel.readList(graphData as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryModel> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryModel {
            return BallWiseBoundaryModel(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryModel?> {
            return arrayOfNulls(size)
        }
    }
}
