/*
 * Holds a title and a list of fielding insight entries. Gson fills it from JSON, and it is passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must both
 * handle the title first and the list second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DCDataInning() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""
    @Expose
    @SerializedName("insights_data")
    var fieldingData: MutableList<FieldingInsightsData>? = ArrayList()

    /**
     * this() has already created the empty list, so the let always runs and readList appends the
     * parceled items into that list.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        fieldingData?.let { parcel.readList(it, FieldingInsightsData::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeList(fieldingData)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DCDataInning> {
        override fun createFromParcel(parcel: Parcel): DCDataInning {
            return DCDataInning(parcel)
        }
        override fun newArray(size: Int): Array<DCDataInning?> {
            return arrayOfNulls(size)
        }
    }



}
