package com.microsoft.clarity.yl;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The YouTube player under the short names the screens use, handing on to the player library's
 * YouTubePlayer: {@link #d} loads and plays a video, {@link #c} cues it without playing.
 */
public class f {

    private static final Map<YouTubePlayer, f> WRAPPERS = new WeakHashMap<>();

    private final YouTubePlayer player;

    private f(YouTubePlayer player) {
        this.player = player;
    }

    /** The one wrapper of the library's player. */
    public static synchronized f a(YouTubePlayer player) {
        f wrapper = WRAPPERS.get(player);
        if (wrapper == null) {
            wrapper = new f(player);
            WRAPPERS.put(player, wrapper);
        }
        return wrapper;
    }

    /** The library's player. */
    public YouTubePlayer b() {
        return player;
    }

    /** Loads the video and plays it from the second given. */
    public void d(String videoId, float startSeconds) {
        player.loadVideo(videoId, startSeconds);
    }

    /** Loads the video at the second given without playing it. */
    public void c(String videoId, float startSeconds) {
        player.cueVideo(videoId, startSeconds);
    }

    public void play() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    /** Volume from 0 to 100. */
    public void setVolume(int volume) {
        player.setVolume(volume);
    }
}
