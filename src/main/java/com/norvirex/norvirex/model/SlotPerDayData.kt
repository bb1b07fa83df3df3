/*
 * Holds one day's slot listing for a ground, with its nested SlotData list, as Gson parses it, and
 * passes it through a Parcel. The Parcel constructor reads in the same order that writeToParcel
 * writes. The nested list sits between isEnableForDefaultFullBooking and slotText, and each
 * SlotData element in it is written as a Parcelable through SlotData's own writeToParcel and
 * CREATOR. Defaults come from the no-argument constructor, so Gson leaves them in place for keys
 * missing from the JSON.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SlotPerDayData() : Parcelable {

    /**
     * Id fields default to -1 here, not the 0 used in SlotData, so a missing id reads as -1.
     */
    @Expose
    @SerializedName("booking_app_ground_id")
    var bookingAppGroundId: Int? = -1

    @Expose
    @SerializedName("ground_id")
    var groundId: Int? = -1

    @Expose
    @SerializedName("city_id")
    var cityId: Int? = -1

    @Expose
    @SerializedName("created_by")
    var createdBy: Int? = -1

    @Expose
    @SerializedName("slot_config_id")
    var slotConfigId: Int? = -1

    @Expose
    @SerializedName("slot_day_config_id")
    var slotDayConfigId: Int? = -1

    @Expose
    @SerializedName("slot_date")
    var slotDate: String? = ""

    @Expose
    @SerializedName("name")
    var name: String? = ""

    @Expose
    @SerializedName("day_name")
    var dayName: String? = ""

    @Expose
    @SerializedName("slot")
    var slot: Int? = 0

    @Expose
    @SerializedName("is_cancel")
    var isCancel: Int? = 0


    @Expose
    @SerializedName("is_avail_booking")
    var isAvailBooking: Int? = 0

    @Expose
    @SerializedName("is_slot_blink")
    var isBookingRequest: Int? = 0

    @Expose
    @SerializedName("is_enable_for_default_full_booking")
    var isEnableForDefaultFullBooking: Int? = 0

    /**
     * Starts as an empty ArrayList. An explicit JSON null sets it to null instead.
     */
    @Expose
    @SerializedName("slot_data")
    var slotData: List<SlotData>? = ArrayList()

    @Expose
    @SerializedName("slot_text")
    var slotText: String? = ""

    @Expose
    @SerializedName("full_slot_booking_text")
    var fullSlotBookingText: String? = ""

    @Expose
    @SerializedName("distance")
    var distance: String? = ""

    @Expose
    @SerializedName("latitude")
    var latitude: String? = ""

    @Expose
    @SerializedName("longitude")
    var longitude: String? = ""

    @Expose
    var isSelected: Boolean? = false

    /**
     * readList appends into the ArrayList that the no-argument constructor placed in slotData,
     * using SlotData's class loader, so it relies on that list being present. isSelected is cast
     * to a non-null Boolean and has to be non-null when written.
     */
    constructor(parcel: Parcel) : this() {
        bookingAppGroundId = parcel.readValue(Int::class.java.classLoader) as Int?
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        slotConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDate = parcel.readValue(String::class.java.classLoader) as String?
        name = parcel.readValue(String::class.java.classLoader) as String?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
        slot = parcel.readValue(Int::class.java.classLoader) as Int?
        isCancel = parcel.readValue(Int::class.java.classLoader) as Int?
        isAvailBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        isBookingRequest = parcel.readValue(Int::class.java.classLoader) as Int?
        isEnableForDefaultFullBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(slotData as List<*>, SlotData::class.java.classLoader)
        slotText = parcel.readValue(String::class.java.classLoader) as String?
        fullSlotBookingText = parcel.readValue(String::class.java.classLoader) as String?
        distance = parcel.readValue(String::class.java.classLoader) as String?
        latitude = parcel.readValue(String::class.java.classLoader) as String?
        longitude = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bookingAppGroundId)
        parcel.writeValue(groundId)
        parcel.writeValue(cityId)
        parcel.writeValue(createdBy)
        parcel.writeValue(slotConfigId)
        parcel.writeValue(slotDayConfigId)
        parcel.writeValue(slotDate)
        parcel.writeValue(name)
        parcel.writeValue(dayName)
        parcel.writeValue(slot)
        parcel.writeValue(isCancel)
        parcel.writeValue(isAvailBooking)
        parcel.writeValue(isBookingRequest)
        parcel.writeValue(isEnableForDefaultFullBooking)
        // writeList stores the list size and then each element through writeValue, which writes
        // SlotData elements as Parcelables.
        parcel.writeList(slotData)
        parcel.writeValue(slotText)
        parcel.writeValue(fullSlotBookingText)
        parcel.writeValue(distance)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field used to rebuild
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SlotPerDayData> {
        override fun createFromParcel(parcel: Parcel): SlotPerDayData {
            return SlotPerDayData(parcel)
        }

        override fun newArray(size: Int): Array<SlotPerDayData?> {
            return arrayOfNulls(size)
        }
    }

}
