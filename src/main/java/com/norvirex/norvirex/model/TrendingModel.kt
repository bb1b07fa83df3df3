/*
 * Pairs a title and type with an Intent, so a trending entry carries both what to show and what to
 * launch, and can be passed as a Parcelable. Fields are written and read in the order title, type,
 * intent.
 */
package com.norvirex.norvirex.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class TrendingModel() : Parcelable {
    var title: String? = ""
    var type: String? = ""
    /**
     * Defaults to an empty Intent, so the no-argument constructor never leaves it null, though the
     * other constructors may set null.
     */
    var intent: Intent? = Intent()

    constructor(title: String?, type: String?, intent: Intent?) : this() {
        this.title = title
        this.type = type
        this.intent = intent
    }

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        intent = parcel.readValue(Intent::class.java.classLoader) as Intent?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(type)
        parcel.writeValue(intent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendingModel> {
        override fun createFromParcel(parcel: Parcel): TrendingModel {
            return TrendingModel(parcel)
        }

        override fun newArray(size: Int): Array<TrendingModel?> {
            return arrayOfNulls(size)
        }
    }

}
