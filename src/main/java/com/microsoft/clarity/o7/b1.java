/*
 * Inflates activity_go_pro and stores the LinearLayout root and twenty-two child views in final
 * fields, so the screen reaches each section without its own lookups. Control runs from
 * c(inflater) to c(inflater, parent, attach), then to a, then to the private constructor, so every
 * instance comes from one inflated tree. An instance holds no state besides these views.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * View binding of activity_go_pro (GoProActivityKt, the Go Pro landing): the root; the toolbar; in the scroll view the content, shown once loaded: the features (header, cards and their page dots), the plans and the chosen plan's note, the plan button, the benefits (title and list), the insight videos, the testimonials (header, cards, page dots, name and words), the FAQs (title and list) and the terms text.
 */
public final class b1 {
    /**
     * Private; b() is its only accessor and returns this same object on every call.
     */
    private final LinearLayout a;
    public final Toolbar t;
    public final NestedScrollView k;
    public final LinearLayout h;
    public final TextView B;
    public final RecyclerView l;
    public final ScrollingPagerIndicator r;
    public final RecyclerView o;
    public final TextView w;
    public final Button d;
    public final TextView u;
    public final RecyclerView m;
    public final LinearLayout j;
    public final RecyclerView s;
    public final LinearLayout i;
    public final TextView A;
    public final DiscreteScrollView p;
    public final ScrollingPagerIndicator q;
    public final TextView x;
    public final TextView y;
    public final TextView v;
    public final RecyclerView n;
    public final TextView z;

    /**
     * Parameters must match the order a passes its lookups. Five are RecyclerView and eight are
     * TextView, so swapping two of the same type still compiles but silently binds a field to the
     * wrong section.
     */
    private b1(LinearLayout root, Toolbar toolbar, NestedScrollView scrollView, LinearLayout layContent, TextView tvFeaturesHeader, RecyclerView rvFeatures, ScrollingPagerIndicator featuresIndicator, RecyclerView rvPlans, TextView tvPlanNote, Button btnGoPro, TextView tvBenefitsTitle, RecyclerView rvBenefits, LinearLayout layInsightVideos, RecyclerView rvInsightVideos, LinearLayout layTestimonials, TextView tvTestimonialsHeader, DiscreteScrollView rvTestimonials, ScrollingPagerIndicator pagerIndicator, TextView tvTestimonialName, TextView tvTestimonialBody, TextView tvFaqTitle, RecyclerView rvFaqs, TextView tvTerms) {
        this.a = root;
        this.t = toolbar;
        this.k = scrollView;
        this.h = layContent;
        this.B = tvFeaturesHeader;
        this.l = rvFeatures;
        this.r = featuresIndicator;
        this.o = rvPlans;
        this.w = tvPlanNote;
        this.d = btnGoPro;
        this.u = tvBenefitsTitle;
        this.m = rvBenefits;
        this.j = layInsightVideos;
        this.s = rvInsightVideos;
        this.i = layTestimonials;
        this.A = tvTestimonialsHeader;
        this.p = rvTestimonials;
        this.q = pagerIndicator;
        this.x = tvTestimonialName;
        this.y = tvTestimonialBody;
        this.v = tvFaqTitle;
        this.n = rvFaqs;
        this.z = tvTerms;
    }

    /**
     * Same as c(inflater, null, false). The root gets no parent layout params and is not added
     * anywhere, so the caller must attach it.
     */
    public static b1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; addView on a null parent throws
     * NullPointerException.
     */
    public static b1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, which a casts to LinearLayout. With
        // true it would return parent instead, so attaching is left to the separate addView below.
        View root = inflater.inflate(R.layout.activity_go_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Binds a tree that is already inflated. The root must be a LinearLayout or the cast throws
     * ClassCastException. Any id not found under root leaves its field null rather than failing at
     * this point.
     */
    public static b1 a(View root) {
        // DiscreteScrollView and ScrollingPagerIndicator come from libraries. If the layout
        // declares a different type at those ids, the mismatch shows up only at runtime, as
        // ClassCastException here.
        return new b1((LinearLayout) root,
                (Toolbar) root.findViewById(R.id.toolbar),
                (NestedScrollView) root.findViewById(R.id.scrollView),
                (LinearLayout) root.findViewById(R.id.layContent),
                (TextView) root.findViewById(R.id.tvFeaturesHeader),
                (RecyclerView) root.findViewById(R.id.rvFeatures),
                (ScrollingPagerIndicator) root.findViewById(R.id.featuresIndicator),
                (RecyclerView) root.findViewById(R.id.rvPlans),
                (TextView) root.findViewById(R.id.tvPlanNote),
                (Button) root.findViewById(R.id.btnGoPro),
                (TextView) root.findViewById(R.id.tvBenefitsTitle),
                (RecyclerView) root.findViewById(R.id.rvBenefits),
                (LinearLayout) root.findViewById(R.id.layInsightVideos),
                (RecyclerView) root.findViewById(R.id.rvInsightVideos),
                (LinearLayout) root.findViewById(R.id.layTestimonials),
                (TextView) root.findViewById(R.id.tvTestimonialsHeader),
                (DiscreteScrollView) root.findViewById(R.id.rvTestimonials),
                (ScrollingPagerIndicator) root.findViewById(R.id.pagerIndicator),
                (TextView) root.findViewById(R.id.tvTestimonialName),
                (TextView) root.findViewById(R.id.tvTestimonialBody),
                (TextView) root.findViewById(R.id.tvFaqTitle),
                (RecyclerView) root.findViewById(R.id.rvFaqs),
                (TextView) root.findViewById(R.id.tvTerms));
    }

    public LinearLayout b() {
        return a;
    }
}
