/*
 * Holds the fields of a payment update that Gson sends as JSON, with each property mapped to a
 * snake_case key, and lets the object pass between Android components as a Parcelable. Several
 * constructors fill overlapping subsets of the fields. Any field a constructor leaves out keeps
 * its declared default, which is null, or -1 and 0 for the coupon, recipient, gift and count
 * fields. writeToParcel writes all nineteen fields in one fixed order, and the Parcel constructor
 * reads them back in that same order, so the two must change together. The payment response
 * crosses the parcel as JSON text and is parsed back into a JsonObject on read.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePaymentRequestKt : Parcelable {
    /**
     * Both annotations matter here: SerializedName sets the JSON key, and Expose keeps the field
     * in the output when the Gson instance is built to exclude fields without that annotation.
     */
    @SerializedName("cust_id")
    @Expose
    var custId: String? = null

    @SerializedName("checksum")
    @Expose
    var checksum: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("payment_response")
    @Expose
    var paymentResponse: JsonObject? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    /**
     * Starts at -1 rather than null, so a request built by a constructor that takes no coupon
     * still carries -1 under coupon_master_id; user_coupon_mapping_id and to_user_id below behave
     * the same way.
     */
    @SerializedName("coupon_master_id")
    @Expose
    var couponMasterId: Int? = -1

    @SerializedName("user_coupon_mapping_id")
    @Expose
    var userCouponMappingId: Int? = -1

    @SerializedName("seller_id")
    @Expose
    var sellerId: String? = null

    @SerializedName("market_place_id")
    @Expose
    var marketPlaceId: String? = null

    @SerializedName("job_user_profile_id")
    @Expose
    var jobUserProfileId: String? = null

    @SerializedName("job_id")
    @Expose
    var jobId: String? = null

    @SerializedName("posted_date")
    @Expose
    var postedDate: String? = null

    @SerializedName("plan_activated_date")
    @Expose
    var planActivatedDate: String? = null

    @SerializedName("to_user_id")
    @Expose
    var toUserId: Int? = -1

    /**
     * isGiftPro is set only through the property or a parcel, and matchCount is set only by the
     * widest constructor, so both otherwise stay 0.
     */
    @SerializedName("is_gift_pro")
    @Expose
    var isGiftPro: Int? = 0

    @SerializedName("match_count")
    @Expose
    var matchCount: Int? = 0

    @SerializedName("plan_type")
    @Expose
    var planType: String? = null

    @SerializedName("payment_transaction_id")
    @Expose
    var paymentTransactionId:Int? = null

    /**
     * Leaves every field at its declared default so callers can assign properties afterward; Gson
     * can also use this form when it deserializes.
     */
    constructor()

    /**
     * Parcel values carry no field names, so each readValue must match the position and type of
     * the matching writeValue in writeToParcel. A null written for a field reads back as null and
     * replaces the -1 or 0 default.
     */
    constructor(`in`: Parcel) {
        custId = `in`.readValue(String::class.java.classLoader) as String?
        orderId = `in`.readValue(String::class.java.classLoader) as String?
        matchId = `in`.readValue(Int::class.java.classLoader) as Int?
        checksum = `in`.readValue(String::class.java.classLoader) as String?
        paymentResponse = (`in`.readValue(String::class.java.classLoader) as String?)?.let { JsonParser.parseString(it).asJsonObject }
        status = `in`.readValue(String::class.java.classLoader) as String?
        couponMasterId = `in`.readValue(Int::class.java.classLoader) as Int?
        userCouponMappingId = `in`.readValue(Int::class.java.classLoader) as Int?
        sellerId = `in`.readValue(String::class.java.classLoader) as String?
        marketPlaceId = `in`.readValue(String::class.java.classLoader) as String?
        jobUserProfileId = `in`.readValue(String::class.java.classLoader) as String?
        jobId = `in`.readValue(String::class.java.classLoader) as String?
        postedDate = `in`.readValue(String::class.java.classLoader) as String?
        planActivatedDate = `in`.readValue(String::class.java.classLoader) as String?
        toUserId = `in`.readValue(Int::class.java.classLoader) as Int?
        isGiftPro = `in`.readValue(Int::class.java.classLoader) as Int?
        matchCount = `in`.readValue(Int::class.java.classLoader) as Int?
        planType = `in`.readValue(String::class.java.classLoader) as String?
        paymentTransactionId = `in`.readValue(Int::class.java.classLoader) as Int?
    }
    /**
     * Basic payment update with the coupon ids; the seller, job, date, recipient and plan fields
     * stay at their defaults.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
    }

    /**
     * Same as the basic form, plus the plan activation date.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        planActivatedDate: String?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.planActivatedDate = planActivatedDate
    }

    /**
     * Takes seller, marketplace and posted date instead of coupon ids, so both coupon ids remain
     * -1.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        sellerId: String?,
        marketPlaceId: String?,
        postedDate: String?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.sellerId = sellerId
        this.marketPlaceId = marketPlaceId
        this.postedDate = postedDate
    }

    /**
     * Has no match id parameter, so matchId stays null here and the coupon ids stay -1.
     */
    constructor(
        custId: String?,
        orderId: String?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        jobUserProfileId: String?,
        jobId: String?,
        postedDate: String?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.jobUserProfileId = jobUserProfileId
        this.jobId = jobId
        this.postedDate = postedDate
    }

    /**
     * Widest form, covering match count, plan type, coupon ids, activation date and transaction
     * id. matchCount is a non-null Int here, so callers must pass a number such as 0.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        matchCount: Int,
        planType: String?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        planActivatedDate: String?,
        paymentTransactionId: Int?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.matchCount = matchCount
        this.planType = planType
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.planActivatedDate = planActivatedDate
        this.paymentTransactionId = paymentTransactionId
    }

    /**
     * Writes in the exact order the Parcel constructor reads. A new field needs a write here and a
     * read at the same position there, or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(custId)
        dest.writeValue(orderId)
        dest.writeValue(matchId)
        dest.writeValue(checksum)
        // The JsonObject is written as its toString JSON text, which the Parcel constructor parses
        // back.
        dest.writeValue(paymentResponse?.toString())
        dest.writeValue(status)
        dest.writeValue(couponMasterId)
        dest.writeValue(userCouponMappingId)
        dest.writeValue(sellerId)
        dest.writeValue(marketPlaceId)
        dest.writeValue(jobUserProfileId)
        dest.writeValue(jobId)
        dest.writeValue(postedDate)
        dest.writeValue(planActivatedDate)
        dest.writeValue(toUserId)
        dest.writeValue(isGiftPro)
        dest.writeValue(matchCount)
        dest.writeValue(planType)
        dest.writeValue(paymentTransactionId)

    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a parcel and
     * to allocate arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePaymentRequestKt> {
        override fun createFromParcel(parcel: Parcel): UpdatePaymentRequestKt {
            return UpdatePaymentRequestKt(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePaymentRequestKt?> {
            return arrayOfNulls(size)
        }
    }

    override
    /**
     * Prints every field, including checksum and the full payment response, in an order that
     * differs from the parcel order.
     */
    fun toString(): String {
        return "UpdatePaymentRequestKt(custId=$custId, orderId=$orderId, checksum=$checksum, matchId=$matchId, paymentResponse=$paymentResponse, status=$status, couponMasterId=$couponMasterId, userCouponMappingId=$userCouponMappingId, sellerId=$sellerId, marketPlaceId=$marketPlaceId, jobUserProfileId=$jobUserProfileId, jobId=$jobId, postedDate=$postedDate, planActivatedDate=$planActivatedDate, toUserId=$toUserId, isGiftPro=$isGiftPro, matchCount=$matchCount, planType=$planType, paymentTransactionId=$paymentTransactionId)"
    }


}
