package com.lanbeto.ads.display;

import androidx.annotation.Keep;

/**
 * onAdReady is optional and does nothing by default; only the impression and refresh callbacks
 * must be implemented.
 */
@Keep
public abstract class BannerEvent {

    public void onAdReady(BannerPlacement adPlacement) {
    }

    /**
     * Callback called once the impression is logged for the placement.
     */
    public abstract void onImpressionLogged(BannerPlacement adPlacement);

    /**
     * callback called once an ad is refreshed
     */
    public abstract void onAdRefreshed(BannerPlacement adPlacement);

}
