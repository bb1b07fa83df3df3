/*
 * Inflates the premium feature landing layout and keeps direct references to its pro and
 * white-label card views, so screen code needs no further lookups. Both c overloads inflate the
 * layout, optionally attach it to a parent, and pass the root to a(). a() casts the root and hands
 * it to the constructor, which finds each child once by id. b() returns the scroll root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_premium_feature_landing (PremiumFeatureLandingActivity): the pro cards and the
 * white-label cards, each with a title, a pager, its indicator and a swipe hint, and the WhatsApp button.
 */
public final class x2 {
    private final NestedScrollView a;
    public final LottieAnimationView b;
    public final LottieAnimationView c;
    public final TextView d;
    public final LinearLayout e;
    public final TextView g;
    public final TextView h;
    public final ScrollingPagerIndicator i;
    public final ScrollingPagerIndicator j;
    public final ViewPager k;
    public final ViewPager l;

    /**
     * findViewById returns null for an id that is not in the inflated tree, so a renamed view id
     * shows up later as a null field, not as an error here.
     */
    private x2(NestedScrollView root) {
        this.a = root;
        this.b = root.findViewById(R.id.lottieSwipeProCards);
        this.c = root.findViewById(R.id.lottieSwipeWhiteLabelCards);
        this.d = root.findViewById(R.id.btnWhatsAppContact);
        this.e = root.findViewById(R.id.lnrWhiteLabel);
        this.g = root.findViewById(R.id.tvWhiteLabelTitle);
        this.h = root.findViewById(R.id.tvProTitle);
        this.i = root.findViewById(R.id.indicatorProCards);
        this.j = root.findViewById(R.id.indicatorWhiteLabelCards);
        this.k = root.findViewById(R.id.pagerProCards);
        this.l = root.findViewById(R.id.pagerWhiteLabelCards);
    }

    public static x2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static x2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater still builds layout params for parent but returns the inflated root, and
        // addView below attaches it only when asked. If parent is null and attachToParent is true,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_premium_feature_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static x2 a(View root) {
        return new x2((NestedScrollView) root);
    }

    public NestedScrollView b() {
        return a;
    }
}
