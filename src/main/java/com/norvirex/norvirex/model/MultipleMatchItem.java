/*
 * Turns one match record from JSON, given either as a parsed object or as raw text, into a
 * serializable bean read back through plain getters and setters. Both constructors copy flat keys
 * with lenient opt lookups, then read the nested "match_summary" unless the type code is UPCOMING,
 * then build the two teams' inning lists. A JSONException partway through is printed and
 * swallowed, so the object keeps whatever was set before it plus field defaults. The sponsor field
 * is never filled from JSON; only callers set it.
 */
package com.norvirex.norvirex.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializing an item also writes its inning lists and sponsor, so it only succeeds if the
 * MatchInning and SponsorPromotion objects it holds are serializable too.
 */
public class MultipleMatchItem implements Serializable{

    /**
     * Codes compared with the parsed "type" key. A missing key yields 0, which is DEFAULT. Of
     * these codes, only UPCOMING changes parsing here, by skipping the match summary.
     */
    public static final int DEFAULT = 0;
    public static final int LIVE = 1;
    public static final int UPCOMING = 2;
    public static final int PAST = 3;
    public static final int SPONSOR_CARD = 4;

    private int matchId;
    private String matchStartTime;
    private String matchEvent;
    private String matchEventType;
    private int cityId;
    private String cityName;
    private int groundId;
    private String groundName;
    private int overs;
    private int batFirstTeamId;
    private String winningTeam;
    private String winby;
    private String matchResult;
    private int teamAId;
    private String teamA;
    private String teamALogo;
    private int teamBId;
    private String teamB;
    private String teamBLogo;
    private String status;
    private String tournamentName;
    private int tournamentId;
    private int tournamentRoundId;
    private String followeeName;
    private String tournamentRoundName;
    private int isEnableMatchStreaming;
    private int isWatchLive;

    private String teamASummary;
    private String teamBSummary;
    private int type;
    private String matchCategoryName;
    private int currentInning;
    private String matchType;
    private int balls;
    /**
     * These start empty rather than null, so an item whose JSON lacks these arrays, has empty
     * ones, or stopped parsing early still gives callers an empty list.
     */
    private ArrayList<MatchInning> teamAInnings = new ArrayList<>();
    private ArrayList<MatchInning> teamBInnings = new ArrayList<>();
    /**
     * Only the JSONObject constructor sets these, so items built from a String keep 0.0. When the
     * key is missing, optDouble gives NaN rather than 0.0.
     */
    private double latitude;
    private double longitude;
    private String matchSummary;
    private String buyOn;
    private int matchInning;
    private String matchShortSummary;
    private String matchFullSummary;
    private int matchSummaryTeamId;
    private int isInReview;

    /**
     * Neither constructor reads this from JSON; it stays null unless setSponsor is called.
     */
    private SponsorPromotion sponsor;

    /**
     * Leaves every field at its default, with both inning lists empty, for callers that fill the
     * item through setters.
     */
    public MultipleMatchItem() {
    }

