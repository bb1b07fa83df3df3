/*
 * Stand-in for com.razorpay.ApplicationDetails of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. An app on the
 * device that can pay through UPI.
 */
package com.razorpay;

public class ApplicationDetails {

    private final String appName;
    private final String iconBase64;
    private final String packageName;

    public ApplicationDetails(String appName, String iconBase64, String packageName) {
        this.appName = appName;
        this.iconBase64 = iconBase64;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public String getPackageName() {
        return packageName;
    }
}
