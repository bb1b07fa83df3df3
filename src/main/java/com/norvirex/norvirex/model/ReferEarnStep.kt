/*
 * Describes one step with its texts, two photos, status flags, plan and price values and a nested
 * AfterRedeem object, which Gson fills from JSON keys such as "is_unlock", "plan_id" and
 * "after_redeem". The class carries the step between components as a Parcelable. writeToParcel
 * writes all sixteen fields and the parcel constructor reads them in the same order, so both must
 * change together. CREATOR gives the framework that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferEarnStep() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("photo")
    var photo: String? = null

    @Expose
    @SerializedName("active_photo")
    var activePhoto: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("remaining_text")
    var remainingText: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * The three is_ flags are nullable Int, so a missing key stays null rather than becoming 0.
     * Callers must therefore compare numbers and handle null instead of reading a boolean.
     */
    @Expose
    @SerializedName("is_unlock")
    var isUnlock: Int? = null

    @Expose
    @SerializedName("is_redeem")
    var isRedeem: Int? = null

    @Expose
    @SerializedName("is_display_refer_now")
    var isDisplayReferNow: Int? = null

    @Expose
    @SerializedName("plan_id")
    var planId: Int? = null

    /**
     * The ios_ values are kept in their own fields beside plan_id and price, so both sets survive
     * the parcel round trip.
     */
    @Expose
    @SerializedName("ios_plan_id")
    var iosPlanId: Int? = null

    @Expose
    @SerializedName("payment_id")
    var paymentId: Int? = null

    @Expose
    @SerializedName("price")
    var price: Int? = null

    @Expose
    @SerializedName("ios_price")
    var iosPrice: Int? = null

    @Expose
    @SerializedName("expire_day")
    var expireDay: Int? = null

    /**
     * afterRedeem is written with writeValue and read with AfterRedeem's class loader, which
     * Parcel uses to find that type's CREATOR when the value was written as a Parcelable.
     */
    @Expose
    @SerializedName("after_redeem")
    var afterRedeem: AfterRedeem? = null

    /**
     * Each readValue cast must match the type written at the same position. For example, reading
     * an Int where a String was written throws ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        photo = parcel.readValue(String::class.java.classLoader) as String?
        activePhoto = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        remainingText = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        isUnlock = parcel.readValue(Int::class.java.classLoader) as Int?
        isRedeem = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayReferNow = parcel.readValue(Int::class.java.classLoader) as Int?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        iosPlanId = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentId = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(Int::class.java.classLoader) as Int?
        iosPrice = parcel.readValue(Int::class.java.classLoader) as Int?
        expireDay = parcel.readValue(Int::class.java.classLoader) as Int?
        afterRedeem = parcel.readValue(AfterRedeem::class.java.classLoader) as AfterRedeem?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(photo)
        parcel.writeValue(activePhoto)
        parcel.writeValue(buttonText)
        parcel.writeValue(remainingText)
        parcel.writeValue(type)
        parcel.writeValue(isUnlock)
        parcel.writeValue(isRedeem)
        parcel.writeValue(isDisplayReferNow)
        parcel.writeValue(planId)
        parcel.writeValue(iosPlanId)
        parcel.writeValue(paymentId)
        parcel.writeValue(price)
        parcel.writeValue(iosPrice)
        parcel.writeValue(expireDay)
        parcel.writeValue(afterRedeem)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferEarnStep> {
        override fun createFromParcel(parcel: Parcel): ReferEarnStep {
            return ReferEarnStep(parcel)
        }

        override fun newArray(size: Int): Array<ReferEarnStep?> {
            return arrayOfNulls(size)
        }
    }
}
