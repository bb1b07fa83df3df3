/*
 * Holds a tournament id, three player ids for best player, best bowler and best batsman, and a
 * remove flag with a key. All six are set once.
 */
package com.norvirex.norvirex.api.request;

public class SetTournamentHeroRequest {
    private int bestPlayerTournamentId;
    private int bestBowlerId;
    private int bestBatsmanId;
    private int tournamentId;
    private int isRemove;
    private String removeKey;

    /**
     * Every field is copied straight from its argument with no checks. A 0 id, or a null
     * removeKey, is stored as given.
     */
    public SetTournamentHeroRequest(int bestPlayerTournamentId, int bestBowlerId, int bestBatsmanId, int tournamentId, int isRemove, String removeKey) {
        this.bestPlayerTournamentId = bestPlayerTournamentId;
        this.bestBowlerId = bestBowlerId;
        this.bestBatsmanId = bestBatsmanId;
        this.tournamentId = tournamentId;
        this.isRemove = isRemove;
        this.removeKey = removeKey;
    }
}
