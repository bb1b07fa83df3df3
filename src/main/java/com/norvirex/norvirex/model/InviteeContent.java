/*
 * Carries prize and invite content built from JSON, from four strings, or from a Parcel, and
 * writes it back to a Parcel. The JSON constructor maps price_name, price_photo, text, price and
 * is_campaign_start onto the fields. writeToParcel and the Parcel constructor must keep the same
 * order of four strings followed by the int.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InviteeContent implements Parcelable {

    private String priceName, photo, price, title;
    private int isInvite;

    /**
     * The text argument becomes title; isInvite is not taken here and stays 0.
     */
    public InviteeContent(String priceName, String photo, String text, String price) {
        this.priceName = priceName;
        this.photo = photo;
        this.title = text;
        this.price = price;
    }

    public static final Creator<InviteeContent> CREATOR = new Creator<InviteeContent>() {
        @Override
        public InviteeContent createFromParcel(Parcel in) {
            return new InviteeContent(in);
        }

        @Override
        public InviteeContent[] newArray(int size) {
            return new InviteeContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public InviteeContent() {
    }

    /**
     * Missing keys give empty strings through optString and 0 through optInt; text fills title and
     * is_campaign_start fills isInvite.
     */
    public InviteeContent(JSONObject jsonObject) {
        setPriceName(jsonObject.optString("price_name"));
        setPhoto(jsonObject.optString("price_photo"));
        setTitle(jsonObject.optString("text"));
        setPrice(jsonObject.optString("price"));
        setIsInvite(jsonObject.optInt("is_campaign_start"));
    }

    /**
     * The order must match writeToParcel exactly; a new field has to be added at the same position
     * in both methods.
     */
    public InviteeContent(Parcel in) {
        priceName = in.readString();
        photo = in.readString();
        title = in.readString();
        price = in.readString();
        isInvite = in.readInt();
    }

    public int getIsInvite() {
        return isInvite;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getTitle() {
        return title;
    }

    public void setIsInvite(int isInvite) {
        this.isInvite = isInvite;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(priceName);
        parcel.writeString(photo);
        parcel.writeString(title);
        parcel.writeString(price);
        // The int goes last, matching the read at the end of the Parcel constructor.
        parcel.writeInt(isInvite);
    }
}
