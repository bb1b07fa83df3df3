/*
 * Holds one legend entry: a title and value read from JSON, plus an item color, a font color and a
 * type that carry no Gson annotations and are set through the constructor or the setters. All five
 * strings are written to a Parcel and read back in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WagonWheelLegendsModel implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title = "";
    @Expose
    @SerializedName("value")
    private String value = "";

    private String itemColor = "";
    private String fontColor = "";
    private String type = "";


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(value);
        parcel.writeString(itemColor);
        parcel.writeString(fontColor);
        parcel.writeString(type);
    }

    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<WagonWheelLegendsModel> {
        private CREATOR() {
        }
        @Override
        public WagonWheelLegendsModel createFromParcel(Parcel parcel) {
            return new WagonWheelLegendsModel(parcel);
        }

        @Override
        public WagonWheelLegendsModel[] newArray(int size) {
            return new WagonWheelLegendsModel[size];
        }
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them; any string that was written as
     * null comes back as null, not as the empty default.
     */
    public WagonWheelLegendsModel(Parcel parcel) {
        this.title = parcel.readString();
        this.value = parcel.readString();
        this.itemColor = parcel.readString();
        this.fontColor = parcel.readString();
        this.type = parcel.readString();
    }

    /**
     * Sets four of the five fields; type keeps its empty default until setType is called.
     */
    public WagonWheelLegendsModel(String title, String value, String itemColor, String fontColor) {
        this.title = title;
        this.value = value;
        this.itemColor = itemColor;
        this.fontColor = fontColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getItemColor() {
        return this.itemColor;
    }

    public final void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public final String getFontColor() {
        return this.fontColor;
    }

    public final void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
