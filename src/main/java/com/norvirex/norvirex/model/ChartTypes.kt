/*
 * Holds fourteen nullable integer values that Gson fills from snake_case JSON keys, and carries
 * them across Android Parcel boundaries. Gson sets each property through its @SerializedName key.
 * writeToParcel flattens the properties into a Parcel in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Every property starts
 * at 0, so a key missing from the JSON leaves 0, while an explicit JSON null stays null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChartTypes() : Parcelable {

    @SerializedName("out_type")
    @Expose
    var outType: Int? = 0

    @SerializedName("out_between_runs")
    @Expose
    var outBetweenRuns: Int? = 0

    @SerializedName("types_of_wicket")
    @Expose
    var typesOfWicket: Int? = 0

    @SerializedName("extras")
    @Expose
    var extras: Int? = 0

    @SerializedName("toss")
    @Expose
    var toss: Int? = 0

    @SerializedName("avg_runs")
    @Expose
    var averageRuns: Int? = 0

    @SerializedName("quick_upcoming_insights")
    @Expose
    var quickUpcomingInsights: Int? = 0

    @SerializedName("quick_past_insights")
    @Expose
    var quickPastInsights: Int? = 0

    @SerializedName("attacking_batsmen")
    @Expose
    var attackingBatsmen: Int? = 0

    @SerializedName("wicket_taking_bowler")
    @Expose
    var wicketTakingBowler: Int? = 0

    /**
     * Only the annotation decides the JSON key (win_ratio here, avg_score below), so renaming the
     * Kotlin property leaves the mapping unchanged.
     */
    @SerializedName("win_ratio")
    @Expose
    var tournamentWinRatio: Int? = 0

    @SerializedName("avg_score")
    @Expose
    var tournamentAvgScore: Int? = 0

    @SerializedName("ground_win_ratio")
    @Expose
    var groundWinRatio: Int? = 0

    @SerializedName("ground_avg_score")
    @Expose
    var groundAvgScore: Int? = 0

    /**
     * Parcel entries are positional, so this read order must match writeToParcel exactly; adding a
     * field to one side only would shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        // The cast is to nullable Int, so a field set to null before parceling is read back as null.
        outType = parcel.readValue(Int::class.java.classLoader) as Int?
        outBetweenRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        typesOfWicket = parcel.readValue(Int::class.java.classLoader) as Int?
        extras = parcel.readValue(Int::class.java.classLoader) as Int?
        toss = parcel.readValue(Int::class.java.classLoader) as Int?
        averageRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        quickUpcomingInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        quickPastInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        attackingBatsmen = parcel.readValue(Int::class.java.classLoader) as Int?
        wicketTakingBowler = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentWinRatio = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentAvgScore = parcel.readValue(Int::class.java.classLoader) as Int?
        groundWinRatio = parcel.readValue(Int::class.java.classLoader) as Int?
        groundAvgScore = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue tags each entry with its type, which lets both Int and null values round-trip
     * through the constructor's readValue calls.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(outType)
        dest.writeValue(outBetweenRuns)
        dest.writeValue(typesOfWicket)
        dest.writeValue(extras)
        dest.writeValue(toss)
        dest.writeValue(averageRuns)
        dest.writeValue(quickUpcomingInsights)
        dest.writeValue(quickPastInsights)
        dest.writeValue(attackingBatsmen)
        dest.writeValue(wicketTakingBowler)
        dest.writeValue(tournamentWinRatio)
        dest.writeValue(tournamentAvgScore)
        dest.writeValue(groundWinRatio)
        dest.writeValue(groundAvgScore)
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ChartTypes> {
        override fun createFromParcel(parcel: Parcel): ChartTypes {
            return ChartTypes(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ChartTypes?> {
            return arrayOfNulls(size)
        }
    }

}
