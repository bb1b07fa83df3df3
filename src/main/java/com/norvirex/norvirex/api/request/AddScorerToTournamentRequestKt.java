package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body pairing a scorers array with a tournament id string. Both are checked with Intrinsics.checkNotNullParameter and
 * then stored unchanged.
 */
public final class AddScorerToTournamentRequestKt {
    private final JsonArray scorers;
    private final String tournament_id;

    public AddScorerToTournamentRequestKt(JsonArray scorers, String tournament_id) {
        Intrinsics.checkNotNullParameter(scorers, "scorers");
        Intrinsics.checkNotNullParameter(tournament_id, "tournament_id");
        this.scorers = scorers;
        this.tournament_id = tournament_id;
    }

}
