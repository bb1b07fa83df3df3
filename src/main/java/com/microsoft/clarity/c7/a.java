package com.microsoft.clarity.c7;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.lanbeto.ads.KempaRewardedAd;
import com.lanbeto.ads.banner.BannerView;
import com.lanbeto.ads.display.BannerPlacementBuilder;
import com.lanbeto.ads.display.DisplayManager;
import com.lanbeto.ads.display.InterstitialPlacementBuilder;
import com.lanbeto.ads.display.RewardedPlacementBuilder;
import com.lanbeto.ads.error.PlacementDisplayStatus;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;

/**
 * The ads of a screen: its banner slot, full-screen (interstitial) ads and rewarded ads, the
 * latter two shown through the ad placements ({@link DisplayManager}). The "remove ads" link of
 * the banner opens the pro plans, tagged with where it was tapped.
 * <p>
 * The banner ad SDK (AdMob's AdView) is not in the build, so a banner never loads: its slot stays
 * hidden and the screen hears {@link b#a()}. Full-screen and rewarded ads show only when the
 * placements hold a loaded one (none offline).
 */
public class a {

    private static final String GO_PRO_SCREEN = "com.norvirex.norvirex.insights.GoProActivityKt";

    private final Activity activity;
    private String bannerSize = BannerPlacementBuilder.DEFAULT_BANNER;
    private ViewGroup adView;
    private ViewGroup adHolder;
    private String rewardedUnit;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** removeAdsView opens the pro plans; source tells them where it was tapped. */
    public a(Activity activity, View removeAdsView, String source) {
        this(activity);
        if (removeAdsView != null) {
            removeAdsView.setOnClickListener(view -> {
                Intent intent = new Intent().setClassName(activity, GO_PRO_SCREEN);
                intent.putExtra("pro_from_tag", source);
                activity.startActivity(intent);
            });
        }
    }

    /** Size of the banner (one of BannerPlacementBuilder's sizes). */
    public void m(String size) {
        if (BannerPlacementBuilder.validateSize(size)) {
            bannerSize = size;
        }
    }

    /** Loads a banner of the ad unit into the screen's banner slot. */
    public void s(Activity activity, ViewGroup adView, ViewGroup adHolder, BannerView bannerView, String unitId, b listener) {
        n(activity, adView, adHolder, unitId, listener);
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.setVisibility(View.GONE);
        }
    }

    /** Loads a banner of the ad unit (in the size set with {@link #m}) into the ad view. */
    public void n(Activity activity, ViewGroup adView, ViewGroup adHolder, String unitId, b listener) {
        this.adView = adView;
        this.adHolder = adHolder;
        k();
        if (listener != null) {
            listener.a();
        }
    }

    /**
     * Shows a full-screen ad of the ad unit if one is loaded; each shown ad counts towards the
     * screen's cap for the day.
     */
    public void t(String unitId, String screen) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DisplayManager.getInstance().show(activity, new InterstitialPlacementBuilder()
                .name(unitId)
                .onAdCompletion((continued, status) -> {
                    if (status == PlacementDisplayStatus.SHOWN) {
                        String key = activity.getString(R.string.interstitial_ads_shown_today, screen, v.j0("dd_MM_yyyy"));
                        r prefs = r.f(activity, com.microsoft.clarity.z6.b.m);
                        prefs.p(key, prefs.h(key, 0) + 1);
                    }
                })
                .build());
    }

    /** Gets a rewarded ad of the ad unit ready: the listener hears whether one is loaded. */
    public void h(String unitId, b listener) {
        rewardedUnit = unitId;
        boolean loaded = com.microsoft.clarity.d3.b.b().a(KempaRewardedAd.class) != null;
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.a();
        }
    }

    /** Shows the rewarded ad got ready with {@link #h}; the reward is given once it was watched. */
    public void p(OnUserEarnedRewardListener listener) {
        if (activity == null || activity.isFinishing() || rewardedUnit == null) {
            return;
        }
        DisplayManager.getInstance().show(activity, new RewardedPlacementBuilder()
                .name(rewardedUnit)
                .onAdCompletion((continued, status) -> {
                    if (status == PlacementDisplayStatus.SHOWN && listener != null) {
                        listener.onUserEarnedReward(new RewardItem() {
                            @Override
                            public int getAmount() {
                                return 1;
                            }

                            @Override
                            public String getType() {
                                return "reward";
                            }
                        });
                    }
                })
                .build());
    }

    /** Takes the banner off the screen and hides its slot. */
    public void k() {
        if (adView != null) {
            adView.removeAllViews();
            adView.setVisibility(View.GONE);
        }
        if (adHolder != null) {
            adHolder.setVisibility(View.GONE);
        }
    }
}
