package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

@Keep
public abstract class KempaRewardedAd extends KempaAd {
    /**
     * Always typed REWARD.
     */
    public KempaRewardedAd(Context context, String addUnit,float ecpm) {
        super(context, addUnit,ecpm,AdTypes.REWARD);
    }

    @Override
    public void show(Activity activity, AdCompletionHandler completionHandler) {
        // Sets the handler first so completion from showAd is delivered.
        this.setAdCompletionHandler(completionHandler);
        showAd();
    }

    public abstract void showAd();

    @Override
    public Class<KempaRewardedAd> getKempaType() {
        return KempaRewardedAd.class;
    }
}
