/*
 * Gson-mapped wrapper for three nested configuration sections read from the keys global_search,
 * user_profile and side_menu. Gson leaves any section missing from the JSON as null, so each
 * getter can return null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DressingRoomConfig {

    @SerializedName("global_search")
    @Expose
    private GlobalSearch globalSearch;

    @SerializedName("user_profile")
    @Expose
    private UserProfile userProfile;

    @SerializedName("side_menu")
    @Expose
    private SideMenu sideMenu;

    public final GlobalSearch getGlobalSearch() {
        return globalSearch;
    }

    public final UserProfile getUserProfile() {
        return userProfile;
    }

    public final SideMenu getSideMenu() {
        return sideMenu;
    }

    public final void setGlobalSearch(GlobalSearch globalSearch) {
        this.globalSearch = globalSearch;
    }

    public final void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public final void setSideMenu(SideMenu sideMenu) {
        this.sideMenu = sideMenu;
    }
}
