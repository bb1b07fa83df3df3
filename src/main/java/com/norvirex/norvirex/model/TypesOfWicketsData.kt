/*
 * Couples wicket-type graph data with its graph settings, as parsed by Gson from "data" and
 * "graph_config", and carries both through a Parcel in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TypesOfWicketsData() : Parcelable {
    @Expose
    @SerializedName("data")
    var data: PlayerTypeOfWicketGraph? = null
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    /**
     * Reads in the same order writeToParcel writes; either field comes back null if it was null
     * when written.
     */
    constructor(parcel: Parcel) : this() {
        data = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(data)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is a JvmField so Android can find it as a static field when unparcelling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypesOfWicketsData> = object : Parcelable.Creator<TypesOfWicketsData> {
            override fun createFromParcel(parcel: Parcel): TypesOfWicketsData {
                return TypesOfWicketsData(parcel)
            }

            override fun newArray(size: Int): Array<TypesOfWicketsData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
