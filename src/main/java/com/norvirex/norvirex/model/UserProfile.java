package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile banner settings of the dressing room config, read by Gson. All three fields stay null
 * when their keys are absent from the JSON.
 */
public final class UserProfile {

    @Expose
    @SerializedName("is_enable")
    private Integer isEnable;

    @Expose
    @SerializedName("banner_image")
    private String bannerImage;

    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;

    public final String getBannerImage() {
        return bannerImage;
    }

    public final String getRedirectionUrl() {
        return redirectionUrl;
    }

    public final Integer isEnable() {
        return isEnable;
    }
}
