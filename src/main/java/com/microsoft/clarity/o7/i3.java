/*
 * Binds the views of the activity_score_ticker_landing layout into final fields, so callers reach
 * each view without repeated lookups. An instance comes from either c overload, which inflates the
 * layout, or from a when the layout is already inflated. Every path ends in the private
 * constructor, which runs one findViewById on the CoordinatorLayout root for each public field.
 * Fields are set once and never change, and b hands back the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

/**
 * View binding of activity_score_ticker_landing (ScoreTickerLandingActivityKt): the app bar with its toolbar and back action, the scroll view with the landing (title, media pager, features, tell-more and help video pagers, plans, current plan, purchase card with terms and buttons), the WhatsApp contact row, the floating scroll-to-plans button and the footer buttons, and the blank state (U, the empty-state views of activity_view_all_list).
 */
public final class i3 {
    /**
     * The inflated root. It is private and reachable only through b, which returns this same
     * instance on every call.
     */
    private final CoordinatorLayout a;
    public final AppBarLayout c;
    public final Toolbar B;
    public final ImageView n;
    public final LinearLayout q;
    public final NestedScrollView v;
    public final LinearLayout s;
    public final TextView D;
    public final TextView C;
    public final ViewPager x;
    public final CircleIndicator l;
    public final LottieAnimationView b;
    public final TextView F;
    public final RecyclerView z;
    public final LinearLayout K;
    public final TextView G;
    public final ViewPager y;
    public final CircleIndicator m;
    public final TextView H;
    public final ViewPager w;
    public final CircleIndicator k;
    public final LinearLayout t;
    public final TextView R;
    public final TextView I;
    public final TextView E;
    public final RecyclerView A;
    public final TextView J;
    public final LinearLayout h;
    public final TextView L;
    public final TextView M;
    public final LinearLayout i;
    public final TextView O;
    public final TextView N;
    public final Button e;
    public final TextView d;
    public final TextView P;
    public final TextView Q;
    public final TextView S;
    public final TextView T;
    public final LinearLayout u;
    public final Button f;
    public final Button g;
    /**
     * Wraps the view with id viewEmpty in an i1.a. The explicit cast means a view of another class
     * under that id fails construction with ClassCastException, while a missing id passes null in.
     */
    public final i1.a U;

    /**
     * Each lookup searches root and its descendants and yields null when the id is absent, so a
     * field can be null with no error here. The generic findViewById result is cast to the field's
     * type at assignment, so an id bound to a view of another class throws ClassCastException.
     * Lookups are independent of each other, so their order does not matter.
     */
    private i3(CoordinatorLayout root) {
        this.a = root;
        this.c = root.findViewById(com.norvirex.norvirex.R.id.appBarScoreTicker);
        this.B = root.findViewById(com.norvirex.norvirex.R.id.toolbar);
        this.n = root.findViewById(com.norvirex.norvirex.R.id.imgTickerBack);
        this.q = root.findViewById(com.norvirex.norvirex.R.id.lnrTickerContent);
        this.v = root.findViewById(com.norvirex.norvirex.R.id.scrollScoreTicker);
        this.s = root.findViewById(com.norvirex.norvirex.R.id.lnrCurrentTickerPlan);
        this.D = root.findViewById(com.norvirex.norvirex.R.id.tvHelpDescription);
        this.C = root.findViewById(com.norvirex.norvirex.R.id.tvTickerDescription);
        this.x = root.findViewById(com.norvirex.norvirex.R.id.pagerTickerMedia);
        this.l = root.findViewById(com.norvirex.norvirex.R.id.indicatorTickerMedia);
        this.b = root.findViewById(com.norvirex.norvirex.R.id.lottieTickerSwipe);
        this.F = root.findViewById(com.norvirex.norvirex.R.id.tvTellMoreDescription);
        this.z = root.findViewById(com.norvirex.norvirex.R.id.rvTickerFeatures);
        this.K = root.findViewById(com.norvirex.norvirex.R.id.lnrTickerContact);
        this.G = root.findViewById(com.norvirex.norvirex.R.id.tvPlanEndDate);
        this.y = root.findViewById(com.norvirex.norvirex.R.id.pagerTellMoreVideos);
        this.m = root.findViewById(com.norvirex.norvirex.R.id.indicatorTellMoreVideos);
        this.H = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanHeader);
        this.w = root.findViewById(com.norvirex.norvirex.R.id.pagerHelpVideos);
        this.k = root.findViewById(com.norvirex.norvirex.R.id.indicatorHelpVideos);
        this.t = root.findViewById(com.norvirex.norvirex.R.id.lnrTickerPlans);
        this.R = root.findViewById(com.norvirex.norvirex.R.id.tvPlansTitle);
        this.I = root.findViewById(com.norvirex.norvirex.R.id.tvTickerTitle);
        this.E = root.findViewById(com.norvirex.norvirex.R.id.tvPlansDescription);
        this.A = root.findViewById(com.norvirex.norvirex.R.id.rvTickerPlans);
        this.J = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanNote);
        this.h = root.findViewById(com.norvirex.norvirex.R.id.lnrRemainingMatches);
        this.L = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanDetail);
        this.M = root.findViewById(com.norvirex.norvirex.R.id.tvPlanStartDate);
        this.i = root.findViewById(com.norvirex.norvirex.R.id.lnrPlanDates);
        this.O = root.findViewById(com.norvirex.norvirex.R.id.tvFeaturesTitle);
        this.N = root.findViewById(com.norvirex.norvirex.R.id.tvTickerTerms);
        this.e = root.findViewById(com.norvirex.norvirex.R.id.btnTickerPurchase);
        this.d = root.findViewById(com.norvirex.norvirex.R.id.tvTickerProButton);
        this.P = root.findViewById(com.norvirex.norvirex.R.id.tvHelpTitle);
        this.Q = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanTitle);
        this.S = root.findViewById(com.norvirex.norvirex.R.id.tvTellMoreTitle);
        this.T = root.findViewById(com.norvirex.norvirex.R.id.tvTickerContact);
        this.u = root.findViewById(com.norvirex.norvirex.R.id.btnScrollToPlans);
        this.f = root.findViewById(com.norvirex.norvirex.R.id.btnViewTickerPlans);
        this.g = root.findViewById(com.norvirex.norvirex.R.id.btnGetTicker);
        this.U = new i1.a((LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.viewEmpty));
    }

    /**
     * Same as c(inflater, null, false). With no parent, the inflater ignores the root's layout_
     * attributes and nothing is attached.
     */
    public static i3 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
     * parent while this method does the attaching itself. Example: parent p with attachToParent
     * true gives a root carrying p's layout params, added as p's last child, then bound. parent
     * must be non-null whenever attachToParent is true.
     */
    public static i3 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_score_ticker_landing, parent, false);
        if (attachToParent) {
            // addView without an index appends the root after all of parent's existing children.
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * For a view inflated elsewhere. root must be a CoordinatorLayout, or the cast throws
     * ClassCastException before any lookup runs.
     */
    public static i3 a(View root) {
        return new i3((CoordinatorLayout) root);
    }

    public CoordinatorLayout b() {
        return a;
    }
}
