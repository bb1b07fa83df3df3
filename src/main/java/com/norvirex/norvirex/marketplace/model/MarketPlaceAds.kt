/*
 * Models one marketplace ad, read by Gson from JSON and passed between Android components as a
 * Parcelable. Its read and write sequences must stay in step, as in the landing data.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPlaceAds() : Parcelable {
    @SerializedName("market_place_id")
    @Expose
    open var marketPlaceId: Int? = -1

    @SerializedName("title")
    @Expose
    open var title: String? = ""

    @SerializedName("media")
    @Expose
    open var media: String? = ""


    @SerializedName("cities")
    @Expose
    open var cities: MutableList<String>? = ArrayList()

    @SerializedName("seller_info")
    @Expose
    open var sellerOrJobUserInfo: SellerOrJobUserInfo? = SellerOrJobUserInfo()

    /**
     * cities is read last, not in declaration order, because writeToParcel writes it last, and the
     * two orders must match.
     */
    constructor(parcel: Parcel) : this() {
        marketPlaceId = parcel.readValue(Int::class.java.classLoader) as Int?
        title = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        sellerOrJobUserInfo = parcel.readValue(SellerOrJobUserInfo::class.java.classLoader) as SellerOrJobUserInfo?
        parcel.readList(cities as List<*>, String::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(marketPlaceId)
        dest.writeValue(title)
        dest.writeValue(media)
        // writeValue can marshal this object only if SellerOrJobUserInfo is a type Parcel
        // supports, such as Parcelable or Serializable. Otherwise it throws at runtime.
        dest.writeValue(sellerOrJobUserInfo)
        dest.writeList(cities)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds ads through the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MarketPlaceAds> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceAds {
            return MarketPlaceAds(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceAds?> {
            return arrayOfNulls(size)
        }
    }
}
