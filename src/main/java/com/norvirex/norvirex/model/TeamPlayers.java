/*
 * Holds one team member and passes it between screens as a Parcelable; it is filled either by Gson
 * from the annotated keys or by setMemberData from an org.json object. setMemberData stores the
 * JSON and copies its player keys into fields, while the registration and id getters read straight
 * from that stored JSON. Those getters therefore give real values only after the JSON constructor
 * or a setMemberData call. The selected and highlight flags are list state that callers set and
 * that survives parcelling. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A member of a team (or a club or an association) as the team lists send it: the player, their
 * roles in the team, their badges, and the whole member JSON it was read from.
 */
public class TeamPlayers implements Parcelable {

    @SerializedName("player_id")
    private int playerId;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("profile_photo")
    private String profilePhoto;
    @SerializedName("player_skill")
    private String playerSkills;
    @SerializedName("is_verified")
    private int isVerified;
    @SerializedName("is_captain")
    private int isCaptain;
    @SerializedName("is_admin")
    private int isAdmin;
    @SerializedName("is_player_pro")
    private int isPlayerPro;
    @SerializedName("association_tag")
    private String associationTag;
    @SerializedName("batter_category")
    private String batterCategory;
    @SerializedName("batter_category_info")
    private String batterCategoryInfo;
    @SerializedName("bowler_category")
    private String bowlerCategory;
    @SerializedName("bowler_category_info")
    private String bowlerCategoryInfo;
    @SerializedName("is_played_last_match")
    private int isPlayedLastMatch;
    @SerializedName("per_person_amount")
    private String perPersonAmount;
    /**
     * Transient, so Gson neither fills nor writes it; an object Gson builds has it null until
     * setMemberData runs, and the JSON-backed getters then return "" or 0.
     */
    private transient JSONObject memberData;
    private boolean selected;
    private boolean highlight;

    /**
     * Leaves every field at its default (0, null or false) with no member JSON.
     */
    public TeamPlayers() {
    }

    /**
     * Reads the member's player fields from its JSON and keeps the JSON.
     */
    public TeamPlayers(JSONObject member) {
        setMemberData(member);
    }

    /**
     * Keeps the member JSON and reads the player fields it has.
     */
    public void setMemberData(JSONObject member) {
        // Stored before the reads below; member must not be null, since the first optInt call on
        // it would fail.
        memberData = member;
        // Each read passes the current field as its fallback, so a key that is absent or can't be
        // converted keeps the old value; a second call whose JSON has no "mobile" leaves the first
        // mobile in place.
        playerId = member.optInt("player_id", playerId);
        name = member.optString("name", name);
        mobile = member.optString("mobile", mobile);
        countryCode = member.optString("country_code", countryCode);
        countryId = member.optString("country_id", countryId);
        profilePhoto = member.optString("profile_photo", profilePhoto);
        playerSkills = member.optString("player_skill", playerSkills);
        isVerified = member.optInt("is_verified", isVerified);
        isCaptain = member.optInt("is_captain", isCaptain);
        isAdmin = member.optInt("is_admin", isAdmin);
        isPlayerPro = member.optInt("is_player_pro", isPlayerPro);
        associationTag = member.optString("association_tag", associationTag);
        batterCategory = member.optString("batter_category", batterCategory);
        batterCategoryInfo = member.optString("batter_category_info", batterCategoryInfo);
        bowlerCategory = member.optString("bowler_category", bowlerCategory);
        bowlerCategoryInfo = member.optString("bowler_category_info", bowlerCategoryInfo);
        isPlayedLastMatch = member.optInt("is_played_last_match", isPlayedLastMatch);
        perPersonAmount = member.optString("per_person_amount", perPersonAmount);
    }

    /**
     * Returns the stored object itself, so changes made to it show in later getRegistrationId and
     * id reads.
     */
    public JSONObject getMemberData() {
        return memberData;
    }

    /**
     * The member's registration id ("" when the member JSON has none), and which kind of id it is:
     * each of mobileId, schoolId, nationalId and associationId is 1 for the kind it is.
     */
    public String getRegistrationId() {
        // optString without a fallback gives "" for a missing key, so a missing JSON and a missing
        // key both give "".
        return memberData == null ? "" : memberData.optString("registration_id");
    }

    public String getUserRegistrationId() {
        return memberData == null ? "" : memberData.optString("user_registration_id");
    }

