/*
 * Pairs a list of Gamification items with a GraphConfig, which Gson maps from data and
 * graph_config, and makes the pair Parcelable. Here the list is written and read before the
 * config, the reverse of AverageRunsModel, so the two parcel layouts are not interchangeable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgesData() : Parcelable {
    @SerializedName("data")
    @Expose
    var data: List<Gamification>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // the list is still null here, so read into a fresh one
        val list = ArrayList<Gamification>()
        parcel.readList(list, Gamification::class.java.classLoader)
        data = list
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    /**
     * A null data list comes back from the Parcel constructor as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgesData> {
        override fun createFromParcel(parcel: Parcel): BadgesData {
            return BadgesData(parcel)
        }

        override fun newArray(size: Int): Array<BadgesData?> {
            return arrayOfNulls(size)
        }
    }
}