    /**
     * Missing keys do not throw here: optInt gives 0, optString gives an empty string, and a
     * numeric string such as "12" is read as 12. The getJSONObject calls, unlike the opt lookups,
     * throw on a missing or wrong-typed value.
     */
    public MultipleMatchItem(JSONObject jsonObject) {

        try {
            setMatchId(jsonObject.optInt("match_id"));
            setMatchStartTime(jsonObject.optString("match_start_time"));
            setMatchEvent(jsonObject.optString("match_event"));
            setMatchEventType(jsonObject.optString("match_event_type"));
            setCityId(jsonObject.optInt("city_id"));
            setCityName(jsonObject.optString("city_name"));
            setGroundId(jsonObject.optInt("ground_id"));
            setGroundName(jsonObject.optString("ground_name"));
            setOvers(jsonObject.optInt("overs"));
            setBalls(jsonObject.optInt("balls"));
            setBatFirstTeamId(jsonObject.optInt("bat_first_team_id"));
            setWinningTeam(jsonObject.optString("winning_team"));
            setMatchResult(jsonObject.optString("match_result"));
            setWinby(jsonObject.optString("win_by"));
            setTeamAId(jsonObject.optInt("team_a_id"));
            setTeamA(jsonObject.optString("team_a"));
            setTeamALogo(jsonObject.optString("team_a_logo"));
            setTeamBId(jsonObject.optInt("team_b_id"));
            setTeamB(jsonObject.optString("team_b"));
            setTeamBLogo(jsonObject.optString("team_b_logo"));
            setTournamentName(jsonObject.optString("tournament_name"));
            setTournamentId(jsonObject.optInt("tournament_id"));
            setTournamentRoundId(jsonObject.optInt("tournament_round_id"));
            setFolloweeName(jsonObject.optString("followee_name"));
            setTournamentRoundName(jsonObject.optString("tournament_round_name"));
            setIsEnableMatchStreaming(jsonObject.optInt("is_enable_match_streaming"));
            setIsWatchLive(jsonObject.optInt("is_watch_live"));
            setLatitude(jsonObject.optDouble("latitude"));
            setLongitude(jsonObject.optDouble("longitude"));
            setStatus(jsonObject.optString("status"));
            // Read only by this constructor; an item built from a String keeps 0.
            setCurrentInning(jsonObject.optInt("current_inning"));
            // The type must be set before the summary check below, which branches on it.
            setType(jsonObject.optInt("type"));
            setMatchType(jsonObject.optString("match_type"));
            setMatchCategoryName(jsonObject.optString("match_category_name"));
            setTeamASummary(jsonObject.optString("team_a_summary"));
            setTeamBSummary(jsonObject.optString("team_b_summary"));
            setMatchInning(jsonObject.optInt("match_inning"));

            // For any type but UPCOMING, "match_summary" must be an object. If it is absent, the
            // first lookup throws, none of the four summary fields are set, and the inning lists,
            // buyOn and isInReview are skipped too. For UPCOMING the three texts stay null and the
            // team id stays 0.
            if (getType() != UPCOMING) {
                setMatchSummaryTeamId(jsonObject.getJSONObject("match_summary").optInt("team_id"));
                setMatchSummary(jsonObject.getJSONObject("match_summary").optString("summary"));
                setMatchShortSummary(jsonObject.getJSONObject("match_summary").optString("short_summary"));
                setMatchFullSummary(jsonObject.getJSONObject("match_summary").optString("full_summary"));
            }
            JSONArray array = jsonObject.optJSONArray("team_a_innings");
            JSONArray array2 = jsonObject.optJSONArray("team_b_innings");
            // An absent or empty array leaves the initial empty list in place. Each element must
            // be an object: a non-object element throws, the partly built list is dropped, and
            // team B's innings and the later keys are not read. For example, two inning objects
            // give a two-element list in the same order.
            if(array!=null && array.length()>0)
            {
                ArrayList<MatchInning> list=new ArrayList<>();
                for (int i=0;i<array.length();i++){
                    JSONObject obj=array.getJSONObject(i);
                    MatchInning inning=new MatchInning(obj,"");
                    list.add(inning);
                }
                setTeamAInnings(list);
            }
            // Same rules as for team A. A failure here keeps team A's list, which is already set,
            // but skips "buy_on" and "is_in_review".
            if(array2!=null && array2.length()>0)
            {
                ArrayList<MatchInning> list=new ArrayList<>();
                for (int i=0;i<array2.length();i++){
                    JSONObject obj=array2.getJSONObject(i);
                    MatchInning inning=new MatchInning(obj,"");
                    list.add(inning);
                }
                setTeamBInnings(list);
            }

            // Read only by this constructor, and after the innings, so it stays null whenever an
            // earlier lookup threw.
            setBuyOn(jsonObject.optString("buy_on"));
            setIsInReview(jsonObject.optInt("is_in_review"));

        } catch (JSONException e) {
            // Printing is the only handling: the caller gets a partly filled object with no sign
            // that parsing failed.
            e.printStackTrace();
        }
    }
    /**
     * Parses the text first, so text that is not a JSON object throws at once and every field
     * keeps its default. Unlike the other constructor, it never reads latitude, longitude,
     * current_inning or buy_on, so those stay 0.0, 0 and null.
     */
    public MultipleMatchItem(String strData) {
        try {
            JSONObject jsonObject=new JSONObject(strData);
            setMatchId(jsonObject.optInt("match_id"));
            setMatchStartTime(jsonObject.optString("match_start_time"));
            setMatchEvent(jsonObject.optString("match_event"));
            setMatchEventType(jsonObject.optString("match_event_type"));
            setCityId(jsonObject.optInt("city_id"));
            setCityName(jsonObject.optString("city_name"));
            setGroundId(jsonObject.optInt("ground_id"));
            setGroundName(jsonObject.optString("ground_name"));
            setOvers(jsonObject.optInt("overs"));
            setBalls(jsonObject.optInt("balls"));
            setBatFirstTeamId(jsonObject.optInt("bat_first_team_id"));
            setWinningTeam(jsonObject.optString("winning_team"));
            setMatchResult(jsonObject.optString("match_result"));
            setWinby(jsonObject.optString("win_by"));
            setTeamAId(jsonObject.optInt("team_a_id"));
            setTeamA(jsonObject.optString("team_a"));
            setTeamALogo(jsonObject.optString("team_a_logo"));
            setTeamBId(jsonObject.optInt("team_b_id"));
            setTeamB(jsonObject.optString("team_b"));
            setTeamBLogo(jsonObject.optString("team_b_logo"));
            setTournamentName(jsonObject.optString("tournament_name"));
            setTournamentRoundName(jsonObject.optString("tournament_round_name"));
            setTournamentId(jsonObject.optInt("tournament_id"));
            setTournamentRoundId(jsonObject.optInt("tournament_round_id"));
            setFolloweeName(jsonObject.optString("followee_name"));
            setStatus(jsonObject.optString("status"));
            setIsEnableMatchStreaming(jsonObject.optInt("is_enable_match_streaming"));
            setIsWatchLive(jsonObject.optInt("is_watch_live"));
            // Set ahead of the summary check below, which depends on it.
            setType(jsonObject.optInt("type"));
            setMatchType(jsonObject.optString("match_type"));
            setMatchCategoryName(jsonObject.optString("match_category_name"));
            setTeamASummary(jsonObject.optString("team_a_summary"));
            setTeamBSummary(jsonObject.optString("team_b_summary"));
            setMatchInning(jsonObject.optInt("match_inning"));
            // Like the JSONObject constructor, this one reads "match_summary" only when type is not
            // UPCOMING. If the key is missing, the exception skips both innings lists and "is_in_review".
            if (getType() != UPCOMING) {
                setMatchSummaryTeamId(jsonObject.getJSONObject("match_summary").optInt("team_id"));
                setMatchSummary(jsonObject.getJSONObject("match_summary").optString("summary"));
                setMatchShortSummary(jsonObject.getJSONObject("match_summary").optString("short_summary"));
                setMatchFullSummary(jsonObject.getJSONObject("match_summary").optString("full_summary"));
            }
            JSONArray array = jsonObject.optJSONArray("team_a_innings");
            JSONArray array2 = jsonObject.optJSONArray("team_b_innings");

            // Same rules as in the JSONObject constructor: an absent or empty array keeps the
            // initial empty list, and a non-object element drops the list being built and ends
            // parsing.
            if(array!=null && array.length()>0)
            {
                ArrayList<MatchInning> list=new ArrayList<>();
                for (int i=0;i<array.length();i++){
                    JSONObject obj=array.getJSONObject(i);
                    MatchInning inning=new MatchInning(obj,"");
                    list.add(inning);
                }
                setTeamAInnings(list);
            }
            if(array2!=null && array2.length()>0)
            {
                ArrayList<MatchInning> list=new ArrayList<>();
                for (int i=0;i<array2.length();i++){
                    JSONObject obj=array2.getJSONObject(i);
                    MatchInning inning=new MatchInning(obj,"");
                    list.add(inning);
                }
                setTeamBInnings(list);
            }

            // Read last, so any earlier exception leaves it 0.
            setIsInReview(jsonObject.optInt("is_in_review"));

        } catch (JSONException e) {
            // As in the other constructor, the failure is only printed, and the caller cannot tell
            // a partial item from a full one.
            e.printStackTrace();
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getGroundId() {
        return groundId;
    }

    public void setGroundId(int groundId) {
        this.groundId = groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getBatFirstTeamId() {
        return batFirstTeamId;
    }

    public void setBatFirstTeamId(int batFirstTeamId) {
        this.batFirstTeamId = batFirstTeamId;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }

    public String getWinby() {
        return winby;
    }

    public void setWinby(String winby) {
        this.winby = winby;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public void setTeamAId(int teamAId) {
        this.teamAId = teamAId;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public void setTeamBId(int teamBId) {
        this.teamBId = teamBId;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTournamentRoundId() {
        return tournamentRoundId;
    }

    public void setTournamentRoundId(int tournamentRoundId) {
        this.tournamentRoundId = tournamentRoundId;
    }

    public String getFolloweeName() {
        return followeeName;
    }

    public void setFolloweeName(String followeeName) {
        this.followeeName = followeeName;
    }

    public String getTournamentRoundName() {
        return tournamentRoundName;
    }

    public void setTournamentRoundName(String tournamentRoundName) {
        this.tournamentRoundName = tournamentRoundName;
    }

    public String getMatchEvent() {
        return matchEvent;
    }

    public void setMatchEvent(String matchEvent) {
        this.matchEvent = matchEvent;
    }

    public int getIsEnableMatchStreaming() {
        return isEnableMatchStreaming;
    }

    public void setIsEnableMatchStreaming(int isEnableMatchStreaming) {
        this.isEnableMatchStreaming = isEnableMatchStreaming;
    }

    public int getIsWatchLive() {
        return isWatchLive;
    }

    public void setIsWatchLive(int isWatchLive) {
        this.isWatchLive = isWatchLive;
    }

    public String getTeamASummary() {
        return teamASummary;
    }

    public void setTeamASummary(String teamASummary) {
        this.teamASummary = teamASummary;
    }

    public String getTeamBSummary() {
        return teamBSummary;
    }

    public void setTeamBSummary(String teamBSummary) {
        this.teamBSummary = teamBSummary;
    }

    /**
     * Holds whatever integer the JSON gave; nothing checks it against the 0 to 4 codes above.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMatchEventType() {
        return matchEventType;
    }

    public void setMatchEventType(String matchEventType) {
        this.matchEventType = matchEventType;
    }

    public String getMatchCategoryName() {
        return matchCategoryName;
    }

    public void setMatchCategoryName(String matchCategoryName) {
        this.matchCategoryName = matchCategoryName;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }


    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    /**
     * Null unless setSponsor was called, since neither constructor fills it.
     */
    public SponsorPromotion getSponsor() {
        return sponsor;
    }

    public void setSponsor(SponsorPromotion sponsor) {
        this.sponsor = sponsor;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Null for UPCOMING items and for items whose "match_summary" lookup threw; empty when the
     * summary object lacks "summary".
     */
    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    /**
     * Null for items built from a String, or when the JSONObject constructor stopped before
     * reaching "buy_on"; an empty string when the key is simply missing.
     */
    public String getBuyOn() {
        return buyOn;
    }

    public void setBuyOn(String buyOn) {
        this.buyOn = buyOn;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * item.
     */
    public ArrayList<MatchInning> getTeamAInnings() {
        return teamAInnings;
    }

    /**
     * Stores the given list by reference. Passing null replaces the empty default, after which
     * getTeamAInnings returns null.
     */
    public void setTeamAInnings(ArrayList<MatchInning> teamAInnings) {
        this.teamAInnings = teamAInnings;
    }

    /**
     * Like team A's getter, returns the stored list itself, so caller edits change this item.
     */
    public ArrayList<MatchInning> getTeamBInnings() {
        return teamBInnings;
    }

    /**
     * Stores the reference as given. A null here also replaces the empty default list.
     */
    public void setTeamBInnings(ArrayList<MatchInning> teamBInnings) {
        this.teamBInnings = teamBInnings;
    }

    public int getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(int matchInning) {
        this.matchInning = matchInning;
    }

    public String getMatchShortSummary() {
        return matchShortSummary;
    }

    public void setMatchShortSummary(String matchShortSummary) {
        this.matchShortSummary = matchShortSummary;
    }

    /**
     * 0 when "is_in_review" is missing, or when parsing stopped before that key was read.
     */
    public int getIsInReview() {
        return isInReview;
    }

    public void setIsInReview(int isInReview) {
        this.isInReview = isInReview;
    }

    public String getMatchFullSummary() {
        return matchFullSummary;
    }

    public void setMatchFullSummary(String matchFullSummary) {
        this.matchFullSummary = matchFullSummary;
    }

    /**
     * 0 when the summary lacks "team_id", and also for UPCOMING items, where the summary is never
     * read.
     */
    public int getMatchSummaryTeamId() {
        return matchSummaryTeamId;
    }

    public void setMatchSummaryTeamId(int matchSummaryTeamId) {
        this.matchSummaryTeamId = matchSummaryTeamId;
    }
}
