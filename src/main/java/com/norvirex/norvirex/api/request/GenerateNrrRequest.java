/*
 * Gson body for a net run rate projection: the tournament, the team and the position it aims for,
 * the opposing team, and the runs and overs of the scenario, all boxed integers.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body asking what a team must score or restrict to reach a net run rate position in a tournament.
 */
public class GenerateNrrRequest {

    @SerializedName("tournament_id")
    private Integer tournamentId;
    @SerializedName("team_id")
    private Integer teamId;
    @SerializedName("position")
    private Integer position;
    @SerializedName("opponent_team_id")
    private Integer opponentTeamId;
    /**
     * A flag sent as a JSON number, not a boolean.
     */
    @SerializedName("is_target_from")
    private Integer isTargetFrom;
    @SerializedName("runs")
    private Integer runs;
    @SerializedName("overs")
    private Integer overs;

    /**
     * Boxed parameters let a caller pass null for any value a given projection leaves out.
     */
    public GenerateNrrRequest(Integer tournamentId, Integer teamId, Integer position, Integer opponentTeamId, Integer isTargetFrom, Integer runs, Integer overs) {
        this.tournamentId = tournamentId;
        this.teamId = teamId;
        this.position = position;
        this.opponentTeamId = opponentTeamId;
        this.isTargetFrom = isTargetFrom;
        this.runs = runs;
        this.overs = overs;
    }
}
