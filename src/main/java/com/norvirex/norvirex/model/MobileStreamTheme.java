/*
 * Describes a selectable stream theme: a URL, a display name, an image and a preview image, a
 * ticker id, and premium and selected flags held as nullable Integers. Gson fills the annotated
 * fields from JSON. isSelected has no JSON key annotation and starts at 0. Every field is carried
 * across Android parcels by writeToParcel and the matching constructor, in the same order, and the
 * single CREATOR instance rebuilds the object.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MobileStreamTheme implements Parcelable {

    /**
     * Android looks up a static field named CREATOR. Here it holds an instance of the nested class
     * of the same name, whose private constructor makes this the only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image = "";

    @Expose
    @SerializedName("ticker_id")
    private Integer tickerId;

    @Expose
    @SerializedName("is_premium")
    private Integer isPremium;

    @Expose
    @SerializedName("preview_image")
    private String previewImage;

    /**
     * Starts at 0, but becomes null after unparceling if null was written.
     */
    private Integer isSelected = 0;

    /**
     * Reads in the same order writeToParcel writes. The Integer fields go through readValue, which
     * restores a written null as null, and the instanceof check turns any non-Integer value into
     * null instead of failing on a cast.
     */
    public MobileStreamTheme(Parcel parcel) {
        this.url = parcel.readString();
        this.name = parcel.readString();
        this.image = parcel.readString();
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.tickerId = readValue instanceof Integer ? (Integer) readValue : null;
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isPremium = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isSelected = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        this.previewImage = parcel.readString();

    }

    /**
     * writeValue tags each Integer with its type and allows null, which the constructor's
     * readValue calls depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeValue(tickerId);
        dest.writeValue(isPremium);
        dest.writeValue(isSelected);
        dest.writeString(previewImage);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final String getPreviewImage() {
        return previewImage;
    }

    public final Integer getTickerId() {
        return tickerId;
    }

    public final String getUrl() {
        return url;
    }

    public final Integer isPremium() {
        return isPremium;
    }

    public final Integer isSelected() {
        return isSelected;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPremium(Integer premium) {
        isPremium = premium;
    }

    public final void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public final void setSelected(Integer selected) {
        isSelected = selected;
    }

    public final void setTickerId(Integer tickerId) {
        this.tickerId = tickerId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public static final class CREATOR implements Creator<MobileStreamTheme> {
        private CREATOR() {
        }

        @Override
        public MobileStreamTheme createFromParcel(Parcel source) {
            return new MobileStreamTheme(source);
        }

        @Override
        public MobileStreamTheme[] newArray(int size) {
            return new MobileStreamTheme[size];
        }
    }
}
