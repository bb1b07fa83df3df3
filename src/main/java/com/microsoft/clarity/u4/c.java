package com.microsoft.clarity.u4;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

/**
 * Google Play Billing's BillingClient under the short names the payment screens use: built with
 * {@code c.c(context).b().c(listener).a()}, connected with {@link #f}, asked for products with
 * {@link #d}, a purchase started with {@link #b}, closed with {@link #a()}.
 */
public class c {

    /** Builder of the client. */
    public static class a {

        private final BillingClient.Builder builder;

        a(Context context) {
            builder = BillingClient.newBuilder(context);
        }

        /** Purchases may be pending (paid later, as with cash). */
        public a b() {
            builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
            return this;
        }

        /** Gets the purchases made or changed. */
        public a c(PurchasesUpdatedListener listener) {
            builder.setListener(listener);
            return this;
        }

        public c a() {
            return new c(builder.build());
        }
    }

    private final BillingClient client;

    private c(BillingClient client) {
        this.client = client;
    }

    public static a c(Context context) {
        return new a(context);
    }

    /** Connects to Google Play; the listener hears when it is ready or lost. */
    public void f(BillingClientStateListener listener) {
        client.startConnection(listener);
    }

    /** Asks Google Play for the products' details. */
    public void d(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        client.queryProductDetailsAsync(params, listener);
    }

    /** Opens Google Play's purchase screen. */
    public BillingResult b(Activity activity, BillingFlowParams params) {
        return client.launchBillingFlow(activity, params);
    }

    /** Opens Google Play's purchase screen; the same as {@link #b}. */
    public BillingResult launchPurchaseFlow(Activity activity, BillingFlowParams params) {
        return b(activity, params);
    }

    /** Closes the connection. */
    public void a() {
        client.endConnection();
    }
}
