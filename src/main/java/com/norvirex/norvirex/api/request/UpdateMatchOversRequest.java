/*
 * Carries a match id with its overs and balls values, all held as strings.
 */
package com.norvirex.norvirex.api.request;

public class UpdateMatchOversRequest {
    private String matchId;
    /**
     * overs and balls are strings; nothing here converts them or checks that they are numeric.
     */
    private String overs;
    private String balls;

    public UpdateMatchOversRequest(String matchId, String overs, String balls) {
        this.matchId = matchId;
        this.overs = overs;
        this.balls = balls;
    }
}
