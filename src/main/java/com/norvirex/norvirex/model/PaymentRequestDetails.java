/*
 * Holds the details of one payment request as mutable fields and carries them between Android
 * components through a Parcel. The no-argument constructor gives every field except requestParams
 * a starting value, and setters replace values one at a time. writeToParcel writes all 25 fields
 * with Parcel.writeValue in a fixed order. The static CREATOR passes an incoming Parcel to the
 * Parcel constructor, which reads the fields back in that same order. The two sequences must stay
 * aligned field by field, or each later value lands in the wrong field or fails its cast.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequestDetails implements Parcelable {

    /**
     * Android finds the unparceling factory through a public static field named CREATOR. It is
     * built through the marker constructor because the no-argument CREATOR constructor is private.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String title;
    private String planTitle;
    private String paymentFor;
    private String planType;
    /**
     * Boxed Integer, so it can hold null as well as a number; the constructors start it at -1.
     */
    private Integer planId;
    private String price;
    private String discountedPrice;
    private String actualPrice;
    private String currency;
    private String planNote;
    private String tagForEvent;
    private String couponCode;
    /**
     * Starts at -1, like sellerOrJobUserId below, in both constructors.
     */
    private Integer marketPlaceOrJobOrTournamentId;
    private Integer sellerOrJobUserId;
    /**
     * Kept as an Integer rather than a boolean; both constructors start this and isRenewPlan at 0.
     */
    private Integer isUpgradePlan;
    private Integer isRenewPlan;
    private Integer matchCount;
    private String paymentForIds;
    private String planStartDate;
    private String paymentSuccessFullEventName;
    private String paymentCancelEventName;
    private String paymentGatewaySelectionEventName;
    private String productId;
    private String productDescription;
    /**
     * The only field with no starting value in the no-argument constructor, so it stays null until
     * setRequestParams or a parcel sets it.
     */
    private String requestParams;

    /**
     * Empty strings, -1 ids and 0 counters mean the getters return non-null values on a fresh
     * object, until a setter stores null.
     */
    public PaymentRequestDetails() {
        this.title = "";
        this.planTitle = "";
        this.paymentFor = "";
        this.planType = "";
        this.planId = -1;
        this.price = "";
        this.discountedPrice = "";
        this.actualPrice = "";
        this.currency = "";
        this.planNote= "";
        this.tagForEvent = "";
        this.couponCode= "";
        this.marketPlaceOrJobOrTournamentId = -1;
        this.sellerOrJobUserId = -1;
        this.isUpgradePlan = 0;
        this.isRenewPlan = 0;
        this.matchCount = 0;
        this.paymentForIds= "";
        this.planStartDate = "";
        this.paymentSuccessFullEventName= "";
        this.paymentCancelEventName= "";
        this.paymentGatewaySelectionEventName= "";
        this.productId = "";
        this.productDescription = "";
    }

    public final String getActualPrice() {
        return this.actualPrice;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDiscountedPrice() {
        return this.discountedPrice;
    }

    public final Integer getMarketPlaceOrJobOrTournamentId() {
        return this.marketPlaceOrJobOrTournamentId;
    }

    public final Integer getMatchCount() {
        return this.matchCount;
    }

    public final String getPaymentCancelEventName() {
        return this.paymentCancelEventName;
    }

    public final String getPaymentFor() {
        return this.paymentFor;
    }

    public final String getPaymentForIds() {
        return this.paymentForIds;
    }

    public final String getPaymentGatewaySelectionEventName() {
        return this.paymentGatewaySelectionEventName;
    }

    public final String getPaymentSuccessFullEventName() {
        return this.paymentSuccessFullEventName;
    }

    public final Integer getPlanId() {
        return this.planId;
    }

    public final String getPlanNote() {
        return this.planNote;
    }

    public final String getPlanStartDate() {
        return this.planStartDate;
    }

    public final String getPlanTitle() {
        return this.planTitle;
    }

    public final String getPlanType() {
        return this.planType;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductDescription() {
        return this.productDescription;
    }

    public final String getProductId() {
        return this.productId;
    }

    /**
     * Can return null on an object built with the no-argument constructor, since requestParams is
     * never given a default.
     */
    public final String getRequestParams() {
        return this.requestParams;
    }

    public final Integer getSellerOrJobUserId() {
        return this.sellerOrJobUserId;
    }

    public final String getTagForEvent() {
        return this.tagForEvent;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer isRenewPlan() {
        return this.isRenewPlan;
    }

    public final Integer isUpgradePlan() {
        return this.isUpgradePlan;
    }

    /**
     * Assigns the same defaults as the no-argument constructor, then overwrites every field from
     * the parcel. Because writeValue records a null as null, a field that was null when written
     * comes back as null here, not as its default.
     */
    public PaymentRequestDetails(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = "";
        this.planTitle = "";
        this.paymentFor = "";
        this.planType = "";
        this.planId = -1;
        this.price = "";
        this.discountedPrice = "";
        this.actualPrice = "";
        this.currency = "";
        this.planNote= "";
        this.tagForEvent = "";
        this.couponCode= "";
        this.marketPlaceOrJobOrTournamentId = -1;
        this.sellerOrJobUserId = -1;
        this.isUpgradePlan = 0;
        this.isRenewPlan = 0;
        this.matchCount = 0;
        this.paymentForIds= "";
        this.planStartDate = "";
        this.paymentSuccessFullEventName= "";
        this.paymentCancelEventName= "";
        this.paymentGatewaySelectionEventName= "";
        this.productId = "";
        this.productDescription = "";
        // readValue first reads the type tag that writeValue stored, then decodes a String or
        // Integer by that tag. The cast throws ClassCastException if the value at this position
        // has another type.
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.planTitle = (String) parcel.readValue(String.class.getClassLoader());
        this.paymentFor = (String) parcel.readValue(String.class.getClassLoader());
        this.planType = (String) parcel.readValue(String.class.getClassLoader());
        this.planId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.price = (String) parcel.readValue(Integer.TYPE.getClassLoader());
        this.discountedPrice = (String) parcel.readValue(Integer.TYPE.getClassLoader());
        this.actualPrice = (String) parcel.readValue(Integer.TYPE.getClassLoader());
        this.currency = (String) parcel.readValue(Integer.TYPE.getClassLoader());
        this.planNote = (String) parcel.readValue(Integer.TYPE.getClassLoader());
        this.tagForEvent = (String) parcel.readValue(Integer.TYPE.getClassLoader());
        this.couponCode = (String) parcel.readValue(Integer.TYPE.getClassLoader());
        this.marketPlaceOrJobOrTournamentId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.sellerOrJobUserId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isUpgradePlan = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isRenewPlan = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.matchCount = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.paymentForIds = (String) parcel.readValue(String.class.getClassLoader());
        this.planStartDate = (String) parcel.readValue(String.class.getClassLoader());
        this.paymentSuccessFullEventName = (String) parcel.readValue(String.class.getClassLoader());
        this.paymentCancelEventName = (String) parcel.readValue(String.class.getClassLoader());
        this.paymentGatewaySelectionEventName = (String) parcel.readValue(String.class.getClassLoader());
        // requestParams is read here, after the gateway-selection event name and before productId,
        // matching its position in writeToParcel.
        this.requestParams = (String) parcel.readValue(String.class.getClassLoader());
        this.productId = (String) parcel.readValue(String.class.getClassLoader());
        this.productDescription = (String) parcel.readValue(String.class.getClassLoader());
    }

    public final void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public final void setMarketPlaceOrJobOrTournamentId(Integer marketPlaceOrJobOrTournamentId) {
        this.marketPlaceOrJobOrTournamentId = marketPlaceOrJobOrTournamentId;
    }

    public final void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }

    public final void setPaymentCancelEventName(String paymentCancelEventName) {
        this.paymentCancelEventName = paymentCancelEventName;
    }

    public final void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public final void setPaymentForIds(String paymentForIds) {
        this.paymentForIds = paymentForIds;
    }

    public final void setPaymentGatewaySelectionEventName(String paymentGatewaySelectionEventName) {
        this.paymentGatewaySelectionEventName = paymentGatewaySelectionEventName;
    }

    public final void setPaymentSuccessFullEventName(String paymentSuccessFullEventName) {
        this.paymentSuccessFullEventName = paymentSuccessFullEventName;
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final void setPlanNote(String planNote) {
        this.planNote = planNote;
    }

    public final void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public final void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public final void setPlanType(String planType) {
        this.planType = planType;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setRenewPlan(Integer isRenewPlan) {
        this.isRenewPlan = isRenewPlan;
    }

    public final void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public final void setSellerOrJobUserId(Integer sellerOrJobUserId) {
        this.sellerOrJobUserId = sellerOrJobUserId;
    }

    public final void setTagForEvent(String tagForEvent) {
        this.tagForEvent = tagForEvent;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUpgradePlan(Integer isUpgradePlan) {
        this.isUpgradePlan = isUpgradePlan;
    }

    /**
     * Returns 0 because the written fields hold only strings and integers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used. Each writeValue call stores a type tag ahead of the value,
     * which lets nulls and boxed Integers come back as they were. The order of these calls defines
     * the layout that the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.planTitle);
        parcel.writeValue(this.paymentFor);
        parcel.writeValue(this.planType);
        parcel.writeValue(this.planId);
        parcel.writeValue(this.price);
        parcel.writeValue(this.discountedPrice);
        parcel.writeValue(this.actualPrice);
        parcel.writeValue(this.currency);
        parcel.writeValue(this.planNote);
        parcel.writeValue(this.tagForEvent);
        parcel.writeValue(this.couponCode);
        parcel.writeValue(this.marketPlaceOrJobOrTournamentId);
        parcel.writeValue(this.sellerOrJobUserId);
        parcel.writeValue(this.isUpgradePlan);
        parcel.writeValue(this.isRenewPlan);
        parcel.writeValue(this.matchCount);
        parcel.writeValue(this.paymentForIds);
        parcel.writeValue(this.planStartDate);
        parcel.writeValue(this.paymentSuccessFullEventName);
        parcel.writeValue(this.paymentCancelEventName);
        parcel.writeValue(this.paymentGatewaySelectionEventName);
        // Written before productId and productDescription, although requestParams is declared last
        // among the fields; the Parcel constructor reads it at this same position.
        parcel.writeValue(this.requestParams);
        parcel.writeValue(this.productId);
        parcel.writeValue(this.productDescription);
    }

    /**
     * Parcelable.Creator that Android calls to rebuild objects of this class from a Parcel, and to
     * size arrays of them.
     */
    public static final class CREATOR implements Parcelable.Creator<PaymentRequestDetails> {

        private CREATOR() {
        }

        @Override
        public PaymentRequestDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentRequestDetails(parcel);
        }

        @Override
        public PaymentRequestDetails[] newArray(int i) {
            return new PaymentRequestDetails[i];
        }

        /**
         * Delegates to the private constructor. The argument is ignored, and it lets the outer
         * class build the CREATOR instance by passing null.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
           this();
        }
    }
}
