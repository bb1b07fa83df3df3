package com.microsoft.clarity.e3;

import android.content.Context;

import com.lanbeto.ads.KempaAppOpenAd;
import com.lanbeto.ads.util.Utils;

/**
 * Loads the app-open ad of the unit the manifest names (meta-data com.lanbeto.ad.appopen.unit);
 * without one no app-open ad is loaded.
 */
public final class d {

    private static KempaAppOpenAd appOpenAd;

    private d() {
    }

    public static void d(Context context) {
        String adUnit = Utils.getMetadata("com.lanbeto.ad.appopen.unit", context);
        if (Utils.isBlank(adUnit) || appOpenAd != null) {
            return;
        }
        appOpenAd = new KempaAppOpenAd(context.getApplicationContext(), adUnit, 0f);
        appOpenAd.loadAd();
    }
}
