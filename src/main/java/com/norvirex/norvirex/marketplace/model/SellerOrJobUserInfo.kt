/*
 * Describes a seller or job user as decoded by Gson and passed between Android components as a
 * Parcelable. Gson fills the annotated fields from matching JSON keys, and writeToParcel and the
 * Parcel constructor move all eleven fields in one fixed order.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SellerOrJobUserInfo : Parcelable {
    @SerializedName("name")
    @Expose
    var name: String? = ""

    /**
     * Gson fills this from either seller_id or job_user_profile_id, so one field serves both key
     * names; -1 remains when neither key arrives, because Gson builds the object through the
     * no-argument constructor.
     */
    @SerializedName(value = "seller_id", alternate = ["job_user_profile_id"])
    @Expose
    var sellerOrJobUserId: Int? = -1

    @SerializedName("user_id")
    @Expose
    var userId: Int? = -1

    @SerializedName("mobile")
    @Expose
    var mobile: String? = ""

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
     * Kept as an Int flag rather than a Boolean; -1 is the value left when the key is absent from
     * the JSON.
     */
    @SerializedName("is_user_profile_photo")
    @Expose
    var isUserProfilePhoto: Int? = -1

    @SerializedName("is_brand_seller")
    @Expose
    var isBrandSeller: Int? = -1

    constructor() {}
    /**
     * Delegating to this() runs the field initializers first; every field is then overwritten from
     * the Parcel, in the order writeToParcel wrote them.
     */
    constructor(`in`: Parcel) : this() {
        name = `in`.readValue(String::class.java.classLoader) as String?
        sellerOrJobUserId = `in`.readValue(Int::class.java.classLoader) as Int?
        userId = `in`.readValue(Int::class.java.classLoader) as Int?
        mobile = `in`.readValue(String::class.java.classLoader) as String?
        cityName = `in`.readValue(String::class.java.classLoader) as String?
        profilePhoto = `in`.readValue(String::class.java.classLoader) as String?
        email = `in`.readValue(String::class.java.classLoader) as String?
        website = `in`.readValue(String::class.java.classLoader) as String?
        createdDate = `in`.readValue(String::class.java.classLoader) as String?
        isUserProfilePhoto = `in`.readValue(Int::class.java.classLoader) as Int?
        isBrandSeller = `in`.readValue(Int::class.java.classLoader) as Int?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(sellerOrJobUserId)
        dest.writeValue(userId)
        dest.writeValue(mobile)
        dest.writeValue(cityName)
        dest.writeValue(profilePhoto)
        dest.writeValue(email)
        dest.writeValue(website)
        dest.writeValue(createdDate)
        dest.writeValue(isUserProfilePhoto)
        // Any field added to this class has to be written here and read in the Parcel constructor
        // at the same position, or every later value shifts.
        dest.writeValue(isBrandSeller)
    }

    companion object CREATOR : Parcelable.Creator<SellerOrJobUserInfo> {
        override fun createFromParcel(`in`: Parcel): SellerOrJobUserInfo {
            return SellerOrJobUserInfo(`in`)
        }

        override fun newArray(size: Int): Array<SellerOrJobUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
