/*
 * Holds one match record and converts it between four forms: a database cursor row, a JSON object,
 * a ContentValues map and an Android Parcel. The cursor constructor, getContentValueAll and toJSON
 * use the same p constants as keys, so a row read from a cursor is written back under the same
 * names. The JSON constructor reads literal key strings instead. The smaller getContentValue
 * variants build partial maps that hold only the columns one kind of update changes. The parcel
 * constructor and writeToParcel must list all 43 fields in one shared order, because a Parcel
 * carries no field names.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.n7.p;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No setter validates its input and every field is plain mutable state, so an instance can be
 * filled from any source, edited through setters, and then saved or sent in another form.
 */
public class Match implements Parcelable {

    /**
     * Required by the Parcelable contract, which expects a public static CREATOR field that
     * rebuilds instances from a Parcel and makes typed arrays of them.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            // Delegates to the parcel constructor, which reads values in the exact order
            // writeToParcel wrote them.
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new Match[size];
        }
    };
    /**
     * Thirty int fields. After the no-argument constructor each is 0, and the JSON constructor
     * also leaves 0 for any key that is absent.
     */
    private int pkMatchId, fkGroundId, fkCityId, fkPOMPlayerId, fkBBoPlayerId, fkBBaPlayerId, fkBFPlayerId, fkCreatedBy,
            fkTournamentGroupId, fkTournamentId, fkPathId, currentInning, inning, fkATeamID, fkBTeamID, fkTossWonTeamID,
            fkBatFirstTeamID, fkFieldFirstTeamID, fkWonTeamID, type, fkTournamentRoundID, isDL, oversPerBowler, isVJD,
            isSuperOver, balls, ballsPerBowler, oversPerPair, fkMatchCategoryMasterID, fkMatchSubCategoryMasterID;
    /**
     * Thirteen String fields, including overs and the date-times. These are kept as text exactly
     * as supplied, and nothing here parses them, so their format is whatever the source used. Each
     * is null after the no-argument constructor.
     */
    private String matchType, ballType, pitchType, matchResult, matchDateTime, createdDate, winBy, modifiedDate, overs,
            teamAName, teamBName, overReduce, matchEndDateTime;

