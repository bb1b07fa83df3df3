/*
 * Carries the data for comparing two players' wagon wheels: a shared graph configuration plus one
 * list of WagonWheelDataItem per player, filled by Gson from graph_config, player_a and player_b.
 * It is Parcelable so it can be passed between Android components, and the Parcel constructor must
 * read the three values in the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompareWagonWheelData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("player_a")
    @Expose
    var playerA: List<WagonWheelDataItem>? = null

    @SerializedName("player_b")
    @Expose
    var playerB: List<WagonWheelDataItem>? = null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        // The lists start out null, so they need a target before reading into them
        val listA = ArrayList<WagonWheelDataItem>()
        // Parcel.writeList writes a negative length for a null list and readList then adds
        // nothing, so a null player list comes back as an empty list, not null.
        parcel.readList(listA as List<*>, WagonWheelDataItem::class.java.classLoader)
        playerA = listA
        val listB = ArrayList<WagonWheelDataItem>()
        parcel.readList(listB as List<*>, WagonWheelDataItem::class.java.classLoader)
        playerB = listB
    }

    /**
     * The order here is graphConfig, playerA, playerB, and the Parcel constructor depends on it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(playerA)
        dest.writeList(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompareWagonWheelData> = object : Parcelable.Creator<CompareWagonWheelData> {
            override fun createFromParcel(parcel: Parcel): CompareWagonWheelData {
                return CompareWagonWheelData(parcel)
            }

            override fun newArray(size: Int): Array<CompareWagonWheelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
