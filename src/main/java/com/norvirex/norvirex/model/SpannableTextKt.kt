/*
 * Pairs a text string with a color Int and a size Float so the three can be passed together
 * through a Parcel. They are written and read in the order textColor, textSize, titleData.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class SpannableTextKt() : Parcelable {
    var textColor: Int = 0
    /**
     * If only the no-argument constructor is used, the size defaults to 1.0f.
     */
    var textSize: Float = 1.0f
    var titleData: String = ""

    /**
     * The casts to non-null types hold because all three properties are non-null and so are never
     * written as null.
     */
    constructor(parcel: Parcel) : this() {
        textColor = parcel.readValue(Int::class.java.classLoader) as Int
        textSize = parcel.readValue(Float::class.java.classLoader) as Float
        titleData = parcel.readValue(String::class.java.classLoader) as String
    }

    /**
     * This constructor takes the title first, which differs from the parcel order, so positional
     * calls must follow this signature.
     */
    constructor(titleData: String, textColor: Int, textSize: Float) : this() {
        this.textColor = textColor
        this.textSize = textSize
        this.titleData = titleData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(textColor)
        parcel.writeValue(textSize)
        parcel.writeValue(titleData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpannableTextKt> = object : Parcelable.Creator<SpannableTextKt> {
            override fun createFromParcel(parcel: Parcel): SpannableTextKt {
                return SpannableTextKt(parcel)
            }

            override fun newArray(size: Int): Array<SpannableTextKt?> {
                return arrayOfNulls(size)
            }
        }
    }

}
