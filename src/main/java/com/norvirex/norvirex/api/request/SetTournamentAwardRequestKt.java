/*
 * Links a tournament award to a player with free text. Only award_text is null-checked.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class SetTournamentAwardRequestKt {
    private final String award_text;

    private final int player_id;

    private final int tournament_award_id;

    private final int tournament_id;

    public SetTournamentAwardRequestKt(int tournament_id, int tournament_award_id, int player_id, String award_text) {
        // Only award_text can be null among the parameters, so it is the only one checked; a null
        // throws before any field is set.
        Intrinsics.checkNotNullParameter(award_text, "award_text");
        this.tournament_id = tournament_id;
        this.tournament_award_id = tournament_award_id;
        this.player_id = player_id;
        this.award_text = award_text;
    }
}
