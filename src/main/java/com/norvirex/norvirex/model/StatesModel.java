/*
 * Holds a title and value pair with a user-property flag and a type string. It is filled by Gson
 * from the annotated keys, by hand from a JSONObject, or from a single value, and is passed
 * between components as a Parcelable.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class StatesModel implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("is_user_property")
    private boolean isUserProperty;
    @Expose
    @SerializedName("type")
    private String type = "";

    public StatesModel() {
        //do nothing
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(title);
        dest.writeString(value);
        // The flag goes out as byte 1 or 0, and the Parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isUserProperty ? 1 : 0));
        dest.writeString(type);

    }

    public StatesModel(JSONObject jsonObject) {
        setTitle(jsonObject.optString("title"));
        setValue(jsonObject.optString("value"));
        // This path expects a number: 1 gives true, while 0, any other number or a missing key
        // gives false. The Gson mapping reads the same key as a boolean.
        setUserProperty(jsonObject.optInt("is_user_property") == 1);
    }

    /**
     * Only value is set; title stays null and type stays empty.
     */
    public StatesModel(String key) {
        setValue(key);
    }

    public StatesModel(Parcel in) {
        title = in.readString();
        value = in.readString();
        isUserProperty = in.readByte() != 0;
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatesModel> CREATOR = new Creator<StatesModel>() {
        @Override
        public StatesModel createFromParcel(Parcel in) {
            return new StatesModel(in);
        }

        @Override
        public StatesModel[] newArray(int size) {
            return new StatesModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isUserProperty() {
        return isUserProperty;
    }

    public void setUserProperty(boolean userProperty) {
        isUserProperty = userProperty;
    }

}
