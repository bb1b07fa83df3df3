package com.microsoft.clarity.matches;

import com.microsoft.clarity.e8.u0;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;

/**
 * {@link u0} under the name the home matches screen uses: a match card was tapped, to open its
 * scoreboard.
 */
public interface MatchClickListener extends u0 {

    void callScoreBoardActivity(int position, NewsFeed.Match playItem, MultipleMatchItem multipleMatchItem);

    @Override
    default void b2(int position, NewsFeed.Match match, MultipleMatchItem multipleMatchItem) {
        callScoreBoardActivity(position, match, multipleMatchItem);
    }
}
