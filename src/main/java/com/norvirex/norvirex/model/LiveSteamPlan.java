/*
 * Holds one purchasable plan, filled by Gson from the serialized names on its fields and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel are a
 * matched pair that handle the same twenty fields in the same order. Strings go through
 * readString/writeString, and the boxed Integers go through readValue/writeValue so that a null
 * value survives the trip. CREATOR is the hook Android uses to rebuild instances from a parcel.
 * Every getter and setter only reads or assigns its field, with no checks or conversion.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LiveSteamPlan implements Parcelable {

    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("plan_note")
    @Expose
    private String planNote;
    @SerializedName("plan_type")
    @Expose
    private String planType;
    /**
     * Gson accepts either "plan_price" or "price" when reading this value, but always writes it
     * under "plan_price".
     */
    @Expose
    @SerializedName(value = "plan_price", alternate = {"price"})
    private String planPrice;
    @SerializedName("plan_actual_price")
    @Expose
    private String planActualPrice;
    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("is_plan")
    @Expose
    private Integer isPlan;

    private Integer isCheck;

    @SerializedName("streaming_paid_transaction_id")
    @Expose
    private Integer transactionId;

    @SerializedName("limit_innings")
    @Expose
    private Integer limitInnings;

    @SerializedName("limit_max_overs")
    @Expose
    private Integer limitMaxOvers;
    @SerializedName("is_free_plan")
    @Expose
    private Integer isFreePlan;

    @SerializedName("is_eligible_for_fifty_off")
    @Expose
    private Integer isEligibleForFiftyOff;

    @SerializedName("is_recommended")
    @Expose
    private Integer isRecommended;
    @SerializedName("is_disable_for_payment")
    @Expose
    private Integer isDisableForPayment;

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_description")
    @Expose
    private String productDescription;
    @SerializedName("product_title")
    @Expose
    private String productTitle;
    @SerializedName("save_text")
    @Expose
    private String saveText;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or dropping a
     * field on one side only shifts every later read and garbles the rest of the object. Each
     * instanceof test stores null instead of casting when the stored value is not an Integer.
     */
    public LiveSteamPlan(Parcel parcel) {
        Object value = parcel.readValue(Integer.class.getClassLoader());
        planId = value instanceof Integer ? (Integer) value : null;
        planName = parcel.readString();
        planNote = parcel.readString();
        planType = parcel.readString();
        planPrice = parcel.readString();
        planActualPrice = parcel.readString();
        currency = parcel.readString();
        value = parcel.readValue(Integer.class.getClassLoader());
        isPlan = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.class.getClassLoader());
        isCheck = value instanceof Integer ? (Integer) value : null;
        // For example, if transactionId was never set, writeValue stored a null marker, so
        // readValue returns null here and transactionId stays null rather than becoming 0.
        value = parcel.readValue(Integer.class.getClassLoader());
        transactionId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.class.getClassLoader());
        limitInnings = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.class.getClassLoader());
        limitMaxOvers = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.class.getClassLoader());
        isFreePlan = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.class.getClassLoader());
        isEligibleForFiftyOff = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.class.getClassLoader());
        isRecommended = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.class.getClassLoader());
        isDisableForPayment = value instanceof Integer ? (Integer) value : null;
        productId = parcel.readString();
        productDescription = parcel.readString();
        productTitle = parcel.readString();
        saveText = parcel.readString();

    }

    /**
     * flags is ignored. writeValue is used for the Integer fields because writeInt cannot
     * represent null. The unannotated isCheck is written too, so a parceled copy keeps a value
     * that JSON alone would not carry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(planId);
        dest.writeString(planName);
        dest.writeString(planNote);
        dest.writeString(planType);
        dest.writeString(planPrice);
        dest.writeString(planActualPrice);
        dest.writeString(currency);
        dest.writeValue(isPlan);
        dest.writeValue(isCheck);
        dest.writeValue(transactionId);
        dest.writeValue(limitInnings);
        dest.writeValue(limitMaxOvers);
        dest.writeValue(isFreePlan);
        dest.writeValue(isEligibleForFiftyOff);
        dest.writeValue(isRecommended);
        dest.writeValue(isDisableForPayment);
        dest.writeString(productId);
        dest.writeString(productDescription);
        dest.writeString(productTitle);
        dest.writeString(saveText);
    }

    /**
     * Leaves every field null. Gson builds instances through this no-arg constructor, so any key
     * absent from the JSON stays null.
     */
    public LiveSteamPlan() {
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances. The nested class
     * of the same name has a private constructor, so this field holds its only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<LiveSteamPlan> {
        private CREATOR() {
        }

        @Override
        public LiveSteamPlan createFromParcel(Parcel in) {
            return new LiveSteamPlan(in);
        }

        @Override
        public LiveSteamPlan[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return (new LiveSteamPlan[size]);
        }

    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Integer getLimitInnings() {
        return this.limitInnings;
    }

    public final Integer getLimitMaxOvers() {
        return this.limitMaxOvers;
    }

    public final String getPlanActualPrice() {
        return this.planActualPrice;
    }

    public final Integer getPlanId() {
        return this.planId;
    }

    public final String getPlanName() {
        return this.planName;
    }

    public final String getPlanNote() {
        return this.planNote;
    }

    public final String getPlanPrice() {
        return this.planPrice;
    }

    public final String getPlanType() {
        return this.planType;
    }

    public final Integer getTransactionId() {
        return this.transactionId;
    }

    /**
     * These is-prefixed accessors return the raw boxed value, which is null whenever the JSON or
     * the parcel lacked it. Unboxing the result without a null check throws.
     */
    public final Integer isCheck() {
        return this.isCheck;
    }

    public final Integer isDisableForPayment() {
        return this.isDisableForPayment;
    }

    public final Integer isEligibleForFiftyOff() {
        return this.isEligibleForFiftyOff;
    }

    public final Integer isFreePlan() {
        return this.isFreePlan;
    }

    public final Integer isPlan() {
        return this.isPlan;
    }

    public final Integer isRecommended() {
        return this.isRecommended;
    }

    public final void setCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setDisableForPayment(Integer isDisableForPayment) {
        this.isDisableForPayment = isDisableForPayment;
    }

    public final void setEligibleForFiftyOff(Integer isEligibleForFiftyOff) {
        this.isEligibleForFiftyOff = isEligibleForFiftyOff;
    }

    public final void setFreePlan(Integer isFreePlan) {
        this.isFreePlan = isFreePlan;
    }

    public final void setLimitInnings(Integer limitInnings) {
        this.limitInnings = limitInnings;
    }

    public final void setLimitMaxOvers(Integer limitMaxOvers) {
        this.limitMaxOvers = limitMaxOvers;
    }

    public final void setPlan(Integer isPlan) {
        this.isPlan = isPlan;
    }

    public final void setPlanActualPrice(String planActualPrice) {
        this.planActualPrice = planActualPrice;
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final void setPlanName(String planName) {
        this.planName = planName;
    }

    public final void setPlanNote(String planNote) {
        this.planNote = planNote;
    }

    public final void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public final void setPlanType(String planType) {
        this.planType = planType;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductDescription() {
        return productDescription;
    }

    public final void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public final String getProductTitle() {
        return productTitle;
    }

    public final void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }


    public final String getSaveText() {
        return saveText;
    }

    public final void setSaveText(String saveText) {
        this.saveText = saveText;
    }

    public final void setRecommended(Integer isRecommended) {
        this.isRecommended = isRecommended;
    }

    public final void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

}