    /**
     * Copies all 43 fields from the cursor's current row, so the caller must first move the cursor
     * onto a row, for example with moveToFirst or moveToNext. Each column is located by name
     * through getColumnIndex, so the projection may list columns in any order, but every named
     * column has to be in it, since a missing name yields index -1.
     */
    public Match(Cursor cursor) {
        this.setPkMatchId(cursor.getInt(cursor.getColumnIndex(p.b)));
        this.setMatchType(cursor.getString(cursor.getColumnIndex(p.c)));
        this.setBallType(cursor.getString(cursor.getColumnIndex(p.f)));
        this.setPitchType(cursor.getString(cursor.getColumnIndex(p.g)));
        this.setMatchResult(cursor.getString(cursor.getColumnIndex(p.h)));
        // overs is read as text, while the limits read further down (oversPerBowler, balls,
        // ballsPerBowler, oversPerPair) are read as ints. getContentValueAll writes each of them
        // back with the same type.
        this.setOvers(cursor.getString(cursor.getColumnIndex(p.i)));
        this.setFkGroundId(cursor.getInt(cursor.getColumnIndex(p.m)));
        this.setFkCityId(cursor.getInt(cursor.getColumnIndex(p.n)));
        this.setFkPOMPlayerId(cursor.getInt(cursor.getColumnIndex(p.x)));
        this.setFkBBoPlayerId(cursor.getInt(cursor.getColumnIndex(p.y)));
        this.setFkBBaPlayerId(cursor.getInt(cursor.getColumnIndex(p.z)));
        this.setFkBFPlayerId(cursor.getInt(cursor.getColumnIndex(p.A)));
        this.setMatchDateTime(cursor.getString(cursor.getColumnIndex(p.B)));
        this.setFkCreatedBy(cursor.getInt(cursor.getColumnIndex(p.D)));
        this.setCreatedDate(cursor.getString(cursor.getColumnIndex(p.E)));
        this.setFkTournamentGroupId(cursor.getInt(cursor.getColumnIndex(p.F)));
        this.setFkTournamentId(cursor.getInt(cursor.getColumnIndex(p.G)));
        this.setFkPathId(cursor.getInt(cursor.getColumnIndex(p.I)));
        this.setWinBy(cursor.getString(cursor.getColumnIndex(p.J)));
        this.setModifiedDate(cursor.getString(cursor.getColumnIndex(p.M)));
        this.setInning(cursor.getInt(cursor.getColumnIndex(p.d)));
        this.setCurrentInning(cursor.getInt(cursor.getColumnIndex(p.e)));
        this.setFkATeamID(cursor.getInt(cursor.getColumnIndex(p.o)));
        this.setFkBTeamID(cursor.getInt(cursor.getColumnIndex(p.q)));
        this.setTeamAName(cursor.getString(cursor.getColumnIndex(p.p)));
        this.setTeamBName(cursor.getString(cursor.getColumnIndex(p.r)));
        this.setFkTossWonTeamID(cursor.getInt(cursor.getColumnIndex(p.s)));
        this.setFkBatFirstTeamID(cursor.getInt(cursor.getColumnIndex(p.t)));
        this.setFkFieldFirstTeamID(cursor.getInt(cursor.getColumnIndex(p.u)));
        this.setFkWonTeamID(cursor.getInt(cursor.getColumnIndex(p.v)));
        this.setType(cursor.getInt(cursor.getColumnIndex(p.w)));
        this.setFkTournamentRoundID(cursor.getInt(cursor.getColumnIndex(p.H)));
        this.setOverReduce(cursor.getString(cursor.getColumnIndex(p.k)));
        this.setIsDL(cursor.getInt(cursor.getColumnIndex(p.l)));
        this.setOversPerBowler(cursor.getInt(cursor.getColumnIndex(p.K)));
        this.setMatchEndDateTime(cursor.getString(cursor.getColumnIndex(p.C)));
        this.setIsVJD(cursor.getInt(cursor.getColumnIndex(p.N)));
        this.setIsSuperOver(cursor.getInt(cursor.getColumnIndex(p.O)));
        this.setBalls(cursor.getInt(cursor.getColumnIndex(p.j)));
        this.setBallsPerBowler(cursor.getInt(cursor.getColumnIndex(p.L)));
        this.setOversPerPair(cursor.getInt(cursor.getColumnIndex(p.P)));
        this.setFkMatchCategoryMasterID(cursor.getInt(cursor.getColumnIndex(p.Q)));
        this.setFkMatchSubCategoryMasterID(cursor.getInt(cursor.getColumnIndex(p.R)));
    }

    /**
     * Reads values in the sequence writeToParcel writes them: 11 ints, 9 Strings, 4 ints, 2
     * Strings, 7 ints, 1 String, 1 int, 1 String, then 7 ints. A Parcel is read by position, so
     * adding, removing or reordering a line here without the same change in writeToParcel shifts
     * every later field and mixes ints with Strings.
     */
    public Match(Parcel in) {
        pkMatchId = in.readInt();
        fkGroundId = in.readInt();
        fkCityId = in.readInt();
        fkPOMPlayerId = in.readInt();
        fkBBoPlayerId = in.readInt();
        fkBBaPlayerId = in.readInt();
        fkBFPlayerId = in.readInt();
        fkCreatedBy = in.readInt();
        fkTournamentGroupId = in.readInt();
        fkTournamentId = in.readInt();
        fkPathId = in.readInt();
        // The first String read. readString gives back null wherever writeToParcel wrote a null
        // String.
        matchType = in.readString();
        ballType = in.readString();
        pitchType = in.readString();
        matchResult = in.readString();
        matchDateTime = in.readString();
        createdDate = in.readString();
        winBy = in.readString();
        modifiedDate = in.readString();
        overs = in.readString();
        inning = in.readInt();
        currentInning = in.readInt();
        fkATeamID = in.readInt();
        fkBTeamID = in.readInt();
        teamAName = in.readString();
        teamBName = in.readString();
        fkTossWonTeamID = in.readInt();
        fkBatFirstTeamID = in.readInt();
        fkFieldFirstTeamID = in.readInt();
        fkWonTeamID = in.readInt();
        type = in.readInt();
        fkTournamentRoundID = in.readInt();
        isDL = in.readInt();
        overReduce = in.readString();
        oversPerBowler = in.readInt();
        matchEndDateTime = in.readString();
        isVJD = in.readInt();
        isSuperOver = in.readInt();
        balls = in.readInt();
        ballsPerBowler = in.readInt();
        oversPerPair = in.readInt();
        fkMatchCategoryMasterID = in.readInt();
        fkMatchSubCategoryMasterID = in.readInt();
    }

