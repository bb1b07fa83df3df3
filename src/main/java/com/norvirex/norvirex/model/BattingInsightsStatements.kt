/*
 * Holds nine lists of title/value entries for a batsman's insight sections, which Gson fills from
 * JSON keys such as current_form and wagon_wheel_data, and passes them between Android components
 * as a Parcelable. The Parcel constructor reads the lists back in the same order that
 * writeToParcel writes them, so adding or moving a field means changing both methods in step.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingInsightsStatements() : Parcelable {
    /**
     * Gson sets these fields from JSON. When a key is missing, the empty-list initializer stays in
     * place, but an explicit JSON null leaves the field null.
     */
    @Expose
    @SerializedName(value = "current_form")
    var currentForm: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "playing_style")
    var playingStyle: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "out_type")
    var outType: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "out_between_balls")
    var outBetweenBalls: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "out_between_runs")
    var outBetweenRuns: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "batting_position")
    var battingPosition: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "types_of_runs")
    var typesOfRuns: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "extras")
    var extras: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName(value = "wagon_wheel_data")
    var wagonWheelData: List<TitleValueModel>? = ArrayList()


    /**
     * The constructor chains to the no-arg constructor first, so every list starts as an empty
     * ArrayList. readList then appends the parcelled items into those existing lists rather than
     * assigning new ones. Because this() has just set each list, the ?.let guards never skip a
     * read here.
     */
    constructor(parcel: Parcel) : this() {
        parcel.run {
            parcel.readList(currentForm as List<*>, TitleValueModel::class.java.classLoader)
            playingStyle?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            outType?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            outBetweenBalls?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            outBetweenRuns?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            battingPosition?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            typesOfRuns?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            extras?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
            wagonWheelData?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeList(currentForm)
            writeList(playingStyle)
            writeList(outType)
            writeList(outBetweenBalls)
            writeList(outBetweenRuns)
            writeList(battingPosition)
            writeList(typesOfRuns)
            writeList(extras)
            writeList(wagonWheelData)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Kotlin emits a static CREATOR field, which the
     * Parcelable mechanism looks up to rebuild instances. newArray returns an all-null array of
     * the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<BattingInsightsStatements> {
        override fun createFromParcel(parcel: Parcel): BattingInsightsStatements {
            return BattingInsightsStatements(parcel)
        }

        override fun newArray(size: Int): Array<BattingInsightsStatements?> {
            return arrayOfNulls(size)
        }
    }
}
