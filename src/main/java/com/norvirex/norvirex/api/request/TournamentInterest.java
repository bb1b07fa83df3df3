/*
 * Gson body naming a tournament by id and name, with the user's message and a whole User object
 * nested under "user".
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.User;

/**
 * Request body telling a tournament's organiser that the user is interested, with their message.
 */
public class TournamentInterest {

    @SerializedName("tournament_id")
    private Integer tournamentId;
    @SerializedName("tournament_name")
    private String tournamentName;
    /**
     * The full User is embedded, so every field that User serializes goes into this body as a
     * nested object.
     */
    @SerializedName("user")
    private User user;
    @SerializedName("message")
    private String message;

    public TournamentInterest(Integer tournamentId, String tournamentName, User user, String message) {
        this.tournamentId = tournamentId;
        this.tournamentName = tournamentName;
        this.user = user;
        this.message = message;
    }
}
