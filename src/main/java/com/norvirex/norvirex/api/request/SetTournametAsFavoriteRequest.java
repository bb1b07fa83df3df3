/*
 * Gson body pairing a tournament id with a favourite flag sent as a number; unlike most request
 * bodies here, it also exposes both values through getters.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that marks a tournament as a favourite (1) or not (0).
 */
public class SetTournametAsFavoriteRequest {

    @SerializedName("tournament_id")
    private Integer tournamentId;
    @SerializedName("is_favourite")
    private Integer isFavourite;

    public SetTournametAsFavoriteRequest(Integer tournamentId, Integer isFavourite) {
        this.tournamentId = tournamentId;
        this.isFavourite = isFavourite;
    }

    /**
     * Returns the boxed value as stored, so it is null if the constructor got null.
     */
    public Integer getTournamentId() {
        return tournamentId;
    }

    public Integer getIsFavourite() {
        return isFavourite;
    }
}
