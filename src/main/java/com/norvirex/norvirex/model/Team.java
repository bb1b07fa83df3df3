/*
 * Represents a team in three forms: JSON from API responses, a row of the local team table named
 * by TeamContract, and a Parcel for handing between Android components. The two JSON constructors
 * read different key sets: one uses the table's column names plus "logo", the other uses API keys
 * such as "team_id" and "captain_name" and has a fallback for the name. The Cursor constructor and
 * getContentValue read and write the same seven columns, so a team stored and reloaded keeps only
 * those fields. writeToParcel and the Parcel constructor share one field order.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.database.TeamContract;
import com.microsoft.clarity.utils.AppUtils;

import org.json.JSONObject;

public class Team implements Parcelable {

    private int pk_teamID;
    private String name;
    private int fk_cityID;
    private int fk_createdBy;
    private int fk_captainID;
    private int isCreatorTeamAdmin;
    private String teamLogoUrl;
    private int isActive;
    private String createdDate;
    private String modifiedDate;
    private String teamLogoType;
    private int fk_pathID;
    private int isTeamSecured;
    /**
     * fours, sixs, isVerified and isSelected are package-private, so other classes in this package
     * can use them directly without the accessors.
     */
    int fours;
    int sixs;
    int isVerified;
    /**
     * Selection is UI state: no JSON or Cursor constructor sets it and getContentValue does not
     * store it, but it does travel in the parcel.
     */
    boolean isSelected;
    private String captainName;
    private String cityName;

    public Team() {
    }

    /**
     * Sets only the ids, name and logo; the other int fields stay 0 and the other strings stay
     * null.
     */
    public Team(int pk_teamID, int fk_cityID, int fk_createdBy, int fk_captainID, String name, String teamLogoUrl) {
        this.pk_teamID = pk_teamID;
        this.fk_cityID = fk_cityID;
        this.fk_createdBy = fk_createdBy;
        this.fk_captainID = fk_captainID;
        this.name = name;
        this.teamLogoUrl = teamLogoUrl;
    }

    // Reads a team from JSON keyed by the local table's column names
    public Team(JSONObject aJsonObj, boolean isApiOfFavoriteList) {
        // optInt returns 0 and optString returns "" when a key is missing, so absent fields become
        // 0 or "" instead of causing an exception.
        setPk_teamID(aJsonObj.optInt(TeamContract.COLUMN_TEAM_ID));
        setName(aJsonObj.optString(TeamContract.COLUMN_NAME));
        setFk_cityID(aJsonObj.optInt(TeamContract.COLUMN_CITY_ID));
        setFk_createdBy(aJsonObj.optInt(TeamContract.COLUMN_CREATED_BY));
        setFk_captainID(aJsonObj.optInt(TeamContract.COLUMN_CAPTAIN_ID));
        setIsCreatorTeamAdmin(aJsonObj.optInt(TeamContract.COLUMN_IS_CREATOR_TEAM_ADMIN));
        setIsActive(aJsonObj.optInt(TeamContract.COLUMN_IS_ACTIVE));
        setCreatedDate(aJsonObj.optString(TeamContract.COLUMN_CREATED_DATE));
        setModifiedDate(aJsonObj.optString(TeamContract.COLUMN_MODIFIED_DATE));
        // The logo comes from the literal "logo" key rather than from a TeamContract column name.
        setTeamLogoUrl(aJsonObj.optString("logo"));
    }

    // Reads a team from a row of the local team table
    public Team(Cursor cursor) {
        // The cursor must already sit on a row; only these seven columns are read, so the dates,
        // flags, counts, city name and captain name keep their defaults.
        setPk_teamID(cursor.getInt(cursor.getColumnIndex(TeamContract.COLUMN_TEAM_ID)));
        setFk_cityID(cursor.getInt(cursor.getColumnIndex(TeamContract.COLUMN_CITY_ID)));
        setFk_createdBy(cursor.getInt(cursor.getColumnIndex(TeamContract.COLUMN_CREATED_BY)));
        setFk_captainID(cursor.getInt(cursor.getColumnIndex(TeamContract.COLUMN_CAPTAIN_ID)));
        setName(cursor.getString(cursor.getColumnIndex(TeamContract.COLUMN_NAME)));
        setTeamLogoUrl(cursor.getString(cursor.getColumnIndex(TeamContract.COLUMN_LOGO_URL)));
        setIsCreatorTeamAdmin(cursor.getInt(cursor.getColumnIndex(TeamContract.COLUMN_IS_CREATOR_TEAM_ADMIN)));

    }

    // Reads a team from an API JSON object
    public Team(JSONObject aJsonObj) {
        setPk_teamID(aJsonObj.optInt("team_id"));
        // If AppUtils.isEmptyString reports "team_name" as empty, the name is read from the
        // TeamContract.COLUMN_NAME key instead, so payloads that use either key fill the name.
        if (AppUtils.isEmptyString(aJsonObj.optString("team_name")))
            setName(aJsonObj.optString(TeamContract.COLUMN_NAME));
        else
            setName(aJsonObj.optString("team_name"));
        setTeamLogoUrl(aJsonObj.optString("logo"));
        // These API keys differ from the column-keyed constructor: "is_team_secure",
        // "captain_name" and "city_name" are read here, while isActive and the created and
        // modified dates are not.
        setIsTeamSecured(aJsonObj.optInt("is_team_secure"));
        setFk_createdBy(aJsonObj.optInt("created_by"));
        setFk_captainID(aJsonObj.optInt("captain_id"));
        setFk_cityID(aJsonObj.optInt("city_id"));
        setIsCreatorTeamAdmin(aJsonObj.optInt("is_creator_team_admin"));

        // "total_four" and "total_six" fill the fours and sixs counts; when a key is missing,
        // optInt leaves the count at 0.
        setFours(aJsonObj.optInt("total_four"));
        setSixs(aJsonObj.optInt("total_six"));
        setCaptainName(aJsonObj.optString("captain_name"));
        setCityName(aJsonObj.optString("city_name"));

        setIsVerified(aJsonObj.optInt("is_verified"));


    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getIsVerified() {
        return isVerified;
    }

    /**
     * Writes exactly the columns that Team(Cursor) reads, keyed by TeamContract; a field added
     * here needs a matching read in the Cursor constructor, or it will not survive a save and
     * reload.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(TeamContract.COLUMN_TEAM_ID, getPk_teamID());
        values.put(TeamContract.COLUMN_CITY_ID, getFk_cityID());
        values.put(TeamContract.COLUMN_CREATED_BY, getFk_createdBy());
        values.put(TeamContract.COLUMN_CAPTAIN_ID, getFk_captainID());
        values.put(TeamContract.COLUMN_NAME, getName());
        values.put(TeamContract.COLUMN_LOGO_URL, getTeamLogoUrl());
        values.put(TeamContract.COLUMN_IS_CREATOR_TEAM_ADMIN, getIsCreatorTeamAdmin());
        return values;
    }

    public void setPk_teamID(int pk_teamID) {
        this.pk_teamID = pk_teamID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFk_cityID(int fk_cityID) {
        this.fk_cityID = fk_cityID;
    }

    public void setFk_createdBy(int fk_createdBy) {
        this.fk_createdBy = fk_createdBy;
    }

    public void setFk_captainID(int fk_captainID) {
        this.fk_captainID = fk_captainID;
    }

    public void setIsCreatorTeamAdmin(int isCreatorTeamAdmin) {
        this.isCreatorTeamAdmin = isCreatorTeamAdmin;
    }

    public void setTeamLogoUrl(String teamLogoUrl) {
        this.teamLogoUrl = teamLogoUrl;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setTeamLogoType(String teamLogoType) {
        this.teamLogoType = teamLogoType;
    }

    public void setIsTeamSecured(int isTeamSecured) {
        this.isTeamSecured = isTeamSecured;
    }

    public void setFk_pathID(int fk_pathID) {
        this.fk_pathID = fk_pathID;
    }


    public int getPk_teamID() {
        return pk_teamID;
    }

    public String getName() {
        return name;
    }

    public int getFk_cityID() {
        return fk_cityID;
    }

    public int getFk_createdBy() {
        return fk_createdBy;
    }

    public int getFk_captainID() {
        return fk_captainID;
    }

    public int getIsCreatorTeamAdmin() {
        return isCreatorTeamAdmin;
    }

    public String getTeamLogoUrl() {
        return teamLogoUrl;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getTeamLogoType() {
        return teamLogoType;
    }

    public int getIsTeamSecured() {
        return isTeamSecured;
    }

    public int getFk_pathID() {
        return fk_pathID;
    }


    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getFours() {
        return fours;
    }

    public void setSixs(int sixs) {
        this.sixs = sixs;
    }

    public int getSixs() {
        return sixs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Team(Parcel) reads the seven ints, the five strings, isTeamSecured, the counts, the
        // selection byte and the two names in this same order; any change here must be mirrored
        // there.
        dest.writeInt(pk_teamID);
        dest.writeInt(fk_cityID);
        dest.writeInt(fk_createdBy);
        dest.writeInt(isActive);
        dest.writeInt(fk_captainID);
        dest.writeInt(isCreatorTeamAdmin);
        dest.writeInt(fk_pathID);

        dest.writeString(name);
        dest.writeString(teamLogoUrl);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(teamLogoType);

        dest.writeInt(isTeamSecured);

        dest.writeInt(fours);
        dest.writeInt(sixs);
        dest.writeInt(isVerified);
        // The boolean is stored as a single byte, 1 or 0, and the reader treats any nonzero byte
        // as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(captainName);
        dest.writeString(cityName);
    }

    /**
     * Reads fields in writeToParcel's order; string fields come back null when null was written.
     */
    public Team(Parcel in) {
        this.pk_teamID = in.readInt();
        this.fk_cityID = in.readInt();
        this.fk_createdBy = in.readInt();
        this.isActive = in.readInt();
        this.fk_captainID = in.readInt();
        this.isCreatorTeamAdmin = in.readInt();
        this.fk_pathID = in.readInt();

        this.name = in.readString();
        this.teamLogoUrl = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.teamLogoType = in.readString();

        this.isTeamSecured = in.readInt();

        this.fours = in.readInt();
        this.sixs = in.readInt();
        this.isVerified = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.captainName = in.readString();
        this.cityName = in.readString();
    }

    /**
     * The framework finds this creator through the public static CREATOR field and rebuilds each
     * Team with the Parcel constructor.
     */
    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCaptainName() {return captainName;}

    public void setCaptainName(String captainName) {this.captainName = captainName;}

    public String getCityName() {return cityName;}

    public void setCityName(String cityName) { this.cityName = cityName;}


    @Override
    public String toString() {
        return this.name;
    }
    /**
     * Builds a minimal team from an id and a name; every other field keeps its default.
     */
    public Team(int id,String name){
        setPk_teamID(id);
        setName(name);
    }
}
