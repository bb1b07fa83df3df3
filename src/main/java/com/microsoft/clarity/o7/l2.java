/*
 * Binds the views of the activity_other_service_provider_details layout to typed fields. c
 * inflates the layout, can add it to a parent, and hands the root to a. a casts that root to
 * FrameLayout, and the private constructor then looks up each public field by id beneath it. All
 * fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_other_service_provider_details (OtherServiceProviderDetailsActivityKt): the
 * collapsing header with the media pager, logo, name, service, partner card, rating and share, the
 * toolbar and its title, the tabs and their pager, the empty view and the contact button.
 */
public final class l2 {
    /**
     * Inflated root, returned by b(). Every id lookup in the constructor searches beneath it.
     */
    private final FrameLayout a;
    public final TabLayout A;
    public final Toolbar B;
    public final TextView C;
    public final TextView D;
    public final TextView E;
    public final TextView J;
    public final ImageView K;
    public final TextView L;
    public final TextView M;
    public final ViewPager O;
    public final AppBarLayout b;
    public final CardView d;
    public final CollapsingToolbarLayout e;
    public final ImageView f;
    public final ScrollingPagerIndicator h;
    public final LinearLayout j;
    public final LinearLayout l;
    public final k3 o;
    public final ViewPager w;
    public final LinearLayout y;

    /**
     * Each generic findViewById takes its type from the field it is assigned to. An id whose view
     * has another class throws ClassCastException at that assignment, and an id absent from the
     * layout leaves the field null.
     */
    private l2(FrameLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.tabLayoutProvider);
        this.B = root.findViewById(R.id.toolbar);
        this.C = root.findViewById(R.id.tvServiceName);
        this.D = root.findViewById(R.id.tvProviderName);
        this.E = root.findViewById(R.id.tvContact);
        this.J = root.findViewById(R.id.tvRating);
        this.K = root.findViewById(R.id.imgShare);
        this.L = root.findViewById(R.id.tvToolbarTitle);
        this.M = root.findViewById(R.id.tvReviewCount);
        this.O = root.findViewById(R.id.pagerProvider);
        this.b = root.findViewById(R.id.appBarLayout);
        this.d = root.findViewById(R.id.cardPartner);
        this.e = root.findViewById(R.id.collapsingToolbar);
        this.f = root.findViewById(R.id.imgProviderLogo);
        this.h = root.findViewById(R.id.indicatorMedia);
        this.j = root.findViewById(R.id.lnrReviews);
        this.l = root.findViewById(R.id.lnrShare);
        // The view under layoutEmptyView is not kept itself. It is passed to k3.a, and only the
        // result is stored in o.
        this.o = k3.a(root.findViewById(R.id.layoutEmptyView));
        this.w = root.findViewById(R.id.pagerMedia);
        this.y = root.findViewById(R.id.lnrProviderHeader);
    }

    public static l2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * inflate keeps attachToRoot false, so it returns the layout's own root, which a needs to
     * cast. A non-null parent still supplies that root's layout params. The root joins parent only
     * through addView when attachToParent is true, and that case needs a non-null parent.
     */
    public static l2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_other_service_provider_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static l2 a(View root) {
        return new l2((FrameLayout) root);
    }

    public FrameLayout b() {
        return a;
    }
}
