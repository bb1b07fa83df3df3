/*
 * Carries a toss comparison for two teams, its chart configuration and three lists of title/value
 * statements, filled by Gson from JSON and passed between components as a Parcelable.
 * writeToParcel writes the configuration, team A, team B and then the three lists. The Parcel
 * constructor reads them back in that same order, so both sides must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TossCompareModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    @SerializedName("team_a")
    @Expose
    var teamA: TossInsights? = null

    @SerializedName("team_b")
    @Expose
    var teamB: TossInsights? = null

@SerializedName("statements")
@Expose
var statements: List<TitleValueModel>? = ArrayList<TitleValueModel>()

    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = ArrayList<TitleValueModel>()

    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = ArrayList<TitleValueModel>()

    constructor(parcel: Parcel) : this() {
        // Fresh empty lists give the three readList calls below a target to append into, so each
        // list ends up holding only the entries written for it.
        statements = ArrayList<TitleValueModel>()
        statementsTeamA = ArrayList<TitleValueModel>()
        statementsTeamB = ArrayList<TitleValueModel>()
        // These casts are nullable, so a null written for graphConfig, teamA or teamB is read
        // back as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        teamA = parcel.readValue(GraphConfig::class.java.classLoader) as TossInsights?
        teamB = parcel.readValue(GraphConfig::class.java.classLoader) as TossInsights?
        statements?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        // The lists were just assigned, so each let body always runs. The three reads must follow
        // the write order: statements, then team A, then team B.
        statementsTeamA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        statementsTeamB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    /**
     * Team A and team B go through writeValue, which lets either of them be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)

        dest.writeValue(teamA)
        dest.writeValue(teamB)
        dest.writeList(statements)
        dest.writeList(statementsTeamA)
        dest.writeList(statementsTeamB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TossCompareModel> {
        override fun createFromParcel(parcel: Parcel): TossCompareModel {
            return TossCompareModel(parcel)
        }

        override fun newArray(size: Int): Array<TossCompareModel?> {
            return arrayOfNulls(size)
        }
    }
}
