/*
 * Holds one team's name and its list of over entries, filled by Gson from "team_name" and "overs"
 * and passed between Android components as a Parcelable. The Parcel constructor reads the name and
 * then the list, in the same order that writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameChangingOversTeamData() : Parcelable {
    @SerializedName("team_name")
    @Expose
    var teamName: String? = ""

    @SerializedName("overs")
    @Expose
    var oversData: MutableList<GraphDataOver> = mutableListOf()

    constructor(parcel: Parcel) : this() {
        // readValue returns null when null was written, so teamName can come back null even though
        // it starts as "".
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(oversData, GraphDataOver::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamName)
        dest.writeList(oversData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameChangingOversTeamData> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversTeamData {
            return GameChangingOversTeamData(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversTeamData?> {
            return arrayOfNulls(size)
        }
    }

}
