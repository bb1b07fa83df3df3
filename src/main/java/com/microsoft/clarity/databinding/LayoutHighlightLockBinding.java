package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_highlight_lock (the locked preview of a highlight video once the free ones are used, PlayerHighlightVideosActivity): b() the root, c the lock icon, d the thumbnail, f the title.
 */
public final class LayoutHighlightLockBinding {
    private final FrameLayout a;
    public final ImageView d;
    public final ImageView c;
    public final TextView f;

    private LayoutHighlightLockBinding(FrameLayout root, ImageView ivThumbnail, ImageView ivLock, TextView tvTitle) {
        this.a = root;
        this.d = ivThumbnail;
        this.c = ivLock;
        this.f = tvTitle;
    }

    public static LayoutHighlightLockBinding a(View root) {
        return new LayoutHighlightLockBinding((FrameLayout) root,
                (ImageView) root.findViewById(R.id.ivThumbnail),
                (ImageView) root.findViewById(R.id.ivLock),
                (TextView) root.findViewById(R.id.tvTitle));
    }

    public FrameLayout b() {
        return a;
    }
}
