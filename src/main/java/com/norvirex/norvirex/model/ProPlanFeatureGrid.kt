/*
 * Models one row of a plan feature grid: a title plus, for each of three columns, an Int flag, a
 * footer text and a display flag, filled by Gson from the snake_case keys. The class is a
 * Parcelable; writeToParcel writes all ten fields with writeValue and the parcel constructor reads
 * them back by position, so the two sequences must stay in step.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlanFeatureGrid() : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = ""

    /**
     * Flags are kept as nullable Int, not Boolean; a key missing from the JSON leaves 0 because
     * Gson builds the object through the no-argument constructor, while an explicit null in the
     * JSON sets null.
     */
    @Expose
    @SerializedName("is_col_one")
    var isColumnOne:Int? = 0

    @Expose
    @SerializedName("col_one_footer_text")
    var columnOneFooterText: String? = ""

    @Expose
    @SerializedName("is_col_two")
    var isColumnTwo:Int? = 0

    @Expose
    @SerializedName("col_two_footer_text")
    var columnTwoFooterText: String? = ""

    @Expose
    @SerializedName("is_col_three")
    var isColumnThree:Int? = 0

    @Expose
    @SerializedName("col_three_footer_text")
    var columnThreeFooterText: String? = ""

    @Expose
    @SerializedName("is_display_col_one")
    var isDisplayColOne:Int? = 0

    @Expose
    @SerializedName("is_display_col_two")
    var isDisplayColTwo:Int? = 0

    @Expose
    @SerializedName("is_display_col_three")
    var isDisplayColThree:Int? = 0

    /**
     * Each readValue consumes the type tag and value written by the matching writeValue; a new
     * field must go at the same position in both methods, or later fields get the wrong types and
     * the cast throws.
     */
    constructor(`in`: Parcel) : this() {
        title = `in`.readValue(String::class.java.classLoader) as String?
        isColumnOne = `in`.readValue(Int::class.java.classLoader) as Int?
        columnOneFooterText = `in`.readValue(String::class.java.classLoader) as String?
        isColumnTwo = `in`.readValue(Int::class.java.classLoader) as Int?
        columnTwoFooterText = `in`.readValue(String::class.java.classLoader) as String?
        isColumnThree = `in`.readValue(Int::class.java.classLoader) as Int?
        columnThreeFooterText = `in`.readValue(String::class.java.classLoader) as String?
        isDisplayColOne = `in`.readValue(Int::class.java.classLoader) as Int?
        isDisplayColTwo = `in`.readValue(Int::class.java.classLoader) as Int?
        isDisplayColThree = `in`.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(isColumnOne)
        dest.writeValue(columnOneFooterText)
        dest.writeValue(isColumnTwo)
        dest.writeValue(columnTwoFooterText)
        dest.writeValue(isColumnThree)
        dest.writeValue(columnThreeFooterText)
        dest.writeValue(isDisplayColOne)
        dest.writeValue(isDisplayColTwo)
        dest.writeValue(isDisplayColThree)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPlanFeatureGrid> {
        override fun createFromParcel(parcel: Parcel): ProPlanFeatureGrid {
            return ProPlanFeatureGrid(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanFeatureGrid?> {
            return arrayOfNulls(size)
        }
    }
}
