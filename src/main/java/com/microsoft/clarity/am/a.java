package com.microsoft.clarity.am;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

/**
 * Options of the YouTube player (the player library's IFramePlayerOptions under the short names
 * the screens use): built with {@code new a.a_2().d(controls).c()}.
 */
public class a {

    private final IFramePlayerOptions options;

    private a(IFramePlayerOptions options) {
        this.options = options;
    }

    /** The library's options, for YouTubePlayerView.initialize. */
    public IFramePlayerOptions a() {
        return options;
    }

    /** Builder of the options. */
    public static class a_2 {

        private final IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();

        /** 1 shows YouTube's own controls, 0 hides them. */
        public a_2 d(int controls) {
            builder.controls(controls);
            return this;
        }

        public a c() {
            return new a(builder.build());
        }
    }
}
