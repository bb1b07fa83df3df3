/*
 * Holds one bowling line for a team in an innings (overs, maidens, runs, wickets and economy) as
 * Gson maps it from JSON, and lets it be passed between Android components as a Parcel. Gson fills
 * the fields through the no-argument constructor and the @SerializedName keys. writeToParcel and
 * the Parcel constructor must move the six values in the same order: inning, overs, maidens, runs,
 * wickets, economy.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamBowling implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel hands the
     * Parcel to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public final static Creator<TeamBowling> CREATOR = new Creator<TeamBowling>() {


        public TeamBowling createFromParcel(Parcel in) {
            return new TeamBowling(in);
        }

        public TeamBowling[] newArray(int size) {
            return (new TeamBowling[size]);
        }

    };
    /**
     * Each key below is the JSON name Gson reads and writes for the field; the numbers are boxed,
     * so a key missing from the response leaves the field null instead of 0.
     */
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("maidens")
    @Expose
    private Integer maidens;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("wickets")
    @Expose
    private Integer wickets;
    @SerializedName("economy")
    @Expose
    private String economy;

    public TeamBowling() {
    }

    /**
     * readValue restores the type tag written by writeValue, so a field that was null comes back
     * null. Changing this order without changing writeToParcel shifts every later value into the
     * wrong field, and a String read where an Integer is expected fails the cast.
     */
    public TeamBowling(Parcel in) {
        this.inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.overs = ((String) in.readValue((String.class.getClassLoader())));
        this.maidens = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.runs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.wickets = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.economy = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * @return The inning
     */
    public Integer getInning() {
        return inning;
    }

    /**
     * @param inning The inning
     */
    public void setInning(Integer inning) {
        this.inning = inning;
    }

    /**
     * @return The overs
     */
    public String getOvers() {
        return overs;
    }

    /**
     * @param overs The overs
     */
    public void setOvers(String overs) {
        this.overs = overs;
    }

    /**
     * @return The maidens
     */
    public Integer getMaidens() {
        return maidens;
    }

    /**
     * @param maidens The maidens
     */
    public void setMaidens(Integer maidens) {
        this.maidens = maidens;
    }

    /**
     * @return The runs
     */
    public Integer getRuns() {
        return runs;
    }

    /**
     * @param runs The runs
     */
    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    /**
     * @return The wickets
     */
    public Integer getWickets() {
        return wickets;
    }

    /**
     * @param wickets The wickets
     */
    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    /**
     * @return The economy
     */
    public String getEconomy() {
        return economy;
    }

    /**
     * @param economy The economy
     */
    public void setEconomy(String economy) {
        this.economy = economy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used rather than writeInt or writeString so that null boxed fields survive
        // the round trip; the order must match the Parcel constructor.
        dest.writeValue(inning);
        dest.writeValue(overs);
        dest.writeValue(maidens);
        dest.writeValue(runs);
        dest.writeValue(wickets);
        dest.writeValue(economy);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

}
