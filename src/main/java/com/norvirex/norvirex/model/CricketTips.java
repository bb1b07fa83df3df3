/*
 * Models a tip entry tied to a video, filled from a JSON object or through setters, and passed
 * between Android components as a Parcelable. The JSON constructor first reads a base set of keys,
 * then lets alternative keys override them when they are present, so one class accepts both key
 * sets. writeToParcel and the Parcel constructor handle thirteen values in one fixed order.
 * currentTime travels through parcels but is never filled from JSON.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.z6.v;

import org.json.JSONObject;

public class CricketTips implements Parcelable {


    int id;
    private String videoId;

    public String getTitle() {
        return title;
    }

    private String title;
    private int tipId;
    private String seekToTime;
    private float currentTime;
    private String description;
    String redirectUrl;
    String redirectType;
    private int redirectId;
    String actionText;
    String actionButtonColor;
    String actionButtonTextColor;

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public void setActionButtonTextColor(String actionButtonTextColor) {
        this.actionButtonTextColor = actionButtonTextColor;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public void setActionButtonColor(String actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }


    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }


    public int getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTipId() {
        return tipId;
    }

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    public String getSeekToTime() {
        return seekToTime;
    }

    public void setSeekToTime(String seekToTime) {
        this.seekToTime = seekToTime;
    }

    public float getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(float currentTime) {
        this.currentTime = currentTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Sets only videoId and title. Numeric fields stay 0 and the other strings stay null.
     */
    public CricketTips(String videoId, String title) {
        this.videoId=videoId;
        this.title=title;
    }

    /**
     * Field order must match CricketTips(Parcel). Description and redirectType are written
     * after redirectUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeInt(tipId);
        dest.writeString(seekToTime);
        dest.writeFloat(currentTime);
        dest.writeString(redirectUrl);
        dest.writeString(description);
        dest.writeString(redirectType);
        dest.writeInt(redirectId);
        dest.writeString(actionText);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
    }

    /**
     * Leaves every field at its Java default.
     */
    public CricketTips(){

    }
    /**
     * Android uses this public static CREATOR to rebuild tips from a parcel.
     */
    public static final Creator<CricketTips> CREATOR = new Creator<CricketTips>() {
        @Override
        public CricketTips createFromParcel(Parcel source) {
            return new CricketTips(source);
        }

        @Override
        public CricketTips[] newArray(int size) {
            return new CricketTips[size];
        }
    };

    /**
     * optInt and optString return 0 and an empty string for missing keys. So id, title, tipId,
     * seekToTime, description, the redirect fields and actionText are never null after this
     * constructor.
     */
    public CricketTips(JSONObject item){
        setId(item.optInt("news_feed_content_id"));
        setTitle(item.optString("title"));
        setTipId(item.optInt("cricket_tip_id"));

        // When news_feed_content_id is present it replaces cricket_tip_id, so id and tipId end up
        // equal. For example, cricket_tip_id 5 with news_feed_content_id 9 gives id 9 and tipId 9.
        if(item.has("news_feed_content_id"))
            setTipId(item.optInt("news_feed_content_id"));
        // A question key takes precedence over title, replacing whatever title set above.
        if(item.has("question"))
            setTitle(item.optString("question"));

        // videoId is set only when the key exists, so it stays null otherwise.
        if(item.has("video_id"))
            setVideoId(item.optString("video_id"));

        // t is the fallback and video_time wins when present. For example, t of 30 with video_time
        // of 45 gives seekToTime 45.
        setSeekToTime(item.optString("t"));
        if(item.has("video_time"))
        setSeekToTime(item.optString("video_time"));

        setDescription(item.optString("description"));
        setRedirectUrl(item.optString("redirect_url"));
        setRedirectType(item.optString("redirect_type"));
        setRedirectId(item.optInt("redirect_id"));
        setActionText(item.optString("button_text"));
        // Colours are stored only when v.J2 accepts the string. Otherwise the matching colour
        // field stays null.
        if(v.J2(item.optString("button_color")))
            setActionButtonColor(item.optString("button_color"));
        if(v.J2(item.optString("button_text_color")))
            setActionButtonTextColor(item.optString("button_text_color"));
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping any two lines misaligns every
     * later field, for example reading a string where an int was written.
     */
    public CricketTips(Parcel in) {
        this.id = in.readInt();
        this.videoId = in.readString();
        this.title = in.readString();
        this.tipId = in.readInt();
        this.seekToTime = in.readString();
        this.currentTime = in.readFloat();
        this.redirectUrl = in.readString();
        this.description = in.readString();
        this.redirectType = in.readString();
        this.redirectId = in.readInt();
        this.actionText = in.readString();
        this.actionButtonColor = in.readString();
        this.actionButtonTextColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
