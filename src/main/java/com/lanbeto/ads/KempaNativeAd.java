package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.lanbeto.ads.display.DisplayManager;
import com.google.android.gms.ads.nativead.NativeAd;

@Keep
public  abstract class KempaNativeAd extends KempaAd {
    protected NativeAd nativeAd;

    /**
     * Always typed NATIVE.
     */
    public KempaNativeAd(Context context, String addUnit,float ecpm) {
        super(context, addUnit,ecpm, AdTypes.NATIVE);
    }

    @Override
    public void show(Activity activity, AdCompletionHandler completionHandler) {
        this.setAdCompletionHandler(completionHandler);
        showAd();
    }

    public abstract void showAd();

    /**
     * Drops the held ad so it is never shown twice, then requests a fresh one.
     */
    public void markAdAsUsed()
    {
        nativeAd = null;
        reload();
    }


    @Override
    public void onAdCompleted(boolean close) {
        callback(close);
    }

    public abstract  Object getNativeAd();

    @Override
    public void onAdLoaded() {
        this.isAdRequestCompleted = true;

        DisplayManager.getInstance().nativeAdListener();

        com.microsoft.clarity.d3.b.b().d(this);
    }

    @Override
    public Class getKempaType() {
        return KempaNativeAd.class;
    }
}
