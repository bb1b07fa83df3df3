/*
 * Gson body whose only key is player_id, with the id sent as a string.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body naming one player.
 */
public class PlayerIdRequest {

    @SerializedName("player_id")
    private String playerId;

    public PlayerIdRequest(String playerId) {
        this.playerId = playerId;
    }
}
