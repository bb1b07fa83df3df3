/*
 * Carries marketplace form limits and contact options from a settings JSON, decoded by Gson into
 * annotated fields, and passes them between components as a Parcelable. The eleven scalar values
 * travel through writeValue and readValue so nulls survive, and the contact list travels last
 * through writeList and readList; both methods must keep the same order.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SettingData : Parcelable {
    @SerializedName("CATEGORY_SELECTION_LIMIT")
    @Expose
    var categoryselectionlimit: Int? = 1

    @SerializedName("PHOTOS_SELECTION_LIMIT")
    @Expose
    var photosselectionlimit: Int? = 0

    @SerializedName("TITLE_CHAR_LIMIT")
    @Expose
    var titlecharlimit: Int? = 0

    @SerializedName("TITLE_MIN_CHAR_LIMIT")
    @Expose
    var titlecharminlimit: Int? = 0

    @SerializedName("DESC_CHAR_LIMIT")
    @Expose
    var desccharlimit: Int? = 0

    @SerializedName("DESC_MIN_CHAR_LIMIT")
    @Expose
    var desccharminlimit: Int? = 0

    @SerializedName("TAG_SELECTION_LIMIT")
    @Expose
    var tagselectionlimit: Int? = 0

    @SerializedName("TAG_SEARCH_CHAR_LIMIT")
    @Expose
    var tagSearchCharLimit: Int? = 0

    @SerializedName("TAG_SEARCH_CHAR_DURATION")
    @Expose
    var tagSearchCharDuration: Int? = 0

    @SerializedName("CITY_SELECTION_LIMIT")
    @Expose
    var citySelectionLimit: Int? = 0

    @SerializedName("SALARY_UNIT")
    @Expose
    var salaryUnit: String? = ""

    @SerializedName(value = "BUYER_CONTACT_TYPE_DATA", alternate = ["CONTACT_TYPE_DATA"])
    @Expose
    var buyercontacttypedata: MutableList<BuyerContactTypeData?>? = ArrayList<BuyerContactTypeData?>()

    constructor() {}
    /**
     * With no primary constructor, the field initializers run before this body, so
     * buyercontacttypedata already holds an empty ArrayList that readList appends into.
     */
    constructor(parcel: Parcel) {
        categoryselectionlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        photosselectionlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        titlecharlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        titlecharminlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        desccharlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        desccharminlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tagselectionlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tagSearchCharLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tagSearchCharDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        citySelectionLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        salaryUnit = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(buyercontacttypedata as List<*>, BuyerContactTypeData::class.java.getClassLoader())
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(categoryselectionlimit)
        dest.writeValue(photosselectionlimit)
        dest.writeValue(titlecharlimit)
        dest.writeValue(titlecharminlimit)
        dest.writeValue(desccharlimit)
        dest.writeValue(desccharminlimit)
        dest.writeValue(tagselectionlimit)
        dest.writeValue(tagSearchCharLimit)
        dest.writeValue(tagSearchCharDuration)
        dest.writeValue(citySelectionLimit)
        dest.writeValue(salaryUnit)
        // writeList writes each element with writeValue, so BuyerContactTypeData elements need a
        // type Parcel supports; the reader uses that class's loader to rebuild them.
        dest.writeList(buyercontacttypedata)
    }

    companion object CREATOR : Parcelable.Creator<SettingData> {
        override fun createFromParcel(parcel: Parcel): SettingData {
            return SettingData(parcel)
        }

        override fun newArray(size: Int): Array<SettingData?> {
            return arrayOfNulls(size)
        }
    }


}
