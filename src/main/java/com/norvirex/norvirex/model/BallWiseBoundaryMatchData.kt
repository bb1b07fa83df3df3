/*
 * Holds two teams' names, ids, data and squads plus two players' data for a ball-wise boundary
 * match view, filled by Gson from the JSON keys on each field and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor walk the same ten fields in
 * the same order. Parcel stores no field names, so adding, removing or moving a field in one but
 * not the other shifts every later read.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryMatchData() : Parcelable {
    /**
     * Gson calls the no-arg constructor, so these defaults (-1, empty string, empty lists) stay
     * when a key is missing from the JSON, while an explicit JSON null sets the field to null.
     */
    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = -1

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_a_data")
    @Expose
    var teamAData: MutableList<TitleValueModel>? = arrayListOf()

    @SerializedName("team_a_squad")
    @Expose
    var teamASquad: MutableList<PlayerDataItem>? = arrayListOf()

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = -1

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_b_data")
    @Expose
    var teamBData: MutableList<TitleValueModel>? = arrayListOf()

    @SerializedName("team_b_squad")
    @Expose
    var teamBSquad: MutableList<PlayerDataItem>? = arrayListOf()

    @SerializedName("player_a_data")
    @Expose
    var playerAData: MutableList<PerformanceAgainstBowlingTypeData>? = arrayListOf()

    @SerializedName("player_b_data")
    @Expose
    var playerBData: MutableList<PerformanceAgainstBowlingTypeData>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // The casts to nullable types keep a null that was written for this field.
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(teamAData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(teamASquad as List<*>, PlayerDataItem::class.java.classLoader)
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(teamBData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(teamBSquad as List<*>, PlayerDataItem::class.java.classLoader)
        parcel.readList(playerAData as List<*>, PlayerDataItem::class.java.classLoader)
        parcel.readList(playerBData as List<*>, PlayerDataItem::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue puts a type tag before each value, so a null id or name round-trips as null.
        dest.writeValue(teamAId)
        dest.writeValue(teamAName)
        dest.writeList(teamAData)
        dest.writeList(teamASquad)
        dest.writeValue(teamBId)
        dest.writeValue(teamBName)
        dest.writeList(teamBData)
        dest.writeList(teamBSquad)
        dest.writeList(playerAData)
        dest.writeList(playerBData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcel looks up
     * when it rebuilds this class.
     */
    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryMatchData> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryMatchData {
            return BallWiseBoundaryMatchData(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryMatchData?> {
            return arrayOfNulls(size)
        }
    }
}
