/*
 * Holds payment request parameters that Gson maps to and from JSON and that Android components
 * pass to one another as a Parcelable. Gson uses the key in each @SerializedName, which is
 * snake_case for most properties and camelCase for orgId, and @Expose marks each property for
 * serializers that honour that annotation. For parceling, writeToParcel writes the values in a
 * fixed order and the Parcel constructor reads them back in that same order. CREATOR is the entry
 * point the platform calls to rebuild an instance from a Parcel. Both sides use writeValue and
 * readValue, which tag each value with its type, so null properties come back as null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson and the Parcel constructor create an instance with every
 * property set to null before filling it in.
 */
class PayTmRequestParams() : Parcelable {
    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null

    @SerializedName("slot_book_payment_id")
    @Expose
    var slotBookPaymentId: String? = null

    @SerializedName("slot_book_user_id")
    @Expose
    var slotBookUserId: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    /**
     * This property uses the JSON key id, not subscription_id, so renaming the property leaves the
     * JSON unchanged but editing the annotation changes it.
     */
    @SerializedName("id")
    @Expose
    var subscriptionId: String? = null

    @SerializedName("checksum")
    @Expose
    var checksum: String? = null

    @SerializedName("mid")
    @Expose
    var mid: String? = null

    @SerializedName("industry_type_id")
    @Expose
    var industryTypeId: String? = null

    @SerializedName("channel_id")
    @Expose
    var channelId: String? = null

    @SerializedName("mkey")
    @Expose
    var mkey: String? = null

    @SerializedName("callback_url")
    @Expose
    var callbackUrl: String? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("website")
    @Expose
    var website: String? = null

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: String? = null

    /**
     * This is an Int? rather than a Boolean, so the JSON carries a number for this key, and it
     * stays null when the key is absent.
     */
    @SerializedName("is_production")
    @Expose
    var isProduction: Int? = null

    @SerializedName("payment_transaction_id")
    @Expose
    var paymentTransactionId: Int? = null

    @SerializedName("vpa")
    @Expose
    var vpa: String? = null

    @SerializedName("payee_name")
    @Expose
    var payeeName: String? = null

    @SerializedName("transaction_ref_id")
    @Expose
    var transactionRefId: String? = null

    @SerializedName("package_name")
    @Expose
    var packageName: String? = null

    @SerializedName("transaction_note")
    @Expose
    var transactionNote: String? = null

    @SerializedName("orgId")
    @Expose
    var orgId: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null


    /**
     * Values carry no names in the parcel, so this must read in exactly the order writeToParcel
     * writes. If one side is reordered, every later value lands in the wrong property, and an Int
     * cast to String? throws ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        customerId = parcel.readValue(String::class.java.classLoader) as String?
        slotBookPaymentId = parcel.readValue(String::class.java.classLoader) as String?
        slotBookUserId = parcel.readValue(String::class.java.classLoader) as String?
        orderId = parcel.readValue(String::class.java.classLoader) as String?
        subscriptionId = parcel.readValue(String::class.java.classLoader) as String?
        checksum = parcel.readValue(String::class.java.classLoader) as String?
        mid = parcel.readValue(String::class.java.classLoader) as String?
        industryTypeId = parcel.readValue(String::class.java.classLoader) as String?
        channelId = parcel.readValue(String::class.java.classLoader) as String?
        mkey = parcel.readValue(String::class.java.classLoader) as String?
        callbackUrl = parcel.readValue(String::class.java.classLoader) as String?
        amount = parcel.readValue(String::class.java.classLoader) as String?
        website = parcel.readValue(String::class.java.classLoader) as String?
        paymentMode = parcel.readValue(String::class.java.classLoader) as String?
        isProduction = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentTransactionId = parcel.readValue(Int::class.java.classLoader) as Int?
        vpa = parcel.readValue(String::class.java.classLoader) as String?
        payeeName = parcel.readValue(String::class.java.classLoader) as String?
        transactionRefId = parcel.readValue(String::class.java.classLoader) as String?
        packageName = parcel.readValue(String::class.java.classLoader) as String?
        transactionNote = parcel.readValue(String::class.java.classLoader) as String?
        orgId = parcel.readValue(String::class.java.classLoader) as String?

    }

    /**
     * writeValue writes a type tag before each value, so a null property is recorded as a null
     * marker and read back as null rather than as an empty string. The sequence here is the
     * contract that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(customerId)
        parcel.writeValue(slotBookPaymentId)
        parcel.writeValue(slotBookUserId)
        parcel.writeValue(orderId)
        parcel.writeValue(subscriptionId)
        parcel.writeValue(checksum)
        parcel.writeValue(mid)
        parcel.writeValue(industryTypeId)
        parcel.writeValue(channelId)
        parcel.writeValue(mkey)
        parcel.writeValue(callbackUrl)
        parcel.writeValue(amount)
        parcel.writeValue(website)
        parcel.writeValue(paymentMode)
        parcel.writeValue(isProduction)
        parcel.writeValue(paymentTransactionId)
        parcel.writeValue(vpa)
        parcel.writeValue(payeeName)
        parcel.writeValue(transactionRefId)
        parcel.writeValue(packageName)
        parcel.writeValue(transactionNote)
        parcel.writeValue(orgId)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives Java callers a static CREATOR field, which is the
     * name the Parcelable framework looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<PayTmRequestParams> {
        override fun createFromParcel(parcel: Parcel): PayTmRequestParams {
            return PayTmRequestParams(parcel)
        }

        /**
         * The platform uses this when it unparcels arrays; every slot starts as null and is filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<PayTmRequestParams?> {
            return arrayOfNulls(size)
        }
    }

}
