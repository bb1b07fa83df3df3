/*
 * Holds one batter's figures for an innings: runs, balls, boundaries, minutes, strike rate, out
 * type, name and optional highlight videos. It is built either from a JSON object or from a
 * database Cursor row. The JSON constructor reads named keys with optInt and optString, so missing
 * keys become 0 or an empty string, and then takes the strike rate from "SR", from "strike_rate"
 * or from a calculation. The Cursor constructor reads columns named by constants on other classes,
 * rewrites two out types to "Not Out", adds a captain suffix to the name and always computes the
 * strike rate itself. Both constructors set runs and balls before the strike rate, because the
 * calculation reads them through the getters.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import com.google.gson.Gson;
import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.n7.t;
import com.microsoft.clarity.n7.v;
import com.microsoft.clarity.xl.e;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InningBattingDetail {

    /**
     * oneRun, twoRun, threeRun, matchId, teamId and isCaptain are set only by the Cursor
     * constructor; the JSON path leaves them at 0.
     */
    private int matchId, teamId, plyearId, oneRun, twoRun, threeRun, fourRun, sixRun, totalRun, inning, isCaptain, minutes, totalBall;
    private String outType, playerName, status, teamName;
    private float strick;
    /**
     * Starts as an empty list, so the getter returns an empty list rather than null when the JSON
     * has no highlights or when the Cursor constructor is used.
     */
    private ArrayList<CommentaryModel> chHighLightVideos = new ArrayList<>();
    private int bonusRuns;
    private int howManyTimeOut;
    private int pair;

    /**
     * Leaves every field at its default: numbers 0, strings null and an empty highlight list.
     */
    public InningBattingDetail() {

    }

    /**
     * A JSONException thrown partway, such as a highlights entry that is not an object, is caught
     * and printed. The fields set so far are kept and the highlight list stays empty.
     */
    public InningBattingDetail(final JSONObject objBat) {
        Gson gson = new Gson();
        try {

            // optInt returns 0 for a missing or non-numeric key, so absent counts read as 0 rather
            // than failing.
            setPlyearId(objBat.optInt("player_id"));
            // player_name is preferred whenever the key exists, even if it is empty; name is read
            // only when player_name is absent.
            if (objBat.has("player_name"))
                setPlayerName(objBat.optString("player_name"));
            else
                setPlayerName(objBat.optString("name"));
            setOutType(objBat.optString("how_to_out"));
            setTotalRun(objBat.optInt("runs"));
            setTotalBall(objBat.optInt("balls"));
            setFourRun(objBat.optInt("4s"));
            setSixRun(objBat.optInt("6s"));
            setMinutes(objBat.optInt("minutes"));
            setHowManyTimeOut(objBat.optInt("how_many_time_out"));
            setPair(objBat.optInt("pair"));
            setBonusRuns(objBat.optInt("bonus_run"));
            setInning(objBat.optInt("inning"));
            setTeamName(objBat.optString("team_name"));
            setStatus(objBat.optString("status"));

            // "SR" wins whenever it is a non-empty string; strike_rate is consulted only when SR
            // is missing or empty, and 0 is used when both are.
            if (objBat.optString("SR") != null && objBat.optString("SR").length() > 0) {

                // A reported "0.00" is recomputed from runs and balls. The division is in floating
                // point, so the fraction is kept: 37 runs off 24 balls gives about 154.17.
                if (objBat.optString("SR").equalsIgnoreCase("0.00")) {
                    if (getTotalRun() != 0 && getTotalBall() != 0)
                        setStrick((getTotalRun() * 100f) / getTotalBall());
                    else
                        setStrick(0);
                } else {
                    try {
                        // Commas are stripped before parsing, so "1,250.00" parses as 1250.0. Text
                        // that still fails to parse gives 0 instead of throwing.
                        setStrick(Float.parseFloat(objBat.optString("SR").replace(",", "")));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setStrick(0);
                    }
                }
            } else if (objBat.optString("strike_rate") != null && objBat.optString("strike_rate").length() > 0) {
                try {
                    setStrick(Float.parseFloat(objBat.optString("strike_rate").replace(",", "")));
                } catch (Exception e) {
                    e.printStackTrace();
                    setStrick(0);
                }

            } else
                setStrick(0);


            // optJSONArray returns null when the key is missing or is not an array, and the check
            // below also skips an empty array, keeping the initial empty list.
            final JSONArray chHighlightArray = objBat.optJSONArray("ch_video_highlights");
            e.a("chHighlightArray " + chHighlightArray);
            if (chHighlightArray != null && chHighlightArray.length() > 0) {
                ArrayList<CommentaryModel> chHighLightVideoList = new ArrayList<>();
                // Each entry becomes a CommentaryModel filled by setVideoHighLight. The field is
                // replaced only after every entry is added, so a failure midway keeps the earlier
                // empty list.
                for (int i = 0; i < chHighlightArray.length(); i++) {
                    CommentaryModel commentaryType = new CommentaryModel();
                    commentaryType.setVideoHighLight(chHighlightArray.getJSONObject(i));
                    chHighLightVideoList.add(commentaryType);
                }
                setChHighLightVideos(chHighLightVideoList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Cursor must already be positioned on a row. Columns are found by name through
     * getColumnIndex, so their order in the query does not matter. The JSON-only fields (status,
     * teamName, bonusRuns, pair, howManyTimeOut and highlights) keep their defaults here.
     */
    public InningBattingDetail(Cursor objBat) {

        setMatchId(objBat.getInt(objBat.getColumnIndex(t.d)));
        setTeamId(objBat.getInt(objBat.getColumnIndex(t.c)));
        setPlyearId(objBat.getInt(objBat.getColumnIndex(t.e)));
        setOneRun(objBat.getInt(objBat.getColumnIndex(t.k)));
        setTwoRun(objBat.getInt(objBat.getColumnIndex(t.l)));
        setThreeRun(objBat.getInt(objBat.getColumnIndex(t.m)));
        setFourRun(objBat.getInt(objBat.getColumnIndex(t.n)));
        setSixRun(objBat.getInt(objBat.getColumnIndex(t.o)));
        setOutType(objBat.getString(objBat.getColumnIndex(t.w)));
        setTotalRun(objBat.getInt(objBat.getColumnIndex(t.g)));
        setTotalBall(objBat.getInt(objBat.getColumnIndex(t.h)));
        setInning(objBat.getInt(objBat.getColumnIndex(t.f)));
        setMinutes(objBat.getInt(objBat.getColumnIndex(t.i)));

        // "SB" and "NSB" are matched case-insensitively, so "sb" is rewritten to "Not Out" as
        // well.
        if (getOutType().equalsIgnoreCase("SB") || getOutType().equalsIgnoreCase("NSB")) {

            setOutType("Not Out");
        }

        setIsCaptain(objBat.getInt(objBat.getColumnIndex(v.g)));

        // Only a captain value of exactly 1 appends " (c)", so a stored name X becomes "X (c)".
        // Any other value, including 2, leaves the name unchanged.
        if (getIsCaptain() == 1)
            setPlayerName(objBat.getString(objBat.getColumnIndex(f0.d)) + " (c)");
        else
            setPlayerName(objBat.getString(objBat.getColumnIndex(f0.d)));

        // The same strike rate calculation as the JSON path uses. Guarding zero balls avoids division
        // by zero, and zero runs also gives 0.
        if (getTotalRun() != 0 && getTotalBall() != 0)
            setStrick((getTotalRun() * 100f) / getTotalBall());
        else
            setStrick(0);

    }


    public int getFourRun() {
        return fourRun;
    }

    public void setFourRun(int fourRun) {
        this.fourRun = fourRun;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getOneRun() {
        return oneRun;
    }

    public void setOneRun(int oneRun) {
        this.oneRun = oneRun;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public int getPlyearId() {
        return plyearId;
    }

    public void setPlyearId(int plyearId) {
        this.plyearId = plyearId;
    }

    public int getSixRun() {
        return sixRun;
    }

    public void setSixRun(int sixRun) {
        this.sixRun = sixRun;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getThreeRun() {
        return threeRun;
    }

    public void setThreeRun(int threeRun) {
        this.threeRun = threeRun;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTwoRun() {
        return twoRun;
    }

    public void setTwoRun(int twoRun) {
        this.twoRun = twoRun;
    }

    public float getStrick() {
        return strick;
    }

    public void setStrick(float strick) {
        this.strick = strick;
    }

    public int getTotalBall() {
        return totalBall;
    }

    public void setTotalBall(int totalBall) {
        this.totalBall = totalBall;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getHowManyTimeOut() {
        return howManyTimeOut;
    }

    /**
     * Stores the value under howManyTimeOut despite the parameter name; the JSON constructor
     * passes the how_many_time_out count.
     */
    public void setHowManyTimeOut(int outMinutes) {
        this.howManyTimeOut = outMinutes;
    }

    public int getPair() {
        return pair;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Returns the list object itself, so a caller that adds to it changes this object's
     * highlights.
     */
    public ArrayList<CommentaryModel> getChHighLightVideos() {
        return chHighLightVideos;
    }

    public void setChHighLightVideos(ArrayList<CommentaryModel> chHighLightVideos) {
        this.chHighLightVideos = chHighLightVideos;
    }
}
