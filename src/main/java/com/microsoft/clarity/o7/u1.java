/*
 * Binds the marketplace brand details layout, whose root is a CoordinatorLayout. c inflates it
 * without a parent and passes the root to a(root). a looks up each child, casts it explicitly and
 * passes it to the private constructor, which only stores the values. The empty view is not stored
 * as found: it is passed through k3.a first, and t holds the result.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_market_brand_details (MarketBrandDetailsActivityKt, one marketplace brand
 * and its feed): the app bar with its collapsing toolbar and toolbar, the brand card to share (logo,
 * name, two detail lines), the cover pager and its indicator or the no-cover view, the category
 * filter link, the feed list and its frame, the empty view and the progress.
 */
public final class u1 {
    /**
     * The root, returned by b(). a(root) casts it to CoordinatorLayout, so a root of any other
     * type throws ClassCastException.
     */
    private final CoordinatorLayout a;
    public final AppBarLayout b;
    public final CollapsingToolbarLayout c;
    /**
     * The field letters do not follow the ids: i is layBrandCard, k pagerCover, f the indicator, g
     * imgNoCover, e imgBrandLogo, o the name, q the detail, r the contact, j layBrandInfo, n the
     * toolbar, p the category filter, d layFeed, m recyclerFeed and l the progress bar.
     */
    public final LinearLayout i;
    public final ViewPager k;
    public final ScrollingPagerIndicator f;
    public final ImageView g;
    public final ImageView e;
    public final TextView o;
    public final TextView q;
    public final TextView r;
    public final LinearLayout j;
    public final Toolbar n;
    public final TextView p;
    public final FrameLayout d;
    public final RecyclerView m;
    /**
     * Holds whatever k3.a returns for the view under viewEmpty, not that view itself.
     */
    public final k3 t;
    public final ProgressBar l;

    /**
     * Parameters are stored one to one, and no lookup happens here.
     */
    private u1(CoordinatorLayout root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
               LinearLayout layBrandCard, ViewPager pagerCover, ScrollingPagerIndicator indicator,
               ImageView imgNoCover, ImageView imgBrandLogo, TextView tvBrandName, TextView tvBrandDetail,
               TextView tvBrandContact, LinearLayout layBrandInfo, Toolbar toolbar, TextView tvCategoryFilter,
               FrameLayout layFeed, RecyclerView recyclerFeed, k3 viewEmpty, ProgressBar progressBar) {
        this.a = root;
        this.b = appBarLayout;
        this.c = collapsingToolbar;
        this.i = layBrandCard;
        this.k = pagerCover;
        this.f = indicator;
        this.g = imgNoCover;
        this.e = imgBrandLogo;
        this.o = tvBrandName;
        this.q = tvBrandDetail;
        this.r = tvBrandContact;
        this.j = layBrandInfo;
        this.n = toolbar;
        this.p = tvCategoryFilter;
        this.d = layFeed;
        this.m = recyclerFeed;
        this.t = viewEmpty;
        this.l = progressBar;
    }

    /**
     * The argument order must match the constructor's parameters exactly. Several share a type
     * (four TextViews, two LinearLayouts, two ImageViews), so swapping two of them would still
     * compile but bind the wrong views.
     */
    public static u1 a(View root) {
        return new u1((CoordinatorLayout) root,
                (AppBarLayout) root.findViewById(R.id.appBarLayout),
                (CollapsingToolbarLayout) root.findViewById(R.id.collapsingToolbar),
                (LinearLayout) root.findViewById(R.id.layBrandCard),
                (ViewPager) root.findViewById(R.id.pagerCover),
                (ScrollingPagerIndicator) root.findViewById(R.id.indicator),
                (ImageView) root.findViewById(R.id.imgNoCover),
                (ImageView) root.findViewById(R.id.imgBrandLogo),
                (TextView) root.findViewById(R.id.tvBrandName),
                (TextView) root.findViewById(R.id.tvBrandDetail),
                (TextView) root.findViewById(R.id.tvBrandContact),
                (LinearLayout) root.findViewById(R.id.layBrandInfo),
                (Toolbar) root.findViewById(R.id.toolbar),
                (TextView) root.findViewById(R.id.tvCategoryFilter),
                (FrameLayout) root.findViewById(R.id.layFeed),
                (RecyclerView) root.findViewById(R.id.recyclerFeed),
                k3.a(root.findViewById(R.id.viewEmpty)),
                (ProgressBar) root.findViewById(R.id.progressBar));
    }

    /**
     * Always inflates with a null parent. This class has no overload that takes a parent or
     * attaches.
     */
    public static u1 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_market_brand_details, (ViewGroup) null, false));
    }

    /**
     * Returns the CoordinatorLayout root passed in through a(root).
     */
    public CoordinatorLayout b() {
        return a;
    }
}
