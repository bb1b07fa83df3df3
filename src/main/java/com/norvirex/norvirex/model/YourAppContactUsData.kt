package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One contact entry of the app, an item of YourAppConfig's "contact_us_data" list.
 * Filled by Gson and carried in YourAppConfig's Parcel; no screen reads its fields yet, so it
 * holds none and writes nothing to the Parcel.
 */
class YourAppContactUsData() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YourAppContactUsData> {
        override fun createFromParcel(parcel: Parcel): YourAppContactUsData {
            return YourAppContactUsData(parcel)
        }

        override fun newArray(size: Int): Array<YourAppContactUsData?> {
            return arrayOfNulls(size)
        }
    }
}
