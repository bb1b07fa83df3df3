package com.microsoft.clarity.zl;

import com.microsoft.clarity.yl.a;
import com.microsoft.clarity.yl.b;
import com.microsoft.clarity.yl.c;
import com.microsoft.clarity.yl.f;

/**
 * Every event of the YouTube player under the short names the screens implement (the player
 * library's YouTubePlayerListener): {@link #e} ready, {@link #i} state change, {@link #b} quality
 * change, {@link #j} rate change, {@link #g} error, {@link #f} current second, {@link #a} video
 * length, {@link #c} fraction loaded, {@link #h} video id, {@link #d} API change. Added to a
 * player with {@code f.e(listener)}.
 */
public interface d {

    void e(f player);

    void i(f player, com.microsoft.clarity.yl.d state);

    void b(f player, a quality);

    void j(f player, b rate);

    void g(f player, c error);

    void f(f player, float second);

    void a(f player, float seconds);

    void c(f player, float fraction);

    void h(f player, String videoId);

    void d(f player);
}
