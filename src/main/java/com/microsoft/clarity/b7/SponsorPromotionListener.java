package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * What a list adapter tells its screen when a sponsor's promotion card is shown (one impression).
 */
public interface SponsorPromotionListener {

    void onPromotionImpression(SponsorPromotion promotion);
}
