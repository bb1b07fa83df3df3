package com.microsoft.clarity.zl;

import com.microsoft.clarity.yl.b;
import com.microsoft.clarity.yl.c;
import com.microsoft.clarity.yl.f;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Listener of the YouTube player under the short names the screens override (see {@link d}):
 * {@link #e} ready, {@link #f} current second, {@link #g} error, {@link #i} state change... Each
 * does nothing unless overridden, as in the library's AbstractYouTubePlayerListener it hands on
 * from.
 */
public abstract class a extends AbstractYouTubePlayerListener implements d {

    public void e(f player) {
    }

    public void f(f player, float second) {
    }

    public void g(f player, c error) {
    }

    public void i(f player, com.microsoft.clarity.yl.d state) {
    }

    public void b(f player, com.microsoft.clarity.yl.a quality) {
    }

    public void j(f player, b rate) {
    }

    public void a(f player, float seconds) {
    }

    public void c(f player, float fraction) {
    }

    public void h(f player, String videoId) {
    }

    public void d(f player) {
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
        i(f.a(youTubePlayer), com.microsoft.clarity.yl.d.a(state));
    }

    @Override
    public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality quality) {
        b(f.a(youTubePlayer), com.microsoft.clarity.yl.a.a(quality));
    }

    @Override
    public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate rate) {
        j(f.a(youTubePlayer), b.a(rate));
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float seconds) {
        a(f.a(youTubePlayer), seconds);
    }

    @Override
    public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float fraction) {
        c(f.a(youTubePlayer), fraction);
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        h(f.a(youTubePlayer), videoId);
    }

    @Override
    public void onApiChange(YouTubePlayer youTubePlayer) {
        d(f.a(youTubePlayer));
    }
}
