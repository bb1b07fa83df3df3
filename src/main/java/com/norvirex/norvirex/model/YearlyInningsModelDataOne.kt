/*
 * Holds one titled block of statistics parsed by Gson from JSON, as a list of TitleValueModel
 * entries, and lets it travel between Android components as a Parcelable. The parcel holds the
 * title and then the list, and the constructor reads them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModelDataOne() : Parcelable {

    /**
     * Gson fills this field from either a "statistics" or a "data" key, so both payload shapes
     * land in the same list.
     */
    @SerializedName(value = "statistics", alternate = ["data"])
    @Expose
    var statistics: MutableList<TitleValueModel>? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads must follow the order in writeToParcel, title first, or the list would be read
        // from the wrong position in the parcel.
        title = parcel.readValue(String::class.java.classLoader) as String?
        val list = ArrayList<TitleValueModel>()
        // A null list written by writeList comes back here as an empty list, not null.
        parcel.readList(list, TitleValueModel::class.java.classLoader)
        statistics = list
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(statistics)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearlyInningsModelDataOne> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModelDataOne {
            return YearlyInningsModelDataOne(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModelDataOne?> {
            return arrayOfNulls(size)
        }
    }

}
