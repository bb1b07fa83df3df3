/*
 * Inflates the seller's own profile screen and keeps every view it needs in final fields. c
 * inflates with no parent and hands the root to a. a casts the root to CoordinatorLayout, finds
 * each child by id and passes them all by position to the private constructor, which copies each
 * into a field. Because most parameters are TextViews, the order in a must match the constructor's
 * parameter list exactly: a swap still compiles but puts one text in another's field.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View binding of activity_seller_profile_owner (SellerProfileActivityKt, the seller's own marketplace
 * profile): the app bar with its collapsing toolbar and toolbar, the profile card (picture, name, city,
 * mobile, email, since), the edit-profile actions, the plan card and its two plans, the insights, Go Pro
 * and weekly report rows, the brand ads, my posts and saved posts sections with their lists, empty
 * texts and see-all links.
 */
public final class x1 {
    /**
     * Root of the tree, returned by b(). a throws ClassCastException if the inflated root is not a
     * CoordinatorLayout.
     */
    private final CoordinatorLayout a;
    public final AppBarLayout b;
    public final CollapsingToolbarLayout n;
    /**
     * r is the profile picture. A0, d0, e0, a0, D0 and C0 hold the name, city, mobile, email,
     * about and since texts, in the order the constructor receives them.
     */
    public final ImageView r;
    public final TextView A0;
    public final TextView d0;
    public final TextView e0;
    public final TextView a0;
    public final TextView D0;
    public final TextView C0;
    /**
     * Y is the edit-profile image and Z the edit-profile control. Z is typed TextView, so a Button
     * in the layout also fits, since Button is a TextView subclass.
     */
    public final ImageView Y;
    public final TextView Z;
    public final Toolbar T;
    /**
     * X is the plan card; t0, q0, U, b0 and w0 are its header, description, start, end and note
     * texts.
     */
    public final LinearLayout X;
    public final TextView t0;
    public final TextView q0;
    public final TextView U;
    public final TextView b0;
    public final TextView w0;
    /**
     * F, j and w are the active-plan, plan-choices and plan-prices rows. The field letters do not
     * follow the parameter order, so check the constructor to see which row a letter means.
     */
    public final LinearLayout F;
    public final LinearLayout j;
    public final LinearLayout w;
    /**
     * r0 and u0 are the first plan's price and type, p0 is the divider between the plans, and s0
     * and v0 are the second plan's price and type.
     */
    public final TextView r0;
    public final TextView u0;
    public final View p0;
    public final TextView s0;
    public final TextView v0;
    /**
     * d is btnBuyPlan, q the plan actions row, i btnCreatePost and t the refresh image. d and i
     * are typed TextView, like Z above.
     */
    public final TextView d;
    public final LinearLayout q;
    public final TextView i;
    public final ImageView t;
    /**
     * g, f and h are the insights, insights-history and Go Pro rows, and E0 is the weekly report
     * text.
     */
    public final LinearLayout g;
    public final LinearLayout f;
    public final LinearLayout h;
    public final TextView E0;
    /**
     * M is the brand ads section. g0 and m0 are its title and text, c and f0 the add-brand-ad and
     * add-banner controls, Q the ads list and C its empty text.
     */
    public final LinearLayout M;
    public final TextView g0;
    public final TextView m0;
    public final TextView c;
    public final TextView f0;
    public final RecyclerView Q;
    public final TextView C;
    /**
     * j0 and n0 are the my-posts title and text, R is the my-posts list, D its empty text and i0
     * the view-all link.
     */
    public final TextView j0;
    public final TextView n0;
    public final RecyclerView R;
    public final TextView D;
    public final TextView i0;
    /**
     * l0, o0 and k0 are the saved-posts title, text and empty title, S is the saved list, E its
     * empty text and B0 the view-all link.
     */
    public final TextView l0;
    public final TextView o0;
    public final TextView k0;
    public final RecyclerView S;
    public final TextView E;
    public final TextView B0;

