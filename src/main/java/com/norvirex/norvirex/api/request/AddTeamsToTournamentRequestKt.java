package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import com.microsoft.clarity.mp.n;

/**
 * Request body pairing a teams array with a tournament id string. Both are checked with n.g and
 * then stored unchanged.
 */
public final class AddTeamsToTournamentRequestKt {
    private final JsonArray teams;
    private final String tournament_id;

    public AddTeamsToTournamentRequestKt(JsonArray teams, String tournament_id) {
        n.g(teams, "teams");
        n.g(tournament_id, "tournament_id");
        this.teams = teams;
        this.tournament_id = tournament_id;
    }

}
