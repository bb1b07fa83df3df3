package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * A list screen told that a sponsor's promotion card came into view, so that it reports the view
 * to the server. Adapters that take a {@link SponsorPromotionListener} reach p through it.
 */
public interface g1 extends SponsorPromotionListener {

    void p(SponsorPromotion promotion);

    @Override
    default void onPromotionImpression(SponsorPromotion promotion) {
        p(promotion);
    }
}
