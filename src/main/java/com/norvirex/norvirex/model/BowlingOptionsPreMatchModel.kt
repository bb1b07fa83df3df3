/*
 * Holds pre-match bowling options, namely option config entries and per-player graph data, as two
 * lists filled by Gson and passed through a Parcel. The Parcel constructor reads titleValueModel
 * before graphData, the same order writeToParcel writes them, which is the reverse of declaration
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingOptionsPreMatchModel() : Parcelable {

    @Expose
    @SerializedName("graph_data")
    var graphData: List<PlayerDataItem>? = null

    @Expose
    @SerializedName("option_config")
    var titleValueModel: List<TitleValueModel>? = null

    constructor(parcel: Parcel) : this() {
        // The lists start out null, so give readList something to fill
        titleValueModel = ArrayList()
        // readList appends the parcel's entries to the fresh list; a list written as null comes
        // back empty rather than null.
        parcel.readList(titleValueModel as List<*>, TitleValueModel::class.java.classLoader)
        graphData = ArrayList()
        parcel.readList(graphData as List<*>, PlayerDataItem::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must match the constructor's order: titleValueModel first, then graphData.
        dest.writeList(titleValueModel)
        dest.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BowlingOptionsPreMatchModel> {
        override fun createFromParcel(parcel: Parcel): BowlingOptionsPreMatchModel {
            return BowlingOptionsPreMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<BowlingOptionsPreMatchModel?> {
            return arrayOfNulls(size)
        }
    }


}
