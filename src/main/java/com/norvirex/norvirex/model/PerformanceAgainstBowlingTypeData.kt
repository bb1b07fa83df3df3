/*
 * Holds performance figures against one bowling type: average, strike rate, wickets, dismissal
 * type, and pace and spin values. Gson reads them from JSON as strings, and the object moves
 * between Android components as a Parcelable. Every property is non-null and defaults to an empty
 * string. The Parcel constructor casts each value it reads to a non-null String, so it depends on
 * writeToParcel having written seven strings in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances through this no-argument constructor, so any key missing from the JSON
 * leaves an empty string rather than null.
 */
class PerformanceAgainstBowlingTypeData() : Parcelable {
    @SerializedName("bowling_type")
    @Expose
    var bowlingType: String = ""

    @SerializedName("average")
    @Expose
    var average: String = ""

    @SerializedName("strike_rate")
    @Expose
    var strikeRate: String = ""

    @SerializedName("wicket")
    @Expose
    var wicket: String = ""

    @SerializedName("dismiss_type")
    @Expose
    var dismissType: String = ""

    /**
     * PACE and SPIN are uppercase keys, unlike the snake_case keys above, and they must match the
     * JSON exactly.
     */
    @SerializedName("PACE")
    @Expose
    var pace: String = ""

    @SerializedName("SPIN")
    @Expose
    var spin: String = ""

    /**
     * These casts are to a non-null String, so a null in the parcel makes the read throw. The
     * order must match writeToParcel value for value.
     */
    constructor(parcel: Parcel) : this() {
        bowlingType = parcel.readValue(String::class.java.classLoader) as String
        average = parcel.readValue(String::class.java.classLoader) as String
        strikeRate = parcel.readValue(String::class.java.classLoader) as String
        wicket = parcel.readValue(String::class.java.classLoader) as String
        dismissType = parcel.readValue(String::class.java.classLoader) as String
        pace = parcel.readValue(String::class.java.classLoader) as String
        spin = parcel.readValue(String::class.java.classLoader) as String
    }

    /**
     * Each string is written with a type tag. The seven writes here must stay in step with the
     * seven reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bowlingType)
        parcel.writeValue(average)
        parcel.writeValue(strikeRate)
        parcel.writeValue(wicket)
        parcel.writeValue(dismissType)
        parcel.writeValue(pace)
        parcel.writeValue(spin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAgainstBowlingTypeData> {
        override fun createFromParcel(parcel: Parcel): PerformanceAgainstBowlingTypeData {
            return PerformanceAgainstBowlingTypeData(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceAgainstBowlingTypeData?> {
            return arrayOfNulls(size)
        }
    }

}
