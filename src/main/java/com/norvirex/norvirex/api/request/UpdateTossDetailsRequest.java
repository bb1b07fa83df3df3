/*
 * Holds a match id, the id of the team that won the toss and what that team elected to do.
 * toString renders them as JSON with underscore-separated keys.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class UpdateTossDetailsRequest {
    /**
     * A single static Gson instance is shared by every object. Gson skips static fields by
     * default, so this field never appears in the output.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private int matchId;
    private int tossWinTeamId;
    private String electedTo;

    public UpdateTossDetailsRequest(int matchId, int tossWinTeamId, String electedTo) {
        this.matchId = matchId;
        this.tossWinTeamId = tossWinTeamId;
        this.electedTo = electedTo;
    }

    @Override
    public String toString() {
        // For example, new UpdateTossDetailsRequest(5, 12, "bat") gives
        // {"match_id":5,"toss_win_team_id":12,"elected_to":"bat"}. A null electedTo is left out,
        // because Gson omits nulls by default.
        return gson.toJson(this);
    }
}
