/*
 * Holds one highlight entry that Gson decodes from the JSON keys named in @SerializedName:
 * single-player batting and bowling figures, two-player figures for players A and B, team names,
 * and run or over ranges. Every property is nullable, so a key missing from the JSON leaves that
 * property null. As a MultiItemEntity it reports itemTypeId through getItemType. As a Parcelable,
 * writeToParcel and the Parcel constructor move the same 49 properties in one fixed order, and the
 * companion's CREATOR rebuilds instances from that Parcel. itemTypeId and itemTypeName are not in
 * that order, so a copy read back from a Parcel has itemTypeId 0 and an empty itemTypeName.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor gives Gson and newInstance an object with every property at its
 * default, and the Parcel constructor delegates to it before it assigns anything.
 */
class HighlightsPlayerData() : Parcelable, MultiItemEntity {
    var  itemTypeId: Int = 0
    override fun getItemType() = this.itemTypeId

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsPlayerData> = object : Parcelable.Creator<HighlightsPlayerData> {
            override fun createFromParcel(parcel: Parcel) = HighlightsPlayerData(parcel)
            // The slots of the returned array stay null until the caller fills them.
            override fun newArray(size: Int): Array<HighlightsPlayerData?> = arrayOfNulls(size)
        }

        /**
         * This does the same as calling the empty constructor, so every property starts null, 0 or
         * empty.
         */
        fun newInstance(): HighlightsPlayerData = HighlightsPlayerData()
    }
    /**
     * These constants are instance properties, not companion members, so reading one needs an
     * object; for example, newInstance().TYPE_DUO is 3. The values run from 1 to 10 with no gaps.
     */
    val TYPE_BATTING = 1;
    val TYPE_BOWLING = 2;
    val TYPE_DUO = 3;
    val TYPE_FASTEST_FIFTY = 4;
    val TYPE_FASTEST_CENTURY = 5;
    val TYPE_MOST_RUNS_GIVEN = 6;
    val TYPE_MOST_RUNS_SCORED = 7;
    val TYPE_TEAM_MOST_RUNS_SCORED = 8;
    val TYPE_TEAM_FASTEST_FIFTY = 9;
    val TYPE_TEAM_FASTEST_CENTURY = 10;
    /**
     * This starts as an empty string and, like itemTypeId, is left out of both Parcel methods.
     */
    var itemTypeName: String = "";

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("runs")
    @Expose
    var runs: Int? = null


    @SerializedName("balls")
    @Expose
    var balls: Int? = null

    /**
     * The JSON key is the upper-case "SR", and the value is stored as text. Gson's String adapter
     * also accepts a JSON number here and stores the number's text.
     */
    @SerializedName("SR")
    @Expose
    var sr: String? = null

    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    @SerializedName("wickets")
    @Expose
    var wickets: Int? = null

    /**
     * These keys begin with a digit, which a Kotlin identifier cannot, so the property names
     * differ from the keys.
     */
    @SerializedName("4s")
    @Expose
    var fours: Int? = null

    @SerializedName("6s")
    @Expose
    var sixes: Int? = null

    @SerializedName("maidens")
    @Expose
    var maidens: Int? = null


    /**
     * This is the only Float property. The Parcel constructor reads it with a Float cast, which
     * matches the Float tag that writeValue stores.
     */
    @SerializedName("economy")
    @Expose
    var economy: Float? = null

    @SerializedName("inning")
    @Expose
    var inning: Int? = null

    @SerializedName("for_wicket")
    @Expose
    var forWicket: String? = null

    @SerializedName("player_a_id")
    @Expose
    var playerAId: Int? = null

    @SerializedName("player_b_id")
    @Expose
    var playerBId: Int? = null

    @SerializedName("player_a_name")
    @Expose
    var playerAName: String? = null

    @SerializedName("player_b_name")
    @Expose
    var playerBName: String? = null

    @SerializedName("player_a_runs")
    @Expose
    var playerARuns: Int? = null


    @SerializedName("player_b_runs")
    @Expose
    var playerBRuns: Int? = null


    @SerializedName("player_a_balls")
    @Expose
    var playerABalls: Int? = null

    @SerializedName("player_b_balls")
    @Expose
    var playerBBalls: Int? = null

    @SerializedName("player_a_total_runs")
    @Expose
    var playerATotalRuns: Int? = null


    @SerializedName("player_b_total_runs")
    @Expose
    var playerBTotalRuns: Int? = null


    @SerializedName("player_a_total_balls")
    @Expose
    var playerATotalBalls: Int? = null

    @SerializedName("player_b_total_balls")
    @Expose
    var playerBTotalBalls: Int? = null

    @SerializedName("player_a_profile_photo")
    @Expose
    var playerAProfilePhoto: String? = null

    @SerializedName("player_b_profile_photo")
    @Expose
    var playerBProfilePhoto: String? = null

    /**
     * This flag is held as an Int rather than a Boolean, so callers compare the number themselves;
     * isPlayerBPro and isPlayerPro work the same way.
     */
    @SerializedName("is_player_a_pro")
    @Expose
    var isPlayerAPro: Int? = null

    @SerializedName("is_player_b_pro")
    @Expose
    var isPlayerBPro: Int? = null

    @SerializedName("from_run")
    @Expose
    var fromRun: String? = null

    @SerializedName("to_run")
    @Expose
    var toRun: String? = null

    @SerializedName("from_over")
    @Expose
    var fromOver: String? = null

    @SerializedName("to_over")
    @Expose
    var toOver: String? = null

    @SerializedName("match_over")
    @Expose
    var matchOver: String? = null

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = null

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null

    @SerializedName("extras")
    @Expose
    var extras: String? = null

    @SerializedName("scoring_region")
    @Expose
    var scoringRegion: String? = null

    @SerializedName("batting_hand")
    @Expose
    var battingHand: String? = null

    @SerializedName("bowling_style")
    @Expose
    var bowlingStyle: String? = null

    @SerializedName("wicket_type")
    @Expose
    var wicketType: String? = null

    var title: String? = null
    var extraNote: String? = null

    // Reads values in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this() {
        // readValue returns the value together with the type tag that writeValue stored, null
        // included, so each cast must match what was written at that position. Reading in any
        // order other than writeToParcel's puts values into the wrong properties or fails on a
        // cast. For example, swapping the name and runs lines would try to cast a String to Int.
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        runs = parcel.readValue(Int::class.java.classLoader) as Int?
        balls = parcel.readValue(Int::class.java.classLoader) as Int?
        sr = parcel.readValue(String::class.java.classLoader) as String?
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        overs = parcel.readValue(String::class.java.classLoader) as String?
        wickets = parcel.readValue(Int::class.java.classLoader) as Int?
        fours = parcel.readValue(Int::class.java.classLoader) as Int?
        sixes = parcel.readValue(Int::class.java.classLoader) as Int?
        maidens = parcel.readValue(Int::class.java.classLoader) as Int?
        economy = parcel.readValue(Float::class.java.classLoader) as Float?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        forWicket = parcel.readValue(String::class.java.classLoader) as String?
        playerAId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerAName = parcel.readValue(String::class.java.classLoader) as String?
        playerBName = parcel.readValue(String::class.java.classLoader) as String?
        playerARuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerABalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerATotalRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBTotalRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerATotalBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBTotalBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerAProfilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        playerBProfilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        isPlayerAPro = parcel.readValue(Int::class.java.classLoader) as Int?
        isPlayerBPro = parcel.readValue(Int::class.java.classLoader) as Int?
        fromRun = parcel.readValue(String::class.java.classLoader) as String?
        toRun = parcel.readValue(String::class.java.classLoader) as String?
        fromOver = parcel.readValue(String::class.java.classLoader) as String?
        toOver = parcel.readValue(String::class.java.classLoader) as String?
        matchOver = parcel.readValue(String::class.java.classLoader) as String?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as Int?
        extras = parcel.readValue(String::class.java.classLoader) as String?
        scoringRegion = parcel.readValue(String::class.java.classLoader) as String?
        battingHand = parcel.readValue(String::class.java.classLoader) as String?
        bowlingStyle = parcel.readValue(String::class.java.classLoader) as String?
        wicketType = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        extraNote = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue prefixes every value with a type tag, so null and non-null values both come back
     * intact. A new property must go at the same position here and in the Parcel constructor. The
     * flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchId)
        parcel.writeValue(playerId)
        parcel.writeValue(name)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(logo)
        parcel.writeValue(runs)
        parcel.writeValue(balls)
        parcel.writeValue(sr)
        parcel.writeValue(teamId)
        parcel.writeValue(teamName)
        parcel.writeValue(overs)
        parcel.writeValue(wickets)
        parcel.writeValue(fours)
        parcel.writeValue(sixes)
        parcel.writeValue(maidens)
        parcel.writeValue(economy)
        parcel.writeValue(inning)
        parcel.writeValue(forWicket)
        parcel.writeValue(playerAId)
        parcel.writeValue(playerBId)
        parcel.writeValue(playerAName)
        parcel.writeValue(playerBName)
        parcel.writeValue(playerARuns)
        parcel.writeValue(playerBRuns)
        parcel.writeValue(playerABalls)
        parcel.writeValue(playerBBalls)
        parcel.writeValue(playerATotalRuns)
        parcel.writeValue(playerBTotalRuns)
        parcel.writeValue(playerATotalBalls)
        parcel.writeValue(playerBTotalBalls)
        parcel.writeValue(playerAProfilePhoto)
        parcel.writeValue(playerBProfilePhoto)
        parcel.writeValue(isPlayerAPro)
        parcel.writeValue(isPlayerBPro)
        parcel.writeValue(fromRun)
        parcel.writeValue(toRun)
        parcel.writeValue(fromOver)
        parcel.writeValue(toOver)
        parcel.writeValue(matchOver)
        parcel.writeValue(teamAName)
        parcel.writeValue(teamBName)
        parcel.writeValue(isPlayerPro)
        parcel.writeValue(extras)
        parcel.writeValue(scoringRegion)
        parcel.writeValue(battingHand)
        parcel.writeValue(bowlingStyle)
        parcel.writeValue(wicketType)
        parcel.writeValue(title)
        parcel.writeValue(extraNote)
    }

    /**
     * Returning 0 says the Parcel carries no file descriptors, which matches a class that holds
     * only numbers and strings.
     */
    override fun describeContents(): Int {
        return 0
    }
}
