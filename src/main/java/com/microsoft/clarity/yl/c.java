package com.microsoft.clarity.yl;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * Why the YouTube player could not play (the player library's PlayerError under the short name
 * the screens use).
 */
public enum c {
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER;

    /** The same error as the library's. */
    public static c a(PlayerConstants.PlayerError error) {
        return error == null ? UNKNOWN : valueOf(error.name());
    }
}
