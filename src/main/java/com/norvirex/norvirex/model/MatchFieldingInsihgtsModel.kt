/*
 * Holds one fielding-insight panel: title, help and share text, help video, lock text and flag,
 * and a list of per-inning data. It is decoded from JSON and passed through a Parcel.
 * writeToParcel writes eight values and the Parcel constructor reads them back in the same order.
 * That order is not the declaration order, since helpVideo is parcelled before inning.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchFieldingInsihgtsModel() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""


    @SerializedName("help_text")
    @Expose
    var helpText: String? = ""

    @SerializedName("share_text")
    @Expose
    var shareText: String? = ""

    @SerializedName("inning")
    @Expose
    var inning: List<DCDataInning>? = ArrayList()

    @SerializedName("help_video")
    @Expose
    var helpVideo: String? = ""

    @SerializedName("lock_text")
    @Expose
    var lockText: String? = ""

    @SerializedName("lock_button_text")
    @Expose
    var lockButtonText: String? = ""

    @SerializedName("is_locked")
    @Expose
    var isLocked: Int = 0

    /**
     * The inning list is filled in place by readList, using the ArrayList from the field
     * initializer. Its elements are rebuilt with the DCDataInning class loader.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        helpText = parcel.readValue(String::class.java.classLoader) as String?
        shareText = parcel.readValue(String::class.java.classLoader) as String?
        helpVideo = parcel.readValue(String::class.java.classLoader) as String?
        inning?.let { parcel.readList(it, DCDataInning::class.java.classLoader) }
        // From here on the reads are typed, without tags. They must mirror writeInt and
        // writeString exactly, because readValue on an untagged int would misread the stream.
        isLocked = parcel.readInt()
        lockText = parcel.readString()
        lockButtonText = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(helpText)
        dest.writeValue(shareText)
        dest.writeValue(helpVideo)
        // writeList writes the element count and then each element through writeValue, so each
        // DCDataInning carries its own tag.
        dest.writeList(inning)
        dest.writeInt(isLocked)
        dest.writeString(lockText)
        dest.writeString(lockButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchFieldingInsihgtsModel> {
        override fun createFromParcel(parcel: Parcel): MatchFieldingInsihgtsModel {
            return MatchFieldingInsihgtsModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchFieldingInsihgtsModel?> {
            return arrayOfNulls(size)
        }
    }
}
