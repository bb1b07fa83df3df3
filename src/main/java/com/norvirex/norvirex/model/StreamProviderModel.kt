/*
 * Holds one live stream provider's profile, filled by Gson from JSON keys and passed between
 * Android components as a Parcel. Gson builds the object through the no-argument constructor, so a
 * key missing from the JSON keeps the initial value, while an explicit JSON null replaces it.
 * writeToParcel and the Parcel constructor must handle the same 22 values in the same order, and
 * that order is not the order in which the properties are declared.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StreamProviderModel : Parcelable {
    /**
     * Starts at -1 rather than null, so an object made by the no-argument constructor, or parsed
     * from JSON without a city_id key, reports -1. The first eight properties all start non-null;
     * the remaining fourteen start as null.
     */
    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("match_count")
    @Expose
    var matchCount: String? = ""

    @SerializedName("is_active")
    @Expose
    var isActive: Int? = 0

    @SerializedName("is_publish")
    @Expose
    var isPublish: Int? = 0

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = 0

    @SerializedName("is_partner")
    @Expose
    var isPartner: Int? = 0

    @SerializedName("partner_help_text")
    @Expose
    var partnerHelpText: String? = ""

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = ""

    @SerializedName("live_stream_provider_id")
    @Expose
    var liveStreamProviderId: Int? = null

    @SerializedName("company_name")
    @Expose
    var companyName: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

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

    @SerializedName("facebook_link")
    @Expose
    var facebookLink: String? = null

    @SerializedName("youtube_link")
    @Expose
    var youtubeLink: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("cover")
    @Expose
    var cover: String? = null

    @SerializedName("rating")
    @Expose
    var rating: Double? = null

    @SerializedName("total_rating")
    @Expose
    var totalRating: Int? = null


    /**
     * Android finds the creator through a static field named CREATOR, which a companion object
     * with that name provides. newArray returns an array of nulls of the requested length.
     */
    companion object CREATOR : Parcelable.Creator<StreamProviderModel> {
        override fun createFromParcel(parcel: Parcel): StreamProviderModel = StreamProviderModel(parcel)
        override fun newArray(size: Int): Array<StreamProviderModel?> = arrayOfNulls(size)
    }


    constructor()
    /**
     * Delegating to this() runs the property initializers first, but every property is then
     * overwritten from the parcel, so values come back exactly as written, nulls included. Each
     * cast expects the type written at that position. For example, cityId is read fourth because
     * it is written fourth; if the two sequences fall out of step, a String can reach the Int?
     * cast and throw ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        liveStreamProviderId = parcel.readValue(Int::class.java.classLoader) as Int?
        companyName = parcel.readValue(String::class.java.classLoader) as String?
        address = parcel.readValue(String::class.java.classLoader) as String?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityName = parcel.readValue(String::class.java.classLoader) as String?
        contactPersonName = parcel.readValue(String::class.java.classLoader) as String?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        aboutUs = parcel.readValue(String::class.java.classLoader) as String?
        facebookLink = parcel.readValue(String::class.java.classLoader) as String?
        youtubeLink = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        cover = parcel.readValue(String::class.java.classLoader) as String?
        rating = parcel.readValue(Double::class.java.classLoader) as Double?
        totalRating = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(String::class.java.classLoader) as String?
        isActive = parcel.readValue(Int::class.java.classLoader) as Int?
        isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isPartner = parcel.readValue(Int::class.java.classLoader) as Int?
        partnerHelpText = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * writeValue records a type tag before each value, which lets null properties be written and
     * then read back as null. This sequence must match the reads in the Parcel constructor
     * exactly, so a new property has to go into the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(liveStreamProviderId)
        writeValue(companyName)
        writeValue(address)
        writeValue(cityId)
        writeValue(cityName)
        writeValue(contactPersonName)
        writeValue(countryCode)
        writeValue(mobile)
        writeValue(aboutUs)
        writeValue(facebookLink)
        writeValue(youtubeLink)
        writeValue(logo)
        writeValue(cover)
        writeValue(rating)
        writeValue(totalRating)
        writeValue(matchCount)
        writeValue(isActive)
        writeValue(isPublish)
        writeValue(createdBy)
        writeValue(isPartner)
        writeValue(partnerHelpText)
        writeValue(shareMessage)
    }
}
