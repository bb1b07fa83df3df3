/*
 * Describes one player as sent in JSON: team and match ids, name, skill, role, bowling and batting
 * details, photo, how_to_out text and several integer flags. It also has resourceId and colorName,
 * which have no JSON key. Gson fills the annotated properties, and two secondary constructors
 * build partial items in code. The Parcelable part writes and reads all 24 properties so an item
 * can be passed between Android components.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerDataItem() : Parcelable {
    @SerializedName("team_id")
    @Expose
    var teamId: Int? = 0

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = 0

    @SerializedName("player_name")
    @Expose
    var playerName: String? = ""

    @SerializedName("player_skill")
    @Expose
    var playerSkill: String? = ""

    @SerializedName("player_role")
    @Expose
    var playerRole: String? = ""

    @SerializedName("playing_role_id")
    @Expose
    var playingRoleId: String? = ""

    @SerializedName("bowling_type")
    @Expose
    var bowlingType: String? = ""

    @SerializedName("bowling_type_id")
    @Expose
    var bowlingTypeId: String? = ""

    @SerializedName("bowling_type_code")
    @Expose
    var bowlingTypeCode: String? = ""

    @SerializedName("batting_hand")
    @Expose
    var battingHand: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("how_to_out")
    @Expose
    var howToOut: String? = ""

    @SerializedName("is_playing_squad")
    @Expose
    var isPlayingSquad: Int? = 0

    var resourceId: Int? = 0
    var colorName: String? = ""

    /**
     * From here down, properties default to null rather than 0 or "", so even a freshly
     * constructed item can hold null in them.
     */
    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("is_captain")
    @Expose
    var isCaptain: Int? = null

    @SerializedName("is_wicketkeeper")
    @Expose
    var isWicketkeeper: Int? = null

    @SerializedName("is_substitute")
    @Expose
    var isSubstitute: Int? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null

    @SerializedName("association_tag")
    @Expose
    var associationTag: String? = null

    @SerializedName("suggestion_type")
    @Expose
    var suggestionType: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    /**
     * Sets only the two ids and the name. Every other property keeps its default, so colorName
     * stays "" and matchId stays null.
     */
    constructor(teamId: Int?, playerId: Int?, playerName: String?) : this() {
        this.teamId = teamId
        this.playerId = playerId
        this.playerName = playerName
    }

    /**
     * Sets only the name and colorName. teamId and playerId keep their default of 0, and the
     * null-defaulted properties stay null.
     */
    constructor(playerName: String?, colorName: String?) : this() {
        this.playerName = playerName
        this.colorName = colorName
    }

    /**
     * Each readValue reads one value that writeToParcel wrote, in the same order. Reading one out
     * of place would put a value into the wrong property or fail the cast.
     */
    constructor(parcel: Parcel) : this() {
        // These default to 0 or "", but JSON may still leave them null, so they are cast to
        // nullable types.
        teamId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        playerId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        playerSkill = parcel.readValue(String::class.java.classLoader) as String?
        playerRole = parcel.readValue(String::class.java.classLoader) as String?
        playingRoleId = parcel.readValue(String::class.java.classLoader) as String?
        bowlingType = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeId = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeCode = parcel.readValue(String::class.java.classLoader) as String?
        battingHand = parcel.readValue(String::class.java.classLoader) as String?
        colorName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        isCaptain = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isWicketkeeper = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isSubstitute = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isPlayingSquad = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isPlayerPro = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        associationTag = parcel.readValue(String::class.java.classLoader) as String?
        suggestionType = parcel.readValue(String::class.java.classLoader) as String?
        color = parcel.readValue(String::class.java.classLoader) as String?
        howToOut = parcel.readValue(String::class.java.classLoader) as String?
        resourceId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
    }

    /**
     * Writes 24 values in a fixed order that differs from declaration order. colorName sits
     * between battingHand and profilePhoto, isPlayingSquad follows isSubstitute, and howToOut and
     * resourceId come last. writeValue tags each value's type, so nulls survive the round trip. A
     * new property must be added at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamId)
        dest.writeValue(playerId)
        dest.writeValue(playerName)
        dest.writeValue(playerSkill)
        dest.writeValue(playerRole)
        dest.writeValue(playingRoleId)
        dest.writeValue(bowlingType)
        dest.writeValue(bowlingTypeId)
        dest.writeValue(bowlingTypeCode)
        dest.writeValue(battingHand)
        dest.writeValue(colorName)
        dest.writeValue(profilePhoto)
        dest.writeValue(matchId)
        dest.writeValue(teamName)
        dest.writeValue(isCaptain)
        dest.writeValue(isWicketkeeper)
        dest.writeValue(isSubstitute)
        dest.writeValue(isPlayingSquad)
        dest.writeValue(isPlayerPro)
        dest.writeValue(associationTag)
        dest.writeValue(suggestionType)
        dest.writeValue(color)
        dest.writeValue(howToOut)
        dest.writeValue(resourceId)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable mechanism looks up to rebuild items and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PlayerDataItem> {
        override fun createFromParcel(parcel: Parcel): PlayerDataItem {
            return PlayerDataItem(parcel)
        }

        override fun newArray(size: Int): Array<PlayerDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
