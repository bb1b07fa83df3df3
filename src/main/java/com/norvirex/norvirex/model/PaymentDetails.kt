/*
 * Describes a payment or plan record: transaction ids, price, status, plan name and dates, renewal
 * flag and text, and the linked devices. Gson fills it using the @SerializedName keys, and it
 * moves between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in lock-step. Scalars go through writeValue and readValue with type tags. The devices list
 * is written with writeList and read back with readList into the list the primary constructor
 * created.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentDetails() : Parcelable {
    @SerializedName("user_transaction_id")
    @Expose
    var userTransactionId: Int? = null

    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("transaction_id")
    @Expose
    var transactionId: String? = null

    @SerializedName("plan_name")
    @Expose
    var planName: String? = null

    @SerializedName("period")
    @Expose
    var period: String? = null

    @SerializedName("plan_description")
    @Expose
    var planDescription: String? = null

    @SerializedName("payment_type")
    @Expose
    var paymentType: String? = null

    @SerializedName("payment_logo")
    @Expose
    var paymentLogo: String? = null

    @SerializedName("plan_activated_date")
    @Expose
    var planActivatedDate: String? = null

    @SerializedName("plan_expiry_date")
    @Expose
    var planExpiryDate: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("device_note")
    @Expose
    var deviceNote: String? = null

    /**
     * This starts as an empty ArrayList rather than null, so the Parcel constructor has a list to
     * read into, and Gson leaves it empty when the key is absent.
     */
    @SerializedName("devices")
    @Expose
    var devices: MutableList<Device>? = ArrayList()

    /**
     * The JSON carries is_renew as a number rather than a boolean.
     */
    @SerializedName("is_renew")
    @Expose
    var isRenew: Int? = null

    @SerializedName("renew_text")
    @Expose
    var renewText: String? = null

    /**
     * Reads in the same order that writeToParcel writes; if the two orders differ, every later
     * value shifts into the wrong property.
     */
    constructor(source: Parcel) : this() {
        userTransactionId = source.readValue(Int::class.java.classLoader) as Int?
        customerId = source.readValue(String::class.java.classLoader) as String?
        orderId = source.readValue(String::class.java.classLoader) as String?
        price = source.readValue(String::class.java.classLoader) as String?
        status = source.readValue(String::class.java.classLoader) as String?
        transactionId = source.readValue(String::class.java.classLoader) as String?
        planName = source.readValue(String::class.java.classLoader) as String?
        period = source.readValue(String::class.java.classLoader) as String?
        planDescription = source.readValue(String::class.java.classLoader) as String?
        paymentType = source.readValue(String::class.java.classLoader) as String?
        paymentLogo = source.readValue(String::class.java.classLoader) as String?
        planActivatedDate = source.readValue(String::class.java.classLoader) as String?
        planExpiryDate = source.readValue(String::class.java.classLoader) as String?
        title = source.readValue(String::class.java.classLoader) as String?
        deviceNote = source.readValue(String::class.java.classLoader) as String?
        devices?.let { source.readList(it, Device::class.java.classLoader) }
        // readList above has already used up the list size and entries that writeList wrote, so
        // reading resumes here at isRenew.
        isRenew = source.readValue(Int::class.java.classLoader) as Int?
        renewText = source.readValue(String::class.java.classLoader) as String?
    }

    /**
     * The sequence here is the contract for the Parcel constructor. A new property has to be added
     * at the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(userTransactionId)
        dest.writeValue(customerId)
        dest.writeValue(orderId)
        dest.writeValue(price)
        dest.writeValue(status)
        dest.writeValue(transactionId)
        dest.writeValue(planName)
        dest.writeValue(period)
        dest.writeValue(planDescription)
        dest.writeValue(paymentType)
        dest.writeValue(paymentLogo)
        dest.writeValue(planActivatedDate)
        dest.writeValue(planExpiryDate)
        dest.writeValue(title)
        dest.writeValue(deviceNote)
        // writeList writes the list size and then each Device through writeValue, so Device must
        // be a type that writeValue accepts, such as a Parcelable.
        dest.writeList(devices)
        dest.writeValue(isRenew)
        dest.writeValue(renewText)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives Java callers the static CREATOR field that the
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(source: Parcel): PaymentDetails {
            return PaymentDetails(source)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
