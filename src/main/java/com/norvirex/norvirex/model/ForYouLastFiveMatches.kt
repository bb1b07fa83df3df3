/*
 * Wraps the list of recent-match stat rows parsed from the stat_data JSON key and passes it
 * between components as a Parcelable. writeToParcel writes the list with writeList, and the Parcel
 * constructor reads it back element by element.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForYouLastFiveMatches() : Parcelable {

    @Expose
    @SerializedName("stat_data")
    var statData: ArrayList<ForYouLastFiveMatchesData>? = ArrayList()


    /**
     * statData already holds an empty list from this(), and readList appends the parcel's elements
     * into that same list instead of replacing it.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readList(statData as List<*>, ForYouLastFiveMatchesData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(statData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForYouLastFiveMatches> {
        override fun createFromParcel(parcel: Parcel): ForYouLastFiveMatches {
            return ForYouLastFiveMatches(parcel)
        }

        override fun newArray(size: Int): Array<ForYouLastFiveMatches?> {
            return arrayOfNulls(size)
        }
    }

}
