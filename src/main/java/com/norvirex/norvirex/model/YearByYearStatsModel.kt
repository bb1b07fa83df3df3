/*
 * Groups a graph configuration, a list of per-year statistic rows and a list of title/value
 * statements into one Parcelable model that Gson fills from JSON. The two list fields start as
 * empty ArrayLists, and the Parcel constructor fills them in place.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearByYearStatsModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()


    @SerializedName("graph_data")
    @Expose
    var graphData: List<YearByYearStatsData>? = ArrayList()

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // readList appends into the list it is given, so these reads depend on this() having just
        // set graphData and statements to fresh empty ArrayLists. The three reads follow the same
        // order as writeToParcel.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(graphData as List<*>, YearByYearStatsData::class.java.classLoader)
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(graphData)
        dest.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearByYearStatsModel> {
        override fun createFromParcel(parcel: Parcel): YearByYearStatsModel {
            return YearByYearStatsModel(parcel)
        }

        override fun newArray(size: Int): Array<YearByYearStatsModel?> {
            return arrayOfNulls(size)
        }
    }
}
