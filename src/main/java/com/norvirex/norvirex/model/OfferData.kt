/*
 * Carries two images with their captions and a footer text for an offer, read from JSON by Gson
 * and passed between components as a Parcelable. Every field starts as null, so a missing key
 * stays null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OfferData() : Parcelable {
    @SerializedName("first_image")
    @Expose
    var firstImage: String? = null

    @SerializedName("second_image")
    @Expose
    var secondImage: String? = null

    @SerializedName("first_image_text")
    @Expose
    var firstImageText: String? = null

    @SerializedName("second_image_text")
    @Expose
    var secondImageText: String? = null

    @SerializedName("footer_text")
    @Expose
    var footerText: String? = null

    /**
     * Reads the five strings in the order writeToParcel writes them. Reordering the writes without
     * reordering these reads would swap values, for example the two captions.
     */
    constructor(parcel: Parcel) : this() {
        firstImage = parcel.readValue(String::class.java.classLoader) as String?
        secondImage = parcel.readValue(String::class.java.classLoader) as String?
        firstImageText = parcel.readValue(String::class.java.classLoader) as String?
        secondImageText = parcel.readValue(String::class.java.classLoader) as String?
        footerText = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(firstImage)
        dest.writeValue(secondImage)
        dest.writeValue(firstImageText)
        dest.writeValue(secondImageText)
        dest.writeValue(footerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field that Android looks up to recreate
     * OfferData and arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<OfferData> {
        override fun createFromParcel(parcel: Parcel): OfferData {
            return OfferData(parcel)
        }

        override fun newArray(size: Int): Array<OfferData?> {
            return arrayOfNulls(size)
        }
    }
}
