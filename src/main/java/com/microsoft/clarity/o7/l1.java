/*
 * Binds the views of activity_live_stream_landing_v1 to fields, taking the root as a
 * CoordinatorLayout. Either c inflates the layout, optionally adds it to a parent and passes the
 * root to a, or a wraps a root inflated elsewhere. The constructor then looks up each view by id
 * once, and b returns the root. The fields follow the page from top to bottom: app bar,
 * current-plan card, landing sections with their pagers and lists, plans, FAQs, and the purchase
 * card with terms, coupon and buttons.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_live_stream_landing_v1 (LiveStreamLandingActivityKtV1): the app bar with its toolbar, and in the scroll view the current-plan card, the landing (title, description, media, examples pager, needs, what-you-get pager, plans, FAQs, purchase card with terms, coupon and buttons).
 */
public final class l1 {
    /**
     * Cast from the inflated root; a layout whose top view is not a CoordinatorLayout fails in a
     * with ClassCastException.
     */
    private final CoordinatorLayout a;
    public final AppBarLayout c;
    public final Toolbar F;
    public final NestedScrollView A;
    public final LottieAnimationView z;
    public final LinearLayout r;
    /**
     * Text fields use the project's own TextView and buttons its own Button, so the views under
     * those ids must be instances of those classes, not only of the plain widgets, or the
     * assignment's cast throws.
     */
    public final TextView M;
    public final TextView W;
    public final LinearLayout j;
    public final TextView T;
    public final LinearLayout k;
    public final TextView U;
    public final TextView L;
    public final TextView Q;
    public final Button g;
    public final LinearLayout s;
    public final ImageView p;
    public final TextView N;
    public final TextView H;
    public final ImageView n;
    public final LinearLayout v;
    public final TextView X;
    public final TextView I;
    public final ViewPager B;
    public final CircleIndicator q;
    public final LinearLayout w;
    public final TextView Z;
    public final TextView J;
    public final RecyclerView D;
    public final ViewPager c0;
    public final LottieAnimationView b;
    public final LinearLayout o;
    public final TextView a0;
    public final TextView K;
    /**
     * Declared as a plain View, so any view type under viewPlansDivider is accepted.
     */
    public final View y;
    public final RecyclerView E;
    public final TextView S;
    public final TextView Y;
    public final RecyclerView C;
    public final TextView P;
    public final TextView O;
    public final CheckBox l;
    public final TextView V;
    public final LinearLayout u;
    public final TextView G;
    public final TextView d;
    public final Button e;
    public final Button f;
    public final Button h;
    public final TextView i;
    public final TextView b0;

    /**
     * Ids are resolved only here, so a view added or replaced later under one of these ids is not
     * reflected in the fields. An id missing from the layout leaves its field null.
     */
    private l1(CoordinatorLayout root) {
        this.a = root;
        this.c = root.findViewById(R.id.appBarLiveStreamLanding);
        this.F = root.findViewById(R.id.toolbar);
        this.A = root.findViewById(R.id.scrollLiveStreamLanding);
        // The scroll-hint animation is separate from the swipe animation of the what-you-get
        // pager, which is bound to b below.
        this.z = root.findViewById(R.id.lottieScrollHint);
        this.r = root.findViewById(R.id.lnrCurrentPlan);
        this.M = root.findViewById(R.id.tvCurrentPlanHeader);
        this.W = root.findViewById(R.id.tvCurrentPlanTitle);
        this.j = root.findViewById(R.id.lnrRemainingMatches);
        this.T = root.findViewById(R.id.tvRemainingMatches);
        this.k = root.findViewById(R.id.lnrPlanDates);
        this.U = root.findViewById(R.id.tvPlanStartDate);
        this.L = root.findViewById(R.id.tvPlanEndDate);
        this.Q = root.findViewById(R.id.tvCurrentPlanNote);
        this.g = root.findViewById(R.id.btnCurrentPlanAction);
        this.s = root.findViewById(R.id.lnrLanding);
        this.p = root.findViewById(R.id.imgTitleMedia);
        this.N = root.findViewById(R.id.tvLandingTitle);
        this.H = root.findViewById(R.id.tvLandingDescription);
        this.n = root.findViewById(R.id.imgLandingMedia);
        this.v = root.findViewById(R.id.lnrExamples);
        this.X = root.findViewById(R.id.tvExamplesTitle);
        this.I = root.findViewById(R.id.tvExamplesDescription);
        // Example videos pager, with q as its page dots; the what-you-get pager is c0.
        this.B = root.findViewById(R.id.pagerExampleVideos);
        this.q = root.findViewById(R.id.indicatorExampleVideos);
        this.w = root.findViewById(R.id.lnrNeeds);
        this.Z = root.findViewById(R.id.tvNeedTitle);
        this.J = root.findViewById(R.id.tvNeedDescription);
        this.D = root.findViewById(R.id.rvNeeds);
        this.c0 = root.findViewById(R.id.pagerWhatYouGet);
        this.b = root.findViewById(R.id.lottieSwipeWhatYouGet);
        this.o = root.findViewById(R.id.lnrPlans);
        this.a0 = root.findViewById(R.id.tvPlansTitle);
        this.K = root.findViewById(R.id.tvPlansDescription);
        this.y = root.findViewById(R.id.viewPlansDivider);
        this.E = root.findViewById(R.id.rvPlans);
        this.S = root.findViewById(R.id.tvPlansNote);
        this.Y = root.findViewById(R.id.tvFaqTitle);
        this.C = root.findViewById(R.id.rvFaqs);
        this.P = root.findViewById(R.id.tvPurchaseTitle);
        this.O = root.findViewById(R.id.tvPurchaseDescription);
        // Terms check box, with its text in a separate view, V.
        this.l = root.findViewById(R.id.chkTerms);
        this.V = root.findViewById(R.id.tvTerms);
        this.u = root.findViewById(R.id.lnrCoupon);
        this.G = root.findViewById(R.id.tvCouponText);
        this.d = root.findViewById(R.id.tvCouponCode);
        // Purchase-area buttons: e is purchase, f is the coupon action and h is the view under
        // btnPurchaseScroll.
        this.e = root.findViewById(R.id.btnPurchase);
        this.f = root.findViewById(R.id.btnCouponAction);
        this.h = root.findViewById(R.id.btnPurchaseScroll);
        this.i = root.findViewById(R.id.tvScrollToPurchase);
        this.b0 = root.findViewById(R.id.tvContactUs);
    }

    /**
     * Passes no parent, so the root is neither attached nor given layout params by a container.
     */
    public static l1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static l1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for its layout params but without attaching, then adds the
        // root by hand when asked, so the result is always the inflated root. Parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_live_stream_landing_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static l1 a(View root) {
        return new l1((CoordinatorLayout) root);
    }

    public CoordinatorLayout b() {
        return a;
    }
}
