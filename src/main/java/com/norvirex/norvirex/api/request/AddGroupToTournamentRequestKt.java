/*
 * Holds the data for adding one group to a tournament round: int tournament and round ids, a group
 * name and group id as strings, and a teams JsonArray. All five are final fields set once by the
 * constructor, and the class has no getters or other methods.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;
import kotlin.jvm.internal.Intrinsics;

public final class AddGroupToTournamentRequestKt {
    private final int tournament_id;
    private final int round_id;
    private final String group_name;
    private final String group_id;
    private final JsonArray teams;

    public AddGroupToTournamentRequestKt(int tournament_id, int round_id, String group_name, String group_id, JsonArray teams) {
        // The three object arguments each pass through Intrinsics.checkNotNullParameter together with their parameter name
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(group_name, "group_name");
        Intrinsics.checkNotNullParameter(group_id, "group_id");
        Intrinsics.checkNotNullParameter(teams, "teams");
        this.tournament_id = tournament_id;
        this.round_id = round_id;
        this.group_name = group_name;
        this.group_id = group_id;
        this.teams = teams;
    }

}
