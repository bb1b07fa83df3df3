package com.microsoft.clarity.u4;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

/**
 * Google Play Billing's product details listener under the short name the payment screens
 * override: {@link #s1} gets the products found.
 */
public interface f extends ProductDetailsResponseListener {

    void s1(BillingResult billingResult, List<ProductDetails> productDetails);

    @Override
    default void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        s1(billingResult, result.getProductDetailsList());
    }
}
