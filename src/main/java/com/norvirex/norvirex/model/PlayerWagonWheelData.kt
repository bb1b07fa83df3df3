/*
 * Holds a wagon-wheel payload that Gson fills from the JSON keys named in each @SerializedName,
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: three strings through writeValue,
 * four typed lists, the area, the isLocked int, and then the two lock strings. The CREATOR
 * companion rebuilds instances by calling that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PlayerWagonWheelData() : Parcelable{
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("help_text")
    var helpText: String? = ""
    @Expose

    @SerializedName("share_text")
    var shareText: String? = ""
    @Expose

    @SerializedName("statistics")
    var statistics: List<StatesModel>? = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_data")
    var wagonWheelData: List<WagonWheelDataItem>? = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_statistics")
    var wagonWheelStatistics: List<StatesModel>? = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_filter")
    var wagonWheelPlayerFilter:List<FilterModel>? = ArrayList()


    @Expose
    @SerializedName("lock_text")
    var lockText: String? = ""

    @Expose
    @SerializedName("lock_button_text")
    var lockButtonText: String? = ""

    @Expose
    @SerializedName("wagon_wheel_area")
    var wagonWheelArea: WagonWheelArea? = null

    /**
     * Plain Int flag; because the class has a no-arg constructor, Gson leaves it at 0 when the
     * JSON omits is_locked.
     */
    @Expose
    @SerializedName("is_locked")
    var isLocked = 0


    /**
     * The write order differs from the declaration order: isLocked is written before lockText and
     * lockButtonText. Any new field must go at the same position here and in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(helpText)
        parcel.writeValue(shareText)
        parcel.writeTypedList(statistics)
        parcel.writeTypedList(wagonWheelData)
        parcel.writeTypedList(wagonWheelStatistics)
        parcel.writeTypedList(wagonWheelPlayerFilter)
        // writeParcelable accepts a null area, and readParcelable then returns null.
        parcel.writeParcelable(wagonWheelArea, flags)
        parcel.writeInt(isLocked)
        parcel.writeString(lockText)
        parcel.writeString(lockButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read mirrors one write in writeToParcel, so reading a field out of turn shifts every
     * field after it.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        helpText = parcel.readValue(String::class.java.classLoader) as String?
        shareText = parcel.readValue(String::class.java.classLoader) as String?
        statistics = parcel.createTypedArrayList(StatesModel.CREATOR)!!
        wagonWheelData = parcel.createTypedArrayList(WagonWheelDataItem.CREATOR)!!
        wagonWheelStatistics = parcel.createTypedArrayList(StatesModel.CREATOR)!!
        wagonWheelPlayerFilter = parcel.createTypedArrayList(FilterModel.CREATOR)!!
        wagonWheelArea = parcel.readParcelable(WagonWheelArea::class.java.classLoader)
        isLocked = parcel.readInt()
        lockText = parcel.readString()
        lockButtonText = parcel.readString()


    }
    companion object CREATOR : Parcelable.Creator<PlayerWagonWheelData> {
        override fun createFromParcel(parcel: Parcel): PlayerWagonWheelData {
            return PlayerWagonWheelData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerWagonWheelData?> {
            return arrayOfNulls(size)
        }
    }
}
