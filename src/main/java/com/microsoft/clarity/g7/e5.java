package com.microsoft.clarity.g7;

import com.microsoft.clarity.ecosystem.ReviewsFragment;

/**
 * The "Reviews" tab of a ground's, a coaching centre's or a service provider's page; {@link #I0}
 * is {@link ReviewsFragment#loadReviews}.
 */
public class e5 extends ReviewsFragment {

    public void I0(Integer ecosystemId, Integer createdBy, String title, String ecosystemType, boolean isRefresh) {
        loadReviews(ecosystemId, createdBy, title, ecosystemType, isRefresh);
    }
}
