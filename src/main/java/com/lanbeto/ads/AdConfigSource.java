package com.lanbeto.ads;

/**
 * Where the ad library's settings come from (the manifest's meta-data, or the built-in defaults).
 */
public interface AdConfigSource {
    AdConfig getConfig();
}
