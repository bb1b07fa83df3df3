/*
 * Holds one player's figures and the result details for a recent match. Gson fills it from the
 * snake_case key on each field, and it is passed between Android components as a Parcel.
 * writeToParcel writes seventeen single values, then the spell and out type lists, then six result
 * and toss values. The Parcel constructor reads them back in that same order. Values go through
 * writeValue and readValue, so null numbers and strings survive the round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LastMatch implements Parcelable
{

    @SerializedName("player_id")
    @Expose
    private Integer playerId;
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("team_a_name")
    @Expose
    private String teamAName;
    @SerializedName("team_b_name")
    @Expose
    private String teamBName;
    @SerializedName("match_date_time")
    @Expose
    private String matchDateTime;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    /**
     * Balls is numeric while overs is text, so a value such as 4.2 overs keeps its exact written
     * form.
     */
    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("wickets")
    @Expose
    private Integer wickets;
    /**
     * Economy arrives as text, and this class never parses it.
     */
    @SerializedName("economy_rate")
    @Expose
    private String economyRate;
    @SerializedName("player_team_id")
    @Expose
    private Integer playerTeamId;
    @SerializedName("player_team_name")
    @Expose
    private String playerTeamName;
    @SerializedName("out_type")
    @Expose
    private String outType;
    /**
     * Defaults to 1 when Gson finds no is_out key, since the no-arg constructor runs this
     * initializer; the Parcel constructor replaces it with whatever was written, null included.
     */
    @SerializedName("is_out")
    @Expose
    private Integer isOut = 1;
    /**
     * JSON key is_highlights_available; it stays 0 when the key is absent.
     */
    @SerializedName("is_highlights_available")
    @Expose
    private Integer matchHasHighlights = 0;
    /**
     * Kept apart from overs and, like maidens below, stored as text rather than as a number.
     */
    @SerializedName("bowler_overs")
    @Expose
    private String bowlerOvers;
    @SerializedName("maidens")
    @Expose
    private String maidens;
    /**
     * Null until JSON supplies spell or the Parcel constructor runs; after unparcelling it is
     * always a list, possibly empty.
     */
    @SerializedName("spell")
    @Expose
    private ArrayList<String> spell = null;
    @SerializedName("out_type_list")
    @Expose
    private ArrayList<String> outTypeList = null;
    @SerializedName("match_result")
    @Expose
    private String matchResult;
    @SerializedName("win_by")
    @Expose
    private String winBy;
    @SerializedName("winning_team_name")
    @Expose
    private String winningTeamName;
    @SerializedName("toss_won_team_name")
    @Expose
    private String tossWonTeamName;
    @SerializedName("toss_winning_type")
    @Expose
    private String tossWinningType;
    @SerializedName("match_inning")
    @Expose
    private String matchInning;

    /**
     * Each readValue result is cast to the type written at that position, so reading out of order
     * either throws ClassCastException or silently swaps two fields of the same type.
     */
    public LastMatch(Parcel in)
    {
        playerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        matchId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        teamAName = ((String) in.readValue((String.class.getClassLoader())));
        teamBName = ((String) in.readValue((String.class.getClassLoader())));
        matchDateTime = ((String) in.readValue((String.class.getClassLoader())));
        runs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        balls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        overs = ((String) in.readValue((String.class.getClassLoader())));
        wickets = ((Integer) in.readValue((Integer.class.getClassLoader())));
        economyRate = ((String) in.readValue((String.class.getClassLoader())));
        playerTeamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        playerTeamName = ((String) in.readValue((String.class.getClassLoader())));
        outType = ((String) in.readValue((String.class.getClassLoader())));
        isOut = ((Integer) in.readValue((Integer.class.getClassLoader())));
        matchHasHighlights = ((Integer) in.readValue((Integer.class.getClassLoader())));
        bowlerOvers = ((String) in.readValue((String.class.getClassLoader())));
        maidens = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so the lists must exist first
        spell = new ArrayList<>();
        in.readList(spell, String.class.getClassLoader());
        outTypeList = new ArrayList<>();
        in.readList(outTypeList, String.class.getClassLoader());
        matchResult= ((String) in.readValue((String.class.getClassLoader())));
        winBy= ((String) in.readValue((String.class.getClassLoader())));
        winningTeamName= ((String) in.readValue((String.class.getClassLoader())));
        tossWonTeamName= ((String) in.readValue((String.class.getClassLoader())));
        tossWinningType= ((String) in.readValue((String.class.getClassLoader())));
        matchInning= ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson goes through this constructor, so the initializers apply: isOut 1, matchHasHighlights
     * 0, and both lists null.
     */
    public LastMatch()
    {
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only sizes an empty typed array.
     */
    public static final Creator<LastMatch> CREATOR = new Creator<LastMatch>()
    {
        @Override
        public LastMatch createFromParcel(Parcel in)
        {
            return new LastMatch(in);
        }

        @Override
        public LastMatch[] newArray(int size)
        {
            return new LastMatch[size];
        }
    };

    public Integer getBalls()
    {
        return balls;
    }

    public String getBowlerOvers()
    {
        return bowlerOvers;
    }

    public String getEconomyRate()
    {
        return economyRate;
    }

    /**
     * Can be null after unparcelling if null was written, despite the default of 1.
     */
    public Integer getIsOut()
    {
        return isOut;
    }

    public String getMaidens()
    {
        return maidens;
    }

    public String getMatchDateTime()
    {
        return matchDateTime;
    }

    public Integer getMatchHasHighlights()
    {
        return matchHasHighlights;
    }

    public Integer getMatchId()
    {
        return matchId;
    }

    public String getOutType()
    {
        return outType;
    }

    /**
     * Null on an instance whose JSON had no out_type_list and that was never unparcelled.
     */
    public ArrayList<String> getOutTypeList()
    {
        return outTypeList;
    }

    public String getOvers()
    {
        return overs;
    }

    public Integer getPlayerId()
    {
        return playerId;
    }

    public Integer getPlayerTeamId()
    {
        return playerTeamId;
    }

    public String getPlayerTeamName()
    {
        return playerTeamName;
    }

    public Integer getRuns()
    {
        return runs;
    }

    /**
     * Same null rule as the out type list: null until set by JSON, a setter or the Parcel
     * constructor.
     */
    public ArrayList<String> getSpell()
    {
        return spell;
    }

    public String getTeamAName()
    {
        return teamAName;
    }

    public String getTeamBName()
    {
        return teamBName;
    }

    public Integer getWickets()
    {
        return wickets;
    }

    public void setBalls(Integer balls)
    {
        this.balls = balls;
    }

    public void setBowlerOvers(String bowlerOvers)
    {
        this.bowlerOvers = bowlerOvers;
    }

    public void setEconomyRate(String economyRate)
    {
        this.economyRate = economyRate;
    }

    public void setIsOut(Integer isOut)
    {
        this.isOut = isOut;
    }

    public void setMaidens(String maidens)
    {
        this.maidens = maidens;
    }

    public void setMatchDateTime(String matchDateTime)
    {
        this.matchDateTime = matchDateTime;
    }

    public void setMatchHasHighlights(Integer matchHasHighlights)
    {
        this.matchHasHighlights = matchHasHighlights;
    }

    public void setMatchId(Integer matchId)
    {
        this.matchId = matchId;
    }

    public void setOutType(String outType)
    {
        this.outType = outType;
    }

    public void setOutTypeList(ArrayList<String> outTypeList)
    {
        this.outTypeList = outTypeList;
    }

    public void setOvers(String overs)
    {
        this.overs = overs;
    }

    public void setPlayerId(Integer playerId)
    {
        this.playerId = playerId;
    }

    public void setPlayerTeamId(Integer playerTeamId)
    {
        this.playerTeamId = playerTeamId;
    }

    public void setPlayerTeamName(String playerTeamName)
    {
        this.playerTeamName = playerTeamName;
    }

    public void setRuns(Integer runs)
    {
        this.runs = runs;
    }

    public void setSpell(ArrayList<String> spell)
    {
        this.spell = spell;
    }

    public void setTeamAName(String teamAName)
    {
        this.teamAName = teamAName;
    }

    public void setTeamBName(String teamBName)
    {
        this.teamBName = teamBName;
    }

    public void setWickets(Integer wickets)
    {
        this.wickets = wickets;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(playerId);
        dest.writeValue(matchId);
        dest.writeValue(teamAName);
        dest.writeValue(teamBName);
        dest.writeValue(matchDateTime);
        dest.writeValue(runs);
        dest.writeValue(balls);
        dest.writeValue(overs);
        dest.writeValue(wickets);
        dest.writeValue(economyRate);
        dest.writeValue(playerTeamId);
        dest.writeValue(playerTeamName);
        dest.writeValue(outType);
        dest.writeValue(isOut);
        dest.writeValue(matchHasHighlights);
        dest.writeValue(bowlerOvers);
        dest.writeValue(maidens);
        // A null list written here comes back as an empty list, because the reader creates each
        // list before filling it.
        dest.writeList(spell);
        dest.writeList(outTypeList);
        // The six result and toss values are the last entries, after both lists; new fields belong
        // at the end of both methods.
        dest.writeValue(matchResult);
        dest.writeValue(winBy);
        dest.writeValue(winningTeamName);
        dest.writeValue(tossWonTeamName);
        dest.writeValue(tossWinningType);
        dest.writeValue(matchInning);
    }

    /**
     * Match result, margin and winner are plain text from JSON; nothing here checks them against
     * the team names.
     */
    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getWinBy() {
        return winBy;
    }

    public void setWinBy(String winBy) {
        this.winBy = winBy;
    }

    public String getWinningTeamName() {
        return winningTeamName;
    }

    public void setWinningTeamName(String winningTeamName) {
        this.winningTeamName = winningTeamName;
    }

    public String getTossWonTeamName() {
        return tossWonTeamName;
    }

    public void setTossWonTeamName(String tossWonTeamName) {
        this.tossWonTeamName = tossWonTeamName;
    }

    public String getTossWinningType() {
        return tossWinningType;
    }

    public void setTossWinningType(String tossWinningType) {
        this.tossWinningType = tossWinningType;
    }

    /**
     * Innings is held as text under match_inning, unlike the numeric counts above.
     */
    public String getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(String matchInning) {
        this.matchInning = matchInning;
    }
}
