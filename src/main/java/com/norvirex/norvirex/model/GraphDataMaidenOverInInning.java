/*
 * Holds one over in a team innings together with two lists of names, filled by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * the fields in the order teamId, inning, over, batsmenList, bowlersList.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GraphDataMaidenOverInInning implements Parcelable {

    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * Stored as a boxed Integer, so it is null when the key is absent, and comparing it with an
     * int then throws on unboxing.
     */
    @SerializedName("over")
    @Expose
    private Integer over;
    /**
     * Both lists stay null until Gson finds the key or a setter is called.
     */
    @SerializedName("batsmen_list")
    @Expose
    private List<String> batsmenList = null;
    @SerializedName("bowlers_list")
    @Expose
    private List<String> bowlersList = null;

    /**
     * A list written as null is read back as an empty list, because readList adds only the
     * elements it finds. After a round trip, both list getters return a non-null list.
     */
    public GraphDataMaidenOverInInning(Parcel in) {
        teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        over = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.batsmenList = new ArrayList<>();
        in.readList(this.batsmenList, (String.class.getClassLoader()));
        this.bowlersList = new ArrayList<>();
        in.readList(this.bowlersList, (String.class.getClassLoader()));
    }

    public GraphDataMaidenOverInInning() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(over);
        // writeList writes the size and then each element through writeValue, so the two lists
        // must be written in the same order the constructor reads them.
        dest.writeList(batsmenList);
        dest.writeList(bowlersList);
    }

    public final static Parcelable.Creator<GraphDataMaidenOverInInning> CREATOR = new Creator<GraphDataMaidenOverInInning>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataMaidenOverInInning createFromParcel(Parcel in) {
            return new GraphDataMaidenOverInInning(in);
        }

        public GraphDataMaidenOverInInning[] newArray(int size) {
            return (new GraphDataMaidenOverInInning[size]);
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

    public Integer getOver() {
        return over;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object and whatever it
     * writes to a Parcel later.
     */
    public List<String> getBatsmenList() {
        return batsmenList;
    }

    public void setBatsmenList(List<String> batsmenList) {
        this.batsmenList = batsmenList;
    }

    public List<String> getBowlersList() {
        return bowlersList;
    }

    public void setBowlersList(List<String> bowlersList) {
        this.bowlersList = bowlersList;
    }

}
