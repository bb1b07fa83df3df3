/*
 * Holds one marketplace plan as Gson reads it from JSON, and lets it pass between Android
 * components as a Parcelable. Gson fills the public properties by their serialized keys. The
 * parcel constructor and writeToParcel move the same nineteen values through a Parcel, with one
 * readValue for each writeValue, in the same order. CREATOR is what Android calls to rebuild an
 * instance, and it hands the Parcel to the parcel constructor.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPlacePlan() :  Parcelable {

    @SerializedName("plan_id")
    @Expose
     var planId: Int? = -1

    @SerializedName("plan_header")
    @Expose
    var planHeader: String = ""

    @SerializedName("plan_name")
    @Expose
    var planName: String = ""

    @SerializedName("save_text")
    @Expose
    var saveText: String = ""

    /**
     * Gson accepts this value from either the plan_price key or the price key, and writes it back
     * under plan_price. It is kept as a String and stays "-1" when neither key is present.
     */
    @SerializedName("plan_price", alternate = ["price"])
    @Expose
    var planPrice: String = "-1"

    @SerializedName("plan_type")
    @Expose
    var planType: String = ""
    @SerializedName("plan_desc")
    @Expose
    var planDesc: String = ""
    @SerializedName("note")
    @Expose
    var note: String = ""
    @SerializedName("post_count")
    @Expose
    var postCount: Int? = 0
    @SerializedName("photos_count")
    @Expose
    var photosCount: String = ""
    @SerializedName("locations_count")
    @Expose
    var locationsCount: String = ""
    @SerializedName("categories_count")
    @Expose
    var categoriesCount: String = ""
    @SerializedName("plan_note")
    @Expose
    var planNote: String = ""

    /**
     * This property has no SerializedName, so under Gson's default naming it maps to a JSON key
     * spelled like the field itself, isSelected.
     */
    @Expose
    var isSelected: Boolean? = false

    @SerializedName("currency")
    @Expose
    var currency: String?=null
    @SerializedName("is_disable_for_payment")
    @Expose
    var isDisableForPayment: Int? = null
    @SerializedName("contact_us")
    @Expose
    var contactUs: String? = null

    @SerializedName("product_id")
    @Expose
    var productId: String? = null

    @SerializedName("product_description")
    @Expose
    var productDescription: String? = null

    /**
     * Rebuilds a plan by reading values in exactly the order writeToParcel writes them. Reordering
     * a field, or adding one on only one side, shifts every later value into the wrong property.
     * Each readValue returns the boxed object that writeValue stored, so each cast has to match
     * the type that was written.
     */
    constructor(parcel: Parcel) : this() {
        planId = parcel.readValue(Int::class.java.classLoader) as Int
        planHeader = parcel.readValue(String::class.java.classLoader) as String
        planName = parcel.readValue(String::class.java.classLoader) as String
        saveText = parcel.readValue(String::class.java.classLoader) as String
        planPrice = parcel.readValue(Int::class.java.classLoader) as String
        planType = parcel.readValue(String::class.java.classLoader) as String
        planDesc = parcel.readValue(String::class.java.classLoader) as String
        note = parcel.readValue(String::class.java.classLoader) as String
        postCount = parcel.readValue(Int::class.java.classLoader) as Int
        photosCount = parcel.readValue(String::class.java.classLoader) as String
        locationsCount = parcel.readValue(String::class.java.classLoader) as String
        categoriesCount = parcel.readValue(String::class.java.classLoader) as String
        planNote = parcel.readValue(String::class.java.classLoader) as String
        // From here on, currency, isDisableForPayment, contactUs, productId and productDescription
        // are cast to nullable types, so a null written for them is restored as null.
        currency = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isDisableForPayment = parcel.readValue(Int::class.java.classLoader) as Int?
        contactUs = parcel.readValue(String::class.java.classLoader) as String?
        productId = parcel.readValue(String::class.java.classLoader) as String?
        productDescription = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue stores a type tag before each value, which lets nulls and boxed Ints round-trip.
     * The order of these calls is the contract that the parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(planId)
        dest.writeValue(planHeader)
        dest.writeValue(planName)
        dest.writeValue(saveText)
        dest.writeValue(planPrice)
        dest.writeValue(planType)
        dest.writeValue(planDesc)
        dest.writeValue(note)
        dest.writeValue(postCount)
        dest.writeValue(photosCount)
        dest.writeValue(locationsCount)
        dest.writeValue(categoriesCount)
        dest.writeValue(planNote)
        dest.writeValue(currency)
        dest.writeValue(isSelected)
        dest.writeValue(isDisableForPayment)
        dest.writeValue(contactUs)
        dest.writeValue(productId)
        dest.writeValue(productDescription)
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Parcelable framework finds it as the class's static CREATOR field.
     * newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<MarketPlacePlan> {
        override fun createFromParcel(parcel: Parcel): MarketPlacePlan {
            return MarketPlacePlan(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlacePlan?> {
            return arrayOfNulls(size)
        }
    }

}
