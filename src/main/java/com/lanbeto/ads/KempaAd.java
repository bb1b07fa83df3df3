package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.lanbeto.lifecycle.LanbetoLifeCycleListener;

/**
 * One ad unit of one type: loads its ad, hands it to the pool (d3.b) once loaded, shows it on an
 * activity and tells the completion handler how that ended. After a failed load it tries again
 * after the configured retry delay.
 */
@Keep
public abstract class KempaAd {

    protected final Context context;
    protected final String adUnitId;
    protected final float ecpm;
    protected final AdTypes adType;
    protected final LanbetoLifeCycleListener lifeCycle;
    public volatile boolean isAdRequestCompleted;
    private AdCompletionHandler adCompletionHandler;

    public KempaAd(Context context, String adUnitId, float ecpm, AdTypes adType) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.ecpm = ecpm;
        this.adType = adType;
        this.lifeCycle = LanbetoLifeCycleListener.getInstance();
    }

    public abstract void loadAd();

    public abstract boolean isAdLoaded();

    public abstract void show(Activity activity, AdCompletionHandler completionHandler);

    /** The ad family the placements ask for (KempaInterstitialAd, KempaRewardedAd...). */
    public abstract Class<?> getKempaType();

    public void setAdCompletionHandler(AdCompletionHandler adCompletionHandler) {
        this.adCompletionHandler = adCompletionHandler;
    }

    public void onAdLoaded() {
        isAdRequestCompleted = true;
        com.microsoft.clarity.d3.b.b().d(this);
    }

    /** A failed load: drops out of the pool and loads again after the retry delay. */
    public void onError(com.microsoft.clarity.a3.a error) {
        isAdRequestCompleted = true;
        com.microsoft.clarity.d3.b.b().e(this);
        LanbeToConfiguration.log(adType + " load failed (" + error + "), retrying");
        new Handler(Looper.getMainLooper()).postDelayed(this::reload,
                LanbeToConfiguration.getInstance().retryDelayWithManager());
    }

    public void onAdCompleted(boolean close) {
        callback(close);
    }

    /** Tells the completion handler once, then forgets it. */
    protected void callback(boolean close) {
        com.microsoft.clarity.d3.b.b().e(this);
        AdCompletionHandler handler = adCompletionHandler;
        adCompletionHandler = null;
        if (handler != null) {
            handler.adCompleted(close);
        }
    }

    public void reload() {
        isAdRequestCompleted = false;
        loadAd();
    }

    public float getEcpm() {
        return ecpm;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdTypes getAdType() {
        return adType;
    }
}
