package com.norvirex.norvirex.model;

/**
 * A UPI payment app the user can pay with: its name, its icon as Base64 and its package (both
 * empty for the row where a UPI id is typed in).
 */
public class UpiAppDetails {

    private String appName;
    private String iconBase64;
    private String packageName;

    public UpiAppDetails(String appName, String iconBase64, String packageName) {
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
