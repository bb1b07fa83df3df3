/*
 * Describes one purchasable plan card: texts, prices, color strings, an icon, a list of
 * ProPlanDescription entries and Int flags, all mapped from JSON keys by Gson. Parceling writes
 * nineteen fields in a fixed order, with the description list in tenth place through writeList,
 * and the parcel constructor reads them back in that same order. productDescription and productId
 * are not written, so a copy rebuilt from a parcel holds null for both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlanItem() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("price")
    var price: String? = ""

    @Expose
    @SerializedName("plan_text")
    var planText: String? = ""

    @Expose
    @SerializedName("plan_type")
    var planType: String? = ""

    /**
     * Colors are kept as raw strings; nothing in this class parses or checks them.
     */
    @Expose
    @SerializedName("card_background_color")
    var cardBackgroundColor: String? = ""

    @Expose
    @SerializedName("title_color")
    var titleColor: String? = ""

    @Expose
    @SerializedName("plan_price_color")
    var planPriceColor: String? = ""

    @Expose
    @SerializedName("plan_desc_color")
    var planDescColor: String? = ""

    @Expose
    @SerializedName("icon")
    var icon: String? = ""

    /**
     * Gson fills this from the description array; the initializer gives an empty list when the key
     * is absent.
     */
    @Expose
    @SerializedName("description")
    var proPlanDescription: List<ProPlanDescription>? = ArrayList()

    /**
     * Defaults to -1 rather than 0, so an object whose JSON lacks plan_id can be told apart from
     * one with plan_id 0.
     */
    @Expose
    @SerializedName("plan_id")
    var planId:Int? = -1

    @Expose
    @SerializedName("is_user_current_plan")
    var isUserCurrentPlan:Int? = 0

    @Expose
    @SerializedName("is_display")
    var isDisplay:Int? = 0

    @Expose
    @SerializedName("actual_price")
    var actualPrice: String? = ""

    @Expose
    @SerializedName("discount_price")
    var discountedPrice: String? = ""

    @Expose
    @SerializedName("footer_text")
    var footerText: String? = ""

    @Expose
    @SerializedName("note")
    var note: String? = ""


    @Expose
    @SerializedName("tag_text")
    var tagText: String? = ""

    /**
     * Starts as null, unlike the string fields above that start empty, so an absent key leaves
     * null here; the same holds for currency and productId.
     */
    @Expose
    @SerializedName("product_description")
    var productDescription: String? = null


    @Expose
    @SerializedName("currency")
    var currency: String? = null


    @Expose
    @SerializedName("product_id")
    var productId: String? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        planText = parcel.readValue(String::class.java.classLoader) as String?
        planType = parcel.readValue(String::class.java.classLoader) as String?
        cardBackgroundColor = parcel.readValue(String::class.java.classLoader) as String?
        titleColor = parcel.readValue(String::class.java.classLoader) as String?
        planPriceColor = parcel.readValue(String::class.java.classLoader) as String?
        planDescColor = parcel.readValue(String::class.java.classLoader) as String?
        icon = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(proPlanDescription as List<*>, ProPlanDescription::class.java.classLoader)
        // The description list has just been read into the empty list from the initializer; the
        // Int flags follow, matching planId, isUserCurrentPlan and isDisplay in writeToParcel.
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        isUserCurrentPlan = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplay = parcel.readValue(Int::class.java.classLoader) as Int?
        actualPrice = parcel.readValue(String::class.java.classLoader) as String?
        currency = parcel.readValue(String::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(String::class.java.classLoader) as String?
        footerText = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        tagText = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(price)
        dest.writeValue(planText)
        dest.writeValue(planType)
        dest.writeValue(cardBackgroundColor)
        dest.writeValue(titleColor)
        dest.writeValue(planPriceColor)
        dest.writeValue(planDescColor)
        dest.writeValue(icon)
        dest.writeList(proPlanDescription)
        dest.writeValue(planId)
        dest.writeValue(isUserCurrentPlan)
        dest.writeValue(isDisplay)
        dest.writeValue(actualPrice)
        // currency sits between actualPrice and discountedPrice here and in the parcel
        // constructor; moving it in only one place would shift every later read.
        dest.writeValue(currency)
        dest.writeValue(discountedPrice)
        dest.writeValue(footerText)
        dest.writeValue(note)
        dest.writeValue(tagText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPlanItem> {
        override fun createFromParcel(parcel: Parcel): ProPlanItem {
            return ProPlanItem(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanItem?> {
            return arrayOfNulls(size)
        }
    }
}
