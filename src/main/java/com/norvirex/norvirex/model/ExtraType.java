/*
 * Holds one extra-type record read from a JSON object, and turns it into ContentValues keyed by
 * the column names in imageCropper. The JSON constructor fills the id, active flag, type and type
 * code. The created and modified dates are set only through their setters and are left out of
 * getContentValue.
 */
package com.norvirex.norvirex.model;

import com.microsoft.clarity.jsonkeys.ExtraTypeJsonKeys;
import com.microsoft.clarity.dbtables.imageCropper;

import org.json.JSONException;

public class ExtraType {
    private int pkExtraTypeId;
    private int isActive;
    private java.lang.String createdDate;
    private java.lang.String modifiedDate;
    private java.lang.String type;
    private java.lang.String typeCode;
    
    /**
     * Reads four keys with getInt and getString, which throw when a key is missing. The
     * JSONException is caught and printed, so every field from the failing key onward keeps its
     * default. For example, a missing TYPE key leaves type and typeCode null while the id and
     * isActive are already set.
     */
    public ExtraType(org.json.JSONObject jdata) {
        super();
        try {
            pkExtraTypeId = jdata.getInt(ExtraTypeJsonKeys.PK_EXTRA_TYPE_ID);
            isActive = jdata.getInt(ExtraTypeJsonKeys.IS_ACTIVE);
            type = jdata.getString(ExtraTypeJsonKeys.TYPE);
            typeCode = jdata.getString(ExtraTypeJsonKeys.TYPE_CODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Puts the id, active flag, type and type code under the imageCropper column names, boxing the
     * two ints; the dates are not included.
     */
    public android.content.ContentValues getContentValue() {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(imageCropper.PK_EXTRA_TYPE_ID, java.lang.Integer.valueOf(getPkExtraTypeId()));
        values.put(imageCropper.IS_ACTIVE, java.lang.Integer.valueOf(getIsActive()));
        values.put(imageCropper.TYPE, getType());
        values.put(imageCropper.TYPE_CODE, getTypeCode());
        return values;
    }
    
    public int getPkExtraTypeId() {
        return pkExtraTypeId;
    }
    
    public void setPkExtraTypeId(int pkExtraTypeId) {
        this.pkExtraTypeId = pkExtraTypeId;
    }
    
    public int getIsActive() {
        return isActive;
    }
    
    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
    
    public java.lang.String getCreatedDate() {
        return createdDate;
    }
    
    public void setCreatedDate(java.lang.String createdDate) {
        this.createdDate = createdDate;
    }
    
    public java.lang.String getModifiedDate() {
        return modifiedDate;
    }
    
    public void setModifiedDate(java.lang.String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
    
    public java.lang.String getType() {
        return type;
    }
    
    public void setType(java.lang.String type) {
        this.type = type;
    }
    
    public java.lang.String getTypeCode() {
        return typeCode;
    }
    
    public void setTypeCode(java.lang.String typeCode) {
        this.typeCode = typeCode;
    }
}
