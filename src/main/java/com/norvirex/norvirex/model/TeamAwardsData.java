/*
 * Describes one award entry for a team: the two team ids, the winning team id, tournament and
 * match details, winner and runner-up flags, and like and share data for a linked news feed item.
 * Gson fills it from JSON through the @SerializedName keys, and @Expose marks each field for Gson
 * instances that handle only exposed fields. The no-arg constructor sets 0 or "" defaults.
 * writeToParcel and the Parcel constructor move all fourteen fields with writeValue/readValue in
 * one shared order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TeamAwardsData implements Parcelable {
    /**
     * Holds the only instance of the nested CREATOR class, which Android finds by this field name.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("team_a_id")
    private Integer teamA ;
    @Expose
    @SerializedName("team_b_id")
    private Integer teamB ;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    @Expose
    @SerializedName("won_team_id")
    private Integer wonTeamId ;
    @Expose
    @SerializedName("ball_type")
    private String ballType;
    @Expose
    @SerializedName("overs")
    private String over;
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("match_info")
    private String matchInfo;
    /**
     * is_runner_up, is_winner and is_liked_by_user are stored as Integer flags, not booleans.
     */
    @Expose
    @SerializedName("is_runner_up")
    private Integer isRunnerUp ;
    @Expose
    @SerializedName("is_winner")
    private Integer isWinner ;
    @Expose
    @SerializedName("news_feed_id")
    private String newsFeedId;
    @Expose
    @SerializedName("total_likes")
    private Integer totalLikes ;
    @Expose
        @SerializedName("is_liked_by_user")
    private Integer isLikedByUser ;
    @Expose
    @SerializedName("share_message")
    private String shareMessage;

   public TeamAwardsData()
    {
        // Defaults let fields whose keys are missing from the JSON read as 0 or "" instead of
        // null.
        teamA = 0;
        teamB = 0;
        tournamentName = "";
        wonTeamId = 0;
        ballType = "";
        over = "";
        matchDateTime = "";
        matchInfo = "";
        isRunnerUp = 0;
        isWinner = 0;
        newsFeedId = "";
        totalLikes = 0;
        isLikedByUser = 0;
        shareMessage = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel parcel,int i) {
        // Strings also go through writeValue, which prefixes each value with a type tag so that
        // nulls survive; the reader must therefore use readValue for every field, not readString
        // or readInt.
        parcel.writeValue(this.teamA);
        parcel.writeValue(this.teamB);
        parcel.writeValue(this.tournamentName);
        parcel.writeValue(this.wonTeamId);
        parcel.writeValue(this.ballType);
        parcel.writeValue(this.over);
        parcel.writeValue(this.matchDateTime);
        parcel.writeValue(this.matchInfo);
        parcel.writeValue(this.isRunnerUp);
        parcel.writeValue(this.isWinner);
        parcel.writeValue(this.newsFeedId);
        parcel.writeValue(this.totalLikes);
        parcel.writeValue(this.isLikedByUser);
        parcel.writeValue(this.shareMessage);
    }

    public final String getBallType() {
        return this.ballType;
    }

    public final String getMatchDateTime() {
        return this.matchDateTime;
    }

    public final String getMatchInfo() {
        return this.matchInfo;
    }

    public final String getNewsFeedId() {
        return this.newsFeedId;
    }

    public final String getOver() {
        return this.over;
    }

    public final String getShareMessage() {
        return this.shareMessage;
    }

    public final Integer getTeamA() {
        return this.teamA;
    }

    public final Integer getTeamB() {
        return this.teamB;
    }

    public final Integer getTotalLikes() {
        return this.totalLikes;
    }

    public final String getTournamentName() {
        return this.tournamentName;
    }

    public final Integer getWonTeamId() {
        return this.wonTeamId;
    }

    /**
     * Getters named is... return the raw Integer flag, not a boolean, so callers must test the
     * number themselves.
     */
    public final Integer isLikedByUser() {
        return this.isLikedByUser;
    }

    public final Integer isRunnerUp() {
        return this.isRunnerUp;
    }

    public final Integer isWinner() {
        return this.isWinner;
    }

    public final void setBallType(String ballType) {
        this.ballType = ballType;
    }

    /**
     * The setter names drop the "is" prefix (setLikedByUser, setRunnerUp, setWinner), while the
     * matching getters keep it.
     */
    public final void setLikedByUser(Integer isLikedByUser) {
        this.isLikedByUser = isLikedByUser;
    }

    public final void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public final void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public final void setNewsFeedId(String newsFeedId) {
        this.newsFeedId = newsFeedId;
    }

    public final void setOver(String over) {
        this.over = over;
    }

    public final void setRunnerUp(Integer isRunnerUp) {
        this.isRunnerUp = isRunnerUp;
    }

    public final void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public final void setTeamA(Integer teamA) {
        this.teamA = teamA;
    }

    public final void setTeamB(Integer teamB) {
        this.teamB = teamB;
    }

    public final void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    public final void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public final void setWinner(Integer isWinner) {
        this.isWinner = isWinner;
    }

    public final void setWonTeamId(Integer wonTeamId) {
        this.wonTeamId = wonTeamId;
    }

    /**
     * The private constructor leaves the CREATOR field as the sole instance; createFromParcel
     * delegates to TeamAwardsData(Parcel).
     */
    public static final class CREATOR implements Parcelable.Creator<TeamAwardsData> {
        private CREATOR() {
        }

        @Override
        public TeamAwardsData createFromParcel(Parcel parcel) {
            return new TeamAwardsData(parcel);
        }

        @Override
        public TeamAwardsData[] newArray(int i) {
            return new TeamAwardsData[i];
        }
    }

    public TeamAwardsData(Parcel parcel) {
        // this() sets the defaults first, but every field is reassigned from the parcel right
        // after, so the defaults do not remain.
        this();
        // The cast depends on the stored type tag: a null comes back as null, while a value of
        // another type throws ClassCastException here.
        this.teamA = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamB = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.tournamentName = (String) parcel.readValue(String.class.getClassLoader());
        this.wonTeamId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.ballType = (String) parcel.readValue(String.class.getClassLoader());
        this.over = (String) parcel.readValue(String.class.getClassLoader());
        this.matchDateTime = (String) parcel.readValue(String.class.getClassLoader());
        this.matchInfo = (String) parcel.readValue(String.class.getClassLoader());
        this.isRunnerUp = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isWinner = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.newsFeedId = (String) parcel.readValue(String.class.getClassLoader());
        this.totalLikes = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isLikedByUser = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.shareMessage = (String) parcel.readValue(String.class.getClassLoader());
    }
}
