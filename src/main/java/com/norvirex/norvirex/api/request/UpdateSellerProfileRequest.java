package com.norvirex.norvirex.api.request;

import com.microsoft.clarity.mp.n;

/**
 * Request body for editing a seller profile.
 */
public final class UpdateSellerProfileRequest {
    private final String cityId;

    private final String email;

    private final String mobile;

    private final String name;

    private final int sellerId;

    private final String website;

    public UpdateSellerProfileRequest(int sellerId, String name, String cityId, String mobile, String email, String website) {
        // Every string argument must be non-null; an empty string still passes the check.
        n.g(name, "name");
        n.g(cityId, "cityId");
        n.g(mobile, "mobile");
        n.g(email, "email");
        n.g(website, "website");
        this.sellerId = sellerId;
        this.name = name;
        this.cityId = cityId;
        this.mobile = mobile;
        this.email = email;
        this.website = website;
    }
}
