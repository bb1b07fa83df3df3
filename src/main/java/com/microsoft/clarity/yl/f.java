package com.microsoft.clarity.yl;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The YouTube player under the short names the screens use, handing on to the player library's
 * YouTubePlayer: {@link #d} loads and plays a video, {@link #c} cues it without playing.
 */
public class f {

    private static final Map<YouTubePlayer, WeakReference<f>> WRAPPERS = new WeakHashMap<>();

    private final YouTubePlayer player;

    private f(YouTubePlayer player) {
        this.player = player;
    }

    /** The one wrapper of the library's player. */
    public static synchronized f a(YouTubePlayer player) {
        WeakReference<f> ref = WRAPPERS.get(player);
        f wrapper = ref == null ? null : ref.get();
        if (wrapper == null) {
            wrapper = new f(player);
            WRAPPERS.put(player, new WeakReference<>(wrapper));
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

    /**
     * Adds a listener of every player event; a screen's {@link com.microsoft.clarity.zl.a} is the
     * library's listener already, any other is handed each event through one.
     */
    public boolean e(final com.microsoft.clarity.zl.d listener) {
        if (listener instanceof YouTubePlayerListener) {
            return player.addListener((YouTubePlayerListener) listener);
        }
        return player.addListener(new com.microsoft.clarity.zl.a() {
            @Override
            public void e(f p) {
                listener.e(p);
            }

            @Override
            public void i(f p, d state) {
                listener.i(p, state);
            }

            @Override
            public void b(f p, a quality) {
                listener.b(p, quality);
            }

            @Override
            public void j(f p, b rate) {
                listener.j(p, rate);
            }

            @Override
            public void g(f p, c error) {
                listener.g(p, error);
            }

            @Override
            public void f(f p, float second) {
                listener.f(p, second);
            }

            @Override
            public void a(f p, float seconds) {
                listener.a(p, seconds);
            }

            @Override
            public void c(f p, float fraction) {
                listener.c(p, fraction);
            }

            @Override
            public void h(f p, String videoId) {
                listener.h(p, videoId);
            }

            @Override
            public void d(f p) {
                listener.d(p);
            }
        });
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
