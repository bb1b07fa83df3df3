/*
 * Describes one match entry, made of a date, an opponent name, a winning margin, a match id, a won
 * flag and a winning team id, which Gson maps from JSON, and copies it through a Parcel. The only
 * constructor takes a Parcel, and the init block reads the six values in exactly the order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StandingMatchInfo(parcel: Parcel) : Parcelable {

    @SerializedName("match_date")
    @Expose
    var date: String? = null

    @SerializedName("opponent_team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("win_by")
    @Expose
    var winBy: String? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int = 0

    @SerializedName("is_won")
    @Expose
    var isWon: Int = 0

    @SerializedName("won_team_id")
    @Expose
    var wonTeamId: Int = 0

    init {
        date = parcel.readValue(String::class.java.classLoader) as String?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        winBy = parcel.readValue(String::class.java.classLoader) as String?
        matchId= parcel.readValue(Int::class.java.classLoader) as Int
        isWon= parcel.readValue(Int::class.java.classLoader) as Int
        wonTeamId= parcel.readValue(Int::class.java.classLoader) as Int
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(date)
        dest.writeValue(teamName)
        dest.writeValue(winBy)
        dest.writeValue(matchId)
        dest.writeValue(isWon)
        dest.writeValue(wonTeamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StandingMatchInfo> {
        override fun createFromParcel(parcel: Parcel): StandingMatchInfo {
            return StandingMatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<StandingMatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
