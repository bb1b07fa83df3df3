package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * A matches screen told that a sponsor's card came into view, so that it reports the view to the
 * server; the same as {@link g1} under the name the screen uses.
 */
public interface SponsorListener extends SponsorPromotionListener {

    void onSponsorViewed(SponsorPromotion sponsor);

    @Override
    default void onPromotionImpression(SponsorPromotion promotion) {
        onSponsorViewed(promotion);
    }
}
