/*
 * Wraps a graph configuration and a Gamification payload from a JSON response, so Gson can parse
 * the pair and Android components can pass it as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Matches() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: Gamification? = null

    /**
     * The class loaders let readValue resolve the nested types that writeValue recorded, and a
     * null field reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data = parcel.readValue(Gamification::class.java.classLoader) as Gamification?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Matches> = object : Parcelable.Creator<Matches> {
            override fun createFromParcel(parcel: Parcel): Matches {
                return Matches(parcel)
            }

            override fun newArray(size: Int): Array<Matches?> {
                return arrayOfNulls(size)
            }
        }
    }
}
