/*
 * Carries the texts for a registration status screen: heading, success text, button text, a page
 * title and a success URL. It also holds a list of TitleValueModel progress entries. Gson fills it
 * from the snake_case keys, and the Parcel pair writes and reads the five strings in a fixed order
 * followed by the progress list.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CricStarRegistrationStatusModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("head_text")
    private String headText;
    /**
     * Declared with a wildcard so setProgress accepts lists of any TitleValueModel subtype; it
     * starts empty, so a JSON reply without progress keeps an empty list rather than null.
     */
    @Expose
    @SerializedName("progress")
    private List<? extends TitleValueModel> progress = new ArrayList<>();
    @Expose
    @SerializedName("success_text")
    private String successText;
    @Expose
    @SerializedName("success_url")
    private String successUrl;
    @Expose
    @SerializedName("web_page_screen_title")
    private String webPageScreenTitle;

    public CricStarRegistrationStatusModel() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.successUrl);
        parcel.writeString(this.webPageScreenTitle);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.headText);
        parcel.writeString(this.successText);
        parcel.writeTypedList(this.progress);
    }

    /**
     * After this() sets the empty default list, the list read here replaces it; every entry is
     * rebuilt through TitleValueModel.CREATOR, whatever subtype was written.
     */
    public CricStarRegistrationStatusModel(Parcel in) {
        this();
        this.successUrl = in.readString();
        this.webPageScreenTitle = in.readString();
        this.buttonText = in.readString();
        this.headText = in.readString();
        this.successText = in.readString();
        this.progress = in.createTypedArrayList(TitleValueModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public final String getSuccessUrl() {
        return this.successUrl;
    }

    public final void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public final String getWebPageScreenTitle() {
        return this.webPageScreenTitle;
    }

    public final void setWebPageScreenTitle(String webPageScreenTitle) {
        this.webPageScreenTitle = webPageScreenTitle;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final String getHeadText() {
        return this.headText;
    }

    public final void setHeadText(String headText) {
        this.headText = headText;
    }

    public final String getSuccessText() {
        return this.successText;
    }

    public final void setSuccessText(String successText) {
        this.successText = successText;
    }

    /**
     * Casts the wildcard list to List<TitleValueModel> without a runtime check so callers get a
     * plainly typed list; it returns the stored list itself, not a copy.
     */
    public final List<TitleValueModel> getProgress() {
        return (List<TitleValueModel>)this.progress;
    }

    public final void setProgress(List<? extends TitleValueModel> progress) {
        this.progress = progress;
    }

    /**
     * Single creator instance published through CREATOR for Android's Parcel lookup; it only
     * forwards to the Parcel constructor or allocates an array of the requested size.
     */
    public static final class CREATOR implements Parcelable.Creator<CricStarRegistrationStatusModel> {
        private CREATOR() {
        }

        @Override
        public CricStarRegistrationStatusModel createFromParcel(Parcel parcel) {
            return new CricStarRegistrationStatusModel(parcel);
        }

        @Override
        public CricStarRegistrationStatusModel[] newArray(int i) {
            return new CricStarRegistrationStatusModel[i];
        }
    }
}
