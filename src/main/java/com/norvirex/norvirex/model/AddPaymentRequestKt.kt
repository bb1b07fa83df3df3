/*
 * Carries the fields of a payment request, each mapped by Gson to a snake_case JSON key and marked
 * with Expose, and lets the object pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the nine fields in the same order, which starts with
 * planId rather than following the declarations. The CREATOR companion hands that constructor to
 * the framework. The two public constructors set the plan, payment, amount, match and coupon
 * fields and leave the gift fields at their defaults.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * add payment request
 */
class AddPaymentRequestKt() : Parcelable {

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: Int? = null

    //for coupon
    @SerializedName("coupon_master_id")
    @Expose
    var couponMasterId: Int? = -1

    /**
     * Like couponMasterId, this starts at -1 rather than null, so a request built without coupon
     * data still carries -1, whereas Gson by default leaves null fields out of the JSON.
     */
    @SerializedName("user_coupon_mapping_id")
    @Expose
    var userCouponMappingId: Int? = -1

    @SerializedName("is_upgrade")
    @Expose
    var isUpgrade: Int? = 0

    //for gift pro
    @SerializedName("to_user_id")
    @Expose
    var toUserId: Int? = -1

    /**
     * No constructor sets toUserId or isGiftPro, so they stay -1 and 0 unless assigned after
     * construction.
     */
    @SerializedName("is_gift_pro")
    @Expose
    var isGiftPro: Int? = 0

    /**
     * Reads the values back in the order writeToParcel wrote them; a field read from another slot
     * would get its neighbour's value or fail the cast.
     */
    constructor(parcel: Parcel) : this() {
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentId = parcel.readValue(Int::class.java.classLoader) as Int?
        amount = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        couponMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        userCouponMappingId = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
        toUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        isGiftPro = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * public constructor
     */
    constructor(
        planId: Int?,
        paymentId: Int?,
        amount: String?,
        matchId: Int?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) : this() {
        // This overload leaves isUpgrade at 0.
        this.planId = planId
        this.paymentId = paymentId
        this.amount = amount
        this.matchId = matchId
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
    }

    /**
     * public constructor
     */
    constructor(
        planId: Int?,
        paymentId: Int?,
        amount: String?,
        matchId: Int?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        isUpgrade: Int?
    ) : this() {
        this.planId = planId
        this.paymentId = paymentId
        this.amount = amount
        this.matchId = matchId
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.isUpgrade = isUpgrade
    }

    /**
     * writeValue stores a type tag ahead of each value, so a null field comes back as null rather
     * than 0 or an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(planId)
        parcel.writeValue(paymentId)
        parcel.writeValue(amount)
        parcel.writeValue(matchId)
        parcel.writeValue(couponMasterId)
        parcel.writeValue(userCouponMappingId)
        parcel.writeValue(isUpgrade)
        parcel.writeValue(toUserId)
        parcel.writeValue(isGiftPro)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPaymentRequestKt> {
        override fun createFromParcel(parcel: Parcel): AddPaymentRequestKt {
            return AddPaymentRequestKt(parcel)
        }

        override fun newArray(size: Int): Array<AddPaymentRequestKt?> {
            return arrayOfNulls(size)
        }
    }
}
