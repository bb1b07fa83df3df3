/*
 * Holds one highlights section parsed by Gson from the keys data, title, extra_note and type, and
 * can be passed between Android components as a Parcelable. writeToParcel writes title, extraNote
 * and type, then the data list. The Parcel constructor reads these back in the same order into a
 * fresh instance whose data list starts empty. As a MultiItemEntity it gives a multi-type list
 * adapter one fixed view type.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighlightsData() : Parcelable, MultiItemEntity {

    val TYPE_BATTING = "batting"
    val TYPE_BOWLING = "bowling"
    val TYPE_DUO = "duo"

    val TYPE_FASTEST_FIFTY = "fastest_fifty"
    val TYPE_FASTEST_CENTURY = "fastest_century"
    val TYPE_MOST_RUNS_GIVEN = "most_runs_given"
    val TYPE_MOST_RUNS_SCORED = "most_runs_scored"
    val TYPE_TEAM_MOST_RUNS_SCORED = "team_most_runs_scored"
    val TYPE_TEAM_FASTEST_FIFTY = "team_fastest_fifty"
    val TYPE_TEAM_FASTEST_CENTURY = "team_fastest_century"

    @Expose
    @SerializedName(value = "data")
    var data: List<HighlightsPlayerData>? = ArrayList()

    @Expose
    @SerializedName(value = "title")
    var title: String? = null

    @Expose
    @SerializedName(value = "extra_note")
    var extraNote: String? = null

    @Expose
    @SerializedName(value = "type")
    var type: String? = null

    companion object {

        fun newInstance(): HighlightsData {
            return HighlightsData()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsData> = object : Parcelable.Creator<HighlightsData> {
            override fun createFromParcel(source: Parcel): HighlightsData {
                return HighlightsData(source)
            }

            override fun newArray(size: Int): Array<HighlightsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Always 0, so every instance gets the same adapter view type no matter what its type string
     * holds.
     */
    override fun getItemType(): Int {
        return 0
    }

    /**
     * Reads must stay in the same order as writeToParcel. A null title, note or type is
     * restored as null.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        extraNote = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        data?.let { parcel.readList(it, HighlightsPlayerData::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // This order is the contract with the Parcel constructor. writeValue tags each string, so
        // a null reads back as null, and the list is written last.
        dest.writeValue(title)
        dest.writeValue(extraNote)
        dest.writeValue(type)
        dest.writeList(data)
    }

}
