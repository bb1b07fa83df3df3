package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model with no constructor; any field missing from the JSON stays null, including the media
 * list.
 */
public final class Card {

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

    public final String getCornerText() {
        return cornerText;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this card.
     */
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
