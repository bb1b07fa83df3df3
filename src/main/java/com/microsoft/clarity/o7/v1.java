/*
 * Inflates the layout of a marketplace post shown as a story and keeps direct references to its
 * child views, so the screen never has to look them up again. c inflates the layout with no parent
 * and passes the root to a. a finds each child by id under that root and hands them, in order, to
 * the private constructor. b returns the root that a received, and all fields are final, so one
 * instance stays tied to one inflated tree.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * View binding of activity_story_market_media (StoryMarketMediaActivityKt, a marketplace post shown
 * as a story): the pull-down frame, the picture, the reverse and skip halves, the story progress, the
 * close button, the seller's picture and name, the bookmark, the call-to-action (i, whose text the
 * screen sets through q) and the more-posts buttons.
 */
public final class v1 {
    /**
     * Root of the inflated tree. a casts it to FrameLayout, so a root of any other type throws
     * ClassCastException there.
     */
    private final FrameLayout a;
    public final PullDownLayout b;
    public final ImageView f;
    public final View n;
    public final View m;
    public final StoriesProgressView p;
    public final ImageView g;
    public final TextView r;
    public final ImageView e;
    public final TextView q;
    public final LinearLayout j;
    public final ImageView d;
    public final TextView i;
    public final TextView k;

    private v1(FrameLayout root, PullDownLayout pullDownLayout, ImageView imgStory, View viewReverse, View viewSkip,
               StoriesProgressView storiesProgress, ImageView imgSeller, TextView tvSellerName, ImageView imgClose,
               TextView ctaText, LinearLayout layBookmark, ImageView imgBookmark, TextView btnCta,
               TextView btnMultiplePost) {
        this.a = root;
        this.b = pullDownLayout;
        this.f = imgStory;
        this.n = viewReverse;
        this.m = viewSkip;
        this.p = storiesProgress;
        this.g = imgSeller;
        this.r = tvSellerName;
        this.e = imgClose;
        // q is given the same btnCta lookup as i, so both fields refer to one view, and text set
        // through q appears on the i button.
        this.q = ctaText;
        this.j = layBookmark;
        this.d = imgBookmark;
        this.i = btnCta;
        this.k = btnMultiplePost;
    }

    /**
     * Each findViewById searches the whole tree under root and returns null for an absent id. That
     * null is stored unchecked, so a missing id only shows up when its field is first used.
     */
    public static v1 a(View root) {
        return new v1((FrameLayout) root,
                (PullDownLayout) root.findViewById(R.id.pullDownLayout),
                (ImageView) root.findViewById(R.id.imgStory),
                (View) root.findViewById(R.id.viewReverse),
                (View) root.findViewById(R.id.viewSkip),
                (StoriesProgressView) root.findViewById(R.id.storiesProgress),
                (ImageView) root.findViewById(R.id.imgSeller),
                (TextView) root.findViewById(R.id.tvSellerName),
                (ImageView) root.findViewById(R.id.imgClose),
                (TextView) root.findViewById(R.id.btnCta),
                (LinearLayout) root.findViewById(R.id.layBookmark),
                (ImageView) root.findViewById(R.id.imgBookmark),
                (TextView) root.findViewById(R.id.btnCta),
                (TextView) root.findViewById(R.id.btnMultiplePost));
    }

    public static v1 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_story_market_media, (ViewGroup) null, false));
    }

    public FrameLayout b() {
        return a;
    }
}
