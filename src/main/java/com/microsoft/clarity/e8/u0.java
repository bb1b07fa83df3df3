package com.microsoft.clarity.e8;

import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;

/**
 * A matches list told that a match card (or the match of a sponsored card) at position was
 * tapped, to open it.
 */
public interface u0 {

    void b2(int position, NewsFeed.Match match, MultipleMatchItem multipleMatchItem);
}
