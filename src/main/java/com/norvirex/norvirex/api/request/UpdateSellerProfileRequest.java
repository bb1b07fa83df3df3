/*
 * Holds a seller's id and five profile strings, all final and set once. Each string argument must
 * be non-null.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSellerProfileRequest {
    private final String cityId;

    private final String email;

    private final String mobile;

    private final String name;

    private final int sellerId;

    private final String website;

    public UpdateSellerProfileRequest(int sellerId, String name, String cityId, String mobile, String email, String website) {
        // The five checks run in parameter order before any field is set. The first null argument
        // throws, so no partly built object exists. sellerId is an int and is not checked.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(website, "website");
        this.sellerId = sellerId;
        this.name = name;
        this.cityId = cityId;
        this.mobile = mobile;
        this.email = email;
        this.website = website;
    }
}
