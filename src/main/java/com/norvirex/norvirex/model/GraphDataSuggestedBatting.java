/*
 * Holds two TeamSuggestedBattingOrder objects that Gson fills from the JSON keys team_a and
 * team_b; it has no Parcel code, unlike its neighbours.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataSuggestedBatting {

    @SerializedName("team_a")
    @Expose
    private TeamSuggestedBattingOrder teamA;
    @SerializedName("team_b")
    @Expose
    private TeamSuggestedBattingOrder teamB;

    /**
     * @return The TeamSuggestedBattingOrder
     */
    public TeamSuggestedBattingOrder getTeamA() {
        return teamA;
    }

    /**
     * @param TeamSuggestedBattingOrder The team_a
     */
    public void setTeamA(TeamSuggestedBattingOrder TeamSuggestedBattingOrder) {
        this.teamA = TeamSuggestedBattingOrder;
    }

    /**
     * @return The TeamSuggestedBattingOrder
     */
    public TeamSuggestedBattingOrder getTeamB() {
        return teamB;
    }

    /**
     * @param TeamSuggestedBattingOrder The team_b
     */
    public void setTeamB(TeamSuggestedBattingOrder TeamSuggestedBattingOrder) {
        this.teamB = TeamSuggestedBattingOrder;
    }

}
