/*
 * Holds one titled section of service entries from the JSON keys data and title, and parcels it as
 * the title followed by the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchServices() : Parcelable {

    @SerializedName("data")
    @Expose
    var data: List<MatchServicesData>? = ArrayList()

    @SerializedName("title")
    @Expose
    var title: String? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        data?.let { parcel.readList(it, MatchServicesData::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        // writeList records the list size first, then each element tagged by writeValue.
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchServices> {
        override fun createFromParcel(parcel: Parcel): MatchServices {
            return MatchServices(parcel)
        }

        override fun newArray(size: Int): Array<MatchServices?> {
            return arrayOfNulls(size)
        }
    }
}
