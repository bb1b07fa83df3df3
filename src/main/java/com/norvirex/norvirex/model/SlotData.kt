/*
 * Holds one booking slot as Gson parses it from the JSON keys named in each @SerializedName, and
 * lets it be passed through an Android Parcel. The Parcel constructor reads values in exactly the
 * order that writeToParcel writes them, so a field added to one must be added at the same position
 * in the other. writeValue and readValue store a type tag with each value, so a null Int or String
 * field comes back as null. CREATOR gives the Android framework a way to rebuild instances and
 * arrays.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson create an instance with these initializers in
 * place, so a key missing from the JSON keeps its default of 0 or "".
 */
class SlotData() : Parcelable {

    /**
     * Ids are boxed nullable Ints, so an explicit JSON null sets the field to null instead of
     * keeping 0.
     */
    @Expose
    @SerializedName("slot_day_price_config_id")
    var slotDayPriceConfigId: Int? = 0

    @Expose
    @SerializedName("user_id")
    var userId: Int? = 0

    @Expose
    @SerializedName("booking_team_id")
    var bookingTeamId: Int? = 0

    @Expose
    @SerializedName("slot_day_config_id")
    var slotDayConfigId: Int? = 0

    @Expose
    @SerializedName("slot_start_time")
    var slotStartTime: String? = ""

    @Expose
    @SerializedName("slot_end_time")
    var slotEndTime: String? = ""

    @Expose
    @SerializedName("day_name")
    var dayName: String? = ""

    /**
     * Prices and amounts are kept as the JSON strings, so any arithmetic on them needs parsing
     * first.
     */
    @Expose
    @SerializedName("slot_price")
    var slotPrice: String? = ""

    @Expose
    @SerializedName("slot_half_price")
    var slotHalfPrice: String? = ""

    @Expose
    @SerializedName("token_amount")
    var tokenAmount: String? = ""

    @Expose
    @SerializedName("half_token_amount")
    var halfTokenAmount: String? = ""

    @Expose
    @SerializedName("deposit_amount")
    var depositAmount: String? = ""

    @Expose
    @SerializedName("due_amount")
    var dueAmount: String? = ""

    /**
     * Flags stay as Ints as received, not Booleans, and travel through the Parcel as Ints.
     */
    @Expose
    @SerializedName("is_cancel")
    var isCancel: Int? = 0

    @Expose
    @SerializedName("user_booking_id")
    var userBookingId: Int? = 0

    @Expose
    @SerializedName("booking_team_name")
    var bookingTeamName: String? = ""

    @Expose
    @SerializedName("booking_contact_name")
    var bookingContactName: String? = ""

    @Expose
    @SerializedName("slot_text")
    var slotText: String? = ""

    @Expose
    @SerializedName("slot_tag")
    var slotTag: String? = ""

    @Expose
    @SerializedName("is_slot_book")
    var isSlotBook: Int? = 0

    @Expose
    @SerializedName("is_slot_booked_by_logged_in_user")
    var isSlotBookedByLoggedInUser: Int? = 0

    @Expose
    @SerializedName("is_booked_by_ground_owner")
    var isBookedByGroundOwner: Int? = 0

    @Expose
    var isSelected: Boolean? = false

    /**
     * Reads the 23 values in writeToParcel order; a shift by one would put values in the wrong
     * fields or fail a cast. isSelected is cast to a non-null Boolean, so it has to be non-null
     * when written.
     */
    constructor(parcel: Parcel) : this() {
        slotDayPriceConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        bookingTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotStartTime = parcel.readValue(String::class.java.classLoader) as String?
        slotEndTime = parcel.readValue(String::class.java.classLoader) as String?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
        slotPrice = parcel.readValue(String::class.java.classLoader) as String?
        slotHalfPrice = parcel.readValue(String::class.java.classLoader) as String?
        tokenAmount = parcel.readValue(String::class.java.classLoader) as String?
        halfTokenAmount = parcel.readValue(String::class.java.classLoader) as String?
        depositAmount = parcel.readValue(String::class.java.classLoader) as String?
        dueAmount = parcel.readValue(String::class.java.classLoader) as String?
        isCancel = parcel.readValue(Int::class.java.classLoader) as Int?
        userBookingId = parcel.readValue(Int::class.java.classLoader) as Int?
        bookingTeamName = parcel.readValue(String::class.java.classLoader) as String?
        bookingContactName = parcel.readValue(String::class.java.classLoader) as String?
        slotText = parcel.readValue(String::class.java.classLoader) as String?
        slotTag = parcel.readValue(String::class.java.classLoader) as String?
        isSlotBook = parcel.readValue(Int::class.java.classLoader) as Int?
        isSlotBookedByLoggedInUser = parcel.readValue(Int::class.java.classLoader) as Int?
        isBookedByGroundOwner = parcel.readValue(Int::class.java.classLoader) as Int?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * Writes every field, including isSelected, in the order the Parcel constructor reads them;
     * flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(slotDayPriceConfigId)
        parcel.writeValue(userId)
        parcel.writeValue(bookingTeamId)
        parcel.writeValue(slotDayConfigId)
        parcel.writeValue(slotStartTime)
        parcel.writeValue(slotEndTime)
        parcel.writeValue(dayName)
        parcel.writeValue(slotPrice)
        parcel.writeValue(slotHalfPrice)
        parcel.writeValue(tokenAmount)
        parcel.writeValue(halfTokenAmount)
        parcel.writeValue(depositAmount)
        parcel.writeValue(dueAmount)
        parcel.writeValue(isCancel)
        parcel.writeValue(userBookingId)
        parcel.writeValue(bookingTeamName)
        parcel.writeValue(bookingContactName)
        parcel.writeValue(slotText)
        parcel.writeValue(slotTag)
        parcel.writeValue(isSlotBook)
        parcel.writeValue(isSlotBookedByLoggedInUser)
        parcel.writeValue(isBookedByGroundOwner)
        parcel.writeValue(isSelected)
    }

    /**
     * Zero means the written data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because this companion object is named CREATOR, Kotlin stores it in a static field with that
     * name, which is where Parcelable lookups find it.
     */
    companion object CREATOR : Parcelable.Creator<SlotData> {
        override fun createFromParcel(parcel: Parcel): SlotData {
            return SlotData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which callers then populate.
         */
        override fun newArray(size: Int): Array<SlotData?> {
            return arrayOfNulls(size)
        }
    }

}
