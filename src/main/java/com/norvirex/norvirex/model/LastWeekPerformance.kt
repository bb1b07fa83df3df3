/*
 * Holds a week's stat entries and chart entries, taken from the JSON keys stat_data and
 * chart_data, and passes them through a Parcel. writeToParcel writes the two lists in order. The
 * Parcel constructor reads them back in the same order into the lists the default constructor
 * created.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastWeekPerformance() : Parcelable {

    @SerializedName("stat_data")
    @Expose
    var statData: ArrayList<TitleValueModel>? = ArrayList()

    @SerializedName("chart_data")
    @Expose
    var chartDatumForYous: ArrayList<LastWeekPerformanceChartData>? = ArrayList()


    constructor(parcel: Parcel) : this() {
        // readList appends into the list it is given. This relies on statData still holding the
        // ArrayList set by its field initializer.
        parcel.readList(statData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(chartDatumForYous as List<*>, LastWeekPerformanceChartData::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(statData)
        dest.writeList(chartDatumForYous)
    }

    override fun describeContents(): Int {
        // Zero means the parcelled contents hold no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Parcel looks up
     * to call createFromParcel.
     */
    companion object CREATOR : Parcelable.Creator<LastWeekPerformance> {
        override fun createFromParcel(parcel: Parcel): LastWeekPerformance {
            return LastWeekPerformance(parcel)
        }

        override fun newArray(size: Int): Array<LastWeekPerformance?> {
            return arrayOfNulls(size)
        }
    }
}
