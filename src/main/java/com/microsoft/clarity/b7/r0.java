package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.PlayerDetail;

/**
 * What the over-by-over scorecard editor tells its screen: I1 a ball tapped, P a batsman tapped;
 * position is the item in the over's row, overPosition the over's row, overIndex the innings
 * list the adapter shows.
 */
public interface r0 {

    void I1(OverBall ball, int position, int overPosition, int overIndex);

    void P(PlayerDetail batsman, int position, int overPosition, int overIndex);
}
