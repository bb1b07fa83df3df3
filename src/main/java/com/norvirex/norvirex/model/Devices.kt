/*
 * Wraps a title and a list of Device entries. Gson can parse the whole set, and it can be handed
 * across components in a single Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Devices() : Parcelable {
    @Expose
    @SerializedName("devices")
    var devices: List<Device>? = ArrayList()
    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * The title is read before the list, matching writeToParcel. readList then appends into the
     * ArrayList created by this(), using the Device class loader to rebuild each item.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        devices?.let { parcel.readList(it, Device::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeList(devices)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Devices> {
        override fun createFromParcel(parcel: Parcel): Devices {
            return Devices(parcel)
        }
        override fun newArray(size: Int): Array<Devices?> {
            return arrayOfNulls(size)
        }
    }
}
