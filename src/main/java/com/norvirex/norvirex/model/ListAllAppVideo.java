package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's help videos as the device keeps them (TinyDB): the insights screens look up the video
 * a graph's help names and play it.
 */
public class ListAllAppVideo {

    @SerializedName("data")
    @Expose
    private List<Video> data = new ArrayList<>();

    public List<Video> getData() {
        return data;
    }

    /**
     * One help video: its key and address.
     */
    public static class Video {

        @SerializedName("video_id")
        @Expose
        private String videoId;

        @SerializedName("video_url")
        @Expose
        private String videoUrl;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
