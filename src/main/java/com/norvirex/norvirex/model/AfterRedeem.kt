/*
 * Holds three optional strings that Gson reads from the text, button_text and date_time keys, and
 * makes them Parcelable. writeToParcel and the Parcel constructor both use the order text,
 * buttonText, dateTime, and CREATOR rebuilds instances through that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AfterRedeem() : Parcelable {
    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("date_time")
    @Expose
    var dateTime: String? = null

    constructor(parcel: Parcel) : this() {
        text = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        dateTime = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue keeps nulls, so a key missing from the JSON stays null after a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(buttonText)
        parcel.writeValue(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfterRedeem> {
        override fun createFromParcel(parcel: Parcel): AfterRedeem {
            return AfterRedeem(parcel)
        }

        override fun newArray(size: Int): Array<AfterRedeem?> {
            return arrayOfNulls(size)
        }
    }
}
