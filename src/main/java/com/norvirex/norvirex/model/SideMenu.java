/*
 * Holds a side menu setting read by Gson: an enable flag kept as an Integer and a redirection URL,
 * both null until set or parsed.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SideMenu {
    @Expose
    @SerializedName("is_enable")
    private Integer isEnable;
    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;

    public final String getRedirectionUrl() {
        return this.redirectionUrl;
    }

    /**
     * Returns the raw Integer, which is null when the key was absent from the JSON.
     */
    public final Integer isEnable() {
        return this.isEnable;
    }

    public final void setEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public final void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }
}
