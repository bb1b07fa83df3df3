/*
 * Groups a team, an innings, a list of bowler names, a total run count and a list of
 * OverDataHighestRun entries, filled by Gson from JSON and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the five fields in the same order:
 * teamId, inning, bowlerName, totalRuns, overData.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GraphDataBoundariesInOver implements Parcelable {

    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("bowler_name")
    @Expose
    private List<String> bowlerName = null;
    @SerializedName("total_runs")
    @Expose
    private Integer totalRuns;
    @SerializedName("over_data")
    @Expose
    private List<OverDataHighestRun> overData = null;

    /**
     * A list that was null when written comes back as an empty list rather than null, because
     * readList adds only the elements it finds. After a round trip, the list getters therefore
     * never return null.
     */
    public GraphDataBoundariesInOver(Parcel in) {
        teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.bowlerName = new ArrayList<>();
        in.readList(this.bowlerName, (String.class.getClassLoader()));
        totalRuns = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.overData = new ArrayList<>();
        in.readList(this.overData, (OverDataHighestRun.class.getClassLoader()));
    }

    public GraphDataBoundariesInOver() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(inning);
        // writeList writes the size and then each element through writeValue, so every element
        // must be a type Parcel can write, or the call throws.
        dest.writeList(bowlerName);
        dest.writeValue(totalRuns);
        dest.writeList(overData);
    }

    public final static Parcelable.Creator<GraphDataBoundariesInOver> CREATOR = new Creator<GraphDataBoundariesInOver>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataBoundariesInOver createFromParcel(Parcel in) {
            return new GraphDataBoundariesInOver(in);
        }

        public GraphDataBoundariesInOver[] newArray(int size) {
            return (new GraphDataBoundariesInOver[size]);
        }

    }
            ;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    /**
     * Returns the field itself, not a copy, so changes the caller makes to the list change this
     * object.
     */
    public List<String> getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(List<String> bowlerName) {
        this.bowlerName = bowlerName;
    }

    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    public List<OverDataHighestRun> getOverData() {
        return overData;
    }

    public void setOverData(List<OverDataHighestRun> overData) {
        this.overData = overData;
    }

}
