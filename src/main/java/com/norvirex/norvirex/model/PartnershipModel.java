/*
 * Holds one batting-pair record read from JSON. Each field carries a Gson @SerializedName key, so
 * a Gson parse fills it from snake_case keys such as "player_a_runs", while the JSONObject
 * constructor sets only the first player's name. All numeric fields are boxed Integer, so an
 * absent key leaves null rather than zero, and callers must check before unboxing. Getters and
 * setters read and write the fields directly with no validation, so the totals are stored as sent,
 * not computed from the two players' figures.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PartnershipModel {

    @Expose
    @SerializedName("inning")
    private Integer inning;

    /**
     * Logo and team name are plain strings copied straight from the payload, with no format check
     * here.
     */
    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("match_id")
    private Integer matchId;

    /**
     * Player A and player B each have four count fields (balls, runs, score balls and score runs)
     * under parallel keys that differ only in the a or b letter, so a mapping change for one
     * player usually needs the matching change for the other.
     */
    @Expose
    @SerializedName("player_a_balls")
    private Integer playerABalls;

    @Expose
    @SerializedName("player_a_id")
    private Integer playerAId;

    @Expose
    @SerializedName("player_a_name")
    private String playerAName;

    @Expose
    @SerializedName("player_a_runs")
    private Integer playerARuns;

    @Expose
    @SerializedName("player_a_score_balls")
    private Integer playerAScoreBalls;

    @Expose
    @SerializedName("player_a_score_runs")
    private Integer playerAScoreRuns;

    @Expose
    @SerializedName("player_b_balls")
    private Integer playerBBalls;

    @Expose
    @SerializedName("player_b_id")
    private Integer playerBId;

    @Expose
    @SerializedName("player_b_name")
    private String playerBName;

    @Expose
    @SerializedName("player_b_runs")
    private Integer playerBRuns;

    @Expose
    @SerializedName("player_b_score_balls")
    private Integer playerBScoreBalls;

    @Expose
    @SerializedName("player_b_score_runs")
    private Integer playerBScoreRuns;

    @Expose
    @SerializedName("profile_a_photo")
    private String profileAPhoto;

    @Expose
    @SerializedName("profile_b_photo")
    private String profileBPhoto;

    @Expose
    @SerializedName("team_id")
    private Integer teamId;

    @Expose
    @SerializedName("team_name")
    private String teamName;

    /**
     * The two totals come from their own keys, and nothing here ties them to the player fields. A
     * payload with player runs of 30 and 12 may still carry any total_runs value.
     */
    @Expose
    @SerializedName("total_balls")
    private Integer totalBalls;

    @Expose
    @SerializedName("total_runs")
    private Integer totalRuns;

    /**
     * Only the "name" key is read, and it goes into playerAName. optString returns an empty string
     * rather than null for a missing key, so after this constructor playerAName is non-null while
     * every other field stays null. The Intrinsics check throws a NullPointerException if the
     * object passed in is null.
     */
    public PartnershipModel(JSONObject JSONObject) {
        Intrinsics.checkNotNullParameter(JSONObject, "JSONObject");
        playerAName = JSONObject.optString("name");
    }

    /**
     * Each getter hands back the boxed field as stored, so a value never set by the payload or a
     * setter comes back as null.
     */
    public final Integer getInning() {
        return inning;
    }

    public final String getLogo() {
        return logo;
    }

    public final Integer getMatchId() {
        return matchId;
    }

    public final Integer getPlayerABalls() {
        return playerABalls;
    }

    public final Integer getPlayerAId() {
        return playerAId;
    }

    public final String getPlayerAName() {
        return playerAName;
    }

    public final Integer getPlayerARuns() {
        return playerARuns;
    }

    public final Integer getPlayerAScoreBalls() {
        return playerAScoreBalls;
    }

    public final Integer getPlayerAScoreRuns() {
        return playerAScoreRuns;
    }

    public final Integer getPlayerBBalls() {
        return playerBBalls;
    }

    public final Integer getPlayerBId() {
        return playerBId;
    }

    public final String getPlayerBName() {
        return playerBName;
    }

    public final Integer getPlayerBRuns() {
        return playerBRuns;
    }

    public final Integer getPlayerBScoreBalls() {
        return playerBScoreBalls;
    }

    public final Integer getPlayerBScoreRuns() {
        return playerBScoreRuns;
    }

    public final String getProfileAPhoto() {
        return profileAPhoto;
    }

    public final String getProfileBPhoto() {
        return profileBPhoto;
    }

    public final Integer getTeamId() {
        return teamId;
    }

    public final String getTeamName() {
        return teamName;
    }

    public final Integer getTotalBalls() {
        return totalBalls;
    }

    public final Integer getTotalRuns() {
        return totalRuns;
    }

    /**
     * Each setter replaces one field and accepts null, which is how a field can be cleared again.
     */
    public final void setInning(Integer inning) {
        this.inning = inning;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final void setPlayerABalls(Integer playerABalls) {
        this.playerABalls = playerABalls;
    }

    public final void setPlayerAId(Integer playerAId) {
        this.playerAId = playerAId;
    }

    public final void setPlayerAName(String playerAName) {
        this.playerAName = playerAName;
    }

    public final void setPlayerARuns(Integer playerARuns) {
        this.playerARuns = playerARuns;
    }

    public final void setPlayerAScoreBalls(Integer playerAScoreBalls) {
        this.playerAScoreBalls = playerAScoreBalls;
    }

    public final void setPlayerAScoreRuns(Integer playerAScoreRuns) {
        this.playerAScoreRuns = playerAScoreRuns;
    }

    public final void setPlayerBBalls(Integer playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public final void setPlayerBId(Integer playerBId) {
        this.playerBId = playerBId;
    }

    public final void setPlayerBName(String playerBName) {
        this.playerBName = playerBName;
    }

    public final void setPlayerBRuns(Integer playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public final void setPlayerBScoreBalls(Integer playerBScoreBalls) {
        this.playerBScoreBalls = playerBScoreBalls;
    }

    public final void setPlayerBScoreRuns(Integer playerBScoreRuns) {
        this.playerBScoreRuns = playerBScoreRuns;
    }

    public final void setProfileAPhoto(String profileAPhoto) {
        this.profileAPhoto = profileAPhoto;
    }

    public final void setProfileBPhoto(String profileBPhoto) {
        this.profileBPhoto = profileBPhoto;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setTotalBalls(Integer totalBalls) {
        this.totalBalls = totalBalls;
    }

    public final void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

}
