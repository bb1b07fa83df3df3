package com.microsoft.clarity.common;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * {@link com.microsoft.clarity.b7.SponsorPromotionListener} under the name the association
 * tournaments screen implements: a sponsor's card was shown.
 */
public interface SponsorPromotionListener extends com.microsoft.clarity.b7.SponsorPromotionListener {

    void onViewed(SponsorPromotion promotion);

    @Override
    default void onPromotionImpression(SponsorPromotion promotion) {
        onViewed(promotion);
    }
}
