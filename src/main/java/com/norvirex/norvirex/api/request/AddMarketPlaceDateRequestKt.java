/*
 * Carries a marketplace listing's fields between Android components as a Parcelable. The
 * no-argument constructor fills defaults and the setters change fields. writeToParcel flattens all
 * 19 fields in a fixed order, and CREATOR rebuilds an object through the Parcel constructor, which
 * reads them back in that same order. A Parcel holds only values, not names, so both sides must
 * change together; otherwise every later field is read from the wrong slot.
 */
package com.norvirex.norvirex.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddMarketPlaceDateRequestKt implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to unpack a Parcelable, so its name and
     * modifiers must stay. The null argument only picks the marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * marketPlaceId, categoryId, planId, isPublish, isDraft and contactUserId are boxed Integers
     * and can be null, either through a setter or when the Parcel constructor reads a value that
     * is not an Integer.
     */
    private Integer marketPlaceId;
    private Integer categoryId;
    private Integer planId;
    private String subCategoryId;
    private String title;
    private String description;
    private String price;
    private String tags;
    private String cityIds;
    private String contactType;
    private String countryCode;
    private String mobile;
    private String email;
    private String website;
    private String currencySymbol;
    private String actionButtonName;
    private Integer isPublish;
    private Integer isDraft;
    private Integer contactUserId;

    /**
     * Defaults are marketPlaceId and planId -1; categoryId, isPublish, isDraft and contactUserId
     * 0; and an empty string for every String field.
     */
    public AddMarketPlaceDateRequestKt() {
        this.marketPlaceId = -1;
        this.categoryId = 0;
        this.planId = -1;
        this.subCategoryId = "";
        this.title = "";
        this.description = "";
        this.price = "";
        this.tags = "";
        this.cityIds = "";
        this.contactType = "";
        this.countryCode = "";
        this.mobile = "";
        this.email = "";
        this.website = "";
        this.currencySymbol = "";
        this.actionButtonName = "";
        this.isPublish = 0;
        this.isDraft = 0;
        this.contactUserId = 0;
    }

    /**
     * this() runs first, but every field is then overwritten by a read. The reads are three
     * readValue calls, thirteen readString calls, then three readValue calls, matching
     * writeToParcel exactly.
     */
    public AddMarketPlaceDateRequestKt(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // For a primitive type, int.class.getClassLoader() returns null; an Integer needs no app
        // class loader to be read. The instanceof test turns a null or non-Integer value into null
        // rather than throwing. For example, a null marketPlaceId written by writeValue comes back
        // as null, not -1.
        Object value = parcel.readValue(int.class.getClassLoader());
        this.marketPlaceId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(int.class.getClassLoader());
        this.categoryId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(int.class.getClassLoader());
        this.planId = value instanceof Integer ? (Integer) value : null;
        // subCategoryId is a String, not an Integer like the other ids, and it is paired with
        // writeString. A null written there comes back as null here.
        this.subCategoryId = parcel.readString();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.price = parcel.readString();
        this.tags = parcel.readString();
        this.cityIds = parcel.readString();
        this.contactType = parcel.readString();
        this.countryCode = parcel.readString();
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        this.website = parcel.readString();
        this.currencySymbol = parcel.readString();
        this.actionButtonName = parcel.readString();
        value = parcel.readValue(int.class.getClassLoader());
        this.isPublish = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(int.class.getClassLoader());
        this.isDraft = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(int.class.getClassLoader());
        this.contactUserId = value instanceof Integer ? (Integer) value : null;
    }

    public final Integer getMarketPlaceId() {
        return marketPlaceId;
    }

    public final void setMarketPlaceId(Integer marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    public final Integer getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public final Integer getPlanId() {
        return planId;
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final String getSubCategoryId() {
        return subCategoryId;
    }

    public final void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getTags() {
        return tags;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final String getCityIds() {
        return cityIds;
    }

    public final void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public final String getContactType() {
        return contactType;
    }

    public final void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getWebsite() {
        return website;
    }

    public final void setWebsite(String website) {
        this.website = website;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public final String getActionButtonName() {
        return actionButtonName;
    }

    public final void setActionButtonName(String actionButtonName) {
        this.actionButtonName = actionButtonName;
    }

    /**
     * Returns the stored Integer, not a boolean, and it may be null. Unboxing it into an int
     * throws NullPointerException in that case; isDraft() behaves the same way.
     */
    public final Integer isPublish() {
        return isPublish;
    }

    public final void setPublish(Integer isPublish) {
        this.isPublish = isPublish;
    }

    public final Integer isDraft() {
        return isDraft;
    }

    public final void setDraft(Integer isDraft) {
        this.isDraft = isDraft;
    }

    public final Integer getContactUserId() {
        return contactUserId;
    }

    public final void setContactUserId(Integer contactUserId) {
        this.contactUserId = contactUserId;
    }

    /**
     * Writes in the same order the Parcel constructor reads. writeValue tags each Integer with its
     * type so that null survives the round trip. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(marketPlaceId);
        parcel.writeValue(categoryId);
        parcel.writeValue(planId);
        parcel.writeString(subCategoryId);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(price);
        parcel.writeString(tags);
        parcel.writeString(cityIds);
        parcel.writeString(contactType);
        parcel.writeString(countryCode);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeString(website);
        parcel.writeString(currencySymbol);
        parcel.writeString(actionButtonName);
        parcel.writeValue(isPublish);
        parcel.writeValue(isDraft);
        // contactUserId is written last, so it must also stay the last read in the Parcel
        // constructor.
        parcel.writeValue(contactUserId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints the fields from marketPlaceId through isDraft in declaration order, and a null
        // field prints as the word null.
        return "AddMarketPlaceDateRequestKt(" +
                "marketPlaceId=" + marketPlaceId + ", " +
                "categoryId=" + categoryId + ", " +
                "planId=" + planId + ", " +
                "subCategoryId=" + subCategoryId + ", " +
                "title=" + title + ", " +
                "description=" + description + ", " +
                "price=" + price + ", " +
                "tags=" + tags + ", " +
                "cityIds=" + cityIds + ", " +
                "contactType=" + contactType + ", " +
                "countryCode=" + countryCode + ", " +
                "mobile=" + mobile + ", " +
                "email=" + email + ", " +
                "website=" + website + ", " +
                "currencySymbol=" + currencySymbol + ", " +
                "actionButtonName=" + actionButtonName +
                ", isPublish=" + isPublish +
                ", isDraft=" + isDraft +
                ")";
    }

    /**
     * Has no state. createFromParcel delegates to the Parcel constructor, and newArray returns an
     * array of the requested size filled with null.
     */
    public static final class CREATOR implements Parcelable.Creator<AddMarketPlaceDateRequestKt> {
        private CREATOR() {}

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public AddMarketPlaceDateRequestKt createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AddMarketPlaceDateRequestKt(parcel);
        }

        @Override
        public AddMarketPlaceDateRequestKt[] newArray(int size) {
            return new AddMarketPlaceDateRequestKt[size];
        }
    }
}
