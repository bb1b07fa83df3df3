package com.microsoft.clarity.y7;

import com.norvirex.norvirex.MatchesMyMatchesFragment;

/**
 * The live-stream page of My Cricket: the user's matches, from which a match is streamed (the
 * list's own streaming flow). G loads it for a user (-1 when logged out, which shows the login
 * prompt instead).
 */
public class v extends MatchesMyMatchesFragment {

    public int userId = -1;

    public void G(int userId) {
        this.userId = userId;
        reloadMatches();
    }
}
