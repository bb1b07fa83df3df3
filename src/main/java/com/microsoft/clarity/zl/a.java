package com.microsoft.clarity.zl;

import com.microsoft.clarity.yl.c;
import com.microsoft.clarity.yl.d;
import com.microsoft.clarity.yl.f;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Listener of the YouTube player under the short names the screens override: {@link #e} ready,
 * {@link #f} current second, {@link #g} error, {@link #i} state change. Each does nothing unless
 * overridden, as in the library's AbstractYouTubePlayerListener it hands on from.
 */
public abstract class a extends AbstractYouTubePlayerListener {

    public void e(f player) {
    }

    public void f(f player, float second) {
    }

    public void g(f player, c error) {
    }

    public void i(f player, d state) {
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        e(f.a(youTubePlayer));
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        f(f.a(youTubePlayer), second);
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        g(f.a(youTubePlayer), c.a(error));
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        i(f.a(youTubePlayer), d.a(state));
    }
}
