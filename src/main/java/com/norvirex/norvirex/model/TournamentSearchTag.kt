/*
 * Represents a tournament tag with a numeric id and a name, parsed by Gson and passable as a
 * Parcelable, plus a local selection flag. The getters present the tag as a labelled item: the
 * name serves as both label and info, and the id, as text, serves as both ids.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentSearchTag() : Parcelable {
    @Expose
    @SerializedName("tag_id")
    var tagId: Int? = -1

    @Expose
    @SerializedName("tag_name")
    var tagName: String? = ""

    /**
     * Has no Expose or SerializedName, so it is set only on the client; when Gson is set to
     * require Expose, it is never read from or written to JSON.
     */
    var isSelect: Boolean? = false

    constructor(tagId: Int?, tagName: String?, s: String?) : this() {
        this.tagId = tagId
        this.tagName = tagName
    }

    fun getLabel(): String? {
        return tagName
    }

    /**
     * With a null tagId this returns the text "null", because Kotlin's toString on a nullable
     * value gives that.
     */
    fun getId(): String {
        return tagId.toString()
    }


    fun getInfo(): String? {
        return tagName
    }


    fun getAvatarPhoto(): String? {
        return null
    }

    fun getSecondaryId(): String {
        return tagId.toString()
    }

    constructor(parcel: Parcel) : this() {
        tagId = parcel.readValue(Int::class.java.classLoader) as Int?
        tagName = parcel.readValue(String::class.java.classLoader) as String?
        isSelect = parcel.readValue(String::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(tagId)
        parcel.writeValue(tagName)
        parcel.writeValue(isSelect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentSearchTag> {
        override fun createFromParcel(parcel: Parcel): TournamentSearchTag {
            return TournamentSearchTag(parcel)
        }

        override fun newArray(size: Int): Array<TournamentSearchTag?> {
            return arrayOfNulls(size)
        }
    }

}
