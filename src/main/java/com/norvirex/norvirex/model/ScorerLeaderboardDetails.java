/*
 * Gson fills the three fields from JSON. The only constructor takes a Parcel, so Gson creates the
 * object without running a constructor and sets the fields directly. The Parcel constructor and
 * writeToParcel must handle image, text and value in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One detail row of a scorer on the scorers' leaderboard: an icon (a file name under the app's
 * resource address), a title and its value.
 */
public class ScorerLeaderboardDetails implements Parcelable {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * This constructor is protected, so code outside this package and its subclasses cannot call
     * it and get instances only through Gson or CREATOR.
     */
    protected ScorerLeaderboardDetails(Parcel in) {
        image = in.readString();
        text = in.readString();
        value = in.readString();
    }

    public static final Creator<ScorerLeaderboardDetails> CREATOR = new Creator<ScorerLeaderboardDetails>() {
        @Override
        public ScorerLeaderboardDetails createFromParcel(Parcel in) {
            return new ScorerLeaderboardDetails(in);
        }

        @Override
        public ScorerLeaderboardDetails[] newArray(int size) {
            return new ScorerLeaderboardDetails[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: image, then text, then value.
        dest.writeString(image);
        dest.writeString(text);
        dest.writeString(value);
    }
}
