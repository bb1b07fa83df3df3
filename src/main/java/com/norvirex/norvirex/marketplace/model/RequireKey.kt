/*
 * Maps one pair of names from JSON, database_field and input_field, through Gson annotations, and
 * passes the pair between components through a Parcel.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequireKey : Parcelable {
    @SerializedName("database_field")
    @Expose
    var databaseField: String? = ""

    @SerializedName("input_field")
    @Expose
    var inputField: String? = ""

    constructor() {}
    constructor(`in`: Parcel) {
        databaseField = `in`.readValue(String::class.java.classLoader) as String?
        inputField = `in`.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null field is written and read back as
        // null; the Parcel constructor must read in this same order.
        dest.writeValue(databaseField)
        dest.writeValue(inputField)
    }

    companion object CREATOR : Parcelable.Creator<RequireKey> {
        override fun createFromParcel(`in`: Parcel): RequireKey {
            return RequireKey(`in`)
        }

        override fun newArray(size: Int): Array<RequireKey?> {
            return arrayOfNulls(size)
        }
    }
}
