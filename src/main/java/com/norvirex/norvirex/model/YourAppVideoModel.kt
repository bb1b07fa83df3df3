/*
 * Holds a video's title and URL, filled by Gson from the title and video_url keys and moved
 * between Android components as a Parcelable. writeToParcel writes both fields, and the Parcel
 * constructor, reached through CREATOR, reads them back.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppVideoModel : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("video_url")
    @Expose
    var videoUrl: String? = null

    constructor() {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(videoUrl)
    }

    /**
     * Reads must keep the write order of writeToParcel, or title and URL would be swapped.
     */
    constructor(`in`: Parcel) {
        this.title = `in`.readValue(String::class.java.classLoader) as String?
        this.videoUrl = `in`.readValue(String::class.java.classLoader) as String?
    }

    companion object CREATOR : Parcelable.Creator<YourAppVideoModel> {
        override fun createFromParcel(source: Parcel): YourAppVideoModel {
            return YourAppVideoModel(source)
        }

        override fun newArray(size: Int): Array<YourAppVideoModel?> {
            return arrayOfNulls(size)
        }

    }

}
