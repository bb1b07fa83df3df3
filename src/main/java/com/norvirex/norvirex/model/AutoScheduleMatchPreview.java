/*
 * Gson fills this object from the server's preview JSON, and it travels between screens as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same ten fields in the same
 * order. Only start time, ground id and ground name have setters, so a moved match keeps its
 * teams, group and city as the server sent them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a tournament schedule that the server generated for preview, before it is created:
 * its teams, start time, ground and group. The organiser may move it to another time or ground.
 */
public class AutoScheduleMatchPreview implements Parcelable {

    @SerializedName("match_start_time")
    @Expose
    private String matchStartTime;

    @SerializedName("group_name")
    @Expose
    private String groupName;

    /**
     * Ids are boxed Integers, so an absent or null JSON value stays null rather than turning into
     * 0.
     */
    @SerializedName("ground_id")
    @Expose
    private Integer groundId;

    @SerializedName("ground_name")
    @Expose
    private String groundName;

    @SerializedName("city_id")
    @Expose
    private Integer cityId;

    @SerializedName("city_name")
    @Expose
    private String cityName;

    @SerializedName("team_a_id")
    @Expose
    private Integer teamAId;

    @SerializedName("team_a_name")
    @Expose
    private String teamAName;

    @SerializedName("team_b_id")
    @Expose
    private Integer teamBId;

    @SerializedName("team_b_name")
    @Expose
    private String teamBName;

    /**
     * Gson can use this no-argument constructor to create the object before it sets the fields
     * from JSON.
     */
    public AutoScheduleMatchPreview() {
    }

    /**
     * A Parcel stores no field names, only values in order. If two lines here or in writeToParcel
     * are swapped, every later value shifts into the wrong field; for example, groundId would be
     * read from groupName's slot.
     */
    protected AutoScheduleMatchPreview(Parcel in) {
        matchStartTime = in.readString();
        groupName = in.readString();
        // The Integer fields use readValue and writeValue because these write a type tag and can
        // carry null, which readInt cannot do. The class loader is what readValue uses to rebuild
        // the boxed value.
        groundId = (Integer) in.readValue(Integer.class.getClassLoader());
        groundName = in.readString();
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        cityName = in.readString();
        teamAId = (Integer) in.readValue(Integer.class.getClassLoader());
        teamAName = in.readString();
        teamBId = (Integer) in.readValue(Integer.class.getClassLoader());
        teamBName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchStartTime);
        dest.writeString(groupName);
        dest.writeValue(groundId);
        dest.writeString(groundName);
        dest.writeValue(cityId);
        dest.writeString(cityName);
        dest.writeValue(teamAId);
        dest.writeString(teamAName);
        dest.writeValue(teamBId);
        dest.writeString(teamBName);
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild objects from a Parcel;
     * newArray creates typed arrays of the given size.
     */
    public static final Creator<AutoScheduleMatchPreview> CREATOR = new Creator<AutoScheduleMatchPreview>() {
        @Override
        public AutoScheduleMatchPreview createFromParcel(Parcel in) {
            return new AutoScheduleMatchPreview(in);
        }

        @Override
        public AutoScheduleMatchPreview[] newArray(int size) {
            return new AutoScheduleMatchPreview[size];
        }
    };

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getGroundId() {
        return groundId;
    }

    /**
     * Nothing links groundId to groundName. A caller that moves the match must set both, or the id
     * and the shown name will disagree.
     */
    public void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getTeamAId() {
        return teamAId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public Integer getTeamBId() {
        return teamBId;
    }

    public String getTeamBName() {
        return teamBName;
    }
}
