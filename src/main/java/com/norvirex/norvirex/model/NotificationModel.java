/*
 * Builds a notification record from a JSONObject and passes it between Android components as a
 * Parcelable. The JSON constructor accepts camelCase and snake_case spellings for several keys,
 * and the snake_case lookup runs second so it wins. Link, type and target ids come from a nested
 * key-data object when one is present. The Parcel constructor and writeToParcel walk the sixteen
 * fields in one shared order, and CREATOR connects them so Android can rebuild the object.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class NotificationModel implements Parcelable {

    /**
     * Fields are package-private and mutable. Missing top-level keys give the empty string from
     * optString, or 0 from optInt. Fields read only from the nested object stay null (mappingId
     * stays 0) when no nested object exists.
     */
    int notificationId;
    String notificationMsg;
    String status;
    String linkText;
    String type;
    String subType;
    String id;
    String dateTime;
    String ago;
    String photo;
    String time;
    int mappingId;
    String newsfeedId;
    String replyId;
    /**
     * The JSON constructor never fills titleSection, so it is set only through setTitleSection or
     * read back from a Parcel.
     */
    String titleSection;
    String url;

    public NotificationModel(JSONObject jsonObject) {

        // optInt yields 0 when neither key exists. For example,
        // {"notificationId":5,"notification_id":7} ends at 7 because the snake_case check runs
        // second.
        this.notificationId = jsonObject.optInt("notificationId");

        if (jsonObject.has("notification_id"))
            this.notificationId = jsonObject.optInt("notification_id");

        this.notificationMsg = jsonObject.optString("notification");
        this.status = jsonObject.optString("status");

        // notification_date, when present, replaces notificationDate in the same way.
        this.dateTime = jsonObject.optString("notificationDate");
        if (jsonObject.has("notification_date"))
            this.dateTime = jsonObject.optString("notification_date");

        this.ago = jsonObject.optString("ago");
        this.photo = jsonObject.optString("photo");

        // If both keys exist, key_data wins. If key_data holds something other than an object,
        // optJSONObject returns null and the nested fields stay unset, even when keydata was a
        // valid object.
        JSONObject jsonObject1 = null;
        if (jsonObject.has("keydata")) {
            jsonObject1 = jsonObject.optJSONObject("keydata");
        }
        if (jsonObject.has("key_data")) {
            jsonObject1 = jsonObject.optJSONObject("key_data");
        }
        if (jsonObject1 != null) {
            this.linkText = jsonObject1.optString("linktext");
            this.type = jsonObject1.optString("type");
            // eco_type is only the fallback, and sub_type replaces it when present.
            this.subType = jsonObject1.optString("eco_type");
            if (jsonObject1.has("sub_type"))
                this.subType = jsonObject1.optString("sub_type");
            this.id = jsonObject1.optString("id");
            this.mappingId = jsonObject1.optInt("mapping_id");

            this.time = jsonObject1.optString("time");
            // Inside the nested object these two keys use camelCase, unlike mapping_id and
            // sub_type.
            this.replyId = jsonObject1.optString("replyId");
            this.newsfeedId = jsonObject1.optString("feedId");
            this.url = jsonObject1.optString("url");
        }

    }

    public String getAgo() {
        return ago;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getId() {
        return id;
    }

    public String getLinkText() {
        return linkText;
    }

    public int getMappingId() {
        return mappingId;
    }

    public String getNewsfeedId() {
        return newsfeedId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationMsg() {
        return notificationMsg;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getStatus() {
        return status;
    }

    public String getSubType() {
        return subType;
    }

    public String getTime() {
        return time;
    }

    public String getTitleSection() {
        return titleSection;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAgo(String ago) {
        this.ago = ago;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setMappingId(int mappingId) {
        this.mappingId = mappingId;
    }

    public void setNewsfeedId(String newsfeedId) {
        this.newsfeedId = newsfeedId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationMsg(String notificationMsg) {
        this.notificationMsg = notificationMsg;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitleSection(String titleSection) {
        this.titleSection = titleSection;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout, ints at positions one and twelve. The Parcel
        // constructor must read the same sequence field by field.
        dest.writeInt(this.notificationId);
        dest.writeString(this.notificationMsg);
        dest.writeString(this.status);
        dest.writeString(this.linkText);
        dest.writeString(this.type);
        dest.writeString(this.subType);
        dest.writeString(this.id);
        dest.writeString(this.dateTime);
        dest.writeString(this.ago);
        dest.writeString(this.photo);
        dest.writeString(this.time);
        dest.writeInt(this.mappingId);
        dest.writeString(this.newsfeedId);
        dest.writeString(this.replyId);
        dest.writeString(this.titleSection);
        dest.writeString(this.url);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so reordering either side shifts every later
     * value into the wrong field.
     */
    public NotificationModel(Parcel in) {
        this.notificationId = in.readInt();
        this.notificationMsg = in.readString();
        this.status = in.readString();
        this.linkText = in.readString();
        this.type = in.readString();
        this.subType = in.readString();
        this.id = in.readString();
        this.dateTime = in.readString();
        this.ago = in.readString();
        this.photo = in.readString();
        this.time = in.readString();
        this.mappingId = in.readInt();
        this.newsfeedId = in.readString();
        this.replyId = in.readString();
        this.titleSection = in.readString();
        this.url = in.readString();
    }

    /**
     * Android finds this static field by name to recreate instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel source) {
            return new NotificationModel(source);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
