/*
 * Holds a bowler comparison payload that Gson fills from the JSON keys named in each
 * @SerializedName, and that Android can pass between components as a Parcelable. Every field is a
 * nullable nested object. writeToParcel writes all ten fields with writeValue, and the Parcel
 * constructor reads them back with readValue in the identical sequence, so the two must stay in
 * step. CREATOR is what the framework calls to rebuild an instance from a parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor leaves every field null; Gson and the Parcel constructor
 * both start from that state.
 */
class BowlingComparison() : Parcelable {

    @Expose
    @SerializedName("statistics")
    var statistics: Statistics? = null

    @Expose
    @SerializedName("type_of_wicket_graph_data")
    var typesOfWickets: TypesOfWicketsData? = null

    @Expose
    @SerializedName("wicket_match_info_graph_data")
    var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null

    @Expose
    @SerializedName("last_matches")
    var lastMatches: LastMatches? = null

    @Expose
    @SerializedName("badges_data")
    var badgesData: BadgesData? = null

    @Expose
    @SerializedName("types_of_runs_given_graph_data")
    var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null

    @Expose
    @SerializedName("player_over_runs_graph_data")
    var bowlingPositionGraphData: BattingComparePlayingPositionGraph? = null

    @Expose
    @SerializedName("extras_graph_data")
    var extrasGraphData: ExtrasCompareGraphData? = null

    @Expose
    @SerializedName("out_between_balls_graph_data")
    var outBetweenBallsGraphData: OutBetweenGraphData? = null

    @Expose
    @SerializedName("wagon_wheel_graph_data")
    var compareWagonWheelData: CompareWagonWheelData? = null


    /**
     * Each readValue consumes the next type-tagged value in the parcel, so these reads must follow
     * writeToParcel's order exactly. Reading out of order would hand one field's object to another
     * field's cast. A null written by writeValue reads back as null, which the nullable casts
     * accept.
     */
    constructor(parcel: Parcel) : this() {
        statistics = parcel.readValue(Statistics::class.java.classLoader) as Statistics?
        typesOfWickets = parcel.readValue(TypesOfWicketsData::class.java.classLoader) as TypesOfWicketsData?
        wicketMatchInfoGraphGraphData =
            parcel.readValue(WicketMatchInfoGraphGraphData::class.java.classLoader) as WicketMatchInfoGraphGraphData?
        lastMatches = parcel.readValue(LastMatches::class.java.classLoader) as LastMatches?
        badgesData = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
        typesOfRunsGraphData =
            parcel.readValue(BowlingCompareTypesOfRuns::class.java.classLoader) as BowlingCompareTypesOfRuns?
        bowlingPositionGraphData =
            parcel.readValue(BattingComparePlayingPositionGraph::class.java.classLoader) as BattingComparePlayingPositionGraph?
        extrasGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as ExtrasCompareGraphData?
        outBetweenBallsGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as OutBetweenGraphData?
        compareWagonWheelData = parcel.readValue(CompareWagonWheelData::class.java.classLoader) as CompareWagonWheelData?
    }

    /**
     * Writes one value per field in declaration order. A new field must be added here and in the
     * Parcel constructor at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(statistics)
        dest.writeValue(typesOfWickets)
        dest.writeValue(wicketMatchInfoGraphGraphData)
        dest.writeValue(lastMatches)
        dest.writeValue(badgesData)
        dest.writeValue(typesOfRunsGraphData)
        dest.writeValue(bowlingPositionGraphData)
        dest.writeValue(extrasGraphData)
        dest.writeValue(outBetweenBallsGraphData)
        dest.writeValue(compareWagonWheelData)
    }

    /**
     * Zero means the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BowlingComparison> = object : Parcelable.Creator<BowlingComparison> {
            override fun createFromParcel(parcel: Parcel): BowlingComparison {
                return BowlingComparison(parcel)
            }

            override fun newArray(size: Int): Array<BowlingComparison?> {
                return arrayOfNulls(size)
            }
        }
    }


}
