/*
 * Holds the tournament insight sections that Gson fills from JSON keys such as
 * "spin_vs_pace_data". It also lets Android pass the whole object between components as a
 * Parcelable. writeToParcel stores the nine sections in a fixed order, and the Parcel constructor
 * reads them back in that same order, so both lists must change together. Any section may be null,
 * whether its JSON key was absent or a null was written to the Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentInsights()  : Parcelable{

    @Expose
    @SerializedName("spin_vs_pace_data")
    var spinVsPace: SpinVsPace? = null
    @Expose
    @SerializedName("score_on_ground_data")
    var scoreOnGround: ScoreOnGround? = null
    @Expose
    @SerializedName("total_boundaries")
    var totalBoundaries: TotalBoundaries? = null
    @Expose
    @SerializedName("winning_count")
    var winningCounts: WinningCounts? = null
    @Expose
    @SerializedName("highlights")
    var highlights: Highlights? = null
    @Expose
    @SerializedName("types_of_wicket")
    var typesOfWickets: OutTypesGraphData? = null
    @Expose
    @SerializedName("last_matches")
    var lastMatches: LastMatches? = null
    @Expose
    @SerializedName("extras")
    var extras: Extras? = null
    @Expose
    @SerializedName("statements")
    var bowlingInsightsStatements: BowlingInsightsStatements? = null

    /**
     * Each readValue call consumes the next entry written by writeToParcel, so reordering only one
     * side would cast a value into the wrong field and fail. The class loader of each nested type
     * is passed so its data can be rebuilt.
     */
    constructor(parcel: Parcel) : this() {
        spinVsPace = parcel.readValue(SpinVsPace::class.java.classLoader) as SpinVsPace?
        scoreOnGround = parcel.readValue(ScoreOnGround::class.java.classLoader) as ScoreOnGround?
        totalBoundaries = parcel.readValue(TotalBoundaries::class.java.classLoader) as TotalBoundaries?
        winningCounts = parcel.readValue(WinningCounts::class.java.classLoader) as WinningCounts?
        highlights = parcel.readValue(Highlights::class.java.classLoader) as Highlights?
        typesOfWickets = parcel.readValue(OutTypesGraphData::class.java.classLoader) as OutTypesGraphData?
        lastMatches = parcel.readValue(LastMatches::class.java.classLoader) as LastMatches?
        extras = parcel.readValue(Extras::class.java.classLoader) as Extras?
        bowlingInsightsStatements = parcel.readValue(BowlingInsightsStatements::class.java.classLoader) as BowlingInsightsStatements?
    }

    /**
     * writeValue records a type tag with each value, null included, so absent sections read back
     * as null. Each nested value must be a type writeValue accepts, or writing throws at runtime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(spinVsPace)
        parcel.writeValue(scoreOnGround)
        parcel.writeValue(totalBoundaries)
        parcel.writeValue(winningCounts)
        parcel.writeValue(highlights)
        parcel.writeValue(typesOfWickets)
        parcel.writeValue(lastMatches)
        parcel.writeValue(extras)
        parcel.writeValue(bowlingInsightsStatements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android runtime looks up by that
         * name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentInsights> = object : Parcelable.Creator<TournamentInsights> {
            override fun createFromParcel(parcel: Parcel): TournamentInsights {
                return TournamentInsights(parcel)
            }

            override fun newArray(size: Int): Array<TournamentInsights?> {
                return arrayOfNulls(size)
            }
        }
    }

}
