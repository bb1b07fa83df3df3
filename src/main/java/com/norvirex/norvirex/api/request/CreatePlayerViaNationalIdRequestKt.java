/*
 * Holds a player's registration id, name, team and association, plus four int values named as is_
 * flags. All are final and set once. Both string arguments are null-checked through the Kotlin
 * runtime before any field is assigned. The class has no accessors.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePlayerViaNationalIdRequestKt {
    private final int association_id;


    private final String player_name;

    private final String registration_id;

    private final int team_id;


    /**
     * The two checkNotNullParameter calls run first, so a null registration_id or player_name
     * throws before anything is stored. The int parameters cannot be null. The final fields
     * declared below the constructor are still each assigned exactly once here, which Java
     * requires.
     */
    public CreatePlayerViaNationalIdRequestKt(String registration_id, String player_name, int association_id, int is_school_id, int is_national_id, int team_id, int is_mobile_id, int is_association_id) {
        Intrinsics.checkNotNullParameter(registration_id, "registration_id");
        Intrinsics.checkNotNullParameter(player_name, "player_name");
        this.registration_id=registration_id;
        this.player_name = player_name;
        this.association_id = association_id;
        this.is_school_id = is_school_id;
        this.is_national_id = is_national_id;
        this.team_id = team_id;
        this.is_mobile_id = is_mobile_id;
        this.is_association_id = is_association_id;
    }

    /**
     * These four int fields are declared after the constructor but belong to the same class;
     * declaration order does not affect assignment.
     */
    private final int is_association_id;

    private final int is_mobile_id;

    private final int is_national_id;

    private final int is_school_id;
}
