package com.microsoft.clarity.x2;

import android.app.Activity;
import android.content.Context;

import com.lanbeto.ads.AdCompletionHandler;
import com.lanbeto.ads.AdTypes;
import com.lanbeto.ads.KempaAd;

/**
 * An app-open ad: the subclass loads and shows it and reports through the {@link h} this class
 * gives it, which hands the events on to {@link KempaAd}.
 */
public abstract class i extends KempaAd {

    public i(Context context, String adUnit, float ecpm) {
        super(context, adUnit, ecpm, AdTypes.APP_OPEN_INTERSTITIAL);
        initialize(context, adUnit);
        addListener(new h() {
            @Override
            public void onAdLoaded() {
                i.this.onAdLoaded();
            }

            @Override
            public void onError(com.microsoft.clarity.a3.a error) {
                i.this.onError(error);
            }

            @Override
            public void onAdCompleted(boolean closeDone) {
                i.this.onAdCompleted(closeDone);
            }
        });
    }

    public abstract void addListener(h listener);

    public abstract void initialize(Context context, String adUnitId);

    /** Whether the loaded ad is still fresh enough to show. */
    public abstract boolean isAdValid();

    public abstract void showAd();

    @Override
    public void show(Activity activity, AdCompletionHandler completionHandler) {
        setAdCompletionHandler(completionHandler);
        showAd();
    }

    @Override
    public Class<?> getKempaType() {
        return i.class;
    }
}
