package com.lanbeto.ads.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Small helpers of the ad library: the UI thread, the manifest's meta-data and the device's test id.
 */
public final class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    /** Runs the action now when on the UI thread, else posts it there. */
    public static void runOnUi(Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.doAction();
        } else {
            MAIN.post(action::doAction);
        }
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The application meta-data value named key (as a string), or null. */
    public static String getMetadata(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The application meta-data value named key, or defaultValue when there is none. */
    public static String getMetadata(String key, Context context, String defaultValue) {
        String value = getMetadata(key, context);
        return value == null ? defaultValue : value;
    }

    /**
     * The id the ad SDK knows this device by as a test device: the upper-case MD5 of its ANDROID_ID.
     */
    public static String testDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            return "";
        }
    }
}
