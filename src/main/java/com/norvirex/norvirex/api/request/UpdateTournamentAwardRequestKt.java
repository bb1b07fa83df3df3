/*
 * Points an existing award mapping at a player with new text. award_text is the only checked
 * argument.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTournamentAwardRequestKt {
    private final String award_text;

    private final int player_id;

    private final int tournament_award_id;

    private final int tournament_award_mapping_id;

    private final int tournament_id;

    /**
     * The four int ids come first and are easy to transpose, since all share a type. Only
     * award_text is null-checked, and a null throws before assignment.
     */
    public UpdateTournamentAwardRequestKt(int tournament_id, int tournament_award_mapping_id, int tournament_award_id, int player_id, String award_text) {
        Intrinsics.checkNotNullParameter(award_text, "award_text");
        this.tournament_id = tournament_id;
        this.tournament_award_mapping_id = tournament_award_mapping_id;
        this.tournament_award_id = tournament_award_id;
        this.player_id = player_id;
        this.award_text = award_text;
    }
}
