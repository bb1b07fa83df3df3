/*
 * Holds one run-graph data point: seven ints for match, team, inning, batting player, bowling
 * player, over and run. It is built either from a JSONObject or from a Parcel. The JSON
 * constructor pulls each value with optInt through the setters, and writeToParcel and the Parcel
 * constructor exchange the same seven ints in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GraphData implements Parcelable {

    /**
     * The fields are primitive ints, so none can be null, and absent data shows up as 0.
     */
    private int matchId;
    private int teamId;
    private int inning;
    private int batPlayerId;
    private int bowlPlayerId;
    private int over;
    private int run;

    /**
     * optInt returns 0 when a key is missing or its value is not a number, and it converts numeric
     * strings. So {"over":"4"} gives over 4, and an object without "run" gives run 0. A null
     * object throws NullPointerException.
     */
    public GraphData(JSONObject object) {
        setMatchId(object.optInt("match_id"));
        setTeamId(object.optInt("team_id"));
        setInning(object.optInt("inning"));
        setBatPlayerId(object.optInt("bat_player_id"));
        setBowlPlayerId(object.optInt("bowl_player_id"));
        setOver(object.optInt("over"));
        setRun(object.optInt("run"));
    }

    public static final Creator<GraphData> CREATOR = new Creator<GraphData>() {
        @Override
        public GraphData createFromParcel(Parcel in) {
            return new GraphData(in);
        }

        @Override
        public GraphData[] newArray(int size) {
            return new GraphData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The order is match, team, inning, batter, bowler, over, run, and the Parcel constructor
        // reads in exactly this order. Because every value is an int, a swap would silently mix
        // values.
        dest.writeInt(matchId);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(batPlayerId);
        dest.writeInt(bowlPlayerId);
        dest.writeInt(over);
        dest.writeInt(run);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GraphData(Parcel parcel) {
        this.matchId = parcel.readInt();
        this.teamId = parcel.readInt();
        this.inning = parcel.readInt();
        this.batPlayerId = parcel.readInt();
        this.bowlPlayerId = parcel.readInt();
        this.over = parcel.readInt();
        this.run = parcel.readInt();

    }

    public int getBatPlayerId() {
        return batPlayerId;
    }

    public int getBowlPlayerId() {
        return bowlPlayerId;
    }

    public int getInning() {
        return inning;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getOver() {
        return over;
    }

    public int getRun() {
        return run;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setBatPlayerId(int batPlayerId) {
        this.batPlayerId = batPlayerId;
    }

    public void setBowlPlayerId(int bowlPlayerId) {
        this.bowlPlayerId = bowlPlayerId;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
