/*
 * Carries a player's bowling insights as Gson reads them from JSON and as they travel through a
 * Parcel. The data covers graph configuration, current form, over- and slot-wise bowling position,
 * wicket and run breakdowns, wagon wheel, extras and summary statements. Single objects go through
 * writeValue/readValue and lists through writeList/readList. The Parcel constructor reads all
 * fourteen fields in the sequence writeToParcel writes them. List fields start as empty
 * ArrayLists, giving readList a mutable target to append into.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingInsightsModel() : Parcelable {

    /**
     * Defaults to an empty GraphConfig, but the Parcel constructor replaces it with whatever was
     * written, including null.
     */
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = GraphConfig()

    @Expose
    @SerializedName("current_form_graph_data")
    var currentFormGraphData: List<LastMatch>? = ArrayList()

    /**
     * This field and the next share the type BowlingPositionGraphData, so in the parcel only their
     * position tells them apart: over-wise first, then slot-wise.
     */
    @Expose
    @SerializedName("over_wise_graph_data")
    var bowlingPositionOverWiseGraphData: BowlingPositionGraphData? = null

    @Expose
    @SerializedName("slot_wise_graph_data")
    var bowlingPositionSlotWiseGraphData: BowlingPositionGraphData? = null

    @Expose
    @SerializedName("type_of_wickets_graph_data")
    var typesOfWicketGraphData: PlayerTypeOfWicketGraph? = null

    @Expose
    @SerializedName("shot_outs_graph_data")
    var shotOutsGraphData: List<ShotType>? = ArrayList()

    @Expose
    @SerializedName("shot_runs_graph_data")
    var shotRunsGraphData: List<ShotType>? = ArrayList()


    @Expose
    @SerializedName("batting_position_wise_wicket_graph_data")
    var positionWiseWicketGraphData: PlayingPositionGraphData? = null

    @Expose
    @SerializedName("bowler_wickets_in_inning_graph_data")
    var wicketsInInningsGraphData: WicketsInMatchGraphData? = null

    @Expose
    @SerializedName("type_of_runs_graph_data")
    var typesOfRunsGraphData: TypesOfRunsGraphData? = null

    @Expose
    @SerializedName("wagon_wheel_graph_data")
    var wagonWheelGraphData: List<WagonWheelDataItem>? = ArrayList()

    @Expose
    @SerializedName("extras_graph_data")
    var extrasGraphData: ExtrasGraphData? = null

    @Expose
    @SerializedName("bowling_stats_graph_data")
    var overAllGraphData: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("statements")
    var statements: List<TitleValueModel>? = ArrayList()

    /**
     * Delegating to this() runs the property initializers first, so each list field is already an
     * empty ArrayList when readList appends to it. The List<*> cast passes that ArrayList as the
     * java.util.List that readList takes.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(currentFormGraphData as List<*>, LastMatch::class.java.classLoader)
        bowlingPositionOverWiseGraphData =
            parcel.readValue(BowlingPositionGraphData::class.java.classLoader) as BowlingPositionGraphData?
        bowlingPositionSlotWiseGraphData =
            parcel.readValue(BowlingPositionGraphData::class.java.classLoader) as BowlingPositionGraphData?
        typesOfWicketGraphData = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
        parcel.readList(shotOutsGraphData as List<*>, ShotType::class.java.classLoader)
        // shotOutsGraphData and shotRunsGraphData both hold ShotType lists, so only their order
        // (outs, then runs) keeps them from being swapped.
        parcel.readList(shotRunsGraphData as List<*>, ShotType::class.java.classLoader)
        positionWiseWicketGraphData = parcel.readValue(PlayingPositionGraphData::class.java.classLoader) as PlayingPositionGraphData?
        wicketsInInningsGraphData = parcel.readValue(WicketsInMatchGraphData::class.java.classLoader) as WicketsInMatchGraphData?
        typesOfRunsGraphData = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        parcel.readList(wagonWheelGraphData as List<*>, WagonWheelDataItem::class.java.classLoader)
        extrasGraphData = parcel.readValue(ExtrasGraphData::class.java.classLoader) as ExtrasGraphData?
        parcel.readList(overAllGraphData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
    }

    /**
     * The order here defines the parcel layout that the constructor reads back. Any new field must
     * be inserted at the matching step in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(currentFormGraphData)
        dest.writeValue(bowlingPositionOverWiseGraphData)
        dest.writeValue(bowlingPositionSlotWiseGraphData)
        dest.writeValue(typesOfWicketGraphData)
        dest.writeList(shotOutsGraphData)
        dest.writeList(shotRunsGraphData)
        dest.writeValue(positionWiseWicketGraphData)
        dest.writeValue(wicketsInInningsGraphData)
        dest.writeValue(typesOfRunsGraphData)
        dest.writeList(wagonWheelGraphData)
        dest.writeValue(extrasGraphData)
        dest.writeList(overAllGraphData)
        dest.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which
     * the framework uses to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<BowlingInsightsModel> {
        override fun createFromParcel(parcel: Parcel): BowlingInsightsModel {
            return BowlingInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<BowlingInsightsModel?> {
            return arrayOfNulls(size)
        }
    }

}
