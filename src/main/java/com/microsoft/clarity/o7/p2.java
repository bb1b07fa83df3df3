/*
 * Binds the highlight-video screen, including two nested bindings for included sections. The c
 * overloads inflate the layout and optionally attach the root, then call a(View). a(View) looks up
 * each view by id and wraps the lock and commentary sections with their own binding classes'
 * a(View). It passes everything to the private constructor, which only stores it; b() returns the
 * root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.databinding.LayoutHighlightCommentaryBinding;
import com.microsoft.clarity.databinding.LayoutHighlightLockBinding;
import com.norvirex.norvirex.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * View binding of activity_player_highlight_videos (PlayerHighlightVideosActivity, a player's highlight videos): b() the root, b back, c download, d rotate, e mute, f open the match, g share, h the list section, k the player, l the balls, m the ball shown, n the locked preview.
 */
public final class p2 {
    private final LinearLayout a;
    public final VideoView k;
    /**
     * n and m hold binding objects built in a(View), not views, so the lock and commentary views
     * are reached one level down through them.
     */
    public final LayoutHighlightLockBinding n;
    public final ImageView b;
    public final ImageView d;
    public final ImageView e;
    public final ImageView c;
    public final ImageView g;
    public final ImageView f;
    public final LayoutHighlightCommentaryBinding m;
    public final LinearLayout h;
    public final RecyclerView l;

    /**
     * The parameters run back, rotate, mute, download, share, match, but the fields are b, d, e,
     * c, g, f. The field letters therefore do not follow the order of the icons.
     */
    private p2(LinearLayout root, VideoView videoView, LayoutHighlightLockBinding layLock, ImageView ivBack, ImageView ivRotate, ImageView ivMute, ImageView ivDownload, ImageView ivShare, ImageView ivMatch, LayoutHighlightCommentaryBinding layCommentary, LinearLayout layBalls, RecyclerView rvBalls) {
        this.a = root;
        this.k = videoView;
        this.n = layLock;
        this.b = ivBack;
        this.d = ivRotate;
        this.e = ivMute;
        this.c = ivDownload;
        this.g = ivShare;
        this.f = ivMatch;
        this.m = layCommentary;
        this.h = layBalls;
        this.l = rvBalls;
    }

    public static p2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static p2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root's layout params come from parent, and addView attaches the root only when
        // asked. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_player_highlight_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * An id missing from the layout gives null from findViewById. The casts pass that null
     * straight into the field.
     */
    public static p2 a(View root) {
        return new p2((LinearLayout) root,
                (VideoView) root.findViewById(R.id.videoView),
                LayoutHighlightLockBinding.a(root.findViewById(R.id.layLock)),
                (ImageView) root.findViewById(R.id.ivBack),
                (ImageView) root.findViewById(R.id.ivRotate),
                (ImageView) root.findViewById(R.id.ivMute),
                (ImageView) root.findViewById(R.id.ivDownload),
                (ImageView) root.findViewById(R.id.ivShare),
                (ImageView) root.findViewById(R.id.ivMatch),
                LayoutHighlightCommentaryBinding.a(root.findViewById(R.id.layCommentary)),
                (LinearLayout) root.findViewById(R.id.layBalls),
                (RecyclerView) root.findViewById(R.id.rvBalls));
    }

    public LinearLayout b() {
        return a;
    }
}
