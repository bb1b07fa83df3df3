/*
 * Holds one player's profile details as Gson reads them from JSON and carries them between Android
 * components as a Parcelable. Gson matches each field to the JSON key in its SerializedName, and
 * Expose marks every field for inclusion when Gson is set to honour that annotation. The Parcel
 * constructor reads the twelve fields, and writeToParcel writes them, with readValue and
 * writeValue in one fixed order, so a null field comes back as null. Every field except playerId
 * is a String, including age and dob, so nothing is parsed or checked here.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerInsights implements Parcelable {

    /**
     * A boxed Integer, so it stays null when the JSON has no player_id key; writeValue and
     * readValue keep that null across a Parcel.
     */
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_id")
    private String cityId;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("player_skill")
    private String playerSkill;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("playing_role")
    private String playingRole;
    @Expose
    @SerializedName("bowling_type_code")
    private String bowlingTypeCode;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    /**
     * Age arrives as text, not a number, so a caller that compares or adds ages must parse it and
     * handle text that is not numeric.
     */
    @Expose
    @SerializedName("age")
    private String age;

    /**
     * Gson can build instances through this no-argument constructor; every field starts null and
     * keeps that value for any key the JSON leaves out.
     */
    public PlayerInsights() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * the same change in both places, or values land in the wrong fields and a cast can throw
     * ClassCastException.
     */
    public PlayerInsights(Parcel in) {
        playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        cityId = (String) in.readValue(String.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
        profilePhoto = (String) in.readValue(String.class.getClassLoader());
        dob = (String) in.readValue(String.class.getClassLoader());
        playerSkill = (String) in.readValue(String.class.getClassLoader());
        battingHand = (String) in.readValue(String.class.getClassLoader());
        playingRole = (String) in.readValue(String.class.getClassLoader());
        bowlingTypeCode = (String) in.readValue(String.class.getClassLoader());
        bowlingStyle = (String) in.readValue(String.class.getClassLoader());
        age = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, and
     * createFromParcel passes the Parcel to the Parcel constructor.
     */
    public static final Creator<PlayerInsights> CREATOR = new Creator<PlayerInsights>() {
        @Override
        public PlayerInsights createFromParcel(Parcel in) {
            return new PlayerInsights(in);
        }

        @Override
        public PlayerInsights[] newArray(int size) {
            return new PlayerInsights[size];
        }
    };

    public String getAge() {
        return age;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDob() {
        return dob;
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

    public String getPlayingRole() {
        return playingRole;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. writeValue tags each value with its type, so the matching readValue
     * restores an Integer, a String or null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(playerId);
        dest.writeValue(name);
        dest.writeValue(cityId);
        dest.writeValue(cityName);
        dest.writeValue(profilePhoto);
        dest.writeValue(dob);
        dest.writeValue(playerSkill);
        dest.writeValue(battingHand);
        dest.writeValue(playingRole);
        dest.writeValue(bowlingTypeCode);
        dest.writeValue(bowlingStyle);
        dest.writeValue(age);
    }
}
