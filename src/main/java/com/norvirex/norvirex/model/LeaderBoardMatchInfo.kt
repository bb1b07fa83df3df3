/*
 * Holds one opponent match row (date, opponent name, score and match id) mapped from JSON keys,
 * and round-trips it through a Parcel. The only constructor takes a Parcel. Its init block reads
 * the four values in the same order that writeToParcel writes them, so the two must change
 * together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaderBoardMatchInfo(parcel: Parcel) : Parcelable {

    @SerializedName("match_date")
    @Expose
    var date: String? = null

    @SerializedName("opponent_team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("score")
    @Expose
    var score: String? = null

    @SerializedName("match_id")
    @Expose
    var matchId = 0


    init {
        // The three strings may come back null, but matchId is cast to a non-null Int. That cast
        // works because writeToParcel boxes the non-null Int field, so the stream always holds an
        // integer at that position.
        date = parcel.readValue(String::class.java.classLoader) as String?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        score = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(date)
        dest.writeValue(teamName)
        dest.writeValue(score)
        // writeValue stores a type tag before each value, which is what lets readValue return a
        // String or an Integer here.
        dest.writeValue(matchId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardMatchInfo> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardMatchInfo {
            return LeaderBoardMatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardMatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
