package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Highlight entries together with the graph settings used to draw them.
 */
class Highlights() : Parcelable {
    @Expose
    @SerializedName("data")
    var highlightsData: MutableList<HighlightsData>? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // The list must always be consumed so the following value is read from the right position
        val highlightsData = mutableListOf<HighlightsData>()
        parcel.readList(highlightsData, HighlightsData::class.java.classLoader)
        this.highlightsData = highlightsData
        // The graph settings may be absent, so a null written here reads back as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list goes first and the config second, matching the read order in the parcel
        // constructor.
        dest.writeList(highlightsData)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Highlights> {
        override fun createFromParcel(parcel: Parcel): Highlights {
            return Highlights(parcel)
        }

        override fun newArray(size: Int): Array<Highlights?> {
            return arrayOfNulls(size)
        }
    }
}
