/*
 * Binds the views of the activity_book_ground_detail layout to fields once, so screens reach each
 * view without repeated lookups. Either c inflates the layout and passes the root to a, or a takes
 * a root inflated elsewhere. Then a builds the binding and b hands back the root, for example to
 * set as the content view. Every field is found by id under that root, and the empty state gets
 * its own k3 binding.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_book_ground_detail (BookGroundDetailActivity): the collapsing header with the
 * media pager, the ground's name, address, price, views, distance, rating and actions, the tabs and
 * their pager, the progress and the empty view.
 */
public final class l0 {
    /**
     * The inflated root; a casts it to FrameLayout, so a layout whose top view is another type
     * fails there with ClassCastException.
     */
    private final FrameLayout a;
    public final Toolbar A;
    public final TextView B;
    public final TextView C;
    public final TextView D;
    public final TextView E;
    public final TextView F;
    public final TextView H;
    public final TextView I;
    public final TextView K;
    public final ImageView L;
    public final TextView M;
    public final TextView N;
    public final TextView O;
    public final k3 P;
    /**
     * Pager of the ground's tabs, driven with the TabLayout in z; the media pager is v, with its
     * dots in h.
     */
    public final ViewPager Q;
    public final AppBarLayout b;
    public final CardView d;
    public final CollapsingToolbarLayout e;
    public final ScrollingPagerIndicator h;
    public final ImageView i;
    public final TextView j;
    public final LinearLayout l;
    public final LinearLayout n;
    public final FrameLayout q;
    public final LinearLayout s;
    public final LottieAnimationView u;
    public final ViewPager v;
    public final ProgressBar w;
    public final TabLayout z;

    /**
     * Each assignment lets the generic findViewById cast to the field's type, so a view of another
     * type under the same id throws here. An id missing from the layout leaves its field null
     * instead.
     */
    private l0(FrameLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.toolbar);
        this.B = root.findViewById(R.id.tvGroundAddress);
        this.C = root.findViewById(R.id.tvGroundName);
        this.D = root.findViewById(R.id.tvContact);
        this.E = root.findViewById(R.id.tvPrice);
        this.F = root.findViewById(R.id.tvInsights);
        this.H = root.findViewById(R.id.tvDistance);
        this.I = root.findViewById(R.id.tvLocation);
        this.K = root.findViewById(R.id.tvRating);
        this.L = root.findViewById(R.id.ivShare);
        this.M = root.findViewById(R.id.tvGroundTitle);
        this.N = root.findViewById(R.id.tvReviewCount);
        this.O = root.findViewById(R.id.tvViews);
        // k3.a casts the found view to LinearLayout, so the included empty view's root must be
        // one.
        this.P = k3.a(root.findViewById(R.id.layoutEmptyView));
        this.Q = root.findViewById(R.id.pagerGround);
        this.b = root.findViewById(R.id.appBarLayout);
        this.d = root.findViewById(R.id.cardPartner);
        this.e = root.findViewById(R.id.collapsingToolbar);
        this.h = root.findViewById(R.id.indicatorMedia);
        this.i = root.findViewById(R.id.imgNoMedia);
        this.j = root.findViewById(R.id.tvShare);
        this.l = root.findViewById(R.id.lnrInsights);
        this.n = root.findViewById(R.id.lnrTabs);
        this.q = root.findViewById(R.id.layoutContent);
        this.s = root.findViewById(R.id.lnrReviews);
        this.u = root.findViewById(R.id.lottieInsights);
        this.v = root.findViewById(R.id.pagerMedia);
        this.w = root.findViewById(R.id.progressBar);
        this.z = root.findViewById(R.id.tabLayoutGround);
    }

    /**
     * With no parent, the root's layout attributes are not turned into layout params until it is
     * added to a container.
     */
    public static l0 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static l0 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root that parent's layout params, and false keeps
        // inflate from returning the parent. Adding by hand then attaches the root itself. Parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_book_ground_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static l0 a(View root) {
        return new l0((FrameLayout) root);
    }

    public FrameLayout b() {
        return a;
    }
}
