package com.microsoft.clarity.b7;

import com.microsoft.clarity.listeners.SponsorListener;
import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * What a list adapter tells its screen when a sponsor's promotion card is shown (one impression).
 */
public interface SponsorPromotionListener extends SponsorListener {

    void onPromotionImpression(SponsorPromotion promotion);

    @Override
    default void onSponsorShown(SponsorPromotion sponsor) {
        onPromotionImpression(sponsor);
    }
}
