/*
 * Models one plan shown on a payment screen. Gson fills it from JSON by the SerializedName keys,
 * and it moves between Android components as a Parcelable. Every field carries @Expose, so a Gson
 * set to require that annotation still reads and writes them all. The plan's feature rows are
 * PaymentScreenPlanFeaturesData objects held in featuresData, which is parceled as a list while
 * the other 19 fields go through writeValue. The Parcel constructor reads in exactly the order
 * writeToParcel writes: productId comes before productDescription, and the feature list sits
 * second to last, unlike the field declaration order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PaymentScreenPlanData implements Parcelable {

    /**
     * Public static field named CREATOR, which Android needs in order to rebuild this class from a
     * Parcel. It is created through the marker constructor because the no-argument CREATOR
     * constructor is private.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("plan_duration")
    private String planDuration;
    @Expose
    @SerializedName("plan_id")
    private Integer planId;
    @Expose
    @SerializedName("is_promocode_applicable")
    private Integer isPromocodeApplicable;
    @Expose
    @SerializedName("is_subscription_enabled_for_plan")
    private Integer isSubscriptionEnabledForPlan;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("plan_note")
    private String planNote;
    @Expose
    @SerializedName("plan_type")
    private String planType;
    @Expose
    @SerializedName("actual_price")
    private String actualPrice;
    @Expose
    @SerializedName("discount_price")
    private String discountPrice;
    @Expose
    @SerializedName("original_price")
    private String originalPrice;
    @Expose
    @SerializedName("tag_text")
    private String tagText;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("default_promocode")
    private String defaultPromocode;
    /**
     * The JSON array under features_data becomes this list, which both constructors start as an
     * empty ArrayList.
     */
    @Expose
    @SerializedName("features_data")
    private ArrayList<PaymentScreenPlanFeaturesData> featuresData;
    @Expose
    @SerializedName("product_description")
    private String productDescription;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("is_default_subscription_on")
    private Integer isDefaultSubscriptionOn;

    /**
     * Gson uses this constructor when one exists, so a JSON object without a given key keeps the
     * default set here, such as 0 for planId. A key present with an explicit JSON null sets the
     * field to null instead.
     */
    public PaymentScreenPlanData() {
        this.title = "";
        this.icon = "";
        this.planDuration = "";
        this.planId = 0;
        this.isPromocodeApplicable = 0;
        this.isSubscriptionEnabledForPlan = 0;
        this.price= "";
        this.planNote= "";
        this.planType = "";
        this.actualPrice = "";
        this.discountPrice= "";
        this.originalPrice= "";
        this.tagText= "";
        this.note= "";
        this.currency= "";
        this.defaultPromocode= "";
        this.featuresData= new ArrayList<>();
        this.productDescription= "";
        this.productId= "";
        this.isDefaultSubscriptionOn= 0;
    }

    public final String getActualPrice() {
        return this.actualPrice;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDefaultPromocode() {
        return this.defaultPromocode;
    }

    public final String getDiscountPrice() {
        return this.discountPrice;
    }

    /**
     * Returns the held list itself, so changes made through it alter this object and what
     * writeToParcel later writes.
     */
    public final ArrayList<PaymentScreenPlanFeaturesData> getFeaturesData() {
        return this.featuresData;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getPlanDuration() {
        return this.planDuration;
    }

    public final Integer getPlanId() {
        return this.planId;
    }

    public final String getPlanNote() {
        return this.planNote;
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

    public final String getTagText() {
        return this.tagText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer isDefaultSubscriptionOn() {
        return this.isDefaultSubscriptionOn;
    }

    public final Integer isPromocodeApplicable() {
        return this.isPromocodeApplicable;
    }

    public final Integer isSubscriptionEnabledForPlan() {
        return this.isSubscriptionEnabledForPlan;
    }

    /**
     * Sets the same defaults as the no-argument constructor, then overwrites them from the parcel
     * in write order. A field written as null comes back as null, not as its default.
     */
    public PaymentScreenPlanData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        this.title = "";
        this.icon = "";
        this.planDuration = "";
        this.planId = 0;
        this.isPromocodeApplicable = 0;
        this.isSubscriptionEnabledForPlan = 0;
        this.price= "";
        this.planNote= "";
        this.planType = "";
        this.actualPrice = "";
        this.discountPrice= "";
        this.originalPrice= "";
        this.tagText= "";
        this.note= "";
        this.currency= "";
        this.defaultPromocode= "";
        this.featuresData= new ArrayList<>();
        this.productDescription= "";
        this.productId= "";
        this.isDefaultSubscriptionOn= 0;
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.icon = (String) parcel.readValue(String.class.getClassLoader());
        this.planDuration = (String) parcel.readValue(String.class.getClassLoader());
        // Integer.TYPE only supplies a class loader argument. readValue decodes by the stored type
        // tag, and the cast then requires an Integer or null at this position.
        this.planId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isPromocodeApplicable = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isSubscriptionEnabledForPlan = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.price = (String) parcel.readValue(String.class.getClassLoader());
        this.planNote = (String) parcel.readValue(String.class.getClassLoader());
        this.planType = (String) parcel.readValue(String.class.getClassLoader());
        this.actualPrice = (String) parcel.readValue(String.class.getClassLoader());
        this.discountPrice= (String) parcel.readValue(String.class.getClassLoader());
        this.originalPrice= (String) parcel.readValue(String.class.getClassLoader());
        this.tagText= (String) parcel.readValue(String.class.getClassLoader());
        this.note= (String) parcel.readValue(String.class.getClassLoader());
        this.currency= (String) parcel.readValue(String.class.getClassLoader());
        this.defaultPromocode= (String) parcel.readValue(String.class.getClassLoader());
        // productId is read before productDescription, matching writeToParcel, although the fields
        // are declared the other way round.
        this.productId = (String) parcel.readValue(String.class.getClassLoader());
        this.productDescription = (String) parcel.readValue(String.class.getClassLoader());
        // readList appends into the list it is given, so the fresh empty list assigned above makes
        // the result hold only the parceled entries. The PaymentScreenPlanFeaturesData class
        // loader lets each element's CREATOR be found. checkNotNull throws if the list is null,
        // which the assignment above rules out.
        ArrayList<PaymentScreenPlanFeaturesData> featuresData = this.featuresData;
        Intrinsics.checkNotNull(featuresData);
        parcel.readList(featuresData, PaymentScreenPlanFeaturesData.class.getClassLoader());
        // Read last because writeToParcel writes it after the feature list.
        this.isDefaultSubscriptionOn = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    public final void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setDefaultPromocode(String defaultPromocode) {
        this.defaultPromocode = defaultPromocode;
    }

    public final void setDefaultSubscriptionOn(Integer isDefaultSubscriptionOn) {
        this.isDefaultSubscriptionOn = isDefaultSubscriptionOn;
    }

    public final void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Stores the given list reference itself, not a copy.
     */
    public final void setFeaturesData(ArrayList<PaymentScreenPlanFeaturesData> featuresData) {
        this.featuresData = featuresData;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final void setPlanNote(String planNote) {
        this.planNote = planNote;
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

    public final void setPromocodeApplicable(Integer isPromocodeApplicable) {
        this.isPromocodeApplicable = isPromocodeApplicable;
    }

    public final void setSubscriptionEnabledForPlan(Integer isSubscriptionEnabledForPlan) {
        this.isSubscriptionEnabledForPlan = isSubscriptionEnabledForPlan;
    }

    public final void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. The call order here is the wire layout that the Parcel
     * constructor mirrors, so any field added, removed or moved must change in both places
     * together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.icon);
        parcel.writeValue(this.planDuration);
        parcel.writeValue(this.planId);
        parcel.writeValue(this.isPromocodeApplicable);
        parcel.writeValue(this.isSubscriptionEnabledForPlan);
        parcel.writeValue(this.price);
        parcel.writeValue(this.planNote);
        parcel.writeValue(this.planType);
        parcel.writeValue(this.actualPrice);
        parcel.writeValue(this.discountPrice);
        parcel.writeValue(this.originalPrice);
        parcel.writeValue(this.tagText);
        parcel.writeValue(this.note);
        parcel.writeValue(this.currency);
        parcel.writeValue(this.defaultPromocode);
        parcel.writeValue(this.productId);
        parcel.writeValue(this.productDescription);
        // writeList records the list size and then writes each element with writeValue. Each
        // feature's own writeToParcel runs and its class name is stored, which is why the read
        // side needs that class's loader.
        parcel.writeList(this.featuresData);
        parcel.writeValue(this.isDefaultSubscriptionOn);
    }

    /**
     * Parcelable.Creator through which Android rebuilds PaymentScreenPlanData objects and
     * allocates arrays of them.
     */
    public static final class CREATOR implements Parcelable.Creator<PaymentScreenPlanData> {

        private CREATOR() {
        }

        @Override
        public PaymentScreenPlanData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentScreenPlanData(parcel);
        }

        @Override
        public PaymentScreenPlanData[] newArray(int i) {
            // Returns an array of i null slots for the caller to fill.
            return new PaymentScreenPlanData[i];
        }

        /**
         * Ignores its argument and delegates to the private constructor, which lets the outer
         * static field be created with a null argument.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
