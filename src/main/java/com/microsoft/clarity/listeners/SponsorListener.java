package com.microsoft.clarity.listeners;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * What the matches list adapter tells its screen when a sponsor's card is shown, so that the
 * screen reports the impression. {@link com.microsoft.clarity.b7.SponsorPromotionListener} (and
 * so {@code b7.g1} and {@code b7.SponsorListener}) hands it on to its own callback.
 */
public interface SponsorListener {

    void onSponsorShown(SponsorPromotion sponsor);
}
