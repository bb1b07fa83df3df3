/*
 * Carries a title, an icon, two help texts, a share message and two string lists. Gson fills it
 * from JSON keys, and it is sent through a Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them: title, icon, both help texts, share message, then
 * the tennis and leather lists.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DailyTopPerformersHelpModel() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("share_message")
    var shareMessage: String? = ""

    @Expose
    @SerializedName("icon")
    var icon: String? = ""

    @Expose
    @SerializedName("help_text_1")
    var helpText1: String? = ""

    @Expose
    @SerializedName("help_text_2")
    var helpText2: String? = ""

    @Expose
    @SerializedName("tennis")
    var tennis: MutableList<String>? = ArrayList()

    @Expose
    @SerializedName("leather")
    var leather: MutableList<String>? = ArrayList()

    /**
     * Each readValue takes the next typed entry from the Parcel. Moving or adding a field here
     * without the same change in writeToParcel shifts every later value onto the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String
        icon = parcel.readValue(String::class.java.classLoader) as String
        helpText1 = parcel.readValue(String::class.java.classLoader) as String
        helpText2 = parcel.readValue(String::class.java.classLoader) as String
        shareMessage = parcel.readValue(String::class.java.classLoader) as String
        // Both lists start empty from this(), so readList fills them in place. tennis must be read
        // before leather to match the write order.
        tennis?.let { parcel.readList(it, String::class.java.classLoader) }
        leather?.let { parcel.readList(it, String::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(icon)
        parcel.writeValue(helpText1)
        parcel.writeValue(helpText2)
        parcel.writeValue(shareMessage)
        parcel.writeList(tennis)
        parcel.writeList(leather)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyTopPerformersHelpModel> {
        override fun createFromParcel(parcel: Parcel): DailyTopPerformersHelpModel {
            return DailyTopPerformersHelpModel(parcel)
        }

        override fun newArray(size: Int): Array<DailyTopPerformersHelpModel?> {
            return arrayOfNulls(size)
        }
    }
}
