/*
 * Pairs a name with an action string, which Gson fills from JSON and which is passed between
 * components as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PopularShortcutModel() : Parcelable {
    @Expose
    @SerializedName("name")
    var name: String? = ""

    @Expose
    @SerializedName("action")
    var action: String? = ""

    /**
     * Reads name and then action, the order writeToParcel uses; because both go through writeValue
     * and readValue, a null string comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readValue(String::class.java.classLoader) as String?
        action = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopularShortcutModel> {
        override fun createFromParcel(parcel: Parcel): PopularShortcutModel {
            return PopularShortcutModel(parcel)
        }

        override fun newArray(size: Int): Array<PopularShortcutModel?> {
            return arrayOfNulls(size)
        }
    }

}
