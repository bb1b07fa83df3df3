/*
 * Holds ten string fields of extra standings detail, parsed from JSON by a static Gson instance
 * with snake_case naming and passed between Android components as a Parcelable. Both fromJson
 * overloads share that instance. Gson instantiates the class through the private no-arg
 * constructor, while CREATOR uses the public Parcel constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class StandingMoreInfo implements Parcelable {

    /**
     * The naming policy puts no underscore before a digit, so these four keys are named
     * explicitly; the other fields map by policy, for example battingDevision to batting_devision.
     */
    @SerializedName("devision_1")
    private String devision1;
    @SerializedName("devision_2")
    private String devision2;
    @SerializedName("devidor_1")
    private String devidor1;
    @SerializedName("devidor_2")
    private String devidor2;
    private String battingDevision;
    private String battingDevidor;
    private String bowlingDevision;
    private String bowlingDevidor;
    private String netRr;
    private String quotient;

    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Gson creates instances through this constructor, so any field not found in the JSON stays
     * null.
     */
    private StandingMoreInfo() {

    }

    public static StandingMoreInfo fromJson(String json) {
        return gson.fromJson(json, StandingMoreInfo.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ten strings in declaration order, the same order the Parcel constructor reads
        // them. A new field must go in at the same position in both.
        dest.writeString(devision1);
        dest.writeString(devision2);
        dest.writeString(devidor1);
        dest.writeString(devidor2);
        dest.writeString(battingDevision);
        dest.writeString(battingDevidor);
        dest.writeString(bowlingDevision);
        dest.writeString(bowlingDevidor);
        dest.writeString(netRr);
        dest.writeString(quotient);
    }

    public StandingMoreInfo(Parcel parcel) {
        devision1 = parcel.readString();
        devision2 = parcel.readString();
        devidor1 = parcel.readString();
        devidor2 = parcel.readString();
        battingDevision = parcel.readString();
        battingDevidor = parcel.readString();
        bowlingDevision = parcel.readString();
        bowlingDevidor = parcel.readString();
        netRr = parcel.readString();
        quotient = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StandingMoreInfo> CREATOR = new Creator<StandingMoreInfo>() {
        @Override
        public StandingMoreInfo createFromParcel(Parcel in) {
            return new StandingMoreInfo(in);
        }

        @Override
        public StandingMoreInfo[] newArray(int size) {
            return new StandingMoreInfo[size];
        }
    };

    /**
     * Parses a JsonObject that is already built, without turning it back into text;
     * Standing.fromJson uses this for the nested more_quotient and more_info objects.
     */
    public static StandingMoreInfo fromJson(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, StandingMoreInfo.class);
    }

    public String getBattingDevidor() {
        return battingDevidor;
    }

    public String getBattingDevision() {
        return battingDevision;
    }

    public String getBowlingDevidor() {
        return bowlingDevidor;
    }

    public String getBowlingDevision() {
        return bowlingDevision;
    }

    public String getDevidor1() {
        return devidor1;
    }

    public String getDevidor2() {
        return devidor2;
    }

    public String getDevision1() {
        return devision1;
    }

    public String getDevision2() {
        return devision2;
    }

    public String getNetRr() {
        return netRr;
    }

    public String getQuotient() {
        return quotient;
    }
}
