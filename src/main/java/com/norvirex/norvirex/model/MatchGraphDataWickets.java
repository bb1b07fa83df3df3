/*
 * Describes one wicket attached to a graph point: commentary text, how the batter was out, and
 * fall-of-wicket text. Instances are filled from an org.json object or from a Parcel, and are
 * written back as three strings in a fixed order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class MatchGraphDataWickets  implements Parcelable {


    /**
     * MatchGraphData uses this CREATOR, through createTypedArrayList, to rebuild each element of
     * its wicket list.
     */
    public static final Creator<MatchGraphDataWickets> CREATOR = new Creator<MatchGraphDataWickets>() {
        @Override
        public MatchGraphDataWickets createFromParcel(Parcel in) {
            return new MatchGraphDataWickets(in);
        }

        @Override
        public MatchGraphDataWickets[] newArray(int size) {
            return new MatchGraphDataWickets[size];
        }
    };
    @Expose
    @SerializedName("commentary")
    public String commentary;

    @Expose
    @SerializedName("how_to_out")
    public String howToOut;

    @Expose
    @SerializedName("fall_of_wicket")
    public String fallOfWicket;

    public MatchGraphDataWickets(JSONObject jsonObject) {

        // A null object is accepted and leaves all three fields null; with a non-null object, an
        // absent key becomes "".
        if (jsonObject!=null) {
            setCommentary(jsonObject.optString("commentary"));
            setHowToOut(jsonObject.optString("how_to_out"));
            // The key matches the serialized name "fall_of_wicket"; if the field is absent,
            // optString gives an empty string.
            setFallOfWicket(jsonObject.optString("fall_of_wicket"));
        }
    }

    /**
     * Reads commentary, howToOut and fallOfWicket in the order writeToParcel writes them;
     * writeString and readString carry null strings through unchanged.
     */
    public MatchGraphDataWickets(Parcel in) {
        commentary = in.readString();
        howToOut = in.readString();
        fallOfWicket = in.readString();
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public String getFallOfWicket() {
        return fallOfWicket;
    }

    public void setFallOfWicket(String fallOfWicket) {
        this.fallOfWicket = fallOfWicket;
    }

    public String getHowToOut() {
        return howToOut;
    }

    public void setHowToOut(String howToOut) {
        this.howToOut = howToOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor, because the three values are strings
     * read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentary);
        dest.writeString(howToOut);
        dest.writeString(fallOfWicket);
    }
}
