/*
 * Carries one sponsor promotion read from JSON, with Gson mapping each exposed field to its
 * snake_case key, and lets it travel between Android components as a Parcelable. Only the sponsor
 * name, redirection URL, type, the four image fields, screen location and position go into the
 * parcel. The three id fields therefore return to their initial 0 after a round trip. Kotlin null
 * checks guard the parcel arguments, and the nested CREATOR class supplies the factory that the
 * platform reads from the static CREATOR field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SponsorPromotion implements Parcelable {

    @Expose
    @SerializedName("sponsor_name")
    private String sponsorName;

    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("sponsor_app_top_image")
    private String sponsorAppTopImage;

    @Expose
    @SerializedName("sponsor_web_top_image")
    private String sponsorWebTopImage;

    @Expose
    @SerializedName("sponsor_app_card_image")
    private String sponsorAppCardImage;

    @Expose
    @SerializedName("sponsor_web_card_image")
    private String sponsorWebCardImage;

    @Expose
    @SerializedName("screen_location")
    private String screenLocation;

    @Expose
    @SerializedName("position")
    private Integer position;

    /**
     * These start at 0 rather than null and are never read from or written to a parcel, so a copy
     * rebuilt from a parcel always reports 0 for these three ids.
     */
    @Expose
    @SerializedName("listing_ad_master_id")
    private Integer listingAdMasterId = 0;

    @Expose
    @SerializedName("listing_ad_transaction_id")
    private Integer listingAdTransactionId = 0;

    @Expose
    @SerializedName("newsfeed_content_id")
    private Integer newsfeedContentId = 0;


    public SponsorPromotion(Parcel parcel) {
        // Throws a NullPointerException naming parcel when given null, before any field is read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        sponsorName = parcel.readString();
        redirectionUrl = parcel.readString();
        type = parcel.readString();
        sponsorAppTopImage = parcel.readString();
        sponsorWebTopImage = parcel.readString();
        sponsorAppCardImage = parcel.readString();
        sponsorWebCardImage = parcel.readString();
        screenLocation = parcel.readString();
        // position was written with writeValue, which records a type tag, so a null position comes
        // back as null; anything other than an Integer also becomes null here.
        Object value = parcel.readValue(int.class.getClassLoader());
        position = value instanceof Integer ? (Integer) value : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeString(sponsorName);
        dest.writeString(redirectionUrl);
        dest.writeString(type);
        dest.writeString(sponsorAppTopImage);
        dest.writeString(sponsorWebTopImage);
        dest.writeString(sponsorAppCardImage);
        dest.writeString(sponsorWebCardImage);
        dest.writeString(screenLocation);
        // This must stay last and use writeValue to match the constructor's readValue, because
        // writeInt could not carry a null position.
        dest.writeValue(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform reads this field to recreate instances. It is built through the marker
     * constructor with a null argument, which only delegates to the private constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<SponsorPromotion> {
        private CREATOR() {

        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public SponsorPromotion createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SponsorPromotion(parcel);
        }

        @Override
        public SponsorPromotion[] newArray(int size) {
            return new SponsorPromotion[size];
        }
    }

    public final Integer getListingAdMasterId() {
        return listingAdMasterId;
    }

    public final Integer getListingAdTransactionId() {
        return listingAdTransactionId;
    }

    public final Integer getNewsfeedContentId() {
        return newsfeedContentId;
    }

    public final Integer getPosition() {
        return position;
    }

    public final String getRedirectionUrl() {
        return redirectionUrl;
    }

    public final String getScreenLocation() {
        return screenLocation;
    }

    public final String getSponsorAppCardImage() {
        return sponsorAppCardImage;
    }

    public final String getSponsorAppTopImage() {
        return sponsorAppTopImage;
    }

    public final String getSponsorName() {
        return sponsorName;
    }

    public final String getSponsorWebCardImage() {
        return sponsorWebCardImage;
    }

    public final String getSponsorWebTopImage() {
        return sponsorWebTopImage;
    }

    public final String getType() {
        return type;
    }

    /**
     * The setters accept null, so the id getters can return null after a call here even though the
     * fields start at 0.
     */
    public final void setListingAdMasterId(Integer num) {
        listingAdMasterId = num;
    }

    public final void setListingAdTransactionId(Integer num) {
        listingAdTransactionId = num;
    }

    public final void setNewsfeedContentId(Integer num) {
        newsfeedContentId = num;
    }

    public final void setPosition(Integer num) {
        position = num;
    }

    public final void setRedirectionUrl(String str) {
        redirectionUrl = str;
    }

    public final void setScreenLocation(String str) {
        screenLocation = str;
    }

    public final void setSponsorAppCardImage(String str) {
        sponsorAppCardImage = str;
    }

    public final void setSponsorAppTopImage(String str) {
        sponsorAppTopImage = str;
    }

    public final void setSponsorName(String str) {
        sponsorName = str;
    }

    public final void setSponsorWebCardImage(String str) {
        sponsorWebCardImage = str;
    }

    public final void setSponsorWebTopImage(String str) {
        sponsorWebTopImage = str;
    }

    public final void setType(String str) {
        type = str;
    }
}
