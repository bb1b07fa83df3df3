/*
 * Holds one team's row of a standings table, filled from JSON by a shared Gson instance that maps
 * camelCase fields to snake_case keys, such as teamName to team_name. The JsonObject overload also
 * attaches a StandingMoreInfo taken from either the more_quotient or the more_info object.
 * isExpand, index and the match list have setters for callers to use after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Standing {
    private boolean isExpand = false;

    private int teamId;

    private int roundId;
    /**
     * for is a Java keyword, so the field needs another name and an explicit key.
     */
    @SerializedName("for")
    private String standingFor;
    private String against;
    private String tied;
    private String noResult;
    private String netRr;
    private String quotient;
    private String drawn;
    private String lost;
    private String won;
    private String teamName;
    private String matches;
    private String points;
    private int groupId;
    private String group;

    /**
     * The naming policy inserts underscores only before capital letters, so last5 would map to
     * last5; the explicit name supplies last_5.
     */
    @SerializedName("last_5")
    private String last5;


    private int index;
    private String html;
    private StandingMoreInfo moreInfo;
    /**
     * Gson calls the private no-arg constructor, so this empty list remains unless the JSON sets
     * standing_match_infos.
     */
    private ArrayList<StandingMatchInfo> standingMatchInfos = new ArrayList<>();

    /**
     * Shared by both fromJson methods; a Gson instance is thread-safe, so one static copy serves
     * every parse.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private Standing() {

    }

    public static Standing fromJson(String json) {
        return gson.fromJson(json, Standing.class);
    }

    public static Standing fromJson(JsonObject jsonObject, boolean isMoreQuotient) {
        Standing standing = gson.fromJson(jsonObject, Standing.class);

        // more_quotient is used only when the caller asks for it and the key exists. Otherwise
        // more_info is used, so a true flag with no more_quotient key still falls back to
        // more_info. A present key whose value is not a JSON object makes getAsJsonObject throw.
        if (isMoreQuotient && jsonObject.has("more_quotient")) {
            standing.setMoreInfo(StandingMoreInfo.fromJson(jsonObject.getAsJsonObject("more_quotient")));
        } else if (jsonObject.has("more_info")) {
            standing.setMoreInfo(StandingMoreInfo.fromJson(jsonObject.getAsJsonObject("more_info")));
        }

        return standing;
    }

    public String getAgainst() {
        return against;
    }

    public String getDrawn() {
        return drawn;
    }

    public String getGroup() {
        return group;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getHtml() {
        return html;
    }

    public int getIndex() {
        return index;
    }

    public String getLast5() {
        return last5;
    }

    public String getLost() {
        return lost;
    }

    public String getMatches() {
        return matches;
    }

    public StandingMoreInfo getMoreInfo() {
        return moreInfo;
    }

    public String getNetRr() {
        return netRr;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getPoints() {
        return points;
    }

    public String getQuotient() {
        return quotient;
    }

    public int getRoundId() {
        return roundId;
    }

    public String getStandingFor() {
        return standingFor;
    }

    public ArrayList<StandingMatchInfo> getStandingMatchInfos() {
        return standingMatchInfos;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTied() {
        return tied;
    }

    public String getWon() {
        return won;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMoreInfo(StandingMoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setStandingMatchInfos(ArrayList<StandingMatchInfo> standingMatchInfos) {
        this.standingMatchInfos = standingMatchInfos;
    }
}
