/*
 * Holds a player's registration details for an update: ids, name, team, association and four is_
 * int values. All are final and set once. The two string arguments are null-checked before
 * assignment.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePlayerViaNationalIdRequest {
    private final int association_id;

    private final int is_association_id;

    private final int is_mobile_id;

    private final int is_national_id;

    private final int is_school_id;

    private final String player_name;

    private final String registration_id;

    private final int team_id;

    /**
     * user_registration_id is a long while every other id here is an int, so callers must pass a
     * long value.
     */
    private final long user_registration_id;

    private final int user_id;

    public UpdatePlayerViaNationalIdRequest(long user_registration_id, int user_id, String registration_id, String player_name, int association_id, int is_school_id, int is_national_id, int team_id, int is_mobile_id, int is_association_id) {
        // The checks run before any field is assigned; a null registration_id or player_name
        // throws and no object is created.
        Intrinsics.checkNotNullParameter(registration_id, "registration_id");
        Intrinsics.checkNotNullParameter(player_name, "player_name");
        this.user_registration_id = user_registration_id;
        this.user_id = user_id;
        this.registration_id = registration_id;
        this.player_name = player_name;
        this.association_id = association_id;
        this.is_school_id = is_school_id;
        this.is_national_id = is_national_id;
        this.team_id = team_id;
        this.is_mobile_id = is_mobile_id;
        this.is_association_id = is_association_id;
    }
}