    public int getMobileId() {
        // optInt gives 0 when the key is absent or not a number, the same as when no member JSON
        // is kept.
        return memberData == null ? 0 : memberData.optInt("mobile_id");
    }

    public int getSchoolId() {
        return memberData == null ? 0 : memberData.optInt("school_id");
    }

    public int getNationalId() {
        return memberData == null ? 0 : memberData.optInt("national_id");
    }

    public int getAssociationId() {
        return memberData == null ? 0 : memberData.optInt("association_id");
    }

    /**
     * Reads the same field as getPlayerId.
     */
    public int getPkPlayerId() {
        return playerId;
    }

    /**
     * Writes the same field as setProfilePhoto.
     */
    public void setPhoto(String photo) {
        profilePhoto = photo;
    }

    /**
     * Writes countryCode, which getCountryCode and getCountryCod both read.
     */
    public void setCountryCod(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * True for the member a list marks out (the one just added or searched for).
     */
    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCod() {
        return getCountryCode();
    }

    /**
     * No setter for countryId appears here, so it changes only through setMemberData, Gson or a
     * parcel.
     */
    public String getCountryId() {
        return countryId;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getPlayerSkills() {
        return playerSkills;
    }

    public void setPlayerSkills(String playerSkills) {
        this.playerSkills = playerSkills;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getBatterCategory() {
        return batterCategory;
    }

    public void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public String getBowlerCategory() {
        return bowlerCategory;
    }

    public void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
    }

    public int getIsPlayedLastMatch() {
        return isPlayedLastMatch;
    }

    public void setIsPlayedLastMatch(int isPlayedLastMatch) {
        this.isPlayedLastMatch = isPlayedLastMatch;
    }

    public String getPerPersonAmount() {
        return perPersonAmount;
    }

    public void setPerPersonAmount(String perPersonAmount) {
        this.perPersonAmount = perPersonAmount;
    }

    /**
     * Reads what writeToParcel wrote, in the same order; the member JSON travels as its text.
     */
    protected TeamPlayers(Parcel in) {
        // Each read must match the type and position of its write in writeToParcel; one read out
        // of place shifts every later field.
        playerId = in.readInt();
        name = in.readString();
        mobile = in.readString();
        countryCode = in.readString();
        countryId = in.readString();
        profilePhoto = in.readString();
        playerSkills = in.readString();
        isVerified = in.readInt();
        isCaptain = in.readInt();
        isAdmin = in.readInt();
        isPlayerPro = in.readInt();
        associationTag = in.readString();
        batterCategory = in.readString();
        batterCategoryInfo = in.readString();
        bowlerCategory = in.readString();
        bowlerCategoryInfo = in.readString();
        isPlayedLastMatch = in.readInt();
        perPersonAmount = in.readString();
        // Each flag travels as one byte: 1 for true, 0 for false.
        selected = in.readByte() != 0;
        highlight = in.readByte() != 0;
        String member = in.readString();
        try {
            // A null string stands for no member JSON; text that fails to parse also leaves
            // memberData null, and the JSON-backed getters then give "" or 0.
            memberData = member == null ? null : new JSONObject(member);
        } catch (JSONException e) {
            memberData = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(countryCode);
        dest.writeString(countryId);
        dest.writeString(profilePhoto);
        dest.writeString(playerSkills);
        dest.writeInt(isVerified);
        dest.writeInt(isCaptain);
        dest.writeInt(isAdmin);
        dest.writeInt(isPlayerPro);
        dest.writeString(associationTag);
        dest.writeString(batterCategory);
        dest.writeString(batterCategoryInfo);
        dest.writeString(bowlerCategory);
        dest.writeString(bowlerCategoryInfo);
        dest.writeInt(isPlayedLastMatch);
        dest.writeString(perPersonAmount);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (highlight ? 1 : 0));
        // Sent as text because JSONObject is not Parcelable, so the receiver gets a newly parsed
        // object rather than the sender's instance.
        dest.writeString(memberData == null ? null : memberData.toString());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild members from a parcel, including arrays and lists of them.
     */
    public static final Creator<TeamPlayers> CREATOR = new Creator<TeamPlayers>() {
        @Override
        public TeamPlayers createFromParcel(Parcel in) {
            return new TeamPlayers(in);
        }

        @Override
        public TeamPlayers[] newArray(int size) {
            return new TeamPlayers[size];
        }
    };
}
