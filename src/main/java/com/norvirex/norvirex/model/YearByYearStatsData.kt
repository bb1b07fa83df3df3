/*
 * Holds one year's row of per-year statistics as twenty-four nullable strings, kept exactly as the
 * JSON supplies them, and moves that row between Android components as a Parcelable. Gson fills
 * the fields through their serialized keys. writeToParcel and the Parcel constructor then carry
 * the values in one fixed order. CREATOR is the entry point the framework calls to rebuild an
 * instance from a parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary constructor takes no arguments, so every field starts as an empty string. When Gson
 * builds the object through this constructor, a key missing from the JSON therefore reads as ""
 * rather than null.
 */
class YearByYearStatsData() : Parcelable {
    @SerializedName("ducks")
    @Expose
    var ducks: String? = ""

    @SerializedName("6s")
    @Expose
    var sixes: String? = ""

    @SerializedName("4s")
    @Expose
    var fours: String? = ""

    @SerializedName("100s")
    @Expose
    var hundreds: String? = ""

    @SerializedName("50s")
    @Expose
    var fifties: String? = ""

    @SerializedName("30s")
    @Expose
    var thirties: String? = ""

    @SerializedName("sr")
    @Expose
    var sr: String? = ""

    @SerializedName("average")
    @Expose
    var average: String? = ""

    @SerializedName("highest_runs")
    @Expose
    var highestRuns: String? = ""

    @SerializedName("runs")
    @Expose
    var runs: String? = ""

    @SerializedName("not_out")
    @Expose
    var notOut: String? = ""

    @SerializedName("innings")
    @Expose
    var innings: String? = ""

    @SerializedName("matches")
    @Expose
    var matches: String? = ""

    @SerializedName("year")
    @Expose
    var year: String? = ""

    @SerializedName("overs")
    @Expose
    var overs: String? = ""

    @SerializedName("maidens")
    @Expose
    var maidens: String? = ""

    @SerializedName("wickets")
    @Expose
    var wickets: String? = ""

    @SerializedName("best_bowling")
    @Expose
    var bestBowling: String? = ""

    @SerializedName("3_wickets")
    @Expose
    var threeWickets: String? = ""

    @SerializedName("5_wickets")
    @Expose
    var fiveWickets: String? = ""

    @SerializedName("economy")
    @Expose
    var economy: String? = ""

    @SerializedName("wides")
    @Expose
    var wides: String? = ""

    @SerializedName("no_balls")
    @Expose
    var noBalls: String? = ""

    @SerializedName("dot_balls")
    @Expose
    var dotBalls: String? = ""

    /**
     * Reads the twenty-four values back in exactly the order writeToParcel wrote them. The parcel
     * carries no field names, so if ducks and sixes were swapped on one side only, each would
     * silently receive the other's value, because both are strings. A value written as null comes
     * back as null and replaces the "" default set by this().
     */
    constructor(parcel: Parcel) : this() {
        ducks = parcel.readValue(String::class.java.classLoader) as String?
        sixes = parcel.readValue(String::class.java.classLoader) as String?
        fours = parcel.readValue(String::class.java.classLoader) as String?
        hundreds = parcel.readValue(String::class.java.classLoader) as String?
        fifties = parcel.readValue(String::class.java.classLoader) as String?
        thirties = parcel.readValue(String::class.java.classLoader) as String?
        sr = parcel.readValue(String::class.java.classLoader) as String?
        average = parcel.readValue(String::class.java.classLoader) as String?
        highestRuns = parcel.readValue(String::class.java.classLoader) as String?
        runs = parcel.readValue(String::class.java.classLoader) as String?
        notOut = parcel.readValue(String::class.java.classLoader) as String?
        innings = parcel.readValue(String::class.java.classLoader) as String?
        matches = parcel.readValue(String::class.java.classLoader) as String?
        year = parcel.readValue(String::class.java.classLoader) as String?
        overs = parcel.readValue(String::class.java.classLoader) as String?
        maidens = parcel.readValue(String::class.java.classLoader) as String?
        wickets = parcel.readValue(String::class.java.classLoader) as String?
        bestBowling = parcel.readValue(String::class.java.classLoader) as String?
        threeWickets = parcel.readValue(String::class.java.classLoader) as String?
        fiveWickets = parcel.readValue(String::class.java.classLoader) as String?
        economy = parcel.readValue(String::class.java.classLoader) as String?
        wides = parcel.readValue(String::class.java.classLoader) as String?
        noBalls = parcel.readValue(String::class.java.classLoader) as String?
        dotBalls = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Each writeValue stores a type tag ahead of the string, so a null field round-trips as null.
     * Any new field must be added here and in the Parcel constructor at the same position;
     * otherwise every later read shifts by one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(ducks)
        dest.writeValue(sixes)
        dest.writeValue(fours)
        dest.writeValue(hundreds)
        dest.writeValue(fifties)
        dest.writeValue(thirties)
        dest.writeValue(sr)
        dest.writeValue(average)
        dest.writeValue(highestRuns)
        dest.writeValue(runs)
        dest.writeValue(notOut)
        dest.writeValue(innings)
        dest.writeValue(matches)
        dest.writeValue(year)
        dest.writeValue(overs)
        dest.writeValue(maidens)
        dest.writeValue(wickets)
        dest.writeValue(bestBowling)
        dest.writeValue(threeWickets)
        dest.writeValue(fiveWickets)
        dest.writeValue(economy)
        dest.writeValue(wides)
        dest.writeValue(noBalls)
        dest.writeValue(dotBalls)
    }

    /**
     * All contents are plain strings, so there are no file descriptors to flag and 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up to rebuild instances. createFromParcel delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<YearByYearStatsData> {
        override fun createFromParcel(parcel: Parcel): YearByYearStatsData {
            return YearByYearStatsData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then
         * populates.
         */
        override fun newArray(size: Int): Array<YearByYearStatsData?> {
            return arrayOfNulls(size)
        }
    }
}
