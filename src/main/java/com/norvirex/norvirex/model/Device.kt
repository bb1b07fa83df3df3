/*
 * Describes one tracked device by its tracker number, device id and info text. Gson loads it, and
 * it moves between components as a Parcelable. All three fields default to null, and writeValue
 * records a null marker, so a null field comes back as null after unparceling.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Device() : Parcelable {
    @Expose
    @SerializedName("tracker_id")
    var trackerId: Int? = null
    @Expose
    @SerializedName("device_id")
    var deviceId: String? = null
    @Expose
    @SerializedName("device_info")
    var deviceInfo: String? = null

    constructor(parcel: Parcel) : this() {
        // The read order here must mirror writeToParcel: tracker id first, then device id, then
        // info.
        trackerId = parcel.readValue(Int::class.java.classLoader) as Int?
        deviceId = parcel.readValue(String::class.java.classLoader) as String?
        deviceInfo = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(trackerId)
        parcel.writeValue(deviceId)
        parcel.writeValue(deviceInfo)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }
        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
