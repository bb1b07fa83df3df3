/*
 * Models one team as the server returns it: record counts, location, match-arranging status, a
 * contact player, verification state, and payable and settled amounts. Instances are built either
 * from a JSONObject, where a snake_case key feeds each setter, or from a Parcel. writeToParcel
 * emits the same 23 values in the exact order the Parcel constructor reads them back. Counts and
 * percentages are kept as the strings that arrived, mappingId and isVerified are ints, and the two
 * amounts are doubles.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamData implements Parcelable {


    /**
     * Android uses this static field to rebuild a TeamData through the Parcel constructor, or to
     * allocate an array when a list of them is unparcelled.
     */
    public static final Parcelable.Creator<TeamData> CREATOR = new Parcelable.Creator<TeamData>() {
        @Override
        public TeamData createFromParcel(Parcel parcel) {
            return new TeamData(parcel);
        }

        @Override
        public TeamData[] newArray(int i) {
            return new TeamData[i];
        }
    };
    private String teamId;
    private String logo;
    private String teamName;
    private String date;
    /**
     * Match counts are stored as text exactly as read from JSON, so callers must parse them before
     * doing arithmetic.
     */
    private String matchPlayed;
    private String matchWon;
    private String matchLost;
    private String city;
    private String arrangeMatchStatus;
    private String arrangeMatchStatusNote;
    /**
     * wonPer comes from the won_per key and ballTye from the ball_types key; all of these are kept
     * as the raw strings from JSON.
     */
    private String statement, playerName, profilePhoto, mobile, countryCode, lastPlayedDate, wonPer, ballTye;
    /**
     * Package-private, unlike the other fields, so classes in this package can read them without
     * the getters.
     */
    int mappingId, isVerified;
    private String verifiedTeamNote;
    /**
     * The amounts are parsed with optDouble, so a missing or non-numeric key gives NaN rather than
     * 0, and a comparison such as amountPayable > 0 is then false.
     */
    double amountPayable, amountSettled;

    /**
     * Uses only opt* lookups, so no key is required and nothing throws JSONException. A missing
     * string key yields an empty string, a missing int key yields 0 and a missing double key
     * yields NaN. Keys do not always match field names: matches_loss sets matchLost and
     * is_verified_team_popup_text sets verifiedTeamNote.
     */
    public TeamData(JSONObject jsonObject) {
        setTeamId(jsonObject.optString("team_id"));
        setTeamName(jsonObject.optString("team_name"));
        setLogo(jsonObject.optString("logo"));
        // The created_date key feeds the field named date.
        setDate(jsonObject.optString("created_date"));
        setMatchPlayed(jsonObject.optString("matches_played"));
        setMatchWon(jsonObject.optString("matches_won"));
        setMatchLost(jsonObject.optString("matches_loss"));
        setCity(jsonObject.optString("city_name"));
        setStatement(jsonObject.optString("statement"));
        setArrangeMatchStatus(jsonObject.optString("arrange_match_status"));
        setArrangeMatchStatusNote(jsonObject.optString("arrange_match_status_note"));
        setPlayerName(jsonObject.optString("player_name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setMobile(jsonObject.optString("mobile"));
        setCountryCode(jsonObject.optString("country_code"));
        setMappingId(jsonObject.optInt("mapping_id"));
        setLastPlayedDate(jsonObject.optString("last_played_match_date"));
        setWonPer(jsonObject.optString("won_per"));
        setBallTye(jsonObject.optString("ball_types"));
        setIsVerified(jsonObject.optInt("is_verified"));
        setVerifiedTeamNote(jsonObject.optString("is_verified_team_popup_text"));
        setAmountPayable(jsonObject.optDouble("amount_payable"));
        setAmountSettled(jsonObject.optDouble("amount_settled"));
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: 18 strings, the two ints,
     * the verification note, then the two doubles. A field added here must be written at the same
     * position in writeToParcel, or every later read is shifted.
     */
    public TeamData(Parcel in) {
        teamId = in.readString();
        logo = in.readString();
        teamName = in.readString();
        date = in.readString();
        matchPlayed = in.readString();
        matchWon = in.readString();
        matchLost = in.readString();
        city = in.readString();
        arrangeMatchStatus = in.readString();
        arrangeMatchStatusNote = in.readString();
        statement = in.readString();
        playerName = in.readString();
        profilePhoto = in.readString();
        mobile = in.readString();
        countryCode = in.readString();
        lastPlayedDate = in.readString();
        wonPer = in.readString();
        ballTye = in.readString();
        mappingId = in.readInt();
        isVerified = in.readInt();
        verifiedTeamNote = in.readString();
        amountPayable = in.readDouble();
        amountSettled = in.readDouble();
    }

    /**
     * Leaves every string null, both ints 0 and both amounts 0.0, unlike the JSON constructor,
     * which gives empty strings and NaN amounts for absent keys.
     */
    public TeamData() {
    }

    public double getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(double amountPayable) {
        this.amountPayable = amountPayable;
    }

    public double getAmountSettled() {
        return amountSettled;
    }

    public void setAmountSettled(double amountSettled) {
        this.amountSettled = amountSettled;
    }

    public String getVerifiedTeamNote() {
        return verifiedTeamNote;
    }

    public void setVerifiedTeamNote(String verifiedTeamNote) {
        this.verifiedTeamNote = verifiedTeamNote;
    }

    /**
     * isVerified is an int flag taken from the is_verified key; it is 0 when the key is absent.
     */
    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public String getWonPer() {
        return wonPer;
    }

    public void setWonPer(String wonPer) {
        this.wonPer = wonPer;
    }

    public String getBallTye() {
        return ballTye;
    }

    public void setBallTye(String ballTye) {
        this.ballTye = ballTye;
    }

    public int getMappingId() {
        return mappingId;
    }

    public void setMappingId(int mappingId) {
        this.mappingId = mappingId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArrangeMatchStatusNote() {
        return arrangeMatchStatusNote;
    }

    public void setArrangeMatchStatusNote(String arrangeMatchStatusNote) {
        this.arrangeMatchStatusNote = arrangeMatchStatusNote;
    }

    public String getPlayerName() {

        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getArrangeMatchStatus() {
        return arrangeMatchStatus;
    }

    public void setArrangeMatchStatus(String arrangeMatchStatus) {
        this.arrangeMatchStatus = arrangeMatchStatus;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getLastPlayedDate() {
        return lastPlayedDate;
    }

    public void setLastPlayedDate(String lastPlayedDate) {
        this.lastPlayedDate = lastPlayedDate;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMatchPlayed() {
        return matchPlayed;
    }

    public void setMatchPlayed(String matchPlayed) {
        this.matchPlayed = matchPlayed;
    }

    public String getMatchWon() {
        return matchWon;
    }

    public void setMatchWon(String matchWon) {
        this.matchWon = matchWon;
    }

    public String getMatchLost() {
        return matchLost;
    }

    public void setMatchLost(String matchLost) {
        this.matchLost = matchLost;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format that TeamData(Parcel) reads back; writeString accepts null, so
        // fields that were never set come back as null.
        dest.writeString(teamId);
        dest.writeString(logo);
        dest.writeString(teamName);
        dest.writeString(date);
        dest.writeString(matchPlayed);
        dest.writeString(matchWon);
        dest.writeString(matchLost);
        dest.writeString(city);
        dest.writeString(arrangeMatchStatus);
        dest.writeString(arrangeMatchStatusNote);
        dest.writeString(statement);
        dest.writeString(playerName);
        dest.writeString(profilePhoto);
        dest.writeString(mobile);
        dest.writeString(countryCode);
        dest.writeString(lastPlayedDate);
        dest.writeString(wonPer);
        dest.writeString(ballTye);
        // The two ints sit between ballTye and verifiedTeamNote rather than at the end, and the
        // reads must follow this exact placement.
        dest.writeInt(mappingId);
        dest.writeInt(isVerified);
        dest.writeString(verifiedTeamNote);
        dest.writeDouble(amountPayable);
        dest.writeDouble(amountSettled);
    }
}
