/*
 * Holds a rounds JsonArray and a tournament id, which here is a String. Both are checked non-null
 * with Intrinsics.checkNotNullParameter and then stored unchanged in final fields.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import kotlin.jvm.internal.Intrinsics;

public final class AddRoundsToTournamentRequestKt {
    private final JsonArray rounds;
    private final String tournament_id;

    public AddRoundsToTournamentRequestKt(JsonArray rounds, String tournament_id) {
        Intrinsics.checkNotNullParameter(rounds, "rounds");
        Intrinsics.checkNotNullParameter(tournament_id, "tournament_id");
        this.rounds = rounds;
        this.tournament_id = tournament_id;
    }
}
