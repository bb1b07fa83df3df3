/*
 * Holds the text, image strings, size options, settings and integer flags for a T-shirt claim
 * screen, filled by Gson from JSON and passed between Android components as a Parcelable.
 * writeToParcel writes the four lists with writeList and every other property with writeValue. The
 * Parcel constructor first resets each property to its empty default and then reads the entries
 * back in the same order, filling the lists in place. The read and write orders must stay in step,
 * because Parcel entries carry no names.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClaimTShirtData() : Parcelable {

    /**
     * Each property starts as an empty list, empty string, 0 or a fresh ClaimTshirtScreenSetting,
     * so a key absent from the JSON yields a non-null default.
     */
    @SerializedName("claim_tshirt_screen_sizes")
    @Expose
    var tShirtSizes: MutableList<TShirtSize>? = mutableListOf()

    @SerializedName("claim_tshirt_screen_title")
    @Expose
    var claimTshirtScreenTitle: String? = ""

    @SerializedName("claim_tshirt_screen_images")
    @Expose
    var claimTShirtScreenImages: MutableList<String>? = mutableListOf()

    @SerializedName("claim_full_tshirt_screen_images")
    @Expose
    var claimFullTShirtScreenImages:MutableList<String>? = mutableListOf()

    @SerializedName("claim_full_and_half_tshirt_screen_images")
    @Expose
    var claimFullAndHalfTShirtScreenImages:MutableList<String>? = mutableListOf()

    @SerializedName("claim_tshirt_screen_size_chart_image")
    @Expose
    var claimTshirtScreenSizeChartImage: String? = ""

    @SerializedName("claim_tshirt_screen_button_text")
    @Expose
    var claimTshirtScreenButtonText: String? = ""

    @SerializedName("claim_tshirt_screen_setting")
    @Expose
    var setting: ClaimTshirtScreenSetting? = ClaimTshirtScreenSetting()

    @SerializedName("is_enable_payment_flow")
    @Expose
    var isEnablePaymentFlow: Int? = 0

    @SerializedName("is_claim_full_sleeve_tshirt")
    @Expose
    var isClaimFullSleeveTshirt: Int?=0

    @SerializedName("pro_tshirt_price")
    @Expose
    var proTshirtPrice: String? = ""

    @SerializedName("pro_tshirt_price_text")
    @Expose
    var proTshirtPriceText: String? = ""

    @SerializedName("claim_tshirt_terms")
    @Expose
    var claimTshirtTTerms:String? = ""

    /**
     * The reset below guarantees that all four lists exist and are empty before readList fills
     * them, so each ?.let block runs and the lists hold only the parceled entries.
     */
    constructor(source: Parcel) : this() {
        tShirtSizes = mutableListOf()
        claimTshirtScreenTitle = ""
        claimTShirtScreenImages = mutableListOf()
        claimFullTShirtScreenImages = mutableListOf()
        claimFullAndHalfTShirtScreenImages = mutableListOf()
        claimTshirtScreenSizeChartImage = ""
        claimTshirtScreenButtonText = ""
        setting = ClaimTshirtScreenSetting()
        isClaimFullSleeveTshirt = 0
        isEnablePaymentFlow = 0
        proTshirtPrice = ""
        proTshirtPriceText = ""
        claimTshirtTTerms = ""
        // readList appends into the given list and uses the TShirtSize class loader to rebuild
        // each element.
        source.readList(tShirtSizes as List<*>, TShirtSize::class.java.classLoader)
        // These casts to nullable String read back a null that was written for any string field.
        claimTshirtScreenTitle = source.readValue(String::class.java.classLoader) as String?
        claimTShirtScreenImages?.let {
            source.readList(it, String::class.java.classLoader)
        }
        claimFullTShirtScreenImages?.let {
            source.readList(it, String::class.java.classLoader)
        }
        claimFullAndHalfTShirtScreenImages?.let {
            source.readList(it, String::class.java.classLoader)
        }
        // The remaining reads follow writeToParcel: size chart image, button text, setting,
        // payment flag, full-sleeve flag, price, price text and terms.
        claimTshirtScreenSizeChartImage = source.readValue(String::class.java.classLoader) as String?
        claimTshirtScreenButtonText = source.readValue(String::class.java.classLoader) as String?
        // ClaimTshirtScreenSetting must be a type writeValue and readValue can handle; a null
        // written here is read back as null.
        setting = source.readValue(ClaimTshirtScreenSetting::class.java.classLoader) as ClaimTshirtScreenSetting?
            isEnablePaymentFlow = source.readValue(String::class.java.classLoader) as Int?
            isClaimFullSleeveTshirt = source.readValue(String::class.java.classLoader) as Int?
        proTshirtPrice = source.readValue(String::class.java.classLoader) as String?
        proTshirtPriceText = source.readValue(String::class.java.classLoader) as String?
        claimTshirtTTerms = source.readValue(String::class.java.classLoader) as String?
    }

    /**
     * This write order is the contract for the Parcel constructor; any change here needs the same
     * change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList writes the element count and then each element through writeValue, so every
        // TShirtSize must be a type writeValue supports.
        dest.writeList(tShirtSizes)
        dest.writeValue(claimTshirtScreenTitle)
        dest.writeList(claimTShirtScreenImages)
        dest.writeList(claimFullTShirtScreenImages)
        dest.writeList(claimFullAndHalfTShirtScreenImages)
        dest.writeValue(claimTshirtScreenSizeChartImage)
        dest.writeValue(claimTshirtScreenButtonText)
        dest.writeValue(setting)
        dest.writeValue(isEnablePaymentFlow)
        dest.writeValue(isClaimFullSleeveTshirt)
        dest.writeValue(proTshirtPrice)
        dest.writeValue(proTshirtPriceText)
        dest.writeValue(claimTshirtTTerms)
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Android finds this companion through its static CREATOR field when it rebuilds instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClaimTShirtData> {
        override fun createFromParcel(parcel: Parcel): ClaimTShirtData = ClaimTShirtData(parcel)
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ClaimTShirtData?> = arrayOfNulls(size)
    }
}
