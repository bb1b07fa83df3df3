/*
 * Pairs a list of TeamRunsGivenGraph points with a GraphConfig, which Gson reads from graph_data
 * and graph_config, and makes the pair Parcelable. The Parcel constructor reads the config first
 * and then the list, matching writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AverageRunsModel() : Parcelable {

    @SerializedName("graph_data")
    @Expose
    var graphData: List<TeamRunsGivenGraph>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        // the list is still null here, so read into a fresh one
        val list = ArrayList<TeamRunsGivenGraph>()
        parcel.readList(list, TeamRunsGivenGraph::class.java.classLoader)
        graphData = list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        // A null graphData is written as a null list, but readList then adds nothing, so it comes
        // back as an empty list, not null.
        parcel.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AverageRunsModel> = object : Parcelable.Creator<AverageRunsModel> {
            override fun createFromParcel(parcel: Parcel): AverageRunsModel {
                return AverageRunsModel(parcel)
            }

            override fun newArray(size: Int): Array<AverageRunsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
