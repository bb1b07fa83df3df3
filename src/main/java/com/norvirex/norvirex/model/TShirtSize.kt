/*
 * Holds one T-shirt size entry, filled by Gson from JSON and passed between Android components as
 * a Parcel. Its four values are written and read back in the same order: sizeId, size, chestSize,
 * chestSizeText.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TShirtSize : Parcelable {
    @SerializedName("size_id")
    @Expose
    var sizeId: Int? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("chest_size")
    @Expose
    var chestSize: String? = null

    @SerializedName("chest_size_text")
    @Expose
    var chestSizeText: String? = null

    /**
     * The property initializers run before this body, and then each value is replaced from the
     * parcel. The read order must match writeToParcel, or a cast such as the one to Int? fails at
     * runtime.
     */
    constructor(parcel: Parcel) {
        sizeId = parcel.readValue(Int::class.java.classLoader) as Int?
        size = parcel.readValue(String::class.java.classLoader) as String?
        chestSize = parcel.readValue(String::class.java.classLoader) as String?
        chestSizeText = parcel.readValue(String::class.java.classLoader) as String?
    }


    companion object CREATOR : Parcelable.Creator<TShirtSize> {
        override fun createFromParcel(parcel: Parcel): TShirtSize = TShirtSize(parcel)
        override fun newArray(size: Int): Array<TShirtSize?> = arrayOfNulls(size)
    }


    constructor()
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(sizeId)
        writeValue(size)
        writeValue(chestSize)
        writeValue(chestSizeText)
    }
}
