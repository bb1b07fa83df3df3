/*
 * Holds one in-app purchase record as nine strings: customer, order, subscription, amount,
 * currency, product, plan, offer and transaction identifiers. Gson maps them from snake_case keys,
 * and the object moves between Android components as a Parcelable. The only constructor reads from
 * a Parcel, and CREATOR.createFromParcel calls it. writeToParcel must write the nine strings in
 * the same order that constructor reads them. Both sides reject a null Parcel through
 * Intrinsics.checkNotNullParameter before touching it, and the getters and setters do no checking,
 * so any field may hold null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseModel implements Parcelable {
    /**
     * Built through the marker constructor with a null argument, which that constructor never
     * reads.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * The empty-string default is overwritten by the Parcel constructor, which sets it to whatever
     * was written, including null.
     */
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId = "";
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("product_offer_id")
    @Expose
    private String productOfferId;
    @SerializedName("product_transaction_id")
    @Expose
    private String productTransactionId;

    /**
     * Reads the strings in the same sequence writeToParcel writes them. A new field must go at the
     * same position on both sides, or every later field shifts by one.
     */
    public InAppPurchaseModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        customerId = parcel.readString();
        orderId = parcel.readString();
        subscriptionId = parcel.readString();
        amount = parcel.readString();
        currency = parcel.readString();
        productId = parcel.readString();
        planId = parcel.readString();
        productOfferId = parcel.readString();
        productTransactionId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeString accepts null, so an absent value comes back as null rather than as an empty
        // string.
        parcel.writeString(customerId);
        parcel.writeString(orderId);
        parcel.writeString(subscriptionId);
        parcel.writeString(amount);
        parcel.writeString(currency);
        parcel.writeString(productId);
        parcel.writeString(planId);
        parcel.writeString(productOfferId);
        parcel.writeString(productTransactionId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPlanId() {
        return this.planId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductOfferId() {
        return this.productOfferId;
    }

    public final String getProductTransactionId() {
        return this.productTransactionId;
    }

    public final String getSubscriptionId() {
        return this.subscriptionId;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setPlanId(String planId) {
        this.planId = planId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setProductOfferId(String productOfferId) {
        this.productOfferId = productOfferId;
    }

    public final void setProductTransactionId(String productTransactionId) {
        this.productTransactionId = productTransactionId;
    }

    public final void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * The nested type shares its name with the static field; Android only looks up the static
     * field called CREATOR.
     */
    public static final class CREATOR implements Parcelable.Creator<InAppPurchaseModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null Parcel before delegating to the Parcel constructor, which checks it
         * again.
         */
        public InAppPurchaseModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new InAppPurchaseModel(parcel);
        }

        @Override
        public InAppPurchaseModel[] newArray(int i) {
            return new InAppPurchaseModel[i];
        }
    }
}
