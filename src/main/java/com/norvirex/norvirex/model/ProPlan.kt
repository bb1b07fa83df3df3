/*
 * Describes one purchasable plan, with its price, period, button labels and offer texts, as Gson
 * reads it from JSON and as it moves between Android components in a Parcel. All fifteen fields
 * default to null, and amount and price stay as the text received. writeToParcel writes each field
 * with writeValue in declaration order, and the Parcel constructor reads them back in that same
 * order. CREATOR connects the two for Android.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property starts as null, so a JSON key that is missing stays null rather than taking an
 * empty default.
 */
class ProPlan() : Parcelable {

    @Expose
    @SerializedName("unit_count")
    var unitCount: Int? = null

    @Expose
    @SerializedName("plan_id")
    var planId: Int? = null

    @Expose
    @SerializedName("amount")
    var amount: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("price")
    var price: String? = null

    @Expose
    @SerializedName("period")
    var period: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("terms_condition")
    var termsCondition: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    /**
     * buttonText, buttonText1 and buttonText2 map to three separate JSON keys, and nothing in this
     * class chooses between them.
     */
    @Expose
    @SerializedName("button_text_1")
    var buttonText1: String? = null

    @Expose
    @SerializedName("button_text_2")
    var buttonText2: String? = null

    @Expose
    @SerializedName("footer_text")
    var footerText: String? = null

    @Expose
    @SerializedName("saving_amount")
    var savingAmount: String? = null

    @Expose
    @SerializedName("tshirt_offer_text")
    var tshirtOfferText: String? = null

    @Expose
    @SerializedName("off_amount")
    var offAmount: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns a boxed Integer or null, so a unit count written as null comes back as
        // null.
        unitCount = parcel.readValue(Int::class.java.classLoader) as Int?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        amount = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        period = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        termsCondition = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        buttonText1 = parcel.readValue(String::class.java.classLoader) as String?
        buttonText2 = parcel.readValue(String::class.java.classLoader) as String?
        footerText = parcel.readValue(String::class.java.classLoader) as String?
        savingAmount = parcel.readValue(String::class.java.classLoader) as String?
        tshirtOfferText = parcel.readValue(String::class.java.classLoader) as String?
        offAmount = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Keep this order identical to the Parcel constructor, because most of the fifteen values are
     * Strings, so a swap would not fail but would quietly move a value such as price into title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(unitCount)
        dest.writeValue(planId)
        dest.writeValue(amount)
        dest.writeValue(title)
        dest.writeValue(price)
        dest.writeValue(period)
        dest.writeValue(description)
        dest.writeValue(termsCondition)
        dest.writeValue(buttonText)
        dest.writeValue(buttonText1)
        dest.writeValue(buttonText2)
        dest.writeValue(footerText)
        dest.writeValue(savingAmount)
        dest.writeValue(tshirtOfferText)
        dest.writeValue(offAmount)
    }

    /**
     * Zero means the parceled contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPlan> {
        override fun createFromParcel(parcel: Parcel): ProPlan {
            return ProPlan(parcel)
        }

        /**
         * Returns size null slots for Android to fill, so a size of 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<ProPlan?> {
            return arrayOfNulls(size)
        }
    }

}
