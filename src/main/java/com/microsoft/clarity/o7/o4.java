/*
 * Wraps the inflated marketplace landing layout and exposes its nineteen child views as public
 * final fields. c(LayoutInflater) inflates the layout with no parent and hands the root to
 * a(View). a(View) looks up every child by id, and the private constructor only stores what it is
 * given. b() returns the root the children were found under.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_whats_in_market (ActivityWhatsInMarketKt, the marketplace landing): the
 * post-ad block (title, button), the statement cards, the plan card (title, plans, button), the
 * testimonials (title, pager, dots), the tips (title, pager, dots), the active-users line, the help
 * block (text, button) and the footer button.
 */
public final class o4 {
    /**
     * Root of the inflated tree; it is private, so callers reach it only through b().
     */
    private final LinearLayout a;
    public final TextView t;
    public final RecyclerView k;
    public final TextView c;
    public final LinearLayout f;
    public final TextView r;
    public final RecyclerView l;
    /**
     * b, c, d and p are typed TextView although their ids name buttons. Button extends TextView,
     * so a Button with any of these ids passes the cast in a(View).
     */
    public final TextView b;
    public final LinearLayout g;
    public final TextView s;
    /**
     * i and j are two separate pagers, each paired with its own indicator: e with i, and m with j.
     * The two indicators are different classes, so each is set up on its own.
     */
    public final ViewPager i;
    public final CircleIndicator e;
    public final LinearLayout h;
    public final TextView u;
    public final ViewPager j;
    public final ScrollingPagerIndicator m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView d;

    /**
     * Stores the views in parameter order, which differs from the order the fields are declared.
     * Most neighbours share the type TextView, so a swapped argument in a(View) would still
     * compile and only show up as the wrong view on screen.
     */
    private o4(LinearLayout root, TextView tvPostAdTitle, RecyclerView recyclerStatements, TextView btnPostAd,
               LinearLayout layPlanCard, TextView tvPlanCardTitle, RecyclerView recyclerPlans, TextView btnPlanCard,
               LinearLayout layTestimonials, TextView tvTestimonialsTitle, ViewPager pagerTestimonials,
               CircleIndicator indicatorTestimonials, LinearLayout layTips, TextView tvTipsTitle, ViewPager pagerTips,
               ScrollingPagerIndicator indicatorTips, TextView tvActiveUsers, TextView tvHelpText, TextView btnHelp,
               TextView btnFooter) {
        this.a = root;
        this.t = tvPostAdTitle;
        this.k = recyclerStatements;
        this.c = btnPostAd;
        this.f = layPlanCard;
        this.r = tvPlanCardTitle;
        this.l = recyclerPlans;
        this.b = btnPlanCard;
        this.g = layTestimonials;
        this.s = tvTestimonialsTitle;
        this.i = pagerTestimonials;
        this.e = indicatorTestimonials;
        this.h = layTips;
        this.u = tvTipsTitle;
        this.j = pagerTips;
        this.m = indicatorTips;
        this.n = tvActiveUsers;
        this.o = tvHelpText;
        this.p = btnHelp;
        this.d = btnFooter;
    }

    /**
     * Each lookup searches the whole tree under root. An id that is not in the layout makes
     * findViewById return null, and the cast lets that through, so the fault only appears when the
     * field is first used. A root that is not a LinearLayout throws ClassCastException right here.
     */
    public static o4 a(View root) {
        return new o4((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvPostAdTitle),
                (RecyclerView) root.findViewById(R.id.recyclerStatements),
                (TextView) root.findViewById(R.id.btnPostAd),
                (LinearLayout) root.findViewById(R.id.layPlanCard),
                (TextView) root.findViewById(R.id.tvPlanCardTitle),
                (RecyclerView) root.findViewById(R.id.recyclerPlans),
                (TextView) root.findViewById(R.id.btnPlanCard),
                (LinearLayout) root.findViewById(R.id.layTestimonials),
                (TextView) root.findViewById(R.id.tvTestimonialsTitle),
                (ViewPager) root.findViewById(R.id.pagerTestimonials),
                (CircleIndicator) root.findViewById(R.id.indicatorTestimonials),
                (LinearLayout) root.findViewById(R.id.layTips),
                (TextView) root.findViewById(R.id.tvTipsTitle),
                (ViewPager) root.findViewById(R.id.pagerTips),
                (ScrollingPagerIndicator) root.findViewById(R.id.indicatorTips),
                (TextView) root.findViewById(R.id.tvActiveUsers),
                (TextView) root.findViewById(R.id.tvHelpText),
                (TextView) root.findViewById(R.id.btnHelp),
                (TextView) root.findViewById(R.id.btnFooter));
    }

    public static o4 c(LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // own layout_ attributes are dropped. The returned root is attached nowhere by this
        // binding.
        return a(inflater.inflate(R.layout.activity_whats_in_market, (ViewGroup) null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
