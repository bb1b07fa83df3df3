package com.microsoft.clarity.u7;

import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerInsights;

/**
 * The face-off tab of a player's insights: the player's profile beside the profile of the
 * opponent picked through the player search (its answer comes back through the insights screen
 * under request code 1). It is the compare tab with the face-off screen's calls.
 */
public class h8 extends z7 {
    public Player player;

    @Override
    protected int pickRequestCode() {
        return 1;
    }

    /** Takes the insights screen's player and the filters a face-off uses. */
    public void g0(PlayerInsights playerInsights, Player player, String teamIds, String tournamentIds, String ballTypes,
            String matchFormats, boolean isPro, String pitchTypeIds) {
        this.player = player;
        q0(playerInsights, teamIds, tournamentIds, ballTypes, matchFormats, null, null, isPro, null, null, null, pitchTypeIds);
    }

    /** The tab is shown. */
    public void r0() {
        C0();
    }

    /** The tab is left. */
    public void Z() {
        m0();
    }
}
