package com.microsoft.clarity.e8;

import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;

/**
 * {@link u0} under the readable name some matches screens use: a match card was tapped, to open
 * it.
 */
public interface MatchActionListener extends u0 {

    void onMatchClick(int position, NewsFeed.Match match, MultipleMatchItem matchItem);

    @Override
    default void b2(int position, NewsFeed.Match match, MultipleMatchItem multipleMatchItem) {
        onMatchClick(position, match, multipleMatchItem);
    }
}
