/*
 * Reads one close-of-play entry from a JSONObject through the setters: team id, inning, day,
 * match-day date and note.
 */
package com.norvirex.norvirex.model;

import org.json.JSONObject;

public class CloseOfPlayModel {

    private int teamId;
    private int inning;
    private int day;
    private String matchDayDate;

    private String note;

    /**
     * Missing keys give 0 for the three int fields and "" for the two strings, since optInt and
     * optString do not throw. A null jsonObject throws NullPointerException on the first call.
     */
    public CloseOfPlayModel(JSONObject jsonObject) {
        setTeamId(jsonObject.optInt("team_id"));
        setInning(jsonObject.optInt("inning"));
        setDay(jsonObject.optInt("day"));
        setMatchDayDate(jsonObject.optString("match_day_date"));
        setNote(jsonObject.optString("note"));
    }

    public int getDay() {

        return day;
    }

    public int getInning() {
        return inning;
    }

    public String getMatchDayDate() {
        return matchDayDate;
    }

    public String getNote() {
        return note;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setMatchDayDate(String matchDayDate) {
        this.matchDayDate = matchDayDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
