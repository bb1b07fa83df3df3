/*
 * Holds one bowler's figures for an innings and builds them from a JSON object or from a database
 * cursor, through one of two column sets. The JSON constructor copies counts and text. It then
 * derives economy from economy_rate with fallbacks and turns ch_video_highlights entries into
 * CommentaryModel objects. The first Cursor constructor derives economy from runs and overs, while
 * the second reads a dismissal type and leaves economy at zero. Each source fills a different
 * subset of fields, so fields a source doesn't read keep their Java defaults.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import com.google.gson.Gson;
import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.n7.j;
import com.microsoft.clarity.n7.l;
import com.microsoft.clarity.n7.u;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InningBowlingDetail {

    /**
     * Only the (Cursor, boolean) constructor sets the dismissal type; the JSON and single-Cursor
     * paths leave it null.
     */
    private String dimisType;
    private int extraRun, inning, bonusRuns, teamId;
    private int extraTypeRunNoBall;
    private int extraTypeRunWide;
    /**
     * Economy is never read straight from a cursor. From JSON it is parsed or recomputed, the
     * single-Cursor path computes it, and the (Cursor, boolean) path leaves it at 0.
     */
    private float economy;
    private int matchId, plyearId, totalRun, totalWkt;
    /**
     * Overs, dot balls and wides are kept as text exactly as received; totalOver is parsed with
     * Float.valueOf only inside the economy checks.
     */
    private String playerName, totalOver, dotBalls, wd;
    /**
     * Starts as an empty list, so the getter returns a list even when no highlights arrived; the
     * JSON constructor replaces it only when highlights are present.
     */
    private ArrayList<CommentaryModel> chHighLightVideos = new ArrayList<>();
    public InningBowlingDetail() {
    }

    /**
     * Missing keys become 0 through optInt and an empty string through optString, so a sparse
     * object still yields an instance; matchId, teamId and the dismissal type are never set here.
     */
    public InningBowlingDetail(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            setPlyearId(jsonObject.optInt("player_id"));
            // Prefers player_name whenever that key exists, otherwise falls back to name; with
            // neither key the name is the empty string.
            if (jsonObject.has("player_name")) {
                setPlayerName(jsonObject.optString("player_name"));
            } else {
                setPlayerName(jsonObject.optString("name"));
            }
            setTotalRun(jsonObject.optInt("runs"));
            setTotalWkt(jsonObject.optInt("wickets", 0));
            setTotalOver(jsonObject.optString("overs"));
            setTotalBalls(jsonObject.optString("balls"));
            setDotBalls(jsonObject.optString("0s"));
            setMaiden(jsonObject.optInt("maidens"));
            setExtraTypeRunWide(jsonObject.optInt("extra_type_run_wide"));
            setExtraTypeRunNoBall(jsonObject.optInt("extra_type_run_noball"));
            setWd(jsonObject.optString("wide"));
            setNb(jsonObject.optString("noball"));
            setExtraRun(jsonObject.optInt("extra_run"));
            setBonusRuns(jsonObject.optInt("bonus_run"));
            setInning(jsonObject.optInt("inning"));
            setTeamName(jsonObject.optString("team_name"));

            // economy_rate picks the path: empty text gives 0, the literal 0.00 triggers a
            // recomputation from runs and overs, and any other value is parsed directly.
            if (jsonObject.optString("economy_rate") != null && jsonObject.optString("economy_rate").length() > 0) {
                if (jsonObject.optString("economy_rate").equalsIgnoreCase("0.00")) {
                    // A 0.00 rate is kept only when overs parse to zero, e.g. overs "0" gives 0;
                    // with overs "4" or empty overs, v.w0 receives runs and the overs text
                    // instead. Overs must be numeric here, because the NumberFormatException from
                    // Float.valueOf is not a JSONException and leaves the constructor.
                    if (getTotalOver().length() > 0 && Float.valueOf(getTotalOver()) == 0) {
                        setEconomy(0);
                    } else {
                        setEconomy(v.w0(getTotalRun(), (getTotalOver())));
                    }
                } else {
                    // Thousands separators are stripped before parsing, so "1,234.50" becomes
                    // 1234.5.
                    setEconomy(Float.parseFloat(jsonObject.optString("economy_rate").replace(",", "")));
                }

            } else {
                setEconomy(0);
            }

            JSONArray chHighlightArray = jsonObject.optJSONArray("ch_video_highlights");
            e.a("chHighlightArray " + chHighlightArray);
            // A null or empty array leaves the initial empty list in place.
            if (chHighlightArray != null && chHighlightArray.length() > 0) {
                ArrayList<CommentaryModel> defaultVideoList = new ArrayList<>();
                for (int i = 0; i < chHighlightArray.length(); i++) {
                    CommentaryModel commentaryModel = new CommentaryModel();
                    // getJSONObject throws JSONException for a non-object entry; the catch then
                    // ends construction and the partly built list is dropped, since it is only
                    // assigned after the loop.
                    commentaryModel.setVideoHighLight(chHighlightArray.getJSONObject(i));
                    defaultVideoList.add(commentaryModel);
                }
                setChHighLightVideos(defaultVideoList);
            }
        } catch (JSONException e) {
            // Fields assigned before the failing call keep their values and the instance is still
            // returned.
            e.printStackTrace();
        }

    }

    private String teamName;

    /**
     * Every column named here must be in the cursor's projection, because getColumnIndex yields -1
     * for a missing column; the cursor must already sit on a row.
     */
    public InningBowlingDetail(Cursor c) {
        setMatchId(c.getInt(c.getColumnIndex(u.d)));
        setTeamId(c.getInt(c.getColumnIndex(u.c)));
        setPlyearId(c.getInt(c.getColumnIndex(u.e)));

        setPlayerName(c.getString(c.getColumnIndex(f0.d)));
        setTotalRun(c.getInt(c.getColumnIndex(u.r)));
        setTotalOver(c.getString(c.getColumnIndex(u.g)));
        setMaiden(c.getInt(c.getColumnIndex(u.i)));
        setTotalWkt(c.getInt(c.getColumnIndex(u.s)));
        setInning(c.getInt(c.getColumnIndex(u.f)));
        setExtraTypeRunWide(c.getInt(c.getColumnIndex(u.u)));
        setExtraTypeRunNoBall(c.getInt(c.getColumnIndex(u.v)));
        setExtraRun(c.getInt(c.getColumnIndex(u.w)));
        // The || short-circuits, so Float.valueOf runs only when v.l2 returns false; zero runs or
        // zero overs give economy 0, e.g. runs 0 with overs "3" gives 0 without calling v.w0.
        if (v.l2(getTotalOver()) || Float.valueOf(getTotalOver()) == 0 || getTotalRun() == 0) {
            setEconomy(0);
        } else {
            setEconomy(v.w0(getTotalRun(), (getTotalOver())));
        }
    }

    /**
     * Reads a second column set that includes the dismissal type and computes no economy, so
     * getEconomy returns 0. The boolean only separates this overload from the single-argument one.
     */
    public InningBowlingDetail(Cursor c, boolean test) {
        setMatchId(c.getInt(c.getColumnIndex(l.c)));
        setTeamId(c.getInt(c.getColumnIndex(l.d)));
        setPlyearId(c.getInt(c.getColumnIndex(f0.b)));

        setPlayerName(c.getString(c.getColumnIndex(f0.d)));
        setTotalRun(c.getInt(c.getColumnIndex(l.f)));
        setTotalOver(c.getString(c.getColumnIndex(l.h)));
        setDimisType(c.getString(c.getColumnIndex(j.c)));
        setTotalWkt(c.getInt(c.getColumnIndex(l.g)));
        setInning(c.getInt(c.getColumnIndex(l.e)));
    }

    /**
     * Maiden count comes from maidens in JSON or from a cursor column; the (Cursor, boolean) path
     * leaves it 0.
     */
    private int maiden;
    /**
     * totalBalls and nb hold the JSON balls and noball values as text; neither Cursor constructor
     * sets them.
     */
    private String totalBalls, nb;


    public int getBonusRuns() {
        return bonusRuns;
    }

    public ArrayList<CommentaryModel> getChHighLightVideos() {
        return chHighLightVideos;
    }

    public String getDimisType() {
        return dimisType;
    }

    public String getDotBalls() {
        return dotBalls;
    }

    /**
     * Returns the value fixed at construction or by setEconomy; nothing recomputes it when runs or
     * overs change later.
     */
    public float getEconomy() {
        return economy;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public int getExtraTypeRunNoBall() {
        return extraTypeRunNoBall;
    }

    public int getExtraTypeRunWide() {
        return extraTypeRunWide;
    }

    public int getInning() {
        return inning;
    }

    public int getMaiden() {
        return maiden;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getNb() {
        return nb;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getPlyearId() {
        return plyearId;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public String getTotalOver() {
        return totalOver;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public int getTotalWkt() {
        return totalWkt;
    }

    public String getWd() {
        return wd;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    /**
     * Stores the caller's list itself, so later changes made through that reference show up in
     * getChHighLightVideos.
     */
    public void setChHighLightVideos(ArrayList<CommentaryModel> chHighLightVideos) {
        this.chHighLightVideos = chHighLightVideos;
    }

    public void setDimisType(String dimisType) {
        this.dimisType = dimisType;
    }

    public void setDotBalls(String dotBalls) {
        this.dotBalls = dotBalls;
    }

    public void setEconomy(float economy) {
        this.economy = economy;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setMaiden(int maiden) {
        this.maiden = maiden;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setNb(String nb) {
        this.nb = nb;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlyearId(int plyearId) {
        this.plyearId = plyearId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalBalls(String totalBalls) {
        this.totalBalls = totalBalls;
    }

    public void setTotalOver(String totalOver) {
        this.totalOver = totalOver;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public void setTotalWkt(int totalWkt) {
        this.totalWkt = totalWkt;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
