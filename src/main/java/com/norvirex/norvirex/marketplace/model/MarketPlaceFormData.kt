/*
 * Holds marketplace form data: a category title and list, a banner title, settings, seller or job
 * user info, and positions. Gson fills it using the @SerializedName keys, and it travels between
 * components as a Parcelable. The Parcel constructor must read values in the same order
 * writeToParcel writes them, because the Parcel carries no field names.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPlaceFormData() : Parcelable {

    @SerializedName("category_title")
    @Expose
    var categoryTitle: String? = ""

    @SerializedName("category_data")
    @Expose
    var categoryData: List<CategoryData>? = arrayListOf()

    @SerializedName("banner_add_title")
    @Expose
    var bannerAddTitle: String? = ""

    @SerializedName("setting_data")
    @Expose
    var settingData: SettingData? = SettingData()

    @SerializedName("seller_info")
    @Expose
    var sellerOrJobUserInfo: SellerOrJobUserInfo? = SellerOrJobUserInfo()

    @SerializedName("positions")
    @Expose
    var positions: List<Int>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // The cast is nullable, so a null written by writeValue is restored as null.
        categoryTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(categoryData as List<*>, CategoryData::class.java.classLoader)
        bannerAddTitle = parcel.readValue(String::class.java.classLoader) as String
        settingData = parcel.readValue(SettingData::class.java.classLoader) as SettingData
        sellerOrJobUserInfo =
            parcel.readValue(SellerOrJobUserInfo::class.java.classLoader) as SellerOrJobUserInfo
        // Positions come back as boxed Integers, appended to the default list.
        parcel.readList(positions as List<*>, Int::class.java.classLoader)
    }

    /**
     * writeValue stores a type tag ahead of each value, so readValue can rebuild it with the class
     * loader given on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeValue(categoryTitle)
            writeList(categoryData)
            writeValue(bannerAddTitle)
            writeValue(settingData)
            writeValue(sellerOrJobUserInfo)
            writeList(positions)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketPlaceFormData> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceFormData {
            return MarketPlaceFormData(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceFormData?> {
            return arrayOfNulls(size)
        }
    }
}
