/*
 * Plain data holder for one player's profile and career figures, with a getter and setter per
 * field and no parsing, checks or derived values. It implements java.io.Serializable rather than
 * Parcelable and has no Gson annotations. No serialVersionUID is declared, so the JVM derives one
 * from the class shape. Adding, removing or retyping a field therefore changes it, and copies
 * serialized before the change fail to load.
 */
package com.norvirex.norvirex.model;

import java.io.Serializable;

public class PlayerData implements Serializable
{

    /**
     * String fields start as null and int fields as 0 until a setter runs. Only the default
     * constructor exists, so an object that is created and never filled reports null or 0
     * everywhere.
     */
    private String playerId;
    private String name;
    private String profilePhoto;
    private int gender;
    private String playingRole;
    private String battingHand;
    private String bowlingStyle;
    /**
     * Career counts such as matches, runs and wickets are stored as strings. Any arithmetic or
     * sorting on them needs parsing by the caller, which must also handle null or non-numeric
     * text.
     */
    private String matches;
    private String runs;
    private String wickets;
    /**
     * bowlingTypeCode and bowlingTypeId are separate fields with separate setters, and nothing
     * here keeps them in step. The same holds for playingRole and playingRoleId.
     */
    private String bowlingTypeCode;
    private int bowlingTypeId;
    private String associationTag;
    private String cityName;
    private String countryId;
    /**
     * Stored as an int rather than a boolean, with no range enforced, so any int passed to the
     * setter is kept as is.
     */
    private int isPlayerPro;
    private int isPrimaryLogin;
    private int playingRoleId;
    private String stumping;
    private String runout;
    private String catches;
    private String age;


    /**
     * dob and age are independent: setDob does not update age, and setAge does not touch dob. A
     * caller that changes one must set the other itself.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    private String dob;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    private String playerSkill;

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getStumping() {
        return stumping;
    }

    public void setStumping(String stumping) {
        this.stumping = stumping;
    }

    public String getRunout() {
        return runout;
    }

    public void setRunout(String runout) {
        this.runout = runout;
    }

    public String getCatches() {
        return catches;
    }

    public void setCatches(String catches) {
        this.catches = catches;
    }





    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public int getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(int bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getIsPrimaryLogin() {
        return isPrimaryLogin;
    }

    public void setIsPrimaryLogin(int isPrimaryLogin) {
        this.isPrimaryLogin = isPrimaryLogin;
    }

    public int getPlayingRoleId() {
        return playingRoleId;
    }

    public void setPlayingRoleId(int playingRoleId) {
        this.playingRoleId = playingRoleId;
    }


}
