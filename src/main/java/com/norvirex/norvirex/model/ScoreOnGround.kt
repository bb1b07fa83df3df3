/*
 * Groups the graph points, the grid entries and the graph settings for a score-on-ground view,
 * filled by Gson and passed on as a Parcelable. Both lists are written and read in the same order,
 * followed by the config. Each list is read into a new ArrayList, so a list that was null when
 * written comes back empty rather than null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreOnGround : Parcelable {

    @SerializedName("graph_data")
    @Expose
    var data: List<ScoreOnGroundData>? = null

    @SerializedName("grid_data")
    @Expose
    var scoreOnGroundGrids: List<ScoreOnGroundData>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(`in`: Parcel) {
        // The lists are still null here, so read into fresh ones
        val dataList = ArrayList<ScoreOnGroundData>()
        `in`.readList(dataList, ScoreOnGroundData::class.java.classLoader)
        data = dataList
        val gridList = ArrayList<ScoreOnGroundData>()
        `in`.readList(gridList, ScoreOnGroundData::class.java.classLoader)
        scoreOnGroundGrids = gridList
        graphConfig = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(data)
        dest.writeList(scoreOnGroundGrids)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreOnGround> = object : Parcelable.Creator<ScoreOnGround> {
            override fun createFromParcel(`in`: Parcel): ScoreOnGround {
                return ScoreOnGround(`in`)
            }

            override fun newArray(size: Int): Array<ScoreOnGround?> {
                return arrayOfNulls(size)
            }
        }
    }
}
