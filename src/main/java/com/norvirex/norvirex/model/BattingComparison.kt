/*
 * Holds one batting comparison as eleven nullable sections that Gson fills from the JSON keys
 * named in @SerializedName, and makes the whole object Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor walk the fields in one shared
 * sequence that differs from the declaration sequence. A new field must therefore be added at the
 * same position in both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor leaves every section null, so a section missing from the
 * JSON stays null.
 */
class BattingComparison() : Parcelable {
    @SerializedName("statistics")
    @Expose
    var statistics: Statistics? = null

    @SerializedName("out_between_graph_data")
    @Expose
    var outBetweenGraphData: OutBetweenGraphData? = null

    @SerializedName("out_type_graph_data")
    @Expose
    var outTypeGraphData: OutTypeGraphData? = null

    /**
     * This has the same type as outBetweenGraphData but comes from a different JSON key. In the
     * parcel the two are told apart only by position, ninth and tenth.
     */
    @SerializedName("out_between_balls_graph_data")
    @Expose
    var outBetweenBallsGraphData: OutBetweenGraphData? = null

    @SerializedName("playing_style_graph_data")
    @Expose
    var playingStyleGraphData: BattingComparePlayingStyleGraph? = null

    @SerializedName("last_matches")
    @Expose
    var lastMatches: LastMatches? = null

    @SerializedName("badges_data")
    @Expose
    var badgesData: BadgesData? = null

    @SerializedName("types_of_runs_graph_data")
    @Expose
    var typesOfRunsGraphData: BattingCompareTypesOfRuns? = null

    @SerializedName("playing_position_graph_data")
    @Expose
    var playingPositionGraphData: BattingComparePlayingPositionGraph? = null

    /**
     * This shares BadgesData with badgesData, which is fifth in the parcel while this is eighth.
     */
    @SerializedName("awards_details")
    @Expose
    var awardsDetails: BadgesData? = null

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var compareWagonWheelData: CompareWagonWheelData? = null

    /**
     * Each readValue returns null where writeValue stored null, so empty sections survive the
     * round trip. The class loader passed in lets the nested Parcelable type be resolved.
     */
    constructor(parcel: Parcel) : this() {
        statistics = parcel.readValue(Statistics::class.java.classLoader) as Statistics?
        outTypeGraphData = parcel.readValue(OutTypeGraphData::class.java.classLoader) as OutTypeGraphData?
        playingStyleGraphData =
            parcel.readValue(BattingComparePlayingStyleGraph::class.java.classLoader) as BattingComparePlayingStyleGraph?
        lastMatches = parcel.readValue(LastMatches::class.java.classLoader) as LastMatches?
        badgesData = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
        typesOfRunsGraphData = parcel.readValue(BattingCompareTypesOfRuns::class.java.classLoader) as BattingCompareTypesOfRuns?
        playingPositionGraphData =
            parcel.readValue(BattingComparePlayingPositionGraph::class.java.classLoader) as BattingComparePlayingPositionGraph?
        awardsDetails = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
        outBetweenGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as OutBetweenGraphData?
        outBetweenBallsGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as OutBetweenGraphData?
        compareWagonWheelData = parcel.readValue(CompareWagonWheelData::class.java.classLoader) as CompareWagonWheelData?

    }

    /**
     * Uses the same order the Parcel constructor reads in: statistics, out type, playing style,
     * last matches, badges, types of runs, playing position, awards, out between, out between
     * balls, wagon wheel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(statistics)
        dest.writeValue(outTypeGraphData)
        dest.writeValue(playingStyleGraphData)
        dest.writeValue(lastMatches)
        dest.writeValue(badgesData)
        dest.writeValue(typesOfRunsGraphData)
        dest.writeValue(playingPositionGraphData)
        dest.writeValue(awardsDetails)
        dest.writeValue(outBetweenGraphData)
        dest.writeValue(outBetweenBallsGraphData)
        dest.writeValue(compareWagonWheelData)
    }

    /**
     * Returns 0 because no section holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattingComparison> = object : Parcelable.Creator<BattingComparison> {
            override fun createFromParcel(parcel: Parcel): BattingComparison {
                return BattingComparison(parcel)
            }

            override fun newArray(size: Int): Array<BattingComparison?> {
                return arrayOfNulls(size)
            }
        }
    }


}
