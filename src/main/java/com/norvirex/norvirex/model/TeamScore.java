/*
 * Carries one team's score in a match; Gson reads it, with its innings as a list of Inning, and it
 * is sent between screens as a Parcelable. writeToParcel and the parcel constructor handle id,
 * name, summary, overs played and then the innings, in that order, so both must change together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A team's side of a match score: its key and name, the summary of its score, the overs it has
 * played and its innings.
 */
public class TeamScore implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("summary")
    @Expose
    private String summary;

    @SerializedName("overs_played")
    @Expose
    private String oversPlayed;

    /**
     * Null when the JSON had no "innings"; writeTypedList and createTypedArrayList carry that null
     * through a parcel as null, not as an empty list.
     */
    @SerializedName("innings")
    @Expose
    private List<Inning> innings;

    /**
     * Gives Gson an empty object whose fields it then fills from the keys.
     */
    public TeamScore() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public List<Inning> getInnings() {
        return innings;
    }

    /**
     * Each readValue matches a writeValue below, so nulls come back as null; the innings are
     * rebuilt with Inning's CREATOR, which must read back exactly what each Inning writes.
     */
    public TeamScore(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        summary = (String) in.readValue(String.class.getClassLoader());
        oversPlayed = (String) in.readValue(String.class.getClassLoader());
        innings = in.createTypedArrayList(Inning.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(summary);
        dest.writeValue(oversPlayed);
        dest.writeTypedList(innings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamScore> CREATOR = new Creator<TeamScore>() {
        @Override
        public TeamScore createFromParcel(Parcel in) {
            return new TeamScore(in);
        }

        @Override
        public TeamScore[] newArray(int size) {
            return new TeamScore[size];
        }
    };
}
