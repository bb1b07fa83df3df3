package com.microsoft.clarity.d3;

import com.lanbeto.ads.KempaAd;
import com.microsoft.clarity.x2.i;

import java.util.ArrayList;
import java.util.List;

/**
 * The pool of loaded ads waiting to be shown.
 */
public final class b {

    private static final b INSTANCE = new b();

    private final List<KempaAd> loaded = new ArrayList<>();

    private b() {
    }

    public static b b() {
        return INSTANCE;
    }

    /** Adds a loaded ad. */
    public synchronized void d(KempaAd ad) {
        if (!loaded.contains(ad)) {
            loaded.add(ad);
        }
    }

    /** Takes an ad out (shown, or its load failed). */
    public synchronized void e(KempaAd ad) {
        loaded.remove(ad);
    }

    /**
     * The loaded ad of the given family paying the most, or null. An app-open ad counts only while
     * it is still valid.
     */
    public synchronized KempaAd a(Class<?> kempaType) {
        KempaAd best = null;
        for (KempaAd ad : loaded) {
            if (ad.getKempaType() != kempaType || !ad.isAdLoaded()) {
                continue;
            }
            if (ad instanceof i && !((i) ad).isAdValid()) {
                continue;
            }
            if (best == null || ad.getEcpm() > best.getEcpm()) {
                best = ad;
            }
        }
        return best;
    }
}
