/*
 * Holds one point of a match graph: match, team, inning, over number, runs, total score, run rate
 * text and the wickets linked to that point. It is built from an org.json object, where missing
 * keys become 0 or an empty string, or rebuilt from a Parcel, and the Gson annotations record the
 * same JSON keys. The wicket list is written into the parcel through MatchGraphDataWickets' own
 * CREATOR. writeToParcel and the Parcel constructor share a single positional field order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchGraphData implements Parcelable {

    /**
     * Rebuilds each instance through the Parcel constructor; MatchGraphData[] arrays come from
     * newArray.
     */
    public static final Creator<MatchGraphData> CREATOR = new Creator<MatchGraphData>() {
        @Override
        public MatchGraphData createFromParcel(Parcel in) {
            return new MatchGraphData(in);
        }

        @Override
        public MatchGraphData[] newArray(int size) {
            return new MatchGraphData[size];
        }
    };
    @Expose
    @SerializedName("match_id")
    public int matchId;
    @Expose
    @SerializedName("team_id")
    public int teamId;
    @Expose
    @SerializedName("inning")
    public int inning;
    @Expose
    @SerializedName("over")
    public int over;
    @Expose
    @SerializedName("runs")
    public int runs;
    @Expose
    @SerializedName("total_score")
    public int totalScore;
    @Expose
    @SerializedName("run_rate")
    public String runRate;
    /**
     * Starts as an empty list, so after JSON parsing the getter returns an empty list, not null,
     * when "wicket" is absent or empty.
     */
    @Expose
    @SerializedName("wicket")
    public List<MatchGraphDataWickets> wicket = new ArrayList<>();

    /**
     * optInt returns 0 and optString returns "" for missing keys, so a sparse object parses
     * without error; a null jsonObject throws NullPointerException on the first call.
     */
    public MatchGraphData(JSONObject jsonObject) {
        setMatchId(jsonObject.optInt("match_id"));
        setTeamId(jsonObject.optInt("team_id"));
        setInning(jsonObject.optInt("inning"));
        setOver(jsonObject.optInt("over"));
        setRuns(jsonObject.optInt("runs"));
        setTotalScore(jsonObject.optInt("total_score"));
        setRunRate(jsonObject.optString("run_rate"));

        JSONArray graphArray = jsonObject.optJSONArray("wicket");
        // The list is replaced only when the array has at least one entry; with "wicket": [] or no
        // key, the field keeps its initial empty list.
        if (graphArray != null && graphArray.length() > 0) {
            setWicket(new ArrayList<MatchGraphDataWickets>());
            for (int i = 0; i < graphArray.length(); i++) {
                // optJSONObject returns null for an entry that is not an object, and
                // MatchGraphDataWickets accepts null, so such an entry still adds an element whose
                // three fields are null.
                MatchGraphDataWickets wickets = new MatchGraphDataWickets(graphArray.optJSONObject(i));
                getWicket().add(wickets);
            }
        }

    }

    /**
     * Positional reads that mirror writeToParcel: six ints, the run rate string, then the wicket
     * list.
     */
    public MatchGraphData(Parcel in) {
        matchId = in.readInt();
        teamId = in.readInt();
        inning = in.readInt();
        over = in.readInt();
        runs = in.readInt();
        totalScore = in.readInt();
        runRate = in.readString();
        // createTypedArrayList reads the count and then each element through the wickets CREATOR;
        // a list written as null reads back as null, not empty.
        wicket = in.createTypedArrayList(MatchGraphDataWickets.CREATOR);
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

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<MatchGraphDataWickets> getWicket() {
        return wicket;
    }

    public void setWicket(List<MatchGraphDataWickets> wicket) {
        this.wicket = wicket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(over);
        dest.writeInt(runs);
        dest.writeInt(totalScore);
        dest.writeString(runRate);
        // writeTypedList writes the size followed by each element, or -1 when the list is null.
        dest.writeTypedList(wicket);
    }
}
