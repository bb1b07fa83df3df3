/*
 * Holds a player's contact details keyed by playerId. One constructor sets all six fields and the
 * other sets only name and playerId.
 */
package com.norvirex.norvirex.api.request;

public class UpdatePlayerRequest {
    private String mobile;
    private String countryCode;
    private String countryId;
    private String name;
    private String playerId;
    private String email;

    public UpdatePlayerRequest(String countryCode, String countryId, String mobile, String name, String playerId, String email) {
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.mobile = mobile;
        this.name = name;
        this.playerId = playerId;
        this.email = email;
    }

    /**
     * This constructor changes only name and playerId; mobile, country and email stay null.
     */
    public UpdatePlayerRequest(String name, String playerId) {
        this.name = name;
        this.playerId = playerId;
    }
}
