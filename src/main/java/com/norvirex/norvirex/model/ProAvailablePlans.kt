/*
 * Groups a title with a list of plan items, which Gson parses from the "data" key, and passes them
 * as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ProAvailablePlans() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("data")
    var plans: ArrayList<ProPlanItem>? = ArrayList()

    /**
     * readList fills, in place, the ArrayList that the initializer created, so plans is never
     * replaced; the items are rebuilt with ProPlanItem's class loader.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(plans as List<*>, ProPlanItem::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        // writeList writes each item through writeValue, so ProPlanItem must be a type Parcel can
        // write.
        dest.writeList(plans)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProAvailablePlans> {
        override fun createFromParcel(parcel: Parcel): ProAvailablePlans {
            return ProAvailablePlans(parcel)
        }

        override fun newArray(size: Int): Array<ProAvailablePlans?> {
            return arrayOfNulls(size)
        }
    }
}
