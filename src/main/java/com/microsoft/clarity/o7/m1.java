/*
 * Binds the views of the activity_live_stream_plans layout to typed fields. c inflates the layout,
 * can add it to a parent, and passes the root to a, which casts it to CoordinatorLayout. The
 * private constructor then looks up each field by id beneath that root and passes the viewEmpty
 * layout to the i1.a constructor for S. All fields are final and set once, so the binding stays
 * with the tree it was built from.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

/**
 * View binding of activity_live_stream_plans (LiveStreamPlansActivityKt): the app bar with its toolbar, back and close actions, and in the scroll view the landing (title, description, videos pager, features, needs, plans, current plan, FAQs, purchase card with terms and buttons), the sticky scroll-to-plans bar, the start and WhatsApp buttons, and the blank state (S, the empty-state views of activity_view_all_list).
 */
public final class m1 {
    /**
     * Root from inflation. b() returns it, and every lookup in the constructor runs beneath it.
     */
    private final CoordinatorLayout a;
    public final AppBarLayout b;
    public final Toolbar y;
    public final ImageView l;
    public final ImageView c;
    public final LinearLayout n;
    public final NestedScrollView s;
    public final LinearLayout g;
    public final TextView D;
    public final TextView z;
    public final TextView E;
    public final TextView A;
    public final ViewPager t;
    public final CircleIndicator k;
    public final TextView F;
    public final RecyclerView u;
    public final TextView P;
    public final TextView B;
    public final RecyclerView w;
    public final LinearLayout h;
    public final TextView G;
    public final TextView I;
    public final TextView J;
    public final LinearLayout q;
    public final TextView L;
    public final TextView C;
    public final RecyclerView x;
    public final TextView M;
    public final LinearLayout H;
    public final TextView N;
    public final TextView O;
    public final RecyclerView v;
    public final LinearLayout p;
    public final TextView Q;
    public final CheckBox i;
    public final TextView K;
    public final Button d;
    public final LinearLayout r;
    public final Button e;
    public final Button f;
    public final TextView R;
    /**
     * S is built from the view under viewEmpty after a cast to LinearLayout. The cast throws
     * ClassCastException if that view is of another class.
     */
    public final i1.a S;

    /**
     * Lookups run in field order, but none depends on another, so their order changes nothing. A
     * missing id leaves its field null. A view of another class throws ClassCastException at its
     * assignment, since findViewById takes its type from the field.
     */
    private m1(CoordinatorLayout root) {
        this.a = root;
        // The class has a field named R, and Java resolves a simple name to a variable before a
        // type. A bare R.id in this body would therefore be read as a member of that TextView
        // field, not the resource class, so every id here spells out com.norvirex.norvirex.R in
        // full.
        this.b = root.findViewById(com.norvirex.norvirex.R.id.appBarLiveStreamPlans);
        this.y = root.findViewById(com.norvirex.norvirex.R.id.toolbar);
        this.l = root.findViewById(com.norvirex.norvirex.R.id.imgPlansBack);
        this.c = root.findViewById(com.norvirex.norvirex.R.id.imgPlansClose);
        this.n = root.findViewById(com.norvirex.norvirex.R.id.lnrPlansContent);
        this.s = root.findViewById(com.norvirex.norvirex.R.id.scrollLiveStreamPlans);
        this.g = root.findViewById(com.norvirex.norvirex.R.id.lnrRemainingMatches);
        this.D = root.findViewById(com.norvirex.norvirex.R.id.tvPlanEndDate);
        this.z = root.findViewById(com.norvirex.norvirex.R.id.tvLandingDescription);
        this.E = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanHeader);
        this.A = root.findViewById(com.norvirex.norvirex.R.id.tvVideosDescription);
        this.t = root.findViewById(com.norvirex.norvirex.R.id.pagerLiveStreamVideos);
        this.k = root.findViewById(com.norvirex.norvirex.R.id.indicatorLiveStreamVideos);
        this.F = root.findViewById(com.norvirex.norvirex.R.id.tvLandingTitle);
        this.u = root.findViewById(com.norvirex.norvirex.R.id.rvLiveStreamFeatures);
        this.P = root.findViewById(com.norvirex.norvirex.R.id.tvNeedTitle);
        this.B = root.findViewById(com.norvirex.norvirex.R.id.tvNeedDescription);
        this.w = root.findViewById(com.norvirex.norvirex.R.id.rvLiveStreamNeeds);
        this.h = root.findViewById(com.norvirex.norvirex.R.id.lnrPlanDates);
        this.G = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanNote);
        this.I = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanDetail);
        this.J = root.findViewById(com.norvirex.norvirex.R.id.tvPlanStartDate);
        this.q = root.findViewById(com.norvirex.norvirex.R.id.lnrStreamPlans);
        this.L = root.findViewById(com.norvirex.norvirex.R.id.tvFeaturesTitle);
        this.C = root.findViewById(com.norvirex.norvirex.R.id.tvPlansDescription);
        this.x = root.findViewById(com.norvirex.norvirex.R.id.rvStreamPlans);
        this.M = root.findViewById(com.norvirex.norvirex.R.id.tvCurrentPlanTitle);
        this.H = root.findViewById(com.norvirex.norvirex.R.id.lnrPlanMatches);
        this.N = root.findViewById(com.norvirex.norvirex.R.id.tvVideosTitle);
        this.O = root.findViewById(com.norvirex.norvirex.R.id.tvFaqTitle);
        this.v = root.findViewById(com.norvirex.norvirex.R.id.rvLiveStreamFaqs);
        this.p = root.findViewById(com.norvirex.norvirex.R.id.lnrCurrentStreamPlan);
        this.Q = root.findViewById(com.norvirex.norvirex.R.id.tvPlansTitle);
        this.i = root.findViewById(com.norvirex.norvirex.R.id.chkStreamTerms);
        this.K = root.findViewById(com.norvirex.norvirex.R.id.tvStreamTerms);
        this.d = root.findViewById(com.norvirex.norvirex.R.id.btnStreamPurchase);
        this.r = root.findViewById(com.norvirex.norvirex.R.id.lnrScrollToPlans);
        this.e = root.findViewById(com.norvirex.norvirex.R.id.btnScrollToPlans);
        this.f = root.findViewById(com.norvirex.norvirex.R.id.btnStartStreaming);
        this.R = root.findViewById(com.norvirex.norvirex.R.id.tvWhatsAppContact);
        this.S = new i1.a((LinearLayout) root.findViewById(com.norvirex.norvirex.R.id.viewEmpty));
    }

    public static m1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * attachToRoot is false, so inflate returns the layout's own root, which a needs to cast. A
     * non-null parent still supplies the root's layout params. The root is added by hand only when
     * attachToParent is true, and that case requires a non-null parent.
     */
    public static m1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_live_stream_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * The cast throws ClassCastException if the view passed is not a CoordinatorLayout, for
     * example a child of the inflated root.
     */
    public static m1 a(View root) {
        return new m1((CoordinatorLayout) root);
    }

    /**
     * Returns the same root on every call.
     */
    public CoordinatorLayout b() {
        return a;
    }
}
