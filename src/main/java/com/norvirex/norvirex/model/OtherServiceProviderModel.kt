/*
 * Holds one service provider record. Gson fills it from JSON using the listed keys, and Android
 * can pass it between components as a Parcelable. The empty primary constructor first sets the
 * field defaults. The Parcel constructor then overwrites every field in a fixed order, and
 * writeToParcel writes them in that same order. The platform calls CREATOR to rebuild an instance,
 * and CREATOR delegates to the Parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson can use this empty primary constructor, so the initial values below stay in place for any
 * key missing from the JSON. For example, an object without city_id leaves cityId at -1 rather
 * than null.
 */
class OtherServiceProviderModel() : Parcelable {
    @SerializedName("service_provider_id")
    @Expose
    var serviceProviderId: Int ?= null

    @SerializedName("service_type")
    @Expose
    var serviceType: String? = null

    @SerializedName("service_name")
    @Expose
    var serviceName: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("city_id")
    @Expose
    var cityId:Int ?= -1

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null

    @SerializedName("contact_person_name")
    @Expose
    var contactPersonName: String? = null

    @SerializedName("country_code")
    @Expose
    var countryCode: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("about_us")
    @Expose
    var aboutUs: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("cover")
    @Expose
    var cover: String? = null

    @SerializedName("rating")
    @Expose
    var rating: String? = ""

    @SerializedName("total_rating")
    @Expose
    var totalRating: Int ?= null

    @SerializedName("match_count")
    @Expose
    var matchCount: String? = ""

    @SerializedName("is_active")
    @Expose
    var isActive: Int ?= 0

    @SerializedName("is_publish")
    @Expose
    var isPublish: Int ?= 0

    @SerializedName("created_by")
    @Expose
    var createdBy: Int ?= 0

    @SerializedName("is_partner")
    @Expose
    var isPartner: Int ?= 0

    @SerializedName("partner_help_text")
    @Expose
    var partnerHelpText: String? = ""

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = ""

    @SerializedName("facebook_link")
    @Expose
    var facebookLink: String? = ""

    @SerializedName("youtube_link")
    @Expose
    var youtubeLink: String? = ""

    /**
     * Read from the JSON key media. It starts as an empty list so the Parcel constructor has a
     * list to read into.
     */
    @SerializedName("media")
    @Expose
    var marketPlaceMedia: List<Media>? = ArrayList()

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue relies on the
     * type tag stored with each value, so a null written by writeValue comes back as null and
     * replaces the default. Moving or adding a field on only one side would shift every later
     * value.
     */
    constructor(parcel: Parcel) : this() {
        // The last step appends the written media items to the list created by the field
        // initializer, because readList fills an existing list rather than returning a new one.
        serviceProviderId = parcel.readValue(Int::class.java.classLoader) as Int?
        serviceType = parcel.readValue(String::class.java.classLoader) as String?
        serviceName = parcel.readValue(String::class.java.classLoader) as String?
        name = parcel.readValue(String::class.java.classLoader) as String?
        address = parcel.readValue(String::class.java.classLoader) as String?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityName = parcel.readValue(String::class.java.classLoader) as String?
        contactPersonName = parcel.readValue(String::class.java.classLoader) as String?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        aboutUs = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        cover = parcel.readValue(String::class.java.classLoader) as String?
        rating = parcel.readValue(String::class.java.classLoader) as String?
        totalRating = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(String::class.java.classLoader) as String?
        isActive = parcel.readValue(Int::class.java.classLoader) as Int?
        isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isPartner = parcel.readValue(Int::class.java.classLoader) as Int?
        partnerHelpText = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        facebookLink = parcel.readValue(String::class.java.classLoader) as String?
        youtubeLink = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(marketPlaceMedia as List<*>, Media::class.java.classLoader)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field goes through writeValue, which records a type tag and accepts null. The
     * media list is written last with writeList, matching the last read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(serviceProviderId)
        parcel.writeValue(serviceType)
        parcel.writeValue(serviceName)
        parcel.writeValue(name)
        parcel.writeValue(address)
        parcel.writeValue(cityId)
        parcel.writeValue(cityName)
        parcel.writeValue(contactPersonName)
        parcel.writeValue(countryCode)
        parcel.writeValue(mobile)
        parcel.writeValue(aboutUs)
        parcel.writeValue(logo)
        parcel.writeValue(cover)
        parcel.writeValue(rating)
        parcel.writeValue(totalRating)
        parcel.writeValue(matchCount)
        parcel.writeValue(isActive)
        parcel.writeValue(isPublish)
        parcel.writeValue(createdBy)
        parcel.writeValue(isPartner)
        parcel.writeValue(partnerHelpText)
        parcel.writeValue(shareMessage)
        parcel.writeValue(facebookLink)
        parcel.writeValue(youtubeLink)
        parcel.writeList(marketPlaceMedia)
    }

    /**
     * The companion is named CREATOR so it is exposed as the static CREATOR field that Parcelable
     * requires. createFromParcel passes the Parcel to the Parcel constructor, and newArray returns
     * an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OtherServiceProviderModel> {
        override fun createFromParcel(parcel: Parcel): OtherServiceProviderModel {
            return OtherServiceProviderModel(parcel)
        }

        override fun newArray(size: Int): Array<OtherServiceProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
