/*
 * Builds an award from server JSON, given either as text or as a JSONObject. Both constructors
 * hand it to read, which uses the opt getters, so a missing key gives 0 or "" and never throws.
 * The no-argument constructor leaves every string null and every int 0. Only the endorsement
 * fields have setters, so a caller can change that state locally without reading the award again.
 */
package com.norvirex.norvirex.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player's award for a match or for a tournament (isTournamentAward 1), with the summaries of
 * the play it was given for and how many endorsed it.
 */
public class AwardModel {

    private int playerId;
    private int matchId;
    private int tournamentId;
    private String tournamentName;
    private String awardName;
    private String titleColor;
    private String mobileIcon;
    private String stats;
    private String teamName;
    private String oppTeamName;
    private String matchDateTime;
    private String fromDate;
    private String toDate;
    /**
     * isTournamentAward, isEndorsed and endorseCount are plain ints. The two flags are 1 for true,
     * and a key missing from the JSON reads as 0.
     */
    private int isTournamentAward;
    private int isEndorsed;
    private int endorseCount;
    /**
     * bat_summary and bowl_summary are separate keys from the three *_tournament_summary ones.
     * Each is read on its own, so an award can have some of them filled and others "".
     */
    private String batSummary;
    private String bowlSummary;
    private String batTournamentSummary;
    private String bowlTournamentSummary;
    private String fieldTournamentSummary;
    private String shareText;

    public AwardModel() {
    }

    /**
     * Reads a match award from its JSON text; text that is no JSON object leaves every field unset.
     */
    public AwardModel(String json) {
        // new JSONObject throws when the text is not a JSON object, for example "[]". The catch
        // only logs the error, so the award keeps null strings and zero ints, the same as from the
        // no-argument constructor.
        try {
            read(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the String constructor, this one throws NullPointerException from read when json is
     * null.
     */
    public AwardModel(JSONObject json) {
        read(json);
    }

    /**
     * optInt returns 0 and optString returns "" for a missing key, so after read no string field
     * is null. On Android, optString turns a JSON null into the text "null". optInt also parses
     * numeric strings, so {"endorse_count":"12"} gives 12.
     */
    private void read(JSONObject json) {
        playerId = json.optInt("player_id");
        matchId = json.optInt("match_id");
        tournamentId = json.optInt("tournament_id");
        tournamentName = json.optString("tournament_name");
        awardName = json.optString("award_name");
        titleColor = json.optString("title_color");
        mobileIcon = json.optString("mobile_icon");
        stats = json.optString("stats");
        teamName = json.optString("team_name");
        oppTeamName = json.optString("opp_team_name");
        matchDateTime = json.optString("match_date_time");
        fromDate = json.optString("from_date");
        toDate = json.optString("to_date");
        isTournamentAward = json.optInt("is_tournament_award");
        isEndorsed = json.optInt("is_endorsed");
        endorseCount = json.optInt("endorse_count");
        batSummary = json.optString("bat_summary");
        bowlSummary = json.optString("bowl_summary");
        batTournamentSummary = json.optString("bat_tournament_summary");
        bowlTournamentSummary = json.optString("bowl_tournament_summary");
        fieldTournamentSummary = json.optString("field_tournament_summary");
        shareText = json.optString("share_text");
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getMobileIcon() {
        return mobileIcon;
    }

    public String getStats() {
        return stats;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getOppTeamName() {
        return oppTeamName;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public int getIsTournamentAward() {
        return isTournamentAward;
    }

    public int getIsEndorsed() {
        return isEndorsed;
    }

    public int getEndorseCount() {
        return endorseCount;
    }

    /**
     * The endorsement flag and count are the only mutable state. A caller can move them together,
     * for example from 0 and 4 to 1 and 5, and nothing here keeps the two consistent.
     */
    public void setIsEndorsed(int isEndorsed) {
        this.isEndorsed = isEndorsed;
    }

    public void setEndorseCount(int endorseCount) {
        this.endorseCount = endorseCount;
    }

    public String getShareText() {
        return shareText;
    }

    public String getBatSummary() {
        return batSummary;
    }

    public String getBowlSummary() {
        return bowlSummary;
    }

    public String getBatTournamentSummary() {
        return batTournamentSummary;
    }

    public String getBowlTournamentSummary() {
        return bowlTournamentSummary;
    }

    public String getFieldTournamentSummary() {
        return fieldTournamentSummary;
    }
}
