/*
 * Holds the texts, media references, payment flag, contact section and WhatsApp details of a
 * landing screen. Gson fills it from JSON through the @SerializedName keys, and Android components
 * pass it between each other as a Parcelable. On the Parcel path, writeToParcel runs on the
 * sender, and the Parcel constructor, reached through CREATOR, runs on the receiver. Both sides
 * walk the twenty-five fields in one fixed order and must stay aligned, because a Parcel carries
 * no field names. Every field also has a plain getter and setter that store and return values
 * without checks.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LiveStreamLandingModelV1 implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel. It is typed as the nested class, which implements Parcelable.Creator for this model.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_media")
    private String titleMedia;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("terms_condition_title")
    private String termsConditionTitle;
    @Expose
    @SerializedName("terms_condition_thank_you_msg")
    private String termsConditionThankYouMsg;
    @Expose
    @SerializedName("terms_condition_para_1")
    private String termsConditionPara1;
    @Expose
    @SerializedName("terms_condition_para_2")
    private String termsConditionPara2;
    @Expose
    @SerializedName("terms_condition_helpline_text")
    private String termsConditionHelplineText;
    @Expose
    @SerializedName("terms_condition_helpline_number")
    private String termsConditionHelplineNumber;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    /**
     * Boxed Integer rather than int, so an absent JSON value leaves it null instead of 0. It is
     * parcelled with writeValue, so a null also survives the round trip.
     */
    @Expose
    @SerializedName("is_enable_for_payment")
    private Integer isEnableForPayment;
    @Expose
    @SerializedName("error_msg")
    private String errorMessage;
    /**
     * Starts as an empty section, so a new instance has a non-null value, and Gson leaves it
     * untouched when the key is absent. The Parcel constructor, however, replaces it with whatever
     * was written, which may be null.
     */
    @Expose
    @SerializedName("contact_us_section")
    private PremiumFeaturesContactUsSection premiumFeaturesContactUsSection = new PremiumFeaturesContactUsSection();
    
    @Expose
    @SerializedName("warning_msg")
    private String warningMsg;
    
    @Expose
    @SerializedName("warning_balance_note")
    private String warningBalanceNote;
    
    @Expose
    @SerializedName("positive_button_text")
    private String positiveButtonText;
    
    @Expose
    @SerializedName("negative_button_text")
    private String negativeButtonText;
    
    @Expose
    @SerializedName("help_video")
    private String helpVideo;
    
    @Expose
    @SerializedName("buy_button_text")
    private String buyButtonText;
    
    @Expose
    @SerializedName("coupon_code")
    private String couponCode;
    
    @Expose
    @SerializedName("coupon_code_text")
    private String couponCodeText;
    
    /**
     * Defaults to an empty string rather than null. As with the contact section, only direct
     * construction or Gson input lacking the key keeps this default.
     */
    @Expose
    @SerializedName("whatsapp_contact_number")
    private String whatsAppContactNumber = "";
    @Expose
    @SerializedName("whatsapp_contact_message")
    private String whatsAppContactMessage = "";
    
    /**
     * Gson uses this no-argument constructor when it is present, which is why the field
     * initializers above apply before JSON values are assigned.
     */
    public LiveStreamLandingModelV1() {
    }
    
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. writeString pairs
     * with readString and writeValue with readValue. Reordering a line, adding a field, or
     * switching the method on only one side shifts every later read and corrupts the object. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.titleMedia);
        parcel.writeString(this.description);
        parcel.writeString(this.media);
        parcel.writeString(this.termsConditionTitle);
        parcel.writeString(this.termsConditionThankYouMsg);
        parcel.writeString(this.termsConditionPara1);
        parcel.writeString(this.termsConditionPara2);
        parcel.writeString(this.termsConditionHelplineText);
        parcel.writeString(this.termsConditionHelplineNumber);
        parcel.writeString(this.contactNumber);
        parcel.writeString(this.buttonText);
        // writeValue writes a type tag before the value, or a null tag, and the constructor's
        // readValue consumes that tag.
        parcel.writeValue(this.isEnableForPayment);
        parcel.writeString(this.errorMessage);
        // The contact section goes through writeValue, so its written type tag decides how
        // readValue rebuilds it on the receiving side with the section class's loader.
        parcel.writeValue(this.premiumFeaturesContactUsSection);
        parcel.writeString(this.warningMsg);
        parcel.writeString(this.warningBalanceNote);
        parcel.writeString(this.positiveButtonText);
        parcel.writeString(this.negativeButtonText);
        parcel.writeString(this.helpVideo);
        parcel.writeString(this.buyButtonText);
        parcel.writeString(this.couponCode);
        parcel.writeString(this.couponCodeText);
        // The two WhatsApp strings use writeValue rather than writeString, matching the readValue
        // calls at the end of the constructor. A null written here comes back as null, not as the
        // empty default.
        parcel.writeValue(this.whatsAppContactNumber);
        parcel.writeValue(this.whatsAppContactMessage);
    }
    
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading each field at the same
     * position it was written. Every read overwrites the value set by the field initializers, so
     * afterwards the contact section and WhatsApp fields hold exactly what was written.
     */
    public LiveStreamLandingModelV1(Parcel parcel) {
        this();
        this.title = parcel.readString();
        this.titleMedia = parcel.readString();
        this.description = parcel.readString();
        this.media = parcel.readString();
        this.termsConditionTitle = parcel.readString();
        this.termsConditionThankYouMsg = parcel.readString();
        this.termsConditionPara1 = parcel.readString();
        this.termsConditionPara2 = parcel.readString();
        this.termsConditionHelplineText = parcel.readString();
        this.termsConditionHelplineNumber = parcel.readString();
        this.contactNumber = parcel.readString();
        this.buttonText = parcel.readString();
        // Integer.TYPE is int.class, whose class loader is null, and reading a boxed Integer needs
        // no loader. The instanceof test turns a null tag, or any non-Integer value, into null
        // instead of throwing.
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isEnableForPayment = value instanceof Integer ? (Integer)value : null;
        this.errorMessage = parcel.readString();
        // The cast is unchecked: a null tag yields null, but a value of another type at this
        // position throws ClassCastException.
        this.premiumFeaturesContactUsSection = (PremiumFeaturesContactUsSection) parcel.readValue(PremiumFeaturesContactUsSection.class.getClassLoader());
        this.warningMsg = parcel.readString();
        this.warningBalanceNote = parcel.readString();
        this.positiveButtonText = parcel.readString();
        this.negativeButtonText = parcel.readString();
        this.helpVideo = parcel.readString();
        this.buyButtonText = parcel.readString();
        this.couponCode = parcel.readString();
        this.couponCodeText = parcel.readString();
        // Read with readValue to match the writeValue calls, and the cast accepts a null result.
        this.whatsAppContactNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.whatsAppContactMessage = (String) parcel.readValue(String.class.getClassLoader());
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final void setTitle(String str) {
        this.title = str;
    }
    
    public final String getTitleMedia() {
        return this.titleMedia;
    }
    
    public final void setTitleMedia(String str) {
        this.titleMedia = str;
    }
    
    public final String getDescription() {
        return this.description;
    }
    
    public final void setDescription(String str) {
        this.description = str;
    }
    
    public final String getMedia() {
        return this.media;
    }
    
    public final void setMedia(String str) {
        this.media = str;
    }
    
    public final String getTermsConditionTitle() {
        return this.termsConditionTitle;
    }
    
    public final void setTermsConditionTitle(String str) {
        this.termsConditionTitle = str;
    }
    
    public final String getTermsConditionThankYouMsg() {
        return this.termsConditionThankYouMsg;
    }
    
    public final void setTermsConditionThankYouMsg(String str) {
        this.termsConditionThankYouMsg = str;
    }
    
    public final String getTermsConditionPara1() {
        return this.termsConditionPara1;
    }
    
    public final void setTermsConditionPara1(String str) {
        this.termsConditionPara1 = str;
    }
    
    public final String getTermsConditionPara2() {
        return this.termsConditionPara2;
    }
    
    public final void setTermsConditionPara2(String str) {
        this.termsConditionPara2 = str;
    }
    
    public final String getTermsConditionHelplineText() {
        return this.termsConditionHelplineText;
    }
    
    public final void setTermsConditionHelplineText(String str) {
        this.termsConditionHelplineText = str;
    }
    
    public final String getTermsConditionHelplineNumber() {
        return this.termsConditionHelplineNumber;
    }
    
    public final void setTermsConditionHelplineNumber(String str) {
        this.termsConditionHelplineNumber = str;
    }
    
    public final String getContactNumber() {
        return this.contactNumber;
    }
    
    public final void setContactNumber(String str) {
        this.contactNumber = str;
    }
    
    public final String getButtonText() {
        return this.buttonText;
    }
    
    public final void setButtonText(String str) {
        this.buttonText = str;
    }
    
    /**
     * Returns the boxed flag as stored, so it may be null. Callers comparing it with an int must
     * check for null first to avoid an unboxing NullPointerException.
     */
    public final Integer isEnableForPayment() {
        return this.isEnableForPayment;
    }
    
    public final void setEnableForPayment(Integer num) {
        this.isEnableForPayment = num;
    }
    
    public final String getErrorMessage() {
        return this.errorMessage;
    }
    
    public final void setErrorMessage(String str) {
        this.errorMessage = str;
    }
    
    public final PremiumFeaturesContactUsSection getPremiumFeaturesContactUsSection() {
        return this.premiumFeaturesContactUsSection;
    }
    
    /**
     * Accepts null, which replaces the empty default section. writeToParcel then writes a null
     * tag, and the receiver gets null.
     */
    public final void setPremiumFeaturesContactUsSection(PremiumFeaturesContactUsSection premiumFeaturesContactUsSection) {
        this.premiumFeaturesContactUsSection = premiumFeaturesContactUsSection;
    }
    
    public final String getWarningMsg() {
        return this.warningMsg;
    }
    
    public final void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }
    
    public final String getWarningBalanceNote() {
        return this.warningBalanceNote;
    }
    
    public final void setWarningBalanceNote(String warningBalanceNote) {
        this.warningBalanceNote = warningBalanceNote;
    }
    
    public final String getPositiveButtonText() {
        return this.positiveButtonText;
    }
    
    public final void setPositiveButtonText(String str) {
        this.positiveButtonText = str;
    }
    
    public final String getNegativeButtonText() {
        return this.negativeButtonText;
    }
    
    public final void setNegativeButtonText(String str) {
        this.negativeButtonText = str;
    }
    
    public final String getHelpVideo() {
        return this.helpVideo;
    }
    
    public final void setHelpVideo(String str) {
        this.helpVideo = str;
    }
    
    public final String getBuyButtonText() {
        return this.buyButtonText;
    }
    
    public final void setBuyButtonText(String str) {
        this.buyButtonText = str;
    }
    
    public final String getCouponCode() {
        return this.couponCode;
    }
    
    public final void setCouponCode(String str) {
        this.couponCode = str;
    }
    
    public final String getCouponCodeText() {
        return this.couponCodeText;
    }
    
    public final void setCouponCodeText(String str) {
        this.couponCodeText = str;
    }
    
    /**
     * Returns the empty-string default only if the value was never replaced. After a setter call,
     * a JSON null, or Parcel input it may be null.
     */
    public final String getWhatsAppContactNumber() {
        return this.whatsAppContactNumber;
    }
    
    public final void setWhatsAppContactNumber(String str) {
        this.whatsAppContactNumber = str;
    }
    
    public final String getWhatsAppContactMessage() {
        return this.whatsAppContactMessage;
    }
    
    public final void setWhatsAppContactMessage(String str) {
        this.whatsAppContactMessage = str;
    }
    
    /**
     * The private constructor makes the static CREATOR field the only instance. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size for Parcel's array reads.
     */
    public static final class CREATOR implements Parcelable.Creator<LiveStreamLandingModelV1> {
        private CREATOR() {
        }
        
        @Override
        public LiveStreamLandingModelV1 createFromParcel(Parcel parcel) {
            return new LiveStreamLandingModelV1(parcel);
        }
        
        @Override
        public LiveStreamLandingModelV1[] newArray(int i) {
            return new LiveStreamLandingModelV1[i];
        }
    }
}
