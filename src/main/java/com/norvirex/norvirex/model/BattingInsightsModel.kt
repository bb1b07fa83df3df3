/*
 * Holds batting insights, a graph configuration plus several lists and objects of chart data,
 * which Gson fills from JSON and Android can parcel. List fields start as empty ArrayLists, and
 * the Parcel constructor fills those instances in place with readList, while single objects are
 * replaced through readValue. Reads and writes follow the declaration order exactly, so fields
 * must stay in step in both methods.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty-list defaults set here are required by the Parcel constructor, since readList appends
 * into an existing list rather than creating one.
 */
class BattingInsightsModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("current_form_graph_data")
    @Expose
    var currentFormGraphData: MutableList<LastMatch>? = ArrayList()

    @SerializedName("playing_style_graph_data")
    @Expose
    var playingStyleGraphData: PlayingStyleGraphData? = null

    @SerializedName("shot_outs_graph_data")
    @Expose
    var shotOutsGraphData: MutableList<ShotType>? = ArrayList()

    @SerializedName("shot_runs_graph_data")
    @Expose
    var shotRunsGraphData: MutableList<ShotType>? = ArrayList()

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var wagonWheelGraphData: MutableList<WagonWheelDataItem>? = ArrayList()

    @SerializedName("types_of_runs_graph_data")
    @Expose
    var typesOfRunsGraphData: MutableList<BatsmanTypeOfRunsGraph>? = ArrayList()

    @SerializedName("batting_position_graph_data")
    @Expose
    var battingPositionGraphData: PlayingPositionGraphData? = null

    @SerializedName("batting_out_graph_data")
    @Expose
    var outTypeGraphData: MutableList<OutTypeGraph>? = ArrayList()

    /**
     * This is declared as a read-only List, yet the parcel constructor still adds into this
     * ArrayList through the cast.
     */
    @SerializedName("batting_graph_data")
    @Expose
    var overAllGraphData: List<TitleValueModel>? = ArrayList()

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = ArrayList()

    /**
     * Any graphConfig default from the primary constructor is overwritten here, and becomes null
     * if null was written.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(currentFormGraphData as List<*>, LastMatch::class.java.classLoader)
        playingStyleGraphData = parcel.readValue(PlayingStyleGraphData::class.java.classLoader) as PlayingStyleGraphData?
        parcel.readList(shotOutsGraphData as List<*>, ShotType::class.java.classLoader)
        parcel.readList(shotRunsGraphData as List<*>, ShotType::class.java.classLoader)
        parcel.readList(wagonWheelGraphData as List<*>, WagonWheelDataItem::class.java.classLoader)
        parcel.readList(typesOfRunsGraphData as List<*>, BatsmanTypeOfRunsGraph::class.java.classLoader)
        battingPositionGraphData =
            parcel.readValue(PlayingPositionGraphData::class.java.classLoader) as PlayingPositionGraphData?
        parcel.readList(outTypeGraphData as List<*>, OutTypeGraph::class.java.classLoader)
        parcel.readList(overAllGraphData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
    }

    /**
     * writeList of a null list writes a negative length, for which readList adds nothing. A null
     * list therefore comes back as an empty list, while a null object written by writeValue comes
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(currentFormGraphData)
        dest.writeValue(playingStyleGraphData)
        dest.writeList(shotOutsGraphData)
        dest.writeList(shotRunsGraphData)
        dest.writeList(wagonWheelGraphData)
        dest.writeList(typesOfRunsGraphData)
        dest.writeValue(battingPositionGraphData)
        dest.writeList(outTypeGraphData)
        dest.writeList(overAllGraphData)
        dest.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<BattingInsightsModel> {
        override fun createFromParcel(parcel: Parcel): BattingInsightsModel {
            return BattingInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<BattingInsightsModel?> {
            return arrayOfNulls(size)
        }
    }


}
