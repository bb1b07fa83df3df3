/*
 * Groups match data, out-type graph data and badge data for a fielding comparison, parsed from
 * JSON by Gson and passed between components as a Parcelable. The parcel holds outTypeGraphData
 * followed by badgesData. writeToParcel writes them, and the Parcel constructor reads them back in
 * that same order. Android rebuilds instances through CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FieldingComparison() : Parcelable {

    @Expose
    @SerializedName("matches")
    var matches: Matches? = null

    @Expose
    @SerializedName("out_types_graph")
    var outTypeGraphData: OutTypeGraphData? = null

    @Expose
    @SerializedName("badges_data")
    var badgesData: BadgesData? = null

    /**
     * Reads by position, so any field added to the parcel must be added at the same point here and
     * in writeToParcel, or every later value lands in the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        outTypeGraphData = parcel.readValue(OutTypeGraphData::class.java.classLoader) as OutTypeGraphData?
        badgesData = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(outTypeGraphData)
        parcel.writeValue(badgesData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldingComparison> = object : Parcelable.Creator<FieldingComparison> {
            override fun createFromParcel(parcel: Parcel): FieldingComparison {
                return FieldingComparison(parcel)
            }

            override fun newArray(size: Int): Array<FieldingComparison?> {
                return arrayOfNulls(size)
            }
        }
    }

}
