/*
 * Holds a total count together with a dismissal type text for a match, team and inning. It is
 * built from an org.json object, where missing keys give 0 or "", or rebuilt from a Parcel, and
 * writeToParcel writes four ints followed by one string.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchGraphWickets  implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor when the parcel framework unflattens them.
     */
    public static final Creator<MatchGraphWickets> CREATOR = new Creator<MatchGraphWickets>() {
        @Override
        public MatchGraphWickets createFromParcel(Parcel in) {
            return new MatchGraphWickets(in);
        }

        @Override
        public MatchGraphWickets[] newArray(int size) {
            return new MatchGraphWickets[size];
        }
    };
    private int matchId;
    private int teamId;
    private int inning;
    private int totalCount;
    private String dismissType;

    /**
     * optInt and optString never throw on absent keys; {"total_count": 3} yields totalCount 3, the
     * ids and inning 0, and dismissType "". A null object throws NullPointerException.
     */
    public MatchGraphWickets(JSONObject jsonObject) {
        setMatchId(jsonObject.optInt("match_id"));
        setTeamId(jsonObject.optInt("team_id"));
        setInning(jsonObject.optInt("inning"));
        setTotalCount(jsonObject.optInt("total_count"));
        setDismissType(jsonObject.optString("dismiss_type"));
    }

    /**
     * Reads match id, team id, inning, count and dismiss type, which is the exact order
     * writeToParcel writes them.
     */
    public MatchGraphWickets(Parcel in) {
        matchId = in.readInt();
        teamId = in.readInt();
        inning = in.readInt();
        totalCount = in.readInt();
        dismissType = in.readString();
    }

    public String getDismissType() {
        return dismissType;
    }

    public void setDismissType(String dismissType) {
        this.dismissType = dismissType;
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

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(totalCount);
        dest.writeString(dismissType);
    }

}
