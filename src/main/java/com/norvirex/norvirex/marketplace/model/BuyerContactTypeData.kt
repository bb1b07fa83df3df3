/*
 * Holds an entry with a title, photo, key, action buttons and required keys, filled by Gson, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle nine values in the same order, so a new field must go at the matching position in both.
 * The four properties without @SerializedName are matched by Gson on their Kotlin names.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyerContactTypeData(): Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("photo")
    @Expose
    var photo: String? = ""

    @SerializedName("key")
    @Expose
    var key: String? = ""

    @SerializedName("action_buttons")
    @Expose
    var actionButtons: MutableList<String>? = mutableListOf()

    /**
     * Private and never read here, but Gson still fills it by reflection and it is still written
     * to and read from the parcel.
     */
    @SerializedName("requireKeys")
    @Expose
    private val requireKeys: MutableList<RequireKey?>? = mutableListOf()

    @Expose
    var isSelected: Boolean? = false

    @Expose
    var selectedActionIndex: Int? = 0

    @Expose
    var selectionData: String? = ""

    @Expose
    var countryCode: String? = ""

    /**
     * this() runs first, so readList appends into the empty lists the initializers created rather
     * than into fresh ones.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String
        photo = parcel.readValue(String::class.java.classLoader) as String
        key = parcel.readValue(String::class.java.classLoader) as String
        parcel.readList(actionButtons as List<*>, String::class.java.classLoader)
        parcel.readList(requireKeys as List<*>, RequireKey::class.java.classLoader)
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        selectedActionIndex = parcel.readValue(Int::class.java.classLoader) as Int
        countryCode = parcel.readValue(String::class.java.classLoader) as String
        selectionData = parcel.readValue(String::class.java.classLoader) as String

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(photo)
        dest.writeValue(key)
        dest.writeList(actionButtons)
        dest.writeList(requireKeys)
        dest.writeValue(isSelected)
        dest.writeValue(selectedActionIndex)
        dest.writeValue(countryCode)
        dest.writeValue(selectionData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcel looks up when
     * rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<BuyerContactTypeData> {
        override fun createFromParcel(parcel: Parcel): BuyerContactTypeData {
            return BuyerContactTypeData(parcel)
        }

        override fun newArray(size: Int): Array<BuyerContactTypeData?> {
            return arrayOfNulls(size)
        }
    }

}
