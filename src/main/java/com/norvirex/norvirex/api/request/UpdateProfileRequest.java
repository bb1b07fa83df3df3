/*
 * Holds profile fields for a user. Eleven public strings can be set directly, and userId, gender
 * and isSendWhatsappMessage are private ints set only through the constructors. Each of the three
 * constructors fills a different subset, and unset fields keep null or 0.
 */
package com.norvirex.norvirex.api.request;

public class UpdateProfileRequest {
    /**
     * These string fields are public, so callers can fill any of them after construction.
     * countryId is set by no constructor and stays null unless assigned directly.
     */
    public String name;
    public String cityId;
    public String email;
    public String battingHand;
    public String bowlingTypeId;
    public String dob;
    public String playingRoleId;
    public String promoCode;
    public String pin;
    public String playerSkill;
    public String countryId;
    private int userId;
    private int gender;
    private int isSendWhatsappMessage;

    /**
     * Sets the playing-profile fields; gender and isSendWhatsappMessage stay 0, and promoCode, pin
     * and playerSkill stay null.
     */
    public UpdateProfileRequest(int userId, String name, String cityId, String email, String playingRoleId, String battingHand, String bowlingTypeId, String dob) {
        this.userId = userId;
        this.name = name;
        this.cityId = cityId;
        this.email = email;
        this.bowlingTypeId = bowlingTypeId;
        this.battingHand = battingHand;
        this.dob = dob;
        this.playingRoleId = playingRoleId;
    }

    /**
     * Identical to the eight-argument constructor plus gender.
     */
    public UpdateProfileRequest(int userId, String name, String cityId, String email, String playingRoleId, String battingHand, String bowlingTypeId, String dob,int gender) {
        this.userId = userId;
        this.name = name;
        this.cityId = cityId;
        this.email = email;
        this.bowlingTypeId = bowlingTypeId;
        this.battingHand = battingHand;
        this.dob = dob;
        this.playingRoleId = playingRoleId;
        this.gender = gender;
    }

    /**
     * Covers a different subset: it sets playerSkill, gender, promoCode, pin and
     * isSendWhatsappMessage. It leaves playingRoleId, battingHand, bowlingTypeId and dob null. Its
     * argument order also differs, with gender placed between playerSkill and email.
     */
    public UpdateProfileRequest(int userId, String name, String cityId, String playerSkill,  int gender, String email,String promoCode,String pin,int isSendWhatsappMessage) {
        this.userId = userId;
        this.name = name;
        this.cityId = cityId;
        this.playerSkill = playerSkill;
        this.gender = gender;
        this.email = email;
        this.promoCode = promoCode;
        this.pin = pin;
        this.isSendWhatsappMessage = isSendWhatsappMessage;
    }
}
