/*
 * Holds the user's account and player profile. fromJson and toJson turn it to and from Gson JSON,
 * and getContentValue writes it to the local player table. The JSON covers every field, the access
 * token included, while the table row takes only the profile columns. isProAndInsightsFeature
 * compares the int flags isPro and isHavingInsights to 1.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.clarity.n7.f0;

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

    /**
     * Part of toJson's output but not of getContentValue, so it never reaches the player table
     * row.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("country_id")
    private int countryId;

    /**
     * 1 when this device is the one the user logged in on.
     */
    @Expose
    @SerializedName("is_valid_device")
    private int isValidDevice;

    @Expose
    @SerializedName("is_primary_login")
    private int isPrimaryLogin;

    /**
     * The user's seller profile in the marketplace, 0 for none.
     */
    @Expose
    @SerializedName("seller_id")
    private int sellerId;

    /**
     * 0 male, 1 female, 2 other.
     */
    @Expose
    @SerializedName("gender")
    private int gender;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("batting_hand")
    private String battingHand;

    @Expose
    @SerializedName("bowling_type")
    private String bowlingType;

    @Expose
    @SerializedName("player_role")
    private String playerRole;

    @Expose
    @SerializedName("player_skill")
    private String playerSkill;

    /**
     * Gson matches the annotated key, not the field name, so renaming the field keeps the JSON
     * format, while changing the key would stop stored users from reading back.
     */
    @Expose
    @SerializedName("fk_playingRoleID")
    private int pkPlayingRoleId;

    @Expose
    @SerializedName("fk_bowlingTypeID")
    private int pkBowlingTypeId;

    /**
     * The Pro plan ("monthly", "yearly"...) when isPro is 1.
     */
    @Expose
    @SerializedName("pro_plan_type")
    private String proPlanType;

    /**
     * 0 when the user may not score matches.
     */
    @Expose
    @SerializedName("is_having_scoring")
    private int isHavingScoring;

    /**
     * 1 when the Pro plan includes insights.
     */
    @Expose
    @SerializedName("is_having_insights")
    private int isHavingInsights;

    /**
     * The associations (comma separated) whose data the user sees.
     */
    @Expose
    @SerializedName("child_association_ids")
    private String childAssociationIds;

    /**
     * Reads a user from its JSON; keys that are absent leave their field at 0 or null.
     */
    public static User fromJson(JsonObject jsonObject) {
        // A new Gson is built on each call; a key whose value Gson can't convert to the field's
        // type, such as text in an int field, makes this throw instead of returning a user.
        return new Gson().fromJson(jsonObject, User.class);
    }

    /**
     * The JSON that fromJson reads back into an equal user.
     */
    public JsonObject toJson() {
        // The result includes accessToken and every other field that has a value; Gson leaves null
        // fields out by default, so a null string is absent from the JSON rather than written as
        // null.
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

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getIsValidDevice() {
        return isValidDevice;
    }

    public void setIsValidDevice(int isValidDevice) {
        this.isValidDevice = isValidDevice;
    }

    public int getIsPrimaryLogin() {
        return isPrimaryLogin;
    }

    public void setIsPrimaryLogin(int isPrimaryLogin) {
        this.isPrimaryLogin = isPrimaryLogin;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public int getPkPlayingRoleId() {
        return pkPlayingRoleId;
    }

    public void setPkPlayingRoleId(int pkPlayingRoleId) {
        this.pkPlayingRoleId = pkPlayingRoleId;
    }

    public int getPkBowlingTypeId() {
        return pkBowlingTypeId;
    }

    public void setPkBowlingTypeId(int pkBowlingTypeId) {
        this.pkBowlingTypeId = pkBowlingTypeId;
    }

    public String getProPlanType() {
        return proPlanType;
    }

    public void setProPlanType(String proPlanType) {
        this.proPlanType = proPlanType;
    }

    /**
     * Returns the stored int flag, not a boolean, so callers compare it to a number, e.g. 0.
     */
    public int isHavingScoring() {
        return isHavingScoring;
    }

    public void setIsHavingScoring(int isHavingScoring) {
        this.isHavingScoring = isHavingScoring;
    }

    public int isHavingInsights() {
        return isHavingInsights;
    }

    public void setIsHavingInsights(int isHavingInsights) {
        this.isHavingInsights = isHavingInsights;
    }

    public String getChildAssociationIds() {
        return childAssociationIds;
    }

    public void setChildAssociationIds(String childAssociationIds) {
        this.childAssociationIds = childAssociationIds;
    }

    /**
     * Returns name unchanged, so it is null when name is.
     */
    public String getDisplayName() {
        return name;
    }

    /**
     * True when the user has Pro with insights.
     */
    public boolean isProAndInsightsFeature() {
        // Both flags must be exactly 1: isPro 1 with isHavingInsights 0 gives false, and a value
        // such as 2 in either one also gives false.
        return isPro == 1 && isHavingInsights == 1;
    }

    /**
     * The user as a row of the player table (n7.f0), keyed by the user id.
     */
    public ContentValues getContentValue() {
        // Only fourteen fields go into the row; isPro, accessToken, isValidDevice, sellerId,
        // gender, bowlingType, playerRole, proPlanType, isHavingScoring, isHavingInsights and
        // childAssociationIds stay out.
        ContentValues values = new ContentValues();
        // A null string field goes in as a null value, so its column gets SQL NULL when the row is
        // written.
        values.put(f0.b, userId);
        values.put(f0.d, name);
        values.put(f0.e, email);
        values.put(f0.f, countryCode);
        values.put(f0.g, mobile);
        values.put(f0.k, playerSkill);
        values.put(f0.l, pkBowlingTypeId);
        values.put(f0.m, battingHand);
        values.put(f0.n, profilePhoto);
        values.put(f0.o, dob);
        values.put(f0.r, cityId);
        values.put(f0.s, countryId);
        values.put(f0.t, pkPlayingRoleId);
        values.put(f0.E, isPrimaryLogin);
        return values;
    }
}
