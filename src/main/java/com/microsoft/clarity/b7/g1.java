package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * A list screen told that a sponsor's promotion card came into view, so that it reports the view
 * to the server.
 */
public interface g1 {

    void p(SponsorPromotion promotion);
}
