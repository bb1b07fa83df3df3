/*
 * Holds one delivery's wagon-wheel record as mapped by Gson from JSON keys, and moves it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel are mirror images:
 * each writes or reads the same 24 values in the same fixed order, and CREATOR calls the
 * constructor when a Parcel is unpacked. The no-argument constructor is the one used when building
 * an item by hand.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WagonWheelDataItem : Parcelable {
    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null
    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null
    @SerializedName("inning")
    @Expose
    var inning: Int? = null
    @SerializedName("bat_player_id")
    @Expose
    var batPlayerId: Int? = null
    @SerializedName("bowl_player_id")
    @Expose
    var bowlPlayerId: Int? = null
    @SerializedName("run")
    @Expose
    var run: Int? = null
    @SerializedName("extra_run")
    @Expose
    var extraRun: Int? = null
    @SerializedName("extra_type_run")
    @Expose
    var extraTypeRun: Int? = null
    @SerializedName("is_boundary")
    @Expose
    var isBoundary: Int? = null
    @SerializedName("is_out")
    @Expose
    var isOut: Int? = null
    @SerializedName("wagon_part")
    @Expose
    var wagonPart: String? = null
    @SerializedName("wagon_degrees")
    @Expose
    var wagonDegrees: String? = null
    @SerializedName("wagon_percentage")
    @Expose
    var wagonPercentage: String? = null
    @SerializedName("wagon_height")
    @Expose
    var wagonHeight: String? = null
    @SerializedName("over")
    @Expose
    var over: String? = null
    @SerializedName("bowling_type_code")
    @Expose
    var bowlingTypeCode: String? = null
    @SerializedName("bowling_type_id")
    @Expose
    var bowlingTypeId: String? = null
    @SerializedName("bowling_type_name")
    @Expose
    var bowlingTypeName: String? = null
    @SerializedName("batting_hand")
    @Expose
    var battingHand: String? = null
    /**
     * Unlike the nullable fields above, which start at null, these five start at 0. When Gson
     * builds the item through the no-argument constructor, a missing key therefore reads as 0
     * rather than null.
     */
    @SerializedName("dc_player_id")
    @Expose
    var dcPlayerId: Int? = 0
    @SerializedName("rm_player_id")
    @Expose
    var rmPlayerId: Int? = 0
    @SerializedName("rs_player_id")
    @Expose
    var rsPlayerId: Int? = 0
    @SerializedName("is_brilliant_catch")
    @Expose
    var isBrilliantCatch: Int? = 0
    @SerializedName("shot_type_id")
    @Expose
    var shotTypeId: Int? = 0

    /**
     * Reads values back strictly by position, not by name, so this order must match writeToParcel
     * exactly. Swapping two lines, or adding a field on one side only, shifts every later value
     * and can throw a ClassCastException on the cast. readValue restores a null that writeValue
     * recorded, so absent fields come back as null.
     */
    constructor(`in`: Parcel) {
        this.matchId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.teamId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.inning = `in`.readValue(Int::class.java.classLoader) as Int?
        this.batPlayerId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.bowlPlayerId = `in`.readValue(Int::class.java.classLoader) as Int?
        this.run = `in`.readValue(Int::class.java.classLoader) as Int?
        this.extraRun = `in`.readValue(Int::class.java.classLoader) as Int?
        this.extraTypeRun = `in`.readValue(Int::class.java.classLoader) as Int?
        this.isBoundary = `in`.readValue(Int::class.java.classLoader) as Int?
        this.isOut = `in`.readValue(Int::class.java.classLoader) as Int?
        this.wagonPart = `in`.readValue(String::class.java.classLoader) as String?
        this.wagonDegrees = `in`.readValue(String::class.java.classLoader) as String?
        this.wagonPercentage = `in`.readValue(String::class.java.classLoader) as String?
        this.wagonHeight = `in`.readValue(String::class.java.classLoader) as String?
        this.over = `in`.readValue(String::class.java.classLoader) as String?
        this.bowlingTypeCode = `in`.readValue(String::class.java.classLoader) as String?
        this.bowlingTypeId = `in`.readValue(String::class.java.classLoader) as String?
        this.bowlingTypeName = `in`.readValue(String::class.java.classLoader) as String?
        this.battingHand = `in`.readValue(String::class.java.classLoader) as String?
        this.dcPlayerId = `in`.readValue(String::class.java.classLoader) as Int?
        this.rmPlayerId = `in`.readValue(String::class.java.classLoader) as Int?
        this.rsPlayerId = `in`.readValue(String::class.java.classLoader) as Int?
        this.isBrilliantCatch = `in`.readValue(String::class.java.classLoader) as Int?
        this.shotTypeId = `in`.readValue(String::class.java.classLoader) as Int?
    }

    /**
     * writeValue tags each entry with its type and also handles null, which keeps the nullable Int
     * and String fields intact. Any new field must be added at the same position here and in the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchId)
        dest.writeValue(teamId)
        dest.writeValue(inning)
        dest.writeValue(batPlayerId)
        dest.writeValue(bowlPlayerId)
        dest.writeValue(run)
        dest.writeValue(extraRun)
        dest.writeValue(extraTypeRun)
        dest.writeValue(isBoundary)
        dest.writeValue(isOut)
        dest.writeValue(wagonPart)
        dest.writeValue(wagonDegrees)
        dest.writeValue(wagonPercentage)
        dest.writeValue(wagonHeight)
        dest.writeValue(over)
        dest.writeValue(bowlingTypeCode)
        dest.writeValue(bowlingTypeId)
        dest.writeValue(bowlingTypeName)
        dest.writeValue(battingHand)
        dest.writeValue(dcPlayerId)
        dest.writeValue(rmPlayerId)
        dest.writeValue(rsPlayerId)
        dest.writeValue(isBrilliantCatch)
        dest.writeValue(shotTypeId)
    }

    /**
     * Gives Gson and callers a way to create an empty item whose properties hold only their
     * initializers.
     */
    constructor() {}

    /**
     * Returns 0 because the item writes no file descriptors into the Parcel.
     */
    open override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
     * Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WagonWheelDataItem> {
        override fun createFromParcel(parcel: Parcel): WagonWheelDataItem {
            return WagonWheelDataItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; the framework fills the
         * slots itself.
         */
        override fun newArray(size: Int): Array<WagonWheelDataItem?> {
            return arrayOfNulls(size)
        }
    }


}
