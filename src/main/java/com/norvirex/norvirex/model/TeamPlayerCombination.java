/*
 * Carries one player's entry in a team listing: identity (id, name, country code, mobile, photo,
 * skill) plus the verified, profile-secure, captain and admin values, all held as boxed values
 * straight from the JSON keys. The Parcel constructor and writeToParcel move the eleven fields in
 * the same order through readValue and writeValue, so nulls are kept. Getters and setters pass
 * values through with no checks or conversion.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * TeamInsights stores a list of these under its players key.
 */
public class TeamPlayerCombination implements Parcelable {
    public static final Parcelable.Creator<TeamPlayerCombination> CREATOR = new Parcelable.Creator<TeamPlayerCombination>() {
        @Override
        public TeamPlayerCombination createFromParcel(Parcel source) {
            return new TeamPlayerCombination(source);
        }

        @Override
        public TeamPlayerCombination[] newArray(int size) {
            return new TeamPlayerCombination[size];
        }
    };
    /**
     * Integer, so a missing player_id stays null; callers must handle null before unboxing it for
     * a comparison.
     */
    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    /**
     * countryCode and mobile are separate strings, and nothing here joins, validates or formats
     * them.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("player_skill")
    @Expose
    private String playerSkill;
    /**
     * The four is_ values are Integers, not booleans. This class never interprets them, so callers
     * decide how a value such as 1, or null, is treated.
     */
    @SerializedName("is_verified")
    @Expose
    private Integer isVerified;
    @SerializedName("is_profile_secure")
    @Expose
    private Integer isProfileSecure;

    @SerializedName("is_captain")
    @Expose
    private Integer isCaptain;

    @SerializedName("is_admin")
    @Expose
    private Integer isAdmin;

    /**
     * Reads the eleven values in the order writeToParcel writes them. Reordering either method
     * alone shifts every later field; swapping the name and mobile writes, for instance, would
     * give mobile the value written for name.
     */
    public TeamPlayerCombination(Parcel in) {
        this.playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countryCode = (String) in.readValue(String.class.getClassLoader());
        this.mobile = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.teamName = (String) in.readValue(String.class.getClassLoader());
        this.profilePhoto = (String) in.readValue(String.class.getClassLoader());
        this.playerSkill = (String) in.readValue(String.class.getClassLoader());
        this.isVerified = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isProfileSecure = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isCaptain = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAdmin = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No defaults here: every field starts null, and Gson leaves absent keys null.
     */
    public TeamPlayerCombination() {
    }

    @Override
    public int describeContents() {
        // Zero: the contents hold no file descriptors.
        return 0;
    }

    /**
     * flags is unused. Each writeValue tags the value's type, null included, so the constructor
     * gets back exactly what was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.playerId);
        dest.writeValue(this.countryCode);
        dest.writeValue(this.mobile);
        dest.writeValue(this.name);
        dest.writeValue(this.teamName);
        dest.writeValue(this.profilePhoto);
        dest.writeValue(this.playerSkill);
        dest.writeValue(this.isVerified);
        dest.writeValue(this.isProfileSecure);
        dest.writeValue(this.isCaptain);
        dest.writeValue(this.isAdmin);
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the raw Integer value, which may be null.
     */
    public Integer getIsAdmin() {
        return isAdmin;
    }

    public Integer getIsCaptain() {
        return isCaptain;
    }

    public Integer getIsProfileSecure() {
        return isProfileSecure;
    }

    public Integer getIsVerified() {
        return isVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Setters replace the field with the given value, null included.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsCaptain(Integer isCaptain) {
        this.isCaptain = isCaptain;
    }

    public void setIsProfileSecure(Integer isProfileSecure) {
        this.isProfileSecure = isProfileSecure;
    }

    public void setIsVerified(Integer isVerified) {
        this.isVerified = isVerified;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
