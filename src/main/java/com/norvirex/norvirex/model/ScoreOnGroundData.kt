/*
 * Models one score-on-ground entry: either a match row with runs, wickets and team details, or a
 * titled block of title-value pairs. Gson fills the fields from JSON, and the Parcel constructor
 * reads them back in the same order writeToParcel writes them. getItemType picks the row kind from
 * whether data is set. As a MultiItemEntity, it can feed a multi-type list adapter that picks a
 * layout per item.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreOnGroundData : Parcelable, MultiItemEntity {

    /**
     * These are instance values, not constants, so each object carries its own copy, and
     * getItemType returns one of them.
     */
    val TYPE_LIST = 1
    val TYPE_GRID = 2

    private val itemType = TYPE_LIST

    @SerializedName("total_run")
    @Expose
    var totalRun: Int? = null

    @SerializedName("total_wicket")
    @Expose
    var totalWicket: Int? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("score_inning")
    @Expose
    var scoreInning: Int? = null

    @SerializedName("match_inning")
    @Expose
    var matchInning: Int? = null

    @SerializedName("over_played")
    @Expose
    var overPlayed: String? = null

    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = null

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = null

    @SerializedName("won_team_id")
    @Expose
    var wonTeamId: Int? = null

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = null

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = null

    @SerializedName("highlight_team_id")
    @Expose
    var highlightTeamId: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("data")
    @Expose
    var data: List<TitleValueModel>? = null

    /**
     * The field order here must mirror writeToParcel line for line, because Parcel values carry no
     * names. A new field must go at the same position in both methods, or every later value is
     * read into the wrong field.
     */
    constructor(`in`: Parcel) {
        totalRun = `in`.readValue(Int::class.java.classLoader) as Int?
        totalWicket = `in`.readValue(Int::class.java.classLoader) as Int?
        matchId = `in`.readValue(Int::class.java.classLoader) as Int?
        scoreInning = `in`.readValue(Int::class.java.classLoader) as Int?
        matchInning = `in`.readValue(Int::class.java.classLoader) as Int?
        overPlayed = `in`.readValue(Int::class.java.classLoader) as String?
        teamAId = `in`.readValue(Int::class.java.classLoader) as Int?
        teamBId = `in`.readValue(Int::class.java.classLoader) as Int?
        wonTeamId = `in`.readValue(Int::class.java.classLoader) as Int?
        teamAName = `in`.readValue(String::class.java.classLoader) as String?
        teamBName = `in`.readValue(String::class.java.classLoader) as String?
        highlightTeamId = `in`.readValue(Int::class.java.classLoader) as Int?
        title = `in`.readValue(String::class.java.classLoader) as String?
        @Suppress("UNCHECKED_CAST")
        data = `in`.readArrayList(TitleValueModel::class.java.classLoader) as List<TitleValueModel>?
    }

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(totalRun)
        dest.writeValue(totalWicket)
        dest.writeValue(matchId)
        dest.writeValue(scoreInning)
        dest.writeValue(matchInning)
        dest.writeValue(overPlayed)
        dest.writeValue(teamAId)
        dest.writeValue(teamBId)
        dest.writeValue(wonTeamId)
        dest.writeValue(teamAName)
        dest.writeValue(teamBName)
        dest.writeValue(highlightTeamId)
        dest.writeValue(title)
        // A null data list is written as a null list, so readArrayList returns null again and
        // getItemType reports the same type after a round trip.
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns TYPE_GRID (2) whenever data is non-null, even if it is empty, and TYPE_LIST (1)
     * otherwise. For example, an entry whose data is an empty list still yields 2.
     */
    override fun getItemType(): Int {
        return if (data != null) {
            TYPE_GRID
        } else {
            TYPE_LIST
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreOnGroundData> = object : Parcelable.Creator<ScoreOnGroundData> {
            override fun createFromParcel(`in`: Parcel): ScoreOnGroundData {
                return ScoreOnGroundData(`in`)
            }

            override fun newArray(size: Int): Array<ScoreOnGroundData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives an instance with every field null, so getItemType returns TYPE_LIST until data is
         * set.
         */
        fun newInstance(): ScoreOnGroundData {
            return ScoreOnGroundData()
        }
    }
}
