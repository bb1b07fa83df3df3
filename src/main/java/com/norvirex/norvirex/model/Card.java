/*
 * Carries a title, corner text, description and list of InsightVideos filled by Gson, and moves
 * them between Android components as a Parcel. writeToParcel and the Parcel constructor must keep
 * the same order (title, media list, corner text, description). A Parcel is read back by position,
 * not by name, so changing one side alone shifts every later value.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model; any field missing from the JSON stays null, including the media list. It goes
 * through a Parcel with the ProLearnMoreData that holds it.
 */
public final class Card implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild a Card from a Parcel. It hands
     * the Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel parcel) {
            return new Card(parcel);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("media_list")
    private List<InsightVideos> mediaList;
    @Expose
    @SerializedName("corner_text")
    private String cornerText;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Gson can use this no-argument constructor, which leaves each field null until set.
     */
    public Card() {
    }

    public Card(Parcel parcel) {
        this.title = parcel.readString();
        // createTypedArrayList reads back what writeTypedList wrote, so a list written as null
        // comes back as null rather than empty.
        this.mediaList = parcel.createTypedArrayList(InsightVideos.CREATOR);
        this.cornerText = parcel.readString();
        this.description = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeTypedList(this.mediaList);
        parcel.writeString(this.cornerText);
        parcel.writeString(this.description);
    }

    public final String getCornerText() {
        return cornerText;
    }

    public final String getDescription() {
        return description;
    }

    public final List<InsightVideos> getMediaList() {
        return mediaList;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCornerText(String str) {
        this.cornerText = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setMediaList(List<InsightVideos> list) {
        this.mediaList = list;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
