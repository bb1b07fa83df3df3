/*
 * Represents a state row that is loaded either from a JSON object or from a local database cursor,
 * and can be written back as ContentValues for that database. The JSON keys and the column names
 * come from separate constant sets. The column names in getContentValue must match the ones the
 * Cursor constructor reads.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.d7.l;
import com.microsoft.clarity.n7.b0;

import org.json.JSONException;
import org.json.JSONObject;

public class State 
{
	/**
	 * Filled by neither constructor and not included in getContentValue; only their setters set
	 * them.
	 */
	private String createdDate;
	private String modifiedDate;
	private int fkCountryId,isActive;
	private String stateName;
	private int pkStateId;

	public State(JSONObject obj) {
		// The four reads run in order and stop at the first missing or mistyped key. The exception
		// is printed and swallowed, so later fields keep 0 or null and the object is still built.
		try {
			setPkStateId(obj.getInt(l.b));
			setFkCountryId(obj.getInt(l.c));
			setIsActive(obj.getInt(l.e));
			setStateName(obj.getString(l.d));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

   //for local data saving
	public ContentValues getContentValue(){
		ContentValues values=new ContentValues();
		values.put(b0.b, getPkStateId());
		values.put(b0.c, getFkCountryId());
		values.put(b0.e, getIsActive());
		values.put(b0.d, getStateName());
		return values;
	}
	
	public State(Cursor cursor) {
		setPkStateId(cursor.getInt(cursor.getColumnIndex(b0.b)));
		setFkCountryId(cursor.getInt(cursor.getColumnIndex(b0.c)));
		setIsActive(cursor.getInt(cursor.getColumnIndex(b0.e)));
		setStateName(cursor.getString(cursor.getColumnIndex(b0.d)));
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public int getFkCountryId() {
		return fkCountryId;
	}

	public int getIsActive() {
		return isActive;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public int getPkStateId() {
		return pkStateId;
	}

	public String getStateName() {
		return stateName;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setFkCountryId(int fkCountryId) {
		this.fkCountryId = fkCountryId;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setPkStateId(int pkStateId) {
		this.pkStateId = pkStateId;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	
}
