/*
 * Maps a playing role between a JSONObject and ContentValues, carrying only the id, the active
 * flag and the role name. createdDate and modifiedDate pass only through their own setters and
 * getters. Keys for reading come from i, and keys for writing come from y.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.microsoft.clarity.d7.i;
import com.microsoft.clarity.n7.y;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayingRole {

    private String role;
    private String createdDate;
    private int pkPlayingRoleId;
    private int isActive;
    private String modifiedDate;

    /**
     * Reads the id, then the active flag, then the role. If a key cannot be read, the
     * JSONException is printed and swallowed, so that field and any later ones keep their defaults
     * (0 or null) and the object is still built.
     */
    public PlayingRole(JSONObject jsonObject){
        try {
            pkPlayingRoleId = jsonObject.getInt(i.b);
            isActive  = jsonObject.getInt(i.d);
            role = jsonObject.getString(i.c);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds a new ContentValues with the same three fields, keyed by the y constants instead of
     * the i constants used when reading JSON.
     */
    public ContentValues getContentValue(){

        ContentValues contentValues = new ContentValues();
        contentValues.put(y.b, getPkPlayingRoleId());
        contentValues.put(y.d, getIsActive());
        contentValues.put(y.c, getRole());

        return contentValues;
    }

    public PlayingRole() {
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getPkPlayingRoleId() {
        return pkPlayingRoleId;
    }

    public String getRole() {
        return role;
    }


    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPkPlayingRoleId(int pkPlayingRoleId) {
        this.pkPlayingRoleId = pkPlayingRoleId;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