    /**
     * Fills the fields from literal key names, not from the p constants that toJSON writes. A
     * toJSON result therefore reads back correctly here only where those keys coincide. For an
     * absent key, optInt yields 0 and optString yields an empty string, so a sparse object still
     * gives a complete Match. For example, an object holding only pk_matchID 7 gives pkMatchId 7,
     * every other int 0 and every String "". optInt also coerces a numeric string such as "12" to
     * 12.
     */
    public Match(JSONObject jsonObject) {
        this.setPkMatchId(jsonObject.optInt("pk_matchID"));
        this.setMatchType(jsonObject.optString("matchType"));
        this.setBallType(jsonObject.optString("ballType"));
        this.setPitchType(jsonObject.optString("pitchType"));
        this.setMatchResult(jsonObject.optString("matchResult"));
        this.setOvers(jsonObject.optString("overs"));
        this.setFkGroundId(jsonObject.optInt("fk_groundID"));
        this.setFkCityId(jsonObject.optInt("fk_cityID"));
        this.setFkPOMPlayerId(jsonObject.optInt("fk_POM_PlayerID"));
        this.setFkBBoPlayerId(jsonObject.optInt("fk_BBo_PlayerID"));
        this.setFkBBaPlayerId(jsonObject.optInt("fk_BBa_PlayerID"));
        this.setFkBFPlayerId(jsonObject.optInt("fk_BF_PlayerID"));
        this.setMatchDateTime(jsonObject.optString("matchDateTime"));
        this.setFkCreatedBy(jsonObject.optInt("fk_createdBy"));
        this.setCreatedDate(jsonObject.optString("createdDate"));
        this.setFkTournamentGroupId(jsonObject.optInt("fk_tournamentGroupID"));
        this.setFkTournamentId(jsonObject.optInt("fk_tournamentID"));
        this.setFkPathId(jsonObject.optInt("fk_pathID"));
        this.setWinBy(jsonObject.optString("winBy"));
        this.setModifiedDate(jsonObject.optString("modifiedDate"));
        this.setInning(jsonObject.optInt("inning"));
        this.setCurrentInning(jsonObject.optInt("currentInning"));
        this.setFkATeamID(jsonObject.optInt("fk_A_teamID"));
        this.setFkBTeamID(jsonObject.optInt("fk_B_teamID"));
        this.setTeamAName(jsonObject.optString("teamA_Name"));
        this.setTeamBName(jsonObject.optString("teamB_Name"));
        this.setFkTossWonTeamID(jsonObject.optInt("fk_tossWonTeamID"));
        this.setFkBatFirstTeamID(jsonObject.optInt("fk_batFirstTeamID"));
        this.setFkFieldFirstTeamID(jsonObject.optInt("fk_fieldFirstTeamID"));
        this.setFkWonTeamID(jsonObject.optInt("fk_wonTeamID"));
        this.setType(jsonObject.optInt("type"));
        this.setFkTournamentRoundID(jsonObject.optInt("fk_tournamentRoundID"));
        this.setOverReduce(jsonObject.optString("overReduce"));
        this.setIsDL(jsonObject.optInt("isDL"));
        this.setOversPerBowler(jsonObject.optInt("oversPerBowler"));
        this.setMatchEndDateTime(jsonObject.optString("matchEndDateTime"));
        this.setIsVJD(jsonObject.optInt("isVJD"));
        this.setIsSuperOver(jsonObject.optInt("isSuperOver"));
        this.setBalls(jsonObject.optInt("balls"));
        this.setBallsPerBowler(jsonObject.optInt("ballsPerBowler"));
        this.setOversPerPair(jsonObject.optInt("oversPerPair"));
        this.setFkMatchCategoryMasterID(jsonObject.optInt("fk_matchCategoryMasterID"));
        this.setFkMatchSubCategoryMasterID(jsonObject.optInt("fk_matchSubCategoryMasterID"));
    }

