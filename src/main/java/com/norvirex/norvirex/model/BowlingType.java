/*
 * Converts a record of id, active flag, type and type code between a JSON object and Android
 * ContentValues. The JSON constructor reads four values with keys from b, and getContentValue
 * writes the same four under keys from g. createdDate and modifiedDate are set only through
 * setters and never go into ContentValues.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.microsoft.clarity.d7.b;
import com.microsoft.clarity.n7.g;

import org.json.JSONException;
import org.json.JSONObject;

public class BowlingType {

    private int pkBowlingTypeId;

    private int isActive;
    private String type;

    private String typeCode;
    private String modifiedDate;
    private String createdDate;

    /**
     * A missing key, or a value getInt cannot turn into an int, throws JSONException, which is
     * only printed. Reads before the failure keep their values and the rest stay 0 or null.
     * Example: if the third key is absent, pkBowlingTypeId and isActive are set while type and
     * typeCode stay null.
     */
    public BowlingType(JSONObject jsonObject) {
        try {
            pkBowlingTypeId=jsonObject.getInt(b.b);
            isActive=jsonObject.getInt(b.e);
            type = jsonObject.getString(b.d);
            typeCode = jsonObject.getString(b.c);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null type or typeCode is put as a null entry rather than skipped.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(g.b, getPkBowlingTypeId());
        values.put(g.e, getIsActive());
        values.put(g.d, getType());
        values.put(g.c, getTypeCode());
        return values;
    }
    /**
     * Leaves ints at 0 and strings at null until setters run.
     */
    public BowlingType(){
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

    public int getPkBowlingTypeId() {
        return pkBowlingTypeId;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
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

    public void setPkBowlingTypeId(int pkBowlingTypeId) {
        this.pkBowlingTypeId = pkBowlingTypeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
