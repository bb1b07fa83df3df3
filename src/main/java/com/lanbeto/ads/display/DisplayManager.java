package com.lanbeto.ads.display;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.lanbeto.ads.KempaAd;
import com.lanbeto.ads.KempaInterstitialAd;
import com.lanbeto.ads.KempaNativeAd;
import com.lanbeto.ads.error.PlacementDisplayStatus;
import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.microsoft.clarity.z2.o;

import java.lang.ref.WeakReference;

/**
 * Shows full-screen placements: the best loaded ad of the placement's family at once, or, when the
 * placement asks for a loader, the first one to load within its loading time. The placement's
 * {@link AdCompletion} is told the outcome once: continued is true when an ad was shown and closed.
 */
@Keep
public class DisplayManager {

    private static final DisplayManager INSTANCE = new DisplayManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private o waiting;
    private WeakReference<Activity> waitingActivity = new WeakReference<>(null);
    private Dialog loader;
    private final Runnable loadingTimedOut = () -> {
        o placement = waiting;
        stopWaiting();
        if (placement != null) {
            complete(placement, false, PlacementDisplayStatus.NO_AD_AVAILABLE);
        }
    };

    public static DisplayManager getInstance() {
        return INSTANCE;
    }

    /** The activity now in front (from LanbetoLifeCycleListener). */
    public void contextListener(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * An interstitial loaded: a placement waiting for one gets it. The ad joins the pool right
     * after telling this, so the hand-over runs next on the UI thread.
     */
    public void interstitialAdListener() {
        handler.post(() -> adLoaded(KempaInterstitialAd.class));
    }

    /** A native ad loaded: a placement waiting for one gets it (as for interstitials). */
    public void nativeAdListener() {
        handler.post(() -> adLoaded(KempaNativeAd.class));
    }

    /** Shows the placement on the activity (see the class comment). */
    public void show(Activity activity, o placement) {
        if (!LanbeToConfiguration.getInstance().isAdAllowed() || !placement.allows(activity)) {
            complete(placement, false, PlacementDisplayStatus.NOT_ALLOWED);
            return;
        }
        if (!placement.isDue(SystemClock.elapsedRealtime())) {
            complete(placement, false, PlacementDisplayStatus.FREQUENCY_CAPPED);
            return;
        }
        KempaAd ad = com.microsoft.clarity.d3.b.b().a(placement.getType());
        if (ad != null) {
            showAd(activity, placement, ad);
        } else if (placement.getShowLoader() && waiting == null) {
            waiting = placement;
            waitingActivity = new WeakReference<>(activity);
            loader = new AlertDialog.Builder(activity)
                    .setMessage(placement.getLoaderSettings().getMessage())
                    .setCancelable(false)
                    .show();
            handler.postDelayed(loadingTimedOut, placement.getMaxLoadingTime());
        } else {
            complete(placement, false, PlacementDisplayStatus.NO_AD_AVAILABLE);
        }
    }

    private void adLoaded(Class<?> kempaType) {
        o placement = waiting;
        Activity activity = waitingActivity.get();
        if (placement == null || placement.getType() != kempaType) {
            return;
        }
        KempaAd ad = com.microsoft.clarity.d3.b.b().a(kempaType);
        if (ad == null) {
            return;
        }
        stopWaiting();
        if (activity == null || activity.isFinishing()) {
            complete(placement, false, PlacementDisplayStatus.NOT_ALLOWED);
        } else {
            showAd(activity, placement, ad);
        }
    }

    private void showAd(Activity activity, o placement, KempaAd ad) {
        com.microsoft.clarity.d3.b.b().e(ad);
        ad.show(activity, closeDone -> {
            placement.markShown(SystemClock.elapsedRealtime());
            complete(placement, closeDone, closeDone ? PlacementDisplayStatus.SHOWN : PlacementDisplayStatus.FAILED_TO_SHOW);
            ad.reload();
        });
    }

    private void stopWaiting() {
        handler.removeCallbacks(loadingTimedOut);
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        loader = null;
        waiting = null;
        waitingActivity = new WeakReference<>(null);
    }

    private static void complete(o placement, boolean continued, PlacementDisplayStatus status) {
        com.microsoft.clarity.h3.b.k().j(placement.getPlacementName() + " " + status);
        if (placement.getAfterAdCompletion() != null) {
            placement.getAfterAdCompletion().onAdCompletion(continued, status);
        }
    }
}