    /**
     * Leaves every int at 0 and every String null, for callers that fill the object through
     * setters. getContentValueAll then puts those Strings as nulls, and toJSON drops their keys.
     */
    public Match() {

    }

    public String getBallType() {
        return ballType;
    }

    public int getBalls() {
        return balls;
    }

    public int getBallsPerBowler() {
        return ballsPerBowler;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public int getFkATeamID() {
        return fkATeamID;
    }

    public int getFkBBaPlayerId() {
        return fkBBaPlayerId;
    }

    public int getFkBBoPlayerId() {
        return fkBBoPlayerId;
    }

    public int getFkBFPlayerId() {
        return fkBFPlayerId;
    }

    public int getFkBTeamID() {
        return fkBTeamID;
    }

    public int getFkBatFirstTeamID() {
        return fkBatFirstTeamID;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public int getFkFieldFirstTeamID() {
        return fkFieldFirstTeamID;
    }

    public int getFkGroundId() {
        return fkGroundId;
    }

    public int getFkMatchCategoryMasterID() {
        return fkMatchCategoryMasterID;
    }

    public int getFkMatchSubCategoryMasterID() {
        return fkMatchSubCategoryMasterID;
    }

    public int getFkPOMPlayerId() {
        return fkPOMPlayerId;
    }

    public int getFkPathId() {
        return fkPathId;
    }

    public int getFkTossWonTeamID() {
        return fkTossWonTeamID;
    }

    public int getFkTournamentGroupId() {
        return fkTournamentGroupId;
    }

    public int getFkTournamentId() {
        return fkTournamentId;
    }

    public int getFkTournamentRoundID() {
        return fkTournamentRoundID;
    }

    public int getFkWonTeamID() {
        return fkWonTeamID;
    }

    public int getInning() {
        return inning;
    }

    public int getIsDL() {
        return isDL;
    }

    public int getIsSuperOver() {
        return isSuperOver;
    }

    public int getIsVJD() {
        return isVJD;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public String getMatchEndDateTime() {
        return matchEndDateTime;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOverReduce() {
        return overReduce;
    }

    /**
     * Returns overs as the stored text, unparsed. The per-bowler, ball and pair limits have int
     * getters instead.
     */
    public String getOvers() {
        return overs;
    }

    public int getOversPerBowler() {
        return oversPerBowler;
    }

    public int getOversPerPair() {
        return oversPerPair;
    }

    public String getPitchType() {
        return pitchType;
    }

    public int getPkMatchId() {
        return pkMatchId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public int getType() {
        return type;
    }

    public String getWinBy() {
        return winBy;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public void setBallsPerBowler(int ballsPerBowler) {
        this.ballsPerBowler = ballsPerBowler;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    public void setFkATeamID(int fkATeamID) {
        this.fkATeamID = fkATeamID;
    }

    public void setFkBBaPlayerId(int fkBBaPlayerId) {
        this.fkBBaPlayerId = fkBBaPlayerId;
    }

    public void setFkBBoPlayerId(int fkBBoPlayerId) {
        this.fkBBoPlayerId = fkBBoPlayerId;
    }

    public void setFkBFPlayerId(int fkBFPlayerId) {
        this.fkBFPlayerId = fkBFPlayerId;
    }

    public void setFkBTeamID(int fkBTeamID) {
        this.fkBTeamID = fkBTeamID;
    }

    public void setFkBatFirstTeamID(int fkBatFirstTeamID) {
        this.fkBatFirstTeamID = fkBatFirstTeamID;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public void setFkFieldFirstTeamID(int fkFieldFirstTeamID) {
        this.fkFieldFirstTeamID = fkFieldFirstTeamID;
    }

    public void setFkGroundId(int fkGroundId) {
        this.fkGroundId = fkGroundId;
    }

    public void setFkMatchCategoryMasterID(int fkMatchCategoryMasterID) {
        this.fkMatchCategoryMasterID = fkMatchCategoryMasterID;
    }

    public void setFkMatchSubCategoryMasterID(int fkMatchSubCategoryMasterID) {
        this.fkMatchSubCategoryMasterID = fkMatchSubCategoryMasterID;
    }

    public void setFkPOMPlayerId(int fkPOMPlayerId) {
        this.fkPOMPlayerId = fkPOMPlayerId;
    }

    public void setFkPathId(int fkPathId) {
        this.fkPathId = fkPathId;
    }

    public void setFkTossWonTeamID(int fkTossWonTeamID) {
        this.fkTossWonTeamID = fkTossWonTeamID;
    }

    public void setFkTournamentGroupId(int fkTournamentGroupId) {
        this.fkTournamentGroupId = fkTournamentGroupId;
    }

    public void setFkTournamentId(int fkTournamentId) {
        this.fkTournamentId = fkTournamentId;
    }

    public void setFkTournamentRoundID(int fkTournamentRoundID) {
        this.fkTournamentRoundID = fkTournamentRoundID;
    }

    public void setFkWonTeamID(int fkWonTeamID) {
        this.fkWonTeamID = fkWonTeamID;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    /**
     * Stores any int as given. Like isVJD and isSuperOver, this value has no range check anywhere
     * in the class, so callers decide which values are meaningful.
     */
    public void setIsDL(int isDL) {
        this.isDL = isDL;
    }

    public void setIsSuperOver(int isSuperOver) {
        this.isSuperOver = isSuperOver;
    }

    public void setIsVJD(int isVJD) {
        this.isVJD = isVJD;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public void setMatchEndDateTime(String matchEndDateTime) {
        this.matchEndDateTime = matchEndDateTime;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOverReduce(String overReduce) {
        this.overReduce = overReduce;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setOversPerBowler(int oversPerBowler) {
        this.oversPerBowler = oversPerBowler;
    }

    public void setOversPerPair(int oversPerPair) {
        this.oversPerPair = oversPerPair;
    }

    public void setPitchType(String pitchType) {
        this.pitchType = pitchType;
    }

    public void setPkMatchId(int pkMatchId) {
        this.pkMatchId = pkMatchId;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWinBy(String winBy) {
        this.winBy = winBy;
    }

    /**
     * Builds a partial update of nine columns: matchResult, winBy, fkWonTeamID, overs,
     * oversPerBowler, isSuperOver, balls, ballsPerBowler and oversPerPair. An update that uses
     * this map leaves every other column of the row untouched. A null matchResult or winBy goes in
     * as a null value, which sets that column to NULL rather than skipping it.
     */
    public ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(p.h, getMatchResult());
        contentValues.put(p.J, getWinBy());
        contentValues.put(p.v, getFkWonTeamID());
        contentValues.put(p.i, getOvers());
        contentValues.put(p.K, getOversPerBowler());
        contentValues.put(p.O, getIsSuperOver());
        contentValues.put(p.j, getBalls());
        contentValues.put(p.L, getBallsPerBowler());
        contentValues.put(p.P, getOversPerPair());
        return contentValues;
    }

    /**
     * Maps 41 fields under the same p keys the cursor constructor reads, including pkMatchId, so
     * the map can insert or replace a whole row. The two match category ids are not put here, so
     * they do not travel through this map even though the cursor constructor reads them.
     */
    public ContentValues getContentValueAll() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(p.b, getPkMatchId());
        contentValues.put(p.c, getMatchType());
        contentValues.put(p.f, getBallType());
        contentValues.put(p.g, getPitchType());
        contentValues.put(p.h, getMatchResult());
        contentValues.put(p.i, getOvers());
        contentValues.put(p.m, getFkGroundId());
        contentValues.put(p.n, getFkCityId());
        contentValues.put(p.x, getFkPOMPlayerId());
        contentValues.put(p.y, getFkBBoPlayerId());
        contentValues.put(p.z, getFkBBaPlayerId());
        contentValues.put(p.A, getFkBFPlayerId());
        contentValues.put(p.B, getMatchDateTime());
        contentValues.put(p.D, getFkCreatedBy());
        contentValues.put(p.E, getCreatedDate());
        contentValues.put(p.F, getFkTournamentGroupId());
        contentValues.put(p.G, getFkTournamentId());
        contentValues.put(p.I, getFkPathId());
        contentValues.put(p.J, getWinBy());
        contentValues.put(p.M, getModifiedDate());
        contentValues.put(p.d, getInning());
        contentValues.put(p.e, getCurrentInning());
        contentValues.put(p.o, getFkATeamID());
        contentValues.put(p.q, getFkBTeamID());
        contentValues.put(p.p, getTeamAName());
        contentValues.put(p.r, getTeamBName());
        contentValues.put(p.s, getFkTossWonTeamID());
        contentValues.put(p.t, getFkBatFirstTeamID());
        contentValues.put(p.u, getFkFieldFirstTeamID());
        contentValues.put(p.v, getFkWonTeamID());
        contentValues.put(p.w, getType());
        contentValues.put(p.H, getFkTournamentRoundID());
        contentValues.put(p.k, getOverReduce());
        contentValues.put(p.l, getIsDL());
        contentValues.put(p.K, getOversPerBowler());
        contentValues.put(p.C, getMatchEndDateTime());
        contentValues.put(p.N, getIsVJD());
        contentValues.put(p.O, getIsSuperOver());
        contentValues.put(p.j, getBalls());
        contentValues.put(p.L, getBallsPerBowler());
        contentValues.put(p.P, getOversPerPair());
        return contentValues;
    }

    /**
     * Carries only isDL, isVJD, overReduce and isSuperOver. An update with this map rewrites those
     * four columns and leaves result, team and limit columns as they are.
     */
    public ContentValues getContentValueForDL() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(p.l, getIsDL());
        contentValues.put(p.N, getIsVJD());
        contentValues.put(p.k, getOverReduce());
        contentValues.put(p.O, getIsSuperOver());
        return contentValues;

    }

    /**
     * Copies currentInning and type at call time. Set both through their setters before calling,
     * because later setter calls do not reach a map that is already built.
     */
    public ContentValues getContentValueInning() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(p.e, getCurrentInning());
        contentValues.put(p.w, getType());
        return contentValues;
    }

    /**
     * Single-key map for isSuperOver. The same key is also written by getContentValue,
     * getContentValueAll and getContentValueForDL, so an update with any of those overwrites it
     * too.
     */
    public ContentValues getContentValueSuperOver() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(p.O, getIsSuperOver());
        return contentValues;
    }

    /**
     * Mirrors getContentValueAll key for key: the same 41 fields under the same p keys, with the
     * two category ids left out. JSONObject.put removes the key when the value is null, so String
     * fields that are still null (as after the no-argument constructor) are absent from the result
     * rather than appearing as JSON null.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the stack trace is printed and the object built so far is returned.
        // Every key after the failing one is then missing, and the caller gets no exception to
        // detect this.
        try {
            jsonObject.put(p.b, getPkMatchId());
            jsonObject.put(p.c, getMatchType());
            jsonObject.put(p.f, getBallType());
            jsonObject.put(p.g, getPitchType());
            jsonObject.put(p.h, getMatchResult());
            jsonObject.put(p.i, getOvers());
            jsonObject.put(p.m, getFkGroundId());
            jsonObject.put(p.n, getFkCityId());
            jsonObject.put(p.x, getFkPOMPlayerId());
            jsonObject.put(p.y, getFkBBoPlayerId());
            jsonObject.put(p.z, getFkBBaPlayerId());
            jsonObject.put(p.A, getFkBFPlayerId());
            jsonObject.put(p.B, getMatchDateTime());
            jsonObject.put(p.D, getFkCreatedBy());
            jsonObject.put(p.E, getCreatedDate());
            jsonObject.put(p.F, getFkTournamentGroupId());
            jsonObject.put(p.G, getFkTournamentId());
            jsonObject.put(p.I, getFkPathId());
            jsonObject.put(p.J, getWinBy());
            jsonObject.put(p.M, getModifiedDate());
            jsonObject.put(p.d, getInning());
            jsonObject.put(p.e, getCurrentInning());
            jsonObject.put(p.o, getFkATeamID());
            jsonObject.put(p.q, getFkBTeamID());
            jsonObject.put(p.p, getTeamAName());
            jsonObject.put(p.r, getTeamBName());
            jsonObject.put(p.s, getFkTossWonTeamID());
            jsonObject.put(p.t, getFkBatFirstTeamID());
            jsonObject.put(p.u, getFkFieldFirstTeamID());
            jsonObject.put(p.v, getFkWonTeamID());
            jsonObject.put(p.w, getType());
            jsonObject.put(p.H, getFkTournamentRoundID());
            jsonObject.put(p.k, getOverReduce());
            jsonObject.put(p.l, getIsDL());
            jsonObject.put(p.K, getOversPerBowler());
            jsonObject.put(p.C, getMatchEndDateTime());
            jsonObject.put(p.N, getIsVJD());
            jsonObject.put(p.O, getIsSuperOver());
            jsonObject.put(p.j, getBalls());
            jsonObject.put(p.L, getBallsPerBowler());
            jsonObject.put(p.P, getOversPerPair());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 43 fields in the fixed order that Match(Parcel) reads them, and the flags
     * argument i is not consulted. writeString accepts null and readString returns it as null, so
     * a null String field comes back unchanged.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(pkMatchId);
        parcel.writeInt(fkGroundId);
        parcel.writeInt(fkCityId);
        parcel.writeInt(fkPOMPlayerId);
        parcel.writeInt(fkBBoPlayerId);
        parcel.writeInt(fkBBaPlayerId);
        parcel.writeInt(fkBFPlayerId);
        parcel.writeInt(fkCreatedBy);
        parcel.writeInt(fkTournamentGroupId);
        parcel.writeInt(fkTournamentId);
        parcel.writeInt(fkPathId);
        parcel.writeString(matchType);
        parcel.writeString(ballType);
        parcel.writeString(pitchType);
        parcel.writeString(matchResult);
        parcel.writeString(matchDateTime);
        parcel.writeString(createdDate);
        parcel.writeString(winBy);
        parcel.writeString(modifiedDate);
        parcel.writeString(overs);
        parcel.writeInt(inning);
        parcel.writeInt(currentInning);
        parcel.writeInt(fkATeamID);
        parcel.writeInt(fkBTeamID);
        parcel.writeString(teamAName);
        parcel.writeString(teamBName);
        parcel.writeInt(fkTossWonTeamID);
        parcel.writeInt(fkBatFirstTeamID);
        parcel.writeInt(fkFieldFirstTeamID);
        parcel.writeInt(fkWonTeamID);
        parcel.writeInt(type);
        parcel.writeInt(fkTournamentRoundID);
        parcel.writeInt(isDL);
        parcel.writeString(overReduce);
        parcel.writeInt(oversPerBowler);
        parcel.writeString(matchEndDateTime);
        parcel.writeInt(isVJD);
        parcel.writeInt(isSuperOver);
        parcel.writeInt(balls);
        parcel.writeInt(ballsPerBowler);
        parcel.writeInt(oversPerPair);
        // The two category ids travel through the parcel, although getContentValueAll and toJSON
        // leave them out.
        parcel.writeInt(fkMatchCategoryMasterID);
        parcel.writeInt(fkMatchSubCategoryMasterID);
    }
}
