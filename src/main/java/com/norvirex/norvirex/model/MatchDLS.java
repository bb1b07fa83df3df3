/*
 * Holds one DLS record for a team's innings in a match: total runs and wickets, overs played and
 * overs lost as text, and created and modified dates. It can be built from a database row, a JSON
 * object, a Parcel or raw values, and written back out as ContentValues, JSON or a Parcel. The
 * database and JSON forms both use the MatchDLSColumns names as keys, but getContentValues leaves
 * out the primary key while toJSON includes it. Parcel order is fixed by writeToParcel and the
 * Parcel constructor: six ints, then four strings.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.database.MatchDLSColumns;
import com.microsoft.clarity.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contain attributes for DLS.
 */
public class MatchDLS implements Parcelable {
    /**
     * Parcel uses this creator to rebuild objects through the MatchDLS(Parcel) constructor, and
     * newArray to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<MatchDLS> CREATOR = new Parcelable.Creator<MatchDLS>() {
        @Override
        public MatchDLS createFromParcel(Parcel source) {
            return new MatchDLS(source);
        }

        @Override
        public MatchDLS[] newArray(int size) {
            return new MatchDLS[size];
        }
    };
    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    int pkMatchDLSId;
    int fkMatchId;
    int fkTeamId;
    int inning;
    int totalRuns;
    int totalWicket;
    String overPlayed;
    String overLost;
    String createdDate;
    String modifiedDate;

    /**
     * Reads the cursor's current row without moving it; the row must contain all ten columns,
     * including the primary key.
     */
    public MatchDLS(Cursor cursor) {
        setPkMatchDLSId(cursor.getInt(cursor.getColumnIndex(MatchDLSColumns.PK_MATCH_DLS_ID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(MatchDLSColumns.FK_MATCH_ID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(MatchDLSColumns.FK_TEAM_ID)));
        setInning(cursor.getInt(cursor.getColumnIndex(MatchDLSColumns.INNING)));
        setTotalRuns(cursor.getInt(cursor.getColumnIndex(MatchDLSColumns.TOTAL_RUNS)));
        setTotalWicket(cursor.getInt(cursor.getColumnIndex(MatchDLSColumns.TOTAL_WICKET)));
        setOverPlayed(cursor.getString(cursor.getColumnIndex(MatchDLSColumns.OVER_PLAYED)));
        setOverLost(cursor.getString(cursor.getColumnIndex(MatchDLSColumns.OVER_LOST)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(MatchDLSColumns.CREATED_DATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(MatchDLSColumns.MODIFIED_DATE)));
    }

    /**
     * To Set the above fields value in Content Value
     */
    public ContentValues getContentValues() {
        // The primary key is not put, so these values never set pkMatchDLSId, while toJSON does
        // carry it.
        ContentValues values = new ContentValues();
        values.put(MatchDLSColumns.FK_MATCH_ID, getFkMatchId());
        values.put(MatchDLSColumns.FK_TEAM_ID, getFkTeamId());
        values.put(MatchDLSColumns.INNING, getInning());
        values.put(MatchDLSColumns.TOTAL_RUNS, getTotalRuns());
        values.put(MatchDLSColumns.TOTAL_WICKET, getTotalWicket());
        values.put(MatchDLSColumns.OVER_PLAYED, getOverPlayed());
        values.put(MatchDLSColumns.OVER_LOST, getOverLost());
        values.put(MatchDLSColumns.CREATED_DATE, getCreatedDate());
        values.put(MatchDLSColumns.MODIFIED_DATE, getModifiedDate());
        return values;
    }

    /**
     * To Set the above fields value in Json
     */
    public JSONObject toJSON() {
        // With org.json, putting a null value removes the key, so a null overLost or date is
        // simply absent from the result. If a put throws, the exception is printed and the partly
        // filled object is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(MatchDLSColumns.PK_MATCH_DLS_ID, getPkMatchDLSId());
            jsonObject.put(MatchDLSColumns.FK_MATCH_ID, getFkMatchId());
            jsonObject.put(MatchDLSColumns.FK_TEAM_ID, getFkTeamId());
            jsonObject.put(MatchDLSColumns.INNING, getInning());
            jsonObject.put(MatchDLSColumns.TOTAL_RUNS, getTotalRuns());
            jsonObject.put(MatchDLSColumns.TOTAL_WICKET, getTotalWicket());
            jsonObject.put(MatchDLSColumns.OVER_PLAYED, getOverPlayed());
            jsonObject.put(MatchDLSColumns.OVER_LOST, getOverLost());
            jsonObject.put(MatchDLSColumns.CREATED_DATE, getCreatedDate());
            jsonObject.put(MatchDLSColumns.MODIFIED_DATE, getModifiedDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeString accepts null and the Parcel constructor's readString returns it as null, so
        // string fields keep null across a parcel, unlike a JSON round trip.
        out.writeInt(pkMatchDLSId);
        out.writeInt(fkMatchId);
        out.writeInt(fkTeamId);
        out.writeInt(inning);
        out.writeInt(totalRuns);
        out.writeInt(totalWicket);
        out.writeString(overPlayed);
        out.writeString(overLost);
        out.writeString(createdDate);
        out.writeString(modifiedDate);
    }

    /**
     * Must read in the same order writeToParcel writes; inserting a field on one side only shifts
     * every later value into the wrong field.
     */
    public MatchDLS(Parcel in) {
        this.pkMatchDLSId = in.readInt();
        this.fkMatchId = in.readInt();
        this.fkTeamId = in.readInt();
        this.inning = in.readInt();
        this.totalRuns = in.readInt();
        this.totalWicket = in.readInt();
        this.overPlayed = in.readString();
        this.overLost = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
    }

    /**
     * optInt gives 0 and optString gives "" for missing keys. For example, a record with overLost
     * null passes through toJSON without that key and comes back here with overLost "", not null.
     */
    public MatchDLS(JSONObject jsonObject) {
        super();
        setPkMatchDLSId(jsonObject.optInt(MatchDLSColumns.PK_MATCH_DLS_ID));
        setFkMatchId(jsonObject.optInt(MatchDLSColumns.FK_MATCH_ID));
        setFkTeamId(jsonObject.optInt(MatchDLSColumns.FK_TEAM_ID));
        setInning(jsonObject.optInt(MatchDLSColumns.INNING));
        setTotalRuns(jsonObject.optInt(MatchDLSColumns.TOTAL_RUNS));
        setTotalWicket(jsonObject.optInt(MatchDLSColumns.TOTAL_WICKET));
        setOverPlayed(jsonObject.optString(MatchDLSColumns.OVER_PLAYED));
        setOverLost(jsonObject.optString(MatchDLSColumns.OVER_LOST));
        setCreatedDate(jsonObject.optString(MatchDLSColumns.CREATED_DATE));
        setModifiedDate(jsonObject.optString(MatchDLSColumns.MODIFIED_DATE));
    }

    /**
     * Builds a new record that has no primary key yet (pkMatchDLSId stays 0); created and modified
     * dates both get the same current date from AppUtils.getCurrentDate().
     */
    public MatchDLS(int fkMatchId, int fkTeamId, int inning, int totalRuns, int totalWicket, String overPlayed, String overLost) {
        setFkMatchId(fkMatchId);
        setFkTeamId(fkTeamId);
        setInning(inning);
        setTotalRuns(totalRuns);
        setTotalWicket(totalWicket);
        setOverPlayed(overPlayed);
        setOverLost(overLost);
        setCreatedDate(AppUtils.getCurrentDate());
        setModifiedDate(AppUtils.getCurrentDate());
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public int getInning() {
        return inning;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOverLost() {
        return overLost;
    }

    public String getOverPlayed() {
        return overPlayed;
    }

    public int getPkMatchDLSId() {
        return pkMatchDLSId;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOverLost(String overLost) {
        this.overLost = overLost;
    }

    public void setOverPlayed(String overPlayed) {
        this.overPlayed = overPlayed;
    }

    public void setPkMatchDLSId(int pkMatchDLSId) {
        this.pkMatchDLSId = pkMatchDLSId;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }
}
