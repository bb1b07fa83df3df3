/*
 * Holds one batting partnership for a match, team and inning: total runs and balls, plus runs,
 * balls and name for each of two players, A and B. Instances are built from an org.json object,
 * where absent keys become 0 or "", or rebuilt from a Parcel. The fields carry no Gson
 * annotations, so JSON key names exist only in the JSONObject constructor, and renaming a field
 * leaves parsing unchanged. writeToParcel and the Parcel constructor share one positional order,
 * which differs from the order in which the JSON constructor assigns fields.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchGraphPartnership implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray supplies typed arrays of the
     * requested size.
     */
    public static final Creator<MatchGraphPartnership> CREATOR = new Creator<MatchGraphPartnership>() {
        @Override
        public MatchGraphPartnership createFromParcel(Parcel in) {
            return new MatchGraphPartnership(in);
        }

        @Override
        public MatchGraphPartnership[] newArray(int size) {
            return new MatchGraphPartnership[size];
        }
    };
    /**
     * The JSON keys map to these fields only through the constructor below, for example
     * "player_a_runs" to playerRunA and "player_b_name" to playerNameB.
     */
    private int     matchId;
    private int     teamId;
    private int     inning;
    private int     totalRuns;
    private int     totalBalls;
    private int     playerRunA;
    private int     playerRunB;
    private int     playerBallA;
    private int     playerBallB;
    private String  playerNameA;
    private String  playerNameB;

    /**
     * Every key is looked up by name, so the order of the setter calls does not matter. For
     * example, {"total_runs": 45, "player_a_runs": 30} gives totalRuns 45, playerRunA 30, 0 for
     * every other int and "" for both names. A null object throws NullPointerException.
     */
    public MatchGraphPartnership(JSONObject jsonObject) {
        setMatchId(jsonObject.optInt("match_id"));
        setTeamId(jsonObject.optInt("team_id"));
        setInning(jsonObject.optInt("inning"));
        setTotalRuns(jsonObject.optInt("total_runs"));
        setTotalBalls(jsonObject.optInt("total_balls"));
        setPlayerBallA(jsonObject.optInt("player_a_balls"));
        setPlayerRunA(jsonObject.optInt("player_a_runs"));
        setPlayerNameA(jsonObject.optString("player_a_name"));
        setPlayerBallB(jsonObject.optInt("player_b_balls"));
        setPlayerRunB(jsonObject.optInt("player_b_runs"));
        setPlayerNameB(jsonObject.optString("player_b_name"));
    }

    /**
     * The order is ids, totals, both runs, both balls, then both names, and it must match
     * writeToParcel exactly. Swapping playerRunA and playerBallA on one side would exchange runs
     * and balls without any error, because both are ints.
     */
    public MatchGraphPartnership(Parcel in) {
        matchId = in.readInt();
        teamId = in.readInt();
        inning = in.readInt();
        totalRuns = in.readInt();
        totalBalls = in.readInt();
        playerRunA = in.readInt();
        playerRunB = in.readInt();
        playerBallA = in.readInt();
        playerBallB = in.readInt();
        playerNameA = in.readString();
        playerNameB = in.readString();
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

    public int getPlayerBallA() {
        return playerBallA;
    }

    public void setPlayerBallA(int playerBallA) {
        this.playerBallA = playerBallA;
    }

    public int getPlayerBallB() {
        return playerBallB;
    }

    public void setPlayerBallB(int playerBallB) {
        this.playerBallB = playerBallB;
    }

    public String getPlayerNameA() {
        return playerNameA;
    }

    public void setPlayerNameA(String playerNameA) {
        this.playerNameA = playerNameA;
    }

    public String getPlayerNameB() {
        return playerNameB;
    }

    public void setPlayerNameB(String playerNameB) {
        this.playerNameB = playerNameB;
    }

    public int getPlayerRunA() {
        return playerRunA;
    }

    public void setPlayerRunA(int playerRunA) {
        this.playerRunA = playerRunA;
    }

    public int getPlayerRunB() {
        return playerRunB;
    }

    public void setPlayerRunB(int playerRunB) {
        this.playerRunB = playerRunB;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(int totalBalls) {
        this.totalBalls = totalBalls;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }



    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine ints before the two name strings; writeString keeps a null name as null when it
     * is read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(totalRuns);
        dest.writeInt(totalBalls);
        dest.writeInt(playerRunA);
        dest.writeInt(playerRunB);
        dest.writeInt(playerBallA);
        dest.writeInt(playerBallB);
        dest.writeString(playerNameA);
        dest.writeString(playerNameB);
    }
}
