package com.lanbeto.ads;

import android.content.Context;

import com.lanbeto.ads.util.Action;
import com.lanbeto.ads.util.Utils;
import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.microsoft.clarity.d3.e;
import com.microsoft.clarity.x2.h;
import com.microsoft.clarity.x2.i;

import java.util.concurrent.atomic.AtomicBoolean;

public class KempaAppOpenAd extends i {

    private com.google.android.gms.ads.appopen.AppOpenAd appOpenAd;
    /**
     * Created in initialize, so loadAd before initialize throws a NullPointerException.
     */
    private AtomicBoolean loading;
    private long loadTime = 0;

    /**
     * Single listener; a later addListener replaces the earlier one.
     */
    private h callback;


    public KempaAppOpenAd(Context context, String adUnit, float ecpm) {
        super(context, adUnit, ecpm);
    }

    @Override
    public void addListener(h listener) {
        this.callback = listener;

    }

    @Override
    public void initialize(Context context, String adUnitId) {
        loading = new AtomicBoolean(false);
    }

    /**
     * Check if ad exists and can be shown.
     */
    @Override
    public boolean isAdLoaded() {
        return appOpenAd != null;
    }

    @Override
    public boolean isAdValid() {
        if (appOpenAd == null)
            return false;
        long dateDifference = (System.currentTimeMillis() - this.loadTime);
        long numMilliSecondsPerMinute = 60000;
        long ageMins = (dateDifference / numMilliSecondsPerMinute);
        return ageMins <= e.G().t();

    }

    @Override
    public void loadAd() {


        // Lets only one load run at once; concurrent calls return without requesting.
        if(loading.getAndSet(true)) {
            return;
        }

        LanbeToConfiguration.log("app_open loading");

        // The load request is made on the UI thread.
        Utils.runOnUi(new Action() {
            @Override
            public void doAction() {
                AdRequest request = new AdRequest.Builder().build();
                com.google.android.gms.ads.appopen.AppOpenAd.load(
                        LanbeToConfiguration.getInstance().getApplication(), adUnitId, request,
                        com.google.android.gms.ads.appopen.AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                super.onAdLoaded(ad);
                                LanbeToConfiguration.log("app_open Adload success " +getEcpm());

                                // Stamps the load time before publishing the ad so isAdValid never
                                // sees a new ad with the old time.
                                loadTime = System.currentTimeMillis();
                                appOpenAd = ad;
                                // Cleared before notifying so the listener may start another load
                                // at once.
                                loading.set(false);
                                callback.onAdLoaded();

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                LanbeToConfiguration.log("app_open Adload failed "+ loadAdError.getCode());

                                LanbeToConfiguration.log("retry loading failed  " + getEcpm() + ":" + loadAdError.getMessage());
                                appOpenAd = null;
                                // Cleared on failure too, otherwise every later loadAd would be
                                // ignored.
                                loading.set(false);

                                // No-fill and network/internal errors are reported separately; all
                                // other codes count as fatal.
                                switch (loadAdError.getCode())
                                {
                                    case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
                                    case AdRequest.ERROR_CODE_NO_FILL:
                                        callback.onError(com.microsoft.clarity.a3.a.NO_FIIL);
                                        break;

                                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                        callback.onError(com.microsoft.clarity.a3.a.NETWORK);
                                        break;

                                    default:
                                        callback.onError(com.microsoft.clarity.a3.a.FATAL);
                                }

                            }
                        }
                );
            }
        });
    }

    @Override
    public void showAd() {
        if (appOpenAd != null) {

            // The callback is attached before show so dismiss and failure events are not missed.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                /** Called when the ad is dismissed. */
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if(callback != null)
                    {
                        callback.onAdCompleted(true);
                    }
                    // The ad is single-use; dropping it makes isAdLoaded false until the next
                    // load.
                    appOpenAd = null;
                }

                /** Called when the ad failed to show. */
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if(callback != null)
                    {
                        callback.onAdCompleted(false);
                    }
                    appOpenAd = null;
                    com.microsoft.clarity.h3.b.k().f("AdFailedToShowFullScreenContent "+adError.getMessage());
                }

                /** Called when an impression is recorded for an ad. */
                @Override
                public void onAdImpression() { super.onAdImpression(); }

                /** Called when ad is shown. */
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clears the reference as soon as the ad is on screen so it cannot be shown
                    // again.
                    appOpenAd = null;
                }
            });

            appOpenAd.show(lifeCycle.getCurrentActivity());
            // Cleared right after show as well, so a second showAd does nothing even before any
            // callback arrives.
            appOpenAd = null;
        }
    }
}
