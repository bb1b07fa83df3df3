/*
 * Represents one story entry, with an id, a type, type codes, an icon, a viewed flag, a hash code
 * and a data string, which Gson maps from JSON, and copies it through a Parcel. writeToParcel and
 * the Parcel constructor use writeString/readString for text and writeValue/readValue for the
 * Ints, in one shared order that both must keep.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryHome() : Parcelable {

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * When the JSON lacks this key, Gson leaves the value at -1, because the class has a
     * no-argument constructor that runs the field initializers.
     */
    @SerializedName("type_code")
    @Expose
    var typeCode: Int = -1

    @SerializedName("type_id")
    @Expose
    var typeId: Int = -1

    @SerializedName("published_date")
    @Expose
    var publishDate: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("is_viewed")
    @Expose
    var isViewed: Int = 0

    @SerializedName("hash_code")
    @Expose
    var hashCode: String? = null

    @SerializedName("my_data")
    @Expose
    var data: String? = ""

    /**
     * Builds an entry from only its type id and type code, and leaves every other field at its
     * default.
     */
    constructor(typeId: Int, typeCode: Int) : this() {
        this.typeId = typeId
        this.typeCode = typeCode
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readString()
        // writeValue stored these Ints with a type tag, so readValue returns an Int and the
        // non-null cast holds for any Parcel written by writeToParcel.
        typeCode = parcel.readValue(Int::class.java.classLoader) as Int
        typeId = parcel.readValue(Int::class.java.classLoader) as Int
        icon = parcel.readString()
        isViewed = parcel.readValue(Int::class.java.classLoader) as Int
        hashCode = parcel.readString()
        data = parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeValue(typeCode)
        parcel.writeValue(typeId)
        parcel.writeString(icon)
        parcel.writeValue(isViewed)
        parcel.writeString(hashCode)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryHome> {
        override fun createFromParcel(parcel: Parcel): StoryHome {
            return StoryHome(parcel)
        }

        override fun newArray(size: Int): Array<StoryHome?> {
            return arrayOfNulls(size)
        }
    }
}
