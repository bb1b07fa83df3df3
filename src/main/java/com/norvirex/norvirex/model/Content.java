/*
 * Gson fills the three fields from JSON, and the getters only read them. The object is a
 * Parcelable so it can be passed between screens. Both parcel methods use writeValue and
 * readValue, in the same order of action, actionType and media.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An example of a premium feature (a photo, its media URL) and what a tap on it opens: the action and its type
 * (pdf, app, match, tournament, news_details...).
 */
public class Content implements Parcelable {

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("action_type")
    @Expose
    private String actionType;

    @SerializedName("media")
    @Expose
    private String media;

    public Content() {
    }

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getMedia() {
        return media;
    }

    public Content(Parcel in) {
        // readValue must be paired with writeValue, because writeValue puts a type tag before each
        // string that readString would not expect. A null field comes back as null.
        action = (String) in.readValue(String.class.getClassLoader());
        actionType = (String) in.readValue(String.class.getClassLoader());
        media = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * The order here must match the Parcel constructor. Changing one of them without the other
     * swaps values, for example action with actionType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(action);
        dest.writeValue(actionType);
        dest.writeValue(media);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
