/*
 * Stand-in for com.razorpay.RzpUpiSupportedAppsCallback of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. Given the
 * apps that can pay through UPI.
 */
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {

    void onReceiveUpiSupportedApps(List<ApplicationDetails> apps);
}
