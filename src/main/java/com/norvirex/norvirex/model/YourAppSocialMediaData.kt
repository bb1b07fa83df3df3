package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One social media link of the app, an item of YourAppConfig's "social_media" list.
 * Filled by Gson and carried in YourAppConfig's Parcel; no screen reads its fields yet, so it
 * holds none and writes nothing to the Parcel.
 */
class YourAppSocialMediaData() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YourAppSocialMediaData> {
        override fun createFromParcel(parcel: Parcel): YourAppSocialMediaData {
            return YourAppSocialMediaData(parcel)
        }

        override fun newArray(size: Int): Array<YourAppSocialMediaData?> {
            return arrayOfNulls(size)
        }
    }
}
