/*
 * Holds one entry of a more-options list: a title, a type, a media string and a redirection URL.
 * Gson fills it from JSON through the annotated keys, or code builds it from a title and a type.
 * It is parceled as four values in a fixed order and rebuilt by the single CREATOR instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MoreOptionModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("media")
    private String media;

    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;


    /**
     * Leaves media and redirectionUrl null.
     */
    public MoreOptionModel(String title, String type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Reads the four values in the order writeToParcel writes them. readValue keeps nulls, so any
     * field may be null after unparceling.
     */
    public MoreOptionModel(Parcel parcel) {
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.type = (String) parcel.readValue(String.class.getClassLoader());
        this.media = (String) parcel.readValue(String.class.getClassLoader());
        this.redirectionUrl = (String) parcel.readValue(String.class.getClassLoader());

    }

    /**
     * writeValue tags each entry with its type, which lets null strings through and lets the
     * reader cast back to String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(type);
        dest.writeValue(media);
        dest.writeValue(redirectionUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public final String getMedia() {
        return media;
    }

    public final String getRedirectionUrl() {
        return redirectionUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }


    public final void setMedia(String media) {
        this.media = media;
    }

    public final void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * The private constructor means the static CREATOR field holds the only instance, which
     * Android finds by that field name.
     */
    public static final class CREATOR implements Creator<MoreOptionModel> {
        private CREATOR() {
        }

        @Override
        public MoreOptionModel createFromParcel(Parcel source) {
            return new MoreOptionModel(source);
        }

        @Override
        public MoreOptionModel[] newArray(int size) {
            return new MoreOptionModel[size];
        }
    }


}
