/*
 * Describes one cell of the captaincy grid: a bowler and a batsman, each by id and name, plus a
 * suggestion type and a colour string. Gson reads it from JSON, and it is passed between Android
 * components as a Parcelable. All six fields are nullable and go through writeValue and readValue
 * in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptaincyGridPlayerData() : Parcelable {

    @SerializedName("bowler_id")
    @Expose
    var bowlerId: Int? = null
    @SerializedName("bowler_name")
    @Expose
    var bowlerName: String? = null
    @SerializedName("batsman_id")
    @Expose
    var batsmanId: Int? = null
    @SerializedName("batsman_name")
    @Expose
    var batsmanName: String? = null
    @SerializedName("suggestion_type")
    @Expose
    var suggestionType: String? = null
    @SerializedName("color")
    @Expose
    var color: String? = null

    /**
     * Reads the fields in the order writeToParcel wrote them. Because writeValue tags each value
     * with its type, a missing id is restored as null rather than 0.
     */
    constructor(parcel: Parcel) : this() {
        bowlerId = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlerName = parcel.readValue(String::class.java.classLoader) as String?
        batsmanId = parcel.readValue(Int::class.java.classLoader) as Int?
        batsmanName = parcel.readValue(String::class.java.classLoader) as String?
        suggestionType = parcel.readValue(String::class.java.classLoader) as String?
        color = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(bowlerId)
        dest.writeValue(bowlerName)
        dest.writeValue(batsmanId)
        dest.writeValue(batsmanName)
        dest.writeValue(suggestionType)
        dest.writeValue(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR supplies the static field that the Parcelable contract requires.
     */
    companion object CREATOR : Parcelable.Creator<CaptaincyGridPlayerData> {
        override fun createFromParcel(parcel: Parcel): CaptaincyGridPlayerData {
            return CaptaincyGridPlayerData(parcel)
        }

        override fun newArray(size: Int): Array<CaptaincyGridPlayerData?> {
            return arrayOfNulls(size)
        }
    }
}
