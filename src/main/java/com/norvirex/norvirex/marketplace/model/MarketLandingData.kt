/*
 * Holds the text and lists for the marketplace landing screen. Gson fills it from the JSON keys
 * named in each @SerializedName, and Android components pass it between them as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Both must be changed together whenever a field is
 * added, removed or moved. Scalar fields go through writeValue/readValue, which carry nulls, while
 * the four lists are streamed into the empty lists created by the field initialisers.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor leaves every field at its initialiser, and instances built by Gson
 * or from a Parcel both start from that state.
 */
class MarketLandingData():Parcelable {

    @SerializedName("screen_header")
    @Expose
    open var screenHeader: String? = ""

    @SerializedName("post_ad_title")
    @Expose
    open var postAdTitle: String? = ""

    @SerializedName("post_ad_cards")
    @Expose
    open var postAdCards: MutableList<String>? = ArrayList()

    @SerializedName("post_ad_button_text")
    @Expose
    open var postAdButtonText: String? = ""

    @SerializedName("plan_card_title")
    @Expose
    open var planCardTitle: String? = ""

    @SerializedName("plan_card_data")
    @Expose
    open var planCardData: MutableList<MarketPlacePlan>? = ArrayList()

    @SerializedName("plan_card_button_text")
    @Expose
    open var planCardButtonText: String? = ""

    @SerializedName("testimonials_title")
    @Expose
    open var testimonialsTitle: String? = ""

    @SerializedName("testimonials")
    @Expose
    open var testimonials: MutableList<Testimonials>? = ArrayList()

    /**
     * The property name differs from its JSON key get_best_title, and Gson matches on the key, so
     * renaming the property does not change what gets filled.
     */
    @SerializedName("get_best_title")
    @Expose
    open var tipsTitle: String? = ""

    @SerializedName("get_best_data")
    @Expose
    open var getBestData: MutableList<String>? = ArrayList()

    @SerializedName("help_text")
    @Expose
    open var helpText: String? = ""

    @SerializedName("help_button_text")
    @Expose
    open var helpButtonText: String? = null

    @SerializedName("help_button_url")
    @Expose
    open var helpButtonUrl: String? = null

    @SerializedName("footer_button_text")
    @Expose
    open var footerButtonText: String? = null

    constructor(parcel: Parcel) : this() {
        // Each readValue must sit in the same slot as its matching write in writeToParcel. A
        // shifted order would load one field's value into another or fail the String cast.
        screenHeader = parcel.readValue(String::class.java.classLoader) as String?
        postAdTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(postAdCards as List<*>, String::class.java.classLoader)
        postAdButtonText = parcel.readValue(String::class.java.classLoader) as String?
        planCardTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(planCardData as List<*>, MarketPlacePlan::class.java.classLoader)
        planCardButtonText = parcel.readValue(String::class.java.classLoader) as String?
        testimonialsTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(testimonials as List<*>, Testimonials::class.java.classLoader)
        tipsTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(getBestData as List<*>, String::class.java.classLoader)
        helpText = parcel.readValue(String::class.java.classLoader) as String?
        // These three have no default value and may be written as null
        helpButtonText = parcel.readValue(String::class.java.classLoader) as String?
        helpButtonUrl = parcel.readValue(String::class.java.classLoader) as String?
        footerButtonText = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * This sequence of writes is the wire format the Parcel constructor expects, with strings and
     * lists interleaved exactly as written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(screenHeader)
        dest.writeValue(postAdTitle)
        dest.writeList(postAdCards)
        dest.writeValue(postAdButtonText)
        dest.writeValue(planCardTitle)
        dest.writeList(planCardData)
        dest.writeValue(planCardButtonText)
        dest.writeValue(testimonialsTitle)
        dest.writeList(testimonials)
        dest.writeValue(tipsTitle)
        dest.writeList(getBestData)
        dest.writeValue(helpText)
        dest.writeValue(helpButtonText)
        dest.writeValue(helpButtonUrl)
        dest.writeValue(footerButtonText)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances, and newArray only
     * sizes an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<MarketLandingData> {
        override fun createFromParcel(parcel: Parcel): MarketLandingData {
            return MarketLandingData(parcel)
        }

        override fun newArray(size: Int): Array<MarketLandingData?> {
            return arrayOfNulls(size)
        }
    }
}
