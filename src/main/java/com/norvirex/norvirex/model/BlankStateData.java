/*
 * Describes what an empty screen shows: a message, primary and secondary button labels, and a list
 * of LanguageVideo entries, each holding a video id, language values and a start time. Gson fills
 * both classes by their @SerializedName keys. Every field starts with a non-null default, so a key
 * missing from the JSON leaves an empty string, an empty list or zero. A key that is present with
 * an explicit null still overwrites the default with null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;
import java.util.Collections;

import java.util.List;

public final class BlankStateData {

    @SerializedName("primary_button_text")
    private String primaryButtonText = "";

    @SerializedName("secondary_button_text")
    private String secondaryButtonText = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("language_videos")
    private List<LanguageVideo> languageVideos = Collections.emptyList();

    public final List<LanguageVideo> getLanguageVideos() {
        return languageVideos;
    }

    public final String getMessage() {
        return message;
    }

    public final String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public final String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public final void setLanguageVideos(List<LanguageVideo> languageVideos) {
        this.languageVideos = languageVideos;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public final void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    /**
     * One entry of the language_videos array; because it is static, Gson can create it without an
     * enclosing BlankStateData instance.
     */
    public static final class LanguageVideo {

        @SerializedName("video_id")
        private String videoId = "";
        @SerializedName("video_lang")
        private String videoLang = "";
        @SerializedName("language_name")
        private String languageName = "";
        @SerializedName("video_start_time")
        private Integer videoStartTime = 0;

        public final String getLanguageName() {
            return languageName;
        }

        public final String getVideoId() {
            return videoId;
        }

        public final String getVideoLang() {
            return videoLang;
        }

        public final Integer getVideoStartTime() {
            return videoStartTime;
        }

        public final void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public final void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public final void setVideoLang(String videoLang) {
            this.videoLang = videoLang;
        }

        public final void setVideoStartTime(Integer videoStartTime) {
            this.videoStartTime = videoStartTime;
        }
    }
}
