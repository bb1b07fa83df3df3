package com.microsoft.clarity.b3;

import com.lanbeto.ads.AdConfig;
import com.lanbeto.ads.AdConfigSource;

/**
 * The built-in ad settings, used when the manifest gives none: no grouping, retry after 30 s (60 s
 * for zones), app-open ads showable for 4 hours, banners keep their own refresh rate.
 */
public class b implements AdConfigSource {

    @Override
    public AdConfig getConfig() {
        return new AdConfig(false, 30_000L, 60_000L, 240L, null);
    }
}
