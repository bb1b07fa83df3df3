/*
 * Holds two team ids and a tournament id as ints, each set once by the constructor. toString is
 * the only method and prints all three values.
 */
package com.norvirex.norvirex.api.request;

public class CheckUserCreateMatchRequest {
    private int teamAId;
    private int teamBId;
    private int tournamentId;

    public CheckUserCreateMatchRequest(int teamAId, int teamBId, int tournamentId) {
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.tournamentId = tournamentId;
    }

    @Override
    public String toString() {
        return "CheckUserCreateMatchRequest{" +
                "teamAId=" + teamAId +
                ", teamBId=" + teamBId +
                ", tournamentId=" + tournamentId +
                '}';
    }
}
