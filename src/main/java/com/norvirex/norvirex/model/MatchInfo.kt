/*
 * Carries a match summary: match and team ids, overs, innings, both teams' names and logos, total
 * matches, wins batting or bowling first, and one team colour. It is decoded from JSON and
 * parcelled. writeToParcel writes all fourteen nullable fields with writeValue. The Parcel
 * constructor casts each value back in that same order. CREATOR here is a @JvmField property in an
 * unnamed companion, which still yields the static CREATOR field that Parcel looks up.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchInfo() : Parcelable {

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = 0

    /**
     * overs is a Double, so writeValue tags it as a Double. The matching read below casts it to
     * Double even though it passes the Int class loader.
     */
    @SerializedName("overs")
    @Expose
    var overs: Double? = 0.0

    @SerializedName("inning")
    @Expose
    var inning: Int? = 0

    @SerializedName("current_inning")
    @Expose
    var currentInning: Int? = 0

    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = 0

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = 0

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_a_logo")
    @Expose
    var teamALogo: String? = ""

    @SerializedName("team_b_logo")
    @Expose
    var teamBLogo: String? = ""


    /**
     * With the no-arg constructor, every field here starts at 0, 0.0 or an empty string, except
     * teamAColor, which starts as null.
     */
    @SerializedName("total_matches")
    @Expose
    var totalMatches: Int? = 0

    @SerializedName("total_match_won_batting_first")
    @Expose
    var wonCountBatFirst: Int? = 0

    @SerializedName("total_match_won_bowling_first")
    @Expose
    var wonCountBowlFirst: Int? = 0

    @SerializedName("team_a_color")
    @Expose
    var teamAColor: String? = null


    /**
     * Fourteen values are read in the same order writeToParcel writes them. The class loader
     * argument does not decide the boxed type; the tag stored by writeValue does. So overs comes
     * back as a Double and the counts come back as Int.
     */
    constructor(parcel: Parcel) : this() {
        // Each cast must match the type that writeValue tagged. A null field reads back as null,
        // but casting a tagged Double to Int, for example, would throw ClassCastException.
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        overs = parcel.readValue(Int::class.java.classLoader) as Double?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        currentInning = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        // Any value, the logos among them, may be parcelled as null, so each cast allows null.
        teamALogo = parcel.readValue(String::class.java.classLoader) as String?
        teamBLogo = parcel.readValue(String::class.java.classLoader) as String?
        totalMatches = parcel.readValue(Float::class.java.classLoader) as Int?
        wonCountBatFirst = parcel.readValue(Float::class.java.classLoader) as Int?
        wonCountBowlFirst = parcel.readValue(Float::class.java.classLoader) as Int?
        teamAColor = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Values are read back by position, so any change to the order or count of these fourteen
        // writes needs the same change in the Parcel constructor.
        dest.writeValue(matchId)
        dest.writeValue(overs)
        dest.writeValue(inning)
        dest.writeValue(currentInning)
        dest.writeValue(teamAId)
        dest.writeValue(teamAName)
        dest.writeValue(teamBId)
        dest.writeValue(teamBName)
        dest.writeValue(teamALogo)
        dest.writeValue(teamBLogo)
        dest.writeValue(totalMatches)
        dest.writeValue(wonCountBatFirst)
        dest.writeValue(wonCountBowlFirst)
        dest.writeValue(teamAColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchInfo> = object : Parcelable.Creator<MatchInfo> {
            override fun createFromParcel(parcel: Parcel): MatchInfo {
                return MatchInfo(parcel)
            }

            override fun newArray(size: Int): Array<MatchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
