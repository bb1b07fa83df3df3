package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body pairing a teams array with a tournament id string. Both are checked with Intrinsics.checkNotNullParameter and
 * then stored unchanged.
 */
public final class AddTeamsToTournamentRequestKt {
    private final JsonArray teams;
    private final String tournament_id;

    public AddTeamsToTournamentRequestKt(JsonArray teams, String tournament_id) {
        Intrinsics.checkNotNullParameter(teams, "teams");
        Intrinsics.checkNotNullParameter(tournament_id, "tournament_id");
        this.teams = teams;
        this.tournament_id = tournament_id;
    }

}
