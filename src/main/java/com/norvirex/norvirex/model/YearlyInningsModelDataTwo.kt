/*
 * Holds a title and a list of plain string statistics parsed by Gson from JSON, and makes it
 * Parcelable. The parcel holds the title and then the list, and the secondary constructor restores
 * them in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModelDataTwo() : Parcelable {

    /**
     * Unlike the TitleValueModel version, only the "statistics" key is mapped here, with no
     * alternate name.
     */
    @SerializedName("statistics")
    @Expose
    var statistics: List<String>? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    constructor(parcel: Parcel) : this() {
        // The title must be read before the list, matching the write order in writeToParcel.
        title = parcel.readValue(String::class.java.classLoader) as String?
        val list = ArrayList<String>()
        parcel.readList(list, String::class.java.classLoader)
        // The list is always non-null after unparceling, even if it was null when written.
        statistics = list
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(statistics)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearlyInningsModelDataTwo> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModelDataTwo {
            return YearlyInningsModelDataTwo(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModelDataTwo?> {
            return arrayOfNulls(size)
        }
    }

}
