/*
 * Represents a dismissal type record that moves between a JSON payload and a database row. The
 * JSON constructor reads keys held in e. getContentValue and the Cursor constructor share the same
 * five column names from j, so a row written by one can be read back by the other. Neither path
 * sets createdDate or modifiedDate.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.d7.e;
import com.microsoft.clarity.n7.j;

import org.json.JSONException;
import org.json.JSONObject;

public class DismissType {
    private String createdDate;
    private int isActive;
    private String modifiedDate;
    private int pkDismissTypeId;
    private String type;
    private String typeCode;
    private String displayTemplate;

    public String getDisplayTemplate() {
        return displayTemplate;
    }

    public void setDisplayTemplate(String displayTemplate) {
        this.displayTemplate = displayTemplate;
    }

    /**
     * getInt and getString throw on a missing or mistyped key, and the catch only prints the
     * trace. Fields after the failing one keep their defaults: a missing type code, for example,
     * leaves typeCode null, isActive 0 and displayTemplate null.
     */
    public DismissType(JSONObject obj){
        try {
            this.pkDismissTypeId=obj.getInt(e.b);
            this.type=obj.getString(e.c);
            this.typeCode=obj.getString(e.d);
            this.isActive=obj.getInt(e.f);
            this.displayTemplate=obj.getString(e.e);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    public ContentValues getContentValue(){

        // Holds the five columns with the same names the Cursor constructor reads back.
        // createdDate and modifiedDate are left out.
        ContentValues values = new ContentValues();

        values.put(j.b, getPkDismissTypeId());
        values.put(j.f, getIsActive());
        values.put(j.c, getType());
        values.put(j.d,getTypeCode());
        values.put(j.e,getDisplayTemplate());

        return values;
    }
    /**
     * The cursor must already sit on a row that holds all five columns. getColumnIndex returns -1
     * for an absent name.
     */
    public DismissType(Cursor c){
        setPkDismissTypeId(c.getInt(c.getColumnIndex(j.b)));
        setType(c.getString(c.getColumnIndex(j.c)));
        setTypeCode(c.getString(c.getColumnIndex(j.d)));
        setDisplayTemplate(c.getString(c.getColumnIndex(j.e)));
        setIsActive(c.getInt(c.getColumnIndex(j.f)));
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getPkDismissTypeId() {
        return pkDismissTypeId;
    }

    public void setPkDismissTypeId(int pkDismissTypeId) {
        this.pkDismissTypeId = pkDismissTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

}//end DismissType
