/*
 * Binds the marketplace post detail layout, whose root is a CoordinatorLayout. Both c and d
 * inflate the layout and pass the root to a(root), which finds and casts each child and hands the
 * values to the private constructor in one long call. Two entries are not raw views: layCities is
 * passed through LayoutMarketPostCitiesBinding.a and stored in J, and viewEmpty is passed through
 * k3.a and stored in K. The remaining fields hold the found views directly.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.microsoft.clarity.databinding.LayoutMarketPostCitiesBinding;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_market_place_post_detail (MarketPlacePostDetailActivity and
 * MarketPlacePostDetailFragmentKt): the app bar with its collapsing toolbar and toolbar, the media pager
 * and its indicator, the edit/delete/share and action buttons, the share link, the seller card
 * (picture, name, city), the title, category, price and views, the description page, the cities,
 * the recent ads, the progress and the empty view.
 */
public final class u2 {
    /**
     * The root, returned by b().
     */
    private final CoordinatorLayout a;
    /**
     * The field letters do not follow the ids. b is the app bar, g the collapsing toolbar, q
     * pagerMedia, j the indicator, y the toolbar, m the layContent scroll view, and E, D, F and H
     * the title, category, price and views.
     */
    public final AppBarLayout b;
    public final CollapsingToolbarLayout g;
    public final ViewPager q;
    public final ScrollingPagerIndicator j;
    public final Toolbar y;
    public final NestedScrollView m;
    public final TextView E;
    public final TextView D;
    public final TextView F;
    public final TextView H;
    /**
     * J holds the result of LayoutMarketPostCitiesBinding.a for the layCities view. The list found
     * under recyclerCities is held separately in w.
     */
    public final LayoutMarketPostCitiesBinding J;
    public final RecyclerView w;
    public final WebView z;
    public final LinearLayout I;
    public final ImageView h;
    public final TextView C;
    public final TextView A;
    /**
     * i is layOwnerActions. d is btnEditPost and e is btnContact, both typed as TextView. v is the
     * action divider, f tvShareLink, k layCopyLink, l layDetails and B tvDetailsTitle.
     */
    public final LinearLayout i;
    public final TextView d;
    public final TextView e;
    public final View v;
    public final TextView f;
    public final LinearLayout k;
    public final LinearLayout l;
    public final TextView B;
    /**
     * u is layRecentAds, x its list and r the progress bar.
     */
    public final LinearLayout u;
    public final RecyclerView x;
    public final ProgressBar r;
    /**
     * Holds the result of k3.a for the viewEmpty view, not that view itself.
     */
    public final k3 K;

    /**
     * The constructor takes thirty parameters and stores each one without a lookup.
     */
    private u2(CoordinatorLayout root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
               ViewPager pagerMedia, ScrollingPagerIndicator indicator, Toolbar toolbar, NestedScrollView layContent,
               TextView tvTitle, TextView tvCategory, TextView tvPrice, TextView tvViews,
               LayoutMarketPostCitiesBinding layCities, RecyclerView recyclerCities, WebView webDescription,
               LinearLayout laySeller, ImageView imgSellerPhoto, TextView tvSellerName, TextView tvSellerCity,
               LinearLayout layOwnerActions, TextView btnEditPost, TextView btnContact, View viewActionDivider,
               TextView tvShareLink, LinearLayout layCopyLink, LinearLayout layDetails, TextView tvDetailsTitle,
               LinearLayout layRecentAds, RecyclerView recyclerRecentAds, ProgressBar progressBar, k3 viewEmpty) {
        this.a = root;
        this.b = appBarLayout;
        this.g = collapsingToolbar;
        this.q = pagerMedia;
        this.j = indicator;
        this.y = toolbar;
        this.m = layContent;
        this.E = tvTitle;
        this.D = tvCategory;
        this.F = tvPrice;
        this.H = tvViews;
        this.J = layCities;
        this.w = recyclerCities;
        this.z = webDescription;
        this.I = laySeller;
        this.h = imgSellerPhoto;
        this.C = tvSellerName;
        this.A = tvSellerCity;
        this.i = layOwnerActions;
        this.d = btnEditPost;
        this.e = btnContact;
        this.v = viewActionDivider;
        this.f = tvShareLink;
        this.k = layCopyLink;
        this.l = layDetails;
        this.B = tvDetailsTitle;
        this.u = layRecentAds;
        this.x = recyclerRecentAds;
        this.r = progressBar;
        this.K = viewEmpty;
    }

    /**
     * The arguments must match the constructor's parameter order. Ten of them are TextViews and
     * five are LinearLayouts, so two swapped arguments would compile yet bind the wrong views.
     * Every explicit cast throws ClassCastException on a type mismatch, and a missing id passes
     * null through a cast unchanged.
     */
    public static u2 a(View root) {
        return new u2((CoordinatorLayout) root,
                (AppBarLayout) root.findViewById(R.id.appBarLayout),
                (CollapsingToolbarLayout) root.findViewById(R.id.collapsingToolbar),
                (ViewPager) root.findViewById(R.id.pagerMedia),
                (ScrollingPagerIndicator) root.findViewById(R.id.indicator),
                (Toolbar) root.findViewById(R.id.toolbar),
                (NestedScrollView) root.findViewById(R.id.layContent),
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvCategory),
                (TextView) root.findViewById(R.id.tvPrice),
                (TextView) root.findViewById(R.id.tvViews),
                LayoutMarketPostCitiesBinding.a(root.findViewById(R.id.layCities)),
                (RecyclerView) root.findViewById(R.id.recyclerCities),
                (WebView) root.findViewById(R.id.webDescription),
                (LinearLayout) root.findViewById(R.id.laySeller),
                (ImageView) root.findViewById(R.id.imgSellerPhoto),
                (TextView) root.findViewById(R.id.tvSellerName),
                (TextView) root.findViewById(R.id.tvSellerCity),
                (LinearLayout) root.findViewById(R.id.layOwnerActions),
                (TextView) root.findViewById(R.id.btnEditPost),
                (TextView) root.findViewById(R.id.btnContact),
                (View) root.findViewById(R.id.viewActionDivider),
                (TextView) root.findViewById(R.id.tvShareLink),
                (LinearLayout) root.findViewById(R.id.layCopyLink),
                (LinearLayout) root.findViewById(R.id.layDetails),
                (TextView) root.findViewById(R.id.tvDetailsTitle),
                (LinearLayout) root.findViewById(R.id.layRecentAds),
                (RecyclerView) root.findViewById(R.id.recyclerRecentAds),
                (ProgressBar) root.findViewById(R.id.progressBar),
                k3.a(root.findViewById(R.id.viewEmpty)));
    }

    /**
     * Inflates with a null parent and never attaches the root.
     */
    public static u2 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_market_place_post_detail, (ViewGroup) null, false));
    }

    /**
     * Inflates unattached, with parent supplying the layout params, and adds the root to parent
     * only when attachToParent is true, which then requires a non-null parent.
     */
    public static u2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_market_place_post_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Returns the root that a(root) cast to CoordinatorLayout.
     */
    public CoordinatorLayout b() {
        return a;
    }
}