    /**
     * Stores each argument as given, with no null check. A view absent from the layout therefore
     * arrives as null and stays null in its field.
     */
    private x1(CoordinatorLayout root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
               ImageView imgProfilePhoto, TextView tvName, TextView tvCity, TextView tvMobile, TextView tvEmail,
               TextView tvAbout, TextView tvSince, ImageView imgEditProfile, TextView btnEditProfile, Toolbar toolbar,
               LinearLayout layPlanCard, TextView tvPlanHeader, TextView tvPlanDescription, TextView tvPlanStart,
               TextView tvPlanEnd, TextView tvPlanNote, LinearLayout layActivePlan, LinearLayout layPlanChoices,
               LinearLayout layPlanPrices, TextView tvFirstPlanPrice, TextView tvFirstPlanType, View viewPlanDivider,
               TextView tvSecondPlanPrice, TextView tvSecondPlanType, TextView btnBuyPlan,
               LinearLayout layPlanActions, TextView btnCreatePost, ImageView imgRefresh, LinearLayout layInsights,
               LinearLayout layInsightsHistory, LinearLayout layGoPro, TextView tvWeeklyReport,
               LinearLayout layBrandAdsSection, TextView tvBrandAdsTitle, TextView tvBrandAdsText,
               TextView btnAddBrandAd, TextView btnAddBanner, RecyclerView recyclerBrandAds, TextView tvNoBrandAds,
               TextView tvMyPostsTitle, TextView tvMyPostsText, RecyclerView recyclerMyPosts, TextView tvNoMyPosts,
               TextView tvViewAllMyPosts, TextView tvSavedPostsTitle, TextView tvSavedPostsText,
               TextView tvSavedPostsEmptyTitle, RecyclerView recyclerSavedPosts, TextView tvNoSavedPosts,
               TextView tvViewAllSavedPosts) {
        // Each assignment pairs one parameter with one field. Adding a view means adding a new
        // field, a new parameter here and a new lookup in a at the same position.
        this.a = root;
        this.b = appBarLayout;
        this.n = collapsingToolbar;
        this.r = imgProfilePhoto;
        this.A0 = tvName;
        this.d0 = tvCity;
        this.e0 = tvMobile;
        this.a0 = tvEmail;
        this.D0 = tvAbout;
        this.C0 = tvSince;
        this.Y = imgEditProfile;
        this.Z = btnEditProfile;
        this.T = toolbar;
        this.X = layPlanCard;
        this.t0 = tvPlanHeader;
        this.q0 = tvPlanDescription;
        this.U = tvPlanStart;
        this.b0 = tvPlanEnd;
        this.w0 = tvPlanNote;
        this.F = layActivePlan;
        this.j = layPlanChoices;
        this.w = layPlanPrices;
        this.r0 = tvFirstPlanPrice;
        this.u0 = tvFirstPlanType;
        this.p0 = viewPlanDivider;
        this.s0 = tvSecondPlanPrice;
        this.v0 = tvSecondPlanType;
        this.d = btnBuyPlan;
        this.q = layPlanActions;
        this.i = btnCreatePost;
        this.t = imgRefresh;
        this.g = layInsights;
        this.f = layInsightsHistory;
        this.h = layGoPro;
        this.E0 = tvWeeklyReport;
        this.M = layBrandAdsSection;
        this.g0 = tvBrandAdsTitle;
        this.m0 = tvBrandAdsText;
        this.c = btnAddBrandAd;
        this.f0 = btnAddBanner;
        this.Q = recyclerBrandAds;
        this.C = tvNoBrandAds;
        this.j0 = tvMyPostsTitle;
        this.n0 = tvMyPostsText;
        this.R = recyclerMyPosts;
        this.D = tvNoMyPosts;
        this.i0 = tvViewAllMyPosts;
        this.l0 = tvSavedPostsTitle;
        this.o0 = tvSavedPostsText;
        this.k0 = tvSavedPostsEmptyTitle;
        this.S = recyclerSavedPosts;
        this.E = tvNoSavedPosts;
        this.B0 = tvViewAllSavedPosts;
    }

    /**
     * Each findViewById searches the whole tree under root and returns the first match. The
     * explicit cast fixes the type, so a layout entry of the wrong class fails here with
     * ClassCastException instead of later.
     */
    public static x1 a(View root) {
        return new x1((CoordinatorLayout) root,
                (AppBarLayout) root.findViewById(com.norvirex.norvirex.R.id.appBarLayout),
                (CollapsingToolbarLayout) root.findViewById(com.norvirex.norvirex.R.id.collapsingToolbar),
                (ImageView) root.findViewById(com.norvirex.norvirex.R.id.imgProfilePhoto),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvName),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvCity),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvMobile),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvEmail),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvAbout),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSince),
                (ImageView) root.findViewById(com.norvirex.norvirex.R.id.imgEditProfile),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.btnEditProfile),
                (Toolbar) root.findViewById(com.norvirex.norvirex.R.id.toolbar),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPlanCard),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanHeader),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanDescription),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanStart),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanEnd),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPlanNote),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layActivePlan),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPlanChoices),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPlanPrices),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvFirstPlanPrice),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvFirstPlanType),
                (View) root.findViewById(com.norvirex.norvirex.R.id.viewPlanDivider),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSecondPlanPrice),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSecondPlanType),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.btnBuyPlan),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layPlanActions),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.btnCreatePost),
                (ImageView) root.findViewById(com.norvirex.norvirex.R.id.imgRefresh),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layInsights),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layInsightsHistory),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layGoPro),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvWeeklyReport),
                (LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.layBrandAdsSection),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvBrandAdsTitle),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvBrandAdsText),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.btnAddBrandAd),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.btnAddBanner),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.recyclerBrandAds),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvNoBrandAds),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvMyPostsTitle),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvMyPostsText),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.recyclerMyPosts),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvNoMyPosts),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvViewAllMyPosts),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSavedPostsTitle),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSavedPostsText),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSavedPostsEmptyTitle),
                (RecyclerView) root.findViewById(com.norvirex.norvirex.R.id.recyclerSavedPosts),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvNoSavedPosts),
                (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvViewAllSavedPosts));
    }

    /**
     * With a null parent, the inflater creates no layout params for the root, so the root's
     * layout_ attributes from the XML are dropped and the returned root is attached to nothing.
     */
    public static x1 c(LayoutInflater inflater) {
        return a(inflater.inflate(com.norvirex.norvirex.R.layout.activity_seller_profile_owner, (ViewGroup) null, false));
    }

    /**
     * Returns the same CoordinatorLayout that a cast, not a copy.
     */
    public CoordinatorLayout b() {
        return a;
    }
}
