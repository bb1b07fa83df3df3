package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import com.microsoft.clarity.mp.n;

/**
 * Request body pairing a scorers array with a tournament id string. Both are checked with n.g and
 * then stored unchanged.
 */
public final class AddScorerToTournamentRequestKt {
    private final JsonArray scorers;
    private final String tournament_id;

    public AddScorerToTournamentRequestKt(JsonArray scorers, String tournament_id) {
        n.g(scorers, "scorers");
        n.g(tournament_id, "tournament_id");
        this.scorers = scorers;
        this.tournament_id = tournament_id;
    }

}
