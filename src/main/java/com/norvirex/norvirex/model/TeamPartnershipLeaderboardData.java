/*
 * Describes one batting partnership in a leaderboard: the pair's combined runs, balls and overs,
 * each partner's name, photo, runs and balls, and the is_broken and for_wicket values. Both
 * constructors first set non-null defaults (0, 0.0 or an empty string). The Parcel constructor
 * then overwrites each one with values read in the order writeToParcel writes them, so after
 * unparcelling a field can still be null if null was written. The nested CREATOR rebuilds
 * instances, and Kotlin's Intrinsics checks reject a null parcel or destination.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamPartnershipLeaderboardData implements Parcelable {
    /**
     * Built with a null marker through CREATOR's public constructor, which only forwards to the
     * private one. Android looks this field up by the name CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("match_id")
    private Integer matchId;

    /**
     * balls and runs are the partnership totals, kept apart from the per-player counts below.
     * Nothing here checks that the player figures add up to them.
     */
    @Expose
    @SerializedName("balls")
    private Integer balls;

    @Expose
    @SerializedName("runs")
    private Integer runs;

    /**
     * overs is a Double, unlike the Integer counts. writeValue tags it as a double, so it reads
     * back as a Double.
     */
    @Expose
    @SerializedName("overs")
    private Double overs;

    @Expose
    @SerializedName("player_a_name")
    private String playerAName;

    @Expose
    @SerializedName("player_a_profile_photo")
    private String playerAProfilePhoto;

    @Expose
    @SerializedName("player_a_runs")
    private Integer playerARuns;

    @Expose
    @SerializedName("player_a_balls")
    private Integer playerABalls;

    @Expose
    @SerializedName("player_b_name")
    private String playerBName;

    @Expose
    @SerializedName("player_b_profile_photo")
    private String playerBProfilePhoto;

    @Expose
    @SerializedName("player_b_runs")
    private Integer playerBRuns;

    @Expose
    @SerializedName("player_b_balls")
    private Integer playerBBalls;

    /**
     * An Integer kept exactly as received; its getter is isBroken() and its setter is setBroken(),
     * and no value range is enforced.
     */
    @Expose
    @SerializedName("is_broken")
    private Integer isBroken;

    /**
     * for_wicket arrives as a String, not a number.
     */
    @Expose
    @SerializedName("for_wicket")
    private String forWicket;

    /**
     * The class shares the name CREATOR with the public static field that holds its instance,
     * which is the field Android looks for.
     */
    public static final class CREATOR implements Parcelable.Creator<TeamPartnershipLeaderboardData> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public TeamPartnershipLeaderboardData createFromParcel(Parcel parcel) {
            // Throws at once if a null parcel is passed, before the constructor runs.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TeamPartnershipLeaderboardData(parcel);
        }

        @Override
        public TeamPartnershipLeaderboardData[] newArray(int i) {
            return new TeamPartnershipLeaderboardData[i];
        }
    }

    /**
     * Each default set below is replaced by the read of the same field that follows. A null
     * written for a field therefore comes back as null, not as its default.
     */
    public TeamPartnershipLeaderboardData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.matchId = 0;
        this.balls = 0;
        this.runs = 0;
        this.overs = Double.valueOf(0.0d);
        this.playerAName = "";
        this.playerAProfilePhoto = "";
        this.playerARuns = 0;
        this.playerABalls = 0;
        this.playerBName = "";
        this.playerBProfilePhoto = "";
        this.playerBRuns = 0;
        this.playerBBalls = 0;
        this.isBroken = 0;
        this.forWicket = "";
        // Reads match writeToParcel one for one: matchId, balls, runs, overs, then player A's four
        // fields, player B's four, isBroken and forWicket.
        this.matchId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.balls = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.runs = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        // The Double cast matches the Double written for overs; casting this slot to Integer would
        // throw ClassCastException.
        this.overs = (Double) parcel.readValue(Double.TYPE.getClassLoader());
        this.playerAName = (String) parcel.readValue(String.class.getClassLoader());
        this.playerAProfilePhoto = (String) parcel.readValue(String.class.getClassLoader());
        this.playerARuns = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerABalls = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerBName = (String) parcel.readValue(String.class.getClassLoader());
        this.playerBProfilePhoto = (String) parcel.readValue(String.class.getClassLoader());
        this.playerBRuns = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerBBalls = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isBroken = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.forWicket = (String) parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Accessors return and store boxed values unchanged, so a setter given null replaces the
     * non-null default.
     */
    public final Integer getBalls() {
        return this.balls;
    }

    public final String getForWicket() {
        return this.forWicket;
    }

    public final Integer getMatchId() {
        return this.matchId;
    }

    public final Double getOvers() {
        return this.overs;
    }

    public final Integer getPlayerABalls() {
        return this.playerABalls;
    }

    public final String getPlayerAName() {
        return this.playerAName;
    }

    public final String getPlayerAProfilePhoto() {
        return this.playerAProfilePhoto;
    }

    public final Integer getPlayerARuns() {
        return this.playerARuns;
    }

    public final Integer getPlayerBBalls() {
        return this.playerBBalls;
    }

    public final String getPlayerBName() {
        return this.playerBName;
    }

    public final String getPlayerBProfilePhoto() {
        return this.playerBProfilePhoto;
    }

    public final Integer getPlayerBRuns() {
        return this.playerBRuns;
    }

    public final Integer getRuns() {
        return this.runs;
    }

    public final Integer isBroken() {
        return this.isBroken;
    }

    public final void setBalls(Integer num) {
        this.balls = num;
    }

    public final void setBroken(Integer num) {
        this.isBroken = num;
    }

    public final void setForWicket(String str) {
        this.forWicket = str;
    }

    public final void setMatchId(Integer num) {
        this.matchId = num;
    }

    public final void setOvers(Double d) {
        this.overs = d;
    }

    public final void setPlayerABalls(Integer num) {
        this.playerABalls = num;
    }

    public final void setPlayerAName(String str) {
        this.playerAName = str;
    }

    public final void setPlayerAProfilePhoto(String str) {
        this.playerAProfilePhoto = str;
    }

    public final void setPlayerARuns(Integer num) {
        this.playerARuns = num;
    }

    public final void setPlayerBBalls(Integer num) {
        this.playerBBalls = num;
    }

    public final void setPlayerBName(String str) {
        this.playerBName = str;
    }

    public final void setPlayerBProfilePhoto(String str) {
        this.playerBProfilePhoto = str;
    }

    public final void setPlayerBRuns(Integer num) {
        this.playerBRuns = num;
    }

    public final void setRuns(Integer num) {
        this.runs = num;
    }

    /**
     * Gson uses a no-arg constructor when one exists, so JSON that omits a key leaves that field
     * at 0, 0.0 or an empty string instead of null.
     */
    public TeamPartnershipLeaderboardData() {
        this.matchId = 0;
        this.balls = 0;
        this.runs = 0;
        this.overs = Double.valueOf(0.0d);
        this.playerAName = "";
        this.playerAProfilePhoto = "";
        this.playerARuns = 0;
        this.playerABalls = 0;
        this.playerBName = "";
        this.playerBProfilePhoto = "";
        this.playerBRuns = 0;
        this.playerBBalls = 0;
        this.isBroken = 0;
        this.forWicket = "";
    }

    /**
     * Throws immediately on a null destination, before anything is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Fourteen writeValue calls, one per field, each tagging its type. The constructor's
        // fourteen reads must stay in this exact order.
        dest.writeValue(this.matchId);
        dest.writeValue(this.balls);
        dest.writeValue(this.runs);
        dest.writeValue(this.overs);
        dest.writeValue(this.playerAName);
        dest.writeValue(this.playerAProfilePhoto);
        dest.writeValue(this.playerARuns);
        dest.writeValue(this.playerABalls);
        dest.writeValue(this.playerBName);
        dest.writeValue(this.playerBProfilePhoto);
        dest.writeValue(this.playerBRuns);
        dest.writeValue(this.playerBBalls);
        dest.writeValue(this.isBroken);
        dest.writeValue(this.forWicket);
    }
}
