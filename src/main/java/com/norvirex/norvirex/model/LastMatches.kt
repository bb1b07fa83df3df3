/*
 * Carries recent-match data for two players and two teams, along with team statements, a
 * GraphConfig and two innings counts. Gson fills it from the annotated JSON keys, and it is passed
 * between Android components as a Parcelable. writeToParcel writes graphConfig, then the seven
 * lists, then the two counts. The Parcel constructor, reached through the companion CREATOR, reads
 * them back in that same order.
 */
package com.norvirex.norvirex.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class LastMatches() : Parcelable {
    /**
     * Lists start as empty ArrayLists, so an absent JSON key leaves an empty list rather than
     * null. An explicit JSON null still sets the property to null.
     */
    @SerializedName("player_a")
    @Expose
    var playerA: List<LastMatch>? = ArrayList()
    @SerializedName("player_b")
    @Expose
    var playerB: List<LastMatch>? = ArrayList()
    @SerializedName("data")
    @Expose
    var data: List<LastMatch>? = ArrayList()
    @SerializedName("team_a")
    @Expose
    var teamA: List<TeamLastMatches>? = ArrayList()
    @SerializedName("team_b")
    @Expose
    var teamB: List<TeamLastMatches>? = ArrayList()
    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = ArrayList()
    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = ArrayList()
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("player_a_innings_count")
    @Expose
    var playerAInningsCount: String? = null

    @SerializedName("player_b_innings_count")
    @Expose
    var playerBInningsCount: String? = null

    /**
     * The field initializers have already run, so each list is a fresh empty ArrayList and
     * readList appends the parceled items into it in place. The order of these reads must match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?

        if (playerA != null) {
            parcel.readList(playerA, LastMatch::class.java.classLoader)
        }
        if (playerB != null) {
            parcel.readList(playerB, LastMatch::class.java.classLoader)
        }
        if (data != null) {
            parcel.readList(data, LastMatch::class.java.classLoader)
        }
        if (teamA != null) {
            parcel.readList(teamA, TeamLastMatches::class.java.classLoader)
        }
        if (teamB != null) {
            parcel.readList(teamB, TeamLastMatches::class.java.classLoader)
        }
        if (statementsTeamA != null) {
            parcel.readList(statementsTeamA, TitleValueModel::class.java.classLoader)
        }
        if (statementsTeamB != null) {
            parcel.readList(statementsTeamB, TitleValueModel::class.java.classLoader)
        }

        // The counts are kept as strings and read last, matching the two final writeValue calls.
        playerAInningsCount = parcel.readValue(String::class.java.classLoader) as String?
        playerBInningsCount = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeValue(graphConfig)
        dest.writeList(playerA)
        dest.writeList(playerB)
        dest.writeList(data)
        dest.writeList(teamA)
        dest.writeList(teamB)
        dest.writeList(statementsTeamA)
        dest.writeList(statementsTeamB)
        dest.writeValue(playerAInningsCount)
        dest.writeValue(playerBInningsCount)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class a static CREATOR field, which is the
     * name the Android framework requires.
     */
    companion object CREATOR : Parcelable.Creator<LastMatches> {
        override fun createFromParcel(parcel: Parcel): LastMatches {
            return LastMatches(parcel)
        }

        override fun newArray(size: Int): Array<LastMatches?> {
            return arrayOfNulls(size)
        }
    }


}
