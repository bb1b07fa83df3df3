/*
 * Holds one batting partnership record that Gson reads from JSON, with each field bound to the
 * snake_case key in its @SerializedName. The record is passed between Android components as a
 * Parcelable. Both constructors first give every field a default, and Gson uses the no-arg
 * constructor, so keys missing from the JSON keep those defaults. writeToParcel and the Parcel
 * constructor move all 21 fields as tagged values in one fixed order. The nested CREATOR is what
 * the platform calls to rebuild instances.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TopFivePartnership implements Parcelable {
    /**
     * Android finds the rebuild entry point through a static field named exactly CREATOR. The
     * nested class of the same name has a private constructor, so this field holds its only
     * instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("player_a_id")
    private Integer playerAId;

    @Expose
    @SerializedName("player_b_id")
    private Integer playerBId;

    @Expose
    @SerializedName("player_a_runs")
    private Integer playerARuns;

    @Expose
    @SerializedName("player_b_runs")
    private Integer playerBRuns;

    @Expose
    @SerializedName("player_a_balls")
    private Integer playerABalls;

    @Expose
    @SerializedName("total_runs")
    private Integer totalRuns;

    @Expose
    @SerializedName("total_balls")
    private Integer totalBalls;

    /**
     * The Parcel order follows this declaration order, not the pairing of the names, so
     * playerBBalls travels eighth, after totalRuns and totalBalls, rather than next to
     * playerABalls.
     */
    @Expose
    @SerializedName("player_b_balls")
    private Integer playerBBalls;

    @Expose
    @SerializedName("player_a_name")
    private String playerAName;

    @Expose
    @SerializedName("player_b_name")
    private String playerBName;

    @Expose
    @SerializedName("match_id")
    private Integer matchId;

    @Expose
    @SerializedName("match_overs")
    private Integer matchOvers;

    @Expose
    @SerializedName("extras")
    private Integer extras;

    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;

    @Expose
    @SerializedName("team_a_name")
    private String teamAName;

    @Expose
    @SerializedName("team_b_name")
    private String teamBName;

    @Expose
    @SerializedName("team_a_id")
    private Integer teamAId;

    @Expose
    @SerializedName("team_b_id")
    private Integer teamBId;

    @Expose
    @SerializedName("squad_player_a_team_id")
    private Integer squadPlayerATeamId;

    @Expose
    @SerializedName("squad_player_b_team_id")
    private Integer squadPlayerBTeamId;

    @Expose
    @SerializedName("highlight_team")
    private String highlightTeam;

    public final Integer getExtras() {
        return this.extras;
    }

    public final String getHighlightTeam() {
        return this.highlightTeam;
    }

    public final String getMatchDateTime() {
        return this.matchDateTime;
    }

    public final Integer getMatchId() {
        return this.matchId;
    }

    public final Integer getMatchOvers() {
        return this.matchOvers;
    }

    public final Integer getPlayerABalls() {
        return this.playerABalls;
    }

    public final Integer getPlayerAId() {
        return this.playerAId;
    }

    public final String getPlayerAName() {
        return this.playerAName;
    }

    public final Integer getPlayerARuns() {
        return this.playerARuns;
    }

    public final Integer getPlayerBBalls() {
        return this.playerBBalls;
    }

    public final Integer getPlayerBId() {
        return this.playerBId;
    }

    public final String getPlayerBName() {
        return this.playerBName;
    }

    public final Integer getPlayerBRuns() {
        return this.playerBRuns;
    }

    public final Integer getSquadPlayerATeamId() {
        return this.squadPlayerATeamId;
    }

    public final Integer getSquadPlayerBTeamId() {
        return this.squadPlayerBTeamId;
    }

    public final Integer getTeamAId() {
        return this.teamAId;
    }

    public final String getTeamAName() {
        return this.teamAName;
    }

    public final Integer getTeamBId() {
        return this.teamBId;
    }

    public final String getTeamBName() {
        return this.teamBName;
    }

    public final Integer getTotalBalls() {
        return this.totalBalls;
    }

    public final Integer getTotalRuns() {
        return this.totalRuns;
    }

    public final void setExtras(Integer num) {
        this.extras = num;
    }

    public final void setHighlightTeam(String str) {
        this.highlightTeam = str;
    }

    public final void setMatchDateTime(String str) {
        this.matchDateTime = str;
    }

    public final void setMatchId(Integer num) {
        this.matchId = num;
    }

    public final void setMatchOvers(Integer num) {
        this.matchOvers = num;
    }

    public final void setPlayerABalls(Integer num) {
        this.playerABalls = num;
    }

    public final void setPlayerAId(Integer num) {
        this.playerAId = num;
    }

    public final void setPlayerAName(String str) {
        this.playerAName = str;
    }

    public final void setPlayerARuns(Integer num) {
        this.playerARuns = num;
    }

    public final void setPlayerBBalls(Integer num) {
        this.playerBBalls = num;
    }

    public final void setPlayerBId(Integer num) {
        this.playerBId = num;
    }

    public final void setPlayerBName(String str) {
        this.playerBName = str;
    }

    public final void setPlayerBRuns(Integer num) {
        this.playerBRuns = num;
    }

    public final void setSquadPlayerATeamId(Integer num) {
        this.squadPlayerATeamId = num;
    }

    public final void setSquadPlayerBTeamId(Integer num) {
        this.squadPlayerBTeamId = num;
    }

    public final void setTeamAId(Integer num) {
        this.teamAId = num;
    }

    public final void setTeamAName(String str) {
        this.teamAName = str;
    }

    public final void setTeamBId(Integer num) {
        this.teamBId = num;
    }

    public final void setTeamBName(String str) {
        this.teamBName = str;
    }

    public final void setTotalBalls(Integer num) {
        this.totalBalls = num;
    }

    public final void setTotalRuns(Integer num) {
        this.totalRuns = num;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Player ids and the match id default to -1, while team ids and squad team ids default to 0. A
     * never-set player or match id can therefore be told apart from a real one, but a never-set
     * team id reads as 0. Runs, balls, overs and extras start at 0, and every String starts empty
     * rather than null.
     */
    public TopFivePartnership() {
        // valueOf holds -1 and valueOf2 holds 0. Each boxed object is shared by many fields, which
        // is harmless because Integer is immutable.
        Integer valueOf = -1;
        Integer valueOf2 = 0;
        this.playerAId = valueOf;
        this.playerBId = valueOf;
        this.playerARuns = valueOf2;
        this.playerBRuns = valueOf2;
        this.playerABalls = valueOf2;
        this.totalRuns = valueOf2;
        this.totalBalls = valueOf2;
        this.playerBBalls = valueOf2;
        this.playerAName = "";
        this.playerBName = "";
        this.matchId = valueOf;
        this.matchOvers = valueOf2;
        this.extras = valueOf2;
        this.matchDateTime = "";
        this.teamAName = "";
        this.teamBName = "";
        this.teamAId = valueOf2;
        this.teamBId = valueOf2;
        this.squadPlayerATeamId = valueOf2;
        this.squadPlayerBTeamId = valueOf2;
        this.highlightTeam = "";
    }

    /**
     * The defaults are written first but every one is then overwritten from the parcel, so none of
     * them survives a round trip. For example, if playerAName was null when writeToParcel ran,
     * writeValue stores a null marker, readValue returns null, and getPlayerAName gives null
     * rather than "".
     */
    public TopFivePartnership(Parcel parcel) {
        Integer valueOf = -1;
        Integer valueOf2 = 0;
        this.playerAId = valueOf;
        this.playerBId = valueOf;
        this.playerARuns = valueOf2;
        this.playerBRuns = valueOf2;
        this.playerABalls = valueOf2;
        this.totalRuns = valueOf2;
        this.totalBalls = valueOf2;
        this.playerBBalls = valueOf2;
        this.playerAName = "";
        this.playerBName = "";
        this.matchId = valueOf;
        this.matchOvers = valueOf2;
        this.extras = valueOf2;
        this.matchDateTime = "";
        this.teamAName = "";
        this.teamBName = "";
        this.teamAId = valueOf2;
        this.teamBId = valueOf2;
        this.squadPlayerATeamId = valueOf2;
        this.squadPlayerBTeamId = valueOf2;
        this.highlightTeam = "";
        // Reads must follow the write order exactly. readValue reads a type tag and then the
        // value, so swapping two Integer reads silently swaps their data, while reading where a
        // String was written fails at the Integer cast with ClassCastException. Integer.TYPE is
        // the primitive int class, whose loader is null. For Integer and String values the type
        // tag alone decides how the value is decoded, so the loader does not matter here.
        this.playerAId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerBId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerARuns = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerBRuns = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerABalls = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalRuns = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalBalls = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerBBalls = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerAName = (String) parcel.readValue(String.class.getClassLoader());
        this.playerBName = (String) parcel.readValue(String.class.getClassLoader());
        this.matchId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.matchOvers = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.extras = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.matchDateTime = (String) parcel.readValue(String.class.getClassLoader());
        this.teamAName = (String) parcel.readValue(String.class.getClassLoader());
        this.teamBName = (String) parcel.readValue(String.class.getClassLoader());
        this.teamAId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamBId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.squadPlayerATeamId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.squadPlayerBTeamId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.highlightTeam = (String) parcel.readValue(String.class.getClassLoader());
    }

    /**
     * Writes the fields in declaration order, with a type tag before each value, so null fields
     * are allowed. The flags argument i goes unused because nothing written here is a nested
     * Parcelable. Adding a field means adding it at the same position here and in the Parcel
     * constructor, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.playerAId);
        parcel.writeValue(this.playerBId);
        parcel.writeValue(this.playerARuns);
        parcel.writeValue(this.playerBRuns);
        parcel.writeValue(this.playerABalls);
        parcel.writeValue(this.totalRuns);
        parcel.writeValue(this.totalBalls);
        parcel.writeValue(this.playerBBalls);
        parcel.writeValue(this.playerAName);
        parcel.writeValue(this.playerBName);
        parcel.writeValue(this.matchId);
        parcel.writeValue(this.matchOvers);
        parcel.writeValue(this.extras);
        parcel.writeValue(this.matchDateTime);
        parcel.writeValue(this.teamAName);
        parcel.writeValue(this.teamBName);
        parcel.writeValue(this.teamAId);
        parcel.writeValue(this.teamBId);
        parcel.writeValue(this.squadPlayerATeamId);
        parcel.writeValue(this.squadPlayerBTeamId);
        parcel.writeValue(this.highlightTeam);
    }

    public static final class CREATOR implements Parcelable.Creator<TopFivePartnership> {
        private CREATOR() {}

        @Override
        public TopFivePartnership createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which consumes exactly the 21 values that
            // writeToParcel produced.
            return new TopFivePartnership(parcel);
        }

        /**
         * Returns an array with every slot null; the platform fills the slots itself.
         */
        @Override
        public TopFivePartnership[] newArray(int size) {
            return new TopFivePartnership[size];
        }
    }
}
