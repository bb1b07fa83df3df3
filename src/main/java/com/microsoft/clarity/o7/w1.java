/*
 * Inflates the multiple-post pager screen and keeps its pager, hint overlay and animation view. c
 * inflates with no parent and hands the root to a, which looks up the three children by id and
 * passes them to the constructor by position.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_market_multiple_post (MarketMultiplePostActivityKt, marketplace posts
 * swiped one by one): the post pager, the swipe hint overlay and its hand animation.
 */
public final class w1 {
    private final FrameLayout a;
    public final ViewPager h;
    public final FrameLayout e;
    public final LottieAnimationView b;

    private w1(FrameLayout root, ViewPager pagerPosts, FrameLayout laySwipeHelp, LottieAnimationView animationView) {
        this.a = root;
        this.h = pagerPosts;
        this.e = laySwipeHelp;
        this.b = animationView;
    }

    /**
     * The root must be a FrameLayout or this cast throws. The laySwipeHelp view is also cast to
     * FrameLayout, so it must be one too.
     */
    public static w1 a(View root) {
        return new w1((FrameLayout) root,
                (ViewPager) root.findViewById(R.id.pagerPosts),
                (FrameLayout) root.findViewById(R.id.laySwipeHelp),
                (LottieAnimationView) root.findViewById(R.id.animationView));
    }

    public static w1 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_market_multiple_post, (ViewGroup) null, false));
    }

    public FrameLayout b() {
        return a;
    }
}
