/*
 * Describes one item with a title, photo, type label, colour and several integer flags, filled by
 * Gson from JSON or built directly, and passed between components as a Parcelable. The fields are
 * public and most start as empty strings or zero. The flags are plain ints, so they can never be
 * null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcoSystemModel implements Parcelable {

    @SerializedName("title")
    @Expose
    public String title = "";
    @SerializedName("photo")
    @Expose
    public String photo = "";
    @SerializedName("is_display")
    @Expose
    public int isDisplay;
    @SerializedName("my_title")
    @Expose
    public String myTitle="";
    @SerializedName("is_my_display")
    @Expose
    public int isMyDisplay=0;

    @SerializedName("type_text")
    @Expose
    public String typeText="";
    @SerializedName("type")
    @Expose
    public String type="";
    @SerializedName("type_color")
    @Expose
    public String typeColor="";
    @SerializedName("is_special_eco_system")
    @Expose
    public int isSpecialEcoSystem=0;

    /**
     * Sets only three fields. The rest keep their initialisers, and isDisplay sits at Java's
     * default of 0.
     */
    public EcoSystemModel(String title, String photo, String typeColor) {
        this.title = title;
        this.photo = photo;
        this.typeColor = typeColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in declaration order. The Parcel constructor must read them in the
        // same sequence.
        dest.writeString(this.title);
        dest.writeString(this.photo);
        dest.writeInt(this.isDisplay);
        dest.writeString(this.myTitle);
        dest.writeInt(this.isMyDisplay);
        dest.writeString(this.typeText);
        dest.writeString(this.type);
        dest.writeString(this.typeColor);
        dest.writeInt(this.isSpecialEcoSystem);
    }

    /**
     * Overwrites every field, so the initialisers' empty strings are replaced by whatever was
     * written, null included.
     */
    public EcoSystemModel(Parcel in) {
        this.title = in.readString();
        this.photo = in.readString();
        this.isDisplay = in.readInt();
        this.myTitle = in.readString();
        this.isMyDisplay = in.readInt();
        this.typeText = in.readString();
        this.type = in.readString();
        this.typeColor = in.readString();
        this.isSpecialEcoSystem = in.readInt();
    }

    public static final Parcelable.Creator<EcoSystemModel> CREATOR = new Parcelable.Creator<EcoSystemModel>() {
        @Override
        public EcoSystemModel createFromParcel(Parcel source) {
            return new EcoSystemModel(source);
        }

        @Override
        public EcoSystemModel[] newArray(int size) {
            return new EcoSystemModel[size];
        }
    };
}
