package com.microsoft.clarity.yl;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * Playback quality of the YouTube player (the player library's PlaybackQuality under the short
 * name the screens use).
 */
public enum a {
    UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT;

    /** The same quality as the library's. */
    public static a a(PlayerConstants.PlaybackQuality quality) {
        return quality == null ? UNKNOWN : valueOf(quality.name());
    }
}
