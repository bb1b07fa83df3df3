package com.microsoft.clarity.u4;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Google Play Billing's purchases listener under the short name the payment screens implement.
 */
public interface h extends PurchasesUpdatedListener {
}
