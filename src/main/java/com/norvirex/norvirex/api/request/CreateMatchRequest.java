/*
 * Holds the settings for creating a cricket-style match: the two teams, the venue, the schedule,
 * the over and ball limits, and the tournament placement. Every field is public and mutable. The
 * two constructors fill overlapping but different subsets of the fields. Fields a constructor does
 * not set keep Java defaults: null for strings and 0 for ints. toString renders every field for
 * logging.
 */
package com.norvirex.norvirex.api.request;

public class CreateMatchRequest {

    /**
     * All fields are public, so callers can set or overwrite any value after construction. The
     * constructors perform no validation of ranges or formats.
     */
    public String lang;
    public int matchCategoryId;
    public String matchId;
    public String teamAId;
    public String teamBId;
    public String cityId;
    public String groundId;
    public String groundName;
    /**
     * The date and time is kept as a plain string; nothing here parses it or checks its format.
     */
    public String matchDatetime;
    public String ballType;
    public String pitchType;
    public String matchType;
    public int overs;
    public int matchInning;
    public int oversPerBowler;
    public int ballsPerBowler;
    public int oversPerPair;
    public int balls;
    /**
     * The tournament, round, mapping and group ids are ints, so 0 is what an id looks like when a
     * constructor did not set it.
     */
    public int tournamentId;
    public int roundId;
    public int mappingId;
    public int groupId;
    public int scoringRequestId;
    public int matchSubCategoryId;
    /**
     * Only the second constructor sets isAutoSchedule; after the first constructor it is 0.
     */
    public int isAutoSchedule;

    /**
     * Sets matchId and groupId but leaves mappingId, isAutoSchedule and scoringRequestId at 0.
     * Many neighbouring parameters share a type, such as tournamentId, roundId, groupId,
     * oversPerBowler and balls. A swapped argument therefore still compiles and silently stores
     * values in the wrong fields.
     */
    public CreateMatchRequest(String matchId, String teamAId, String teamBId, String cityId, String groundId, String groundName, String matchDatetime, int overs, String ballType, int matchInning, String matchType, String pitchType, int tournamentId, int roundId, int groupId, int oversPerBowler, int balls, int ballsPerBowler, int oversPerPair, String lang, int matchCategoryId, int matchSubCategoryId) {
        this.matchId = matchId;
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.cityId = cityId;
        this.groundId = groundId;
        this.groundName = groundName;
        this.matchDatetime = matchDatetime;
        this.overs = overs;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.matchType = matchType;
        this.pitchType = pitchType;
        this.tournamentId = tournamentId;
        this.roundId = roundId;
        this.groupId = groupId;
        this.oversPerBowler = oversPerBowler;
        this.balls = balls;
        this.ballsPerBowler = ballsPerBowler;
        this.oversPerPair = oversPerPair;
        this.lang = lang;
        this.matchCategoryId = matchCategoryId;
        this.matchSubCategoryId = matchSubCategoryId;
    }

    /**
     * Has no matchId parameter, so matchId stays null and groupId stays 0. It adds mappingId,
     * isAutoSchedule and scoringRequestId. mappingId sits in the position that groupId holds in
     * the other constructor, so a call written for one constructor can land its ids in different
     * fields.
     */
    public CreateMatchRequest(String teamAId, String teamBId, String cityId, String groundId, String groundName, String matchDatetime, int overs, String ballType, int matchInning, String matchType, String pitchType, int tournamentId, int roundId, int mappingId, int oversPerBowler, int balls, int ballsPerBowler, int oversPerPair, String lang, int isAutoSchedule, int matchCategoryId, int matchSubCategoryId, int scoringRequestId) {
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.cityId = cityId;
        this.groundId = groundId;
        this.groundName = groundName;
        this.matchDatetime = matchDatetime;
        this.overs = overs;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.matchType = matchType;
        this.pitchType = pitchType;
        this.tournamentId = tournamentId;
        this.roundId = roundId;
        this.mappingId = mappingId;
        this.oversPerBowler = oversPerBowler;
        this.balls = balls;
        this.ballsPerBowler = ballsPerBowler;
        this.oversPerPair = oversPerPair;
        this.lang = lang;
        this.matchCategoryId = matchCategoryId;
        this.matchSubCategoryId = matchSubCategoryId;
        this.isAutoSchedule = isAutoSchedule;
        this.scoringRequestId = scoringRequestId;
    }

    @Override
    public String toString() {
        // Lists all 25 fields in an order that differs from their declaration. Strings are wrapped
        // in quotes and a null string prints as 'null'. For example, after the second constructor
        // the output begins with matchId='null'.
        return "CreateMatchRequest{" +
                "matchId='" + matchId + '\'' +
                ", teamAId='" + teamAId + '\'' +
                ", teamBId='" + teamBId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", groundId='" + groundId + '\'' +
                ", groundName='" + groundName + '\'' +
                ", matchDatetime='" + matchDatetime + '\'' +
                ", ballType='" + ballType + '\'' +
                ", matchType='" + matchType + '\'' +
                ", lang='" + lang + '\'' +
                ", pitchType='" + pitchType + '\'' +
                ", overs=" + overs +
                ", matchCategoryId=" + matchCategoryId +
                ", matchSubCategoryId=" + matchSubCategoryId +
                ", matchInning=" + matchInning +
                ", tournamentId=" + tournamentId +
                ", roundId=" + roundId +
                ", groupId=" + groupId +
                ", mappingId=" + mappingId +
                ", oversPerBowler=" + oversPerBowler +
                ", ballsPerBowler=" + ballsPerBowler +
                ", balls=" + balls +
                ", oversPerPair=" + oversPerPair +
                ", isAutoSchedule=" + isAutoSchedule +
                ", scoringRequestId=" + scoringRequestId +
                '}';
    }
}
