/*
 * Holds one item that Gson fills from JSON keys such as "image" and "button_text", and carries it
 * between Android components as a Parcelable. The parcel constructor reads the six fields back in
 * exactly the order writeToParcel writes them. CREATOR hands that constructor to the framework
 * when it rebuilds the object.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProWhatYouGetModel(): Parcelable {
    @Expose
    @SerializedName("image")
    var image: String? = ""

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("background_color")
    var backgroundColor: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    /**
     * Starts at -1 and keeps that value unless JSON or a parcel replaces it, while the string
     * fields start as empty strings.
     */
    @Expose
    @SerializedName("id")
    var id: Int? = -1

    constructor(parcel: Parcel) : this() {
        image = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        backgroundColor = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        id = parcel.readValue(String::class.java.classLoader) as Int?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue tags each value with its type, so a null field is written as null and readValue
     * returns null for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(image)
        parcel.writeValue(title)
        parcel.writeValue(description)
        parcel.writeValue(backgroundColor)
        parcel.writeValue(buttonText)
        parcel.writeValue(id)
    }

    /**
     * Android looks up this static CREATOR to unparcel the class, and newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ProWhatYouGetModel> {
        override fun createFromParcel(parcel: Parcel): ProWhatYouGetModel {
            return ProWhatYouGetModel(parcel)
        }

        override fun newArray(size: Int): Array<ProWhatYouGetModel?> {
            return arrayOfNulls(size)
        }
    }
}
