package com.microsoft.clarity.u4;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Google Play Billing's connection listener under the short names the payment screens override:
 * {@link #m0} when the connection is set up, {@link #C0()} when it is lost.
 */
public interface d extends BillingClientStateListener {

    void m0(BillingResult billingResult);

    void C0();

    @Override
    default void onBillingSetupFinished(BillingResult billingResult) {
        m0(billingResult);
    }

    @Override
    default void onBillingServiceDisconnected() {
        C0();
    }
}
