package com.microsoft.clarity.yl;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * Playback rate of the YouTube player (the player library's PlaybackRate under the short name the
 * screens use).
 */
public enum b {
    UNKNOWN, RATE_0_25, RATE_0_5, RATE_0_75, RATE_1, RATE_1_25, RATE_1_5, RATE_1_75, RATE_2;

    /** The same rate as the library's. */
    public static b a(PlayerConstants.PlaybackRate rate) {
        return rate == null ? UNKNOWN : valueOf(rate.name());
    }
}
