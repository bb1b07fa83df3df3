/*
 * Represents a single marketplace post that Gson parses and that travels as a Parcelable, for
 * example inside MarketPlaceProfileModel's myPost list. writeToParcel writes ten values, and the
 * parcel constructor reads them back in the same order.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post() :  Parcelable {

    @SerializedName("id")
    @Expose
     var id: String = ""

    @SerializedName("market_place_id")
    @Expose
    var marketPlaceId: Int? = -1

    @SerializedName("job_id")
    @Expose
    var jobId: Int? = -1

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("posted_date")
    @Expose
    var postedDate: String = ""

    @SerializedName("is_active")
    @Expose
     var isActive: Int? = -1

    @SerializedName("is_publish")
    @Expose
    var isPublish : Int? = -1

    @SerializedName("is_draft")
    @Expose
     var isDraft: Int? = -1

    @SerializedName("is_available")
    @Expose
     var isAvailable : Int? = -1

    @SerializedName("media")
    @Expose
     var media: String = ""

    @SerializedName("ago")
    @Expose
    var ago: String = ""

    /**
     * Each String read ends in ?: "", so a null from the parcel becomes an empty string and the
     * non-null property types hold. The Int flags keep a null as null.
     */
    constructor(parcel: Parcel) : this() {
        marketPlaceId = parcel.readValue(Int::class.java.classLoader) as Int?
        jobId = parcel.readValue(Int::class.java.classLoader) as Int?
        title = parcel.readValue(String::class.java.classLoader) as String? ?: ""
        // This read passes a different class loader from the other String reads, but the loader
        // plays no part when the stored value is a String.
        postedDate = parcel.readValue(Any::class.java.classLoader) as String? ?: ""
        isActive = parcel.readValue(Int::class.java.classLoader) as Int?
        isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
        isDraft = parcel.readValue(Int::class.java.classLoader) as Int?
        isAvailable = parcel.readValue(Int::class.java.classLoader) as Int?
        media = parcel.readValue(String::class.java.classLoader) as String? ?: ""
        ago = parcel.readValue(String::class.java.classLoader) as String? ?: ""
    }

    /**
     * Writes the fields in the order the parcel constructor reads them. writeValue tags each
     * value, so nulls survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(marketPlaceId)
        dest.writeValue(jobId)
        dest.writeValue(title)
        dest.writeValue(postedDate)
        dest.writeValue(isActive)
        dest.writeValue(isPublish)
        dest.writeValue(isDraft)
        dest.writeValue(isAvailable)
        dest.writeValue(media)
        dest.writeValue(ago)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild a Post, including when MarketPlaceProfileModel's
     * readList restores its myPost entries.
     */
    companion object CREATOR : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            return Post(parcel)
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }


}
