/*
 * Holds one player's batting and bowling figures, filled by Gson from JSON, and lets Android pass
 * the object between components as a Parcelable. Gson matches each annotated field to its key
 * name. writeToParcel flattens the same fields into a Parcel, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. The expand flag lives only in memory and is
 * never written to the parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TopBatsman() : Parcelable{

    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null

    @SerializedName("inning")
    @Expose
    var inning: Int? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("player_name")
    @Expose
    var playerName: String? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("total_runs")
    @Expose
    var totalRuns: Int? = null

    /**
     * Gson reads this from either "balls" or "total_balls", and uses "balls" when writing JSON.
     */
    @SerializedName(value = "balls", alternate = ["total_balls"])
    @Expose
    var balls: Int? = null

    @SerializedName("total_match")
    @Expose
    var totalMatch: Int? = null

    /**
     * As with balls, both "4s" and "fours" are accepted on input, and "4s" is used on output.
     */
    @SerializedName(value = "4s", alternate = ["fours"])
    @Expose
    var fours: Int? = null

    @SerializedName("0s")
    @Expose
    var dots: Int? = null

    @SerializedName(value = "6s", alternate = ["sixes"])
    @Expose
    var sixes: Int? = null

    @SerializedName("SR")
    @Expose
    var sR: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    @SerializedName("is_out")
    @Expose
    var isOut: Int? = null

    @SerializedName("maidens")
    @Expose
    var maidens: Int? = null

    @SerializedName("wickets")
    @Expose
    var wickets: String? = null

    @SerializedName("economy_rate")
    @Expose
    var economyRate: String? = null

    @SerializedName("average")
    @Expose
    var average: String? = null

    @SerializedName("scoring_region")
    @Expose
    var scoringRegion: String? = null

    @SerializedName("batting_hand")
    @Expose
    var battingHand: String? = null

    @SerializedName("bowling_style")
    @Expose
    var bowlingStyle: String? = null

    @SerializedName("most_productive_shot")
    @Expose
    var mostProductiveShot: String? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null

    @SerializedName("is_playing_squad")
    @Expose
    var isPlayingSquad: Int? = null

    /**
     * Starts as an empty list rather than null. The Parcel constructor runs this initializer first
     * through this(), so readList has a list to append into.
     */
    @SerializedName("table_data")
    @Expose
    var outDataList: ArrayList<BestBowlerOutDataModel>? = ArrayList<BestBowlerOutDataModel>()

    /**
     * Has no annotations and is not parcelled, so a copy rebuilt from a Parcel always has false
     * here.
     */
    var isExpand:Boolean = false

    /**
     * Reads each field in exactly the order writeToParcel writes it. Adding, removing or
     * reordering a field on one side but not the other shifts every later read onto the wrong
     * value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns null when null was written, and the safe cast as? Int keeps that null
        // instead of throwing, so a missing number round-trips as null.
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        // readString and writeString also carry null, so the nullable text fields round-trip
        // unchanged.
        playerName = parcel.readString()
        teamName = parcel.readString()
        profilePhoto = parcel.readString()
        totalRuns = parcel.readValue(Int::class.java.classLoader) as? Int
        balls = parcel.readValue(Int::class.java.classLoader) as? Int
        totalMatch = parcel.readValue(Int::class.java.classLoader) as? Int
        fours = parcel.readValue(Int::class.java.classLoader) as? Int
        dots = parcel.readValue(Int::class.java.classLoader) as? Int
        sixes = parcel.readValue(Int::class.java.classLoader) as? Int
        sR = parcel.readString()
        overs = parcel.readString()
        isOut = parcel.readValue(Int::class.java.classLoader) as? Int
        maidens = parcel.readValue(Int::class.java.classLoader) as? Int
        wickets = parcel.readString()
        economyRate = parcel.readString()
        average = parcel.readString()
        scoringRegion = parcel.readString()
        battingHand = parcel.readString()
        bowlingStyle = parcel.readString()
        mostProductiveShot = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        isPlayingSquad = parcel.readValue(Int::class.java.classLoader) as? Int
        // Appends the written entries into the empty list set by the field initializer. The list
        // comes last in both this constructor and writeToParcel.
        parcel.readList(outDataList as List<*>, TopFivePartnership::class.java.classLoader)
    }

    /**
     * Numbers go through writeValue, so a null Int is written as null rather than failing. The
     * field order here is the contract the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(playerId)
        parcel.writeString(playerName)
        parcel.writeString(teamName)
        parcel.writeString(profilePhoto)
        parcel.writeValue(totalRuns)
        parcel.writeValue(balls)
        parcel.writeValue(totalMatch)
        parcel.writeValue(fours)
        parcel.writeValue(dots)
        parcel.writeValue(sixes)
        parcel.writeString(sR)
        parcel.writeString(overs)
        parcel.writeValue(isOut)
        parcel.writeValue(maidens)
        parcel.writeString(wickets)
        parcel.writeString(economyRate)
        parcel.writeString(average)
        parcel.writeString(scoringRegion)
        parcel.writeString(battingHand)
        parcel.writeString(bowlingStyle)
        parcel.writeString(mostProductiveShot)
        parcel.writeValue(isPlayerPro)
        parcel.writeValue(isPlayingSquad)
        parcel.writeList(outDataList as List<*>?)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These accessors are named after the "4s", "6s" and "0s" JSON keys. Each one only reads or
     * replaces the matching fours, sixes or dots field.
     */
    fun get4s(): Int? {
        return fours
    }

    fun get6s(): Int? {
        return sixes
    }

    fun get_0s(): Int? {
        return dots
    }

    fun set4s(value: Int?) {
        this.fours = value
    }

    // Custom setter for '6s'
    fun set6s(value: Int?) {
        this.sixes = value
    }

    // Custom setter for '0s'
    fun set_0s(value: Int?) {
        this.dots = value
    }


    /**
     * The companion is named CREATOR, which Kotlin exposes as a static field of that name on
     * TopBatsman. Android looks up that field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TopBatsman> {
        override fun createFromParcel(parcel: Parcel): TopBatsman {
            return TopBatsman(parcel)
        }

        /**
         * Creates an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<TopBatsman?> {
            return arrayOfNulls(size)
        }
    }
}
