/*
 * Carries chart data that Gson reads from JSON: player rows, wagon wheel points, run-type graph
 * points, shot points, statements, match info and a share message. It passes this data between
 * Android components as a Parcelable. The parcel holds match info and the share message first,
 * then four lists in a fixed order that the Parcel constructor reads back in the same sequence.
 * The statements list is never written to the parcel, so a copy rebuilt from a parcel keeps its
 * empty default there.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WagonWheelData() : Parcelable {
	@SerializedName("player_data")
	@Expose
	var playerData:MutableList<PlayerDataItem>? = ArrayList()

    @SerializedName("wagon_wheel_data")
    @Expose
    var wagonWheelData:ArrayList<WagonWheelDataItem>? = ArrayList()

    @SerializedName("graph_data")
    @Expose
    var typeOfRunsGraphData:MutableList<WagonWheelDataItem>? = ArrayList()

    @SerializedName("shot_data")
    @Expose
    var shotData:MutableList<WagonWheelDataItem>? = ArrayList()

    @SerializedName("statements")
    @Expose
    var wagonWheelStatementData:List<TitleValueModel>? = ArrayList()

    @SerializedName("match_info")
    @Expose
    var matchInfo:MatchInfo? = null

    @SerializedName("share_message")
    @Expose
    var shareMessage:String? = null

    /**
     * Calls the primary constructor first, so the lists already exist as empty ArrayLists that
     * readList fills in place. If a list were null, its let block would skip the read and misalign
     * every later list.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        playerData?.let { parcel.readList(it,PlayerDataItem::class.java.classLoader) }
        parcel.readList(wagonWheelData as List<*>,WagonWheelDataItem::class.java.classLoader)
        typeOfRunsGraphData?.let { parcel.readList(it,WagonWheelDataItem::class.java.classLoader) }
        shotData?.let { parcel.readList(it,WagonWheelDataItem::class.java.classLoader) }
    }

    /**
     * Write order must mirror the reads above, with match info and share message first and then
     * the lists from player data to shot data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchInfo)
        parcel.writeValue(shareMessage)
        parcel.writeList(playerData)
        parcel.writeList(wagonWheelData)
        parcel.writeList(typeOfRunsGraphData)
        parcel.writeList(shotData)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WagonWheelData> {
        override fun createFromParcel(parcel: Parcel): WagonWheelData {
            return WagonWheelData(parcel)
        }

        override fun newArray(size: Int): Array<WagonWheelData?> {
            return arrayOfNulls(size)
        }
    }
}
