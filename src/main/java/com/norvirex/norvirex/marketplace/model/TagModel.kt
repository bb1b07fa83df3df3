/*
 * Holds a tag's id and name, which can be built from plain values, a JSONObject, Gson through the
 * serialized names, or a Parcel. Writing and reading the Parcel both go id first, then name.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class TagModel() : Parcelable {

    constructor(tagId: Int, tagName: String) : this() {
        this.tagId = tagId
        this.tagName = tagName
    }
    
    constructor(jsonObject: JSONObject) : this() {
        // optInt and optString do not throw on missing keys: a missing tag_id gives 0 and a
        // missing tag_name gives an empty string.
        this.tagId = jsonObject.optInt("tag_id")
        this.tagName = jsonObject.optString("tag_name")
    }

    @Expose
    @SerializedName("tag_name")
    var tagName: String = ""

    @Expose
    @SerializedName("tag_id")
    var tagId: Int = 0

    constructor(parcel: Parcel) : this() {
        tagId = parcel.readInt()
        // tagId uses writeInt and readInt while tagName uses writeValue and readValue, so each
        // field must be read with the method that wrote it.
        tagName = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tagId)
        dest.writeValue(tagName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagModel> {
        override fun createFromParcel(parcel: Parcel): TagModel {
            return TagModel(parcel)
        }

        override fun newArray(size: Int): Array<TagModel?> {
            return arrayOfNulls(size)
        }
    }


}
