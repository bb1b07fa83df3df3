/*
 * Describes one text entry of a plan, parsed by Gson and passed between components as a
 * Parcelable, with text written before the strike-through flag and read back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlanDescription() : Parcelable {

    @Expose
    @SerializedName("text")
    var text: String? = ""

    @Expose
    @SerializedName("is_strike_through")
    var isStrikeThrough:Int? = 0


    constructor(parcel: Parcel) : this() {
        text = parcel.readValue(String::class.java.classLoader) as String?
        isStrikeThrough = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(text)
        dest.writeValue(isStrikeThrough)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPlanDescription> {
        override fun createFromParcel(parcel: Parcel): ProPlanDescription {
            return ProPlanDescription(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanDescription?> {
            return arrayOfNulls(size)
        }
    }
}
