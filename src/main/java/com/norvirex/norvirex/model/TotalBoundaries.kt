package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcelable holder for the boundary totals list and its chart settings.
 */
class TotalBoundaries() : Parcelable {

    @SerializedName("data")
    @Expose
    var data: List<TitleValueModel>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // readList appends into a list, so a new list is passed and stored in data. The read order is
        // list first, then config, matching writeToParcel.
        data = ArrayList<TitleValueModel>().also { parcel.readList(it as List<*>, TitleValueModel::class.java.classLoader) }
        // graphConfig may have been written as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeList(data)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * CREATOR is declared as a val inside the companion and exposed as a public static field
         * with @JvmField, so Android can find it by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TotalBoundaries> = object : Parcelable.Creator<TotalBoundaries> {
            override fun createFromParcel(parcel: Parcel): TotalBoundaries {
                return TotalBoundaries(parcel)
            }

            override fun newArray(size: Int): Array<TotalBoundaries?> {
                return arrayOfNulls(size)
            }
        }
    }
}
