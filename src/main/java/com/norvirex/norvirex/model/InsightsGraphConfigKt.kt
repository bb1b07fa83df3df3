/*
 * Holds one optional GraphConfig per insights graph, keyed by the JSON names that Gson maps onto
 * the nullable properties, and lets the whole set be passed between Android components as a
 * Parcelable. Gson fills the properties through the no-argument constructor, so any key missing
 * from the JSON leaves its property null. writeToParcel writes all twenty-five values one after
 * another. The Parcel constructor, reached through CREATOR, reads them back in exactly that order.
 * No names are stored in the parcel, so each value is matched to its property only by its
 * position.
 */
package com.norvirex.norvirex.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The lint check is suppressed because CREATOR is declared in the companion object.
 */
@SuppressLint("ParcelCreator")
class InsightsGraphConfigKt() : Parcelable {

    @SerializedName("batting_position_wickets_wise")
    @Expose
    var battingPositionWicketsWise: GraphConfig? = null

    @SerializedName("wickets_in_innings")
    @Expose
    var wicketsInInnings: GraphConfig? = null

    @SerializedName("statistics")
    @Expose
    var statistics: GraphConfig? = null

    @SerializedName("last_matches")
    @Expose
    var lastMatches: GraphConfig? = null

    @SerializedName("current_form")
    @Expose
    var currentForm: GraphConfig? = null

    @SerializedName("playing_style")
    @Expose
    var playingStyle: GraphConfig? = null

    @SerializedName("toss_insights")
    @Expose
    var tossInsights: GraphConfig? = null

    @SerializedName("overall_insights")
    @Expose
    var overallInsights: GraphConfig? = null

    @SerializedName("top_batsmans")
    @Expose
    var topBatsmans: GraphConfig? = null

    @SerializedName("top_bowlers")
    @Expose
    var topBowlers: GraphConfig? = null

    @SerializedName("players")
    @Expose
    var players: GraphConfig? = null

    @SerializedName("player_of_the_match")
    @Expose
    var playerOfTheMatch: GraphConfig? = null

    @SerializedName("team_runs_scored_graph")
    @Expose
    var teamRunsScoredGraph: GraphConfig? = null

    @SerializedName("team_runs_given_graph")
    @Expose
    var teamRunsGivenGraph: GraphConfig? = null

    @SerializedName("types_of_runs_scored_graph_data")
    @Expose
    var typesOfRunsScoredGraphData: GraphConfig? = null

    @SerializedName("types_of_runs_given_graph_data")
    @Expose
    var typesOfRunsGivenGraphData: GraphConfig? = null

    @SerializedName("out_type")
    @Expose
    var outType: GraphConfig? = null

    @SerializedName("out_between_balls")
    @Expose
    var outBetweenBalls: GraphConfig? = null

    @SerializedName("out_between_runs")
    @Expose
    var outBetweenRuns: GraphConfig? = null

    @SerializedName("batting_position")
    @Expose
    var battingPosition: GraphConfig? = null

    @SerializedName("types_of_runs")
    @Expose
    var typesOfRuns: GraphConfig? = null

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var wagonWheelGraphData: GraphConfig? = null

    @SerializedName("bowling_position")
    @Expose
    var bowlingPosition: GraphConfig? = null

    @SerializedName("types_of_wicket")
    @Expose
    var typesOfWicket: GraphConfig? = null

    @SerializedName("extras")
    @Expose
    var extras: GraphConfig? = null

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The primary constructor runs
     * first, so every property starts as null before being overwritten here.
     */
    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order in writeToParcel one for one: statistics comes first,
        // and battingPositionWicketsWise then wicketsInInnings come last, even though those two
        // are declared first. Passing GraphConfig's class loader lets the Parcel find that class
        // when it unpacks the value. A null written by writeValue comes back as null, which is why
        // the cast is to the nullable type.
        statistics = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        lastMatches = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        currentForm = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playingStyle = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        tossInsights = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        overallInsights = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        topBatsmans = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        topBowlers = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        players = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerOfTheMatch = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        teamRunsScoredGraph = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        teamRunsGivenGraph = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfRunsScoredGraphData = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfRunsGivenGraphData = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        outType = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        outBetweenBalls = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        outBetweenRuns = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        battingPosition = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfRuns = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        wagonWheelGraphData = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        bowlingPosition = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfWicket = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        extras = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        battingPositionWicketsWise = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        wicketsInInnings = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    /**
     * battingPositionWicketsWise and wicketsInInnings are written last, after extras.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // writeValue stores a type tag before each value, so null properties are written too and
        // every later value keeps its slot. A property added here must be read at the same
        // position in the Parcel constructor.
        dest.writeValue(statistics)
        dest.writeValue(lastMatches)
        dest.writeValue(currentForm)
        dest.writeValue(playingStyle)
        dest.writeValue(tossInsights)
        dest.writeValue(overallInsights)
        dest.writeValue(topBatsmans)
        dest.writeValue(topBowlers)
        dest.writeValue(players)
        dest.writeValue(playerOfTheMatch)
        dest.writeValue(teamRunsScoredGraph)
        dest.writeValue(teamRunsGivenGraph)
        dest.writeValue(typesOfRunsScoredGraphData)
        dest.writeValue(typesOfRunsGivenGraphData)
        dest.writeValue(outType)
        dest.writeValue(outBetweenBalls)
        dest.writeValue(outBetweenRuns)
        dest.writeValue(battingPosition)
        dest.writeValue(typesOfRuns)
        dest.writeValue(wagonWheelGraphData)
        dest.writeValue(bowlingPosition)
        dest.writeValue(typesOfWicket)
        dest.writeValue(extras)
        dest.writeValue(battingPositionWicketsWise)
        dest.writeValue(wicketsInInnings)
    }

    /**
     * Returns 0, meaning none of the written values carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsightsGraphConfigKt> = object : Parcelable.Creator<InsightsGraphConfigKt> {
            // Delegates to the Parcel constructor, so the values are read in the same order
            // writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): InsightsGraphConfigKt {
                return InsightsGraphConfigKt(parcel)
            }

            // Gives an array of the requested size with every slot null, for the framework to fill
            // when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<InsightsGraphConfigKt?> {
                return arrayOfNulls(size)
            }
        }
    }

}
