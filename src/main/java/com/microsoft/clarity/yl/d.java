package com.microsoft.clarity.yl;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * State of the YouTube player (the player library's PlayerState under the short name the screens
 * use).
 */
public enum d {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED;

    /** The same state as the library's. */
    public static d a(PlayerConstants.PlayerState state) {
        return state == null ? UNKNOWN : valueOf(state.name());
    }
}
