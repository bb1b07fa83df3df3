/*
 * Describes a seller's marketplace payment state as Gson fills it from JSON and as it travels
 * between Android components in a Parcel. It holds the card texts, the list of plans, the
 * activation and expiry dates and the number of posts left. The field initialisers set empty
 * strings, zero and an empty plan list. Gson uses the no-argument constructor when one exists, so
 * keys missing from the JSON keep those values. writeToParcel and the Parcel constructor handle
 * the nine fields in the same order, and the plans are nested through MarketPlacePlan.CREATOR.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PaymentInfo implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("card_header_new")
    private String cardHeader = "";

    @Expose
    @SerializedName("plan_details")
    private ArrayList<MarketPlacePlan> planDetails = new ArrayList<>();

    @Expose
    @SerializedName("card_description_new")
    private String cardDescription = "";

    @Expose
    @SerializedName("button_text")
    private String buttonText = "";

    @Expose
    @SerializedName("plan_activated_date")
    private String planActivatedDate = "";

    @Expose
    @SerializedName("plan_expiry_date")
    private String planExpiryDate = "";

    /**
     * This field is a boxed Integer rather than a Boolean. It holds 0 until the JSON or a parcel
     * supplies a value, and it can become null if either of them supplies null.
     */
    @Expose
    @SerializedName("is_paid_seller")
    private Integer isPaidSeller = 0;

    @Expose
    @SerializedName("post_left")
    private Integer postLeft = 0;

    @Expose
    @SerializedName("post_left_text")
    private String postLeftText = "";

    public final String getCardHeader() {
        return this.cardHeader;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes plans changes this object.
     */
    public final ArrayList<MarketPlacePlan> getPlanDetails() {
        return this.planDetails;
    }

    public final String getCardDescription() {
        return this.cardDescription;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getPlanActivatedDate() {
        return this.planActivatedDate;
    }

    public final String getPlanExpiryDate() {
        return this.planExpiryDate;
    }

    public final Integer isPaidSeller() {
        return this.isPaidSeller;
    }

    public final Integer getPostLeft() {
        return this.postLeft;
    }

    public final String getPostLeftText() {
        return this.postLeftText;
    }

    public final void setCardHeader(String str) {
        this.cardHeader = str;
    }

    public final void setPlanDetails(ArrayList<MarketPlacePlan> arrayList) {
        this.planDetails = arrayList;
    }

    public final void setCardDescription(String str) {
        this.cardDescription = str;
    }

    public final void setButtonText(String str) {
        this.buttonText = str;
    }

    public final void setPlanActivatedDate(String str) {
        this.planActivatedDate = str;
    }

    public final void setPlanExpiryDate(String str) {
        this.planExpiryDate = str;
    }

    public final void setPaidSeller(Integer num) {
        this.isPaidSeller = num;
    }

    public final void setPostLeft(Integer num) {
        this.postLeft = num;
    }

    public final void setPostLeftText(String str) {
        this.postLeftText = str;
    }

    public PaymentInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.cardHeader);
        // writeTypedList records the plan count, or -1 when planDetails is null, and then each
        // plan. MarketPlacePlan.CREATOR must be able to read each plan back.
        parcel.writeTypedList(this.planDetails);
        parcel.writeString(this.cardDescription);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.planActivatedDate);
        parcel.writeString(this.planExpiryDate);
        // writeValue puts a type tag before each of these three values, so a null in any of them
        // is recorded as null.
        parcel.writeValue(this.isPaidSeller);
        parcel.writeValue(this.postLeft);
        parcel.writeValue(this.postLeftText);
    }

    public PaymentInfo(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The field initialisers run before this body, but each read replaces them. A null written
        // for a field therefore comes back as null, not as the empty default.
        this.cardHeader = parcel.readString();
        // createTypedArrayList returns null when the written count was -1. So planDetails can be
        // null after unparcelling, even though it starts as an empty list.
        this.planDetails = parcel.createTypedArrayList(MarketPlacePlan.CREATOR);
        this.cardDescription = parcel.readString();
        this.buttonText = parcel.readString();
        this.planActivatedDate = parcel.readString();
        this.planExpiryDate = parcel.readString();
        // the last three values are written with writeValue, so they are read back the same way
        this.isPaidSeller = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // A non-Integer value in this slot throws ClassCastException at the cast.
        this.postLeft = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.postLeftText = (String) parcel.readValue(String.class.getClassLoader());
    }

    public static final class CREATOR implements Parcelable.Creator<PaymentInfo> {
        private CREATOR() {
        }

        @Override
        public PaymentInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentInfo(parcel);
        }

        @Override
        public PaymentInfo[] newArray(int i) {
            return new PaymentInfo[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

}
