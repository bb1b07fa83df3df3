/*
 * Holds one analytics event definition and converts it to and from a local database row whose
 * column names are the constants a.b through a.h. The Cursor constructor reads the current row,
 * and getContentValue writes the same seven columns back, so a row that is read and written again
 * keeps every field. Five of the fields also carry Gson JSON names.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.n7.a;

public final class AnalyticsEvent {

    @Expose
    @SerializedName("event")
    private String eventName;

    @Expose
    @SerializedName("is_tracking_in_firebase")
    private Integer isTrackingInFirebase;

    @Expose
    @SerializedName("is_tracking_in_snapyr")
    private Integer isTrackingInSnapyr;

    @Expose
    @SerializedName("is_tracking_in_smart_look")
    private Integer isTrackingInSmartLook;

    private String createdDate;

    private String modifiedDate;

    @Expose
    @SerializedName("is_active")
    private Integer isActive;


    /**
     * The cursor must already sit on a row; a null cursor is rejected with an exception by
     * checkNotNullParameter.
     */
    public AnalyticsEvent(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        this.eventName = cursor.getString(cursor.getColumnIndex(a.b));
        // getInt returns a primitive, so after this constructor the four Integer flags are never
        // null.
        this.isTrackingInFirebase = cursor.getInt(cursor.getColumnIndex(a.c));
        this.isTrackingInSnapyr = cursor.getInt(cursor.getColumnIndex(a.d));
        this.isTrackingInSmartLook = cursor.getInt(cursor.getColumnIndex(a.e));
        this.createdDate = cursor.getString(cursor.getColumnIndex(a.f));
        this.modifiedDate = cursor.getString(cursor.getColumnIndex(a.g));
        this.isActive = cursor.getInt(cursor.getColumnIndex(a.h));
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public Integer isActive() {
        return this.isActive;
    }

    public Integer isTrackingInFirebase() {
        return this.isTrackingInFirebase;
    }

    public Integer isTrackingInSmartLook() {
        return this.isTrackingInSmartLook;
    }

    public Integer isTrackingInSnapyr() {
        return this.isTrackingInSnapyr;
    }

    public void setActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setTrackingInFirebase(Integer isTrackingInFirebase) {
        this.isTrackingInFirebase = isTrackingInFirebase;
    }

    public void setTrackingInSmartLook(Integer isTrackingInSmartLook) {
        this.isTrackingInSmartLook = isTrackingInSmartLook;
    }

    public void setTrackingInSnapyr(Integer isTrackingInSnapyr) {
        this.isTrackingInSnapyr = isTrackingInSnapyr;
    }


    /**
     * Puts exactly the seven columns the Cursor constructor reads, keyed by the same constants; a
     * field that is null is put as a null value.
     */
    public final ContentValues getContentValue() {

        ContentValues contentValues = new ContentValues();
        contentValues.put(a.b, this.eventName);
        contentValues.put(a.c, this.isTrackingInFirebase);
        contentValues.put(a.d, this.isTrackingInSnapyr);
        contentValues.put(a.e, this.isTrackingInSmartLook);
        contentValues.put(a.f, this.createdDate);
        contentValues.put(a.g, this.modifiedDate);
        contentValues.put(a.h, this.isActive);

        return contentValues;
    }
}
