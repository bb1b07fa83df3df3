package com.microsoft.clarity.listeners;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * A matches screen told that a sponsor's card was shown, under the name that screen uses: it
 * sends the view tracking for the card.
 */
public interface SponsorPromotionListener extends SponsorListener {

    void onSponsorClick(SponsorPromotion sponsorPromotion);

    @Override
    default void onSponsorShown(SponsorPromotion sponsor) {
        onSponsorClick(sponsor);
    }
}
