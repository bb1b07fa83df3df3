package com.lanbeto.ads;

import androidx.annotation.Keep;

@Keep
public enum AdTypes {
    NATIVE, INTERSTITIAL, APP_OPEN_INTERSTITIAL,REWARD,REWARD_INTERSTITIAL,BANNER;


    /**
     * Maps the lowercase config string to a type, returning null for null or any unmatched string,
     * so callers must check.
     */
    public static AdTypes get(String type)
    {
        if ("native".equals(type))
        {
            return NATIVE;
        }

        if ("interstitial".equals(type))
        {
            return INTERSTITIAL;
        }
        if ("app_open_interstitial".equals(type))
        {
            return APP_OPEN_INTERSTITIAL;
        }
        if ("reward".equals(type))
        {
            return REWARD;
        }
        if ("reward_interstitial".equals(type))
        {
            return REWARD_INTERSTITIAL;
        }
        if ("banner".equals(type))
        {
            return BANNER;
        }
        return null;
    }
}
