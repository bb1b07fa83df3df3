/*
 * Holds one match's captaincy grid payload for both teams: grid cells, batsman and bowler lists,
 * and team and captain names, which Gson fills from the annotated keys. The object can also cross
 * an Android Parcel. The constructor that takes a Parcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptaincyGridData() : Parcelable {

    /**
     * Each entry pairs a bowler with a batsman and carries a suggestion type and a colour string.
     */
    @SerializedName("team_a_data")
    @Expose
    var captaincyGridTeamAData: MutableList<CaptaincyGridPlayerData>? = ArrayList()
    @SerializedName("team_b_data")
    @Expose
    var captaincyGridTeamBData: MutableList<CaptaincyGridPlayerData>? = ArrayList()
    @SerializedName("team_a_batsman_data")
    @Expose
    var teamABatsmanData: MutableList<PlayerDataItem>? = ArrayList()
    @SerializedName("team_b_batsman_data")
    @Expose
    var teamBBatsmanData: MutableList<PlayerDataItem>? = ArrayList()
    @SerializedName("team_a_bowler_data")
    @Expose
    var teamABowlerData: MutableList<PlayerDataItem>? = ArrayList()
    @SerializedName("team_b_bowler_data")
    @Expose
    var teamBBowlerData: MutableList<PlayerDataItem>? = ArrayList()
    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = null
    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = null
    @SerializedName("captain_a_name")
    @Expose
    var captainAName: String? = null
    @SerializedName("captain_b_name")
    @Expose
    var captainBName: String? = null

    /**
     * Calling this() first means every list already exists as an empty ArrayList, and readList
     * appends the parcelled elements into it. The reads go two team names, then six lists, then
     * two captain names; any change to this order must be made in writeToParcel as well.
     */
    constructor(parcel: Parcel) : this() {
        // writeValue tags each value with its type, so a null name comes back as null.
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(captaincyGridTeamAData as List<*>, CaptaincyGridPlayerData::class.java.classLoader)
        parcel.readList(captaincyGridTeamBData as List<*>, CaptaincyGridPlayerData::class.java.classLoader)
        parcel.readList(teamABatsmanData as List<*>, PlayerDataItem::class.java.classLoader)
        parcel.readList(teamBBatsmanData as List<*>, PlayerDataItem::class.java.classLoader)
        parcel.readList(teamABowlerData as List<*>, PlayerDataItem::class.java.classLoader)
        parcel.readList(teamBBowlerData as List<*>, PlayerDataItem::class.java.classLoader)
        captainAName = parcel.readValue(String::class.java.classLoader) as String?
        captainBName = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Names go through writeValue and lists through writeList, in the sequence the Parcel
     * constructor expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamAName)
        dest.writeValue(teamBName)
        dest.writeList(captaincyGridTeamAData)
        dest.writeList(captaincyGridTeamBData)
        dest.writeList(teamABatsmanData)
        dest.writeList(teamBBatsmanData)
        dest.writeList(teamABowlerData)
        dest.writeList(teamBBowlerData)
        dest.writeValue(captainAName)
        dest.writeValue(captainBName)
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CaptaincyGridData> {
        override fun createFromParcel(parcel: Parcel): CaptaincyGridData {
            return CaptaincyGridData(parcel)
        }

        override fun newArray(size: Int): Array<CaptaincyGridData?> {
            return arrayOfNulls(size)
        }
    }

}
