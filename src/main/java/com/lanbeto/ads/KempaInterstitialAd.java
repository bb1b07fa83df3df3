package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.lanbeto.ads.display.DisplayManager;

@Keep
public  abstract class KempaInterstitialAd  extends KempaAd{

    /**
     * Always typed INTERSTITIAL regardless of subclass.
     */
    public KempaInterstitialAd(Context context, String addUnit,float ecpm) {
        super(context, addUnit,ecpm, AdTypes.INTERSTITIAL);
    }

    @Override
    public void show(Activity activity, AdCompletionHandler completionHandler) {
        // The handler must be set before showAd so the completion callback can reach it.
        this.setAdCompletionHandler(completionHandler);
        showAd();
    }

    public abstract void showAd();
    @Override
    public void onAdLoaded() {
        // Marks the request finished before notifying listeners, which may read this flag.
        this.isAdRequestCompleted = true;
        DisplayManager.getInstance().interstitialAdListener();
        com.microsoft.clarity.d3.b.b().d(this);
    }

    @Override
    public Class getKempaType() {
        return KempaInterstitialAd.class;
    }
}
