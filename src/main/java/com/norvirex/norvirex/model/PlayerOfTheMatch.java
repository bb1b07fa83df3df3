/*
 * Holds one match's highlighted player with the team, opposing team, ground, tournament and time,
 * plus that player's batting and bowling rows. Gson fills it from JSON, and it moves between
 * components as a Parcelable. The twelve scalar fields go through writeValue and readValue, and
 * the two lists go last through writeList and readList. The constructor and writeToParcel must
 * keep the same order. Nothing is computed here: dates, overs and the out flag are stored as
 * received.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayerOfTheMatch implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("match_id")
    private Integer matchId;
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("opposite_team_name")
    private String oppositeTeamName;
    @Expose
    @SerializedName("ground_name")
    private String groundName;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("total_overs")
    private Integer totalOvers;
    /**
     * Stored as an Integer rather than a boolean; this class gives its values no meaning and
     * leaves them to callers.
     */
    @Expose
    @SerializedName("is_out")
    private Integer isOut;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * Stays null when built with the no-argument constructor or when the JSON has no batting key.
     * After a Parcel round trip it is always a list, because the Parcel constructor creates one.
     */
    @Expose
    @SerializedName("batting")
    private List<TeamBatting> batting = null;
    @Expose
    @SerializedName("bowling")
    private List<TeamBowling> bowling = null;

    public PlayerOfTheMatch() {
    }

    /**
     * The order of reads mirrors writeToParcel, with the twelve scalars first and then batting and
     * bowling. The lists are restored with the TeamBatting and TeamBowling class loaders.
     */
    public PlayerOfTheMatch(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        playerName = (String) in.readValue(String.class.getClassLoader());
        teamName = (String) in.readValue(String.class.getClassLoader());
        oppositeTeamName = (String) in.readValue(String.class.getClassLoader());
        groundName = (String) in.readValue(String.class.getClassLoader());
        tournamentName = (String) in.readValue(String.class.getClassLoader());
        matchDateTime = (String) in.readValue(String.class.getClassLoader());
        totalOvers = (Integer) in.readValue(Integer.class.getClassLoader());
        isOut = (Integer) in.readValue(Integer.class.getClassLoader());
        profilePhoto = (String) in.readValue(String.class.getClassLoader());
        // readList adds elements into the list it is given, so a fresh ArrayList must be assigned
        // first; passing the null field would throw.
        batting = new ArrayList<>();
        in.readList(batting, TeamBatting.class.getClassLoader());
        bowling = new ArrayList<>();
        in.readList(bowling, TeamBowling.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up by name; createFromParcel passes the Parcel to
     * the Parcel constructor.
     */
    public static final Creator<PlayerOfTheMatch> CREATOR = new Creator<PlayerOfTheMatch>() {
        @Override
        public PlayerOfTheMatch createFromParcel(Parcel in) {
            return new PlayerOfTheMatch(in);
        }

        @Override
        public PlayerOfTheMatch[] newArray(int size) {
            return new PlayerOfTheMatch[size];
        }
    };

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object, and the
     * result may be null as noted on the field.
     */
    public List<TeamBatting> getBatting() {
        return batting;
    }

    public List<TeamBowling> getBowling() {
        return bowling;
    }

    public String getGroundName() {
        return groundName;
    }

    public Integer getIsOut() {
        return isOut;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public String getName() {
        return name;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getTeamName() {
        return teamName;
    }

    public Integer getTotalOvers() {
        return totalOvers;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    /**
     * Keeps the caller's list by reference, and null is accepted.
     */
    public void setBatting(List<TeamBatting> batting) {
        this.batting = batting;
    }

    public void setBowling(List<TeamBowling> bowling) {
        this.bowling = bowling;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalOvers(Integer totalOvers) {
        this.totalOvers = totalOvers;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList writes each element with writeValue, so every TeamBatting and TeamBowling item
     * must be a type the Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(matchId);
        dest.writeValue(playerId);
        dest.writeValue(playerName);
        dest.writeValue(teamName);
        dest.writeValue(oppositeTeamName);
        dest.writeValue(groundName);
        dest.writeValue(tournamentName);
        dest.writeValue(matchDateTime);
        dest.writeValue(totalOvers);
        dest.writeValue(isOut);
        dest.writeValue(profilePhoto);
        dest.writeList(batting);
        dest.writeList(bowling);
    }
}
