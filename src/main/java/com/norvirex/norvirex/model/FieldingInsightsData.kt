/*
 * Carries one fielding insight row: player, bowler and batsman identities, plus text about a drop,
 * catch, lost or saved runs, with the overs and scores at which it happened, as parsed by Gson
 * from snake_case JSON keys. Ids default to -1, isPro to 0 and text fields to an empty string.
 * Gson leaves these defaults in place when a key is absent, because it builds the object through
 * the no-argument constructor. The Parcel constructor and writeToParcel move all 29 fields as
 * boxed values in one fixed sequence that differs from declaration order, so the two lists must
 * change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FieldingInsightsData() : Parcelable {

    /**
     * Stays -1 when the JSON has no player_id key. Because the type is nullable, an explicit JSON
     * null sets it to null instead.
     */
    @Expose
    @SerializedName("player_id")
    var playerId: Int? = -1

    @Expose
    @SerializedName("player_name")
    var playerName: String? = ""

    @Expose
    @SerializedName("bowler_player_id")
    var bowlerPlayerId: Int? = -1

    @Expose
    @SerializedName("bowler_name")
    var bowlerName: String? = ""

    @Expose
    @SerializedName("batsman_id")
    var batsmanId: Int? = -1

    @Expose
    @SerializedName("batsman_name")
    var batsmanName: String? = ""

    @Expose
    @SerializedName("inning_title")
    var inningTitle: String? = ""

    /**
     * Held as an Int rather than a Boolean, so the is_pro value arrives as a number, and the field
     * keeps 0 when the key is missing.
     */
    @Expose
    @SerializedName("is_pro")
    var isPro: Int? = 0

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = ""

    @Expose
    @SerializedName("dropped_by")
    var droppedBy: String? = ""

    @Expose
    @SerializedName("caught_by")
    var caughtBy: String? = ""

    @Expose
    @SerializedName("lost_by")
    var lostBy: String? = ""

    @Expose
    @SerializedName("runs_saved_by")
    var runsSavedBy: String? = ""

    @Expose
    @SerializedName("region")
    var region: String? = ""

    @Expose
    @SerializedName("dropped_at_text")
    var droppedAtText: String? = ""

    @Expose
    @SerializedName("dropped_at_overs")
    var droppedAtOvers: String? = ""

    @Expose
    @SerializedName("dropped_at_score")
    var droppedAtScore: String? = ""

    @Expose
    @SerializedName("dropped_at_team_score")
    var droppedAtTeamScore: String? = ""

    @Expose
    @SerializedName("last_at_text")
    var lastAtText: String? = ""

    @Expose
    @SerializedName("last_at_overs")
    var lastAtOvers: String? = ""

    @Expose
    @SerializedName("last_at_score")
    var lastAtScore: String? = ""

    @Expose
    @SerializedName("last_at_team_score")
    var lastAtTeamScore: String? = ""

    @Expose
    @SerializedName("statement")
    var statement: String? = ""

    @Expose
    @SerializedName("lost_at_text")
    var lostAtText: String? = ""

    @Expose
    @SerializedName("lost_at_overs")
    var lostAtOvers: String? = ""

    @Expose
    @SerializedName("runs_lost")
    var runsLost: String? = ""

    @Expose
    @SerializedName("saved_at_text")
    var savedAtText: String? = ""

    @Expose
    @SerializedName("saved_at_overs")
    var savedAtOvers: String? = ""

    @Expose
    @SerializedName("runs_saved")
    var runsSaved: String? = ""


    /**
     * Calls this() first, so the defaults are set and then overwritten by each read, including
     * with null where a null was written. The reads follow writeToParcel's order exactly, not
     * declaration order. For example, bowlerPlayerId is the 11th value and batsmanId the 28th.
     * Reading one slot out of step would cast a String into an Int field and throw
     * ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        inningTitle = parcel.readValue(String::class.java.classLoader) as String?
        isPro = parcel.readValue(Int::class.java.classLoader) as Int?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        droppedBy = parcel.readValue(String::class.java.classLoader) as String?
        caughtBy = parcel.readValue(String::class.java.classLoader) as String?
        lostBy = parcel.readValue(String::class.java.classLoader) as String?
        runsSavedBy = parcel.readValue(String::class.java.classLoader) as String?
        region = parcel.readValue(String::class.java.classLoader) as String?
        bowlerPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlerName = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtText = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtScore = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtTeamScore = parcel.readValue(String::class.java.classLoader) as String?
        lastAtText = parcel.readValue(String::class.java.classLoader) as String?
        lastAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        lastAtScore = parcel.readValue(String::class.java.classLoader) as String?
        lastAtTeamScore = parcel.readValue(String::class.java.classLoader) as String?
        statement = parcel.readValue(String::class.java.classLoader) as String?
        lostAtText = parcel.readValue(String::class.java.classLoader) as String?
        lostAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        runsLost = parcel.readValue(String::class.java.classLoader) as String?
        savedAtText = parcel.readValue(String::class.java.classLoader) as String?
        savedAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        runsSaved = parcel.readValue(String::class.java.classLoader) as String?
        batsmanId = parcel.readValue(Int::class.java.classLoader) as Int?
        batsmanName = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Writes each field with writeValue, which stores a type tag before the value, so nulls and
     * boxed Ints survive the round trip. Adding a field means appending it here and reading it at
     * the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeValue(playerName)
        parcel.writeValue(inningTitle)
        parcel.writeValue(isPro)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(droppedBy)
        parcel.writeValue(caughtBy)
        parcel.writeValue(lostBy)
        parcel.writeValue(runsSavedBy)
        parcel.writeValue(region)
        parcel.writeValue(bowlerPlayerId)
        parcel.writeValue(bowlerName)
        parcel.writeValue(droppedAtText)
        parcel.writeValue(droppedAtOvers)
        parcel.writeValue(droppedAtScore)
        parcel.writeValue(droppedAtTeamScore)
        parcel.writeValue(lastAtText)
        parcel.writeValue(lastAtOvers)
        parcel.writeValue(lastAtScore)
        parcel.writeValue(lastAtTeamScore)
        parcel.writeValue(statement)
        parcel.writeValue(lostAtText)
        parcel.writeValue(lostAtOvers)
        parcel.writeValue(runsLost)
        parcel.writeValue(savedAtText)
        parcel.writeValue(savedAtOvers)
        parcel.writeValue(runsSaved)
        // batsmanId and batsmanName go last, after runsSaved, even though they are declared near
        // the top of the class.
        parcel.writeValue(batsmanId)
        parcel.writeValue(batsmanName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FieldingInsightsData> {
        override fun createFromParcel(parcel: Parcel): FieldingInsightsData {
            return FieldingInsightsData(parcel)
        }

        override fun newArray(size: Int): Array<FieldingInsightsData?> {
            return arrayOfNulls(size)
        }
    }

}
