/*
 * Holds a global-search banner's enable flag, image and redirection URL, filled by Gson from the
 * serialized names and exposed through getters and setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalSearch {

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

    /**
     * Returns the boxed is_enable value as received rather than a boolean, and null when the key
     * was absent.
     */
    public final Integer isEnable() {
        return isEnable;
    }

    public final void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public final void setEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public final void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }
}
