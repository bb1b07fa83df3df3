/*
 * Represents one selectable filter entry with an id, a display name, an optional note and a
 * checked flag. Gson fills id and name from either the player keys or the alternate keys. isCheck,
 * labelValue and parentId are set only in code or through the parcel. Ordering is numeric on id
 * and equality compares id ignoring case, so both need a non-null id.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterModel implements Parcelable ,Comparable<FilterModel>{
    /**
     * Gson maps either player_id or inning to this field, and player_name or team_name to name
     * below.
     */
    @Expose
    @SerializedName(value = "player_id",alternate = {"inning"})
    private String id;
    @Expose
    @SerializedName(value = "player_name",alternate = {"team_name"})
    private String name;
    @Expose
    @SerializedName("note")
    private String note;
    private boolean isCheck;
    private String labelValue;
    private int parentId = 0;

    public FilterModel(final String name, final boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public FilterModel(final String id, final String name, final boolean isCheck) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
    }

    public FilterModel(final String id, final String name, final String note,final boolean isCheck) {
        this.name = name;
        this.id = id;
        this.note = note;
        this.isCheck = isCheck;
    }

    public FilterModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The checked flag travels as one byte, and
     * any non-zero value means true.
     */
    public FilterModel(final Parcel in) {
        id = in.readString();
        name = in.readString();
        note = in.readString();
        labelValue = in.readString();
        parentId = in.readInt();
        isCheck = in.readByte() != 0;
    }

    public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(final Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(final int size) {
            return new FilterModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(final boolean check) {
        isCheck = check;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.note);
        dest.writeString(this.labelValue);
        dest.writeInt(this.parentId);
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public int compareTo(FilterModel o) {
        // Ids are parsed as floats, so "2" sorts before "10" even though it would sort after it as
        // text. An id that is null or not a number makes the parse throw.
        return Float.compare(Float.parseFloat(id), Float.parseFloat(o.id));
    }


    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FilterModel)) {
            return false;
        } else {
            FilterModel model = (FilterModel) other;
            // Name and note are ignored, so entries with ids "A1" and "a1" are equal whatever they
            // display.
            return id.equalsIgnoreCase(model.id);
        }
    }
}
