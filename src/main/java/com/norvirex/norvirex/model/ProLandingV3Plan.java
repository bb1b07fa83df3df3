/*
 * Describes one purchasable plan: display texts, a price string with its currency, a list of
 * feature lines, a numeric plan id and popular flag, and a product id, all filled by Gson from
 * snake_case keys. It is parceled as twelve tagged values with the feature list in the middle, and
 * the Parcel constructor reads them back in exactly that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProLandingV3Plan implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("title")
    private String title = "";
    @Expose
    @SerializedName("note")
    private String note = "";
    @Expose
    @SerializedName("duration")
    private String duration = "";
    /**
     * Integer rather than int, so it can hold JSON null: an absent key keeps 0, a JSON null leaves
     * null, and callers unboxing it must allow for that.
     */
    @Expose
    @SerializedName("plan_id")
    private Integer planId = 0;
    @Expose
    @SerializedName("features")
    private ArrayList<String> features = new ArrayList<>();
    /**
     * Read through isPopular() and set through setPopular(); the shown code does not limit it to 0
     * and 1.
     */
    @Expose
    @SerializedName("is_popular")
    private Integer isPopular = 0;
    @Expose
    @SerializedName("price")
    private String price = "";
    @Expose
    @SerializedName("currency")
    private String currency = "";
    @Expose
    @SerializedName("tag_text")
    private String tagText = "";
    @Expose
    @SerializedName("button_text")
    private String buttonText = "";
    @Expose
    @SerializedName("product_description")
    private String productDescription = "";
    @Expose
    @SerializedName("product_id")
    private String productId = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The order is title, note, duration, planId, features, isPopular, price, currency,
        // tagText, buttonText, productId, productDescription. productId comes before
        // productDescription here, unlike the declarations, and the constructor follows this write
        // order, not the field order.
        parcel.writeValue(this.title);
        parcel.writeValue(this.note);
        parcel.writeValue(this.duration);
        parcel.writeValue(this.planId);
        // writeList writes the element count and then each string as a tagged value; for features
        // ["A", "B"] that is 2, then "A", then "B".
        parcel.writeList(this.features);
        parcel.writeValue(this.isPopular);
        parcel.writeValue(this.price);
        parcel.writeValue(this.currency);
        parcel.writeValue(this.tagText);
        parcel.writeValue(this.buttonText);
        parcel.writeValue(this.productId);
        parcel.writeValue(this.productDescription);
    }

    public static final class CREATOR implements Creator<ProLandingV3Plan> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProLandingV3Plan createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProLandingV3Plan(parcel);
        }

        @Override
        public ProLandingV3Plan[] newArray(int i) {
            return new ProLandingV3Plan[i];
        }
    }

    public ProLandingV3Plan ( Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = (String) parcel.readValue(String.class.getClassLoader());

        this.note = (String) parcel.readValue(String.class.getClassLoader());
        this.duration = (String) parcel.readValue(String.class.getClassLoader());
        // Integer.TYPE is the primitive int class, whose getClassLoader() returns null; readValue
        // needs no loader to decode a boxed Integer, so this still reads the value that
        // writeValue(planId) wrote.
        this.planId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        // The initializer has already set features to a new empty list, so readList adds the
        // parceled strings to that list.
        ArrayList<String> arrayList = this.features;
        Intrinsics.checkNotNull(arrayList);
        parcel.readList(arrayList, String.class.getClassLoader());
        this.isPopular = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.price = (String) parcel.readValue(String.class.getClassLoader());
        this.currency = (String) parcel.readValue(String.class.getClassLoader());
        this.tagText = (String) parcel.readValue(String.class.getClassLoader());
        this.buttonText = (String) parcel.readValue(String.class.getClassLoader());
        this.productId = (String) parcel.readValue(String.class.getClassLoader());
        this.productDescription = (String) parcel.readValue(String.class.getClassLoader());
    }

    public ProLandingV3Plan() {
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle( String str) {
        this.title = str;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote( String str) {
        this.note = str;
    }

    public final Integer getPlanId() {
        return planId;
    }

    public final void setPlanId( Integer num) {
        this.planId = num;
    }

    /**
     * Returns the Integer itself, so the result can be null despite the boolean-style name.
     */
    public final Integer isPopular() {
        return isPopular;
    }

    public final void setPopular( Integer num) {
        this.isPopular = num;
    }

    public final ArrayList<String> getFeatures() {
        return features;
    }

    public final void setFeatures( ArrayList<String> arrayList) {
        this.features = arrayList;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice( String str) {
        this.price = str;
    }

    public final String getTagText() {
        return tagText;
    }

    public final void setTagText( String str) {
        this.tagText = str;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final void setButtonText( String str) {
        this.buttonText = str;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setProductId( String str) {
        this.productId = str;
    }

    public final String getProductDescription() {
        return productDescription;
    }

    public final void setProductDescription( String str) {
        this.productDescription = str;
    }

    public final String getDuration() {
        return duration;
    }

    public final void setDuration( String str) {
        this.duration = str;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency( String str) {
        this.currency = str;
    }
}
