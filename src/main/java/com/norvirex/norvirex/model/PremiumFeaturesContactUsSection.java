/*
 * Carries the text for a contact section: a title, price texts, button labels, a note, and a
 * WhatsApp button label, number and message, each a String read from JSON through Gson. It moves
 * between components as a Parcelable, writing the nine values with writeValue in a fixed order.
 * That order differs from the declaration order: title, price, priceText, buttonPreText, note,
 * buttonText, whatsAppButtonText, whatsAppContactNumber, whatsAppContactMessage. The Parcel
 * constructor reads them back in that same order. Both constructors set every field to the empty
 * string before anything else.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumFeaturesContactUsSection implements android.os.Parcelable {

    /**
     * Android looks up this static field by name to rebuild the object from a parcel.
     */
    public static final com.norvirex.norvirex.model.PremiumFeaturesContactUsSection.CREATOR CREATOR = new com.norvirex.norvirex.model.PremiumFeaturesContactUsSection.CREATOR(null);
    @Expose
    @SerializedName("button_pre_text")
    private String buttonPreText;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("price_text")
    private String priceText;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("whatsapp_button_text")
    private String whatsAppButtonText;
    @Expose
    @SerializedName("whatsapp_contact_message")
    private String whatsAppContactMessage;
    @Expose
    @SerializedName("whatsapp_contact_number")
    private String whatsAppContactNumber;

    /**
     * Every field starts as the empty string, so a JSON reply missing a key leaves "" rather than
     * null in that field.
     */
    public PremiumFeaturesContactUsSection() {
        this.title = "";
        this.price = "";
        this.priceText = "";
        this.buttonPreText = "";
        this.note = "";
        this.buttonText = "";
        this.whatsAppButtonText = "";
        this.whatsAppContactNumber = "";
        this.whatsAppContactMessage = "";
    }

    /**
     * The empty-string defaults are overwritten by every read below; a field that was written as
     * null comes back as null, not "", because readValue returns null for a null entry.
     */
    public PremiumFeaturesContactUsSection(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = "";
        this.price = "";
        this.priceText = "";
        this.buttonPreText = "";
        this.note = "";
        this.buttonText = "";
        this.whatsAppButtonText = "";
        this.whatsAppContactNumber = "";
        this.whatsAppContactMessage = "";
        // Reads follow the order of writeToParcel, not the declaration order. All nine values are
        // Strings, so swapping two reads would silently swap those values without any cast error.
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.price = (String) parcel.readValue(String.class.getClassLoader());
        this.priceText = (String) parcel.readValue(String.class.getClassLoader());
        this.buttonPreText = (String) parcel.readValue(String.class.getClassLoader());
        this.note = (String) parcel.readValue(String.class.getClassLoader());
        this.buttonText = (String) parcel.readValue(String.class.getClassLoader());
        this.whatsAppButtonText = (String) parcel.readValue(String.class.getClassLoader());
        this.whatsAppContactNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.whatsAppContactMessage = (String) parcel.readValue(String.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public final String getButtonPreText() {
        return this.buttonPreText;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPriceText() {
        return this.priceText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWhatsAppButtonText() {
        return this.whatsAppButtonText;
    }

    public final String getWhatsAppContactMessage() {
        return this.whatsAppContactMessage;
    }

    public final String getWhatsAppContactNumber() {
        return this.whatsAppContactNumber;
    }

    /**
     * Setters store the value as given, null included; writeValue accepts null, so parcelling
     * still works afterwards.
     */
    public final void setButtonPreText(String string) {
        this.buttonPreText = string;
    }

    public final void setButtonText(String string) {
        this.buttonText = string;
    }

    public final void setNote(String string) {
        this.note = string;
    }

    public final void setPrice(String string) {
        this.price = string;
    }

    public final void setPriceText(String string) {
        this.priceText = string;
    }

    public final void setTitle(String string) {
        this.title = string;
    }

    public final void setWhatsAppButtonText(String string) {
        this.whatsAppButtonText = string;
    }

    public final void setWhatsAppContactMessage(String string) {
        this.whatsAppContactMessage = string;
    }

    public final void setWhatsAppContactNumber(String string) {
        this.whatsAppContactNumber = string;
    }

    /**
     * writeValue tags each entry with its type, which is what lets readValue return either a
     * String or null for each field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.price);
        parcel.writeValue(this.priceText);
        parcel.writeValue(this.buttonPreText);
        parcel.writeValue(this.note);
        parcel.writeValue(this.buttonText);
        parcel.writeValue(this.whatsAppButtonText);
        parcel.writeValue(this.whatsAppContactNumber);
        parcel.writeValue(this.whatsAppContactMessage);
    }

    /**
     * Creator whose createFromParcel simply calls the Parcel constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<com.norvirex.norvirex.model.PremiumFeaturesContactUsSection> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public PremiumFeaturesContactUsSection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PremiumFeaturesContactUsSection(parcel);
        }

        public PremiumFeaturesContactUsSection[] newArray(int size) {
            return new PremiumFeaturesContactUsSection[size];
        }
    }
}
