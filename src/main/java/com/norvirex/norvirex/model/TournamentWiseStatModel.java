/*
 * Turns a JSON array of tournament entries into TournamentWiseStatModel objects, each holding an
 * id, a name and the entry's title/value stats. loadFromJSON runs on an existing instance and uses
 * that instance's otherData and statsData fields as working buffers for each new model. So
 * afterwards the receiver holds whatever the last processed entry left there.
 */
package com.norvirex.norvirex.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TournamentWiseStatModel {
    private String tournamentId = "";
    private String tournamentName = "";
    private String otherData = "";
    private ArrayList<TitleValueModel> statsData = new ArrayList<>();
    private int statDataLength = 0;

    /**
     * An entry without an object at index i, or without a "stats" array, throws JSONException,
     * which is logged and skipped, so the list can be shorter than the input. A missing id or name
     * just becomes an empty string through optString.
     */
    public ArrayList<TournamentWiseStatModel> loadFromJSON(JSONArray jsonArray) {
        ArrayList<TournamentWiseStatModel> tournamentWiseStatModelList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                TournamentWiseStatModel tournamentWiseStatModel = new TournamentWiseStatModel();
                tournamentWiseStatModel.setTournamentId(jsonArray.getJSONObject(i).optString("tournament_id"));
                tournamentWiseStatModel.setTournamentName(jsonArray.getJSONObject(i).optString("tournament_name"));
                JSONArray tournamentStatsJsonArray = jsonArray.getJSONObject(i).getJSONArray("stats");
                otherData = "";
                // A fresh list per entry keeps each model's stats separate, since the list object
                // itself is handed to the model below.
                statsData = new ArrayList<>();
                setStatDataLength(tournamentStatsJsonArray.length());
                for (int j = 0; j < tournamentStatsJsonArray.length(); j++) {
                    TitleValueModel titleValueModel = new TitleValueModel();

                    titleValueModel.setTitle(tournamentStatsJsonArray.getJSONObject(j).optString("title"));
                    titleValueModel.setValue(tournamentStatsJsonArray.getJSONObject(j).optString("value"));
                    statsData.add(titleValueModel);

                    // Stats from the fifth (index 4) on are joined into otherData; with six stats
                    // the result is "t4 : v4 | t5 : v5". With five or fewer stats the new model
                    // keeps its default empty otherData.
                    if(j >= 4 && j < tournamentStatsJsonArray.length()) {
                        otherData += statsData.get(j).getTitle() + " : " + statsData.get(j).getValue();

                        if(j < tournamentStatsJsonArray.length() - 1)
                        otherData += " | ";

                        tournamentWiseStatModel.setOtherData(otherData);
                    }
                }
                tournamentWiseStatModel.setStatsData(statsData);
                tournamentWiseStatModelList.add(tournamentWiseStatModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return  tournamentWiseStatModelList;
    }

    public String getOtherData() {
        return otherData;
    }

    public void setOtherData(String otherData) {
        this.otherData = otherData;
    }

    public int getStatDataLength() {
        return statDataLength;
    }

    public void setStatDataLength(int statDataLength) {
        this.statDataLength = statDataLength;
    }

    public ArrayList<TitleValueModel> getStatsData() {
        return statsData;
    }

    public void setStatsData(ArrayList<TitleValueModel> statsData) {
        this.statsData = statsData;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }
}
