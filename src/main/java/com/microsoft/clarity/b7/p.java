package com.microsoft.clarity.b7;

import android.view.View;

import com.norvirex.norvirex.model.MainNewsFeed;

/**
 * What the news feed list tells its screen about a card: the card itself tapped, one of its
 * views tapped, or a long press on like (the reaction picker). The feed adapter calls the short
 * names D0, t1 and A1, which hand on to the readable ones.
 */
public interface p {

    void onCardClick(View view, MainNewsFeed mainNewsFeed, int position);

    void onItemChildClick2(View view, MainNewsFeed newsFeed, int position);

    void onReactionClick(View view, MainNewsFeed mainNewsFeed, int position);

    default void D0(View view, MainNewsFeed mainNewsFeed, int position) {
        onCardClick(view, mainNewsFeed, position);
    }

    default void t1(View view, MainNewsFeed mainNewsFeed, int position) {
        onItemChildClick2(view, mainNewsFeed, position);
    }

    default void A1(View view, MainNewsFeed mainNewsFeed, int position) {
        onReactionClick(view, mainNewsFeed, position);
    }
}
