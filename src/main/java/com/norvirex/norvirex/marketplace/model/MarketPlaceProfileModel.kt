/*
 * Describes a marketplace seller profile as Gson parses it, including the seller's posts, brand
 * ads, seller settings and payment details, and makes it Parcelable. writeToParcel and the parcel
 * constructor must mirror each other call for call. Strings go through writeString and readString,
 * and nullable Ints through writeValue and readValue. The two lists go through writeList and
 * readList, and the two nested objects through writeParcelable and readParcelable. Posts in myPost
 * are flattened by Post's own writeToParcel and rebuilt through Post.CREATOR.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPlaceProfileModel() : Parcelable{

    @SerializedName("name")
    @Expose
    var name: String?=""
    @SerializedName("seller_id")
    @Expose
    var sellerId : Int? = 0
    @SerializedName("is_user_profile_photo")
    @Expose
    var isUserProfilePhoto : Int? = -1
    @SerializedName("mobile")
    @Expose
    var mobile : String?=""
    @SerializedName("city_id")
    @Expose
    var cityId: Int? = 0
    @SerializedName("city_name")
    @Expose
    var cityName: String? = ""
    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""
    @SerializedName("email")
    @Expose
    var email: String? = ""
    @SerializedName("website")
    @Expose
    var website: String? = ""
    @SerializedName("created_date")
    @Expose
    var createdDate: String? = ""
    /**
     * Starts as an empty list, which the parcel constructor relies on, because readList appends
     * into this existing instance.
     */
    @SerializedName("my_post")
    @Expose
    var myPost: MutableList<Post>? = ArrayList()
    @SerializedName("brand_ads")
    @Expose
    var brandAds: MutableList<MarketBrandAdModel> = ArrayList()
    @SerializedName("seller_setting")
    @Expose
    var sellerSetting: SellerSetting? = SellerSetting()
    @SerializedName("payment_details")
    @Expose
    var paymentInfo: PaymentInfo? = PaymentInfo()
    @SerializedName("is_brand_seller")
    @Expose
    var  isBrandSeller: Int? = -1
    @SerializedName("market_brand_id")
    @Expose
    var  marketPlaceBrandId: Int? = -1

    /**
     * The order of these calls is the contract with the parcel constructor. writeList writes the
     * list size and then each element through writeValue.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(sellerId)
        parcel.writeValue(isUserProfilePhoto)
        parcel.writeString(mobile)
        parcel.writeValue(cityId)
        parcel.writeString(cityName)
        parcel.writeString(profilePhoto)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeString(createdDate)
        parcel.writeList(myPost)
        parcel.writeList(brandAds)
        parcel.writeParcelable(sellerSetting, flags)
        parcel.writeParcelable(paymentInfo, flags)
        parcel.writeValue(isBrandSeller)
        parcel.writeValue(marketPlaceBrandId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Runs after this(), so myPost and brandAds already hold fresh empty lists for readList to
     * fill. The as? Int casts yield null rather than throwing when a null was written.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        sellerId = parcel.readValue(Int::class.java.classLoader) as? Int
        isUserProfilePhoto = parcel.readValue(Int::class.java.classLoader) as? Int
        mobile = parcel.readString()
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readString()
        profilePhoto = parcel.readString()
        email = parcel.readString()
        website = parcel.readString()
        createdDate = parcel.readString()
        // The !! holds because the primary constructor has just set myPost to an empty ArrayList.
        parcel.readList(myPost!!, Post::class.java.classLoader)
        parcel.readList(brandAds, MarketBrandAdModel::class.java.classLoader)
        // readParcelable returns null when a null object was written. sellerSetting and
        // paymentInfo can therefore come back null even though their defaults are non-null.
        sellerSetting = parcel.readParcelable(SellerSetting::class.java.classLoader)
        paymentInfo = parcel.readParcelable(PaymentInfo::class.java.classLoader)
        isBrandSeller = parcel.readValue(Int::class.java.classLoader) as? Int
        marketPlaceBrandId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    companion object CREATOR : Parcelable.Creator<MarketPlaceProfileModel> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceProfileModel {
            return MarketPlaceProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceProfileModel?> {
            return arrayOfNulls(size)
        }
    }

}
