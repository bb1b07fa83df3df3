/*
 * Holds one card of a server-driven screen, filled by Gson from JSON keys such as "card_type" and
 * "primary_button_text" and passed between Android components as a Parcelable. itemType has
 * neither @Expose nor @SerializedName, and setItemType is the shown way to set it. getItemType
 * hands it through MultiItemEntity to a multi-type list adapter, where TYPE_TEXT (1) and
 * TYPE_MEDIA (2) are the values declared here. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel is read back by position, not by name.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProChildABTesting implements Parcelable, MultiItemEntity {
     public static final int TYPE_TEXT = 1;
     public static final int TYPE_MEDIA = 2;
     public static final CREATOR CREATOR = new CREATOR(null);
     /**
      * Each string field starts as "", so a JSON object that omits a key leaves an empty string
      * after Gson runs the no-arg constructor; a key sent as JSON null still overwrites it with
      * null.
      */
     @Expose
     @SerializedName("title")
    private String title = "";
    @Expose
    @SerializedName("description")
    private String description = "";
    @Expose
    @SerializedName("media")
    private String media = "";
    @Expose
    @SerializedName("footer_note")
    private String footerNote = "";
    @Expose
    @SerializedName("primary_button_text")
    private String primaryButtonText = "";
    @Expose
    @SerializedName("secondary_button_text")
    private String secondaryButtonText = "";
    @Expose
    @SerializedName("view_offer_button_text")
    private String viewOfferButtonText = "";
    @Expose
    @SerializedName("card_type")
    private String cardType = "";
    @Expose
    @SerializedName("button_text")
    private String buttonText = "";

    /**
     * Written last as a plain int, so it survives a parcel round trip; an instance whose type was
     * never set holds 0, which matches neither TYPE constant.
     */
    private int itemType;

    @Override
    public void writeToParcel( Parcel parcel, int i) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");

        // The order is title, media, footerNote, the three button texts, cardType, description,
        // buttonText, itemType, which is not the declaration order. The Parcel constructor repeats
        // it exactly, and moving a line on only one side shifts every later value into the wrong
        // field.
        parcel.writeString(this.title);
        parcel.writeString(this.media);
        parcel.writeString(this.footerNote);
        parcel.writeString(this.primaryButtonText);
        parcel.writeString(this.secondaryButtonText);
        parcel.writeString(this.viewOfferButtonText);
        parcel.writeString(this.cardType);
        parcel.writeString(this.description);
        parcel.writeString(this.buttonText);
        parcel.writeInt(this.itemType);

    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public ProChildABTesting( Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The field initializers run before this body, so each "" default is replaced here;
        // readString returns null where null was written, so a null field stays null after the
        // round trip.
        this.title = parcel.readString();
        this.media = parcel.readString();
        this.footerNote = parcel.readString();
        this.primaryButtonText = parcel.readString();
        this.secondaryButtonText = parcel.readString();
        this.viewOfferButtonText = parcel.readString();
        this.cardType = parcel.readString();
        this.description = parcel.readString();
        this.buttonText = parcel.readString();
        this.itemType = parcel.readInt();
    }

    public ProChildABTesting() {
    }

    /**
     * Android finds this through the static CREATOR field to rebuild instances; the marker
     * constructor lets the static field create it while the no-arg constructor stays private.
     */
    public static final class CREATOR implements Creator<ProChildABTesting> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProChildABTesting createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProChildABTesting(parcel);
        }

        @Override
        public ProChildABTesting[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new ProChildABTesting[i];
        }
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription( String str) {
        this.description = str;
    }

    public final String getFooterNote() {
        return footerNote;
    }

    public final void setFooterNote( String str) {
        this.footerNote = str;
    }

    public final String getMedia() {
        return media;
    }

    public final void setMedia( String str) {
        this.media = str;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle( String str) {
        this.title = str;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public final void setItemType(int i) {
        this.itemType = i;
    }

    public final String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public final void setPrimaryButtonText( String str) {
        this.primaryButtonText = str;
    }

    public final String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public final void setSecondaryButtonText( String str) {
        this.secondaryButtonText = str;
    }

    public final String getViewOfferButtonText() {
        return viewOfferButtonText;
    }

    public final void setViewOfferButtonText( String str) {
        this.viewOfferButtonText = str;
    }

    public final String getCardType() {
        return cardType;
    }

    public final void setCardType( String str) {
        this.cardType = str;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final void setButtonText( String str) {
        this.buttonText = str;
    }
}
