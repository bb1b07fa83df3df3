package com.microsoft.clarity.y7;

import com.norvirex.norvirex.model.TeamPlayers;

/**
 * Told of the actions on a team's player: send the player a verification code (u1), remove the
 * player at a position (O), show the settings help (q1), edit the player's profile (editPlayer).
 */
public interface o {

    void u1(TeamPlayers player);

    void O(int id, int position);

    void q1();

    void editPlayer(TeamPlayers player);
}
