package com.norvirex.norvirex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, as the server sends it after login (with the access token added) and as
 * NorviRex keeps it in preferences under "current_user".
 */
public class User {

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("city_id")
    private int cityId;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    /**
     * 1 when the user has a Pro plan.
     */
    @Expose
    @SerializedName("is_pro")
    private int isPro;

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Reads a user from its JSON; keys that are absent leave their field at 0 or null.
     */
    public static User fromJson(JsonObject jsonObject) {
        return new Gson().fromJson(jsonObject, User.class);
    }

    /**
     * The JSON that fromJson reads back into an equal user.
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getIsPro() {
        return isPro;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
