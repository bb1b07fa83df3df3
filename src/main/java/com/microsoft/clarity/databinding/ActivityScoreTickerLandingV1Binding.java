/*
 * Binds the score ticker landing screen, whose root is a CoordinatorLayout holding the app bar and
 * a nested scroll view. The private constructor resolves each id once against that root. The
 * one-argument inflate() passes no parent to the three-argument one, which inflates, attaches only
 * on request and calls bind(); bind() casts the root and runs the constructor. The text and button
 * fields use the app's own TextView and Button classes from com.norvirex.android.view, while the
 * images and the terms check box are platform widgets.
 */
package com.microsoft.clarity.databinding;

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
 * View binding of activity_score_ticker_landing_v1 (ScoreTickerLandingActivityKtV1): the app bar with its toolbar, and in the scroll view the current-plan card, the landing (title, description, media, what-you-get pager, videos pager, plans, purchase card with terms, coupon and buttons).
 */
public final class ActivityScoreTickerLandingV1Binding {
    /**
     * The root is a CoordinatorLayout, so getRoot() returns that type and bind() requires it.
     */
    private final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout layoutScrollDown;
    /**
     * The current-plan group's parts are separate fields, so the screen can hide
     * layoutRemainingMatches or layoutPlanDuration on their own without hiding the whole card.
     */
    public final LinearLayout layoutCurrentPlan;
    public final TextView tvCurrentPlanHeader;
    public final TextView tvCurrentPlanTitle;
    public final LinearLayout layoutRemainingMatches;
    public final TextView tvRemainingMatches;
    public final LinearLayout layoutPlanDuration;
    public final TextView tvStartDate;
    public final TextView tvEndDate;
    public final TextView tvCurrentPlanNote;
    public final Button btnContactUs;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final ImageView imgMedia;
    public final TextView tvIncludedTitle;
    /**
     * The two pagers and the plans RecyclerView show nothing until the screen sets their adapters,
     * which this binding does not do.
     */
    public final ViewPager viewPagerIncluded;
    public final LottieAnimationView lottieSwipe;
    public final TextView tvVideosTitle;
    public final TextView tvVideosDescription;
    public final ViewPager viewPagerVideos;
    /**
     * circleIndicator is a view separate from viewPagerVideos, and this binding does not link the
     * two; that is left to the screen.
     */
    public final CircleIndicator circleIndicator;
    public final LinearLayout layoutPlans;
    public final LinearLayout layoutPlansHeader;
    public final TextView tvPlansTitle;
    public final TextView tvPlansDescription;
    public final RecyclerView rvPlans;
    public final TextView tvPlansNote;
    /**
     * The terms check box and its text are separate fields, so the checked state is read from
     * cbTermsConditions, not from the text.
     */
    public final CheckBox cbTermsConditions;
    public final TextView tvTermsConditions;
    public final LinearLayout layoutCoupon;
    public final TextView tvCouponCodeText;
    public final TextView tvCouponCode;
    public final Button btnPurchase;
    public final Button btnViewPlans;
    /**
     * Declared as the app's TextView, not Button, so code that treats it as a button sees only
     * that class's methods.
     */
    public final TextView btnWhatsAppContact;

    /**
     * Each lookup searches the whole coordinator tree. A widget class other than the field's type
     * throws ClassCastException at the assignment, and an id absent from the layout leaves that
     * field null.
     */
    private ActivityScoreTickerLandingV1Binding(CoordinatorLayout root) {
        this.root = root;
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.nestedScrollView = root.findViewById(R.id.nestedScrollView);
        this.layoutScrollDown = root.findViewById(R.id.layoutScrollDown);
        this.layoutCurrentPlan = root.findViewById(R.id.layoutCurrentPlan);
        this.tvCurrentPlanHeader = root.findViewById(R.id.tvCurrentPlanHeader);
        this.tvCurrentPlanTitle = root.findViewById(R.id.tvCurrentPlanTitle);
        this.layoutRemainingMatches = root.findViewById(R.id.layoutRemainingMatches);
        this.tvRemainingMatches = root.findViewById(R.id.tvRemainingMatches);
        this.layoutPlanDuration = root.findViewById(R.id.layoutPlanDuration);
        this.tvStartDate = root.findViewById(R.id.tvStartDate);
        this.tvEndDate = root.findViewById(R.id.tvEndDate);
        this.tvCurrentPlanNote = root.findViewById(R.id.tvCurrentPlanNote);
        this.btnContactUs = root.findViewById(R.id.btnContactUs);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.imgMedia = root.findViewById(R.id.imgMedia);
        this.tvIncludedTitle = root.findViewById(R.id.tvIncludedTitle);
        this.viewPagerIncluded = root.findViewById(R.id.viewPagerIncluded);
        this.lottieSwipe = root.findViewById(R.id.lottieSwipe);
        this.tvVideosTitle = root.findViewById(R.id.tvVideosTitle);
        this.tvVideosDescription = root.findViewById(R.id.tvVideosDescription);
        this.viewPagerVideos = root.findViewById(R.id.viewPagerVideos);
        this.circleIndicator = root.findViewById(R.id.circleIndicator);
        this.layoutPlans = root.findViewById(R.id.layoutPlans);
        this.layoutPlansHeader = root.findViewById(R.id.layoutPlansHeader);
        this.tvPlansTitle = root.findViewById(R.id.tvPlansTitle);
        this.tvPlansDescription = root.findViewById(R.id.tvPlansDescription);
        this.rvPlans = root.findViewById(R.id.rvPlans);
        this.tvPlansNote = root.findViewById(R.id.tvPlansNote);
        this.cbTermsConditions = root.findViewById(R.id.cbTermsConditions);
        this.tvTermsConditions = root.findViewById(R.id.tvTermsConditions);
        this.layoutCoupon = root.findViewById(R.id.layoutCoupon);
        this.tvCouponCodeText = root.findViewById(R.id.tvCouponCodeText);
        this.tvCouponCode = root.findViewById(R.id.tvCouponCode);
        this.btnPurchase = root.findViewById(R.id.btnPurchase);
        this.btnViewPlans = root.findViewById(R.id.btnViewPlans);
        this.btnWhatsAppContact = root.findViewById(R.id.btnWhatsAppContact);
    }

    public static ActivityScoreTickerLandingV1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater build layout params for it; attaching is then done by
     * addView only when attachToParent is true. A null parent with attachToParent true throws
     * NullPointerException.
     */
    public static ActivityScoreTickerLandingV1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_score_ticker_landing_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a tree that already exists; the root must be a CoordinatorLayout.
     */
    public static ActivityScoreTickerLandingV1Binding bind(View root) {
        return new ActivityScoreTickerLandingV1Binding((CoordinatorLayout) root);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
