package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

/**
 * A help video on YouTube, as the insights help list sends it.
 */
public class YoutubeVideoModel {

    @SerializedName("name")
    private String name;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("thumb_url")
    private String thumbUrl;

    public String getName() {
        return name;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
