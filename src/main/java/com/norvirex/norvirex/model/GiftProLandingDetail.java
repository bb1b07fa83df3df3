/*
 * Holds the text, image and plan fields of a gift-pro landing screen, filled from JSON by Gson
 * through the serialized names and read through plain getters and setters. The class is not
 * Parcelable and has only the implicit constructor, so every field stays null until Gson or a
 * setter assigns it.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GiftProLandingDetail {

    @Expose
    @SerializedName("screen_header_title")
    private String screenHeaderTitle;

    @Expose
    @SerializedName("screen_image")
    private String screenImage;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("screen_body")
    private String screenBody;

    @Expose
    @SerializedName("screen_footer_text")
    private String screenFooterText;

    @Expose
    @SerializedName("screen_footer_button_text")
    private String screenFooterButtonText;

    @Expose
    @SerializedName("no_player_found_message")
    private String noPlayerFoundMessage;

    @Expose
    @SerializedName("already_player_pro_message")
    private String alreadyPlayerProMessage;

    /**
     * planId is a boxed Integer, so a missing pro_plan_android_id key leaves null, and a caller
     * that unboxes it has to check first.
     */
    @Expose
    @SerializedName("pro_plan_android_id")
    private Integer planId;

    /**
     * The price stays as the raw JSON string, and nothing here parses or formats it.
     */
    @Expose
    @SerializedName("pro_plan_android_price")
    private String planPrice;


    public final String getAlreadyPlayerProMessage() {
        return alreadyPlayerProMessage;
    }

    public final String getNoPlayerFoundMessage() {
        return noPlayerFoundMessage;
    }

    /**
     * Returns null until Gson or setPlanId has set the plan id.
     */
    public final Integer getPlanId() {
        return planId;
    }

    public final String getPlanPrice() {
        return planPrice;
    }

    public final String getScreenBody() {
        return screenBody;
    }

    public final String getScreenFooterButtonText() {
        return screenFooterButtonText;
    }

    public final String getScreenFooterText() {
        return screenFooterText;
    }

    public final String getScreenHeaderTitle() {
        return screenHeaderTitle;
    }

    /**
     * Returns the screen_image string exactly as received, with no URL handling here.
     */
    public final String getScreenImage() {
        return screenImage;
    }

    public final String getScreenTitle() {
        return screenTitle;
    }

    public final void setAlreadyPlayerProMessage(String alreadyPlayerProMessage) {
        this.alreadyPlayerProMessage = alreadyPlayerProMessage;
    }

    public final void setNoPlayerFoundMessage(String noPlayerFoundMessage) {
        this.noPlayerFoundMessage = noPlayerFoundMessage;
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public final void setScreenBody(String screenBody) {
        this.screenBody = screenBody;
    }

    public final void setScreenFooterButtonText(String screenFooterButtonText) {
        this.screenFooterButtonText = screenFooterButtonText;
    }

    public final void setScreenFooterText(String screenFooterText) {
        this.screenFooterText = screenFooterText;
    }

    public final void setScreenHeaderTitle(String screenHeaderTitle) {
        this.screenHeaderTitle = screenHeaderTitle;
    }

    public final void setScreenImage(String screenImage) {
        this.screenImage = screenImage;
    }

    public final void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

}
