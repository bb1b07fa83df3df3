/*
 * Binds the slot story preview: the story pager, its circle indicator, and the close and share
 * buttons. Both c overloads inflate the layout and hand the root to a(), which casts it to
 * FrameLayout; the constructor then looks up each child by id.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_preview_story_book_ground_slot: the story preview of a booked slot (PreviewStoryBookGroundSlotActivityKt): g the story pages, f their indicator, b close, c share.
 */
public final class z {
    private final FrameLayout a;
    public final ViewPager g;
    public final CircleIndicator f;
    public final Button b;
    public final Button c;

    private z(FrameLayout root) {
        this.a = root;
        this.g = root.findViewById(R.id.pagerStories);
        this.f = root.findViewById(R.id.indicator);
        this.b = root.findViewById(R.id.btnClose);
        this.c = root.findViewById(R.id.btnShare);
    }

    public static z c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static z c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches the root when asked and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview_story_book_ground_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static z a(View root) {
        // A root of any other type throws a ClassCastException here.
        return new z((FrameLayout) root);
    }

    public FrameLayout b() {
        return a;
    }
}
