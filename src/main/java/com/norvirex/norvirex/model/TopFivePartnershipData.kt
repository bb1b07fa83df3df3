/*
 * Bundles a chart's configuration with its list of top partnership entries, both filled by Gson
 * from JSON. It parcels the configuration first and then the list, and reads them back in that
 * same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TopFivePartnershipData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var topFivePartnerships: List<TopFivePartnership>? = ArrayList<TopFivePartnership>()

    /**
     * The list is replaced by a fresh empty ArrayList so that readList has a mutable target to
     * append the written entries into.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = GraphConfig()
        topFivePartnerships=ArrayList<TopFivePartnership>()
        // The nullable cast lets a configuration written as null come back as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(topFivePartnerships as List<*>, TopFivePartnership::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(topFivePartnerships as List<*>)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopFivePartnershipData> {
        override fun createFromParcel(parcel: Parcel): TopFivePartnershipData {
            return TopFivePartnershipData(parcel)
        }

        override fun newArray(size: Int): Array<TopFivePartnershipData?> {
            return arrayOfNulls(size)
        }
    }
}
