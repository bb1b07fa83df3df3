/*
 * Pairs a graph configuration with ball-wise boundary match data and parcels both as tagged
 * values, config first and data second, which the Parcel constructor reads in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryMatchModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()
    @SerializedName("graph_data")
    @Expose
    var graphData: BallWiseBoundaryMatchData? = BallWiseBoundaryMatchData()


    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(BallWiseBoundaryMatchData::class.java.classLoader) as BallWiseBoundaryMatchData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        // Because graphData is a Parcelable, writeValue records its class name and calls its
        // writeToParcel. readValue then finds its CREATOR through the class loader passed in the
        // constructor.
        dest.writeValue(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryMatchModel> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryMatchModel {
            return BallWiseBoundaryMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryMatchModel?> {
            return arrayOfNulls(size)
        }
    }


}
