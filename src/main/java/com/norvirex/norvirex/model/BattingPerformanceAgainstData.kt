/*
 * Carries one row of a batsman's record against a bowling type: runs, average, strike rate,
 * boundaries and dismissals. Gson reads it from JSON, and it is parcelled with
 * writeValue/readValue, so each field is written together with a tag for its type.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingPerformanceAgainstData() : Parcelable {
    @Expose
    @SerializedName(value = "bowling_type")
    var bowlingType: String? = ""

    @Expose
    @SerializedName(value = "runs")
    var runs: Int? = -1

    @Expose
    @SerializedName(value = "average")
    var average: Double? = 0.0

    @Expose
    @SerializedName(value = "strike_rate")
    var strikeRate: Double? = 0.0

    /**
     * The JSON keys 4s and 6s begin with a digit and cannot be Kotlin property names, so
     * SerializedName maps them onto fours and sixes.
     */
    @Expose
    @SerializedName(value = "4s")
    var fours: Int? = 0

    @Expose
    @SerializedName(value = "6s")
    var sixes: Int? = 0

    @Expose
    @SerializedName(value = "outs")
    var outs: Int? = 0

    /**
     * Reads the seven values back in the order writeToParcel wrote them, from bowlingType first to
     * outs last. Any reordering on one side must be mirrored on the other, or values land in the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        parcel.run {
            bowlingType = readValue(String::class.java.classLoader) as String
            runs = readValue(Int::class.java.classLoader) as Int
            average = readValue(Double::class.java.classLoader) as Double
            strikeRate = readValue(Double::class.java.classLoader) as Double
            fours = readValue(Int::class.java.classLoader) as Int
            sixes = readValue(Int::class.java.classLoader) as Int
            outs = readValue(Int::class.java.classLoader) as Int
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(bowlingType)
            writeValue(runs)
            writeValue(average)
            writeValue(strikeRate)
            writeValue(fours)
            writeValue(sixes)
            writeValue(outs)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BattingPerformanceAgainstData> {
        override fun createFromParcel(parcel: Parcel): BattingPerformanceAgainstData {
            return BattingPerformanceAgainstData(parcel)
        }

        override fun newArray(size: Int): Array<BattingPerformanceAgainstData?> {
            return arrayOfNulls(size)
        }
    }
}
