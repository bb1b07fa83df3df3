/*
 * Holds display strings, a payment flag, two lists and a nested contact section, filled by Gson
 * from the serialized names on its fields and passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must stay in step: both handle the same fields in the
 * same order, including the boxed isEnableForPayment and the nested section, which go through
 * readValue/writeValue. The cards and mediaList lists take no part in parceling, so they survive
 * JSON parsing but not a trip through a Parcel. Accessors read and assign fields directly, without
 * copying or checks.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveStreamLandingModel implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("title_2")
    @Expose
    private String title2;
    @SerializedName("terms_condition_title")
    @Expose
    private String termsConditionTitle;
    @SerializedName("terms_condition_thank_you_msg")
    @Expose
    private String termsConditionThankYouMsg;
    @SerializedName("terms_condition_para_1")
    @Expose
    private String termsConditionPara1;
    @SerializedName("terms_condition_para_2")
    @Expose
    private String termsConditionPara2;
    @SerializedName("terms_condition_helpline_text")
    @Expose
    private String termsConditionHelplineText;
    @SerializedName("terms_condition_helpline_number")
    @Expose
    private String termsConditionHelplineNumber;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    /**
     * Boxed so that a missing "is_enable_for_payment" key leaves null, which callers can tell
     * apart from an explicit 0.
     */
    @SerializedName("is_enable_for_payment")
    @Expose
    private Integer isEnableForPayment;
    @SerializedName("error_msg")
    @Expose
    private String errorMessage;

    @SerializedName("warning_msg")
    @Expose
    private String warningMsg;
    @SerializedName("warning_balance_note")
    @Expose
    private String warningBalanceNote;
    @SerializedName("positive_button_text")
    @Expose
    private String positiveButtonText;
    @SerializedName("negative_button_text")
    @Expose
    private String negativeButtonText;
    @SerializedName("help_video")
    @Expose
    private String helpVideo;
    @SerializedName("buy_button_text")
    @Expose
    private String buyButtonText;

    /**
     * Cards array for card component
     */
    @Expose
    @SerializedName("cards")
    private List<Card> cards = new ArrayList<>();

    /**
     * Media list
     */
    @Expose
    @SerializedName("media_list")
    private List<InsightVideos> mediaList = new ArrayList<>();

    /**
     * contact_us_section for premium features section
     */
    @SerializedName("contact_us_section")
    @Expose
    private PremiumFeaturesContactUsSection premiumFeaturesContactUsSection = new PremiumFeaturesContactUsSection();

    /**
     * Gson builds instances through this no-arg constructor, so the field initializers run first.
     * A JSON object lacking "cards", "media_list" or "contact_us_section" therefore leaves an
     * empty list or a default section in place instead of null.
     */
    public LiveStreamLandingModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, and a mismatch on either side shifts every
     * later field. cards and mediaList are neither read nor written here, so an instance built
     * from a parcel holds the empty lists from the initializers, whatever the sender held.
     */
    public LiveStreamLandingModel(Parcel parcel) {
        title = parcel.readString();
        description = parcel.readString();
        title2 = parcel.readString();
        termsConditionTitle = parcel.readString();
        termsConditionThankYouMsg = parcel.readString();
        termsConditionPara1 = parcel.readString();
        termsConditionPara2 = parcel.readString();
        termsConditionHelplineText = parcel.readString();
        termsConditionHelplineNumber = parcel.readString();
        contactNumber = parcel.readString();
        buttonText = parcel.readString();
        // readValue returns null when the sender wrote null, and the instanceof test stores null
        // for any non-Integer value instead of failing on the cast.
        Object enableForPaymentValue = parcel.readValue(Integer.class.getClassLoader());
        isEnableForPayment = enableForPaymentValue instanceof Integer ? (Integer) enableForPaymentValue : null;
        errorMessage = parcel.readString();
        // The section's class loader is passed so readValue can resolve its type. The cast takes
        // whatever writeValue stored, so a section written as null comes back null here,
        // overwriting the default instance from the initializer.
        premiumFeaturesContactUsSection = (PremiumFeaturesContactUsSection) parcel.readValue(PremiumFeaturesContactUsSection.class.getClassLoader());
        warningMsg = parcel.readString();
        warningBalanceNote = parcel.readString();
        positiveButtonText = parcel.readString();
        negativeButtonText = parcel.readString();
        helpVideo = parcel.readString();
        buyButtonText = parcel.readString();
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getBuyButtonText() {
        return this.buyButtonText;
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes alters this model.
     */
    public final List<Card> getCards() {
        return this.cards;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final List<InsightVideos> getMediaList() {
        return this.mediaList;
    }

    public final String getNegativeButtonText() {
        return this.negativeButtonText;
    }

    public final String getPositiveButtonText() {
        return this.positiveButtonText;
    }

    /**
     * Can return null after a setter call with null, or after rebuilding from a parcel whose
     * sender held null.
     */
    public final PremiumFeaturesContactUsSection getPremiumFeaturesContactUsSection() {
        return premiumFeaturesContactUsSection;
    }


    public final String getTermsConditionHelplineNumber() {
        return this.termsConditionHelplineNumber;
    }

    public final String getTermsConditionHelplineText() {
        return this.termsConditionHelplineText;
    }

    public final String getTermsConditionPara1() {
        return this.termsConditionPara1;
    }

    public final String getTermsConditionPara2() {
        return this.termsConditionPara2;
    }

    public final String getTermsConditionThankYouMsg() {
        return this.termsConditionThankYouMsg;
    }

    public final String getTermsConditionTitle() {
        return this.termsConditionTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitle2() {
        return this.title2;
    }

    public final String getWarningBalanceNote() {
        return this.warningBalanceNote;
    }

    public final String getWarningMsg() {
        return this.warningMsg;
    }

    public final String getHelpVideo() {
        return helpVideo;
    }

    public final void setHelpVideo(String helpVideo) {
        this.helpVideo = helpVideo;
    }

    /**
     * Returns the raw boxed flag, which may be null, so unboxing without a check throws.
     */
    public final Integer isEnableForPayment() {
        return this.isEnableForPayment;
    }


    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setBuyButtonText(String buyButtonText) {
        this.buyButtonText = buyButtonText;
    }

    /**
     * Stores the given list itself. Passing null replaces the default empty list, and getCards
     * then returns null.
     */
    public final void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public final void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEnableForPayment(Integer isEnableForPayment) {
        this.isEnableForPayment = isEnableForPayment;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Same as setCards: the list is kept by reference, and null replaces the default empty list.
     */
    public final void setMediaList(List<InsightVideos> mediaList) {
        this.mediaList = mediaList;
    }

    public final void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public final void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public final void setPremiumFeaturesContactUsSection(PremiumFeaturesContactUsSection premiumFeaturesContactUsSection) {
        this.premiumFeaturesContactUsSection = premiumFeaturesContactUsSection;
    }

    public final void setTermsConditionHelplineNumber(String termsConditionHelplineNumber) {
        this.termsConditionHelplineNumber = termsConditionHelplineNumber;
    }

    public final void setTermsConditionHelplineText(String termsConditionHelplineText) {
        this.termsConditionHelplineText = termsConditionHelplineText;
    }

    public final void setTermsConditionPara1(String termsConditionPara1) {
        this.termsConditionPara1 = termsConditionPara1;
    }

    public final void setTermsConditionPara2(String termsConditionPara2) {
        this.termsConditionPara2 = termsConditionPara2;
    }

    public final void setTermsConditionThankYouMsg(String termsConditionThankYouMsg) {
        this.termsConditionThankYouMsg = termsConditionThankYouMsg;
    }

    public final void setTermsConditionTitle(String termsConditionTitle) {
        this.termsConditionTitle = termsConditionTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitle2(String title2) {
        this.title2 = title2;
    }

    public final void setWarningBalanceNote(String warningBalanceNote) {
        this.warningBalanceNote = warningBalanceNote;
    }

    public final void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    /**
     * The order of writes here defines the parcel layout that the Parcel constructor reads back.
     * writeValue can only store types that Parcel supports, such as Parcelable or Serializable, so
     * the contact section's type must stay one of those or this call throws.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(title2);
        dest.writeString(termsConditionTitle);
        dest.writeString(termsConditionThankYouMsg);
        dest.writeString(termsConditionPara1);
        dest.writeString(termsConditionPara2);
        dest.writeString(termsConditionHelplineText);
        dest.writeString(termsConditionHelplineNumber);
        dest.writeString(contactNumber);
        dest.writeString(buttonText);
        dest.writeValue(isEnableForPayment);
        dest.writeString(errorMessage);
        dest.writeValue(premiumFeaturesContactUsSection);
        dest.writeString(warningMsg);
        dest.writeString(warningBalanceNote);
        dest.writeString(positiveButtonText);
        dest.writeString(negativeButtonText);
        dest.writeString(helpVideo);
        dest.writeString(buyButtonText);
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances. The nested class's
     * private constructor makes this its only instance.
     */
    public static final LiveStreamLandingModel.CREATOR CREATOR = new LiveStreamLandingModel.CREATOR();

    public static final class CREATOR implements Parcelable.Creator<LiveStreamLandingModel> {
        private CREATOR() {
        }

        @Override
        public LiveStreamLandingModel createFromParcel(Parcel in) {
            return new LiveStreamLandingModel(in);
        }

        @Override
        public LiveStreamLandingModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // afterwards.
            return (new LiveStreamLandingModel[size]);
        }
    }
}
