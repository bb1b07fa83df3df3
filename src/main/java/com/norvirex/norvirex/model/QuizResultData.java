/*
 * Built either from one JSON object or from a Parcel, and read-only after that. Its parcel form
 * holds two strings, title and then description, and both sides must keep that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One result of a quiz ("results_data" of a quiz feed item): its title and description.
 */
public class QuizResultData implements Parcelable {

    public static final Parcelable.Creator<QuizResultData> CREATOR = new Parcelable.Creator<QuizResultData>() {
        public QuizResultData createFromParcel(Parcel in) {
            return new QuizResultData(in);
        }

        public QuizResultData[] newArray(int size) {
            return new QuizResultData[size];
        }
    };
    private String title;
    private String description;

    public QuizResultData(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public QuizResultData(JSONObject jsonObject) {
        // optString gives "" for a missing key, so neither field is null when built from JSON. A
        // JSON null becomes the text "null".
        title = jsonObject.optString("title");
        description = jsonObject.optString("description");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title and then description, the same order the Parcel constructor reads them in.
        dest.writeString(title);
        dest.writeString(description);
    }
}
